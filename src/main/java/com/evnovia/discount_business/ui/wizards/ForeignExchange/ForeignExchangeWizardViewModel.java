/*
 * Holds the foreign exchange wizard's shared state (accounts, amounts, currency codes, rate, dates
 * and server responses) and sends the wizard's network requests. Each request method builds its
 * parameters from the stored state, sends them through the application's network manager
 * asynchronously, and then either calls a caller-supplied listener or posts the result into a
 * LiveData field that is recreated for that request. Accounts, account number, debit amount and
 * target currency must therefore be set before a rate, simulation or execution request. A
 * create-account execution reads the posted simulation result, so it must follow a successful
 * createForeignSimulation.
 */
package com.evnovia.discount_business.ui.wizards.ForeignExchange;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.livedata.ResponseHolder;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.Foreign.ActivitiesData;
import com.evnovia.discount_business.data.Foreign.CALinkedAccountsDetailsData;
import com.evnovia.discount_business.data.Foreign.CreateForeignAccountData;
import com.evnovia.discount_business.data.Foreign.CreateForeignAccountParams;
import com.evnovia.discount_business.data.Foreign.CurrencyListRequest;
import com.evnovia.discount_business.data.Foreign.CurrencyListResponse;
import com.evnovia.discount_business.data.Foreign.ForeignAccountPermissionsData;
import com.evnovia.discount_business.data.Foreign.ForeignInternalTransferResponse;
import com.evnovia.discount_business.data.Foreign.ForeignTransferParams;
import com.evnovia.discount_business.data.Foreign.TransferDetails;
import com.evnovia.discount_business.data.session.AccountBalanceResponse;
import com.evnovia.discount_business.network.requests.Foreign.ActivitiesRegistrationRequest;
import com.evnovia.discount_business.network.requests.Foreign.CALinkedAccountsDetailsRequest;
import com.evnovia.discount_business.network.requests.Foreign.CreateForeignExecutionRequest;
import com.evnovia.discount_business.network.requests.Foreign.CreateForeignSimulationRequest;
import com.evnovia.discount_business.network.requests.Foreign.CurrencyListQueryRequest;
import com.evnovia.discount_business.network.requests.Foreign.ForeignAccountPermissionsRequest;
import com.evnovia.discount_business.network.requests.Foreign.ForeignConversionExecutionRequest;
import com.evnovia.discount_business.network.requests.Foreign.ForeignConversionSimulationRequest;
import com.evnovia.discount_business.network.requests.Foreign.ForeignTransferRateInfoRequest;
import com.evnovia.discount_business.network.requests.session.InfoAndBalanceRequest;
import com.evnovia.discount_business.network.requests.workflow.WizardSimulation;
import com.evnovia.discount_business.ui.actions_status.ActionsStatusItemClass;
import com.evnovia.discount_business.utils.DateHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Lives as an androidx ViewModel, so this state outlives configuration changes of the screens that
 * share it and is dropped with their owner.
 */
public class ForeignExchangeWizardViewModel extends ViewModel {

	/**
	 * The source account involved in the transaction.
	 */
	private ForeignAccount sourceAccount;

	/**
	 * The destination account involved in the transaction.
	 */
	private ForeignAccount destinationAccount;

	private String secondaryReference;

	private String transactionReference;

	/**
	 * Replaced wholesale by setConversionSteps or resetConversionSteps. The caller's list
	 * reference is stored as given, so later changes the caller makes to that list show up here.
	 */
	private ArrayList<ForeignExchangeWizardLogic.WizardStep> conversionSteps;

	private ArrayList<ArrayList<WizardSimulation>> simulationGroups;

	private String selectedAccountId;

	/**
	 * The currency code chosen for the conversion simulation.
	 */
	private String targetCurrencyCode;

	/**
	 * The currency code sent when creating a foreign account.
	 */
	private String sourceCurrencyCode;

	/**
	 * The accounts involved in the transaction.
	 */
	private ArrayList<ForeignAccount> accountList;

	/**
	 * The exchange rate value.
	 */
	private BigDecimal exchangeRate;

	/**
	 * The category of the account.
	 */
	private String accountCategory;

	/**
	 * The debit Amount value .
	 */
	private String debitAmount;

	/**
	 * The credit Amount value .
	 */
	private String creditAmount;

	/**
	 * The amount after the conversion.
	 */
	private String convertedAmount;

	/**
	 * The primary currency.
	 */
	private String primaryCurrency;

	/**
	 * The value date of the transaction.
	 */
	private String valueDate;

	/**
	 * The date of the rate.
	 */
	private String rateDate;

	/**
	 * The date of the transaction.
	 */
	private String transactionDate;

	/**
	 * The internal transfer response details.
	 */
	private ForeignInternalTransferResponse internalTransferResponse;

	/**
	 * The transfer simulation response details.
	 */
	private ForeignInternalTransferResponse transferSimulationResponse;

	/**
	 * The amount selection mode (Credit/Debit).
	 */
	private ForeignExchangeWizardAmountSelectionFragment.TransactionType amountSelectionMode;

	/**
	 * Flag to indicate if the rate is required.
	 */
	private boolean rateRequired;

	/**
	 * Written only by package callers through setConversionEnabled. Nothing in this class reads
	 * it.
	 */
	private boolean conversionEnabled;

	/**
	 * Flag to indicate if data is being loaded.
	 */
	private boolean loading = false;

	/**
	 * The status of the action being performed.
	 */
	private ActionsStatusItemClass actionStatus;

	/**
	 * LiveData for activities registration.
	 */
	private MutableLiveData<ResponseHolder<ActivitiesData>> activitiesLiveData;

	/**
	 * LiveData for account permissions.
	 */
	private MutableLiveData<ResponseHolder<ForeignAccountPermissionsData>> accountPermissionsLiveData;

	/**
	 * The account number involved in the transaction.
	 */
	private String accountNumber;

	/**
	 * A list of available currencies.
	 */
	public ArrayList<BaseAccountSelector.AccountItem> availableCurrencies = new ArrayList<>();

	/**
	 * LiveData for the currently selected step.
	 */
	public MutableLiveData<Integer> currentStepLiveData = new MutableLiveData<>();

	/**
	 * The selected currency item.
	 */
	private BaseAccountSelector.AccountItem selectedCurrency;

	/**
	 * The foreign transfer parameters.
	 */
	private ForeignTransferParams conversionRequest;

	/**
	 * Changes only through setSimulated. No request method here sets it.
	 */
	private boolean simulated;

	public boolean isConversionEnabled() {
		return conversionEnabled;
	}

	void setConversionEnabled(boolean conversionEnabled) {
		this.conversionEnabled = conversionEnabled;
	}

	/**
	 * Starts false and changes only through setRateLoaded. Receiving a rate response does not flip
	 * it by itself.
	 */
	private boolean rateLoaded = false;

	void setAmountSelectionMode(ForeignExchangeWizardAmountSelectionFragment.TransactionType amountSelectionMode) {
		this.amountSelectionMode = amountSelectionMode;
	}

	// Accessors and Mutators

	public boolean isDebitCurrencySelected() {
		// True when ForeignAmountController.resolveCurrencyCode picked the source account's
		// currency, and false when it picked the destination's. The flag is rewritten before every
		// conversion request.
		return debitCurrencySelected;
	}

	void setDebitCurrencySelected(boolean debitCurrencySelected) {
		this.debitCurrencySelected = debitCurrencySelected;
	}

	/**
	 * Sets the source account.
	 */
	void setSourceAccount(ForeignAccount sourceAccount) {
		this.sourceAccount = sourceAccount;
	}

	void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	/**
	 * Sets the destination account.
	 */
	void setDestinationAccount(ForeignAccount destinationAccount) {
		this.destinationAccount = destinationAccount;
	}

	/**
	 * Sets the selected account ID.
	 */
	public void setSelectedAccountId(String selectedAccountId) {
		this.selectedAccountId = selectedAccountId;
	}

	void setSourceCurrencyCode(String currencyCode) {
		this.sourceCurrencyCode = currencyCode;
	}

	/**
	 * Sent as the last argument of the parameters for both the conversion simulation and the
	 * execution. ForeignAmountController sets it from resolveCurrencyCode just before requesting a
	 * simulation.
	 */
	void setTargetCurrencyCode(String currencyCode) {
		this.targetCurrencyCode = currencyCode;
	}

	/**
	 * Sets the simulation groups.
	 */
	void setSimulationGroups(ArrayList<ArrayList<WizardSimulation>> simulationGroups) {
		this.simulationGroups = simulationGroups;
	}

	void setAccountCategory(String category) {
		this.accountCategory = category;
	}

	String getAccountCategory() {
		return accountCategory;
	}

	void setConvertedAmount(String convertedAmount) {
		this.convertedAmount = convertedAmount;
	}

	void setValueDate(String valueDate) {
		this.valueDate = valueDate;
	}

	void setRateDate(String rateDate) {
		this.rateDate = rateDate;
	}

	void setTransactionDate(String transactionDate) {
		this.transactionDate = transactionDate;
	}

	void setConversionSteps(ArrayList<ForeignExchangeWizardLogic.WizardStep> conversionSteps) {
		this.conversionSteps = conversionSteps;
	}

	/**
	 * ForeignAmountController.convertAmount multiplies by this value in Credit mode and divides by
	 * it in Debit mode. It stays null until a rate response has been applied.
	 */
	void setExchangeRate(BigDecimal exchangeRate) {
		this.exchangeRate = exchangeRate;
	}

	/**
	 * Sets the transaction reference.
	 */
	void setTransactionReference(String reference) {
		this.transactionReference = reference;
	}

	void setSecondaryReference(String secondaryReference) {
		this.secondaryReference = secondaryReference;
	}

	/**
	 * Sets the accounts list.
	 */
	void setAccountList(ArrayList<ForeignAccount> accountList) {
		this.accountList = accountList;
	}

	/**
	 * Sets the currency options list.
	 */
	void setCurrencyOptions(ArrayList<BaseAccountSelector.AccountItem> currencyOptions) {
		this.currencyOptions = currencyOptions;
	}

	/**
	 * Sets the secondary currency options list.
	 */
	void setSecondaryCurrencyOptions(ArrayList<BaseAccountSelector.AccountItem> currencyOptions) {
		this.secondaryCurrencyOptions = currencyOptions;
	}

	/**
	 * resolveCurrencyCode compares this string with the primary currency formatted to two
	 * decimals. For example, "100.00" against a primary of "100" matches, and the source currency
	 * is chosen.
	 */
	void setCreditAmount(String creditAmount) {
		this.creditAmount = creditAmount;
	}

	/**
	 * Must be set before getInternalTransferDetails or requestConversionExecution is used, because
	 * both read from it directly.
	 */
	void setInternalTransferResponse(ForeignInternalTransferResponse internalTransferResponse) {
		this.internalTransferResponse = internalTransferResponse;
	}

	void setTransferSimulationResponse(ForeignInternalTransferResponse transferSimulationResponse) {
		this.transferSimulationResponse = transferSimulationResponse;
	}

	ArrayList<ForeignAccount> getAccountList() {
		return accountList;
	}

	/**
	 * Returns the conversion steps.
	 */
	ArrayList<ForeignExchangeWizardLogic.WizardStep> getConversionSteps() {
		return conversionSteps;
	}

	BigDecimal getExchangeRate() {
		return exchangeRate;
	}

	/**
	 * Returns the parameters last built by simulateConversion or requestConversionSimulation. It
	 * is null until one of them runs.
	 */
	ForeignTransferParams getConversionRequest() {
		return conversionRequest;
	}

	/**
	 * Returns the transaction reference.
	 */
	String getTransactionReference() {
		return transactionReference;
	}

	String getSecondaryReference() {
		return secondaryReference;
	}

	/**
	 * Returns the source account.
	 */
	ForeignAccount getSourceAccount() {
		return sourceAccount;
	}

	/**
	 * Returns the destination account.
	 */
	ForeignAccount getDestinationAccount() {
		return destinationAccount;
	}

	/**
	 * Expects a simulation response to have been stored through setInternalTransferResponse.
	 */
	ForeignInternalTransferResponse.TransferDetails getInternalTransferDetails() {
		return internalTransferResponse.getForeignInternalTransfer();
	}

	/**
	 * Returns the selected account ID.
	 */
	public String getSelectedAccountId() {
		return selectedAccountId;
	}

	/**
	 * Returns the simulation groups.
	 */
	public ArrayList<ArrayList<WizardSimulation>> getSimulationGroups() {
		return simulationGroups;
	}

	String getSourceCurrencyCode() {
		return sourceCurrencyCode;
	}

	String getTargetCurrencyCode() {
		return targetCurrencyCode;
	}

	String getRateDate() {
		return rateDate;
	}

	ForeignExchangeWizardAmountSelectionFragment.TransactionType getAmountSelectionMode() {
		return amountSelectionMode;
	}

	/**
	 * ForeignAmountController shows this value in the amount field when the selection mode is
	 * Debit.
	 */
	public String getCreditAmount() {
		return this.creditAmount;
	}

	/**
	 * Shown in the amount field when the mode is Credit or not yet set.
	 */
	String getConvertedAmount() {
		return this.convertedAmount;
	}

	String getPrimaryCurrency() {
		return primaryCurrency;
	}

	public String getAccountNumber() {
		return accountNumber;
	}

	/**
	 * Reads the posted account info without checks, so call it only after getAccountInfoLiveData
	 * has delivered a response that carries data.
	 */
	String getAccountStatusCode() {
		return accountInfoLiveData.getValue().getData().getAccountInfoAndBalance().getAccountStatusCode();
	}

	/**
	 * Returns an empty string in three cases: the LiveData was never created, no value has arrived
	 * yet, or the holder carries no data.
	 */
	String getAccountCurrencyCode() {
		if (accountInfoLiveData != null && accountInfoLiveData.getValue() != null && accountInfoLiveData.getValue().getData() != null)
			return accountInfoLiveData.getValue().getData().getAccountInfoAndBalance().getAccountCurrencyCode();

		return "";
	}

	/**
	 * True when the linked-accounts response holds exactly one linked account.
	 */
	boolean isSingleLinkedAccount() {
		// Returns false until fetchLinkedAccounts has produced a response that carries data.
		if (linkedAccountsLiveData == null || linkedAccountsLiveData.getValue() == null || linkedAccountsLiveData.getValue().getData() == null)
			return false;
		List<CALinkedAccountsDetailsData.LinkedAccountEntryClass> linkedAccounts = linkedAccountsLiveData.getValue().getData().getCAAccounts();
		// The count must be exactly one. A null list, an empty list or a list of two entries all
		// give false.
		return linkedAccounts != null && linkedAccounts.size() == 1;
	}

	/**
	 * Returns the first main account entry of the linked-accounts response, or null while that
	 * response has no data.
	 */
	CALinkedAccountsDetailsData.MainAccountEntry getLinkedMainAccountEntry() {
		if (linkedAccountsLiveData != null && linkedAccountsLiveData.getValue() != null && linkedAccountsLiveData.getValue().getData() != null) {
			return linkedAccountsLiveData.getValue().getData().getCALinkedAccountsDetails().getMainAccountBlock().getMainAccountEntry().get(0);
		}
		return null;
	}

	/**
	 * Returns the action status.
	 */
	public ActionsStatusItemClass getActionStatus() {
		return actionStatus;
	}

	/**
	 * Set by ForeignAmountController to true only when the simulation's IsWF field equals "Y". A
	 * null or any other value gives false.
	 */
	public boolean isWfTransfer() {
		return wfTransfer;
	}

	public void setWfTransfer(boolean wfTransfer) {
		this.wfTransfer = wfTransfer;
	}

	public boolean isSimulated() {
		return simulated;
	}

	/**
	 * Checks if the data is being loaded.
	 */
	public boolean isLoading() {
		return loading;
	}

	public boolean isRateLoaded() {
		return rateLoaded;
	}

	public void setRateLoaded(boolean rateLoaded) {
		this.rateLoaded = rateLoaded;
	}

	/**
	 * Sets the loading flag.
	 */
	public void setLoading(boolean flag) {
		// Only records the flag. Showing or hiding loading UI is left to callers.
		this.loading = flag;
	}

	public boolean isRateRequired() {
		return rateRequired;
	}

	/**
	 * Stored for callers to read back through isRateRequired. Nothing here uses it to decide on a
	 * rate request.
	 */
	void setRateRequired(boolean rateRequired) {

		this.rateRequired = rateRequired;
	}

	public void setActionStatus(ActionsStatusItemClass status) {
		this.actionStatus = status;
	}

	public void setSimulated(boolean simulated) {
		this.simulated = simulated;
	}

	public void setPrimaryCurrency(String primaryCurrency) {
		this.primaryCurrency = primaryCurrency;
	}

	void setDebitAmount(String debitAmount) {
		this.debitAmount = debitAmount;
	}

	String getDebitAmount() {
		return debitAmount;
	}

	public void setSelectedCurrency(BaseAccountSelector.AccountItem item) {
		this.selectedCurrency = item;
	}

	public BaseAccountSelector.AccountItem getSelectedCurrency() {
		return selectedCurrency;
	}

	/**
	 * A new LiveData is created on every call, so LiveData objects returned by earlier calls
	 * receive no further results. It is created before the request is sent so the observer always
	 * has a target to post into.
	 */
	LiveData<ResponseHolder<CALinkedAccountsDetailsData>> fetchLinkedAccounts() {
		linkedAccountsLiveData = new MutableLiveData<>();
		requestLinkedAccounts();
		return linkedAccountsLiveData;
	}


	private void requestLinkedAccounts() {
		CALinkedAccountsDetailsRequest request = new CALinkedAccountsDetailsRequest(new LinkedAccountsObserver());
		String accountNumber = getAccountNumber();
		// Uses the stored accountNumber, so setAccountNumber must run first. The second argument
		// is passed as the fixed string shown.
		request.setParams(accountNumber, "True");
		DiscountApplication.networkManager.sendAsync(request);
	}

	// LiveData implementation
	private MutableLiveData<ResponseHolder<CALinkedAccountsDetailsData>> linkedAccountsLiveData;


	/**
	 * Posts either outcome into the linked-accounts LiveData. postValue is used so the callback
	 * may run off the main thread, and observers receive the value later on the main thread.
	 */
	private class LinkedAccountsObserver implements CALinkedAccountsDetailsRequest.CALinkedAccountsDetailsListener {
		@Override
		public void onCALinkedAccountsDetailsFailed(BaseResponseData.DiscountResponseError error) {
			linkedAccountsLiveData.postValue(new ResponseHolder<>(error));

		}

		@Override
		public void onCALinkedAccountsDetailsReceived(CALinkedAccountsDetailsData response) {
			linkedAccountsLiveData.postValue(new ResponseHolder<>(response));
		}
	}

	/**
	 * Retrieves the set of unique currency codes of the linked accounts.
	 */
	Set<String> getUniqueCurrencyCodes() {
		// Starts with an empty set, so callers get an empty set rather than null while no
		// linked-accounts data exists.
		Set<String> currencies = new HashSet<>();

		if (linkedAccountsLiveData != null && linkedAccountsLiveData.getValue() != null && linkedAccountsLiveData.getValue().getData() != null)
			currencies = linkedAccountsLiveData.getValue().getData().getSetOfUniqueCurrencyCodes();
		return currencies;
	}

	/**
	 * Behaves exactly like setConversionSteps and stores the given list reference.
	 */
	void resetConversionSteps(ArrayList<ForeignExchangeWizardLogic.WizardStep> conversionSteps) {
		this.conversionSteps = conversionSteps;
	}


	/**
	 * Sends parameters the caller already built. When updateDate is true, it overwrites their
	 * business date on the caller's own object before sending. The same object is kept as
	 * conversionRequest.
	 */
	void simulateConversion(ForeignExchangeWizardLogic.SimulationResponseListener responseListener, ForeignTransferParams currencyRequest, boolean updateDate) {

		ForeignConversionSimulationRequest request = new ForeignConversionSimulationRequest(responseListener);

		if (updateDate) {
			// Reformats transactionDate from day/month/two-digit-year with slashes into an
			// eight-digit year-month-day string.
			currencyRequest.setBusinessDate(DateHelper.convertDate(transactionDate, "dd/MM/yy", "yyyyMMdd"));
		}


		request.setParams(currencyRequest);
		this.conversionRequest = currencyRequest;
		DiscountApplication.networkManager.sendAsync(request);
	}


	void requestTransferRateInfo(ForeignTransferRateInfoRequest.ForeignTransferRateInfoRequestListener listener) {

		// The rate request carries only the source account, the destination account and the
		// account number. Amounts and currency codes are not part of it.
		ForeignTransferRateInfoRequest rateInfoRequest = new ForeignTransferRateInfoRequest(listener);
		TransferDetails transferDetails = new TransferDetails(sourceAccount, destinationAccount, accountNumber);
		rateInfoRequest.setParams(transferDetails);
		DiscountApplication.networkManager.sendAsync(rateInfoRequest);
	}


	/**
	 * Builds fresh parameters from the stored state. The date is today's short date unless
	 * updateDate is true, in which case transactionDate is sent as stored, without the
	 * reformatting simulateConversion applies. ForeignAmountController passes true after
	 * applyValueDate has set transactionDate.
	 */
	void requestConversionSimulation(ForeignConversionSimulationRequest.ForeignConversionSimulationRequestListener listener, boolean updateDate) {

		ForeignConversionSimulationRequest request = new ForeignConversionSimulationRequest(listener);
		String date = DateHelper.todayShortDate();
		if (updateDate) {
			date = transactionDate;
		}

		// The two empty strings take the places that requestConversionExecution later fills with
		// the URN flag and URN from the simulation response.
		ForeignTransferParams currencyRequest = new ForeignTransferParams(sourceAccount, destinationAccount, accountNumber, debitAmount, date, "", "", targetCurrencyCode);
		this.conversionRequest = currencyRequest;
		request.setParams(currencyRequest);

		DiscountApplication.networkManager.sendAsync(request);
	}

	/**
	 * Requires internalTransferResponse from a successful simulation. The business date, URN and
	 * URN flag all come from that response rather than from today's date.
	 */
	void requestConversionExecution(ForeignConversionExecutionRequest.ForeignConversionExecutionRequestListener listener) {
		ForeignConversionExecutionRequest conversionExecutionRequest = new ForeignConversionExecutionRequest(listener);

		String date = internalTransferResponse.getForeignInternalTransfer().getBusinessDate();
		String urn = internalTransferResponse.getForeignInternalTransfer().getSolbelioModeInfo().getURN();
		String urnFlag = internalTransferResponse.getForeignInternalTransfer().getSolbelioModeInfo().getURNFlag();


		// Apart from those three response values, the arguments match the simulation's, so
		// changing accounts, amount or target currency between simulation and execution changes
		// what is executed.
		ForeignTransferParams currencyRequest = new ForeignTransferParams(sourceAccount, destinationAccount, accountNumber, debitAmount, date, urnFlag, urn, targetCurrencyCode);


		conversionExecutionRequest.setParams(currencyRequest);
		DiscountApplication.networkManager.sendAsync(conversionExecutionRequest);
	}


	// Account Info
	private MutableLiveData<ResponseHolder<AccountBalanceResponse>> accountInfoLiveData;

	// Currency List
	private MutableLiveData<ResponseHolder<CurrencyListResponse>> currencyListLiveData;

	/**
	 * Recreated on each createForeignSimulation call. createForeignExecution reads its posted
	 * value.
	 */
	private MutableLiveData<ResponseHolder<CreateForeignAccountData>> simulationLiveData;


	private MutableLiveData<ResponseHolder<CreateForeignAccountData>> executionLiveData;

	private ArrayList<BaseAccountSelector.AccountItem> currencyOptions;

	private ArrayList<BaseAccountSelector.AccountItem> secondaryCurrencyOptions;
	/**
	 * Default false until resolveCurrencyCode sets it.
	 */
	private boolean debitCurrencySelected;
	/**
	 * A flag indicating whether the transaction is a WF transfer.
	 */
	private boolean wfTransfer;

	/**
	 * Returns LiveData for account info.
	 */
	LiveData<ResponseHolder<AccountBalanceResponse>> getAccountInfoLiveData() {
		// Created once and then reused, unlike the other request LiveData fields, so observers
		// stay attached across repeated calls.
		if (accountInfoLiveData == null) {
			accountInfoLiveData = new MutableLiveData<>();
		}
		// A cached account session is posted straight away. A network request is sent only when
		// the cache returns null.
		AccountBalanceResponse accountInfoAndBalance = DiscountApplication.cacheManager.getAccountSession();
		if (accountInfoAndBalance != null) {
			accountInfoLiveData.postValue(new ResponseHolder<>(accountInfoAndBalance));
		} else {
			requestInfoAndBalance();
		}
		return accountInfoLiveData;
	}

	/**
	 * Reads the posted value without checks, so it needs account info to have arrived with data.
	 */
	AccountBalanceResponse.AccountInfoAndBalance getAccountInfo() {
		return accountInfoLiveData.getValue().getData().getAccountInfoAndBalance();
	}

	/**
	 * Requests activities registration.
	 */
	public LiveData<ResponseHolder<ActivitiesData>> requestActivities() {

		// Each call replaces the LiveData and hands it to the request, which posts into it
		// directly.
		activitiesLiveData = new MutableLiveData<>();

		ActivitiesRegistrationRequest request = new ActivitiesRegistrationRequest(activitiesLiveData);
		// Takes the account from the cache manager's current account id, not from the stored
		// accountNumber.
		String accountNumber = DiscountApplication.cacheManager.getCurrentAccountId();
		request.setParams(accountNumber);
		DiscountApplication.networkManager.sendAsync(request);

		return activitiesLiveData;
	}

	/**
	 * Requests account permissions.
	 */
	public LiveData<ResponseHolder<ForeignAccountPermissionsData>> requestAccountPermissions() {

		// Follows the same pattern as requestActivities: a new LiveData per call, filled by the
		// request itself, using the cached current account id.
		accountPermissionsLiveData = new MutableLiveData<>();

		ForeignAccountPermissionsRequest request = new ForeignAccountPermissionsRequest(accountPermissionsLiveData);
		String accountNumber = DiscountApplication.cacheManager.getCurrentAccountId();
		request.setParams(accountNumber);
		DiscountApplication.networkManager.sendAsync(request);

		return accountPermissionsLiveData;
	}

	// Currency List
	public LiveData<ResponseHolder<CurrencyListResponse>> requestCurrencyList() {
		// Recreated per call before sending, so CurrencyListObserver posts into the LiveData
		// returned by this call.
		currencyListLiveData = new MutableLiveData<>();

		CurrencyListQueryRequest request = new CurrencyListQueryRequest(new CurrencyListObserver());

		// Apart from the current account id, every argument is a fixed value passed as shown.
		CurrencyListRequest currencyRequest = new CurrencyListRequest(DiscountApplication.cacheManager.getCurrentAccountId(), "False", "U", "", "True", "Transferable");


		request.setParams(currencyRequest);
		DiscountApplication.networkManager.sendAsync(request);
		return currencyListLiveData;
	}


	private class CurrencyListObserver implements CurrencyListQueryRequest.CurrencyQueryListener {


		@Override
		public void onCurrencyQueryRequestFailed(BaseResponseData.DiscountResponseError error) {
			currencyListLiveData.postValue(new ResponseHolder<>(error));
		}

		@Override
		public void onCurrencyQueryRequestReceived(CurrencyListResponse response) {
			currencyListLiveData.postValue(new ResponseHolder<>(response));
		}
	}

	/**
	 * Uses the stored accountNumber, unlike the cache-based requests, and posts into
	 * accountInfoLiveData. That LiveData already exists because only getAccountInfoLiveData calls
	 * this method.
	 */
	private void requestInfoAndBalance() {
		InfoAndBalanceRequest request = new InfoAndBalanceRequest(new InfoAndBalanceObserver());
		request.setParams(accountNumber);
		DiscountApplication.networkManager.sendAsync(request);
	}


	/**
	 * Posts failures and successes alike as ResponseHolder values, so observers tell them apart
	 * through the holder.
	 */
	private class InfoAndBalanceObserver implements InfoAndBalanceRequest.InfoAndBalanceRequestListener {
		@Override
		public void onInfoAndBalanceRequestFailed(BaseResponseData.DiscountResponseError error) {
			accountInfoLiveData.postValue(new ResponseHolder<>(error));
		}

		@Override
		public void onInfoAndBalanceRequestReceived(AccountBalanceResponse response) {
			accountInfoLiveData.postValue(new ResponseHolder<>(response));
		}
	}

	// Create Foreign Account Simulation
	public LiveData<ResponseHolder<CreateForeignAccountData>> createForeignSimulation() {
		// Requires selectedCurrency to be set, since its key is sent as the currency. The last
		// parameter is null here and is filled in at execution.
		simulationLiveData = new MutableLiveData<>();
		CreateForeignSimulationRequest request = new CreateForeignSimulationRequest(simulationLiveData);
		CreateForeignAccountParams params = new CreateForeignAccountParams(DiscountApplication.cacheManager.getCurrentAccountId(), selectedCurrency.getKey(), null);
		request.setParams(params);
		DiscountApplication.networkManager.sendAsync(request);
		return simulationLiveData;
	}

	/**
	 * Valid only after the simulation LiveData has received a response that carries data.
	 */
	public CreateForeignAccountData getSimulationData() {
		return simulationLiveData.getValue().getData();
	}

	// Create Foreign Account Execution
	public LiveData<ResponseHolder<CreateForeignAccountData>> createForeignExecution() {
		executionLiveData = new MutableLiveData<>();
		CreateForeignExecutionRequest request = new CreateForeignExecutionRequest(executionLiveData);
		// The new account product comes from the posted simulation response, so this must follow a
		// successful createForeignSimulation for the same selected currency.
		CreateForeignAccountParams params = new CreateForeignAccountParams(DiscountApplication.cacheManager.getCurrentAccountId(), selectedCurrency.getKey(), simulationLiveData.getValue().getData().getCreateForeignAccount().getNewAccProd());
		request.setParams(params);
		DiscountApplication.networkManager.sendAsync(request);
		return executionLiveData;
	}

	/**
	 * Valid only after the execution LiveData has received a response that carries data.
	 */
	public CreateForeignAccountData getExecutionResponse() {
		return executionLiveData.getValue().getData();
	}
}
