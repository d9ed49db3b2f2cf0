/*
 * Holds the state of a multi-step transfer wizard: the source and target accounts, amount,
 * beneficiary, signer status and notification flags that the screens set, plus the asynchronous
 * requests the wizard needs. Each request method builds a request object, fills in its parameters
 * and hands it to the shared network manager for asynchronous sending. The RTGS status, simulation
 * and execution requests are given the LiveData they post to, while the beneficiary and branch
 * requests report to a listener the caller supplies. The signer checks combine the cached user
 * profile with the action status set through setActionStatus, and createActionRequest turns the
 * current state into an analytics event.
 */
package app.bravania;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.attrs.GoogleAnalyticsTracker;
import app.livedata.ResponseHolder;

import app.analytics.AnalyticsEvent;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.branches.BranchesData;
import com.evnovia.discount_business.data.session.AccountBalanceResponse;
import com.evnovia.discount_business.data.session.UserProfileResponse;
import com.evnovia.discount_business.data.transfers.BeneficiaryEntryBean;
import com.evnovia.discount_business.data.transfers.FetchRtgsStatusResponse;
import com.evnovia.discount_business.data.transfers.RtgsTransferResponse;
import com.evnovia.discount_business.data.transfers.ShekelTransferResponse;
import com.evnovia.discount_business.data.transfers.TransferRequest;
import com.evnovia.discount_business.data.transfers.UpdateBeneficiaryResponse;
import com.evnovia.discount_business.data.transfers.WireTransferRequest;
import com.evnovia.discount_business.data.workflow.GetAllSignersData;
import com.evnovia.discount_business.network.requests.checkBookOrder.BranchesListRequest;
import com.evnovia.discount_business.network.requests.transfers.BeneficiaryListQueryRequest;
import com.evnovia.discount_business.network.requests.transfers.GoldTransafer.fetchRTGSStatusRequest;
import com.evnovia.discount_business.network.requests.transfers.GoldTransafer.shekelTransferRTGSExecutionRequest;
import com.evnovia.discount_business.network.requests.transfers.GoldTransafer.shekelTransferRTGSSimulationRequest;
import com.evnovia.discount_business.network.requests.transfers.UpdateBeneficiaryRequest;
import com.evnovia.discount_business.ui.actions_status.ActionsStatusItemClass;
import com.evnovia.discount_business.ui.workflow.StampsRoundStepLogic;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import wizard.SolbelioViewModel;

public class TransferViewModel extends SolbelioViewModel {
    private AccountBalanceResponse infoAndBalanceDetails;

    private BeneficiaryEntryBean beneficiary;

    private String lastUsedAccount;
    /**
     * Starts empty rather than null, so createActionRequest leaves the amount parameter out until
     * setAmount stores a non-empty value.
     */
    private String amount = "";
    private String purpose;
    private String sourceBranch = "";
    private String sourceAccount;
    private String currencyCode = "";
    private String beneficiaryName;
    private String branchName;
    private String transferType;
    /**
     * Stored as the string TRUE or FALSE rather than a boolean. setSendNotification writes one of
     * the two, and shouldCheckTransfer compares against TRUE exactly.
     */
    private String sendNotification = "TRUE";
    private String sendEmail = "TRUE";
    private String sendSms = "TRUE";
    private String valueDate;
    private String targetAccount = "";
    private String reference;
    private ActionsStatusItemClass actionStatus;
    /**
     * In analytics events for steps after the first, true is reported as action type New and false
     * as Existing.
     */
    private boolean showSigners= false;
    public boolean canEdit;
    public boolean canSubmit;
    public String draftId;
    private boolean autoApprove;
    private boolean confirmed;
    private boolean pendingConfirmation= false;
    private boolean approved = false;
    /**
     * Filled by createActionRequest with the title current at the first event and kept afterwards,
     * so later events still report the title of the first step.
     */
    public String firstStepTitle;

    private ArrayList<BeneficiaryEntryBean> beneficiaries;
    public BeneficiaryEntryBean selectedEntry;
    /**
     * Created once and returned by every fetchBranches call, so an observer attached after the
     * first call stays attached through later fetches.
     */
    private MutableLiveData<ResponseHolder<List<BranchesData.BankBranchesListBean.BranchInfoEntryBean>>> branchesResult = new MutableLiveData<>();
    private MutableLiveData<ResponseHolder<UpdateBeneficiaryResponse>> updateBeneficiaryResult;

    private RtgsTransferResponse simulationDetails;
    /**
     * Replaced with a new instance on each simulateShekelTransfer call and null before the first
     * one.
     */
    private MutableLiveData<ResponseHolder<RtgsTransferResponse>> simulationResult;
    /**
     * Created lazily by fetchRtgsStatus and then reused by every later status request.
     */
    private MutableLiveData<ResponseHolder<FetchRtgsStatusResponse>> rtgsStatus;
    private ShekelTransferResponse executionDetails;
    private MutableLiveData<ResponseHolder<ShekelTransferResponse>> executionResult;

    /**
     * A non-null value makes analytics events report the process type draftOpen instead of new.
     */
    private ActionsStatusItemClass draftStatus;
    /**
     * Holds Y or N once set. While it is still null, isSendSmsFlag returns false.
     */
    private String sendSmsFlag;
    private TransferRequest transferRequest;
    private MutableLiveData<String> messages = new MutableLiveData<>();
    public String currentStep;

    private StampsRoundStepLogic.TransactionType stampsRoundStep;
    /**
     * Uses profile number 0 when no profile is cached. Returns true at the first signer whose
     * last-signer and current-signer values both equal y in any case, provided the profile is
     * allowed. For signers [last N, current Y] and [last Y, current Y] with profile 2, the second
     * entry returns true. Requires an action status to have been set; isLastSignerRequired is the
     * variant that returns false when none is set.
     */
    public boolean isCurrentUserLastSigner() {
        int userProfileType = 0;
        UserProfileResponse userProfileResponse = DiscountApplication.cacheManager.getUserProfile();
        if (userProfileResponse != null)
        {
            userProfileType = userProfileResponse.getGetUserProfileEvent().getProfileNo();
        }

        // profile types 4, 5 and 6 never count as the last signer
        for (GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean getAllSigner : getActionStatus().getSigners()) {
            if ((getAllSigner.getIsLastSigner().equalsIgnoreCase("y") && getAllSigner.getCurrentSigner().equalsIgnoreCase("y")) && (userProfileType != 4 && userProfileType != 5 && userProfileType != 6)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when no action status has been set yet, or when it lists exactly two signers. With
     * three signers the result is false.
     */
    public boolean isDualSignerFlow() {
        return getActionStatus()==null || (getActionStatus() != null && getActionStatus().getSigners().size() == 2);
    }

    /**
     * The outcome reaches the caller only through the listener. The account number comes from the
     * cache and the remaining arguments are fixed values passed as given.
     */
    public void fetchBeneficiaries(BeneficiaryListQueryRequest.BeneficiariesListRequestListener listener) {
        BeneficiaryListQueryRequest query = new BeneficiaryListQueryRequest(listener);
        query.setParams(DiscountApplication.cacheManager.getAccountNumber(), "01", "02", "N", "Y", "Y");
        DiscountApplication.networkManager.sendAsync(query);
    }

    /**
     * A new LiveData is stored and returned on each call, while the request itself is given only
     * the listener, which receives the server's answer.
     */
    public MutableLiveData<ResponseHolder<UpdateBeneficiaryResponse>> updateBeneficiary(WireTransferRequest wireTransferRequest,
                                                                            UpdateBeneficiaryRequest.UpdateBeneficiaryRequestListener listener) {
        updateBeneficiaryResult = new MutableLiveData<>();
        UpdateBeneficiaryRequest updateBeneficiaryRequest = new UpdateBeneficiaryRequest(listener);
        updateBeneficiaryRequest.setParams(wireTransferRequest);
        DiscountApplication.networkManager.sendAsync(updateBeneficiaryRequest);

        return updateBeneficiaryResult;
    }

    /**
     * The step must be a decimal integer string, because it is parsed below and a non-numeric
     * value throws NumberFormatException. With step 2 and title Amount, the label becomes
     * actionProcess/transfer/immediateTransfer/step2-Amount.
     */
    public AnalyticsEvent createActionRequest(String page, String step){
        AnalyticsEvent event = new AnalyticsEvent("actionProcess", page, "actionProcess/transfer/immediateTransfer/step" + step + "-" + this.title);
        event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.CATEGORY.getValue(), "transfer");
        event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.PROCESS_NAME.getValue(), "immediateTransfer");
        event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.STEP_NUMBER.getValue(), step);
        event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.PROCESS_TYPE.getValue(), this.draftStatus!=null ? "draftOpen" : "new");
        // Captures the title only when none was stored before, which keeps the first step's title
        // for every later event.
        if (this.firstStepTitle==null || this.firstStepTitle.isEmpty())
            this.firstStepTitle = this.title;
        event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.FIRST_STEP_TITLE.getValue(), this.firstStepTitle);
        event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.STEP_TITLE.getValue(), this.title);
        // The first step has no action type yet, so the parameter is added only for step numbers
        // above 1.
        if (Integer.parseInt(step) > 1) {
            event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.ACTION_TYPE.getValue(), this.isShowSigners() ? "New" : "Existing");
        }

        if (getAmount()!=null && !getAmount().isEmpty())
            event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.AMOUNT.getValue(), getAmount());

        // Sends a fixed purpose string literal, independent of the purpose field set through
        // setPurpose.
        event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.PURPOSE.getValue(), "\u05d4\u05e2\u05d1\u05e8\u05ea \u05d6\u05d4\u05d1");

        return event;

    }

    public void setLastUsedAccount(String lastUsedAccount){
        this.lastUsedAccount = lastUsedAccount;
    }

    public void setAmount(String amount){
        this.amount = amount;
    }

    public void setBeneficiaries(ArrayList<BeneficiaryEntryBean> beneficiaries){
        this.beneficiaries = beneficiaries;
    }



    public void setBeneficiaryName(String beneficiaryName){
        this.beneficiaryName = beneficiaryName;
    }

    public void setApproved(boolean isApproved){
        this.approved = isApproved;
    }

    public boolean isApproved(){
        return this.approved;
    }

    public void setTargetAccount(String targetAccount){
        this.targetAccount = targetAccount;
    }

    public void setBranchName(String branchName){
        this.branchName = branchName;
    }


    /**
     * Maps the boolean onto the two strings that shouldCheckTransfer compares against.
     */
    public void setSendNotification(boolean sendNotification){
        if(sendNotification)
            this.sendNotification = "TRUE";
        else
            this.sendNotification = "FALSE";
    }

    /**
     * The similar-transfer and balance checks are sent when the notification flag is on.
     */
    public boolean shouldCheckTransfer(){
        return "TRUE".equals(this.sendNotification);
    }

    public void setBeneficiary(BeneficiaryEntryBean beneficiary){
        this.beneficiary = beneficiary;
    }

    public void setDraftStatus(ActionsStatusItemClass draftStatus){
        this.draftStatus = draftStatus;
    }

    public void setAutoApprove(boolean autoApprove){
        this.autoApprove = autoApprove;
    }

    public void setPurpose(String purpose){
        this.purpose = purpose;
    }

    public void setValueDate(String valueDate){
        this.valueDate = valueDate;
    }

    public void setTransferType(String transferType){
        this.transferType = transferType;
    }

    public void setSourceAccount(String sourceAccount){
        this.sourceAccount = sourceAccount;
    }


    public void setInfoAndBalanceDetails(AccountBalanceResponse infoAndBalanceDetails) {
        this.infoAndBalanceDetails = infoAndBalanceDetails;
    }

    public void setSendSmsFlag(String sendSmsFlag){
        this.sendSmsFlag = sendSmsFlag;
    }

    /**
     * Null-safe comparison in which only an uppercase Y counts. A lowercase y or null yields
     * false.
     */
    public boolean isSendSmsFlag(){
        return Objects.equals(this.sendSmsFlag, "Y");
    }

    public AccountBalanceResponse getInfoAndBalanceDetails() {
        return this.infoAndBalanceDetails;
    }

    /**
     * Goes through the string setter so the field only ever holds Y or N from this path.
     */
    public void setSendSmsFlag(boolean isSms){
        if(isSms) {
            this.setSendSmsFlag("Y");
        }else{
            this.setSendSmsFlag("N");
        }
    }

    /**
     * Same rule and profile exclusions as isCurrentUserLastSigner.
     */
    public boolean isLastSignerRequired() {
        int userProfileType = 0;
        UserProfileResponse userProfileResponse = DiscountApplication.cacheManager.getUserProfile();
        if (userProfileResponse != null)
        {
            userProfileType = userProfileResponse.getGetUserProfileEvent().getProfileNo();
        }

        // Without an action status there is no signer list to inspect, so no last signer is
        // required.
        if (getActionStatus() == null)
        {
            return false;
        }
        for (GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean getAllsigner : getActionStatus().getSigners()) {
            if ((getAllsigner.getIsLastSigner().equalsIgnoreCase("y") && getAllsigner.getCurrentSigner().equalsIgnoreCase("y")) && (userProfileType != 4 && userProfileType != 5 && userProfileType != 6)) {
                return true;
            }
        }
        return false;
    }

    public void setPendingConfirmation(boolean pendingConfirmation){
        this.pendingConfirmation = pendingConfirmation;
    }

    public boolean isPendingConfirmation(){
        return this.pendingConfirmation;
    }

    public ActionsStatusItemClass getActionStatus(){
        return this.actionStatus;
    }

    public StampsRoundStepLogic.TransactionType getStampsRoundStep(){
        return stampsRoundStep;
    }

    public String getAmount(){
        return this.amount;
    }

    public String getReference(){
        return this.reference;
    }

    public void setShowSigners(boolean showSigners){
        this.showSigners = showSigners;
    }

    public boolean isShowSigners(){
        return this.showSigners;
    }

    public String getPurpose(){
        return this.purpose;
    }

    public ArrayList<BeneficiaryEntryBean> getBeneficiaries() {
        return beneficiaries;
    }

    public void setCurrencyCode(String currencyCode){
        this.currencyCode = currencyCode;
    }

    /**
     * The listener receives the branch list for the given bank number. The method returns the
     * shared branchesResult instance instead of a new one per call.
     */
    public LiveData<ResponseHolder<List<BranchesData.BankBranchesListBean.BranchInfoEntryBean>>> fetchBranches(BranchesListRequest.BranchesListRequestListener listener, String bankNumber) {
        BranchesListRequest request = new BranchesListRequest(listener);
        request.setParams(bankNumber);
        DiscountApplication.networkManager.sendAsync(request);
        return branchesResult;
    }

    public void setSourceBranch(String sourceBranch){
        this.sourceBranch = sourceBranch;
    }

    public String getValueDate() {
        return valueDate;
    }

    public BeneficiaryEntryBean getBeneficiary() {
        return beneficiary;
    }

    /**
     * Keeps the simulation response apart from the LiveData so later steps can read it through
     * getSimulationDetails after observation ends.
     */
    public void setSimulationDetails(RtgsTransferResponse simulationResult){
        this.simulationDetails = simulationResult;
    }

    /**
     * The LiveData is created on the first call only and passed to each new request, so an
     * observer attached once sees every refreshed status for the cached account.
     */
    public MutableLiveData<ResponseHolder<FetchRtgsStatusResponse>> fetchRtgsStatus() {
        if (rtgsStatus == null)
            rtgsStatus = new MutableLiveData<>();
        fetchRTGSStatusRequest request = new fetchRTGSStatusRequest(rtgsStatus);
                request.setParams(DiscountApplication.cacheManager.getAccountNumber());
        DiscountApplication.networkManager.sendAsync(request);
        return rtgsStatus;
    }

    public void setActionStatus(ActionsStatusItemClass actionsStatusItemClass){
        this.actionStatus = actionsStatusItemClass;
    }

    public String getTransferType(){
        return this.transferType;
    }

    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }

    public boolean isConfirmed() {
        return this.confirmed;
    }

    public String getSourceAccount(){
        return this.sourceAccount;
    }

    public void setStampsRoundStep(StampsRoundStepLogic.TransactionType step){
        this.stampsRoundStep = step;
    }

    public MutableLiveData<String> getMessages() {
        return messages;
    }

    public void setReference(String reference){
        this.reference = reference;
    }

    public String getCurrencyCode(){
        return this.currencyCode;
    }

    public void setExecutionDetails(ShekelTransferResponse shekelTransfer){
        this.executionDetails = shekelTransfer;
    }

    public String getSourceBranch(){
        return this.sourceBranch;
    }

    public void setTransferRequest(TransferRequest transferReq){
        this.transferRequest = transferReq;
    }

    public TransferRequest getTransferRequest(){
        return this.transferRequest;
    }

    public String getTargetAccount(){
        return this.targetAccount;
    }

    public RtgsTransferResponse getSimulationDetails(){
        return simulationDetails;
    }

    /**
     * Returns null until executeShekelTransfer has run, and afterwards the instance from its
     * latest call.
     */
    public MutableLiveData<ResponseHolder<ShekelTransferResponse>> getExecutionResult() {
        return executionResult;
    }

    /**
     * A fresh LiveData per call keeps an earlier execution result from being replayed to a new
     * observer. Callers must observe the returned instance.
     */
    public MutableLiveData<ResponseHolder<ShekelTransferResponse>> executeShekelTransfer(TransferRequest transferReq){
        this.executionResult = new MutableLiveData<>();
        shekelTransferRTGSExecutionRequest shekelTransferExecution = new shekelTransferRTGSExecutionRequest(executionResult);
        shekelTransferExecution.setParams(transferReq);
        DiscountApplication.networkManager.sendAsync(shekelTransferExecution);
        return executionResult;
    }

    public MutableLiveData<ResponseHolder<RtgsTransferResponse>> getSimulationResult() {
        return simulationResult;
    }

    /**
     * Like executeShekelTransfer, this replaces the stored LiveData on every call, so observers of
     * a previous simulation keep the old instance.
     */
    public MutableLiveData<ResponseHolder<RtgsTransferResponse>> simulateShekelTransfer(TransferRequest transferReq){
        this.simulationResult = new MutableLiveData<>();
        shekelTransferRTGSSimulationRequest shekelTransferSimulation = new shekelTransferRTGSSimulationRequest(simulationResult);
        shekelTransferSimulation.setParams(transferReq);
        DiscountApplication.networkManager.sendAsync(shekelTransferSimulation);
        return simulationResult;
    }

    /**
     * Returns the same field as getSimulationResult, which is null before the first simulation.
     */
    public MutableLiveData<ResponseHolder<RtgsTransferResponse>> observeSimulationResult(){
        return simulationResult;
    }
}
