/*
 * Holds the state of a multi-step foreign internal transfer wizard and fetches the server data its
 * steps need. Plain fields hold the user's choices: debit account, credit branch and account,
 * amount, currencies and purpose. The apply methods can fill them from a saved draft, a chosen
 * beneficiary or an existing TransferParams. Each load method posts any copy held by
 * DiscountApplication.cacheManager into its MutableLiveData, or else sends a request through
 * DiscountApplication.networkManager, whose listener or holder delivers the result into that same
 * LiveData. A transfer runs in order: simulateTransfer builds or takes the parameters, then
 * executeTransfer reads the simulation result to fill in the flags and reference values the server
 * returned.
 */
package com.evnovia.discount_business.ui.wizards.internal_foreign_transfer;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.format.FormatUtils;
import app.livedata.ResponseHolder;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.Foreign.ActivitiesData;
import com.evnovia.discount_business.data.Foreign.AccountTransferRequest;
import com.evnovia.discount_business.data.Foreign.BeneficiariesData;
import com.evnovia.discount_business.data.Foreign.BeneficiariesData.BeneficiariesBlock.BeneficiaryInfo;
import com.evnovia.discount_business.data.Foreign.CALinkedAccountsDetailsData;
import com.evnovia.discount_business.data.Foreign.CurrencyDataResponse;
import com.evnovia.discount_business.data.Foreign.ForeignAccountRestrictionResponse;
import com.evnovia.discount_business.data.Foreign.ForeignAccountsRequest;
import com.evnovia.discount_business.data.Foreign.ForeignInternalTransferData;
import com.evnovia.discount_business.data.Foreign.ForeignMaxAmountResponse;
import com.evnovia.discount_business.data.Foreign.ForeignTransferRequest;
import com.evnovia.discount_business.data.Foreign.TransferParams;
import com.evnovia.discount_business.data.branches.BranchesData;
import com.evnovia.discount_business.data.branches.BranchesData.BankBranchesListBean.BranchInfoEntryBean;
import com.evnovia.discount_business.data.drafts.ForeignInternalTransferDraft;
import com.evnovia.discount_business.data.session.AccountBalanceResponse;
import com.evnovia.discount_business.data.transfers.TransferPurposesResponse;
import com.evnovia.discount_business.data.transfers.TransferPurposesResponse.TransferPurposesData.TransferPurposesBlock.TransferPurposeEntry;
import com.evnovia.discount_business.network.requests.Foreign.ActivitiesRegistrationRequest;
import com.evnovia.discount_business.network.requests.Foreign.CALinkedAccountsDetailsRequest;
import com.evnovia.discount_business.network.requests.Foreign.CurrencyDataRequest;
import com.evnovia.discount_business.network.requests.Foreign.ForeignBeneficiariesListRequest;
import com.evnovia.discount_business.network.requests.Foreign.ForeignInternalTransferMaxAmountRequest;
import com.evnovia.discount_business.network.requests.Foreign.ForeignInternalTransferRequest;
import com.evnovia.discount_business.network.requests.Foreign.RestrictionSignsRequest;
import com.evnovia.discount_business.network.requests.branches.BranchesRequest;
import com.evnovia.discount_business.network.requests.session.InfoAndBalanceRequest;
import com.evnovia.discount_business.network.requests.transfers.PurposesListRequest;
import com.evnovia.discount_business.network.requests.workflow.WizardSimulation;
import com.evnovia.discount_business.ui.actions_status.ActionsStatusItemClass;
import com.evnovia.discount_business.utils.DateHelper;

import transfer.recipient.AccountItem;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewModel for the Foreign Internal Transfer wizard steps.
 */
public class ForeignInternalTransferViewModel extends ViewModel {

    /**
     * Plain wizard fields start here: steps write them and later steps read them back; no method
     * in this class validates them, and triggerReset does not clear them.
     */
    private String referenceNumber;
    private boolean confirmed;
    private boolean amountValid;

    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }

    public boolean isConfirmed() {
        return this.confirmed;
    }

    public void setAmountValid(boolean amountValid) {
        this.amountValid = amountValid;
    }

    public boolean isAmountValid() {
        return amountValid;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public String getReferenceNumber() {
        return this.referenceNumber;
    }

    private String notes;

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getNotes() {
        return this.notes;
    }

    private AccountItem debitAccount;

    public void setDebitAccount(AccountItem debitAccount) {
        this.debitAccount = debitAccount;
    }

    public AccountItem getDebitAccount() {
        return this.debitAccount;
    }

    private String customerName;

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerName() {
        return this.customerName;
    }

    private String customerNumber;

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public String getCustomerNumber() {
        return this.customerNumber;
    }

    private String transferNote;

    public void setTransferNote(String transferNote) {
        this.transferNote = transferNote;
    }

    public String getTransferNote() {
        return this.transferNote;
    }

    private String transferCurrency;

    public void setTransferCurrency(String transferCurrency) {
        this.transferCurrency = transferCurrency;
    }

    public String getTransferCurrency() {
        return this.transferCurrency;
    }

    private String creditAccountName;

    public void setCreditAccountName(String creditAccountName) {
        this.creditAccountName = creditAccountName;
    }

    public String getCreditAccountName() {
        return this.creditAccountName;
    }

    private String creditAccountNumber;

    public void setCreditAccountNumber(String creditAccountNumber) {
        this.creditAccountNumber = creditAccountNumber;
    }

    public String getCreditAccountNumber() {
        return this.creditAccountNumber;
    }

    private String transferAmount;

    public void setTransferAmount(String transferAmount) {
        this.transferAmount = transferAmount;
    }

    public String getTransferAmount() {
        return this.transferAmount;
    }

    private String transferPurpose;

    public void setTransferPurpose(String transferPurpose) {
        this.transferPurpose = transferPurpose;
    }

    public String getTransferPurpose() {
        return this.transferPurpose;
    }

    /**
     * Throws NullPointerException until infoAndBalanceData holds a value; because
     * loadInfoAndBalance uses postValue, that is true even straight after a cache hit, until the
     * main thread has processed the post.
     */
    public AccountBalanceResponse getInfoAndBalanceData() {
        return infoAndBalanceData.getValue().getData();
    }

    private String reason;

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getReason() {
        return this.reason;
    }

    private ActionsStatusItemClass actionsStatus;

    public void setActionsStatus(ActionsStatusItemClass actionsStatus) {
        this.actionsStatus = actionsStatus;
    }

    public ActionsStatusItemClass getActionsStatus() {
        return this.actionsStatus;
    }

    /**
     * The setter stores the caller's list reference itself, so later changes the caller makes to
     * that list are visible through getAccountList.
     */
    private ArrayList<AccountItem> accountList;

    public void setAccountList(ArrayList<AccountItem> accountList) {
        this.accountList = accountList;
    }

    public ArrayList<AccountItem> getAccountList() {
        return this.accountList;
    }

    private CurrencyDataResponse currencyInfo;

    public CurrencyDataResponse getCurrencyInfo() {
        return this.currencyInfo;
    }

    public void setCurrencyInfo(CurrencyDataResponse currencyInfo) {
        this.currencyInfo = currencyInfo;
    }

    private BranchInfoEntryBean creditBranch;

    public BranchInfoEntryBean getCreditBranch() {
        return this.creditBranch;
    }

    public void setCreditBranch(BranchInfoEntryBean creditBranch) {
        this.creditBranch = creditBranch;
    }

    private ForeignMaxAmountResponse limitsData;

    public void setLimitsData(ForeignMaxAmountResponse limitsData) {
        this.limitsData = limitsData;
    }

    public ForeignMaxAmountResponse getLimitsData() {
        return this.limitsData;
    }

    private boolean ownAccount;

    public void setOwnAccount(boolean ownAccount) {
        this.ownAccount = ownAccount;
    }

    public boolean isOwnAccount() {
        return this.ownAccount;
    }

    private boolean amountExceeded;

    public void setAmountExceeded(boolean amountExceeded) {
        this.amountExceeded = amountExceeded;
    }

    public boolean isAmountExceeded() {
        return this.amountExceeded;
    }

    /**
     * Starts true and keeps that value until setShowConfirmation(false) is called; nothing else in
     * this class changes it.
     */
    private boolean showConfirmation = true;

    public void setShowConfirmation(boolean showConfirmation) {
        this.showConfirmation = showConfirmation;
    }

    public boolean isShowConfirmation() {
        return this.showConfirmation;
    }

    /**
     * Set when the wizard opens to sign an existing transfer, which goes straight to the summary.
     */
    private boolean fromSummary;

    public void setFromSummary(boolean fromSummary) {
        this.fromSummary = fromSummary;
    }

    public boolean isFromSummary() {
        return this.fromSummary;
    }

    private boolean restricted;

    public void setRestricted(boolean restricted) {
        this.restricted = restricted;
    }

    public boolean isRestricted() {
        return this.restricted;
    }

    /**
     * Only stored and returned; getWorkflowSimulations builds its list from pendingTransfer and
     * does not read this field.
     */
    private ArrayList<ArrayList<WizardSimulation>> simulations;

    public void setSimulations(ArrayList<ArrayList<WizardSimulation>> simulations) {
        this.simulations = simulations;
    }

    public ArrayList<ArrayList<WizardSimulation>> getSimulations() {
        return this.simulations;
    }

    private ActionsStatusItemClass pendingActionsStatus;

    public void setPendingActionsStatus(ActionsStatusItemClass pendingActionsStatus) {
        this.pendingActionsStatus = pendingActionsStatus;
    }

    public ActionsStatusItemClass getPendingActionsStatus() {
        return this.pendingActionsStatus;
    }

    /**
     * Parameters of the most recent simulation, set by simulateTransfer either from the caller or
     * via prepareSimulation, and read by getWorkflowSimulations; executeTransfer builds its own
     * params instead of reusing this.
     */
    private TransferParams pendingTransfer;

    /**
     * Restores wizard fields from a draft saved by createDraft; the draft keeps only the debit
     * account number and credit branch ID, so the debit AccountItem gets nulls for its other
     * values and the branch gets an empty name.
     */
    public void applyDraft(ForeignInternalTransferDraft draft) {
        this.setTransferAmount(draft.getDiscountAmount());
        this.setTransferCurrency(draft.getDiscountCurrencyType());
        this.setCreditAccountName(draft.getBeneficiaryNameDiscount());
        this.setDebitAccount(new AccountItem(null, draft.getAccount(), null, null, null, null));
        BranchInfoEntryBean branch = new BranchInfoEntryBean();
        branch.setBranchIDResponse(draft.getDiscountBranch());
        branch.setBranchName("");
        this.setCreditBranch(branch);
        this.setCreditAccountNumber(draft.getDiscountAccount());
        // transferCurrency and currencyInfo are both built from the same draft currency value,
        // because createDraft saves only one currency (getTransferCurrency).
        this.setCurrencyInfo(new CurrencyDataResponse(draft.getDiscountCurrencyType()));
        this.setTransferPurpose(draft.getDiscountTransferPurpose());
    }

    /**
     * Null-safe only for creditBranch and debitAccount; every other field is passed as it stands,
     * possibly null, in the order applyDraft reads back.
     */
    public ForeignInternalTransferDraft createDraft() {
        String creditBranchID = creditBranch != null ? creditBranch.getBranchIDResponse() : null;
        String debitAccountNumber = debitAccount != null ? debitAccount.getAccountNumber() : null;
        return new ForeignInternalTransferDraft(debitAccountNumber, creditAccountName, creditAccountNumber, transferAmount,
                creditBranchID, getTransferCurrency(), transferPurpose);
    }

    /**
     * Does nothing for a null beneficiary; otherwise it overwrites the credit branch, credit
     * account number and credit account name together.
     */
    public void applyCreditDetails(BeneficiaryInfo creditBeneficiaryInfo) {
        if (creditBeneficiaryInfo != null) {
            String creditBranchID = creditBeneficiaryInfo.getCreditHandlingBranchID();
            String creditBranchName = creditBeneficiaryInfo.getCreditHandlingBranchName();
            // When the handling branch ID has no text, the beneficiary's credit branch ID is used
            // instead; the branch name still comes from the handling branch in either case.
            if (!FormatUtils.hasText(creditBranchID)) {
                creditBranchID = creditBeneficiaryInfo.getCreditBranchID();
            }
            BranchInfoEntryBean creditBranch = new BranchInfoEntryBean();
            creditBranch.setBranchIDResponse(creditBranchID);
            creditBranch.setBranchName(creditBranchName);
            this.setCreditBranch(creditBranch);
            this.setCreditAccountNumber(creditBeneficiaryInfo.getCreditAccountID());
            this.setCreditAccountName(creditBeneficiaryInfo.getCreditAccountName());
        }
    }

    /**
     * postValue lets this be called from any thread; the value stays true afterwards, so an
     * observer that attaches later to getResetTrigger also receives true at once.
     */
    public void triggerReset() {
        resetTrigger.postValue(true);
    }

    ////Callbacks

    public void observeRestrictionSigns(LifecycleOwner observer) {
        // Despite its name this only removes every observer the given owner registered on
        // restrictionSignsData and adds none; to observe, use the LiveData returned by
        // loadRestrictionSigns.
        restrictionSignsData.removeObservers(observer);
    }

    public void observeInfoAndBalance(LifecycleOwner observer) {
        infoAndBalanceData.removeObservers(observer);
    }

    public void observeSimulation(LifecycleOwner observer) {
        // Removes observers only from the holder simulateTransfer created most recently; observers
        // left on holders replaced by earlier calls are not reached from here.
        simulationData.removeObservers(observer);
    }

    public void observeExecution(LifecycleOwner observer) {
        // Like observeSimulation, this acts only on the latest holder created by executeTransfer.
        executionData.removeObservers(observer);
    }

    public void observeActivities(LifecycleOwner observer) {
        activitiesData.removeObservers(observer);
    }

    public void observeLinkedAccounts(LifecycleOwner observer) {
        linkedAccountsData.removeObservers(observer);
    }

    public void observeBeneficiaries(LifecycleOwner observer) {
        beneficiariesData.removeObservers(observer);
    }

    public void observeBranches(LifecycleOwner observer) {
        branchesData.removeObservers(observer);
    }

    public void observePurposes(LifecycleOwner observer) {
        purposesData.removeObservers(observer);
    }

    /**
     * Written only by triggerReset; getResetTrigger exposes it as read-only LiveData.
     */
    private MutableLiveData<Boolean> resetTrigger = new MutableLiveData<>();

    public LiveData<Boolean> getResetTrigger() {
        return resetTrigger;
    }

    ////Data Requests

    public LiveData<ResponseHolder<ForeignAccountRestrictionResponse>> loadRestrictionSigns(String customerNumber) {
        // A cached response is posted whatever customerNumber is passed; the argument is used only
        // when a fresh request has to be sent.
        ForeignAccountRestrictionResponse data = DiscountApplication.cacheManager.getForeignAccountRestriction();
        if (data != null) {
            // postValue delivers on the main thread later, so an observer attaching now may first
            // get a value the holder already had.
            restrictionSignsData.postValue(new ResponseHolder<>(data));
        } else {
            // The request is given restrictionSignsData itself, so its result lands in the same
            // holder returned below.
            requestRestrictionSigns(customerNumber);
        }
        return restrictionSignsData;
    }

    public LiveData<ResponseHolder<AccountBalanceResponse>> loadInfoAndBalance() {
        // InfoAndBalanceListener posts responses without storing them in cacheManager, so this
        // check only hits when the session was stored there by another path.
        AccountBalanceResponse data = DiscountApplication.cacheManager.getAccountSession();
        if (data != null) {
            infoAndBalanceData.postValue(new ResponseHolder<>(data));
        } else {
            sendInfoAndBalanceRequest();
        }
        return infoAndBalanceData;
    }

    /**
     * Each call starts a new result holder, so observers attached to an earlier simulation do not
     * see this result. Callers must observe the returned instance; observeSimulation only removes
     * an owner's observers once its result has arrived. Passing transferParams reuses them as they
     * are; passing null builds them from the current fields, which needs debitAccount, currencyInfo
     * and creditBranch to be set.
     */
    public LiveData<ResponseHolder<ForeignInternalTransferData>> simulateTransfer(String valueDate, TransferParams transferParams) {
        // After this assignment getSimulationData, observeSimulation and executeTransfer all refer
        // to this call's holder, which stays empty until the new request posts.
        simulationData = new MutableLiveData<>();
        if (transferParams != null) {
            // Caller-supplied params are sent unchanged and none of the wizard fields are read;
            // they are still kept in pendingTransfer for getWorkflowSimulations.
            pendingTransfer = transferParams;
        } else {
            prepareSimulation(valueDate);
        }
        // The simulation request receives simulationData directly and posts its result there; the
        // same request class is used for execution with RequestType.Execution.
        ForeignInternalTransferRequest simulation = new ForeignInternalTransferRequest(simulationData, ForeignInternalTransferRequest.RequestType.Simulation);
        simulation.setParams(pendingTransfer);
        DiscountApplication.networkManager.sendAsync(simulation);
        return simulationData;
    }

    /**
     * Throws NullPointerException until a simulation result has been posted; executeTransfer
     * depends on this, so it must run only after simulateTransfer's result has arrived.
     */
    public ForeignInternalTransferData getSimulationData() {
        return simulationData.getValue().getData();
    }

    public LiveData<ResponseHolder<ForeignInternalTransferData>> executeTransfer(String valueDate) {
        // A new holder per execution, so getExecutionData and observeExecution refer only to the
        // newest run.
        executionData = new MutableLiveData<>();
        // Builds fresh params from the current fields rather than pendingTransfer, so
        // debitAccount, currencyInfo and creditBranch must be set, and any field changed since
        // simulation is sent as changed.
        String acctNum = debitAccount.getAccountNumber();
        String customerNumber = DiscountApplication.cacheManager.getCustomerId();
        // When the debit account matches the customer ID after both pass through
        // trimLeadingZerosAndSpaces, the account number is sent as null, the same rule
        // prepareSimulation and requestMaxAmount apply.
        if (FormatUtils.trimLeadingZerosAndSpaces(customerNumber).equals(FormatUtils.trimLeadingZerosAndSpaces(acctNum))) {
            acctNum = null;
        }
        // Without a value date the simulation response's business date is used, whereas
        // prepareSimulation falls back to DateHelper.getCurrentDate(), so execution follows the
        // date the server returned.
        if (!FormatUtils.hasText(valueDate)) {
            valueDate = getSimulationData().getBusinessDate();
        }
        // The four values prepareSimulation leaves as empty strings (my-accounts flag,
        // predefined-beneficiary flag, URN flag and URN) are filled here from the simulation
        // response.
        TransferParams transferParams = new TransferParams(customerNumber, acctNum, currencyInfo.getCurrencySymbol(), creditBranch.getBranchIDResponse(),
                FormatUtils.trimLeadingZerosAndSpaces(creditAccountNumber), creditAccountName, transferAmount, transferCurrency,
                getSimulationData().IsMyAccounts(), getSimulationData().IsPredefinedBeneficiary(), transferPurpose,
                getSimulationData().getURNflag(), getSimulationData().getURN(), valueDate);
        // Passing executionData makes the request post its result into the holder returned below.
        ForeignInternalTransferRequest execution = new ForeignInternalTransferRequest(executionData, ForeignInternalTransferRequest.RequestType.Execution);
        execution.setParams(transferParams);
        DiscountApplication.networkManager.sendAsync(execution);
        return executionData;
    }

    /**
     * Same cache-or-request pattern as the other loaders; only the order of the branches differs.
     */
    public LiveData<ResponseHolder<ActivitiesData>> loadActivities() {
        ActivitiesData data = DiscountApplication.cacheManager.getActivities();
        if (data == null) {
            requestActivities();
        } else {
            activitiesData.postValue(new ResponseHolder<>(data));
        }
        return activitiesData;
    }

    /**
     * The CALinkedAccountsListener stores fetched data in the cache, so later calls take the
     * cached branch.
     */
    public LiveData<ResponseHolder<CALinkedAccountsDetailsData>> loadLinkedAccounts() {
        CALinkedAccountsDetailsData data = DiscountApplication.cacheManager.getForeignLinkedAccounts();
        if (data != null) {
            linkedAccountsData.postValue(new ResponseHolder<>(data));
        } else {
            requestLinkedAccounts();
        }
        return linkedAccountsData;
    }

    /**
     * On a cache miss the request posts into beneficiariesData directly, as requestBeneficiaries
     * shows.
     */
    public LiveData<ResponseHolder<BeneficiariesData>> loadBeneficiaries() {
        BeneficiariesData data = DiscountApplication.cacheManager.getBeneficiariesData();
        if (data != null) {
            beneficiariesData.postValue(new ResponseHolder<>(data));
        } else {
            requestBeneficiaries();
        }
        return beneficiariesData;
    }

    /**
     * Returns the raw holder, which is null until something has been posted, unlike the other
     * getters that unwrap getData().
     */
    public ResponseHolder<BeneficiariesData> getBeneficiaries() {
        return beneficiariesData.getValue();
    }

    /**
     * Branches are cached per bank number, the same key BranchesListener writes under after a
     * fetch.
     */
    public LiveData<ResponseHolder<List<BranchInfoEntryBean>>> loadBranches() {
        List<BranchInfoEntryBean> data = DiscountApplication.cacheManager.getBranches(DiscountApplication.bankDetails.getBankNumber());
        if (data != null) {
            branchesData.postValue(new ResponseHolder<>(data));
        } else {
            requestBranches();
        }
        return branchesData;
    }

    /**
     * PurposesListener caches a fetched response, so only the first load per cache sends a
     * request.
     */
    public LiveData<ResponseHolder<TransferPurposesResponse>> loadPurposes() {
        TransferPurposesResponse data = DiscountApplication.cacheManager.getTransferPurposes();
        if (data != null) {
            purposesData.postValue(new ResponseHolder<>(data));
        } else {
            requestPurposes();
        }
        return purposesData;
    }

    ////Callbacks

    private class InfoAndBalanceListener implements InfoAndBalanceRequest.InfoAndBalanceRequestListener {

        /**
         * Success and failure both post into infoAndBalanceData, so observers must tell an error
         * holder from a data holder.
         */
        @Override
        public void onInfoAndBalanceRequestFailed(BaseResponseData.DiscountResponseError discountResponseError) {
            infoAndBalanceData.postValue(new ResponseHolder<>(discountResponseError));
        }

        @Override
        public void onInfoAndBalanceRequestReceived(AccountBalanceResponse response) {
            infoAndBalanceData.postValue(new ResponseHolder<>(response));
        }
    }

    /**
     * Returns a new empty list when nothing has been posted or the holder carries no data;
     * otherwise it returns whatever getTransferPurposesList returns.
     */
    public ArrayList<TransferPurposeEntry> getPurposesList() {
        ArrayList<TransferPurposeEntry> purposes = new ArrayList<>();
        ResponseHolder<TransferPurposesResponse> holder = purposesData.getValue();
        if (holder != null) {
            TransferPurposesResponse purpose = holder.getData();
            if (purpose != null) {
                purposes = purpose.getTransferPurposesList();
            }
        }
        return purposes;
    }

    private class BranchesListener implements BranchesRequest.BranchesRequestListener {

        /**
         * A failure posts only the error; the cache is left untouched, so the next loadBranches
         * sends a new request.
         */
        @Override
        public void onBranchesRequestFailed(BaseResponseData.DiscountResponseError discountResponseError) {
            branchesData.postValue(new ResponseHolder<>(discountResponseError));
        }

        @Override
        public void onBranchesRequestListenerRequestReceived(BranchesData response) {
            List<BranchInfoEntryBean> branches = response.getBankBranchesList().getBranchInfoEntry();
            // Caching before posting means a loadBranches call triggered by the observer already
            // finds the list in the cache.
            DiscountApplication.cacheManager.putBranches(DiscountApplication.bankDetails.getBankNumber(), branches);
            branchesData.postValue(new ResponseHolder<>(branches));
        }
    }

    /**
     * Throws NullPointerException until branchesData holds a value.
     */
    public List<BranchInfoEntryBean> getBranchList() {
        return branchesData.getValue().getData();
    }

    private class PurposesListener implements PurposesListRequest.PurposesListRequestListener {

        @Override
        public void onPurposesListRequestFailed(BaseResponseData.DiscountResponseError discountResponseError) {
            purposesData.postValue(new ResponseHolder<>(discountResponseError));
        }

        @Override
        public void onPurposesListRequestReceived(TransferPurposesResponse purposesResponse) {
            // Cached before posting, for the same reason as in BranchesListener.
            DiscountApplication.cacheManager.setTransferPurposes(purposesResponse);
            purposesData.postValue(new ResponseHolder<>(purposesResponse));
        }
    }

    private class CALinkedAccountsListener implements CALinkedAccountsDetailsRequest.CALinkedAccountsDetailsListener {

        @Override
        public void onCALinkedAccountsDetailsFailed(BaseResponseData.DiscountResponseError discountResponseError) {
            // Failures are not cached, so loadLinkedAccounts retries the request next time.
            linkedAccountsData.postValue(new ResponseHolder<>(discountResponseError));
        }

        @Override
        public void onCALinkedAccountsDetailsReceived(CALinkedAccountsDetailsData caLinkedAccountsDetailsData) {
            DiscountApplication.cacheManager.setForeignLinkedAccounts(caLinkedAccountsDetailsData);
            linkedAccountsData.postValue(new ResponseHolder<>(caLinkedAccountsDetailsData));
        }
    }

    ////Helpers

    private void prepareSimulation(String valueDate) {
        // Throws NullPointerException if debitAccount, currencyInfo or creditBranch is unset; it
        // also stores the cached customer ID in customerNumber as a side effect.
        String acctNum = debitAccount.getAccountNumber();
        String customerNumber = DiscountApplication.cacheManager.getCustomerId();
        this.setCustomerNumber(customerNumber);
        acctNum = FormatUtils.trimLeadingZerosAndSpaces(customerNumber).equals(FormatUtils.trimLeadingZerosAndSpaces(acctNum)) ? null : acctNum;
        // With no value date the simulation uses today's date from DateHelper.
        if (!FormatUtils.hasText(valueDate)) {
            valueDate = DateHelper.getCurrentDate();
        }
        // The empty strings are placeholders for values only the server supplies; executeTransfer
        // later takes them from the simulation response.
        pendingTransfer = new TransferParams(customerNumber, acctNum, currencyInfo.getCurrencySymbol(), creditBranch.getBranchIDResponse(),
                FormatUtils.trimLeadingZerosAndSpaces(creditAccountNumber), creditAccountName, transferAmount, transferCurrency,
                "", "", transferPurpose, "", "", valueDate);
    }

    /**
     * Requires a prior simulateTransfer call to set pendingTransfer, and a non-null debitAccount
     * whose name is passed in.
     */
    public ArrayList<ArrayList<WizardSimulation>> getWorkflowSimulations() {
        return pendingTransfer.getWorkFlowSimulation(debitAccount.getName(), "");
    }

    /**
     * Throws NullPointerException until an execution result has been posted to the current holder.
     */
    public ForeignInternalTransferData getExecutionData() {
        return executionData.getValue().getData();
    }

    /**
     * The result goes only to the caller's listener; nothing is stored here, and the date is
     * always today's. Note that ForeignTransferRequest takes branch, account and currency symbol
     * in a different order from TransferParams.
     */
    public void requestMaxAmount(ForeignInternalTransferMaxAmountRequest.ForeignInternalTransferMaxAmountRequestListenr listenr) {
        String acctNum = debitAccount.getAccountNumber();
        String customerNumber = DiscountApplication.cacheManager.getCustomerId();
        if (FormatUtils.trimLeadingZerosAndSpaces(customerNumber).equals(FormatUtils.trimLeadingZerosAndSpaces(acctNum))) {
            acctNum = null;
        }
        ForeignTransferRequest transferRequest = new ForeignTransferRequest(customerNumber, acctNum, creditBranch.getBranchIDResponse(), FormatUtils.trimLeadingZerosAndSpaces(creditAccountNumber), currencyInfo.getCurrencySymbol(),
                creditAccountName, transferCurrency, DateHelper.getCurrentDate());
        ForeignInternalTransferMaxAmountRequest maxAmount = new ForeignInternalTransferMaxAmountRequest(listenr);
        maxAmount.setParams(transferRequest);
        DiscountApplication.networkManager.sendAsync(maxAmount);
    }

    /**
     * Uses equals through contains, so adding a step that is already present leaves the list
     * unchanged.
     */
    public void addItem(InternalForeignTransferPresenter.WizardStep step) {
        if (!items.contains(step)) {
            items.add(step);
        }
    }

    public void removeItem(InternalForeignTransferPresenter.WizardStep step) {
        items.remove(step);
    }

    /**
     * Linear search with equals; returns -1 when the step is absent, the same contract as
     * List.indexOf.
     */
    public int indexOfItem(InternalForeignTransferPresenter.WizardStep step) {
        int index = 0;
        for (InternalForeignTransferPresenter.WizardStep item : items) {
            if (item.equals(step)) {
                return index;
            }
            index++;
        }
        return -1;
    }

    /**
     * An index at or past the end yields null, but a negative index reaches ArrayList.get and
     * throws IndexOutOfBoundsException.
     */
    public InternalForeignTransferPresenter.WizardStep getItem(int index) {
        if (index >= items.size()) {
            return null;
        }
        return items.get(index);
    }

    /**
     * Rebuilds the wizard fields from existing params so they can be shown or executed again;
     * customerNumber is taken from getAccountNumber, currencyInfo from the credit currency symbol,
     * and the purpose from getTransferComment.
     */
    public void applyTransferRequest(TransferParams transferRequest) {
        this.setCustomerNumber(transferRequest.getAccountNumber());
        this.setTransferAmount(transferRequest.getTransferAmount());
        this.setTransferCurrency(transferRequest.getTransferCurrencySymbol());
        this.setCreditAccountName(transferRequest.getCreditAccountName());
        // The debit AccountItem gets only the account currency symbol and number; its other values
        // stay null.
        this.setDebitAccount(new AccountItem(transferRequest.getAccountCurrencySymbol(), transferRequest.getDebitAccountNumber(), null, null, null, null));
        BranchInfoEntryBean branch = new BranchInfoEntryBean();
        branch.setBranchIDResponse(transferRequest.getCreditBranchID());
        branch.setBranchName("");
        this.setCreditBranch(branch);
        this.setCreditAccountNumber(transferRequest.getCreditAccountNumber());
        this.setCurrencyInfo(new CurrencyDataResponse(transferRequest.getCreditCurrrencySymbol()));
        this.setTransferPurpose(transferRequest.getTransferComment());
    }

    /**
     * Uses a listener that caches the response before posting it into linkedAccountsData.
     */
    private void requestLinkedAccounts() {
        CALinkedAccountsDetailsRequest linkedAccounts = new CALinkedAccountsDetailsRequest(new CALinkedAccountsListener());
        linkedAccounts.setParams(new ForeignAccountsRequest(DiscountApplication.cacheManager.getCustomerId(), null,"True"));
        DiscountApplication.networkManager.sendAsync(linkedAccounts);
    }


    /**
     * The request is given restrictionSignsData itself rather than a listener.
     */
    private void requestRestrictionSigns(String customerNumber) {
        RestrictionSignsRequest signsRequest = new RestrictionSignsRequest(restrictionSignsData);
        signsRequest.setParams(customerNumber);
        DiscountApplication.networkManager.sendAsync(signsRequest);
    }

    /**
     * Like requestMaxAmount, the result goes only to the caller's listener and nothing is kept in
     * this ViewModel.
     */
    public void requestCurrencyData(AccountTransferRequest transferRequest, CurrencyDataRequest.CurrencyDataRequestListenr listenr) {
        CurrencyDataRequest currencyData = new CurrencyDataRequest(listenr);
        currencyData.setParams(transferRequest);
        DiscountApplication.networkManager.sendAsync(currencyData);
    }

    /**
     * The holder is handed to the request, so the request itself posts into activitiesData.
     */
    private void requestActivities() {
        ActivitiesRegistrationRequest activities = new ActivitiesRegistrationRequest(activitiesData);
        activities.setParams(DiscountApplication.cacheManager.getCustomerId());
        DiscountApplication.networkManager.sendAsync(activities);
    }

    /**
     * The customer ID always comes from the cache, never from the customerNumber field.
     */
    private void requestBeneficiaries() {
        ForeignBeneficiariesListRequest beneficiariesListRequest = new ForeignBeneficiariesListRequest(beneficiariesData);
        beneficiariesListRequest.setParams(DiscountApplication.cacheManager.getCustomerId());
        DiscountApplication.networkManager.sendAsync(beneficiariesListRequest);
    }

    /**
     * The bank number is both the request parameter and the cache key that BranchesListener writes
     * under.
     */
    private void requestBranches() {
        BranchesRequest branchesRequest = new BranchesRequest(new BranchesListener());
        branchesRequest.setParams(DiscountApplication.bankDetails.getBankNumber());
        DiscountApplication.networkManager.sendAsync(branchesRequest);
    }

    /**
     * setParams takes no arguments here; the request's input comes from its constructor.
     */
    private void requestPurposes() {
        PurposesListRequest purposesListRequest = new PurposesListRequest<>(new PurposesListener(), "4");
        purposesListRequest.setParams();
        DiscountApplication.networkManager.sendAsync(purposesListRequest);
    }

    /**
     * The listener posts into infoAndBalanceData and does not cache the result.
     */
    private void sendInfoAndBalanceRequest() {
        InfoAndBalanceRequest infoAndBalanceRequest = new InfoAndBalanceRequest(new InfoAndBalanceListener());
        infoAndBalanceRequest.setParams(DiscountApplication.cacheManager.getCustomerId());
        DiscountApplication.networkManager.sendAsync(infoAndBalanceRequest);
    }

    /**
     * LiveData instance to hold the results for the activities request.
     */
    private MutableLiveData<ResponseHolder<ActivitiesData>> activitiesData = new MutableLiveData<>();

    /**
     * LiveData instance to hold the results for the CA Linked Accounts request.
     */
    private MutableLiveData<ResponseHolder<CALinkedAccountsDetailsData>> linkedAccountsData = new MutableLiveData<>();

    /**
     * LiveData instance to hold the results for the Beneficiaries request.
     */
    private MutableLiveData<ResponseHolder<BeneficiariesData>> beneficiariesData = new MutableLiveData<>();

    /**
     * LiveData instance to hold the results for the branches list request.
     */
    private MutableLiveData<ResponseHolder<List<BranchInfoEntryBean>>> branchesData = new MutableLiveData<>();

    /**
     * LiveData instance to hold the results for the purposes list request.
     */
    private MutableLiveData<ResponseHolder<TransferPurposesResponse>> purposesData = new MutableLiveData<>();

    /**
     * LiveData instance to hold the results for the customer info and balance request.
     */
    private MutableLiveData<ResponseHolder<AccountBalanceResponse>> infoAndBalanceData = new MutableLiveData<>();

    /**
     * LiveData instance to hold the results for the restriction signs request.
     */
    private MutableLiveData<ResponseHolder<ForeignAccountRestrictionResponse>> restrictionSignsData = new MutableLiveData<>();

    /**
     * LiveData instance to hold the results for the foreign transfer simulation request.
     */
    private MutableLiveData<ResponseHolder<ForeignInternalTransferData>> simulationData = new MutableLiveData<>();

    /**
     * LiveData instance to hold the results for the foreign transfer execution request.
     */
    private MutableLiveData<ResponseHolder<ForeignInternalTransferData>> executionData = new MutableLiveData<>();

    /**
     * Field initializers run at construction before any method can be called, so declaring these
     * LiveData holders and this list at the end of the class is harmless; addItem keeps steps in
     * insertion order without duplicates.
     */
    private ArrayList<InternalForeignTransferPresenter.WizardStep> items = new ArrayList<>();
}
