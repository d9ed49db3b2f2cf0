/*
 * Runs a transfer confirmation screen. It reads state from the shared TransferViewModel and
 * SolbelioViewModel and pushes formatted strings into view interfaces that are attached after
 * construction. Each attach method stores its view and renders that view's part immediately, so
 * the view model must already hold its data at that point. Navigator calls need setNavigator
 * first. submitTransfer sends a request built from the view model and observes the result with the
 * lifecycle owner. TransferResponseCallback then goes to success, shows the close popup or shows
 * an error dialog, and stops observing.
 */
package app.pelvato;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.SolbelioData.SolbelioData;
import com.evnovia.discount_business.data.checkBookOrder.BankBranchesData;
import com.evnovia.discount_business.data.transfers.BankListData;
import com.evnovia.discount_business.data.transfers.ShekelTransferResponse;
import com.evnovia.discount_business.data.transfers.TransferRequest;
import com.evnovia.discount_business.network.requests.checkBookOrder.BranchesListRequest;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import com.evnovia.discount_business.ui.wizards.BottomContinueButtonView;
import com.evnovia.discount_business.ui.wizards.single_transfer.TransferSummaryHeaderAdapter;
import com.evnovia.discount_business.utils.DateHelper;

import app.format.FormatUtils;
import app.livedata.ResponseHolder;
import app.livedata.ResponseObserver;
import app.bravania.TransferViewModel;
import wizard.SolbelioViewModel;
import tracing.ClickTracer;

import java.util.ArrayList;

public class PelvaToPresenter {
    /**
     * Owner used both to observe the execution result and to remove those observers once a result
     * is handled.
     */
    private LifecycleOwner lifecycleOwner;

    /**
     * The view references and the navigator start as null. They are filled by the attach methods
     * and setNavigator, and the render methods use them without null checks.
     */
    private TransferSummaryView summaryView;
    private ConditionTextView conditionView;
    private TransferDetailsView detailsView;
    private TransferNavigator navigator;

    private TransferViewModel viewModel;
    private final SolbelioViewModel solbelioState;
    private Context context;
    /**
     * Copied from the fragment arguments. Only when true does showContinueButton create a button.
     */
    private boolean workflow;


    public PelvaToPresenter(Context context, SolbelioViewModel solbelioViewModel, LifecycleOwner lifecycleOwner,
                                 TransferViewModel transferViewModel,boolean workflow) {
        this.solbelioState = solbelioViewModel;
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        viewModel = transferViewModel;
        summaryView = null;
        conditionView = null;
        detailsView = null;
        navigator = null;
        this.workflow = workflow;
    }

    /**
     * Receives the summary fields that refreshView renders. Visibility arguments are View
     * constants such as VISIBLE or GONE.
     */
    public interface TransferSummaryView {
        void setBeneficiaryIdVisibility(int visibility);

        void showErrorMessage(String error);

        void setAccountNumber(String accountNumber);

        void setSenderName(String name);

        void setReferenceVisibility(int visibility);

        void setBankName(String bankName);

        void setReference(String referenceNumber);

        void setRecipientName(String recipientName);

        void setIbanText(String ibanText);

        void setAmount(String amount);

        void setBeneficiaryId(String beneficiaryID);

        void setComment(String s);


        void showSummary(String senderName, String actionId, String approvalStatus, String endDate, String lastChangeDate, String executionDate, String estimatedExecutionDate, String currentActorTitle);
    }

    /**
     * Receives the solbelio text from showSolbelioText and the primary and footer lines from
     * showDetailLines.
     */
    public interface TransferDetailsView {
        void setSolbelioText(String solbelioText);

        void setFooterLine(String footerLine);

        void setFooterVisibility(int visibility);

        void setPrimaryLine(String transferType);

        void setSecondaryLineVisibility(int visibility);

        void setPrimaryLineVisibility(int visibility);
    }

    public interface ConditionTextView {
        void setConditionText(SpannableStringBuilder spannable);
    }

    /**
     * Actions the presenter triggers on the hosting screen. submitTransfer shows loading, and both
     * response outcomes hide it.
     */
    public interface TransferNavigator {
        void showLoading();

        void hideLoading();

        void clearValidation();

        void showErrorDialog(String errorText, GenericPopupFragment.PopupCallback errorCallback);

        void showClosePopup();

        void setContinueButton(BottomContinueButtonView buttonView);

        void showBeneficiaryDialog(TransferSummaryHeaderAdapter summaryAdapter);

        void navigateToSuccess();
    }

    /**
     * Goes straight to the success screen without submitting anything. The tracer exit sits in
     * finally so that each enter is paired with an exit even if navigation throws.
     */
    private class ContinueClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                PelvaToPresenter.this.navigator.navigateToSuccess();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Buttons of the error dialog shown by onFail. Cancel and the right button hide loading again,
     * and the left button changes nothing.
     */
    private class DialogActionListener implements GenericPopupFragment.PopupCallback {

        @Override
        public void onPopupCancelled() {
            navigator.hideLoading();
        }

        @Override
        public void onRightClick() {
            navigator.hideLoading();
        }

        @Override
        public void onLeftClick() {

        }
    }

    /**
     * Handles the result of executeShekelTransfer. Both outcomes remove this owner's observers
     * from the execution result, so each submission is handled once.
     */
    private class TransferResponseCallback implements ResponseObserver.ResultListener<ShekelTransferResponse> {
        /**
         * Turns a server error into display text. For business errors, the first ten listed codes
         * keep the server message, the other listed codes map to specific string resources, one
         * code returns the marker show_close_system_popup, and unlisted codes get
         * gold_transfer_general_error. For system errors, only three codes are remapped. Any other
         * severity keeps getMsgText. Example: BUSINESS_ERROR with RET000012 yields
         * general_error_single_transfer, while SYSTEM_ERROR with RET000012 yields
         * general_error_gold_transfer.
         */
        public String mapErrorMessage(BaseResponseData.DiscountResponseError discountResponseError) {
            String message = discountResponseError.getMsgText();

            // Putting the literal first means a null severity does not throw here; it falls to the
            // else branch, whose null check skips remapping and keeps the server text.
            if ("BUSINESS_ERROR".equals(discountResponseError.getSeverityCode())) {

                // A switch on a String throws NullPointerException if getReturnedCode returns
                // null.
                switch (discountResponseError.getReturnedCode()) {
                    case "RET011684":
                    case "RET011703":
                    case "RET011696":
                    case "RET011704":
                    case "RET011702":
                    case "RET011697":
                    case "RET011700":
                    case "RET011698":
                    case "RET011699":
                    case "RET011701":
                        message = discountResponseError.getMsgText();
                        break;
                    case "RET000026":
                    case "RET000012":
                        message = context.getResources().getString(R.string.general_error_single_transfer);
                        break;
                    case "RET010781":
                        // This is a marker, not display text. onFail compares against this exact
                        // string and shows the close popup instead of an error dialog.
                        message = "show_close_system_popup";
                        break;
                    case "RET010636":
                        message = context.getResources().getString(R.string.gold_transfer_error_details);
                        break;
                    case "RET010634":
                        message = context.getResources().getString(R.string.gold_transfer_RET010634_error_text);
                        break;
                    case "RET010063":
                    case "RET010064":
                    case "RET010641":
                        message = context.getResources().getString(R.string.general_error_gold_transfer);
                        break;
                    case "RET010639":
                        message = context.getResources().getString(R.string.gold_transfer_RET010639_error_text);
                        break;
                    case "t1000031":
                        message = context.getResources().getString(R.string.gold_transfer_no_permission_error);
                        break;
                    default:
                        message = context.getResources().getString(R.string.gold_transfer_general_error);
                        break;
                }
            }//check if it system error
            else if (discountResponseError.getSeverityCode() != null && discountResponseError.getSeverityCode().equals("SYSTEM_ERROR")) {
                switch (discountResponseError.getReturnedCode()) {
                    case "RET011744":
                        message = context.getResources().getString(R.string.gold_transfer_sign_error);
                        break;
                    case "RET000012":
                    case "RET000026":
                        message = context.getResources().getString(R.string.general_error_gold_transfer);
                        break;
                }
            }
            return message;
        }

        @Override
        public void onSuccess(ShekelTransferResponse discountDataObjectVisitable) {
            navigator.hideLoading();
            if (discountDataObjectVisitable.getShekelTransferRTGS().getIsRTGSOpen().equals("True")) {
                navigator.navigateToSuccess();
            } else {
                navigator.showClosePopup();
            }
            // The response is saved in the shared view model after the navigation call, whichever
            // branch ran.
            viewModel.setExecutionDetails(discountDataObjectVisitable);

            viewModel.getExecutionResult().removeObservers(PelvaToPresenter.this.lifecycleOwner);
        }

        @Override
        public void onFail(BaseResponseData.DiscountResponseError discountResponseError, ShekelTransferResponse transferResult) {
            navigator.hideLoading();
            String message = mapErrorMessage(discountResponseError);
            // The marker returned by mapErrorMessage selects the close popup. Every other message
            // goes into an error dialog whose cancel and right buttons hide loading.
            if (message.equals("show_close_system_popup")) {
                navigator.showClosePopup();
            } else {
                navigator.showErrorDialog(message, new DialogActionListener());
            }

            viewModel.getExecutionResult().removeObservers(PelvaToPresenter.this.lifecycleOwner);
        }
    }

    /**
     * Must be called before showContinueButton, showBeneficiaryDialog or submitTransfer, and
     * before a transfer response arrives, since all of them call the navigator.
     */
    public void setNavigator(TransferNavigator navigator) {
        this.navigator = navigator;
    }

    /**
     * Renders every summary field at once. The source account must be non-null and at least 10
     * characters long, and unconfirmed transfers also need simulation details and a beneficiary.
     */
    public void attachSummaryView(TransferSummaryView summaryView) {
        this.summaryView = summaryView;
        refreshView();
    }

    /**
     * Each step writes one part of the summary. requestBranchInfo starts a branch lookup whose
     * label arrives later through BranchListListener's callbacks.
     */
    private void refreshView() {
        showTransferSummary();
        showTransferAmount();
        showRecipientName();
        showBeneficiaryId();
        showIban();
        showBankName();
        requestBranchInfo();
        showAccountNumber();
        showRecipientId();
        showComment();
        showReference();
    }

    /**
     * Fills the summary only when an action status exists and the transfer is confirmed; otherwise
     * all eight fields are cleared with nulls. The last three values stay null unless canSubmit is
     * true. In that case the third of them is the request timestamp, parsed with the pattern
     * yyyyMMddHHmmss and reformatted by DateHelper.formatFullDate.
     */
    private void showTransferSummary() {
        if (viewModel.getActionStatus() != null && viewModel.isConfirmed()) {
            String senderName = viewModel.getActionStatus().getDate();
            String actionId = viewModel.getActionStatus().getPaymentRequestId();
            String approvalStatus = viewModel.getActionStatus().getStatusText();
            String endDate = viewModel.getActionStatus().getLastDueForApproval();
            String lastChangeDate = viewModel.getActionStatus().getName();
            String executionDate = null;
            String estimatedExecutionDate = null;
            String currentActorTitle = null;
            if (viewModel.canSubmit) {
                executionDate = viewModel.getActionStatus().getPaymentDate();
                estimatedExecutionDate = viewModel.getActionStatus().getValueDate();
                currentActorTitle = DateHelper.formatFullDate(DateHelper.parseDate(viewModel.getActionStatus().getPaymentRequestTimestamp(), "yyyyMMddHHmmss"));
            }
            // The positional order decides which value reaches each showSummary parameter. The
            // fourth to sixth slots get executionDate, estimatedExecutionDate and
            // currentActorTitle, and the last two get lastChangeDate and then endDate.
            summaryView.showSummary(senderName, actionId, approvalStatus, executionDate, estimatedExecutionDate, currentActorTitle, lastChangeDate, endDate);
        } else
            summaryView.showSummary(null, null, null, null, null, null, null, null);
    }

    /**
     * A confirmed transfer shows the action status comment. Otherwise the view model's currency
     * code is what reaches setComment.
     */
    private void showComment() {
        String comment;
        if (viewModel.isConfirmed()) {
            comment = viewModel.getActionStatus().getTransferComment();
        } else
            comment = viewModel.getCurrencyCode();
        summaryView.setComment(comment);
    }

    /**
     * The primary line is chosen in order. A non-empty purpose wins when canEdit is false. Next
     * comes a non-empty transfer type, which also hides the secondary line. Otherwise the primary
     * line is hidden. Example: purpose "" and type "X" give the primary line "X". The footer shows
     * the value date only when it is non-empty.
     */
    private void showDetailLines() {
        if ((viewModel.getPurpose() != null) && (!viewModel.getPurpose().equals(""))&& !viewModel.canEdit) {
            detailsView.setPrimaryLineVisibility(View.VISIBLE);
            detailsView.setPrimaryLine(viewModel.getPurpose());
        } else if ((viewModel.getTransferType() != null) && (!viewModel.getTransferType().equals(""))) {
            detailsView.setPrimaryLine(viewModel.getTransferType());
            detailsView.setSecondaryLineVisibility(View.GONE);
        } else
            detailsView.setPrimaryLineVisibility(View.GONE);
        if ((viewModel.getValueDate() != null) && (!viewModel.getValueDate().equals(""))) {
            detailsView.setFooterVisibility(View.VISIBLE);
            detailsView.setFooterLine(viewModel.getValueDate());

        } else
            detailsView.setFooterVisibility(View.GONE);
    }

    /**
     * Confirmed transfers take the reference from the view model. Others read it from the
     * simulation response, which must then be present. The final block shows a non-empty reference
     * and hides an empty or null one.
     */
    private void showReference() {
        String reference = null;
        if (viewModel.isConfirmed()) {
            reference = viewModel.getReference();
        }
        else {
            reference = viewModel.getSimulationDetails().getShekelTransferRTGS().getTransactionReferenceNumber();

            if(viewModel.isDualSignerFlow()){
                summaryView.setReferenceVisibility(View.GONE);
            }

        }
        if ((reference != null)&&(!reference.equals(""))) {
            summaryView.setReference(reference);
            summaryView.setReferenceVisibility(View.VISIBLE);
        } else {
            summaryView.setReferenceVisibility(View.GONE);
        }
    }

    /**
     * Splits the source account into six request blocks. If "IL" appears anywhere in it, the cuts
     * fall at 4, 8, 12, 16 and 20, and the rest forms the last block. Otherwise "IL" is put before
     * the first two characters, the cuts fall at 2, 6, 10, 14 and 18, and the last block is
     * characters 18 to 20. substring throws if the account is shorter than 20 characters in the
     * first case or 21 in the second.
     */
    private TransferRequest.IbanBlocks buildBeneficiaryIban() {
        TransferRequest.IbanBlocks ibanBlocks = new TransferRequest.IbanBlocks();
        String iban = viewModel.getSourceAccount();
        if (iban.contains("IL")) {
            ibanBlocks.setBeneficiaryIBAN1(iban.substring(0, 4));
            ibanBlocks.setBeneficiaryIBAN2(iban.substring(4, 8));
            ibanBlocks.setBeneficiaryIBAN3(iban.substring(8, 12));
            ibanBlocks.setBeneficiaryIBAN4(iban.substring(12, 16));
            ibanBlocks.setBeneficiaryIBAN5(iban.substring(16, 20));
            ibanBlocks.setBeneficiaryIBAN6(iban.substring(20));
        } else {
            ibanBlocks.setBeneficiaryIBAN1("IL" + iban.substring(0, 2));
            ibanBlocks.setBeneficiaryIBAN2(iban.substring(2, 6));
            ibanBlocks.setBeneficiaryIBAN3(iban.substring(6, 10));
            ibanBlocks.setBeneficiaryIBAN4(iban.substring(10, 14));
            ibanBlocks.setBeneficiaryIBAN5(iban.substring(14, 18));
            ibanBlocks.setBeneficiaryIBAN6(iban.substring(18, 21));
        }
        return ibanBlocks;
    }

    /**
     * Does nothing unless workflow is set. The created button's click goes straight to the success
     * screen, and the navigator must already be set.
     */
    public void showContinueButton
            () {
        if(workflow) {
            BottomContinueButtonView continueButton = new BottomContinueButtonView(context, false);
            continueButton.setOnClickListener(new ContinueClickListener());
            this.navigator.setContinueButton(continueButton);
        }
    }

    /**
     * Clears validation, then builds the dialog header from an amount formatted by
     * formatThousandsTwo and a to_beneficiary_name string. A confirmed transfer takes both from
     * the action status. Otherwise the view model amount and getSourceBranch fill the same two
     * slots.
     */
    public void showBeneficiaryDialog
            () {
        navigator.clearValidation();
        String amount;
        String beneficiary;
        if (viewModel.isConfirmed()) {
            amount = FormatUtils.formatThousandsTwo(viewModel.getActionStatus().getTransferAmount());
            beneficiary = this.context.getString(R.string.to_beneficiary_name, viewModel.getActionStatus().getBeneficiaryName());
        } else {
            amount = FormatUtils.formatThousandsTwo(viewModel.getAmount());
            beneficiary = this.context.getString(R.string.to_beneficiary_name, viewModel.getSourceBranch());
        }
        TransferSummaryHeaderAdapter summaryAdapter =
                new TransferSummaryHeaderAdapter(context, amount, beneficiary);

        navigator.showBeneficiaryDialog(summaryAdapter);
    }

    /**
     * Shows loading, then builds the request from the cached user id and the view model's values.
     * The string literals are fixed request flags.
     */
    public void submitTransfer
            () {
        navigator.showLoading();
        String userId = DiscountApplication.cacheManager.getUserId();
        String fromAccount = viewModel.getSourceBranch();
        TransferRequest.IbanBlocks ibanBlocks = buildBeneficiaryIban();
        String amount = viewModel.getAmount();
        // Throws NullPointerException if the view model has no currency code, after loading is
        // already shown.
        String currencyCode = viewModel.getCurrencyCode().toUpperCase();
        String displayEmailFlag = viewModel.canEdit?"Y":null;
        TransferRequest request = new TransferRequest(userId, fromAccount, ibanBlocks,
                amount, currencyCode, "False", "True", "True", "", "",displayEmailFlag);
        // Each call adds a new observer. The callback removes every observer of this owner on the
        // first result, so repeated taps before a response each register and fire until that
        // point.
        viewModel.executeShekelTransfer(request)
                .observe(lifecycleOwner, new ResponseObserver<ShekelTransferResponse>
                        (new TransferResponseCallback()));
    }

    /**
     * Renders the solbelio text and, through it, the detail lines, so the view model's data must
     * be ready before attaching.
     */
    public void attachDetailsView(TransferDetailsView view) {
        this.detailsView = view;
        showSolbelioText();
    }

    /**
     * Searches the list in order and compares bank ids with exact string equality. It returns the
     * first matching name, or "" for a null or empty list or when nothing matches. showBankName
     * passes the id with leading zeros trimmed, so matches depend on the list using that same
     * form.
     */
    private String findBankName(ArrayList<BankListData.BankInfoList.BankInfo> banksList, String s) {
        if ((banksList != null) && (!banksList.isEmpty())) {
            for (BankListData.BankInfoList.BankInfo bankInfo : banksList) {
                if (bankInfo.getBankID().equals(s)) {
                    return bankInfo.getBankName();
                }
            }
        }
        return "";
    }

    /**
     * Puts a dash after the first two characters, then after every further four, checking the
     * length after each insertion; at most six dashes are added. Example: "1234567890" becomes
     * "12-34567890" (length 11 > 7), then "12-3456-7890" (length 12, which is not > 12, so it
     * stops). Inputs of length 0 or 1 come back unchanged.
     */
    private String formatAccountNumber(String s) {
        String accountNumber = s;
        if (accountNumber.length() > 1) {
            accountNumber = accountNumber.substring(0, 2) + "-" + accountNumber.substring(2);
        }
        if (accountNumber.length() > 7) {
            accountNumber = accountNumber.substring(0, 7) + "-" + accountNumber.substring(7);
        }
        if (accountNumber.length() > 12) {
            accountNumber = accountNumber.substring(0, 12) + "-" + accountNumber.substring(12);
        }
        if (accountNumber.length() > 17) {
            accountNumber = accountNumber.substring(0, 17) + "-" + accountNumber.substring(17);
        }
        if (accountNumber.length() > 22) {
            accountNumber = accountNumber.substring(0, 22) + "-" + accountNumber.substring(22);
        }
        if (accountNumber.length() > 27) {
            accountNumber = accountNumber.substring(0, 27) + "-" + accountNumber.substring(27);
        }
        return accountNumber;
    }

    /**
     * The listener keeps the branch id so it can label the result, or fall back to the id alone if
     * the lookup fails.
     */
    private void requestBranchName(String bankId, String branchId) {
        viewModel.fetchBranches(new BranchListListener(branchId), bankId);
    }

    /**
     * The other methods read the bank id from characters 4–6 and the branch id from characters
     * 7–9. The account number is everything from index 10 onward, trimmed. This throws if the
     * account has fewer than 10 characters.
     */
    private void showAccountNumber() {
        final String accountNumber = viewModel.getSourceAccount().substring(10);
        summaryView.setAccountNumber(FormatUtils.trimLeadingZerosAndSpaces(accountNumber));
    }

    /**
     * The value passed to setSenderName is an amount: the action status transfer amount when
     * confirmed, otherwise the view model amount.
     */
    private void showRecipientId() {
        final String senderName;
        if (viewModel.isConfirmed()) {
            senderName = viewModel.getActionStatus().getTransferAmount();
        } else senderName = viewModel.getAmount();
        summaryView.setSenderName(senderName);
    }

    /**
     * Needs a non-null account and a cached bank list; with either missing, no bank name is set at
     * all. The label is the trimmed id from characters 4–6, then " - ", then the matched name,
     * which is empty if no bank matches.
     */
    private void showBankName() {
        if (viewModel.getSourceAccount() != null) {
            final String bankId = FormatUtils.trimLeadingZerosAndSpaces(viewModel.getSourceAccount().substring(4, 7));
            BankListData bankList = DiscountApplication.cacheManager.getBanks();
            if (bankList != null) {
                String result = findBankName(bankList.getBanksList(), bankId);
                summaryView.setBankName(bankId + " - " + result);
            }
        }
    }

    /**
     * Unlike showBankName, this does not check the account for null. Both ids are trimmed before
     * the request, and the trimmed branch id becomes the label prefix.
     */
    private void requestBranchInfo() {
        String bankId = viewModel.getSourceAccount().substring(4, 7);
        String branchId = FormatUtils.trimLeadingZerosAndSpaces(viewModel.getSourceAccount().substring(7, 10));

        requestBranchName(FormatUtils.trimLeadingZerosAndSpaces(bankId), branchId);
    }

    /**
     * A confirmed transfer shows the action status beneficiary name. Otherwise setRecipientName
     * receives getSourceBranch.
     */
    private void showRecipientName() {
        final String account = viewModel.getSourceBranch();
        final String accountNumber;
        if (viewModel.isConfirmed()) {
            accountNumber = viewModel.getActionStatus().getBeneficiaryName();
        } else
            accountNumber = account;
        summaryView.setRecipientName(accountNumber);
    }

    /**
     * The amount slot gets getCreditAccountNumber when confirmed, otherwise getTargetAccount.
     */
    private void showTransferAmount() {
        final String amount = viewModel.getTargetAccount();
        final String formattedAmount;
        if (viewModel.isConfirmed()) {
            formattedAmount = viewModel.getActionStatus().getCreditAccountNumber();
        } else
            formattedAmount = amount;
        summaryView.setAmount(formattedAmount);
    }

    /**
     * A null account leaves the IBAN text unset. If "IL" appears anywhere, the first two
     * characters are dropped, the rest is dashed by formatAccountNumber, and "IL " is put in
     * front. Otherwise showFormattedIban groups the account with spaces.
     */
    private void showIban() {
        final String iban = viewModel.getSourceAccount();
        if (iban != null) {
            if (iban.contains("IL")) {
                summaryView.setIbanText("IL " + formatAccountNumber(iban.substring(2)));
            } else {
                showFormattedIban(iban);
            }
        }
    }

    /**
     * Writes the branch label through showErrorMessage. On success the label is "id - name", with
     * an empty name when the id is not in the returned list. On failure it is just the id.
     */
    private class BranchListListener implements BranchesListRequest.BranchesListRequestListener {
        private String branchId;

        public BranchListListener(String branchId) {
            this.branchId = branchId;
        }

        @Override
        public void onBranchesListRequestListenerRequestReceived
                (BankBranchesData bankBranchesData) {
            // getBranchInfoById returning null is handled below by using an empty name.
            BankBranchesData.BankBranchesList.BranchInfo branchInfoById = bankBranchesData
                    .getBranchInfoById(branchId);
            String branchName;
            if (branchInfoById != null) {
                branchName = branchInfoById.getBranchName();
            } else {
                branchName = "";
            }
            summaryView.showErrorMessage(branchId + " - " + branchName);
        }

        @Override
        public void onBranchesListRequestFailed(BaseResponseData.DiscountResponseError deleteGoldOrderDiscountResponseError) {
            summaryView.showErrorMessage(branchId);
        }
    }

    private void showBeneficiaryId() {
        if (viewModel.isConfirmed()) {
            summaryView.setBeneficiaryIdVisibility(View.GONE);
        } else {
            if (viewModel.isShowSigners() || viewModel.getBeneficiary().getBeneficiaryID() == null
                    || viewModel.getBeneficiary().getBeneficiaryID().equals("")) {
                summaryView.setBeneficiaryIdVisibility(View.GONE);
            } else {
                if (FormatUtils.hasText(viewModel.getBeneficiary().getBeneficiaryID())) {
                    summaryView.setBeneficiaryIdVisibility(View.VISIBLE);
                    summaryView.setBeneficiaryId(FormatUtils.trimLeadingZerosAndSpaces
                            (viewModel.getBeneficiary().getBeneficiaryID()));
                } else {
                    summaryView.setBeneficiaryIdVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Builds "IL " followed by the first two characters, four groups of four and then the rest,
     * all separated by spaces. The account needs at least 18 characters. Example:
     * "12345678901234567890" gives "IL 12 3456 7890 1234 5678 90".
     */
    private void showFormattedIban(String iban) {
        String ibanValue = "IL " + iban.substring(0, 2) + " "
                + iban.substring(2, 6) + " "
                + iban.substring(6, 10) + " "
                + iban.substring(10, 14) + " "
                + iban.substring(14, 18) + " "
                + iban.substring(18);

        summaryView.setIbanText(ibanValue);
    }

    // GOLD TRANSFER
    private void showSolbelioText() {
        // When solbelio data is present and enabled, the header lines (as many as
        // getSolbelioNumberOfLines says) are followed by every footer line, and each line ends
        // with a newline. Example: count "2" with lines A and B and footer C gives "A\nB\nC\n".
        // Otherwise the simulation response lines are used.
        String solbelioHeader = "";
        String solbelioFooter = "";
        if (this.solbelioState.hasSolbelioData() && this.solbelioState.isSolbelioEnabled()) {
            SolbelioData solbelioData = this.solbelioState.getSolbelioData();

            if (solbelioData.getSolbelioNumberOfLines() != null) {
                // The count string is parsed on every pass. A non-numeric value throws
                // NumberFormatException, and a count larger than the text list makes get(i) throw
                // IndexOutOfBoundsException.
                for (int i = 0; i < Integer.parseInt(solbelioData.getSolbelioNumberOfLines()); i++) {
                    SolbelioData.SolbelioTextBlock textBlock = solbelioData.getSolbelioTextBlockList();
                    if (textBlock != null) {
                        if (textBlock.getSolbelioTextList() != null) {
                            solbelioHeader += textBlock.getSolbelioTextList().get(i).getSolbelioTextLine() + "\n";
                        }
                    }
                }
            }

            if (solbelioData.getSolbelioFooterBlockList() != null) {
                if (solbelioData.getSolbelioFooterBlockList().getSolbelioFooterList() != null) {
                    for (int i = 0; i < solbelioData.getSolbelioFooterBlockList().getSolbelioFooterList().size(); i++) {
                        solbelioFooter += solbelioData.getSolbelioFooterBlockList().getSolbelioFooterList().get(i).getSolbelioFooterLine() + "\n";
                    }
                }
            }

            // The text is set only when the view is attached, since this method runs only from
            // attachDetailsView.
            detailsView.setSolbelioText(solbelioHeader + solbelioFooter);
        }
        else{
            String solbelioNumberOfLines="";
            if (viewModel.getSimulationDetails()!=null) {
                // Without enabled solbelio data the header and footer lines from the simulation
                // response are concatenated as given, with no separator; with no simulation
                // details the text is empty.
                solbelioNumberOfLines = solbelioNumberOfLines + viewModel.getSimulationDetails().getShekelTransferRTGS().getSolbelioTextLines();
            }
            if (viewModel.getSimulationDetails()!=null) {
                solbelioNumberOfLines = solbelioNumberOfLines + viewModel.getSimulationDetails().getShekelTransferRTGS().getSolbelioFooterTextLines();
            }


            detailsView.setSolbelioText(solbelioNumberOfLines);
        }
        // Detail lines are refreshed only as part of showing the solbelio text, so they update when
        // the details view is attached.
        showDetailLines();
    }

    // GOLD TRANSFER CONDITION
    private void showConditionText() {
        // Nothing is shown until the simulation result holds a response with data. If the open
        // flag equals "True" exactly, the open-state text is shown plain. Otherwise the
        // closed-state text is shown with an underline over the user statement and bold over the
        // to_cancle string.
        if (viewModel.getSimulationResult().getValue() != null) {
            if (((ResponseHolder) viewModel.getSimulationResult().getValue()).getData() != null) {
                if (viewModel.getSimulationDetails().getShekelTransferRTGS().getIsRTGSOpen().equals("True")) {
                    String conditionTextStr = context.getResources().getString(R.string.gold_transfer_condition_text_when_RTGS_open);
                    SpannableStringBuilder spannableStrTxt = new SpannableStringBuilder(conditionTextStr);
                    conditionView.setConditionText(spannableStrTxt);
                } else {
                    String conditionTextStr = context.getResources().getString(R.string.gold_transfer_condition_text_when_RTGS_close);
                    SpannableStringBuilder spannableStrTxt = new SpannableStringBuilder(conditionTextStr);

                    String userStatement = context.getResources().getString(R.string.gold_transfer_user_statement);
                    int startIndex = conditionTextStr.indexOf(userStatement);
                    // The underline covers the full user statement, and the bold span below covers
                    // the full "to cancel" text. If either string is missing from the condition
                    // text, indexOf returns -1 and setSpan throws.
                    int endIndex = startIndex + userStatement.length();

                    // With SPAN_INCLUSIVE_INCLUSIVE, text later inserted at either edge of the
                    // span also takes the style.
                    spannableStrTxt.setSpan(new UnderlineSpan(), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                    String toCancle = context.getResources().getString(R.string.to_cancle);
                    int startIndexToCancle = conditionTextStr.indexOf(toCancle);
                    int endIndexToCancle = startIndexToCancle + toCancle.length();

                    spannableStrTxt.setSpan(new StyleSpan(Typeface.BOLD), startIndexToCancle, endIndexToCancle, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    conditionView.setConditionText(spannableStrTxt);
                }
            }
        }
    }

    /**
     * Renders at once. showConditionText is called from nowhere else in this class, so if the
     * simulation result is not ready yet, the text stays empty until this method is called again.
     */
    public void attachConditionView(ConditionTextView view) {
        conditionView = view;
        showConditionText();
    }
}
