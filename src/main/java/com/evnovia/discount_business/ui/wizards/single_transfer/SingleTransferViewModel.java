/*
 * Keeps the values a transfer wizard collects and starts the server calls its steps need: strong
 * device check, bank list, current timestamp, local transfer preperform and perform, and salary
 * event simulation and activation. Most public request methods first store a new holder in their
 * field and then build a request whose listener copies that field, so the assignment must come
 * before the request is built. Replies are posted back as ResponseHolder values carrying either
 * data or an error, and the get...Data methods read the latest applied value back out. The step
 * list, transfer mode and analytics event builder read the same fields the plain getters and
 * setters write.
 */
package com.evnovia.discount_business.ui.wizards.single_transfer;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.analytics.AnalyticsEvent;
import app.attrs.GoogleAnalyticsTracker;
import app.livedata.ResponseHolder;
import wizard.SolbelioViewModel;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.transfers.BeneficiaryEntryBean;
import com.evnovia.discount_business.data.transfers.CreateSalaryEventData;
import com.evnovia.discount_business.data.transfers.FilteredBankListData;
import com.evnovia.discount_business.data.transfers.LocalTransferParams;
import com.evnovia.discount_business.data.transfers.LocalTransferPerformData;
import com.evnovia.discount_business.data.transfers.LocalTransferPrePerformData;
import com.evnovia.discount_business.data.transfers.SalaryPaymentData;
import com.evnovia.discount_business.data.transfers.StrongDeviceData;
import com.evnovia.discount_business.data.transfers.TransferParams;
import com.evnovia.discount_business.data.workflow.CurrentTimestampData;
import com.evnovia.discount_business.network.requests.transfers.CreateSalaryActiveRequest;
import com.evnovia.discount_business.network.requests.transfers.CreateSalarySimulationRequest;
import com.evnovia.discount_business.network.requests.transfers.FilteredBankListRequest;
import com.evnovia.discount_business.network.requests.transfers.LocalTransferPreperformRequest;
import com.evnovia.discount_business.network.requests.transfers.LocalTransferRequest;
import com.evnovia.discount_business.network.requests.transfers.StrongDeviceRequest;
import com.evnovia.discount_business.network.requests.workflow.GetCurrentTimestampRequest;

import java.util.ArrayList;

/**
 * Holds the state of the single transfer wizard across its steps and starts the network calls
 * behind it. Each request method makes a fresh MutableLiveData before sending, so an observer of an earlier
 * call never sees a later reply.
 */
public class SingleTransferViewModel extends SolbelioViewModel {

	public String beneficiariesByUrn;
	public String amountThreshold;

	private String accountName;
	private String bankNumber;
	private String branchNumber;
	private String sourceAccount;
	private String sourceBank;
	private String targetAccount;
	private String purpose;
	private String purposeCode;
	private String reference;
	private String note;
	private String description;
	private String amount;
	/**
	 * Starts as true and changes only through setEnabled.
	 */
	private boolean enabled = true;
	private boolean cancelled = false;
	private boolean draftOpened = false;
	private CreateSalaryEventData salaryEventData = null;

	/**
	 * Read by isAccountsTransferFlag and written by setAccountsTransfer. It is separate from the
	 * public accountsTransferFlag, which is what isAccountsMode and buildActionProcess read, so
	 * setting one never changes the other.
	 */
	private boolean isAccountsTransfer = false;

	public String displayText;

	public boolean accountsTransferFlag = false;

	public boolean defaultEnabled = true;

	private boolean loaded = false;
	public boolean immediateMode = false;
	public boolean submitted;
	/** Whether the user may perform the chosen transfer kind, as the authorization flags decided. */
	public boolean authorized;

	/**
	 * Written by setTransferParams and also by preperformLocalTransfer, so after a preperform call
	 * it holds the parameters that were sent.
	 */
	private LocalTransferParams transferParams;
	private boolean draftFlag = false;

	/**
	 * The kinds of transfer the wizard can run. In this class the mode starts as SINGLE and
	 * setFuture moves it to FUTURE; the field is public, so callers may set the other values.
	 */
	enum TransferMode {
		SINGLE,
		ACCOUNTS,
		PERMANENT,
		BANKER_APPROVE,
		BANKER_APPROVE_PREDEFINED,
		BANKER_APPROVE_MY_ACCOUNTS,
		FUTURE
	}

	public TransferMode transferMode = TransferMode.SINGLE;

	private boolean updated = false;

	/**
	 * Ordered wizard steps. addStep keeps equal entries out, but getStepList hands out this same
	 * list, so changes made through it skip that check.
	 */
	private ArrayList<SingleTransferWizardLogic.WizardStep> steps;
	protected ArrayList<BeneficiaryEntryBean> beneficiaries;

	private boolean future;

	private boolean validated;

	public boolean newActionFlag = false;
	public String firstStepTitle;

	private boolean confirmed;
	public MutableLiveData<Integer> countLiveData;
	/**
	 * Created here and replaced on every getStrongDeviceLiveData call; the strong device request
	 * posts straight into it instead of going through a listener.
	 */
	private MutableLiveData<ResponseHolder<StrongDeviceData>> strongDeviceLiveData = new MutableLiveData<>();
	/**
	 * This holder and the ones below stay null until their request method first runs, so
	 * getPreperformLiveData and getSimulationLiveData return null before then.
	 */
	private MutableLiveData<ResponseHolder<LocalTransferPrePerformData>> preperformLiveData;
	private MutableLiveData<ResponseHolder<FilteredBankListData>> bankList;
	private MutableLiveData<ResponseHolder<LocalTransferPerformData>> performLiveData;
	private MutableLiveData<ResponseHolder<CreateSalaryEventData>> simulationLiveData;
	private MutableLiveData<ResponseHolder<CreateSalaryEventData>> activeLiveData;

	private MutableLiveData<ResponseHolder<CurrentTimestampData>> timestampLiveData;
	public MutableLiveData<Boolean> booleanLiveData = new MutableLiveData<>();

	public String errorText = null;

	/**
	 * The error code of the last refused amount; the amount step is rebuilt with it and shows its
	 * message. Cleared when a new amount is entered.
	 */
	public String amountErrorCode;

	/** The transfer type code: "I" for an immediate transfer, "R" for a regular one. */
	private String transferType;

	/** An opened-bank pending action carries a payment id that the salary event sends again. */
	public boolean hasPaymentId;
	public String paymentId;

	/** An account number typed before the account step was shown, applied when it appears. */
	public String pendingAccountNumber;

	public boolean isPrefilled;
	public boolean typedBeneficiary;
	public boolean beneficiarySelected;

	/** Set when the chosen beneficiary is a crypto-exchange account. */
	private boolean cryptoBeneficiary;

	/** Signing flow: the wizard signs a transaction another user entered. */
	private boolean signing;

	/** Raised when the summary asks for the wizard to be reset. */
	public MutableLiveData<Boolean> resetLiveData = new MutableLiveData<>();

	private BaseResponseData.DiscountResponseError discountError = null;

	/**
	 * Only steps and countLiveData are created here; the other holders are set at their
	 * declaration or on their first request.
	 */
	public SingleTransferViewModel() {
		steps = new ArrayList<>();
		countLiveData = new MutableLiveData<>();

		isAccountsTransfer = false;
	}

	/**** getters & setters*************/

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public String getAccountName() {
		return accountName;
	}

	public void setSourceAccount(String sourceAccount) {
		this.sourceAccount = sourceAccount;
	}

	public LiveData<ResponseHolder<StrongDeviceData>> getStrongDeviceLiveData() {
		// The holder is replaced before requestStrongDevice because the request is built with the
		// field's current value; swapping the order would send the reply to the previous holder.
		// Every call of this getter sends a new request.
		strongDeviceLiveData = new MutableLiveData<>();
		requestStrongDevice();
		return this.strongDeviceLiveData;
	}

	public String getSourceAccount() {
		return sourceAccount;
	}

	private String countText () {
		// Gives "0" when no beneficiary list is set, otherwise the size as text, e.g. three
		// entries give "3"; the result is never empty.
		return (beneficiaries == null ? "0" : ""+beneficiaries.size());
	}

	public void setSourceBank(String sourceBank) {
		this.sourceBank = sourceBank;
	}

	public String getSourceBank() {
		return sourceBank;
	}

	public void setTargetAccount(String targetAccount) {
		this.targetAccount = targetAccount;
	}

	public String getTargetAccount() {
		return targetAccount;
	}

	public void setPurpose(String purpose) {
		this.purpose = purpose;
	}

	public String getPurpose() {
		return purpose;
	}

	public void setPurposeCode(String purposeCode) {
		this.purposeCode = purposeCode;
	}

	public String getPurposeCode() {
		return purposeCode;
	}

	public void setReference(String reference) {
		this.reference = reference;
	}

	public String getReference() {
		return reference;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getNote() {
		return note;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}

	public void setBranchNumber(String branchNumber) {
		this.branchNumber = branchNumber;
	}

	public String getBranchNumber() {
		return branchNumber;
	}

	public void setBankNumber(String bankNumber) {
		this.bankNumber = bankNumber;
	}

	public String getBankNumber() {
		return bankNumber;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getAmount() {
		return amount;
	}

	/*****************WIZARD*********************/

	public void removeStep(SingleTransferWizardLogic.WizardStep step) {
		// Removes the first equal entry; if the step is absent the list is left as it is.
		steps.remove(step);
	}

	public void addStep(SingleTransferWizardLogic.WizardStep step){
		// Matches by equals, so adding a step already present keeps its old position instead of
		// moving it to the end.
		if (!steps.contains(step)){
			steps.add(step);
		}
	}

	public int indexOfStep(SingleTransferWizardLogic.WizardStep step){
		return steps.indexOf(step);
	}

	/**
	 * Scans the whole list and keeps the last match, returning -1 when none is found; step must
	 * not be null because equals is called on it. Since addStep prevents repeats, the result
	 * differs from indexOfStep only if the list was changed through getStepList.
	 */
	public int lastIndexOfStep(SingleTransferWizardLogic.WizardStep step){
		int index = -1;
		for (int i = 0; i < steps.size(); i++) {
			if (step.equals(steps.get(i))){
				index = i;
			}
		}
		return index;
	}

	public ArrayList<SingleTransferWizardLogic.WizardStep> getStepList(){
		return steps;
	}

	public boolean isConfirmed() {
		return confirmed;
	}

	public void setConfirmed(boolean confirmed) {
		this.confirmed = confirmed;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}

	public boolean isValidated() {
		return validated;
	}

	public void setValidated(boolean validated) {
		this.validated = validated;
	}

	public boolean isAccountsMode() {
		return accountsTransferFlag;
	}

	public boolean isFuture() {
		return future;
	}

	public void setFuture(boolean future) {
		this.future = future;

		// Only true changes the mode; passing false clears the flag but leaves transferMode at
		// FUTURE if it was already set.
		if (future){
			transferMode = TransferMode.FUTURE;
		}
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public String getTransferType() {
		return transferType;
	}

	public void setTransferType(String transferType) {
		this.transferType = transferType;
	}

	public boolean isCryptoBeneficiary() {
		return cryptoBeneficiary;
	}

	public void setSigning(boolean signing) {
		this.signing = signing;
	}

	/**
	 * The business date is the server's current date from the last timestamp request; null until
	 * one has answered.
	 */
	public String getBusinessDate() {
		CurrentTimestampData timestamp = getTimestampData();
		return timestamp != null ? timestamp.getDate() : null;
	}

	public boolean isUpdated() {
		return updated;
	}

	public void setUpdated(boolean updated) {
		this.updated = updated;
	}

	public boolean isNewAction() {
		return newActionFlag;
	}

	public boolean isAccountsTransferFlag() {
		return isAccountsTransfer;
	}

	public void setAccountsTransfer(boolean accountsTransfer) {
		isAccountsTransfer = accountsTransfer;
	}

	public boolean isDraftOpened() {
		return draftOpened;
	}

	public void setDraftOpened(boolean draftOpened) {
		this.draftOpened = draftOpened;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void setLoaded(boolean loaded) {
		this.loaded = loaded;
	}

	public boolean isDraft() {
		return draftFlag;
	}

	public LocalTransferParams getTransferParams() {
		return transferParams;
	}

	public void setTransferParams(LocalTransferParams params) {
		transferParams = params;
	}

	/**
	 * Builds the analytics event for one wizard step. step must be a decimal number, because it is
	 * parsed below and a non-numeric value throws NumberFormatException. The screen path joins
	 * flow, step and title, e.g. step "2" with title "Amount" in the single flow gives
	 * actionProcess/transfer/singleTransfer/step2-Amount.
	 */
	public AnalyticsEvent buildActionProcess(String process, String step) {
		AnalyticsEvent event;
		// The flow is chosen by the public accountsTransferFlag, not by the private flag that
		// setAccountsTransfer writes.
		if (!accountsTransferFlag) {
			event = new AnalyticsEvent("actionProcess", process,
					"actionProcess/transfer/singleTransfer/step" + step + "-" + title);
		} else {
			event = new AnalyticsEvent("actionProcess", process,
					"actionProcess/transfer/transferBetweenAccounts/step" + step + "-" + title);
		}

		event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.CATEGORY.getValue(),"transfer");

		if (!accountsTransferFlag) {
			event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.PROCESS_NAME.getValue(),"singleTransfer");
		} else {
			event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.PROCESS_NAME.getValue(),"transferBetweenAccounts");
		}

		// The process type comes from the inherited loading flag, not from draftOpened or
		// draftFlag.
		event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.PROCESS_TYPE.getValue(),loading ? "draftOpen" : "new");
		event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.STEP_NUMBER.getValue(),step);

		if (firstStepTitle != null) {
			event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.FIRST_STEP_TITLE.getValue(),firstStepTitle);
		}

		event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.STEP_TITLE.getValue(),title);

		// The new-or-existing action type is sent only from step 2 on; step "1" leaves it out.
		if (Integer.parseInt(step) > 1) {
			event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.ACTION_TYPE.getValue(),isNewAction() ? "New" : "Existing");
		}

		if (getAmount() != null && !getAmount().isEmpty()){
			event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.AMOUNT.getValue(),getAmount());
		}
		if (getPurpose() != null && !getPurpose().isEmpty()){
			// Purpose code "7" sends a fixed label in place of the purpose text; any other code
			// sends the text as entered.
			event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.PURPOSE.getValue(),"7".equals(getPurposeCode()) ? "אחר" : getPurpose());
		}
		// countText never returns an empty string, so the count is always sent, as "0" when there
		// is no beneficiary list.
		if (!countText().isEmpty()){
			event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.COUNT.getValue(),countText());
		}

		return event;
	}

	public void setDraft(boolean draft) {
		this.draftFlag = draft;
	}

	public void setSalaryEventData(CreateSalaryEventData salaryEventData) {
		this.salaryEventData = salaryEventData;
	}

	public BaseResponseData.DiscountResponseError getDiscountError() {
		return discountError;
	}

	public void setDiscountError(BaseResponseData.DiscountResponseError discountError) {
		this.discountError = discountError;
	}

	public LiveData<ResponseHolder<FilteredBankListData>> getBankList(){
		// Only the first call sends the request; later calls return the same holder and its first
		// reply without asking the server again.
		if (bankList == null) {
			requestBankList();
		}
		return bankList;
	}

	public MutableLiveData<ResponseHolder<CurrentTimestampData>> requestTimestampLiveData() {
		// Assigned before requestTimestamp so that the TimestampListener built there captures this
		// new holder.
		timestampLiveData = new MutableLiveData<>();
		requestTimestamp();
		return timestampLiveData;
	}

	/**
	 * Reads the value last applied to the current holder. It is null if no timestamp was requested
	 * or no reply has arrived yet, and a reply only shows here once postValue has been carried out
	 * on the main thread.
	 */
	public CurrentTimestampData getTimestampData () {
		if (timestampLiveData != null) {
			ResponseHolder<CurrentTimestampData> holder = timestampLiveData.getValue();
			if (holder != null) {
				return holder.getData();
			}
		}
		return null;
	}

	public MutableLiveData<ResponseHolder<LocalTransferPerformData>> performLocalTransfer(LocalTransferParams params) {
		// Assigned first because the LocalTransferListener built inside requestLocalTransfer
		// copies this field when it is created.
		performLiveData = new MutableLiveData<>();
		requestLocalTransfer(params);
		return performLiveData;
	}

	/**
	 * Same lookup as getTimestampData, on the holder of the latest perform request.
	 */
	public LocalTransferPerformData getPerformData (){
		if (performLiveData != null) {
			ResponseHolder<LocalTransferPerformData> holder = performLiveData.getValue();
			if (holder != null) {
				return holder.getData();
			}
		}
		return null;
	}

	public MutableLiveData<ResponseHolder<CreateSalaryEventData>> createSalarySimulation(TransferParams params) {
		// Must precede the request so the simulation listener captures this holder and not the
		// previous one.
		simulationLiveData = new MutableLiveData<>();
		startCreateSalarySimulation(params);
		return simulationLiveData;
	}

	public MutableLiveData<ResponseHolder<LocalTransferPrePerformData>> preperformLocalTransfer(LocalTransferParams transferParams) {
		// Storing the params here lets later steps read back through getTransferParams what was
		// preperformed.
		this.transferParams = transferParams;
		preperformLiveData = new MutableLiveData<>();
		requestLocalTransferPreperform(transferParams);
		return preperformLiveData;
	}

	public MutableLiveData<ResponseHolder<LocalTransferPrePerformData>> getPreperformLiveData() {
		return preperformLiveData;
	}

	public MutableLiveData<ResponseHolder<CreateSalaryEventData>> getSimulationLiveData() {
		return simulationLiveData;
	}

	/**
	 * Returns the activation reply through the SingleTransferDataInterface type, which
	 * CreateSalaryEventData implements for this to compile; null before an activation reply has
	 * been applied.
	 */
	public SingleTransferDataInterface getActiveData (){
		if (activeLiveData != null) {
			ResponseHolder<CreateSalaryEventData> holder = activeLiveData.getValue();
			if (holder != null) {
				return holder.getData();
			}
		}
		return null;
	}

	public MutableLiveData<ResponseHolder<CreateSalaryEventData>> createSalaryActive(SalaryPaymentData paymentData) {
		// Set before startCreateSalaryActive so the CreateSalaryActiveListener built there posts
		// into this holder.
		activeLiveData = new MutableLiveData<>();
		startCreateSalaryActive(paymentData);
		return activeLiveData;
	}

	private void startCreateSalaryActive (SalaryPaymentData paymentData) {
		CreateSalaryActiveRequest createSalaryActiveRequest = new CreateSalaryActiveRequest<>(
				new CreateSalaryActiveListener());
		createSalaryActiveRequest.setParams(paymentData);
		DiscountApplication.networkManager.sendAsync(createSalaryActiveRequest);
	}

	private void startCreateSalarySimulation(TransferParams params) {
		CreateSalarySimulationRequest createSalarySimulationRequest = new CreateSalarySimulationRequest<>(
				new CreateSalarySimulationListener());
		createSalarySimulationRequest.setParams(params);
		DiscountApplication.networkManager.sendAsync(createSalarySimulationRequest);
	}

	private void requestTimestamp () {
		GetCurrentTimestampRequest request = new GetCurrentTimestampRequest(new TimestampListener());
		request.setParams();
		DiscountApplication.networkManager.sendAsync(request);
	}

	private void requestLocalTransferPreperform(LocalTransferParams transferParams) {
		LocalTransferPreperformRequest request = new LocalTransferPreperformRequest<>(
				new LocalTransferPreperformListener());
		request.setParams(transferParams);
		DiscountApplication.networkManager.sendAsync(request);
	}

	private void requestLocalTransfer(LocalTransferParams transferParams) {
		LocalTransferRequest request = new LocalTransferRequest<>(
				new LocalTransferListener());
		request.setParams(transferParams);
		DiscountApplication.networkManager.sendAsync(request);
	}

	private void requestStrongDevice(){
		StrongDeviceRequest strongDeviceRequest = new StrongDeviceRequest(strongDeviceLiveData);
		// The strong device check is made for the account the cache manager currently holds.
		strongDeviceRequest.setParams(DiscountApplication.cacheManager.getCurrentAccountId());
		DiscountApplication.networkManager.sendAsync(strongDeviceRequest);
	}

	private void requestBankList() {
		// Unlike the listener-based calls, this request gets the holder itself and posts into it;
		// the fixed "11" argument is sent unchanged on every call.
		bankList = new MutableLiveData<>();

		FilteredBankListRequest request = new FilteredBankListRequest(bankList);
		request.setParams("11");
		DiscountApplication.networkManager.sendAsync(request);
	}

	private class LocalTransferPreperformListener implements LocalTransferPreperformRequest.LocalTransferPreperformRequestListener {
		/**
		 * Copied from the field when the listener is built, which is inside
		 * requestLocalTransferPreperform, after preperformLocalTransfer has stored the new holder.
		 */
		private final MutableLiveData<ResponseHolder<LocalTransferPrePerformData>> target = preperformLiveData;

		@Override
		public void onLocalTransferPreperformRequestListenerRequestReceived(LocalTransferPrePerformData data) {
			// The listeners post into the holder the field referred to when the request was made.
			// If a second request replaces the holder first, the earlier reply still goes to its
			// own holder.
			target.postValue(new ResponseHolder<>(data));
		}

		@Override
		public void onLocalTransferPreperformRequestFailed(BaseResponseData.DiscountResponseError error) {
			target.postValue(new ResponseHolder<>(error));
		}
	}

	private class LocalTransferListener implements LocalTransferRequest.LocalTransferRequestListener {
		/**
		 * Copied at construction, so it is the holder performLocalTransfer created just before
		 * sending.
		 */
		private final MutableLiveData<ResponseHolder<LocalTransferPerformData>> target = performLiveData;

		@Override
		public void onLocalTransferRequestListenerRequestReceived(LocalTransferPerformData data) {
			target.postValue(new ResponseHolder<>(data));
		}

		@Override
		public void onLocalTransferRequestFailed(BaseResponseData.DiscountResponseError error) {
			target.postValue(new ResponseHolder<>(error));
		}
	}

	private class CreateSalarySimulationListener implements CreateSalarySimulationRequest.CreateSalarySimulationRequestListener {
		/**
		 * Copied at construction, so it is the holder createSalarySimulation created just before
		 * sending.
		 */
		private final MutableLiveData<ResponseHolder<CreateSalaryEventData>> target = simulationLiveData;

		@Override
		public void onCreateSalarySimulationRequestReceived(CreateSalaryEventData data) {
			target.postValue(new ResponseHolder<>(data));
		}

		@Override
		public void onCreateSalarySimulationRequestFailed(BaseResponseData.DiscountResponseError error) {
			target.postValue(new ResponseHolder<>(error));
		}
	}

	private class CreateSalaryActiveListener implements CreateSalaryActiveRequest.CreateSalaryActiveRequestListener {
		/**
		 * Copied at construction, so it is the holder createSalaryActive created just before
		 * sending.
		 */
		private final MutableLiveData<ResponseHolder<CreateSalaryEventData>> target = activeLiveData;

		@Override
		public void onCreateSalaryActiveRequestReceived(CreateSalaryEventData data) {
			target.postValue(new ResponseHolder<>(data));
		}

		@Override
		public void onCreateSalaryActiveRequestFailed(BaseResponseData.DiscountResponseError error) {
			target.postValue(new ResponseHolder<>(error));
		}
	}

	private class TimestampListener implements GetCurrentTimestampRequest.Listener {
		/**
		 * getTimestampData reads whatever holder the field points to now, so a late reply to an
		 * older timestamp request lands in that older holder and does not change the business
		 * date.
		 */
		private final MutableLiveData<ResponseHolder<CurrentTimestampData>> target = timestampLiveData;

		@Override
		public void onReceived(CurrentTimestampData currentTimestampData) {
			target.postValue(new ResponseHolder<>(currentTimestampData));
		}

		@Override
		public void onFailed(BaseResponseData.DiscountResponseError discountResponseError) {
			target.postValue(new ResponseHolder<>(discountResponseError));
		}
	}

}
