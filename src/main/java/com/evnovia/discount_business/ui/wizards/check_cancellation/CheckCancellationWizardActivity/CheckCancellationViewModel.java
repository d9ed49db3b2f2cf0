/*
 * Holds the state of the check-cancellation wizard so the presenter and the steps share one copy;
 * as an androidx ViewModel it outlives the activity across configuration changes. Most state sits
 * in private fields behind setters and getters, while the mobility and confirmation flags are
 * public fields the presenter reads and writes directly when laying out steps. Each request method
 * creates a new MutableLiveData, hands it to a request object, sends that through the shared
 * network manager and returns it for observing; the matching getter reads the newest value's data,
 * or null before any request or answer. Several getters return a fresh empty list or a None
 * constant instead of null.
 */
package com.evnovia.discount_business.ui.wizards.check_cancellation.CheckCancellationWizardActivity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.checkCancellation.CheckCancellationDetails;
import com.evnovia.discount_business.data.checkCancellation.CheckCancellationFinalizationData;
import com.evnovia.discount_business.data.checkCancellation.CheckCancellationSimulationParams;
import com.evnovia.discount_business.data.checkCancellation.CheckCancellationRequest;
import com.evnovia.discount_business.data.checkCancellation.CheckCancellationSimulationData;
import com.evnovia.discount_business.data.checkCancellation.MobilityRequestsResponse;
import com.evnovia.discount_business.data.checkCancellation.PreSimulationResponse;
import com.evnovia.discount_business.data.session.UserAccountData;
import com.evnovia.discount_business.network.requests.checkCancellation.CheckCancellationFinalizationRequest;
import com.evnovia.discount_business.network.requests.checkCancellation.CheckCancellationSimulationRequest;
import com.evnovia.discount_business.network.requests.checkCancellation.MobilityRequestsListRequest;
import com.evnovia.discount_business.network.requests.checkCancellation.PreSimulationRequest;

import checkcancellation.CheckCancellationWizardFragment;
import app.livedata.ResponseHolder;

import java.util.ArrayList;

public class CheckCancellationViewModel extends ViewModel {

    /**
     * Returned by getAllItems as stored, so it may be null, unlike the other list getters.
     */
    private ArrayList<CheckCancellationWizardActivity.CheckEntry> allItems;
    /**
     * On a resumed or pending flow the presenter fills this from the stored params' entries.
     */
    private ArrayList<CheckCancellationWizardActivity.CheckEntry> checkItems;
    private ArrayList<CheckCancellationWizardActivity.CheckEntry> selectedItems;
    private ArrayList<CheckCancellationWizardActivity.CheckEntry> cancellableChecks;
    private ArrayList<CheckCancellationWizardActivity.CheckEntry> nonCancellableChecks;
    /**
     * Null until set; getSelectionType then reports None, which makes the presenter's step lookup
     * return null.
     */
    private CheckCancellationWizardActivity.CheckSelectionType selectionType;
    private CheckCancellationWizardFragment.CancellationReason cancellationReason;
    private String firstCheckNumber;
    private String lastCheckNumber;
    private String checkNumberInput;
    private String accountNumber;
    private String title;
    private int checkCount;
    private ArrayList<String> checkNumbers;
    private boolean entriesLoaded;
    /**
     * resumed, pendingFlow and flowStarted are set by the presenter's constructor; flowStarted is
     * set again once loadCheckData restores a resumed or pending flow.
     */
    private boolean resumed;
    private boolean pendingFlow;
    private boolean flowStarted;
    /**
     * Stored finalization of a started or resumed flow, from which the result screen reads its
     * reference and time.
     */
    private CheckCancellationFinalizationData.CheckCancellationFinalizationWrapper.CheckCancellationFinalization finalization;

    /**
     * True from the constructor until setEnabled changes it.
     */
    private boolean enabled;
    /**
     * Whether every check in the selection list was ticked, kept with the selection so a revisit
     * restores both.
     */
    private boolean allChecked;
    /**
     * Set from the simulation answer: true when the cancellation goes through a workflow.
     */
    private boolean wfRequired;
    private boolean errorShown;
    /**
     * Each holds the result of the newest request of its kind and is replaced on every new
     * request, so observers of an older instance get no later answers.
     */
    private MutableLiveData<ResponseHolder<PreSimulationResponse>> preSimulationResult;
    private MutableLiveData<ResponseHolder<CheckCancellationSimulationData>> simulationResult;
    private MutableLiveData<ResponseHolder<CheckCancellationFinalizationData>> finalizationResult;
    /**
     * Simulation params of a resumed or pending flow; for a new flow it stays null until something
     * sets it.
     */
    private CheckCancellationSimulationParams params;

    // Mobility data variables.
    MobilityRequestsResponse mobilityRequestsResponse = null;
    /**
     * Requests kept by the presenter's filter, in response order; the presenter preselects index 0
     * when exactly one exists.
     */
    public ArrayList<MobilityRequestsResponse.MobilityRequestsBody.MobilityRequest> mobilityRequests = new ArrayList<>();
    MutableLiveData<ResponseHolder<MobilityRequestsResponse>> mobilityRequestsLiveData = null;
    /**
     * True after a successful request list fetch, false after the no-mobility error; position 0 of
     * the wizard is an empty step while it is false.
     */
    public Boolean mobilityAvailable = false;
    /**
     * The presenter increments it each time it adds to mobilityRequests; it decides the mobility
     * choice at position 0 and whether position 1 shows a review.
     */
    public int pendingRequestCount = 0;
    /**
     * Set by the presenter when the stored mobilized account differs from the flow's account; it
     * opens the review slot at position 1.
     */
    public Boolean mobilizedAccountDiffers = false;
    /**
     * When true, the step tables use a one-slot offset and position 2 is never turned into an
     * empty confirmation step.
     */
    public Boolean pendingChange = false;
    public Boolean confirmed = false;
    public Boolean submitted = false;
    /**
     * While true, position 2 is an empty step and the step tables use a two-slot offset; onConfirm
     * clears it when exactly one item is selected.
     */
    public Boolean needsConfirmation = false;
    /**
     * Cleared when the all-checks disclaimer step is built.
     */
    public Boolean summaryOnly = false;
    /**
     * Set when the checks to cancel belong to the mobilized account of another bank.
     */
    public Boolean isOtherBankClicked = false;
    public Boolean isFirstBankClicked = false;
    // Set while the wizard comes back to the bank step, so the step restores the earlier choice.
    public Boolean isBackClicked = false;
    // The all-checks warning of the bank step is shown at most once.
    public Boolean isAllChecksWarningShown = false;

    // Mobility objects for rendering fragments.
    public ArrayList<MobilityRequestsResponse.MobilityRequestsBody.MobilityRequest> requestsCache = null;
    /**
     * Either a request taken from mobilityRequests or one rebuilt from stored params on a resumed
     * or pending flow.
     */
    public MobilityRequestsResponse.MobilityRequestsBody.MobilityRequest selectedMobilityRequest = null;

    /**
     * Starts at -1, which no list index equals.
     */
    public int selectedIndex = -1;

    public CheckCancellationViewModel() {
        super();
        enabled = true;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setCheckItems(ArrayList<CheckCancellationWizardActivity.CheckEntry> checkItems) {
        this.checkItems = checkItems;
    }

    public void setAllItems(ArrayList<CheckCancellationWizardActivity.CheckEntry> checkItems) {
        this.allItems = checkItems;
    }

    public void setSelectionType(CheckCancellationWizardActivity.CheckSelectionType selectionType) {
        this.selectionType = selectionType;
    }

    public void setTitle(String title) { this.title = title; }

    public void setPendingFlow(boolean pendingFlow) { this.pendingFlow = pendingFlow; }

    public void setFlowStarted(boolean flowStarted) { this.flowStarted = flowStarted; }

    public void setFirstCheckNumber(String firstCheckNumber) {
        this.firstCheckNumber = firstCheckNumber;
    }

    public void setLastCheckNumber(String lastCheckNumber) {
        this.lastCheckNumber = lastCheckNumber;
    }

    /**
     * The check number being typed, kept while it is at most 10 characters long.
     */
    public void setCheckNumberInput(String checkNumberInput) { this.checkNumberInput = checkNumberInput; }

    public void setCheckCount(int checkCount) {
        this.checkCount = checkCount;
    }

    public void setResumed(boolean resumed) { this.resumed = resumed; }

    public void setParams(CheckCancellationSimulationParams params) { this.params = params; }

    public void setCancellationReason(CheckCancellationWizardFragment.CancellationReason cancellationReason) { this.cancellationReason = cancellationReason; }

    public void setAccountNumber(String accountNumber) { this.accountNumber = accountNumber; }

    public String getAccountNumber() { return accountNumber; }

    public void setWfRequired(boolean wfRequired) { this.wfRequired = wfRequired; }

    public void setErrorShown(boolean errorShown) { this.errorShown = errorShown; }

    public void setCheckNumbers(ArrayList<String> checkNumbers) { this.checkNumbers = checkNumbers; }

    public void setSelectedItems(ArrayList<CheckCancellationWizardActivity.CheckEntry> selectedItems) { this.selectedItems = selectedItems; }

    public void setCancellableChecks(ArrayList<CheckCancellationWizardActivity.CheckEntry> cancellableChecks) { this.cancellableChecks = cancellableChecks; }

    public void setNonCancellableChecks(ArrayList<CheckCancellationWizardActivity.CheckEntry> nonCancellableChecks) { this.nonCancellableChecks = nonCancellableChecks; }

    public void setAllChecked(boolean allChecked) { this.allChecked = allChecked; }

    public void setEntriesLoaded(boolean entriesLoaded) { this.entriesLoaded = entriesLoaded; }

    public void setFinalization(CheckCancellationFinalizationData.CheckCancellationFinalizationWrapper.CheckCancellationFinalization finalization) { this.finalization = finalization; }

    /**
     * Returns a new empty list when nothing is stored, as getCancellableChecks and
     * getSelectedItems do; items added to that list are not kept, since it is never assigned to
     * the field.
     */
    public ArrayList<CheckCancellationWizardActivity.CheckEntry> getCheckItems() {
        return checkItems == null ? new ArrayList<>() : checkItems;
    }

    public ArrayList<CheckCancellationWizardActivity.CheckEntry> getCancellableChecks() {
        return cancellableChecks == null ? new ArrayList<>() : cancellableChecks;
    }

    public ArrayList<CheckCancellationWizardActivity.CheckEntry> getAllItems() {
        return allItems;
    }

    public CheckCancellationWizardActivity.CheckSelectionType getSelectionType() {
        return selectionType == null ? CheckCancellationWizardActivity.CheckSelectionType.None : selectionType;
    }

    /**
     * Null before the first finalization request and until its answer arrives.
     */
    public CheckCancellationFinalizationData getFinalizationData(){
        return finalizationResult == null || finalizationResult.getValue() == null ? null : finalizationResult.getValue().getData();
    }

    /**
     * Each call replaces finalizationResult, so getFinalizationData reads the answer of the latest
     * call only.
     */
    public MutableLiveData<ResponseHolder<CheckCancellationFinalizationData>> requestFinalization(CheckCancellationDetails details){
        finalizationResult = new MutableLiveData<>();
        CheckCancellationFinalizationRequest request = new CheckCancellationFinalizationRequest(finalizationResult);
        request.setParams(details);
        DiscountApplication.networkManager.sendAsync(request);
        return finalizationResult;

    }

    public PreSimulationResponse getPreSimulation() {
        return preSimulationResult == null || preSimulationResult.getValue() == null ? null : preSimulationResult.getValue().getData();
    }

    /**
     * Same pattern as requestFinalization, for the pre-simulation.
     */
    public MutableLiveData<ResponseHolder<PreSimulationResponse>> requestPreSimulation(CheckCancellationRequest checkRequest) {
        preSimulationResult = new MutableLiveData<>();
        PreSimulationRequest request = new PreSimulationRequest(preSimulationResult);
        request.setParams(checkRequest);
        DiscountApplication.networkManager.sendAsync(request);
        return preSimulationResult;
    }

    public CheckCancellationSimulationData getSimulationData() {
        return simulationResult == null || simulationResult.getValue() == null ? null : simulationResult.getValue().getData();
    }

    /**
     * The presenter calls this when re-simulating a resumed flow and stores the params again only
     * on success.
     */
    public MutableLiveData<ResponseHolder<CheckCancellationSimulationData>> requestSimulation(CheckCancellationSimulationParams params) {
        simulationResult = new MutableLiveData<>();
        CheckCancellationSimulationRequest request = new CheckCancellationSimulationRequest(simulationResult);
        request.setParams(params);
        DiscountApplication.networkManager.sendAsync(request);
        return simulationResult;
    }

    public boolean isFlowStarted() {
        return flowStarted;
    }

    /**
     * Also caches the data in mobilityRequestsResponse on each read; returns null, leaving the
     * cache as it was, when no fetch was made or no answer arrived yet.
     */
    public MobilityRequestsResponse getMobilityRequestsResponse(){
        if (mobilityRequestsLiveData != null && mobilityRequestsLiveData.getValue() != null){
            mobilityRequestsResponse = mobilityRequestsLiveData.getValue().getData();
            return mobilityRequestsResponse;
        } else {
            return null;
        }
    }

    /**
     * The presenter passes the selected account id and observes the returned LiveData.
     */
    public MutableLiveData<ResponseHolder<MobilityRequestsResponse>> fetchMobilityRequests(String accountNum){
        mobilityRequestsLiveData = new MutableLiveData<>();
        MobilityRequestsListRequest requestsListRequest = new MobilityRequestsListRequest(mobilityRequestsLiveData);
        requestsListRequest.setParams(accountNum);
        DiscountApplication.networkManager.sendAsync(requestsListRequest);
        return mobilityRequestsLiveData;
    }

    public String getTitle() { return title; }

    public String getFirstCheckNumber() {
        return firstCheckNumber;
    }

    public String getLastCheckNumber() {
        return lastCheckNumber;
    }

    public CheckCancellationSimulationParams getParams() { return params; }

    public CheckCancellationWizardFragment.CancellationReason getCancellationReason() {
        return cancellationReason == null ? CheckCancellationWizardFragment.CancellationReason.None : cancellationReason;
    }

    public ArrayList<String> getCheckNumbers() { return checkNumbers; }

    public ArrayList<CheckCancellationWizardActivity.CheckEntry> getSelectedItems() {
        return selectedItems == null ? new ArrayList<>() : selectedItems;
    }

    /**
     * Linear search of the cached accounts for the one whose id equals the selected account id;
     * null when none matches.
     */
    public UserAccountData.UserAccountsBean getCurrentUserAccount() {
        for (UserAccountData.UserAccountsBean bean : DiscountApplication.cacheManager.getUserAccountData().getUserAccountsData().getUserAccounts()) {
            if (bean.getNewAccountInfo().getAccountID().equals(DiscountApplication.cacheManager.getSelectedAccountId())) return bean;
        }
        return null;
    }

    public boolean isEntriesLoaded() {
        return entriesLoaded;
    }

    public CheckCancellationFinalizationData.CheckCancellationFinalizationWrapper.CheckCancellationFinalization getFinalization() { return finalization; }

    public boolean isAllChecked() {
        return allChecked;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isPendingFlow() { return pendingFlow; }

    /**
     * True when the receiving status is null or "N"; loadCheckData applies the same test to skip
     * fetching requests.
     */
    public boolean isMobilityDisabled() {
        return DiscountApplication.cacheManager.getAccountSession().getAccountInfoAndBalance().getMobilityRequestRecivingStatus() != null ? DiscountApplication.cacheManager.getAccountSession().getAccountInfoAndBalance().getMobilityRequestRecivingStatus().equals("N") : true;
    }

    public boolean isResumed() {
        return resumed;
    }

}
