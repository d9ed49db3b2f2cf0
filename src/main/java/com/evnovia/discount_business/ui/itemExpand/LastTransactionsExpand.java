/*
 * Builds the expandable detail view of one account transaction. The constructor copies display
 * fields from an OperationEntryDisplay, and loadData adds base rows and then sends one
 * asynchronous request chosen by the entry's details service name. Each listener inner class
 * routes its response into a handle/add method that appends ItemInformation rows and calls
 * host.onMessage so the host refreshes; failures also end there, often through showError. A single
 * cheque triggers three lookups (image, bank name, branch name) counted in pendingCallbacks, and
 * the third one builds the rows. The item is Parcelable, writing and reading its fields in one
 * fixed order.
 */
package com.evnovia.discount_business.ui.itemExpand;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.Currency;
import com.evnovia.discount_business.data.Foreign.CALinkedAccountsDetailsData;
import com.evnovia.discount_business.data.checkBookOrder.BankBranchesData;
import com.evnovia.discount_business.data.currentAccount.AccountUrnRequest;
import com.evnovia.discount_business.data.currentAccount.CheckDetailsForOshExtensionsData;
import com.evnovia.discount_business.data.currentAccount.CreditIncomingTransferData;
import com.evnovia.discount_business.data.currentAccount.DebitIncomingTransferData;
import com.evnovia.discount_business.data.currentAccount.EventDetails;
import com.evnovia.discount_business.data.currentAccount.EventRequest;
import com.evnovia.discount_business.data.currentAccount.HistoricalActionsResponse;
import com.evnovia.discount_business.data.currentAccount.LastTransactionRequest;
import com.evnovia.discount_business.data.currentAccount.OperationEntryDisplay;
import com.evnovia.discount_business.data.currentAccount.OutgoingTransferDetailsData;
import com.evnovia.discount_business.data.currentAccount.SalariesEventsDetailsData;
import com.evnovia.discount_business.data.currentAccount.SalariesEventsQueryData;
import com.evnovia.discount_business.data.currentAccount.SecurityHistoryRequest;
import com.evnovia.discount_business.data.currentAccount.SwiftTransferDetailsData;
import com.evnovia.discount_business.data.currentAccount.TermDepositDetailsResponse;
import com.evnovia.discount_business.data.currentAccount.TransactionDetailsData;
import com.evnovia.discount_business.data.loans.CheckIdentification;
import com.evnovia.discount_business.data.loans.CheckImageData;
import com.evnovia.discount_business.data.transfers.BankListData;
import com.evnovia.discount_business.network.requests.checkBookOrder.BranchesListRequest;
import com.evnovia.discount_business.network.requests.currentAccount.CheckDetailsForOshExtansionsRequest;
import com.evnovia.discount_business.network.requests.currentAccount.CreditIncomingTransferDetailsRequest;
import com.evnovia.discount_business.network.requests.currentAccount.DebitIncomingTransferDetailsRequest;
import com.evnovia.discount_business.network.requests.currentAccount.HistoricalActionsInPortfolioRequest;
import com.evnovia.discount_business.network.requests.currentAccount.OutgoingTransferDetailsRequest;
import com.evnovia.discount_business.network.requests.currentAccount.SalariesEventDetailsRequest;
import com.evnovia.discount_business.network.requests.currentAccount.SalariesEventsQueryRequest;
import com.evnovia.discount_business.network.requests.currentAccount.SwiftTransferDetailsRequest;
import com.evnovia.discount_business.network.requests.currentAccount.TermDepositDetailsRequest;
import com.evnovia.discount_business.network.requests.currentAccount.TransactionDetailsRequest;
import com.evnovia.discount_business.network.requests.loans.CheckImageRequest;
import com.evnovia.discount_business.network.requests.transfers.BanksListRequest;
import com.evnovia.discount_business.ui.contextual_options.ContextualItemInterface;
import com.evnovia.discount_business.ui.contextual_options.LastTransactionsContextualExpand;
import com.evnovia.discount_business.ui.current_account.ChecksAdapter;
import com.evnovia.discount_business.ui.current_account.ChecksLobby;
import com.evnovia.discount_business.ui.current_account.CheckDetailsFragment;
import com.evnovia.discount_business.ui.current_account.SimilarTransactionsInterface;
import com.evnovia.discount_business.ui.loans.FormmatedQueryActivity;
import com.evnovia.discount_business.ui.ActionBannerTab.MenuAction;
import com.evnovia.discount_business.utils.DateHelper;
import app.attrs.BankDetails;
import app.attrs.PilotScreenMapper;
import app.format.FormatUtils;
import tracing.ClickTracer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * An {@link ExpandableItem} presenting the details of a last transaction.
 */
public class LastTransactionsExpand implements ExpandableItem, Parcelable {
    /**
     * The transaction's info.
     */
    private OperationEntryDisplay transactionInfo;
    /**
     * Details of the transaction to be presented in line under the main title.
     */
    private ArrayList<ItemInformation> itemInfos;

    /**
     * Menu actions offered for the item. The list passed to the constructor is stored by
     * reference, so the action appended in handleChecksDetails is visible to the caller's list as
     * well.
     */
    private ArrayList<MenuAction> contextualTypes;
    /**
     * The string containing text for the "Another transfer" click action.
     */
    private String anotherTransferText;
    /**
     * The account's number.
     */
    private String accountNumber;
    /**
     * The operation's number.
     */
    private String operationNumber;
    /**
     * Flag indicating whether the operation is a check deposit.
     */
    private boolean isDeposit;
    /**
     * Flag indicating whether the linked account's info is sent with the transaction details request.
     */
    private Boolean hasAccountInfo = false;
    /**
     * Extras passed to the check details fragment.
     */
    private Bundle extras;
    /**
     * Flag indicating whether the expand action is to be presented.
     */
    private boolean hasDetailAction;
    /**
     * Initial context from the calling activity.
     */
    private Context context;
    /**
     * The SWIFT message detailed report, HTML formatted.
     */
    private String swiftHtml;
    /**
     * The host to be notified of loaded details and navigation.
     */
    private ExpandableItem.ExpandableItemCallback host;
    /**
     * List of the cheques, presented if there's more than a single cheque.
     */
    private ArrayList<CheckDetailsForOshExtensionsData.ChecksDetailsBean.ChecksDetailsBlockBean.CheckEntryBean> checkEntries;
    /**
     * The resource for the action's text.
     */
    private int actionTitleRes;
    /**
     * The action which is triggered when the banner is clicked.
     */
    private ActionType actionType;
    /**
     * The account's number of the checks.
     */
    private String checkAccountNumber;
    /**
     * The serial number of the checks.
     */
    private String checkNumber;
    /**
     * The date of the deposit.
     */
    private String depositDate;
    /**
     * The branch number of the checks.
     */
    private String checkBranchNumber;
    /**
     * Bank number of the cheque after trimLeadingZerosAndSpaces; applyBanksList compares it
     * against each bank ID, and it is the key for the cached and requested branch list.
     */
    private String checkBankNumber;
    /**
     * These three are copied from the cheque entry by loadCheckFields and carried through the
     * parcel; no row built in this class displays them.
     */
    private String draftCheckAccount;
    private String restricted;
    private String negotiabilityDescription;
    /**
     * The check type.
     */
    private String checkTypeText;
    /**
     * Counts finished cheque lookups (image, bank name, branch name), counting failures too;
     * loadCheckEntry resets it to zero and checkAllLoaded acts only when it reaches exactly 3.
     */
    private int pendingCallbacks;
    /**
     * Set only after all three cheque lookups finished; createFragment returns null until then.
     */
    private boolean detailsReady;
    /**
     * Parsed from the cheques response; null until that response arrives, which is why the parcel
     * writes a presence byte before it.
     */
    private Integer numberOfChecks;
    /**
     * Raw operation code; it decides the deposit flag, the cheque title, the salaries detail level
     * and whether the channel row is shown.
     */
    private String operationCode;
    /**
     * Status code of the single cheque, handed to the check details fragment under "statusCode".
     */
    private String checkStatusCode;
    /**
     * Contextual options object returned by getContextualItem; the transaction and outgoing
     * transfer listeners pass their responses to it when it is not null.
     */
    private LastTransactionsContextualExpand contextualExpand;
    /**
     * Details of an error which occurred while processing the data.
     */
    private String errorMessage;

    /**
     * The date of the transaction.
     */
    private String itemDate;
    /**
     * The transaction's title for display.
     */
    private String itemTitle;
    /**
     * The amount of money in the transaction, currency omitted.
     */
    private String amountText;
    /**
     * The transaction's currency.
     */
    private String currencyCode;
    /**
     * The transaction's value date.
     */
    private String valueDate;
    /**
     * The transaction's commission type.
     */
    private String commissionType;
    /**
     * The transaction's URN.
     */
    private String urn;
    /**
     * The transaction's channel id.
     */
    private String channelCode;
    /**
     * The transaction's deposit number.
     */
    private String depositNumber;
    /**
     * The transaction's unchanged operation description.
     */
    private String operationDescription;

    /**
     * Readable bank and branch names for the cheque: an empty string means the lookup found no
     * name, null means the lookup failed or was skipped, and addCheckDetails shows different rows
     * for each case.
     */
    private String bankName;
    private String branchName;
    /**
     * Return reason text and reason block of the single cheque, passed unchanged to the check
     * details fragment.
     */
    private String returnReasonText;
    private CheckDetailsForOshExtensionsData.ChecksDetailsBean.ChecksDetailsBlockBean.CheckEntryBean.ReasonForReturnedCheckBlock returnReasons;
    /**
     * The only cheque entry when the response holds exactly one; used for the fragment extras, the
     * image cache key and the returned-cheque navigation.
     */
    private CheckDetailsForOshExtensionsData.ChecksDetailsBean.ChecksDetailsBlockBean.CheckEntryBean singleCheck;

    /**
     * Salary event details and the event they belong to; salaryEvent is found by URN in the events
     * query before salaryDetails is requested.
     */
    private SalariesEventsDetailsData salaryDetails;
    private SalariesEventsQueryData.SalariesEventEntryClass salaryEvent;

    /**
     * Linked account data; when hasAccountInfo is true its IDs go into the transaction details
     * request, and it is passed to the foreign similar-transactions object.
     */
    private CALinkedAccountsDetailsData.NewAccountInfoClass accountInfo = null;

    /**
     * Type of an action banner clicks.
     *
     * @see ActionClickListener
     */
    private enum ActionType {
        /**
         * SWIFT transfers details.
         */
        SWIFT,
        /**
         * Checks list.
         */
        CHECKLIST,
        /**
         * Salary beneficiaries list, set by addSalaryDetails when an event has more than one
         * beneficiary.
         */
        BENEFICIARIES_LIST,
        /**
         * Returned single cheque navigation, set by handleChecksDetails when
         * isSolterixReturnedCheck holds.
         */
        SOLTERIX_CHECK
    }

    /**
     * Constructor
     *
     * @param context  A starting context
     * @param e        The original transaction
     * @param currency currency type
     */
    public LastTransactionsExpand(Context context, Boolean hasAccountInfo, OperationEntryDisplay e, String currency,
                                  LastTransactionsContextualExpand contextualExpand, ArrayList<MenuAction> contextualTypes,
                                  CALinkedAccountsDetailsData.NewAccountInfoClass accountInfo) {
        // Both constructors store the same fields and end in initFromTransaction, which needs
        // context and transactionInfo already assigned; this one also records whether
        // linked-account IDs go with the transaction details request.
        this.hasAccountInfo = hasAccountInfo;
        this.contextualTypes = contextualTypes;
        this.transactionInfo = e;
        this.context = context;
        this.currencyCode = currency;
        this.hasDetailAction = false;
        this.detailsReady = false;
        this.checkEntries = new ArrayList<>();
        this.contextualExpand = contextualExpand;
        this.accountInfo = accountInfo;
        initFromTransaction();
    }

    /**
     * Leaves hasAccountInfo at its field default of false, so requestTransactionDetails sends only
     * the account and operation numbers.
     */
    public LastTransactionsExpand(Context context, OperationEntryDisplay e, String currency,
                                  LastTransactionsContextualExpand contextualExpand, ArrayList<MenuAction> contextualTypes,
                                  CALinkedAccountsDetailsData.NewAccountInfoClass accountInfo) {
        this.contextualTypes = contextualTypes;
        this.transactionInfo = e;
        this.context = context;
        this.currencyCode = currency;
        this.hasDetailAction = false;
        this.detailsReady = false;
        this.checkEntries = new ArrayList<>();
        this.contextualExpand = contextualExpand;
        this.accountInfo = accountInfo;
        initFromTransaction();
    }

    /**
     * An error occurred during data loading.
     *
     * @param errorMessage An error message to be presented in the list.
     */
    private void showError(String errorMessage) {
        // Stores the message for getSubtitle and notifies the host with an empty message, so host
        // must have been set through setListener beforehand.
        this.errorMessage = errorMessage;
        host.onMessage("");
    }

    /**
     * Solterix is offered only when the pilot is enabled, the cheque has the returned status and
     * the server marks it with "Y". Objects.equals keeps a null status or flag from throwing.
     */
    private boolean isSolterixReturnedCheck(CheckDetailsForOshExtensionsData.ChecksDetailsBean.ChecksDetailsBlockBean.CheckEntryBean singleCheck) {

        return PilotScreenMapper.isPilotEnabled(MenuAction.SolterixReturnedCheck)
                && Objects.equals(singleCheck.getCheckStatusCode(), ChecksAdapter.RETURNED_STATUS_CODE)
                && Objects.equals(singleCheck.getSolterixAvailable(), "Y");
    }

    /**
     * Banks list had been received.
     *
     * @param bankList The banks list used to get the readable bank name.
     */
    private void applyBanksList(BankListData bankList) {
        // Scans every bank; if several share the number, the last match wins. With no match the
        // field keeps whatever value it had, null on a first load.
        for (int i = 0; i < bankList.getBanksList().size(); i++) {
            if (checkBankNumber.equals(bankList.getBanksList().get(i).getBankID())) {
                bankName = bankList.getBanksList().get(i).getBankName();
            }
        }
        // An empty string records a finished lookup without a name, so addCheckDetails shows the
        // bank number alone.
        if (bankName == null) {
            bankName = "";
        }
        // Counts the bank-name lookup as done, whether the list came from the cache or from the
        // network.
        pendingCallbacks++;
        checkAllLoaded();
    }

    /**
     * Branches list had been received.
     *
     * @param branchesData The branches list used to get the readable branch name.
     */
    private void applyBranches(BankBranchesData branchesData) {
        // A missing branch and a branch without a name both give an empty string, which
        // addCheckDetails shows as the branch number alone.
        BankBranchesData.BankBranchesList.BranchInfo branchInfo = branchesData.getBranchInfoById(checkBranchNumber);
        if (branchInfo == null) {
            branchName = "";
        } else if (branchInfo.getBranchName() == null) {
            branchName = "";
        } else {
            branchName = branchInfo.getBranchName();
        }
        pendingCallbacks++;
        checkAllLoaded();
    }

    /**
     * The check image arrived.
     *
     * @param checkImageData The wrapper of the check's images.
     */
    private void applyCheckImage(CheckImageData checkImageData) {
        // Both decoded images are stored in the shared cache; the lookup counts as done even if
        // either array is null.
        byte[] frontCheckImage = checkImageData.getDecodedFrontalImage();
        byte[] backCheckImage = checkImageData.getDecodedBackImage();
        DiscountApplication.cacheManager.setDepositFrontImage(frontCheckImage);
        DiscountApplication.cacheManager.setDepositBackImage(backCheckImage);
        pendingCallbacks++;
        checkAllLoaded();
    }

    /**
     * Load a single cheque's fields, then its image, bank name and branch name.
     *
     * @param entry A single cheque.
     */
    private void loadCheckEntry(CheckDetailsForOshExtensionsData.ChecksDetailsBean.ChecksDetailsBlockBean.CheckEntryBean entry) {
        // Clears the base rows added by loadData; the cheque rows replace them once all three
        // lookups finish.
        itemInfos.clear();
        // Reset before any lookup starts, because cached lookups complete synchronously inside
        // loadCheckDetails and must count from zero.
        pendingCallbacks = 0;
        loadCheckFields(entry);
        loadCheckDetails(entry);
    }

    /**
     * Try to get the bank number's human-readable name.
     */
    private void resolveBankName() {
        // A cached list completes the lookup at once on this thread; otherwise BanksListListener
        // completes it later.
        BankListData bankList = DiscountApplication.cacheManager.getBanks();
        if (bankList != null) {
            applyBanksList(bankList);
        } else {
            requestBanksList();
        }
    }

    /**
     * Try to resolve the branch number to its human readable name.
     */
    private void resolveBranchName() {
        // Cache first, keyed by bank number. With no cache and no bank number there is nothing to
        // request, so the lookup is counted as done and branchName stays null, which hides the
        // branch row.
        BankBranchesData branchesData = DiscountApplication.cacheManager.getCheckBookBranches(checkBankNumber);
        if (branchesData != null) {
            applyBranches(branchesData);
        } else {
            if (checkBankNumber == null || checkBankNumber.isEmpty()) {
                pendingCallbacks++;
                checkAllLoaded();
            } else {
                requestBranchesList();
            }
        }
    }

    /**
     * Check for (and load, if exists) the check's image.
     *
     * @param entry The check entry used to get the image ids.
     */
    private void loadCheckImage(CheckDetailsForOshExtensionsData.ChecksDetailsBean.ChecksDetailsBlockBean.CheckEntryBean entry) {

        // Three sources in order: the cache by picture key, images carried in the entry itself
        // (cached here for next time), and finally a network request.
        CheckImageData identity = DiscountApplication.cacheManager.getCheckImage(entry.getPictureKey());
        if (identity != null) {
            applyCheckImage(identity);
        } else {
            if (entry.getFrontalCheckImage() != null) {
                CheckImageData checkImageData = new CheckImageData(entry.getFrontalCheckImage(), entry.getBackCheckImage());
                DiscountApplication.cacheManager.cacheCheckImage(checkImageData, entry.getPictureKey());
                applyCheckImage(checkImageData);
            } else {
                requestCheckImage(entry);
            }
        }
    }

    /**
     * Get a single cheque's image, bank name and branch name.
     *
     * @param entry A single cheque.
     */
    private void loadCheckDetails(CheckDetailsForOshExtensionsData.ChecksDetailsBean.ChecksDetailsBlockBean.CheckEntryBean entry) {
        // Completion order does not matter: each path increments pendingCallbacks once and
        // whichever comes third builds the rows. Example: image cached (1), bank list cached (2),
        // branch list requested; the branch response makes it 3 and triggers addCheckDetails.
        loadCheckImage(entry);
        resolveBankName();
        resolveBranchName();
    }

    /**
     * Bank list request.
     */
    private void requestBanksList() {
        BanksListRequest r = new BanksListRequest(new BanksListListener());
        r.setParams(false);
        DiscountApplication.networkManager.sendAsync(r);
    }

    /**
     * Adds an item, only if the value has text.
     *
     * @param title title for the displayed value
     * @param value value for displaying
     */
    private void addItem(String title, String value) {
        // -1 means append; a value without text still adds nothing.
        addItemAt(title, value, -1);
    }

    /**
     * Branches list request.
     */
    private void requestBranchesList() {
        BranchesListRequest r = new BranchesListRequest(new BranchesListListener());
        // Branches are requested for the cheque's bank number, the same key used for the cache
        // lookup.
        r.setParams(checkBankNumber);
        DiscountApplication.networkManager.sendAsync(r);
    }

    /**
     * Request the details of cheques.
     */
    private void requestChecksDetails() {
        CheckDetailsForOshExtansionsRequest r = new CheckDetailsForOshExtansionsRequest(new ChecksDetailsListener());
        // The value date is sent in yyyyMMdd form; branch, bank, business day and deposit number
        // come from the original transaction entry.
        String date = DateHelper.convertDate(valueDate, "dd/MM/yy", "yyyyMMdd");
        String branchNumber = transactionInfo.interfaceGetOperationBranch();
        String bankNumber = transactionInfo.interfaceGetOperationBank();
        String businessDayDate = transactionInfo.interfaceGetBusinessDayDate();
        String depositeNumber = transactionInfo.interfaceGetDepositeNumber();
        r.setParams(new LastTransactionRequest(branchNumber, operationCode, urn, bankNumber, date, businessDayDate, depositeNumber));
        DiscountApplication.networkManager.sendAsync(r);
    }

    /**
     * Adds an item to the inflated items at a given position.
     *
     * @param title    title for the displayed value
     * @param value    value for displaying
     * @param position position for inserting the field, -1 as default.
     */
    private void addItemAt(String title, String value, int position) {
        // Values without text add no row. A position at or past the end appends: with 3 rows,
        // position 5 becomes the fourth row, while position 0 inserts at the top.
        if (FormatUtils.hasText(value)) {
            ItemInformation anotherTransfer = new ItemInformation(title, value, false, null);
            if (position == -1 || itemInfos.size() <= position) {
                itemInfos.add(anotherTransfer);
            } else {
                itemInfos.add(position, anotherTransfer);
            }
        }
    }

    /**
     * Request the details of a credit transfer.
     */
    private void requestCreditIncoming() {
        CreditIncomingTransferDetailsRequest r = new CreditIncomingTransferDetailsRequest(new CreditIncomingListener());
        // Credit transfers and term deposits both send the selected account with the transaction
        // URN.
        r.setParams(new AccountUrnRequest(accountNumber, urn));
        DiscountApplication.networkManager.sendAsync(r);
    }

    /**
     * Adds an item to the inflated items, with a blank value if it has no text.
     *
     * @param title title for the displayed value
     * @param value value for displaying
     */
    private void addItemOrBlank(String title, String value) {
        // Unlike addItem this always adds a row, so the title stays visible; a value without text
        // becomes an empty string.
        value = !FormatUtils.hasText(value) ? "" : value;
        ItemInformation anotherTransfer = new ItemInformation(title, value, false, null);
        itemInfos.add(anotherTransfer);
    }

    /**
     * Request the details of debit transfer.
     */
    private void requestDebitIncoming() {
        DebitIncomingTransferDetailsRequest r = new DebitIncomingTransferDetailsRequest(new DebitIncomingListener());
        // Debit and outgoing transfer requests take the account and URN as separate parameters.
        r.setParams(accountNumber, urn);
        DiscountApplication.networkManager.sendAsync(r);
    }

    /**
     * Adds an item to the inflated items.
     *
     * @param title       title for the displayed value
     * @param clickAction The handler to associate with the title and the value.
     */
    private void addClickableItem(CharSequence title, View.OnClickListener clickAction, int position) {
        // Inserts at the given index with no bounds fallback, so the caller must pass a position
        // no larger than the current row count.
        if (FormatUtils.hasText(title.toString())) {
            ItemInformation clickable = new ItemInformation(title, clickAction);
            itemInfos.add(position, clickable);
        }
    }

    /**
     * Request the details of a historical transfer.
     */
    private void requestHistoricalActions() {
        HistoricalActionsInPortfolioRequest r = new HistoricalActionsInPortfolioRequest(new HistoricalActionsListener());
        // The item date is both the from and the to date, so only actions of that one day come
        // back.
        String fromDate = DateHelper.convertDate(itemDate, "dd/MM/yy", "yyyyMMdd");
        r.setParams(new SecurityHistoryRequest(fromDate, fromDate));
        DiscountApplication.networkManager.sendAsync(r);
    }

    /**
     * Request the image of a check.
     */
    private void requestCheckImage(CheckDetailsForOshExtensionsData.ChecksDetailsBean.ChecksDetailsBlockBean.CheckEntryBean m) {
        // All image identifiers come from the cheque entry; only the filter code depends on this
        // item, through isDeposit.
        String checkImage = m.getIdentifyCheckImage();
        String seqCheck = m.getIdentifySeqCheck();
        String processDate = m.getIdentifyProcessDate();
        String creditBank = m.getIdentifyCreditBank();
        String checkBankNumber = m.getCheckBankNumber();
        String pictureID = m.getPictureID();

        CheckImageRequest r = new CheckImageRequest(new CheckImageListener());
        // The filter follows isDeposit: deposited cheques for a deposit operation, cashed cheques
        // for any other.
        String filterCode = isDeposit ? "DepositedChecks" : "CashedChecks";
        r.setParams(new CheckIdentification(filterCode, checkImage, seqCheck, processDate, creditBank, checkBankNumber, pictureID));
        DiscountApplication.networkManager.sendAsync(r);
    }

    /**
     * Add all the checks' details, under a title of multiple checks to be presented, or forward it to a specific check.
     *
     * @param response The checks' details to be transformed to view.
     */
    private void handleChecksDetails(CheckDetailsForOshExtensionsData response) {
        if (response != null && response.getChecksDetails() != null) {
            // The count arrives as a string and is parsed with Integer.valueOf. Above one shows
            // summary rows and a list action; exactly one loads that cheque; zero or less changes
            // nothing and does not notify the host.
            numberOfChecks = Integer.valueOf(response.getChecksDetails().getNumberOfChecks());
            if (numberOfChecks > 1) {
                // A fresh list replaces the constructor's empty one, so a repeated response does
                // not accumulate entries.
                checkEntries = new ArrayList<>();
                checkEntries.addAll(response.getChecksDetails().getChecksDetailsBlock().getCheckEntry());
                hasDetailAction = true;
                actionTitleRes = R.string.toDepositList;
                actionType = ActionType.CHECKLIST;
                addChecksInfo(response);
                // The host gets the title with the count appended, so three cheques give the title
                // followed by " (3)".
                String title = getTitle() + " (" + response.getChecksDetails().getNumberOfChecks() + ")";
                host.onMessage(title);
            } else if (numberOfChecks == 1) {
                // Status and entry are taken from index 0, the only entry when the count is one.
                checkStatusCode = response.getChecksDetails().getChecksDetailsBlock().getCheckEntry().get(0).getCheckStatusCode();
                singleCheck = response.getChecksDetails().getChecksDetailsBlock().getCheckEntry().get(0);
                loadCheckEntry(singleCheck);
                // The solterix check runs after loadCheckEntry, which may already have notified
                // the host, so the action flags can be set after the first refresh.
                if (isSolterixReturnedCheck(singleCheck)) {
                    // The action is appended to the caller's list as well, since contextualTypes
                    // is shared by reference.
                    contextualTypes.add(MenuAction.SolterixReturnedCheck);
                    hasDetailAction = true;
                    actionTitleRes = MenuAction.SolterixReturnedCheck.getDisplayName();
                    actionType = ActionType.SOLTERIX_CHECK;
                }
            }
        }
    }

    /**
     * Request the details of an outgoing transfer.
     */
    private void requestOutgoingTransfer() {
        OutgoingTransferDetailsRequest r = new OutgoingTransferDetailsRequest(new OutgoingTransferListener());
        r.setParams(accountNumber, urn);
        DiscountApplication.networkManager.sendAsync(r);
    }

    /**
     * Add credit transactions's details to the details under the expandable item, if exists
     *
     * @param response The transfer's details to be transformed to view.
     */
    private void handleCreditIncoming(CreditIncomingTransferData response) {
        if (response != null && response.getCreditIncomingTransferDetails() != null) {
            addCreditDetails(response.getCreditIncomingTransferDetails());
        }
    }

    /**
     * Request the details of a salaries event.
     */
    private void requestSalariesDetails() {
        SalariesEventDetailsRequest r = new SalariesEventDetailsRequest(new SalariesDetailsListener());
        // Detail level "1" for operation code "251" and "2" for every other code, the same rule
        // requestSalariesEventsQuery applies.
        boolean detailLevel = Objects.equals(operationCode, "251");
        r.setParams(new EventDetails(salaryEvent.getURN(), salaryEvent.getStatusCode(), salaryEvent.getStatus(), detailLevel ? "1" : "2"));
        DiscountApplication.networkManager.sendAsync(r);
    }

    /**
     * Add debit transactions's details to the details under the expandable item, if exists
     *
     * @param response The transfer's details to be transformed to view.
     */
    private void handleDebitIncoming(DebitIncomingTransferData response) {
        if (response != null && response.getDebitIncomingTransferDetails() != null) {
            addDebitDetails(response.getDebitIncomingTransferDetails());
        }
    }

    /**
     * Request details of an event by account and event date.
     */
    private void requestSalariesEventsQuery() {
        boolean detailLevel = Objects.equals(operationCode, "251");
        SalariesEventsQueryRequest r = new SalariesEventsQueryRequest(new SalariesQueryListener());
        String date = DateHelper.convertDate(itemDate, "dd/MM/yy", "yyyyMMdd");
        EventRequest parameters;
        if (detailLevel) {
            parameters = new EventRequest(accountNumber, date, date, "1", "N");
        } else {
            parameters = new EventRequest(accountNumber, date, date, "2", "N");
        }
        r.setParams(parameters);
        DiscountApplication.networkManager.sendAsync(r);
    }

    /**
     * Add the relevant responded historical transfer details to the details under the expandable item.
     *
     * @param response The transfer details
     */
    private void handleHistoricalActions(HistoricalActionsResponse response) {
        // A missing or empty history block shows nothing and does not notify the host.
        if (response != null && response.getHistoricalActionsInPortfolio() != null
                && response.getHistoricalActionsInPortfolio().getHistoricalActionsBlock() != null
                && !response.getHistoricalActionsInPortfolio().getHistoricalActionsBlock().getHistoricalActionsEntry().isEmpty()) {
            List<HistoricalActionsResponse.HistoricalActionsInPortfolio.HistoricalActionsBlock.HistoricalActionEntry> entries = response.getHistoricalActionsInPortfolio().getHistoricalActionsBlock().getHistoricalActionsEntry();
            // The transaction is matched to a history entry by amount: each entry whose ILS
            // amount, as a string, equals the comma-stripped amountText counts as a hit, and the
            // last hit's index is kept.
            int hitCount = 0;
            int hitIndex = 0;
            for (int i = 0; i < entries.size(); i++) {
                String amountForCompare = FormatUtils.removeCommas(amountText);
                if (FormatUtils.hasText(amountForCompare)) {
                    if (entries.get(i).getTmuraInILS().toString().equals(amountForCompare)) {
                        hitCount++;
                        hitIndex = i;
                    }
                }
            }
            // Only a unique match is shown. Zero hits, or two trades of the same amount on that
            // day, give the cannot-present message instead.
            if (hitCount == 1) {
                addSecurityDetails(entries.get(hitIndex));
            } else {
                String errorMessage = context.getString(R.string.cannot_present_all_the_info);
                showError(errorMessage);
            }
        }
    }

    /**
     * Request the details of a SWIFT transfer.
     */
    private void requestSwiftDetails() {
        SwiftTransferDetailsRequest r = new SwiftTransferDetailsRequest(new SwiftTransferListener());
        r.setParams(accountNumber, urn, operationCode);
        DiscountApplication.networkManager.sendAsync(r);
    }

    /**
     * Whether the operation code is of a check deposit.
     *
     * @param bank The operation code to be inspected.
     * @return True if it is of a check deposit, false otherwise.
     */
    private boolean isDepositBankCode(String bank) {
        // Case-insensitive match against the two raw codes, without trimming; resolveCheckTitle by
        // contrast compares trimmed codes.
        return "036".equalsIgnoreCase(bank) || "170".equalsIgnoreCase(bank);
    }

    /**
     * Request details of a term deposit.
     */
    private void requestTermDeposit() {
        TermDepositDetailsRequest r = new TermDepositDetailsRequest(new TermDepositListener());
        r.setParams(new AccountUrnRequest(accountNumber, urn));
        DiscountApplication.networkManager.sendAsync(r);
    }

    /**
     * Reverts a returned date to the current data format (dd/MM/yyyy) if necessary.
     *
     * @param date the returned date
     * @return the date in DD/MM/YYYY format.
     */
    private String toFullYearDate(String date) {
        // Converts a two-digit-year date to a four-digit year; when the conversion returns null
        // the input is returned unchanged.
        String formattedDate = DateHelper.convertDate(date, "dd/MM/yy", "dd/MM/yyyy");
        return formattedDate != null ? formattedDate : date;
    }

    /**
     * Apply the responded outgoing transfer's details (under the expandable item) if exists.
     *
     * @param response The outgoing transfer's details
     */
    private void handleOutgoingTransfer(OutgoingTransferDetailsData response) {
        // Checks the public OutgoingTransferDetails field but passes the whole response on to
        // addOutgoingDetails.
        if (response != null && response.OutgoingTransferDetails != null) {
            addOutgoingDetails(response);
        }
    }

    /**
     * Request details of a single transfer.
     */
    private void requestTransactionDetails() {
        TransactionDetailsRequest r = new TransactionDetailsRequest(new TransactionDetailsListener());
        // hasAccountInfo is unboxed here, and when true accountInfo supplies account, bank, branch
        // and control digits, so it must not be null then.
        if (hasAccountInfo) {
            r.setParams(accountNumber, operationNumber, accountInfo.getAccountID(), accountInfo.getBankID(), accountInfo.getBranchID(), accountInfo.getControlDigits());
        } else {
            r.setParams(accountNumber, operationNumber);
        }
        DiscountApplication.networkManager.sendAsync(r);
    }

    /**
     * Apply the responded SWIFT's details (for presenting the banner) if exists.
     *
     * @param response The SWIFT transfer's details
     */
    private void handleSwiftTransfer(SwiftTransferDetailsData response) {
        // The banner is enabled only when a SWIFT message is present; the host is notified either
        // way so loading ends.
        if (response != null && response.getSwiftTransferDetails() != null && response.getSwiftTransferDetails().getSwiftMessage() != null) {
            hasDetailAction = true;
            actionTitleRes = R.string.osh_expand_swift_massage_text;
            actionType = ActionType.SWIFT;
            swiftHtml = response.getFormattedContent();
        }
        // Sent unconditionally, including for a null response.
        host.onMessage("");
    }

    /**
     * Returns the check type's description.
     *
     * @param responseCheckType String of the response's check type.
     */
    private String checkTypeDescription(String responseCheckType) {
        // "R" and "D" map to the two check type labels; any other type gives null, which addItem
        // later skips. The argument must not be null.
        String checkType = null;
        if (responseCheckType.equals("R")) {
            checkType = context.getString(R.string.checks_expand_cash_check);
        } else if (responseCheckType.equals("D")) {
            checkType = context.getString(R.string.checks_expand_postpond_check);
        }
        return checkType;
    }

    /**
     * Add the term deposit's details to the details under the expandable item, if exists.
     *
     * @param response he term deposit's details to be transformed to view.
     */
    private void handleTermDeposit(TermDepositDetailsResponse response) {
        // A null response or body adds nothing and leaves the host un-notified.
        if (response != null && response.getTermDepositDetails() != null) {
            addTermDepositDetails(response.getTermDepositDetails());
        }
    }

    /**
     * Add the transaction's details to the details under the expandable item, if exists.
     *
     * @param transactionDetails the transaction's details to be transformed to view.
     */
    private void handleTransactionDetails(TransactionDetailsData transactionDetails) {
        if (transactionDetails != null && transactionDetails.getTransactionDetails() != null) {
            addTransactionDetails(transactionDetails.getTransactionDetails());
        }
    }

    /**
     * Check if all the details were added, and inform the host accordingly.
     */
    private void checkAllLoaded() {
        // Exactly 3 because three lookups report in; the call that makes the count 3 builds the
        // rows once, and later calls skip the block.
        if (pendingCallbacks == 3) {
            addCheckDetails();
            detailsReady = true;
            // The host receives the cheque title set by loadCheckFields.
            host.onMessage(itemTitle);
        }
    }

    /**
     * Format the deposit's date.
     *
     * @param depositDate The deposit date in yyyyMMdd format.
     * @return The date in dd/MM/yy format, or an empty string if there is no date.
     */
    private String formatDepositDate(String depositDate) {
        // Null or empty input gives an empty string without calling DateHelper.
        String date = depositDate != null && !depositDate.isEmpty() ? DateHelper.convertDate(depositDate,
                "yyyyMMdd", "dd/MM/yy") : "";
        return date;
    }

    /**
     * Distinguish a check operation type
     *
     * @return Check operation type title
     */
    private String resolveCheckTitle() {

        // Default is the postponed check label; the switch overrides it for the four codes listed,
        // compared after trimLeadingZerosAndSpaces, so padded and unpadded forms of a code give
        // the same title.
        String checkType = context.getString(R.string.checks_expand_postpond_check);
        String trimmedCode = FormatUtils.trimLeadingZerosAndSpaces(operationCode);

        switch (trimmedCode) {
            case "10":
                checkType = context.getString(R.string.withdraw_check);
                break;
            case "506":
                checkType = context.getString(R.string.withdraw_check);
                break;
            case "36":
                checkType = context.getString(R.string.check_deposit_expand_title);
                break;
            case "170":
                checkType = context.getString(R.string.check_deposit_expand_title);
                break;
            default:
                break;
        }
        return checkType;
    }

    /**
     * Add the determined title and details under the expandable item, in case of multiple checks.
     */
    private void addChecksInfo(CheckDetailsForOshExtensionsData response) {
        // Replaces every row, base rows included, with the multi-cheque summary.
        itemInfos.clear();
        addItem(context.getString(R.string.operation_date), itemDate);
        addItem(context.getString(R.string.dayValue), valueDate);
        addItem(context.getString(R.string.serialNumber), operationNumber);
        addItem(context.getString(R.string.amount_deposit), depositNumber);
        addItem(context.getString(R.string.numOfChecks), response.getChecksDetails().getNumberOfChecks());
        String currencyCode = getCurrencyCode();
        // The total is the currency symbol followed by the formatted total amount.
        String totalChecksText = Currency.getCurrencySymbol(currencyCode) + FormatUtils.setDecimalsWithTrim(response.getChecksDetails().getTotalChecks());
        addItem(context.getString(R.string.totalChecksAmount), totalChecksText);
    }

    /**
     * Add the relevant responded credit transfer details to the details under the expandable item.
     *
     * @param details The transfer details
     */
    private void addCreditDetails(CreditIncomingTransferData.CreditIncomingTransferDetails details) {
        addItem(context.getString(R.string.mosadName), details.getMosadName());
        // Institute code is trimmed before display; the name, maavir name and free text rows are
        // skipped when empty.
        addItem(context.getString(R.string.instituteCode), FormatUtils.trimLeadingZerosAndSpaces(details.getMosadCode()));
        addItem(context.getString(R.string.maavirName), details.getMaavirName());
        addItem(context.getString(R.string.notes), details.getFreeText());
        host.onMessage("");
    }

    /**
     * Add the debit's details to the details under the expandable item, if exists
     *
     * @param details The debit transfer's details.
     */
    private void addDebitDetails(DebitIncomingTransferData.DebitIncomingTransferDetails details) {
        addItem(context.getString(R.string.instituteCode), FormatUtils.trimLeadingZerosAndSpaces(details.getMosadCode()));
        addItem(context.getString(R.string.mosadName), details.getMosadName());
        // The return date comes in yyyyMMdd and is shown as dd/MM/yyyy.
        String returnedDate = DateHelper.convertDate(details.getReturnDate(), "yyyyMMdd", "dd/MM/yyyy");
        addItem(context.getString(R.string.returnedDate), returnedDate);
        // The link row needs all three conditions: the pilot flag, the app's configured bank equal
        // to the enum constant compared below, and the operation code in the resource list;
        // otherwise the reason is just appended.
        boolean isAvailableLink = PilotScreenMapper.isPilotEnabled(MenuAction.RefusedCheckLink);
        // Operation codes that may show the refused-cheque link come from a string array resource.
        List<String> availableKeys = new ArrayList(Arrays.asList(context.getResources().getStringArray(R.array.expand_operation_codes)));
        // If link in <Refused check> operation is available and some operation code contains in list, link is shown
        if (isAvailableLink && DiscountApplication.bankDetails.getBank() == BankDetails.Bank.Discount && availableKeys.contains(operationCode)) {
            addItemAt(context.getString(R.string.returnedReason), details.getReturnReason(), 0); // Add return reason in zero position, before link
            // Goes at index 1 after the reason; addClickableItem has no bounds fallback, so this
            // relies on the list already holding at least one row.
            addClickableItem(context.getString(MenuAction.RefusedCheckLink.getDisplayName()), new RefusedLinkClickListener(), 1);
        } else {
            addItem(context.getString(R.string.returnedReason), details.getReturnReason());
        }
        host.onMessage("");
    }

    /**
     * Runs in both constructors before any request: copies display fields from the entry and reads
     * the selected account from the cache. Dates are widened to four-digit years here, and context
     * must already be set for the string lookup.
     */
    private void initFromTransaction() {
        extras = new Bundle();
        operationCode = transactionInfo.interfaceGetOperationCode();
        // isDeposit depends on operationCode, so these two lines must stay in this order.
        isDeposit = isDepositBankCode(operationCode);
        itemDate = toFullYearDate(transactionInfo.interfaceGetItemDate());
        itemTitle = transactionInfo.interfaceGetOperationDescriptionToDisplay();
        operationDescription = transactionInfo.interfaceGetOperationDescription();
        amountText = transactionInfo.interfaceGetOperationAmount();
        valueDate = toFullYearDate(transactionInfo.interfaceGetValueDate());
        commissionType = transactionInfo.interfaceGetCommissionTypeName();
        urn = transactionInfo.interfaceGetURN();
        channelCode = transactionInfo.interfaceGetChannel();
        anotherTransferText = context.getResources().getString(R.string.another_transfer);
        accountNumber = DiscountApplication.cacheManager.getSelectedAccountId();
        operationNumber = transactionInfo.interfaceGetOperationNumber();
        depositNumber = transactionInfo.interfaceGetDepositeNumber();
    }

    /**
     * Add the responded historical transfer details to the details under the expandable item.
     *
     * @param lines The transfer details.
     */
    private void addSecurityDetails(HistoricalActionsResponse.HistoricalActionsInPortfolio.HistoricalActionsBlock.HistoricalActionEntry lines) {

        String paperNumber, name, paperQuantity, exchangeRate, amount, interests, secondaryAmount, totalAmount;

        paperNumber = lines.getSecurityID();
        String subscription = lines.getIdentifier();
        // The security ID is compared with this literal string; when it matches, the identifier is
        // not empty and the exchange flag is "1", the identifier is shown as the paper number
        // instead.
        String shekel = "800,000";

        if (paperNumber.equals(shekel) && !subscription.isEmpty() && lines.getExchangeFlag().equals("1")) {
            paperNumber = subscription;
            addItem(context.getString(R.string.paperNumber), paperNumber);
        }
        else {
            addItem(context.getString(R.string.paperNumber), paperNumber);
        }
        name = lines.getSecurityShortName();
        addItem(context.getString(R.string.paperName), name);

        paperQuantity = FormatUtils.formatCents(lines.getExecutedUnits());
        addItem(context.getString(R.string.performedQuantity), paperQuantity);
        exchangeRate = String.valueOf(lines.getExecutedRate());
        addItem(context.getString(R.string.executedRate), exchangeRate);
        amount = String.valueOf(lines.getTmuraInILS());
        addItem(context.getString(R.string.tmuraInILS), amount);
        totalAmount = lines.getCustodyCurrency();
        // The custody currency code picks a symbol: "00" puts the ILS symbol before the amount,
        // "01" and "20" put the USD and EUR symbols after it. Any other code leaves the code
        // itself as the shown value.
        switch (totalAmount) {
            case "00":
                totalAmount = Currency.getCurrencySymbol("ILS") + lines.getCustodyAmount();
                break;
            case "01":
                totalAmount = lines.getCustodyAmount() + Currency.getCurrencySymbol("USD");
                break;
            case "20":
                totalAmount = lines.getCustodyAmount() + Currency.getCurrencySymbol("EUR");
                break;
        }
        addItem(context.getString(R.string.custodyAmount), totalAmount);
        interests = String.valueOf(lines.getTaxAmount());
        addItem(context.getString(R.string.taxAmount), interests);
        secondaryAmount = String.valueOf(lines.getCommisionAmount());
        addItem(context.getString(R.string.commissionAmount), secondaryAmount);
        host.onMessage("");
    }

    /**
     * Add the basic details to the details under the expandable item.
     */
    private void addBaseInfo(Context context) {
        // A new list on every loadData, so reloading does not duplicate rows; getInformation
        // returns null before the first call.
        itemInfos = new ArrayList<>();
        addItem(context.getString(R.string.operation_date), itemDate);
        addItem(context.getString(R.string.dayValue), valueDate);
        addItem(context.getString(R.string.comission), commissionType);
        addItem(context.getString(R.string.serialNumber), operationNumber);

        // The channel row is omitted only for operation code "C70".
        if (!"C70".equals(operationCode)) {
            addItem(context.getString(R.string.channel), translateChannel(channelCode));
        }
    }

    /**
     * Add the basic details and the check details to the details under the expandable item, in case of check.
     */
    private void addCheckDetails() {
        // Starts a new list, dropping the base rows; it is called only from checkAllLoaded after
        // all three lookups are counted.
        itemInfos = new ArrayList<>();
        String dateTitle = context.getString(R.string.concession_expand_cashed_date);
        if (isDeposit) {
            dateTitle = context.getString(R.string.concession_expand_deposite_date);
        }
        addItem(dateTitle, valueDate);
        addItemOrBlank(context.getString(R.string.concession_expand_check_serialize_number), checkNumber);
        // An empty bankName shows the number alone, a resolved name shows "number - name", and a
        // null name from a failed lookup shows no bank row.
        if (bankName != null && bankName.equals("")) {
            if (checkBankNumber != null) {
                addItem(context.getString(R.string.concession_expand_bank_number), FormatUtils.trimLeadingZerosAndSpaces(checkBankNumber));
            }
        } else {
            if (checkBankNumber != null && bankName != null) {
                addItem(context.getString(R.string.concession_expand_bank_number), FormatUtils.trimLeadingZerosAndSpaces(checkBankNumber) + " - " + bankName);
            }
        }
        // Same three cases for the branch: empty shows the number, a name shows "number - name",
        // null shows nothing.
        if (branchName != null && branchName.equals("")) {
            if (checkBranchNumber != null) {
                addItem(context.getString(R.string.checks_branch_info), FormatUtils.trimLeadingZerosAndSpaces(checkBranchNumber));
            }
        } else {
            if (checkBranchNumber != null && branchName != null) {
                addItem(context.getString(R.string.checks_branch_info), FormatUtils.trimLeadingZerosAndSpaces(checkBranchNumber) + " - " + branchName);
            }
        }
        addItem(context.getString(R.string.concession_expand_check_account_number), FormatUtils.trimLeadingZerosAndSpaces(checkAccountNumber));
        // The check type row appears only for deposits.
        if (isDeposit) {
            addItem(context.getString(R.string.checkTypeInTimeOfDeposit), checkTypeText);
        }
    }

    /**
     * Add the responded outgoing transfer details to the details under the expandable item.
     *
     * @param response The transfer's details.
     */
    private void addOutgoingDetails(OutgoingTransferDetailsData response) {
        addItem(context.getString(R.string.accountName), response.getBeneficiaryName());
        String beneficiaryBankName = response.getBeneficiaryBankName();
        String beneficiaryBankID = FormatUtils.trimLeadingZerosAndSpaces(response.getBeneficiaryBankID());
        // Bank ID and bank name are joined with one space into a single row; the branch row below
        // is built the same way.
        addItem(context.getString(R.string.beneficiaryBank), beneficiaryBankID + " " + beneficiaryBankName);
        String beneficiaryBranchName = response.getBeneficiaryBranchName();
        String beneficiaryBranchID = FormatUtils.trimLeadingZerosAndSpaces(response.getBeneficiaryBranchID());
        addItem(context.getString(R.string.beneficiaryBranch), beneficiaryBranchID + " " + beneficiaryBranchName);
        addItem(context.getString(R.string.accountNumber), FormatUtils.trimLeadingZerosAndSpaces(response.getBeneficiaryAccountID()));
        // The proxy row is added only when the proxy type is not "AccountNumber", because the
        // account number already has its own row above.
        if (!Objects.equals(response.getProxyType(), "AccountNumber")) {
            addItem(context.getString(R.string.osh_expand_accountID), FormatUtils.trimLeadingZerosAndSpaces(response.getProxyValue()));
        }
        addItem(context.getString(R.string.transferComments), response.getTransferComments());
        addItem(context.getString(R.string.transferMethod), response.getTransferType());
        addItem(context.getString(R.string.transferStatus), response.getStatusDescription());
        addItem(context.getString(R.string.oshExpandRequestPaymentNumber), response.getPaymentID());
        host.onMessage("");
    }

    /**
     * Add the salaries event's beneficiaries and note to the details under the expandable item.
     */
    private void addSalaryDetails() {
        // Parsed from a string; null when it does not parse, which keeps the single-name text.
        Integer numberOfBeneficiaries = FormatUtils.parseIntOrNull(salaryEvent.getTotalBenefNumber());
        String text = "";
        if (salaryDetails != null) {
            List<SalariesEventsDetailsData.SalariesEventDetailsBean.SalaryPaymentBlockBean.SalaryPaymentEntryBean> benefList =
                    salaryDetails.getSalariesEventDetails().getSalaryPaymentBlock().getSalaryPaymentEntry();
            // With details present, the first payment entry's first and last names are
            // concatenated as given into the beneficiary text.
            String beneficiaryName = benefList.get(0).getBeneficiaryFirstName() + benefList.get(0).getBeneficiaryLastName();
            text = context.getString(R.string.beneficiary_value, beneficiaryName);
        }
        // More than one beneficiary replaces that text with the count and enables the list banner.
        // Example: "3" parses to 3, so the row shows the count text and actionType becomes
        // BENEFICIARIES_LIST.
        if (numberOfBeneficiaries != null && numberOfBeneficiaries > 1) {
            hasDetailAction = true;
            actionTitleRes = R.string.beneficiariesList;
            actionType = ActionType.BENEFICIARIES_LIST;
            text = context.getString(R.string.beneficiaries_number_value, numberOfBeneficiaries.toString());
        }
        addItem(context.getString(R.string.beneficiaries_number), text);
        addItem(context.getString(R.string.note), salaryEvent.getPaymentDescription());
        // Both the success and failure listeners end here, so the host is always notified once the
        // event was found.
        host.onMessage("");
    }

    /**
     * Copy all (and only) the check relevant fields from the check entry.
     *
     * @param entry The check's details' source.
     */
    private void loadCheckFields(CheckDetailsForOshExtensionsData.ChecksDetailsBean.ChecksDetailsBlockBean.CheckEntryBean entry) {
        // Also overwrites amountText and itemTitle with cheque values, so getAmount and getTitle
        // reflect the cheque from then on.
        returnReasons = entry.reasons();
        returnReasonText = entry.getReasonForReturnedCheck();
        checkAccountNumber = entry.getCheckAccountNumber();
        checkNumber = entry.getCheckNumber();
        depositDate = entry.getDepositDate();
        depositDate = formatDepositDate(depositDate);
        // Bank and branch numbers are trimmed here, before they are used as lookup keys and shown
        // in rows.
        checkBranchNumber = FormatUtils.trimLeadingZerosAndSpaces(entry.getCheckBranchNumber());
        checkBankNumber = FormatUtils.trimLeadingZerosAndSpaces(entry.getCheckBankNumber());
        draftCheckAccount = entry.getDraftCheckAccount();
        restricted = entry.getRestricted();
        negotiabilityDescription = entry.getNegotiabilityDescription();
        checkTypeText = entry.getCheckType();
        checkTypeText = checkTypeDescription(checkTypeText);
        amountText = entry.getCheckAmount();
        itemTitle = resolveCheckTitle();
    }

    /**
     * Add the responded term deposit details to the details under the expandable item.
     *
     * @param lines The transfer's details.
     */

    private void addTermDepositDetails(TermDepositDetailsResponse.TermDepositDetails lines) {

        String depositProductName, termDepositNumber, termDepositControlNum, balance, depositBalance;

        depositProductName = lines.getProductLongName();
        addItem(context.getString(R.string.depositeName), depositProductName);
        termDepositNumber = lines.getDepositAccountNumber();
        addItem(context.getString(R.string.depositAccountNumber), termDepositNumber);
        // The account balance and the placement balance go through different formatters.
        balance = FormatUtils.formatAmount(lines.getDepositAccountBalance());
        addItem(context.getString(R.string.depositAccountBalance), balance);
        termDepositControlNum = String.valueOf(lines.getPlacementNumber());
        addItem(context.getString(R.string.depositNumber), termDepositControlNum);
        depositBalance = FormatUtils.formatUpToTwoDecimals(lines.getPlacementBalance());
        addItem(context.getString(R.string.depositBalance), depositBalance);

        host.onMessage("");
    }

    /**
     * Add the responded transaction details to the details under the transaction.
     *
     * @param lines The transaction's details.
     */
    private void addTransactionDetails(TransactionDetailsData.TransactionDetails lines) {
        String beneficiaryAccountNumber = lines.getBeneficiaryAccountNumber();
        String beneficiaryAccountName = lines.getBeneficiaryAccountName();
        String beneficior = context.getString(R.string.beneficiar);
        String billed = context.getString(R.string.charged);
        String billedAccountName = context.getString(R.string.accountNamePlus);
        // The sign of the displayed amount picks the labels: positive uses the charged-side
        // titles, zero or negative uses the beneficiary titles and the plain account name title.
        double amount = FormatUtils.parseLocalizedDouble(amountText);
        if (amount > 0) {
            addItem(context.getString(R.string.bankNumber) + " " + billed, FormatUtils.trimLeadingZerosAndSpaces(lines.getBeneficiaryBankNumber()));
            addItem(context.getString(R.string.branchNumberPlus), FormatUtils.trimLeadingZerosAndSpaces(lines.getBeneficiaryBranchNumber()));
            addItem(context.getString(R.string.accountNumberPlus), FormatUtils.trimLeadingZerosAndSpaces(lines.getBeneficiaryAccountNumber()));
        } else {
            billedAccountName = context.getString(R.string.accountName);
            addItem(context.getString(R.string.bankNumber) + " " + beneficior, FormatUtils.trimLeadingZerosAndSpaces(lines.getBeneficiaryBankNumber()));
            addItem(context.getString(R.string.branchNumber), FormatUtils.trimLeadingZerosAndSpaces(lines.getBeneficiaryBranchNumber()));
            addItem(context.getString(R.string.accountNumberExpand) + " " + beneficior, FormatUtils.trimLeadingZerosAndSpaces(lines.getBeneficiaryAccountNumber()));
        }
        // The account name row is skipped when the beneficiary account equals the selected
        // account.
        if (!accountNumber.equals(beneficiaryAccountNumber)) {
            addItem(billedAccountName, beneficiaryAccountName);
        }
        double initialConvertionPrice = lines.getBeginningExchangeRate();
        // A zero rate is treated as absent and not shown; the final rate below follows the same
        // rule.
        if (initialConvertionPrice != 0.0) {
            addItem(context.getString(R.string.initialConversionRate), Double.toString(initialConvertionPrice));
        }
        double finalyConvertionPrice = lines.getFinalExchangeRate();
        if (finalyConvertionPrice != 0.0) {
            addItem(context.getString(R.string.finalConversionRate), Double.toString(finalyConvertionPrice));
        }
        String operationBranch = lines.getOperationBranchName();
        String operationBranchNumber = FormatUtils.trimLeadingZerosAndSpaces(lines.getOperationBranchCode());
        // Branch code and branch name are joined with one space into a single row.
        addItem(context.getString(R.string.oshExpandOperationBranch), operationBranchNumber + " " + operationBranch);
        addItem(context.getString(R.string.oshExpandRequestPaymentNumber), lines.getPaymentID());
        String comments = lines.getComments();
        addItem(context.getString(R.string.notes), comments);
        host.onMessage("");
    }

    /**
     * Translates the channel's enum to string.
     *
     * @param channelId channel's enum
     */
    protected String translateChannel(String channelId) {
        // Known two-digit codes return fixed display labels; any other code is returned unchanged.
        switch (channelId) {
            case "10":
                return "משוב";
            case "00":
                return "יזום מחשב";
            case "01":
                return "אינטרנט";
            case "02":
                return "טלבנק";
            case "03":
                return "סניף";
            case "06":
                return "IVR";
            default:
                return channelId;
        }
    }

    @Override
    public ContextualItemInterface getContextualItem() {
        return contextualExpand;
    }

    @Override
    public String getSubtitle() {
        // Null until showError runs; the error text is shown as the item's subtitle.
        return errorMessage;
    }

    @Override
    public void setListener(ExpandableItemCallback listener) {
        // Must be called before loadData, since nearly every request path ends in host.onMessage.
        this.host = listener;
    }

    @Override
    public Fragment createFragment() {
        // Only a fully loaded single cheque gets a fragment; the extras Bundle from
        // initFromTransaction gains the status, availability flag, check type and amount.
        if (detailsReady) {
            extras.putString("statusCode", checkStatusCode);
            extras.putString("solterixAvailable", singleCheck.getSolterixAvailable());
            extras.putSerializable("checkStatus", ChecksLobby.CheckType.ChecksDeposit);
            extras.putString("checkAmount", getAmount());
            return CheckDetailsFragment.newInstance(extras, returnReasons, returnReasonText);
        } else {
            return null;
        }
    }

    @Override
    public SimilarTransactionsInterface getSimilarTransactions() {
        // ILS items and all others use different similar-transactions objects; only the foreign
        // one receives the currency and linked account.
        if (getCurrencyCode().equals("ILS")) {
            return new LastTransactionsSimilarTransactions(operationDescription);
        } else {
            return new ForeignTransactionsSimilarTransactions(operationDescription, getCurrency(), accountInfo);
        }
    }

    @Override
    public void loadData(ExpandableItemActivity context) {
        // Replaces the constructor's context with the activity's base context, which all later
        // string lookups use.
        this.context = context.getBaseContext();
        // The entry's service name decides which single request is sent; names are matched exactly
        // as written, and an unknown name just notifies the host.
        String name = transactionInfo.interfaceGetOperationDetailsServiceName();
        // Base rows come first; most handlers append after them, while the cheque paths replace
        // them.
        addBaseInfo(this.context);
        switch (name) {
            case "TransactionDetails":
                requestTransactionDetails();
                break;
            case "OutgoingTransferDetails":
                requestOutgoingTransfer();
                break;
            case "DebitIncomingTransferDetails":
                requestDebitIncoming();
                break;
            case "HistoricalActionsInPortfolio":
                requestHistoricalActions();
                break;
            case "ChecksDetails":
                requestChecksDetails();
                break;
            case "TetmDepositDetails":
                requestTermDeposit();
                break;
            case "CreditIncomingTransferDetails":
                requestCreditIncoming();
                break;
            case "SwiftTransferDetails":
                requestSwiftDetails();
                break;
            case "SalariesEventsQuery":
                requestSalariesEventsQuery();
                break;
            default:
                host.onMessage("");
        }

    }

    @Override
    public View.OnClickListener getLongClickListener() {
        // Banner clicks are dispatched on actionType; the item hands this listener out as its long
        // click listener.
        return new ActionClickListener();
    }

    @Override
    public String getAmount() {
        // A missing value is replaced by "--" and stored, so later calls and the parcel see the
        // placeholder.
        if (amountText == null) {
            amountText = "--";
        }
        return amountText;
    }

    public String getCurrency() {
        return currencyCode;
    }

    @Override
    public String getCurrencyCode() {
        return currencyCode;
    }

    @Override
    public String getDate() {
        if (itemDate == null) {
            itemDate = "--";
        }
        return itemDate;
    }

    @Override
    public View.OnClickListener getClickListener() {
        return null;
    }

    @Override
    public String getDisclaimer() {
        return null;
    }

    @Override
    public ArrayList<ItemInformation> getInformation() {
        return itemInfos;
    }

    @Override
    public String getTitle() {
        // Same stored "--" placeholder rule as getAmount and getDate.
        if (itemTitle == null) {
            itemTitle = "--";
        }
        return itemTitle;
    }

    @Override
    public String getDescription() {

        return "";
    }

    @Override
    public int getStatusIconRes() {
        // The banner title resource set by the last qualifying response, or 0 when none qualified.
        return actionTitleRes;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public boolean isSelectable() {
        return false;
    }

    @Override
    public void bindContextualOptions(MenuAction action, final ContextualItemInterface expand) {

    }

    @Override
    public String getCurrentValueText() {
        return null;
    }

    @Override
    public String getFooter() {
        return null;
    }

    @Override
    public boolean isExpandable() {
        // True once a SWIFT message, several cheques, a returned single cheque or several
        // beneficiaries was found.
        return hasDetailAction;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in a fixed order that the Parcel constructor reads back one for one;
        // a new field must be added at the same place in both.
        dest.writeValue(this.transactionInfo);
        // Nullable lists and numberOfChecks are preceded by a presence byte, 1 when present and 0
        // when null.
        if (itemInfos == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(this.itemInfos);
        }
        dest.writeString(this.anotherTransferText);
        dest.writeString(this.accountNumber);
        dest.writeString(this.operationNumber);
        dest.writeByte((byte) (this.hasDetailAction ? 0x01 : 0x00));
        dest.writeByte((byte) (this.isDeposit ? 0x01 : 0x00));
        dest.writeByte((byte) (this.hasAccountInfo ? 0x01 : 0x00));
        dest.writeBundle(this.extras);
        dest.writeString(this.swiftHtml);
        if (checkEntries == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(this.checkEntries);
        }
        dest.writeInt(this.actionTitleRes);
        dest.writeValue(this.actionType);
        dest.writeString(this.checkAccountNumber);
        dest.writeString(this.checkNumber);
        dest.writeString(this.depositDate);
        dest.writeString(this.checkBranchNumber);
        dest.writeString(this.checkBankNumber);
        dest.writeString(this.draftCheckAccount);
        dest.writeString(this.restricted);
        dest.writeString(this.negotiabilityDescription);
        dest.writeString(this.checkTypeText);
        // pendingCallbacks and detailsReady are saved, so a restored item keeps its cheque loading
        // state.
        dest.writeInt(this.pendingCallbacks);
        dest.writeString(this.bankName);
        dest.writeString(this.branchName);
        dest.writeByte((byte) (this.detailsReady ? 0x01 : 0x00));
        if (numberOfChecks == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(this.numberOfChecks);
        }
        dest.writeString(this.operationCode);
        dest.writeString(this.checkStatusCode);
        dest.writeString(this.errorMessage);
        dest.writeValue(this.contextualExpand);
        if (contextualTypes == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(this.contextualTypes);
        }
        dest.writeString(this.itemDate);
        dest.writeString(this.itemTitle);
        dest.writeString(this.amountText);
        dest.writeString(this.currencyCode);
        dest.writeString(this.valueDate);
        dest.writeString(this.commissionType);
        dest.writeString(this.urn);
        dest.writeString(this.channelCode);
        dest.writeString(this.depositNumber);
        dest.writeString(this.operationDescription);
        dest.writeParcelable(this.accountInfo, flags);
    }

    /**
     * Reads in exactly the order of writeToParcel. context, host, the salary fields, the single
     * cheque and its return reasons are not in the parcel, so they are null in the restored item.
     */
    protected LastTransactionsExpand(Parcel in) {
        this.transactionInfo = (OperationEntryDisplay) in.readValue(OperationEntryDisplay.class.getClassLoader());
        // A presence byte of 1 means a list follows; otherwise the field is set to null.
        if (in.readByte() == 0x01) {
            itemInfos = new ArrayList<ItemInformation>();
            in.readList(this.itemInfos, ItemInformation.class.getClassLoader());
        } else {
            itemInfos = null;
        }
        this.anotherTransferText = in.readString();
        this.accountNumber = in.readString();
        this.operationNumber = in.readString();
        this.hasDetailAction = in.readByte() != 0x00;
        this.isDeposit = in.readByte() != 0x00;
        this.hasAccountInfo = in.readByte() != 0x00;
        this.extras = in.readBundle();
        this.swiftHtml = in.readString();
        if (in.readByte() == 0x01) {
            checkEntries = new ArrayList<CheckDetailsForOshExtensionsData.ChecksDetailsBean.ChecksDetailsBlockBean.CheckEntryBean>();
            in.readList(this.checkEntries, CheckDetailsForOshExtensionsData.ChecksDetailsBean.ChecksDetailsBlockBean.CheckEntryBean.class.getClassLoader());
        } else {
            checkEntries = null;
        }
        this.actionTitleRes = in.readInt();
        this.actionType = (ActionType) in.readValue(ActionType.class.getClassLoader());
        this.checkAccountNumber = in.readString();
        this.checkNumber = in.readString();
        this.depositDate = in.readString();
        this.checkBranchNumber = in.readString();
        this.checkBankNumber = in.readString();
        this.draftCheckAccount = in.readString();
        this.restricted = in.readString();
        this.negotiabilityDescription = in.readString();
        this.checkTypeText = in.readString();
        this.pendingCallbacks = in.readInt();
        this.bankName = in.readString();
        this.branchName = in.readString();
        this.detailsReady = in.readByte() != 0x00;
        // Presence byte 0 means null, mirroring the write side.
        if (in.readByte() == 0x00) {
            numberOfChecks = null;
        } else {
            numberOfChecks = in.readInt();
        }
        this.operationCode = in.readString();
        this.checkStatusCode = in.readString();
        this.errorMessage = in.readString();
        this.contextualExpand = (LastTransactionsContextualExpand) in.readValue(LastTransactionsContextualExpand.class.getClassLoader());
        if (in.readByte() == 0x01) {
            contextualTypes = new ArrayList<MenuAction>();
            in.readList(this.contextualTypes, MenuAction.class.getClassLoader());
        } else {
            contextualTypes = null;
        }
        this.itemDate = in.readString();
        this.itemTitle = in.readString();
        this.amountText = in.readString();
        this.currencyCode = in.readString();
        this.valueDate = in.readString();
        this.commissionType = in.readString();
        this.urn = in.readString();
        this.channelCode = in.readString();
        this.depositNumber = in.readString();
        this.operationDescription = in.readString();
        this.accountInfo = in.readParcelable(CALinkedAccountsDetailsData.NewAccountInfoClass.class.getClassLoader());
    }

    /**
     * Creator required by Parcelable, used to rebuild the item when it is read back from an Intent
     * extra.
     */
    public static final Parcelable.Creator<LastTransactionsExpand> CREATOR = new Parcelable.Creator<LastTransactionsExpand>() {
        @Override
        public LastTransactionsExpand createFromParcel(Parcel source) {
            return new LastTransactionsExpand(source);
        }

        @Override
        public LastTransactionsExpand[] newArray(int size) {
            return new LastTransactionsExpand[size];
        }
    };

    /**
     * Click handler for the refused-cheque link row that addDebitDetails inserts.
     */
    class RefusedLinkClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Tracing enter and exit wrap the navigation, and finally makes the exit run even if
            // navigation throws.
            ClickTracer.onClickEnter(view);
            try {
                host.onNavigate(MenuAction.RefusedCheckLink, new Bundle());
            } finally {
                ClickTracer.onClickExit();
            }
        }

    }

    /**
     * Handles clicks on the item's action banner.
     */
    private class ActionClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            ClickTracer.onClickEnter(v);
            try {
                // hasDetailAction and actionType are set together in every place that sets them;
                // actionType stays null until a qualifying response arrives.
                switch (actionType) {
                    case SWIFT:
                        // Opens the formatted-query screen with the stored SWIFT HTML and a fixed
                        // title.
                        Intent i = new Intent(v.getContext(), FormmatedQueryActivity.class);
                        i.putExtra("html", swiftHtml);
                        i.putExtra("title", context.getString(R.string.osh_expand_swift_massage_text));
                        host.startActivity(i);
                        break;
                    case CHECKLIST:
                        Intent openActivity = new Intent(v.getContext(), ChecksListActivity.class);
                        // Passes the full cheque list plus the item's count, title, date, amount
                        // and currency.
                        openActivity.putParcelableArrayListExtra("detailsData", checkEntries);
                        openActivity.putExtra("numberOfChecks", numberOfChecks);
                        openActivity.putExtra("title", getTitle());
                        openActivity.putExtra("date", getDate());
                        openActivity.putExtra("amount", getAmount());
                        openActivity.putExtra("currency", currencyCode);
                        host.startActivity(openActivity);
                        break;
                    case SOLTERIX_CHECK:
                        // The single cheque is handed over through the shared cache, not the
                        // Bundle, before navigating.
                        DiscountApplication.cacheManager.setChecksData(singleCheck);
                        host.onNavigate(MenuAction.SolterixReturnedCheck, new Bundle());
                        break;
                    case BENEFICIARIES_LIST:
                        // Details are null when the details request failed; then only an empty
                        // error is reported.
                        if (salaryDetails != null) {
                            // This action is set only when the count parsed above one, so the
                            // value is not null here.
                            Integer numberOfBeneficiaries = FormatUtils.parseIntOrNull(salaryEvent.getTotalBenefNumber());
                            String title = context.getString(R.string.beneficiaries_number_value, numberOfBeneficiaries.toString());
                            Intent salaryListIntent = new Intent(v.getContext(), BeneficiariesListActivity.class);
                            // The item itself goes into the Intent, which relies on it being
                            // Parcelable.
                            salaryListIntent.putExtra("expandableItem", LastTransactionsExpand.this);
                            salaryListIntent.putExtra("detailsData", salaryDetails);
                            salaryListIntent.putExtra("beneficiariesViewType", SalaryItemView.SalaryItemType.Salary.toString());
                            salaryListIntent.putExtra("title", title);
                            host.startActivity(salaryListIntent);
                        } else {
                            showError("");
                        }
                        break;
                }
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class TransactionDetailsListener implements TransactionDetailsRequest.TransactionDetailsRequestListener {
        @Override
        public void onTransactionDetailsRequestFailed(BaseResponseData.DiscountResponseError m) {
            host.onMessage("");
        }

        @Override
        public void onTransactionDetailsRequestReceived(TransactionDetailsData m) {
            // The contextual options receive the raw response before it is turned into rows.
            if (contextualExpand != null) {
                contextualExpand.setTransactionDetails(m);
            }
            handleTransactionDetails(m);
        }
    }

    private class SalariesQueryListener implements SalariesEventsQueryRequest.SalariesEventsQueryListener {
        @Override
        public void onSalariesEventsQueryFailed(BaseResponseData.DiscountResponseError m) {
            host.onMessage("");
        }

        @Override
        public void onSalariesEventsQueryReceived(SalariesEventsQueryData m) {
            boolean found = false;
            // The whole events response is cached before the search for this transaction's event.
            DiscountApplication.cacheManager.setSalariesEvents(m);
            if (m != null && m.getSalariesEvents() != null && m.getSalariesEvents().getSalariesEventsBlock() != null
                    && m.getSalariesEvents().getSalariesEventsBlock().getSalariesEventEntry() != null) {
                for (SalariesEventsQueryData.SalariesEventEntryClass event :
                        m.getSalariesEvents().getSalariesEventsBlock().getSalariesEventEntry()) {
                    // The first event whose URN equals this transaction's URN is used; it becomes
                    // salaryEvent before requestSalariesDetails reads it.
                    if (event.getURN().equals(urn)) {
                        salaryEvent = event;
                        requestSalariesDetails();
                        found = true;
                        break;
                    }
                }
            }
            // No matching event, or an empty response, ends loading with an empty message.
            if (!found) {
                host.onMessage("");
            }
        }
    }

    private class SalariesDetailsListener implements SalariesEventDetailsRequest.SalariesEventDetailsRequestListener {
        @Override
        public void onSalariesEventDetailsRequestFailed(BaseResponseData.DiscountResponseError m) {
            // Failure still builds rows from the event alone: the beneficiary count and the
            // payment note.
            salaryDetails = null;
            addSalaryDetails();
        }

        @Override
        public void onSalariesEventDetailsRequestReceived(SalariesEventsDetailsData m) {
            salaryDetails = m;
            addSalaryDetails();
        }
    }

    private class DebitIncomingListener implements DebitIncomingTransferDetailsRequest.DebitIncomingTransferDetailsRequestListener {
        @Override
        public void onDebitIncomingTransferDetailsRequestFailed(BaseResponseData.DiscountResponseError m) {
            host.onMessage("");
        }

        @Override
        public void onDebitIncomingTransferDetailsRequestReceived(DebitIncomingTransferData m) {
            handleDebitIncoming(m);
        }
    }

    private class ChecksDetailsListener implements CheckDetailsForOshExtansionsRequest.ChecksDetailsListener {
        @Override
        public void onChecksDetailsFailed(BaseResponseData.DiscountResponseError m) {
            // An error message is shown for any non-null code except RET010040 and RET010039; for
            // those two or a null code the host is not notified.
            String code = m.getGeneratedCode();
            if (code != null && (code.equals("RET010036")
                    || !code.equals("RET010040") && !code.equals("RET010039"))) {
                showError(context.getResources().getString(R.string.osh_extansions_cant_show_check_details));
            }
        }

        @Override
        public void onChecksDetailsReceived(CheckDetailsForOshExtensionsData m) {
            // A null response shows the cannot-show message.
            if (m != null) {
                handleChecksDetails(m);
            } else {
                showError(context.getResources().getString(R.string.osh_extansions_cant_show_check_details));
            }
        }
    }

    private class BranchesListListener implements BranchesListRequest.BranchesListRequestListener {
        @Override
        public void onBranchesListRequestFailed(BaseResponseData.DiscountResponseError m) {
            // A failed lookup still counts toward the three, so it does not block the cheque rows;
            // branchName stays null and addCheckDetails omits the branch row.
            pendingCallbacks++;
            checkAllLoaded();
        }

        @Override
        public void onBranchesListRequestListenerRequestReceived(BankBranchesData m) {
            applyBranches(m);
        }
    }

    private class BanksListListener implements BanksListRequest.BanksListRequestListener {
        @Override
        public void onBankesListRequestFailed(BaseResponseData.DiscountResponseError m) {
            // Same rule for banks: the lookup counts as done and the bank row is omitted.
            pendingCallbacks++;
            checkAllLoaded();
        }

        @Override
        public void onBankesListRequestListenerRequestReceived(BankListData m) {
            applyBanksList(m);
        }
    }

    private class CheckImageListener implements CheckImageRequest.CheckImageRequestListener {

        @Override
        public void onCheckImageFailed(BaseResponseData.DiscountResponseError m) {
            // A failed image still counts as one of the three lookups.
            pendingCallbacks++;
            checkAllLoaded();
        }

        @Override
        public void onCheckImageReceived(CheckImageData data) {
            // Network images are cached under the single cheque's picture key, so a later load
            // takes the cache path.
            if (singleCheck != null) {
                DiscountApplication.cacheManager.cacheCheckImage(data, singleCheck.getPictureKey());
            }
            applyCheckImage(data);
        }
    }

    private class TermDepositListener implements TermDepositDetailsRequest.TermDepositDetailsRequestListener {
        @Override
        public void onTermDepositDetailsRequestFailed(BaseResponseData.DiscountResponseError m) {
            host.onMessage("");
        }

        @Override
        public void onTermDepositDetailsRequestReceived(TermDepositDetailsResponse m) {
            handleTermDeposit(m);
        }
    }

    private class CreditIncomingListener implements CreditIncomingTransferDetailsRequest.CreditIncomingTransferDetailsRequestListener {
        @Override
        public void onCreditIncomingTransferDetailsRequestFailed(BaseResponseData.DiscountResponseError m) {
            host.onMessage("");
        }

        @Override
        public void onCreditIncomingTransferDetailsRequestReceived(CreditIncomingTransferData m) {
            handleCreditIncoming(m);
        }
    }

    private class HistoricalActionsListener implements HistoricalActionsInPortfolioRequest.HistoricalActionsInPortfolioListener {
        @Override
        public void onHistoricalActionsInPortfolioFailed(BaseResponseData.DiscountResponseError m) {
            // Failure shows an empty error message.
            showError("");
        }

        @Override
        public void onHistoricalActionsInPortfolioReceived(HistoricalActionsResponse m) {
            handleHistoricalActions(m);
        }
    }

    private class SwiftTransferListener implements SwiftTransferDetailsRequest.SwiftTransferDetailsRequestListener {
        @Override
        public void onSwiftTransferDetailsRequestFailed(BaseResponseData.DiscountResponseError m) {
            // The server message text is shown, except for return code RET010632, which gets a
            // local message.
            String errorMessage = m.getMsgText();
            if (m.getReturnedCode().equals("RET010632")) {
                errorMessage = context.getString(R.string.osh_expand_error_obtaining_information);
            }
            showError(errorMessage);
        }

        @Override
        public void onSwiftTransferDetailsRequestReceived(SwiftTransferDetailsData m) {
            handleSwiftTransfer(m);
        }
    }

    private class OutgoingTransferListener implements OutgoingTransferDetailsRequest.OutgoingTransferDetailsRequestListener {
        @Override
        public void onOutgoingTransferDetailsRequestFailed(BaseResponseData.DiscountResponseError m) {
            host.onMessage("");
        }

        @Override
        public void onOutgoingTransferDetailsRequestReceived(OutgoingTransferDetailsData m) {
            // The contextual options get the transfer response when present, before rows are
            // added.
            if (contextualExpand != null) {
                contextualExpand.setTransferDetails(m);
            }
            handleOutgoingTransfer(m);
        }
    }
}
