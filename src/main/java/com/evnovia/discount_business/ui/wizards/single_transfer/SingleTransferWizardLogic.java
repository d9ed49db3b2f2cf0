/*
 * Drives a single-transfer wizard. It picks the wizard's steps and title, loads account
 * authorizations and then the beneficiary list (from the application cache or the network), and
 * prefills the transfer from launch extras, a draft or a pending action. It also turns server
 * replies into dialogs, step jumps or wizard restarts. Step fragments report their input through
 * the listener methods, which write into the shared SingleTransferViewModel or into fields here,
 * and createStep hands those values to each step it builds. Local transfers go through a timestamp
 * request, then preperform, then optional business-date or similar-transfer dialogs; confirmed
 * (banker approval) transfers go through a timestamp request and then a salary simulation.
 */
package com.evnovia.discount_business.ui.wizards.single_transfer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.ideomobile.DiscountBusiness.R;
import app.analytics.AnalyticsEvent;
import app.attrs.PilotScreenMapper;
import app.format.FormatUtils;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.actionsStatus.DraftViewFileData;
import com.evnovia.discount_business.data.authorizations.AccountAuthorizationsResponse;
import com.evnovia.discount_business.data.drafts.DraftBeneficiaryMapper;
import com.evnovia.discount_business.data.drafts.SingleTransferData;
import com.evnovia.discount_business.data.transfers.BankListData;
import com.evnovia.discount_business.data.transfers.BeneficiaryEntryBean;
import com.evnovia.discount_business.data.transfers.BeneficiaryListQueryData;
import com.evnovia.discount_business.data.transfers.CreateSalaryEventData;
import com.evnovia.discount_business.data.transfers.CreateSalaryEventData.CreateSalaryEventBean.SalaryPaymentBlockBean.SalaryPaymentEntryBean;
import com.evnovia.discount_business.data.transfers.FutureTransferData;
import com.evnovia.discount_business.data.transfers.GenericData;
import com.evnovia.discount_business.data.transfers.LocalTransferParams;
import com.evnovia.discount_business.data.transfers.LocalTransferPerformData;
import com.evnovia.discount_business.data.transfers.LocalTransferPrePerformData;
import com.evnovia.discount_business.data.transfers.SalaryPaymentEntry;
import com.evnovia.discount_business.data.transfers.StandingOrderCreation;
import com.evnovia.discount_business.data.transfers.TransferParams;
import com.evnovia.discount_business.data.workflow.CurrentTimestampData;
import com.evnovia.discount_business.network.requests.authorizations.AuthorizationsRequest;
import com.evnovia.discount_business.network.requests.transfers.BeneficiaryListQueryRequest;
import com.evnovia.discount_business.network.requests.transfers.CreateSalarySimulationRequest;
import com.evnovia.discount_business.network.requests.transfers.LocalTransferPreperformRequest;
import com.evnovia.discount_business.network.requests.workflow.GetCurrentTimestampRequest;
import com.evnovia.discount_business.network.requests.workflow.WizardSimulation;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.actions_status.ActionsStatusItemClass;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import com.evnovia.discount_business.ui.workflow.StampsRoundStepLogic;
import com.evnovia.discount_business.utils.DateHelper;
import wizard.WizardStepFragment;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.TimerTask;

/**
 * Implements every step listener and the transfer fragment callback, so each step fragment is
 * given this object and reports its choices here. The fields hold those choices until createStep
 * passes them on to later steps.
 */
@SuppressLint("ParcelCreator")
public class SingleTransferWizardLogic implements BeneficiaryChooseFragment.BeneficiaryChooseFragmentListener,
        SelectBankStep.SelectBankStepListener, SelectBranchStep.SelectBranchStepListener,
        AccountNumberStep.AccountNumberStepListener, PurposeStep.PurposeStepListener,
        AmountSelectionStep.AmountSelectionStepListener,
        SingleTransferFragment.SingleTransferCallback {

    /**
     * Launch extras. When non-null, the wizard starts from a known beneficiary (keys name, bank,
     * branch and account), and its action key picks the title in getWizardTitle.
     */
    protected final Bundle bundle;
    /**
     * isBankerApprove sends navigateNext to the draft prefill and is what hasBeneficiary reports.
     * approvalFlow sends it to the approval screen, and it also changes the titles and how the
     * similar-transfer popup handles a cancel.
     */
    protected final boolean isBankerApprove, approvalFlow;
    /**
     * A copy of data.isConfirmed(), refreshed on each getWizardTitle call; only that method reads
     * it.
     */
    private boolean isBankerApproveFlag;
    /**
     * Value delivered by setName. It is passed to the BeneficiaryChoose and AccountNumber steps,
     * and a non-blank value selects a transfer title in getWizardTitle.
     */
    protected String selectedBankId;
    /**
     * Reference shown on the result screen. It is set by parseExecutionResponse or
     * onSimulationUpdated and displayed only when canShowReference agrees.
     */
    private String referenceNumber;
    /**
     * isFromDraft selects the pending-action prefill in navigateNext. hasDataEntryAuthorization
     * comes from loadAuthorizationFlags. businessDateFlag is whatever the last setNextEnabled call
     * passed.
     */
    protected boolean isFromDraft, hasDataEntryAuthorization, businessDateFlag;
    /**
     * Authorization response for the host's account, taken from the cache or from the server
     * reply.
     */
    protected AccountAuthorizationsResponse authorizations;
    /**
     * Beneficiary list after the account's own entry is filtered out; it is also published as
     * data.beneficiaries.
     */
    protected ArrayList<BeneficiaryEntryBean> beneficiaries;
    /**
     * Current beneficiary. Every prefill path and the beneficiary steps replace it, and it is
     * given to most step fragments, so a step built later sees the latest value.
     */
    protected SingleTransferBeneficiary beneficiary;
    /**
     * Rows of a pending action, parsed into localTransferParams or salaryTransferParams by the
     * fill methods. Null means there is nothing to prefill, and the fill paths then skip parsing.
     */
    protected final ArrayList<ArrayList<WizardSimulation>> simulationList;
    /**
     * True exactly when bundle was non-null at construction. navigateNext, setupTitleAndSteps and
     * getWizardTitle check it before anything else.
     */
    protected boolean hasBundle;
    /**
     * actionsStatusItem is the pending action (transfer type, accounts, payment ID).
     * draftActionsStatusItem is the draft whose info bean fillFromDraft reads.
     */
    protected final ActionsStatusItemClass actionsStatusItem, draftActionsStatusItem;
    /**
     * Shared wizard state read by both this logic and the step fragments: mode, amount, purpose,
     * step list, error codes and the confirmed, validated, loaded and cancelled flags.
     */
    protected SingleTransferViewModel data;
    protected LifecycleOwner lifecycleOwner;
    protected final Context context;
    protected final WizardView view;
    /**
     * Time text for the result screen, filled from an execution reply or handed in by a step.
     */
    private String executionTime;
    /**
     * Latest server result: preperform data, a salary simulation, or a result passed back by a
     * step. The Confirmation step receives it, and createConfirmationFragment uses it as its last
     * fallback.
     */
    private SingleTransferDataInterface transferData;
    /**
     * True when either supplier permission reads "True"; passed to the Amount and TransferType
     * steps.
     */
    private boolean hasSupplierAuthorization;
    /**
     * Holds the same escaped literal that getSubtitle compares the wizard title with.
     */
    private final String hebrewTitleKey;

    /**
     * Only stores its collaborators; no request is sent until start() runs.
     */
    public SingleTransferWizardLogic(WizardView view,
                                     Context context,
                                     boolean approvalFlow,
                                     boolean isDraftBoolean,
                                     ArrayList<ArrayList<WizardSimulation>> simulationList,
                                     ActionsStatusItemClass actionsStatusItem,
                                     Bundle bundle,
                                     boolean isBankerApprove,
                                     ActionsStatusItemClass draftActionsStatusItem,
                                     SingleTransferViewModel data,
                                     String draftType,
                                     LifecycleOwner lifecycleOwner) {
        this.hebrewTitleKey = "\u05d4\u05e2\u05d1\u05e8\u05d4 \u05d1\u05d5\u05d3\u05d3\u05ea \u05d1\u05d0\u05d9\u05e9\u05d5\u05e8 \u05d1\u05e0\u05e7\u05d0\u05d9";
        this.view = view;
        this.simulationList = simulationList;
        this.context = context;
        this.isFromDraft = isDraftBoolean;
        this.approvalFlow = approvalFlow;
        this.actionsStatusItem = actionsStatusItem;
        this.bundle = bundle;
        if (bundle != null)
            this.hasBundle = true;
        this.isBankerApprove = isBankerApprove;
        this.draftActionsStatusItem = draftActionsStatusItem;
        isBankerApproveFlag = false;
        this.data = data;
        this.lifecycleOwner = lifecycleOwner;
        // A draftType of exactly "3" switches the view model to BANKER_APPROVE and marks it
        // confirmed, so every later data.isConfirmed() branch takes the salary (banker approval)
        // path. Any other value, null or empty leaves the model as it was given.
        if (draftType != null && !draftType.isEmpty() && draftType.equals("3")) {
            data.transferMode = SingleTransferViewModel.TransferMode.BANKER_APPROVE;
            data.setConfirmed(true);
        }
    }

    /**
     * Answers with the isBankerApprove flag from construction; the beneficiary field is not
     * consulted.
     */
    @Override
    public boolean hasBeneficiary() {
        return isBankerApprove;
    }

    /**
     * Prefill for the isBankerApprove branch of navigateNext. It sets the mode from the draft's
     * transfer type; then, when the draft carries an info bean, it copies beneficiary, amount,
     * branch, purpose and note from the mapped SingleTransferData and restarts the wizard so the
     * steps pick these values up. draftActionsStatusItem must be non-null, because
     * setTransferStateFromDraft reads it before the null check below. Without an info bean the
     * progress stays up and no restart happens here.
     */
    private void fillFromDraft() {
        setTransferStateFromDraft();
        if (draftActionsStatusItem != null) {
            DraftViewFileData.DraftViewFileBean.DraftInfoListBean draftInfoBean = draftActionsStatusItem.getDraftInfoBean();
            if (draftInfoBean != null) {
                showDraft(draftInfoBean);
                SingleTransferData draftTransferData = DraftBeneficiaryMapper.getSingleTransferDataFromDraft(draftInfoBean);
                beneficiary = new SingleTransferBeneficiary(draftTransferData.getBeneficiaryNameFilter(), draftTransferData.getBankID(), draftTransferData.getBranchID(), draftTransferData.getAccountInputModel(), draftTransferData.getBeneficiaryId());
                data.setAmount(draftTransferData.getAmountInput());
                // Kept in branchId so that SelectBranch and AccountNumber steps built after the
                // restart start from the draft's branch.
                branchId = draftTransferData.getBranchID();
                data.setPurpose(draftTransferData.getPurpose());
                data.setPurposeCode(draftTransferData.getPurposeCode());

                // Only the immediate code "I" is copied; any other draft type leaves the view
                // model's transfer type unchanged.
                if ("I".equals(draftTransferData.getSelectedTransferType().getCode())) {
                    data.setTransferType("I");
                }

                // The note gets the beneficiary name filter, the same value used as the
                // beneficiary's name above.
                data.setNote(draftTransferData.getBeneficiaryNameFilter());
                if (data.isFuture()) {
                    String compactFormat = "yyyyMMdd";
                    // The stored timestamp is reduced to compact yyyyMMdd so it can be compared
                    // with today's compact date as a number. Eight-digit values in that layout
                    // sort in the same order as the dates they hold.
                    String futureDate = DateHelper.convertDate(draftTransferData.getDatePicker().getFutureTransferDate(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", compactFormat);
                    String today = DateHelper.todayCompact();
                    // only a date after today is shown as the future transfer date
                    if (FormatUtils.hasText(futureDate) && FormatUtils.hasText(today)
                            && new BigDecimal(futureDate).compareTo(new BigDecimal(today)) == 1) {
                        // Shown as dd/MM/yyyy. A future date of today or earlier leaves the
                        // description as it was.
                        String futureDateFormatted = DateHelper.convertDate(futureDate, compactFormat, "dd/MM/yyyy");
                        data.setDescription(futureDateFormatted);
                    }
                }
                // Dismiss first, then restart, so the rebuilt steps read the values set above.
                view.dismissProgress();
                view.restartWizard();
            }
        }
    }

    /**
     * Prefill used when isFromDraft is set. The pending action's type sets mode and authorized
     * first; the confirmed flag fixed in the constructor then chooses between the salary parser
     * and the local parser. With no simulation rows nothing is parsed, and neither dismissProgress
     * nor restartWizard runs here.
     */
    private void fillFromPending() {
        setTransferStateFromPending();
        if (simulationList != null) {
            if (data.isConfirmed()) {
                fillFromSalaryApprove();
            } else {
                fillFromLocalTransfer();
            }
            view.dismissProgress();
            view.restartWizard();
        }
    }

    /**
     * Builds the beneficiary from the launch extras without a beneficiary ID. On this path the
     * steps set up by setupTitleAndSteps are Purpose and Amount.
     */
    private void fillFromBundle() {
        beneficiary = new SingleTransferBeneficiary(bundle.getString("name"), bundle.getString("bank"), bundle.getString("branch"), bundle.getString("account"), null);
        view.dismissProgress();
        view.restartWizard();
    }

    /**
     * Only sets the mode and switches the host to its approval screen; nothing is parsed and the
     * progress is not dismissed here.
     */
    private void fillFromApproval() {
        setTransferStateFromPending();
        view.showApprovalScreen();
    }

    /**
     * Local-transfer parameters, built from simulationList or supplied by a step through
     * setLocalTransferParams. getSimulations needs this set whenever the transfer is not
     * confirmed.
     */
    private LocalTransferParams localTransferParams;

    /**
     * Display-only prefill of a pending local transfer. It copies type, beneficiary, amount,
     * comment and name into the view model and marks the params so the similar-transfer check is
     * off. Unlike fillFromLocalTransferCheck, it sends no request.
     */
    private void fillFromLocalTransfer() {
        LocalTransferParams params = localTransferParams = LocalTransferParams.createParamsFromJson(simulationList);
        data.setTransferType(params.getTransferType());
        beneficiary = new SingleTransferBeneficiary(localTransferParams.getCreditAccountName(), localTransferParams.getCreditBank(), localTransferParams.getCreditBranch(), localTransferParams.getCreditAccountNumber(), null);
        localTransferParams.setCheckIfSimilarTransferExecutedToday("False");
        data.setAmount(localTransferParams.getAmount());
        data.setPurpose(localTransferParams.getComment());
        data.setNote(localTransferParams.getCreditAccountName());
        // For a future transfer, the stored compact business date becomes the dd/MM/yyyy
        // description. The debit and credit accounts come from the pending action rather than from
        // the parsed rows.
        if (data.isFuture()) {
            data.setDescription(DateHelper.convertDate(localTransferParams.getBusinessDate(), "yyyyMMdd", "dd/MM/yyyy"));
            localTransferParams.setAccountNumber(actionsStatusItem.getDebitAccount());
            localTransferParams.setCreditAccountNumber(actionsStatusItem.getCreditAccountNumber());
        }
    }

    /**
     * Revalidating prefill, used by fillParamsFromDraftOrPending. It fills the same fields as
     * fillFromLocalTransfer but turns the similar-transfer check on and then starts a server round
     * trip. A future transfer keeps its stored business date and goes straight to preperform; any
     * other transfer goes through the timestamp request first.
     */
    private void fillFromLocalTransferCheck() {
        LocalTransferParams params = localTransferParams = LocalTransferParams.createParamsFromJson(simulationList);
        data.setTransferType(params.getTransferType());
        localTransferParams.setCheckIfSimilarTransferExecutedToday("True");
        data.setPurpose(localTransferParams.getComment());
        data.setAmount(localTransferParams.getAmount());
        beneficiary = new SingleTransferBeneficiary(localTransferParams.getCreditAccountName(), localTransferParams.getCreditBank(), localTransferParams.getCreditBranch(), localTransferParams.getCreditAccountNumber(), null);
        if (data.isFuture()) {
            data.setDescription(DateHelper.convertDate(localTransferParams.getBusinessDate(), "yyyyMMdd", "dd/MM/yyyy"));
            localTransferParams.setAccountNumber(actionsStatusItem.getDebitAccount());
            localTransferParams.setCreditAccountNumber(actionsStatusItem.getCreditAccountNumber());
            sendPreperformRequest(localTransferParams);
        } else {
            // Provisional value: TimestampListener.onReceived overwrites it with the server's date
            // before preperform is sent.
            localTransferParams.setBusinessDate(DateHelper.formatToday("yyyyMMdd"));
            sendTimestampRequest(localTransferParams);
        }
    }

    /**
     * Parameters of a confirmed (banker approval) transfer. They are filled by the salary fill
     * methods or setSalaryParams, topped up from the view model in fillSalaryParamsFromView, and
     * turned into simulation rows by getSimulations.
     */
    private TransferParams salaryTransferParams;

    /**
     * Display prefill of a pending confirmed transfer, taken from its first salary payment entry.
     * The purpose is read from the entry's beneficiary comment before that comment is cleared;
     * clearing first would leave the purpose null. The beneficiary's account is the params'
     * account number, whereas fillFromSalaryBankerApprove uses the entry's own beneficiary
     * account.
     */
    private void fillFromSalaryApprove() {
        TransferParams.SalaryPaymentBlock salaryBlock = (salaryTransferParams = TransferParams.createParamsFromJsonForTransferBankerApprove(simulationList)).getSalaryPaymentBlock();
        if (salaryBlock != null && salaryBlock.getSalaryPaymentEntry() != null && salaryBlock.getSalaryPaymentEntry().get(0) != null) {
            data.setPurpose(salaryBlock.getSalaryPaymentEntry().get(0).getBeneficiaryComment());
            // Clears the entry's display fields and numbers it 1, the serial number that
            // fillSalaryParamsFromView also writes.
            salaryBlock.getSalaryPaymentEntry().get(0).setBankName(null);
            salaryBlock.getSalaryPaymentEntry().get(0).setBeneficiaryComment(null);
            salaryBlock.getSalaryPaymentEntry().get(0).setBeneficiarySerialNumber("1");
            salaryBlock.getSalaryPaymentEntry().get(0).setHighestInFile(null);
            salaryBlock.getSalaryPaymentEntry().get(0).setTotalEventAmount(null);
            salaryBlock.getSalaryPaymentEntry().get(0).setPaymentDescription(null);
        }
        salaryTransferParams.setCreditAccountName(null);
        final ArrayList<BeneficiaryEntryBean> beneficiaryList = new ArrayList<>();
        for (SalaryPaymentEntry entry : salaryTransferParams.getSalaryPaymentBlock().getSalaryPaymentEntry()) {
            beneficiaryList.add(new BeneficiaryEntryBean(entry));
        }
        beneficiary = new SingleTransferBeneficiary(salaryTransferParams.getSalaryPaymentBlock().getSalaryPaymentEntry().get(0).getBeneficiaryName(), salaryTransferParams.getSalaryPaymentBlock().getSalaryPaymentEntry().get(0).getBeneficiaryBank(), salaryTransferParams.getSalaryPaymentBlock().getSalaryPaymentEntry().get(0).getBeneficiaryBranch(), salaryTransferParams.getAccountNumber(), null);
        // The amount is the event total from the params, not the entry total that was just
        // cleared.
        data.setAmount(salaryTransferParams.getTotalEventAmount());
        data.setNote(salaryTransferParams.getSalaryPaymentBlock().getSalaryPaymentEntry().get(0).getBeneficiaryName());
    }

    /**
     * Revalidating prefill of a confirmed transfer. It clears the first entry's display fields and
     * stamps the account, URN and flag fields with fixed values. It then sets transfer type "R"
     * and sends the timestamp request, whose reply starts the salary simulation. Unlike
     * fillFromSalaryApprove, the purpose comes from the payment description and the beneficiary's
     * account from the entry.
     */
    private void fillFromSalaryBankerApprove() {
        TransferParams.SalaryPaymentBlock salaryBlock = (salaryTransferParams = TransferParams.createParamsFromJsonForTransferBankerApprove(simulationList)).getSalaryPaymentBlock();
        if (salaryBlock != null && salaryBlock.getSalaryPaymentEntry() != null && salaryBlock.getSalaryPaymentEntry().get(0) != null) {
            salaryBlock.getSalaryPaymentEntry().get(0).setBankName(null);
            salaryBlock.getSalaryPaymentEntry().get(0).setBeneficiaryComment(null);
            salaryBlock.getSalaryPaymentEntry().get(0).setBeneficiarySerialNumber("1");
            salaryBlock.getSalaryPaymentEntry().get(0).setHighestInFile(null);
            salaryBlock.getSalaryPaymentEntry().get(0).setTotalEventAmount(null);
            salaryBlock.getSalaryPaymentEntry().get(0).setPaymentDescription(null);
        }
        salaryTransferParams.setCreditAccountName(null);

        // The host's account number passes through the same trimLeadingZerosAndSpaces helper that
        // the beneficiary filter uses when comparing accounts.
        salaryTransferParams.setAccountNumber(FormatUtils.trimLeadingZerosAndSpaces(view.getAccountNumber()));
        salaryTransferParams.setUrnFlag("");
        salaryTransferParams.setUrn("");
        salaryTransferParams.setIsEventInLast10Days("N");
        salaryTransferParams.setIsSameEventFlag("N");
        salaryTransferParams.setSinglePaymentClerkApprovalFlag("Y");
        beneficiary = new SingleTransferBeneficiary(salaryTransferParams.getSalaryPaymentBlock().getSalaryPaymentEntry().get(0).getBeneficiaryName(), salaryTransferParams.getSalaryPaymentBlock().getSalaryPaymentEntry().get(0).getBeneficiaryBank(), salaryTransferParams.getSalaryPaymentBlock().getSalaryPaymentEntry().get(0).getBeneficiaryBranch(), salaryTransferParams.getSalaryPaymentBlock().getSalaryPaymentEntry().get(0).getBeneficiaryAccount(), null);
        data.setAmount(salaryTransferParams.getTotalEventAmount());
        data.setPurpose(salaryTransferParams.getPaymentDescription());
        data.setTransferType("R");
        // The reply reaches TimestampListener, which sends the salary simulation because
        // data.isConfirmed() is true on this path.
        sendBankerApproveTimestampRequest(salaryTransferParams);
    }

    /**
     * Maps the draft's transfer type to a mode and an authorized flag. The type must be blank or
     * the exact name of a DraftType constant, because Enum.valueOf throws IllegalArgumentException
     * for any other text.
     */
    private void setTransferStateFromDraft() {
        String draftSelected = draftActionsStatusItem.getTransferType();
        DraftBeneficiaryMapper.DraftType draftType = FormatUtils.hasText(draftSelected) ? DraftBeneficiaryMapper.DraftType.valueOf(draftSelected) : null;
        // A draft with no transfer type leaves the mode as it is, as the types without a case do.
        if (draftType != null) switch (draftType) {
            case DRF_BETWEEN_ACCOUNT_TRANSFER:
                data.transferMode = SingleTransferViewModel.TransferMode.ACCOUNTS;
                data.authorized = true;
                break;
            case DRF_SINGLE_TRANSFER:
                data.transferMode = SingleTransferViewModel.TransferMode.SINGLE;
                data.authorized = false;
                break;
            default:
                break;
        }
    }

    /**
     * Maps the pending action's transfer type string to a TransferMode and the authorized flag;
     * getWizardTitle later uses authorized to choose the my-accounts title over the
     * single-transfer one. Only the two my-accounts types set authorized to true. The type must be
     * non-null, since a switch on a null String throws NullPointerException. An unknown string
     * leaves both values as they were.
     */
    private void setTransferStateFromPending() {
        String draftSelected = actionsStatusItem.getTransferType();
        switch (draftSelected) {
            case "PREDEFINED_TRANSFER":
                data.transferMode = SingleTransferViewModel.TransferMode.PERMANENT;
                data.authorized = false;
                break;
            case "SINGLE_PAYMENT_CLERK_APPROVAL_MY_ACCOUNTS":
                data.transferMode = SingleTransferViewModel.TransferMode.BANKER_APPROVE_MY_ACCOUNTS;
                data.authorized = true;
                break;
            case "MY_ACCOUNTS_TRANSFER":
                data.transferMode = SingleTransferViewModel.TransferMode.ACCOUNTS;
                data.authorized = true;
                break;
            case "SINGLE_PAYMENT_CLERK_APPROVAL":
                data.transferMode = SingleTransferViewModel.TransferMode.BANKER_APPROVE;
                data.authorized = false;
                break;
            case "SINGLE_PAYMENT_CLERK_APPROVAL_PREDEFINED":
                data.transferMode = SingleTransferViewModel.TransferMode.BANKER_APPROVE_PREDEFINED;
                data.authorized = false;
                break;
            case "BENEFICIARY_TRANSFER":
                data.transferMode = SingleTransferViewModel.TransferMode.SINGLE;
                data.authorized = false;
                break;
            case "FUTURE_TRANSFER":
                data.transferMode = SingleTransferViewModel.TransferMode.FUTURE;
                data.authorized = false;
                break;
            default:
                break;
        }
    }

    /**
     * True only for these four return/severity pairs. onBankerApproveCheck uses it to choose
     * between the banker-approve dialog and a plain restart. A null error gives false; when an
     * error is present, its return and severity codes must be non-null.
     */
    private boolean isSpecialError(BaseResponseData.DiscountResponseError error) {
        return error != null && ((error.getReturnedCode().equals("201") && error.getSeverityCode().equals("2")) ||
                (error.getReturnedCode().equals("362") && error.getSeverityCode().equals("9")) ||
                (error.getReturnedCode().equals("363") && error.getSeverityCode().equals("9")) ||
                (error.getReturnedCode().equals("364") && error.getSeverityCode().equals("9")));
    }

    /**
     * Looks only at the first salary payment entry and returns true when any of its five
     * beneficiary error codes equals "ACW0080". Null data gives false. A true result makes the
     * simulation listener open the banker-approve dialog directly, without the isSpecialError
     * check.
     */
    private boolean hasBeneficiaryError(CreateSalaryEventData data) {
        boolean result = false;
        if (data != null) {
            SalaryPaymentEntryBean salaryPaymentEntryBean = data.getCreateSalaryEvent().getSalaryPaymentBlock().getSalaryPaymentEntry().get(0);
            if ("ACW0080".equals(salaryPaymentEntryBean.getBeneficiaryErrorCode1()) ||
                    "ACW0080".equals(salaryPaymentEntryBean.getBeneficiaryErrorCode2()) ||
                    "ACW0080".equals(salaryPaymentEntryBean.getBeneficiaryErrorCode3()) ||
                    "ACW0080".equals(salaryPaymentEntryBean.getBeneficiaryErrorCode4()) ||
                    "ACW0080".equals(salaryPaymentEntryBean.getBeneficiaryErrorCode5()))
                result = true;
        }
        return result;
    }

    /**
     * Remembers the account number used for the request, so the reply is cached under that same
     * key even if the host's account changes before the reply arrives.
     */
    private class AuthorizationsListener implements AuthorizationsRequest.AuthorizationsRequestListener {

        private String account;

        AuthorizationsListener(String account) {
            this.account = account;
        }

        @Override
        public void onAuthorizationsRequestFailed(BaseResponseData.DiscountResponseError error) {
            view.dismissProgress();
            view.showGeneralError();
        }

        @Override
        public void onAuthorizationsRequestReceived(AccountAuthorizationsResponse response) {
            // On success, the flags are derived and the beneficiary list is loaded: the same
            // continuation loadAuthorizations uses after a cache hit.
            authorizations = response;
            DiscountApplication.cacheManager.saveAuthorizations(account, response);
            loadAuthorizationFlags();
            loadBeneficiaries();
        }
    }

    /**
     * Jumps to wizard step index 3 directly, whereas showAmountError looks up where the Amount
     * step sits in the current step list.
     */
    private void showAmountErrorAndRetry() {
        view.goToStep(3);
    }

    /**
     * Goes to the last occurrence of the Amount step in the step list. createStep passes that step
     * data.amountErrorCode and taxErrorMessage, which the callers set just before this jump.
     */
    private void showAmountError() {
        int indexOf = data.lastIndexOfStep(WizardStep.Amount);
        view.goToStep(indexOf);
    }

    /**
     * Non-cancelable error popup with a single approval button; ErrorDialogListener sends every
     * outcome to step index 3. Like every popup here, it casts context to
     * SingleTransferWizardActivity to reach a fragment manager, so this logic must be built with
     * that activity as its context.
     */
    private void showAccountErrorDialog() {
        String message = context.getResources().getString(R.string.account_error);
        GenericPopupFragment popup = new GenericPopupFragment.PopupBuilder(context)
                .setIcon(R.drawable.popup_error_icon)
                .setMessage(message)
                .setLeftButtonRes(R.string.approval)
                .build();
        popup.setCancelable(false);
        popup.setListener(new ErrorDialogListener());
        popup.showDialog(((SingleTransferWizardActivity) context).getSupportFragmentManager());
    }

    /**
     * The host's account number serves both as the request parameter and, through
     * AuthorizationsListener, as the cache key for the reply.
     */
    private void sendAuthorizationsRequest() {
        final AuthorizationsRequest request = new AuthorizationsRequest(new AuthorizationsListener(view.getAccountNumber()));
        request.setParams(view.getAccountNumber());
        DiscountApplication.networkManager.sendAsync(request);
    }

    /**
     * The reply reaches CreateSalarySimulationListener, which stores the simulation and runs the
     * banker-approve checks.
     */
    private void sendSalarySimulation(final TransferParams transferParams) {
        final CreateSalarySimulationRequest request = new CreateSalarySimulationRequest<>(new CreateSalarySimulationListener());
        request.setParams(transferParams);
        DiscountApplication.networkManager.sendAsync(request);
    }

    /**
     * Uses the salary constructor of TimestampListener, which leaves its local params null.
     * onReceived only avoids those null params while data.isConfirmed() is true.
     */
    private void sendBankerApproveTimestampRequest(final TransferParams transferParams) {
        final GetCurrentTimestampRequest request = new GetCurrentTimestampRequest(new TimestampListener(transferParams));
        request.setParams();
        DiscountApplication.networkManager.sendAsync(request);
    }

    /**
     * Shown when a preperform reply reports business-date codes. date is the server's compact
     * business date; only immediate transfers (type "I") show it in the message. Continue resends
     * preperform with that date; the left button or a cancel ends the activity.
     */
    private void showBusinessDateChangedDialog(final LocalTransferParams params, final String date) {
        String message = context.getResources().getString(R.string.changes_day_transfer);
        String businessDate = DateHelper.compactToShortDate(date);
        if ("I".equals(data.getTransferType()))
            message = context.getResources().getString(R.string.business_date_error_imm, businessDate);
        GenericPopupFragment popup = new GenericPopupFragment.PopupBuilder(context)
                .setTitleRes(R.string.attention)
                .setMessage(message)
                .setLeftButton(context.getString(R.string.cancel))
                .setRightButtonRes(R.string.continue_action)
                .build();
        popup.setCancelable(false);
        popup.setListener(new BusinessDateRetryListener(params, date));
        popup.showDialog(((SingleTransferWizardActivity) context).getSupportFragmentManager());
    }

    /**
     * Warns that a similar transfer exists. Through ChangedParamsDialogListener, its one button
     * turns the similar-transfer check off and hands params to listener to resend. Cancelling it
     * ends the activity in the approval flow and moves the wizard on otherwise.
     */
    private void showSimilarTransferDialog(final LocalTransferParams params,
                                           final LocalTransferParams.ParamsChangeListener listener) {
        String message = context.getResources().getString(R.string.anotherTransferEvent)
                + ", " + context.getResources().getString(R.string.anotherTransferEvent2);
        GenericPopupFragment popup = new GenericPopupFragment.PopupBuilder(context)
                .setTitleRes(R.string.attention)
                .setMessage(message)
                .setLeftButtonRes(R.string.continue_action)
                .build();
        popup.setCancelable(false);
        popup.setListener(new ChangedParamsDialogListener(params, listener));
        popup.showDialog(((SingleTransferWizardActivity) context).getSupportFragmentManager());
    }

    /**
     * Fetches the server date for a local transfer. TimestampListener writes that date into params
     * as the business date before sending preperform, provided data.isConfirmed() is false.
     */
    private void sendTimestampRequest(final LocalTransferParams params) {
        final GetCurrentTimestampRequest request = new GetCurrentTimestampRequest(new TimestampListener(params));
        request.setParams();
        DiscountApplication.networkManager.sendAsync(request);
    }

    /**
     * Each send gets a new PreperformListener bound to these params, so a retry started from a
     * dialog keeps working on the same params object.
     */
    private void sendPreperformRequest(final LocalTransferParams params) {
        final LocalTransferPreperformRequest request = new LocalTransferPreperformRequest<>(new PreperformListener(params));
        request.setParams(params);
        DiscountApplication.networkManager.sendAsync(request);
    }

    /**
     * Returns true after calling navigateNext for the three codes below, so a caller must not call
     * navigateNext again when it returns true. Any other code returns false and leaves the
     * reporting to the caller. error must be non-null.
     */
    private boolean handleSessionError(final BaseResponseData.DiscountResponseError error) {
        boolean handled = true;
        switch (error.getReturnedCode()) {

            // these codes continue the wizard as if the data was loaded
            case "99":
            case "-101":
            case "RET011387":
                navigateNext();
                break;

            default:
                handled = false;
                break;
        }
        return handled;
    }

    /**
     * Keeps the params the request was sent with, so dialogs opened from a reply can change those
     * exact params and resend them.
     */
    private class PreperformListener implements LocalTransferPreperformRequest.LocalTransferPreperformRequestListener {

        private LocalTransferParams params;

        public PreperformListener(LocalTransferParams params) {
            this.params = params;
        }

        /**
         * Failure codes map to fixed messages. The similar-transfer codes open the dialog whose
         * button resends with the check turned off, and any unlisted code gets the general error.
         * The progress is not dismissed on this path.
         */
        @Override
        public void onLocalTransferPreperformRequestFailed(BaseResponseData.DiscountResponseError error) {
            if ("T200106".equals(error.getReturnedCode())) {
                view.showTransferBlocked();
            } else if ("RET011956".equals(error.getReturnedCode()) || "101".equals(error.getReturnedCode())) {
                showSimilarTransferDialog(params, new PreperformParamsListener());
            } else if ("T1000031".equals(error.getReturnedCode())) {
                view.showInfo(context.getString(R.string.no_authorization));
            } else if ("RET011958".equals(error.getReturnedCode()) || "-106".equals(error.getReturnedCode())) {
                view.showInfo(context.getString(R.string.no_authorization2));
            } else if ("RET012306".equals(error.getReturnedCode()) || "-112".equals(error.getReturnedCode())) {
                view.showApprovalMessage(error.getMsgText() + "\n" + context.getString(R.string.dex_error));
            } else if ("RET012512".equals(error.getReturnedCode())) {
                view.showApprovalMessage(error.getMsgText());
            } else {
                view.showGeneralError();
            }
        }

        /**
         * Decides per error code whether the reply is consumed here. handled stays false only when
         * there is no error, or for RET012474 when the crypto pilot is off or the beneficiary is
         * not a crypto one; the result is then stored and the wizard restarted. Example: RET012474
         * with the pilot off skips the crypto branch, handled remains false, and the reply is
         * treated like a success.
         */
        @Override
        public void onLocalTransferPreperformRequestListenerRequestReceived(LocalTransferPrePerformData result) {
            BaseResponseData.DiscountResponseError error = result.getError();
            boolean handled = false;
            // Business-date codes: the reply's own business date drives the retry dialog. Without
            // a prePerform body there is no date to offer, so the general error is shown instead.
            if (error != null && (error.getReturnedCode().equals("100") || error.getReturnedCode().equals("RET011950")
                    || error.getReturnedCode().equals("RET011914"))) {
                LocalTransferPrePerformData.LocalTransferPrePerformBean localTransferPrePerform = result.getLocalTransferPrePerform();
                if (localTransferPrePerform != null) {
                    showBusinessDateChangedDialog(params, localTransferPrePerform.getBusinessDate());
                } else {
                    view.showGeneralError();
                }
                handled = true;
            } else if (error != null && "RET012512".equals(error.getReturnedCode())) {
                view.showApprovalMessage(error.getMsgText());
                handled = true;
            } else if (error != null && error.getReturnedCode().equals("RET012474")) {
                // The result is stored in transferData before the crypto screen opens, as on the
                // success path below.
                if (PilotScreenMapper.isPilotEnabled(ActionBannerTab.MenuAction.TransferToCrypto) && data.isCryptoBeneficiary()) {
                    transferData = result;
                    view.dismissProgress();
                    view.showCryptoTransferScreen();
                    handled = true;
                }
            } else {
                // Amount-limit codes show the single-transfer amount message; any other remaining
                // error shows the general error.
                if (error != null && (error.getReturnedCode().equals("-104")
                        || error.getReturnedCode().equals("RET011607") || error.getReturnedCode().equals("RET011952")
                        || error.getReturnedCode().equals("RET011931"))) {
                    view.showApprovalMessage(context.getString(R.string.amount_error_single_transfer));
                } else if (error != null) {
                    view.showGeneralError();
                }
                // A null error reaches the success handling below.
                handled = error != null;
            }
            if (!handled) {
                transferData = result;
                view.dismissProgress();
                view.restartWizard();
            }
        }
    }

    /**
     * Serves both flows through two constructors, each setting only one of the two params fields.
     * onReceived picks the flow from data.isConfirmed(), not from which field is set, so the
     * confirmed flag must stay the same between sending the request and receiving the reply.
     */
    private class TimestampListener implements GetCurrentTimestampRequest.Listener {

        private LocalTransferParams params;
        private TransferParams salaryParams;

        public TimestampListener(LocalTransferParams params) {
            this.params = params;
        }

        public TimestampListener(TransferParams salaryParams) {
            this.salaryParams = salaryParams;
        }

        @Override
        public void onFailed(BaseResponseData.DiscountResponseError error) {
            view.showGeneralError();
            view.dismissProgress();
        }

        @Override
        public void onReceived(CurrentTimestampData timestamp) {
            // Local flow: the server date replaces any business date set earlier, such as the
            // provisional today date from fillFromLocalTransferCheck.
            if (!data.isConfirmed()) {
                params.setBusinessDate(timestamp.getDate());
                sendPreperformRequest(params);
            } else {
                sendSalarySimulation(salaryParams);
            }
        }
    }

    /**
     * Holds the params and the server business date taken from the preperform reply; only the
     * right button retries.
     */
    private class BusinessDateRetryListener implements GenericPopupFragment.PopupCallback {

        private final LocalTransferParams params;
        private final String businessDateServer;

        public BusinessDateRetryListener(LocalTransferParams params, String businessDateServer) {
            this.params = params;
            this.businessDateServer = businessDateServer;
        }

        @Override
        public void onPopupCancelled() {
            finishActivity();
        }

        @Override
        public void onRightClick() {
            // The server date replaces the one preperform rejected, and a new preperform is sent
            // with the same params object.
            params.setBusinessDate(businessDateServer);
            sendPreperformRequest(params);
        }

        @Override
        public void onLeftClick() {
            finishActivity();
        }
    }

    /**
     * Every outcome of the account error popup, including a cancel, returns to step index 3.
     */
    private class ErrorDialogListener implements GenericPopupFragment.PopupCallback {

        @Override
        public void onPopupCancelled() {
            showAmountErrorAndRetry();
        }

        @Override
        public void onRightClick() {
            showAmountErrorAndRetry();
        }

        @Override
        public void onLeftClick() {
            showAmountErrorAndRetry();
        }
    }

    private class CreateSalarySimulationListener implements CreateSalarySimulationRequest.CreateSalarySimulationRequestListener {

        /**
         * Shows the mapped error message and restarts the wizard; the progress is not dismissed
         * here.
         */
        @Override
        public void onCreateSalarySimulationRequestFailed(BaseResponseData.DiscountResponseError error) {
            handleSalarySimulationError(error);
            view.restartWizard();
        }

        /**
         * Stores the simulation and its error in the view model. A beneficiary error (ACW0080 on
         * the first entry) marks the model loaded and opens the banker-approve dialog; otherwise
         * onBankerApproveCheck sets validated from the stored error. loaded and validated later
         * blank the time and reference texts.
         */
        @Override
        public void onCreateSalarySimulationRequestReceived(CreateSalaryEventData result) {
            view.dismissProgress();
            transferData = result;
            data.setDiscountError(result.getError());
            if (hasBeneficiaryError(result)) {
                data.setLoaded(true);
                view.dismissProgress();
                showBankerApproveDialog();
            } else {
                onBankerApproveCheck();
            }
        }
    }

    /**
     * Chooses the prefill path once the beneficiaries have loaded, in this priority: bundle,
     * isFromDraft (pending action), approvalFlow, isBankerApprove (draft), and otherwise a plain
     * restart. Example: with isFromDraft and isBankerApprove both true, fillFromPending runs and
     * the draft is never read. It is reached from handleBeneficiaryList or, for session codes,
     * from handleSessionError.
     */
    protected void navigateNext() {
        if (hasBundle) {
            fillFromBundle();
        } else if (isFromDraft) {
            fillFromPending();
        } else if (approvalFlow) {
            fillFromApproval();
        } else if (isBankerApprove) {
            fillFromDraft();
        } else {
            view.dismissProgress();
            view.restartWizard();
        }
    }

    private class ChangedParamsDialogListener implements GenericPopupFragment.PopupCallback {

        private final LocalTransferParams params;
        private final LocalTransferParams.ParamsChangeListener listener;

        public ChangedParamsDialogListener(LocalTransferParams params, LocalTransferParams.ParamsChangeListener listener) {
            this.params = params;
            this.listener = listener;
        }

        /**
         * Cancelling ends the activity in the approval flow; elsewhere the wizard advances without
         * resending.
         */
        @Override
        public void onPopupCancelled() {
            if (approvalFlow) {
                finishActivity();
            } else {
                view.goNext();
            }
        }

        /**
         * The popup's only button: the check flag becomes "False" before listener resends, so the
         * new request carries the check turned off.
         */
        @Override
        public void onLeftClick() {
            params.setCheckIfSimilarTransferExecutedToday("False");
            listener.onParamsChanged(params);
        }

        /**
         * The similar-transfer popup defines no right button, so this does nothing.
         */
        @Override
        public void onRightClick() {
        }
    }

    /**
     * Parses the execution reply JSON with Gson into the type that matches the mode and keeps its
     * time and reference for the result screen. Confirmed takes precedence over future, and future
     * over local. Gson returns null for null or empty input, and then nothing changes.
     */
    public void parseExecutionResponse(final String object) {

        Gson gson = new Gson();
        if (data.isConfirmed()) {
            CreateSalaryEventData transferData = gson.fromJson(object, CreateSalaryEventData.class);
            // A validated confirmed transfer keeps the time and reference it already has;
            // getTimeText and getReferenceText blank both in that state.
            if (transferData != null && !data.isValidated()) {
                executionTime = transferData.getFormattedTime();
                referenceNumber = transferData.getGenericData().getReferenceNum();
            }
        } else if (data.isFuture()) {
            FutureTransferData transferData = gson.fromJson(object, FutureTransferData.class);
            if (transferData != null) {
                StandingOrderCreation standingOrderCreation = transferData.getStandingOrderCreation();
                GenericData genericData = standingOrderCreation.getGenericData();
                // The parts are joined as returned: hour "14" and minute "30" give "14:30",
                // followed by the value date as dd/MM/yy.
                executionTime = genericData.getExecutionHour() + ":" + genericData.getExecutionMinute()
                        + " " + DateHelper.convertDate(standingOrderCreation.getTransactionValueDate(), "yyyyMMdd", "dd/MM/yy");
                referenceNumber = genericData.getReferenceNum();
            }
        } else {
            LocalTransferPerformData transferData = gson.fromJson(object, LocalTransferPerformData.class);
            if (transferData != null) {
                // The reply fills one of three perform entities, and the first non-null one
                // (external, then internal, then local perform) is used. At least one must be
                // present for the lines below to run.
                LocalTransferPerformData.LocalTransferPerformEntity performEntity = transferData.getExternalTransfer();
                if (performEntity == null)
                    performEntity = transferData.getPerformInternalTransfer();
                if (performEntity == null)
                    performEntity = transferData.getLocalTransferPerform();
                executionTime = DateHelper.convertDate(performEntity.getTransactionTimeStamp(), "yyyyMMddHHmmSS", "dd/MM/yyyy HH:mm");
                referenceNumber = performEntity.getReferenceNum();
            }
        }
    }

    /**
     * Maps a failed salary simulation's return code, and for some codes its severity, to a message
     * dialog. Codes with a nested severity switch show nothing when the severity has no case: 201
     * with severity 2 leaves the inner switch without a dialog, and the caller just restarts the
     * wizard. Codes without any case get the general error. error and its return code must be
     * non-null.
     */
    public void handleSalarySimulationError(final BaseResponseData.DiscountResponseError error) {
        String severityCode = error.getSeverityCode();
        String returnedCode = error.getReturnedCode();
        switch (returnedCode) {
            case "9":
                view.showErrorDialog(context.getString(R.string.transfer_banker_approve_error9));
                break;
            case "201":
                switch (severityCode) {
                    case "9":
                        view.showErrorDialog(context.getString(R.string.beneficiary_details_failed_error));
                        break;
                }
                break;
            case "202":
                view.showErrorDialog(context.getString(R.string.failed_transfer_error1));
                break;
            case "203":
                switch (severityCode) {
                    case "2":
                        view.showErrorDialog(context.getString(R.string.beneficiary_details_error));
                        break;
                    case "9":
                        view.showErrorDialog(context.getString(R.string.failed_transfer_error1));
                        break;
                }
                break;
            case "204":
                switch (severityCode) {
                    case "2":
                        view.showErrorDialog(context.getString(R.string.beneficiary_details_error));
                        break;
                    case "9":
                        view.showErrorDialog(context.getString(R.string.error_204_single));
                        break;
                }
                break;
            case "205":
                view.showErrorDialog(context.getString(R.string.failed_transfer_error1));
                break;
            case "206":
                switch (severityCode) {
                    case "9":
                        view.showErrorDialog(context.getString(R.string.employer_number_error));
                        break;
                }
                break;
            case "207":
                switch (severityCode) {
                    case "9":
                        view.showErrorDialog(context.getString(R.string.enter_beneficiary_details_error));
                        break;
                }
                break;
            case "208":
                view.showErrorDialog(context.getString(R.string.manager_single));
                break;
            case "211":
                view.showErrorDialog(context.getString(R.string.authorization_error1));
                break;
            case "212":
                view.showErrorDialog(context.getString(R.string.error_212));
                break;
            case "213":
                view.showErrorDialog(context.getString(R.string.authorization_error2));
                break;
            case "214":
                view.showErrorDialog(context.getString(R.string.authorization_error4));
                break;
            case "215":
                view.showErrorDialog(context.getString(R.string.error_214));
                break;
            case "229":
                view.showErrorDialog(context.getString(R.string.error_316));
                break;
            case "250":
                view.showErrorDialog(context.getString(R.string.error_250));
                break;
            case "252":
                view.showErrorDialog(context.getString(R.string.failed_transfer_error1));
                break;
            case "253":
                view.showErrorDialog(context.getString(R.string.error_253));
                break;
            case "254":
                view.showErrorDialog(context.getString(R.string.beneficiary_details_error));
                break;
            case "255":
                view.showErrorDialog(context.getString(R.string.system_error));
                break;
            case "301":
                view.showErrorDialog(context.getString(R.string.transfer_error301));
                break;
            case "302":
                view.showErrorDialog(context.getString(R.string.failed_transfer_error1));
                break;
            case "303":
                view.showErrorDialog(context.getString(R.string.failed_transfer_error1));
                break;
            case "304":
                view.showErrorDialog(context.getString(R.string.error_304_single));
                break;
            case "305":
                view.showErrorDialog(context.getString(R.string.failed_transfer_error1));
                break;
            case "306":
                view.showErrorDialog(context.getString(R.string.failed_transfer_error1));
                break;
            case "307":
                view.showErrorDialog(context.getString(R.string.error_307));
                break;
            case "311":
                view.showErrorDialog(context.getString(R.string.failed_transfer_error1));
                break;
            // Several codes share a message: 212 and 312 both show error_212, 213 and 313
            // authorization_error2, and 229, 316 and 329 error_316.
            case "312":
                view.showErrorDialog(context.getString(R.string.error_212));
                break;
            case "313":
                view.showErrorDialog(context.getString(R.string.authorization_error2));
                break;
            case "314":
                view.showErrorDialog(context.getString(R.string.authorization_error3));
                break;
            case "315":
                view.showErrorDialog(context.getString(R.string.error_214));
                break;
            case "316":
                view.showErrorDialog(context.getString(R.string.error_316));
                break;
            case "329":
                view.showErrorDialog(context.getString(R.string.error_316));
                break;
            case "334":
                view.showErrorDialog(context.getString(R.string.error_334));
                break;
            case "350":
                view.showErrorDialog(context.getString(R.string.failed_transfer_error1));
                break;
            case "351":
                view.showErrorDialog(context.getString(R.string.failed_transfer_error1));
                break;
            case "352":
                view.showErrorDialog(context.getString(R.string.failed_transfer_error1));
                break;
            case "353":
                view.showErrorDialog(context.getString(R.string.failed_transfer_error1));
                break;
            case "354":
                view.showErrorDialog(context.getString(R.string.failed_transfer_error1));
                break;
            case "355":
                view.showErrorDialog(context.getString(R.string.failed_transfer_error1));
                break;
            case "356":
                view.showErrorDialog(context.getString(R.string.error_356));
                break;
            case "361":
                view.showErrorDialog(context.getString(R.string.failed_transfer_error1));
                break;
            case "388":
                view.showErrorDialog(context.getString(R.string.failed_transfer_error1));
                break;
            default:
                view.showGeneralError();
                break;
        }
    }

    /**
     * Replaces the beneficiary without clearing data.errorText, unlike onBeneficiarySelected.
     */
    @Override
    public void setBeneficiary(final SingleTransferBeneficiary beneficiary) {
        this.beneficiary = beneficiary;
    }

    /**
     * Bank chosen in the SelectBank step. createStep dereferences it for SelectBranch and
     * AccountNumber, so those steps can only be built after it is set.
     */
    private BankListData.BankInfoList.BankInfo selectedBank;

    @Override
    public void setSelectedBank(final BankListData.BankInfoList.BankInfo selectedBank) {
        this.selectedBank = selectedBank;
    }

    /**
     * Branch from the branch step or from a draft; passed to the SelectBranch and AccountNumber
     * steps.
     */
    private String branchId;

    @Override
    public void setBranchId(final String branchId) {
        this.branchId = branchId;
    }

    /**
     * The branch code typed by hand in the branch step; null when the branch was picked from the
     * list.
     */
    private String branchCode;

    @Override
    public void setBranchCode(final String branchCode) {
        this.branchCode = branchCode;
    }

    /**
     * The branch step could not load its data: the wizard shows the general information error.
     */
    @Override
    public void showPurposesError() {
        view.showErrorDialog(context.getString(R.string.error_obtaining_information));
    }

    private String accountNumber;

    public void setAccountNumber(final String accountNumber) {
        this.accountNumber = accountNumber;
    }

    /**
     * The description field is shared. For future transfers the prefills store the dd/MM/yyyy date
     * in it, so choosing a purpose replaces that date text.
     */
    @Override
    public void savePurposeDetails(final String purpose, final String purposeCode, final String purposeDescription) {
        data.setPurpose(purpose);
        data.setPurposeCode(purposeCode);
        data.setDescription(purposeDescription);
    }

    /**
     * A purpose changed on the step again is stored the same way as the first choice.
     */
    @Override
    public void updatePurposeDetails(final String purpose, final String purposeCode, final String purposeDescription) {
        savePurposeDetails(purpose, purposeCode, purposeDescription);
    }

    /**
     * Clearing amountErrorCode first means the next Amount step built by createStep receives no
     * error code. getRepeatedErrorMessage then returns null until another error is stored.
     */
    @Override
    public void setAmount(final String amount) {
        data.amountErrorCode = null;
        data.setAmount(amount);
    }

    /**
     * Returns the stored error code, such as "-104" or "-105", not a display text.
     */
    public String getRepeatedErrorMessage() {
        return data.amountErrorCode;
    }

    /**
     * Stores the selection as selectedBankId. The BeneficiaryChoose and AccountNumber steps
     * receive it, and getWizardTitle tests it for text.
     */
    @Override
    public void setName(final String selected) {
        this.selectedBankId = selected;
    }

    /**
     * A step reports its simulation outcome. The reference and time feed the result texts, and
     * transferData feeds the confirmation fragments.
     */
    @Override
    public void onSimulationUpdated(final String executionTime, final String referenceNumber, final SingleTransferDataInterface transferData) {
        this.executionTime = executionTime;
        this.transferData = transferData;
        this.referenceNumber = referenceNumber;
    }

    /**
     * Turns a transfer error reported by a step into UI. Amount-related server codes are folded
     * into a few codes kept in data.amountErrorCode, and the wizard jumps to the Amount step,
     * which receives that code through createStep. Example: RET011931, RET011952 and RET011607 all
     * become "-104", while RET011606 and the RET01192x group become "-105". Business-date codes
     * open the date dialog, which resends through listener.
     */
    @Override
    public void onTransferError(final BaseResponseData.DiscountResponseError error, final LocalTransferParams localTransferParams, final LocalTransferParams.ParamsChangeListener listener) {
        String errorCode = error.getReturnedCode();
        String severityCode = error.getSeverityCode();
        String message = "";
        switch (errorCode) {
            case "T1000031":
                view.showErrorDialog(context.getResources().getString(R.string.no_authorization));
                break;

            case "T1000032":
            case "RET011570":
            case "RET011939":
                showAccountErrorDialog();
                break;

            case "T1000033":
                data.errorText = context.getResources().getString(R.string.account_error2);
                showAmountErrorAndRetry();
                break;

            case "T1000050":
                view.showErrorDialog(error.getMsgText());
                break;

            // The dialog offers data.getBusinessDate(); continuing writes that date into
            // localTransferParams and calls listener to resend.
            case "100":
            case "RET011914":
            case "RET011950":
                showBusinessDateDialog(localTransferParams, listener);
                break;

            case "255":
                data.amountErrorCode = "255";
                showAmountError();
                break;

            // -100 picks its text by severity; any other severity shows a dialog with the empty
            // message.
            case "-100":
                switch (severityCode) {
                    case "1":
                        message = context.getResources().getString(R.string.not_active);
                        break;
                    case "9":
                        message = context.getResources().getString(R.string.not_possible);
                        break;
                }
                view.showErrorDialog(message);
                break;

            case "-104":
            case "RET011931":
            case "RET011952":
                data.amountErrorCode = "-104";
                showAmountError();
                break;

            case "-105":
            case "RET011924":
            case "RET011925":
            case "RET011926":
            case "RET011927":
            case "RET011928":
            case "RET011929":
            case "RET011930":
            case "RET011953":
            case "RET011954":
                data.amountErrorCode = "-105";
                showAmountError();
                break;

            case "-106":
            case "RET011958":
                view.showTitledError("", context.getResources().getString(R.string.amount_error4));
                break;

            case "-107":
            case "RET011944":
            case "RET011945":
                view.showApprovalMessage(error.getMsgText());
                break;

            case "RET011606":
                data.amountErrorCode = "-105";
                showAmountError();
                break;

            case "RET011607":
                data.amountErrorCode = "-104";
                showAmountError();
                break;

            // Handled only with severity SYSTEM_ERROR. With any other severity nothing is shown
            // and the wizard stays on its current step.
            case "RET011744":
                if (severityCode.equals("SYSTEM_ERROR")) {
                    data.amountErrorCode = "RET011744";
                    showAmountError();
                }
                break;

            // The only code that also sets taxErrorMessage, which the Amount step receives along
            // with the code.
            case "RET011838":
                data.amountErrorCode = "RET011838";
                taxErrorMessage = context.getResources().getString(R.string.tax_error);
                showAmountError();
                break;

            case "RET012413":
                view.showErrorDialog(context.getResources()
                        .getString(R.string.system_error_no_sign_for_this_amount));
                break;

            default:
                view.showGeneralError();
                break;
        }
    }

    /**
     * Public entry point for revalidating a pending action. A confirmed transfer goes through the
     * timestamp request and then the salary simulation; any other transfer goes to preperform,
     * directly or after a timestamp request. Without simulation rows it does nothing.
     */
    public void fillParamsFromDraftOrPending() {
        if (simulationList != null) {
            if (data.isConfirmed()) {
                fillFromSalaryBankerApprove();
            } else {
                fillFromLocalTransferCheck();
            }
        }
    }

    /**
     * Unlike showBusinessDateChangedDialog, this dialog takes its date from the view model, and
     * the left button or a cancel does nothing, leaving the wizard on its current step.
     */
    private void showBusinessDateDialog(final LocalTransferParams params, final LocalTransferParams.ParamsChangeListener listener) {
        String message = context.getResources().getString(R.string.changes_day_transfer);
        String businessDate = DateHelper.compactToShortDate(data.getBusinessDate());
        if ("I".equals(data.getTransferType()))
            message = context.getResources().getString(R.string.business_date_error_imm, businessDate);
        GenericPopupFragment popup = new GenericPopupFragment.PopupBuilder(context)
                .setTitleRes(R.string.to_your_attention2)
                .setMessage(message)
                .setLeftButtonRes(R.string.cancel)
                .setRightButtonRes(R.string.continue_action)
                .build();
        popup.setCancelable(false);
        popup.setListener(new BusinessDateDialogListener(params, listener));
        popup.showDialog(((SingleTransferWizardActivity) context).getSupportFragmentManager());
    }

    private class BusinessDateDialogListener implements GenericPopupFragment.PopupCallback {

        private LocalTransferParams params;
        private LocalTransferParams.ParamsChangeListener listener;

        public BusinessDateDialogListener(LocalTransferParams params, LocalTransferParams.ParamsChangeListener listener) {
            this.params = params;
            this.listener = listener;
        }

        @Override
        public void onRightClick() {
            params.setBusinessDate(data.getBusinessDate());
            listener.onParamsChanged(params);
        }

        @Override
        public void onPopupCancelled() {
        }

        @Override
        public void onLeftClick() {
        }
    }

    /**
     * Forwards each step number posted to data.countLiveData to the host.
     */
    private class TransferStateObserver implements Observer<Integer> {

        @Override
        public void onChanged(final Integer step) {
            view.updateStep(step);
        }
    }

    /**
     * Any value posted to data.booleanLiveData moves the flow forward; the Boolean itself is
     * ignored. The first post inserts the TransferType step through sendTransfer; once that step
     * is in the list, later posts just advance.
     */
    private class TransferTypeObserver implements Observer<Boolean> {

        @Override
        public void onChanged(final Boolean ready) {
            if (data.getStepList().contains(WizardStep.TransferType)) {
                view.goNext();
            } else {
                sendTransfer();
            }
        }
    }

    private class BankerApproveDialogListener implements GenericPopupFragment.PopupCallback {
        /**
         * Dismissing or cancelling the banker-approve popup ends the activity, as does its left
         * button.
         */
        @Override
        public void onPopupCancelled() {
            finishActivity();
        }

        @Override
        public void onRightClick() {
            // The reported step is one-based, so wizard index 2 is sent as "3".
            AnalyticsEvent event = data.buildActionProcess("actionProcessBanker", String.valueOf(getStepNumber() + 1));
            DiscountApplication.googleAnalyticsTracker.trackEvent(context, event);
            // The crypto screen opens only when the pilot is on and the transfer was cancelled for
            // a crypto beneficiary. Otherwise the wizard restarts with the simulation stored
            // before.
            if (PilotScreenMapper.isPilotEnabled(ActionBannerTab.MenuAction.TransferToCrypto)
                    && data.isCancelled() && data.isCryptoBeneficiary()) {
                view.showCryptoTransferScreen();
            } else {
                view.restartWizard();
            }
        }

        @Override
        public void onLeftClick() {
            finishActivity();
        }
    }

    /**
     * Resend path used by the similar-transfer dialog: shows the progress, then sends preperform
     * with the changed params.
     */
    private class PreperformParamsListener implements LocalTransferParams.ParamsChangeListener {
        @Override
        public void onParamsChanged(LocalTransferParams params) {
            view.showProgress();
            sendPreperformRequest(params);
        }
    }

    /**
     * Set only for RET011838 in onTransferError; createStep passes it to every Amount step it
     * builds.
     */
    private String taxErrorMessage;

    public String getTaxErrorMessage() { return taxErrorMessage; }

    /**
     * First link of the start chain. Cached authorizations for the host's account skip the
     * request. Either way, loadAuthorizationFlags and then loadBeneficiaries run, in that order,
     * before navigateNext.
     */
    private void loadAuthorizations() {
        view.showProgress();
        if ((this.authorizations = DiscountApplication.cacheManager.getAuthorizations(view.getAccountNumber())) != null) {
            loadAuthorizationFlags();
            loadBeneficiaries();
        } else {
            sendAuthorizationsRequest();
        }
    }

    public class BeneficiariesListListener implements BeneficiaryListQueryRequest.BeneficiariesListRequestListener {

        /**
         * A null error, or one that handleSessionError does not take, shows the general error; a
         * session code continues through navigateNext instead.
         */
        @Override
        public void onBeneficiariesListRequestFailed(BaseResponseData.DiscountResponseError error) {
            view.dismissProgress();
            if (error != null ? !handleSessionError(error) : true) {
                view.showGeneralError();
            }
        }

        @Override
        public void onBeneficiariesListRequestListenerRequestReceived(BeneficiaryListQueryData response) {
            handleBeneficiaryList(response);
        }
    }

    /**
     * Shared by cache hits and network replies. Unless handleSessionError has already continued
     * the wizard, the list (when present) is cached, filtered and published to the view model, and
     * then navigateNext runs. An error with any other code still takes this path. A response
     * without a list query leaves beneficiaries unchanged.
     */
    protected void handleBeneficiaryList(BeneficiaryListQueryData response) {
        BaseResponseData.DiscountResponseError error = response.getError();
        if (error != null ? !handleSessionError(error) : true) {
            if (response.getBeneficiaryListQuery() != null) {
                saveBeneficiaryList(response);
                beneficiaries = new ArrayList<>();

                // the account itself is not offered as a beneficiary
                for (BeneficiaryEntryBean beneficiary : response.getBeneficiaryEntry()) {
                    // Both account numbers pass through trimLeadingZerosAndSpaces before being
                    // compared, so the account is excluded whether or not either side carries
                    // padding.
                    if (!FormatUtils.trimLeadingZerosAndSpaces(beneficiary.getBeneficiaryAccount()).equals(FormatUtils.trimLeadingZerosAndSpaces(DiscountApplication.cacheManager.getAccountNumber())))
                        beneficiaries.add(beneficiary);
                }
                this.data.beneficiaries = beneficiaries;
            }
            navigateNext();
        }
    }

    /**
     * Called for cached responses as well as network replies; protected, so a subclass can change
     * the caching.
     */
    protected void saveBeneficiaryList(BeneficiaryListQueryData response) {
        DiscountApplication.cacheManager.cacheBeneficiaryList(response);
    }

    public void finishActivity() { view.finish(); }

    /**
     * The request uses the cached account number plus fixed query values, and its reply goes to
     * handleBeneficiaryList just like a cache hit.
     */
    protected void loadBeneficiaries() {
        BeneficiaryListQueryData response = DiscountApplication.cacheManager.getBeneficiaryList();
        if (response == null) {
            BeneficiaryListQueryRequest request = new BeneficiaryListQueryRequest<>(new BeneficiariesListListener());
            request.setParams(DiscountApplication.cacheManager.getAccountNumber(), "01", "02", "Y", "N", "Y");
            DiscountApplication.networkManager.sendAsync(request);
        } else {
            handleBeneficiaryList(response);
        }
    }

    /**
     * Only the exact string "True" counts: "true", null or any other value means no permission.
     * Either of the two occasional-transfer values grants data entry, and either of the two
     * supplier values grants supplier authorization. Null authorizations leave both flags as they
     * were.
     */
    protected void loadAuthorizationFlags() {
        if (authorizations != null) {
            final String internetDataEntryAuthorizationToOccasionalTransfer = authorizations.getAccountAuthorizations().getInternetDataEntryAuthorizations().getDataEntryAuthorizationToOccasionalTransfer();
            final String authorizedToOccasionalTransfer = authorizations.getAccountAuthorizations().getAuthorizedToOccasionalTransfer();
            final String authorizedToSuppliers = authorizations.getAccountAuthorizations().getAuthorizedToSuppliers();
            final String dataEntryAuthorizationToSuppliers = authorizations.getAccountAuthorizations().getInternetDataEntryAuthorizations().getDataEntryAuthorizationToSuppliers();
            hasDataEntryAuthorization = "True".equals(internetDataEntryAuthorizationToOccasionalTransfer) || "True".equals(authorizedToOccasionalTransfer);
            hasSupplierAuthorization = "True".equals(authorizedToSuppliers) || "True".equals(dataEntryAuthorizationToSuppliers);
        }
    }

    /**
     * Clears data.errorText so the AccountNumber step built next does not show an error left from
     * the previous beneficiary.
     */
    @Override
    public void onBeneficiarySelected(final SingleTransferBeneficiary beneficiary) {
        data.errorText = null;
        this.beneficiary = beneficiary;
    }

    /**
     * Accepts the details and does nothing with them.
     */
    public void onBeneficiaryDetailsSet(final String value1, final String value2, final String value3) { }

    /**
     * Lets a step supply the local-transfer params used by getSimulations and by the date dialogs.
     */
    @Override
    public void setLocalTransferParams(final LocalTransferParams localTransferParams) {
        this.localTransferParams = localTransferParams;
    }

    public void showDraft(DraftViewFileData.DraftViewFileBean.DraftInfoListBean draftInfoBean) {
        view.showDraft(draftInfoBean);
    }

    /**
     * Seeds only the first steps; later steps come from the view model and from sendTransfer. With
     * a bundle the wizard starts at Purpose and Amount, because the beneficiary comes from the
     * extras; otherwise it starts at BeneficiaryChoose. firstStepTitle keeps the starting title.
     */
    protected void setupTitleAndSteps() {
        if (hasBundle) {
            data.title = context.getString(R.string.purpose);
            data.addStep(WizardStep.Purpose);
            data.addStep(WizardStep.Amount);
        } else {
            if (approvalFlow) {
                data.title = context.getString(R.string.approval);
            } else {
                data.title = context.getString(R.string.beneficiary_name);
            }
            data.addStep(WizardStep.BeneficiaryChoose);
        }
        data.firstStepTitle = data.title;
    }

    /**
     * Entry point, to be called once before the wizard is used: it registers the LiveData
     * observers against lifecycleOwner and starts the authorization and beneficiary loads. The
     * payment ID is copied only for open-bank pending actions.
     */
    public void start() {
        if (actionsStatusItem != null) {
            boolean openBank = actionsStatusItem.isOpenBank();
            this.data.hasPaymentId = openBank;
            if (openBank)
                data.paymentId = actionsStatusItem.getPaymentID();
        }
        data.countLiveData.observe(lifecycleOwner, new TransferStateObserver());
        data.booleanLiveData.observe(lifecycleOwner, new TransferTypeObserver());
        setupTitleAndSteps();
        loadAuthorizations();
    }

    /**
     * Builds the fragment for the step at stepNumber in the view model's step list, passing the
     * values that earlier steps stored here. stepNumber must be within that list. Reps and
     * Indexing have no case and give null.
     */
    public WizardStepFragment createStep(int stepNumber) {
        WizardStep step = data.getStepList().get(stepNumber);
        switch (step) {
            case BeneficiaryChoose:
                return BeneficiaryChooseFragment.newInstance(beneficiaries, hasDataEntryAuthorization, this, stepNumber, selectedBankId);
            case SelectBank:
                return SelectBankStep.newInstance(this, stepNumber, beneficiary);
            case SelectBranch:
                // selectedBank must be set by the time SelectBranch or AccountNumber is built.
                return SelectBranchStep.newInstance(this, stepNumber, selectedBank.getBankID(), selectedBank.getBankName(), branchId);
            case AccountNumber:
                return AccountNumberStep.newInstance(this, stepNumber, selectedBankId, selectedBank.getBankID(), branchId, beneficiary, data.errorText);
            case Purpose:
                return PurposeStep.newInstance(this, stepNumber, beneficiary, hasBundle);
            case Date:
                return FutureTransferDateFragment.create();
            case Amount:
                return AmountSelectionStep.newInstance(this, stepNumber, beneficiary, data.amountErrorCode, taxErrorMessage, hasSupplierAuthorization);
            case TransferType:
                return AmountSelectionFragment.createInstance(this, stepNumber, beneficiary, hasSupplierAuthorization);
            case Confirmation:
                return SingleTransferFragment.newInstance(this, beneficiary, transferData, stepNumber, actionsStatusItem);
            default:
                return null;
        }
    }

    /**
     * Only index 0 gives a fragment, the transfer fragment; any other index gives null.
     */
    public WizardStepFragment createStepFragment(int stepNumber) {
        return stepNumber != 0 ? null : SingleTransferFragment.newInstance(this, beneficiary, transferData, stepNumber, actionsStatusItem);
    }

    /**
     * Picks the data to show in this order: the view model's perform data, then its active data,
     * then transferData. Example: with no perform data but an active simulation, the simulation is
     * shown. The fragment is built with step number -1, the reference number and the execution
     * time.
     */
    public WizardStepFragment createConfirmationFragment() {
        SingleTransferDataInterface transferData = this.transferData;
        LocalTransferPerformData performData = this.data.getPerformData();
        SingleTransferDataInterface activeData = this.data.getActiveData();
        transferData = performData != null ? performData : activeData != null ? activeData : transferData;
        return SingleTransferFragment.newReferenceInstance(this, beneficiary, transferData, -1, actionsStatusItem, true, referenceNumber, executionTime);
    }

    /**
     * Builds the TransferType fragment at the current index, advances the index and has the host
     * show it through goBack, then schedules goNext.
     */
    private void sendTransfer() {
        // Removing Confirmation first and adding it back after TransferType keeps Confirmation as
        // the step that follows the new one.
        data.removeStep(WizardStep.Confirmation);
        data.addStep(WizardStep.TransferType);
        data.addStep(WizardStep.Confirmation);
        WizardStepFragment newStep = AmountSelectionFragment.createInstance(this, view.getStepIndex(), beneficiary, hasSupplierAuthorization);
        view.incrementStepIndex();
        view.goBack(newStep);

        // The step change runs on the main thread 20 ms after goBack has put the new transfer-type
        // step in place.
        new Handler(Looper.getMainLooper()).postDelayed(new RefreshTask(), 20L);
    }

    /**
     * A TimerTask used only as a Runnable for the Handler in sendTransfer; no Timer schedules it.
     */
    private class RefreshTask extends TimerTask {
        @Override
        public void run() {
            view.goNext();
        }
    }

    /**
     * Hands off to the host's cancel handling.
     */
    public void showLastStep() {
        view.onCancelRequested();
    }

    /**
     * Reads the error stored by the simulation listener. A special error sets validated and asks
     * for banker approval; anything else clears validated and restarts the wizard. validated
     * blanks the reference and time texts and selects the banker-approve final title.
     */
    public void onBankerApproveCheck() {
        if (isSpecialError(data.getDiscountError())) {
            data.setValidated(true);
            showBankerApproveDialog();
        } else {
            data.setValidated(false);
            view.restartWizard();
        }
    }

    /**
     * The approval button restarts the wizard or opens the crypto screen; cancelling or the left
     * button ends the activity.
     */
    public void showBankerApproveDialog() {
        final GenericPopupFragment popup = new GenericPopupFragment.PopupBuilder(context)
                .setIcon(R.drawable.popup_error_icon)
                .setTitleRes(R.string.attention)
                .setMessageRes(R.string.single_transfer_banker_approve_popup)
                .setRightButtonRes(R.string.approval)
                .setLeftButtonRes(R.string.cancel)
                .build();
        popup.setListener(new BankerApproveDialogListener());
        popup.showDialog(((SingleTransferWizardActivity) context).getSupportFragmentManager());
    }

    /**
     * Lets a step supply the salary params that getSimulations and fillSalaryParamsFromView work
     * on.
     */
    @Override
    public void setSalaryParams(final TransferParams params) {
        salaryTransferParams = params;
    }

    /**
     * Only stores the value in businessDateFlag; navigation is not touched here.
     */
    @Override
    public void setNextEnabled(boolean enabled) {
        businessDateFlag = enabled;
    }

    /**
     * Replaces transferData only; the reference and time keep their values.
     */
    @Override
    public void updateSimulation(final SingleTransferDataInterface activeData) {
        transferData = activeData;
    }

    /**
     * The host's current index. BankerApproveDialogListener reports it one-based, and
     * getWizardTitle checks it for 0.
     */
    @Override
    public int getStepNumber() {
        return view.getStepIndex();
    }

    /**
     * The transfer step moves the wizard on to its next step.
     */
    @Override
    public void goToNextStep() {
        view.goNext();
    }

    /**
     * The transfer step sends the wizard back to the step before the current one.
     */
    @Override
    public void goBack() {
        view.goToStep(view.getStepIndex() - 1);
    }

    public void showGeneralError() {
        view.showGeneralError();
    }

    public void refreshNavigation() {
        view.refreshNavigation();
    }

    /**
     * Shows the new name to the user as an info message through the host.
     */
    @Override
    public void onNameChanged(final String name) {
        view.showInfo(name);
    }

    @Override
    public void setAuthorized(final boolean authorized) {
        data.authorized = authorized;
    }

    /**
     * Maps the transfer mode to the transaction type of the stamps round. The default label sits
     * on the SINGLE case, so any mode without its own case also gives BENEFICIARY_TRANSFER.
     */
    public StampsRoundStepLogic.TransactionType getStampsRoundStep() {
        StampsRoundStepLogic.TransactionType type;
        switch (data.transferMode) {
            default:
            case SINGLE:
                type = StampsRoundStepLogic.TransactionType.BENEFICIARY_TRANSFER;
                break;
            case FUTURE:
                type = StampsRoundStepLogic.TransactionType.FUTURE_TRANSFER;
                break;
            case ACCOUNTS:
                type = StampsRoundStepLogic.TransactionType.MY_ACCOUNTS_TRANSFER;
                break;
            case PERMANENT:
                type = StampsRoundStepLogic.TransactionType.PREDEFINED_TRANSFER;
                break;
            case BANKER_APPROVE:
                type = StampsRoundStepLogic.TransactionType.SINGLE_PAYMENT_CLERK_APPROVAL;
                break;
            case BANKER_APPROVE_MY_ACCOUNTS:
                type = StampsRoundStepLogic.TransactionType.SINGLE_PAYMENT_CLERK_APPROVAL_MY_ACCOUNTS;
                break;
            case BANKER_APPROVE_PREDEFINED:
                type = StampsRoundStepLogic.TransactionType.SINGLE_PAYMENT_CLERK_APPROVAL_PREDEFINED;
                break;
        }
        return type;
    }

    public void setExecutionTime(final String executionTime) {
        this.executionTime = executionTime;
    }

    public SingleTransferBeneficiary getBeneficiary() {
        return beneficiary;
    }

    /**
     * getAmount and getAmountText both return the raw amount string from the view model; no
     * formatting happens here.
     */
    public String getAmount() {
        return data.getAmount();
    }

    public String getAmountText() {
        return data.getAmount();
    }

    /**
     * Calls getWizardTitle, which also refreshes isBankerApproveFlag, and returns the purpose only
     * when the title equals the escaped literal held in hebrewTitleKey; any other title gives
     * "N/A".
     */
    public String getSubtitle() {
        String title = getWizardTitle();
        if (!title.equals("\u05d4\u05e2\u05d1\u05e8\u05d4 \u05d1\u05d5\u05d3\u05d3\u05ea \u05d1\u05d0\u05d9\u05e9\u05d5\u05e8 \u05d1\u05e0\u05e7\u05d0\u05d9")) {
            return "N/A";
        }
        return data.getPurpose();
    }

    /**
     * Precedence is future, then immediate type "I", then a validated confirmed or a cancelled
     * transfer, and otherwise the single-transfer title. Example: a future transfer that is also
     * confirmed and validated still gets the future title.
     */
    public String getFinalTitle() {
        String title = context.getResources().getString(R.string.single_transfer_final_title);
        if (data.isFuture())
            title = context.getResources().getString(R.string.future_transfer_final_title);
        else if ("I".equals(data.getTransferType()))
            title = context.getResources().getString(R.string.imm_transfer_final_step_wizard);
        else if ((data.isConfirmed() && data.isValidated()) || data.isCancelled()) {
            title = context.getResources().getString(R.string.transfer_banker_approve_final_step_wizard);
        }
        return title;
    }

    /**
     * Chooses the title in a fixed order: future mode, launch bundle action, pending or approval
     * flows, step 0, a chosen beneficiary, then a non-blank selectedBankId. In the later branches,
     * authorized picks the my-accounts title over single transfer, and a confirmed transfer
     * overrides both with the banker-approve title. Example: a pending action with authorized true
     * that is not confirmed gets my_accounts2.
     */
    public String getWizardTitle() {
        isBankerApproveFlag = data.isConfirmed();
        String title = context.getResources().getString(R.string.single_transfer_title);
        if (data.isFuture()) {
            title = context.getResources().getString(R.string.future_transfer);
        } else if (hasBundle) {
            String action = bundle.getString("action");
            // The bundle's action must be the name of a MenuAction constant, or valueOf throws;
            // actions other than the two below keep the default title.
            ActionBannerTab.MenuAction menuAction = ActionBannerTab.MenuAction.valueOf(action);
            switch (menuAction) {
                case SingleTransfer:
                    title = context.getResources().getString(R.string.single_transfer2);
                    break;
                case TransferBetweenAccounts:
                    title = context.getResources().getString(R.string.my_accounts2);
                    break;
                default:
                    break;
            }
        } else if (isFromDraft || approvalFlow) {
            if (data.authorized) {
                title = isBankerApproveFlag ? context.getResources().getString(R.string.banker_approve_single_transfer_title) : context.getResources().getString(R.string.my_accounts2);
            } else {
                title = isBankerApproveFlag ?
                        context.getResources().getString(R.string.banker_approve_single_transfer_title)
                        : context.getResources().getString(R.string.single_transfer2);
            }
        } else if (getStepNumber() == 0)
            title = context.getResources().getString(R.string.single_transfer_title);
        else if (beneficiary != null) {
            if (data.authorized) {
                title = isBankerApproveFlag ? context.getResources().getString(R.string.banker_approve_single_transfer_title) : context.getResources().getString(R.string.my_accounts2);
            } else {
                title = isBankerApproveFlag ?
                        context.getResources().getString(R.string.banker_approve_single_transfer_title)
                        : context.getResources().getString(R.string.single_transfer2);
            }
        } else if (FormatUtils.hasText(selectedBankId))
            title = isBankerApproveFlag ?
                    context.getResources().getString(R.string.banker_approve_single_transfer_title)
                    : context.getResources().getString(R.string.single_transfer2);
        return title;
    }

    /**
     * True only when the reference has text and the transfer is neither validated-confirmed nor
     * cancelled, the same states in which getReferenceText returns empty.
     */
    public boolean canShowReference() {
        final String referenceNumber = this.referenceNumber;
        final boolean transferFlow = data.isConfirmed() && data.isValidated();
        return !(transferFlow || data.isCancelled()) && referenceNumber != null && !referenceNumber.isEmpty();
    }

    public String getReferenceText() {
        final boolean transferFlow = data.isConfirmed() && data.isValidated() || data.isCancelled();
        if (transferFlow)
            return "";
        return context.getResources().getString(R.string.reference) + " " + referenceNumber;
    }

    /**
     * Also blanks the time for a confirmed transfer marked loaded by the beneficiary-error path, a
     * state getReferenceText does not consider.
     */
    public String getTimeText() {
        final boolean transferFlow = (data.isConfirmed() && (data.isValidated() || data.isLoaded())) || data.isCancelled();
        if (transferFlow)
            return "";
        return context.getResources().getString(R.string.time) + " " + executionTime;
    }

    /**
     * Builds the workflow simulation rows used for execution. A confirmed transfer first copies
     * the view model into salaryTransferParams; any other transfer uses localTransferParams with
     * the chosen purpose code and reference, replaced by the future variant in future mode. The
     * matching params field must already be set.
     */
    public ArrayList<ArrayList<WizardSimulation>> getSimulations() {
        ArrayList<ArrayList<WizardSimulation>> simulations;
        if (data.isConfirmed()) {
            fillSalaryParamsFromView();
            simulations = salaryTransferParams.getWorkFlowSimulationForTransferApproveBanker(null);
        } else {
            simulations = localTransferParams.getWorkFlowSimulation(data.getPurposeCode(), data.getReference());
            if (data.isFuture())
                simulations = localTransferParams.getFutureTransferSimulations(data.getPurposeCode(), data.getReference());
        }

        return simulations;
    }

    /**
     * Writes the user's final purpose, amount and note and the host's account into the salary
     * params, then makes the first entry a single-payment event. Its highest and total both equal
     * the amount, its serial number is 1, and its bank name is looked up in the cache by the
     * entry's bank code. Unlike fillFromSalaryBankerApprove, the account number is not trimmed
     * here.
     */
    private void fillSalaryParamsFromView() {
        salaryTransferParams.setPaymentDescription(data.getPurpose());
        salaryTransferParams.setTotalEventAmount(data.getAmount());
        salaryTransferParams.setIsEventInLast10Days("N");
        salaryTransferParams.setIsSameEventFlag("N");
        salaryTransferParams.setAccountNumber(view.getAccountNumber());
        salaryTransferParams.setCreditAccountName(data.getNote());
        if (salaryTransferParams.getSalaryPaymentBlock() != null
                && salaryTransferParams.getSalaryPaymentBlock().getSalaryPaymentEntry() != null
                && salaryTransferParams.getSalaryPaymentBlock().getSalaryPaymentEntry().get(0) != null) {
            salaryTransferParams.getSalaryPaymentBlock().getSalaryPaymentEntry().get(0).setHighestInFile(data.getAmount());
            salaryTransferParams.getSalaryPaymentBlock().getSalaryPaymentEntry().get(0).setTotalEventAmount(data.getAmount());
            salaryTransferParams.getSalaryPaymentBlock().getSalaryPaymentEntry().get(0).setBeneficiarySerialNumber("1");

            final String bankName = DiscountApplication.cacheManager.getBankName(salaryTransferParams.getSalaryPaymentBlock().getSalaryPaymentEntry().get(0).getBeneficiaryBank());
            salaryTransferParams.getSalaryPaymentBlock().getSalaryPaymentEntry().get(0).setBankName(bankName);
        }
    }

    /**
     * Parcel hooks declared by an implemented interface. writeToParcel writes nothing, so no state
     * of this logic travels through a Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) { }

    /**
     * Step kinds known to the wizard. The order shown comes from the view model's step list, not
     * from this declaration.
     */
    public enum WizardStep {
        BeneficiaryChoose,
        SelectBank,
        SelectBranch,
        AccountNumber,
        Purpose,
        Amount,
        Date,
        Reps,
        Indexing,
        TransferType,
        Confirmation
    }

    /**
     * Host surface this logic drives: navigation by index, progress, dialogs and screens, plus the
     * current account number that authorizations and salary params read.
     */
    public interface WizardView {
        void showProgress();

        WizardStepFragment getCurrentFragment();

        int getStepIndex();

        void clearResponseError();

        void reset();

        void showGeneralError();

        void incrementStepIndex();

        void goNext();

        void onCancelRequested();

        void showApprovalMessage(String message);

        void restartWizard();

        void goBack(WizardStepFragment step);

        void updateStep(Integer step);

        void goToStep(int step);

        void finish();

        String getAccountNumber();

        void showErrorDialog(String message);

        void showApprovalScreen();

        void refreshNavigation();

        void showCryptoTransferScreen();

        void showTitledError(String title, String message);

        void showDraft(DraftViewFileData.DraftViewFileBean.DraftInfoListBean draftInfoBean);

        void showInfo(String message);

        void dismissProgress();

        void showTransferBlocked();
    }
}
