/*
 * Holds the shared state of one new-declaration journey: the chosen declarant and account, bank
 * and branch codes, filter values, coupons, selected items, and the LiveData channels that screens
 * observe for network results. Declarants come from DiscountApplication.cacheManager through
 * getDeclarants or loadDeclarants, and selectDeclarant fixes the account that later requests use.
 * getManagementLiveData and getMaxAmountLiveData each send their request once and cache the
 * LiveData, while the create and update calls build a fresh LiveData per call, hand it to a
 * request object and send it through DiscountApplication.networkManager. The management response
 * stored by setManagementResponse supplies the stores, branches and firm code that deposit
 * creation reads. Deposit requests therefore need a selected declarant, loaded declarants and a
 * stored management response before they run.
 */
package com.evnovia.discount_business.ui.declaresActions.newDeclaration;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import app.analytics.AnalyticsEvent;

import app.attrs.BankDetails;
import app.attrs.GoogleAnalyticsTracker;

import app.camera.ui.PlacementTerms;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.DeclaresActions.BankAccountInfo;
import com.evnovia.discount_business.data.DeclaresActions.BranchEntryBean;
import com.evnovia.discount_business.data.DeclaresActions.BusinessCaseDeclaresManagementEntryBean;
import com.evnovia.discount_business.data.DeclaresActions.BusinessCaseDeclaresManagementPostData;
import com.evnovia.discount_business.data.DeclaresActions.DeclarantsResponse;
import com.evnovia.discount_business.data.DeclaresActions.DeclarantsResponse.ManagementResponse.DeclaresManagementBlock.DeclarantEntry;
import com.evnovia.discount_business.data.DeclaresActions.DeclareMaxAmountPostData;
import com.evnovia.discount_business.data.DeclaresActions.QuadeDexResponse;
import com.evnovia.discount_business.data.DeclaresActions.DeclarationRequest;
import com.evnovia.discount_business.data.DeclaresActions.StoreEntryInfo;
import com.evnovia.discount_business.data.DeclaresActions.EnvelopeDeclarationRequest;
import com.evnovia.discount_business.data.declarations.BarCodeAccountData;
import com.evnovia.discount_business.data.declarations.BusinessCaseViewDepositStatmentData;
import com.evnovia.discount_business.data.declarations.DepositAccountData;
import com.evnovia.discount_business.data.declarations.EnvelopeReportData;
import com.evnovia.discount_business.data.declarations.NewBillEnvelopeData;
import com.evnovia.discount_business.data.declarations.NewCheckEnvelopeData;
import com.evnovia.discount_business.data.declarations.ReportDepositData;
import com.evnovia.discount_business.data.declarations.ServiceStatusResult;
import com.evnovia.discount_business.network.requests.DeclaresActions.BusinessCaseDeclaresManagementPostRequest;
import com.evnovia.discount_business.network.requests.DeclaresActions.DeclareGetMaxAmountRequest;
import com.evnovia.discount_business.network.requests.DeclaresActions.NewBillEnvelopeRequest;
import com.evnovia.discount_business.network.requests.DeclaresActions.NewCheckEnvelopeRequest;
import com.evnovia.discount_business.network.requests.DeclaresActions.NewQuadeDexRequest;
import com.evnovia.discount_business.network.requests.DeclaresActions.UpdateBillEnvelopeRequest;
import com.evnovia.discount_business.network.requests.DeclaresActions.UpdateCheckEnvelopeRequest;
import com.evnovia.discount_business.network.requests.DeclaresActions.UpdateQuadeDexRequest;
import com.evnovia.discount_business.ui.declaresActions.DeclarationsActionsPresenter;
import com.evnovia.discount_business.ui.declaresActions.newDeclaration.checks_coupons.DeclarationPatternPresenter;
import com.evnovia.discount_business.ui.declaresActions.newDeclaration.checks_coupons.DeclarationPatternPresenter.DeclarationKind;
import com.evnovia.discount_business.ui.declaresActions.newDeclaration.checks_coupons.DeclarationPatternPresenter.SelectionMode;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.livedata.ResponseHolder;

import model.AmountEntry;

/** Shared data between various components participating in the new declaration journey */
public class NewDeclarationViewModel extends ViewModel {
    private DeclaresActionsActivity.DeclarationStep activityCallback;
    /**
     * One-shot flag that setPendingRefresh raises and consumePendingRefresh lowers when it reads
     * it as true.
     */
    private boolean pendingRefresh = false;
    /**
     * Boxed flag that starts false; resetFilters replaces it with whatever it is passed, which can
     * include null.
     */
    private Boolean transactionFlag = false;
    private Boolean shortcutFlag = false;
    private String displayMessage;

    private boolean declarationSaved;

    /**
     * Declarant list, null until getDeclarants or loadDeclarants fills it from the cache;
     * getDeclarantName and updateSelectedDeclarant iterate it directly without loading it.
     */
    private ArrayList<com.evnovia.discount_business.data.DeclaresActions.DeclarantsResponse.ManagementResponse.DeclaresManagementBlock.DeclarantEntry>
            declarants;
    /**
     * Set by selectDeclarant or updateSelectedDeclarant; the management request and both deposit
     * requests read its account number or bank details, so it must be set before any of them is
     * sent.
     */
    private com.evnovia.discount_business.data.DeclaresActions.DeclarantsResponse.ManagementResponse
                    .DeclaresManagementBlock
                    .DeclarantEntry
            selectedDeclarant;
    /**
     * Carries the current journey step; setActivityValue posts to it, so the step can be set from
     * any thread.
     */
    private MutableLiveData<DeclaresActionsActivity.DeclarationStep> activityLiveData =
            new MutableLiveData<DeclaresActionsActivity.DeclarationStep>();
    /**
     * Stays null until the first getManagementLiveData call, which creates it and sends the
     * management request; every later call returns this same instance.
     */
    private MutableLiveData<ResponseHolder<BusinessCaseDeclaresManagementPostData>> managementResult;
    /**
     * Starts empty; setSelectedItem replaces by index, so a slot must first exist through
     * addSelectedItem.
     */
    private ArrayList<String> selectedItems = new ArrayList<String>();
    private ArrayList<PlacementTerms> attachments;
    private DeclarationsActionsPresenter.BarcodePrefixType callback;
    /** Whether the current journey is in edit mode. */
    private boolean editMode;

    /**
     * Set from outside through setManagementResponse rather than from managementResult; getStores,
     * getBranches and getResponseEntry all read the first management entry from it.
     */
    private BusinessCaseDeclaresManagementPostData managementResponse;
    private String depositNumber;

    /**
     * Filled by selectDeclarant from the chosen declarant, sent with the management request, and
     * used by updateSelectedDeclarant to find the matching declarant again.
     */
    private String accountNum;
    private boolean couponsFlag;
    /**
     * Amounts keyed by list position; null until setCoupons, and putCoupon writes into it, so
     * setCoupons has to come first.
     */
    private HashMap<Integer, AmountEntry> coupons;
    /**
     * resetFilters sets this back to DeclarationKind.Checks.
     */
    private DeclarationKind checkType;
    /**
     * resetFilters sets this back to SelectionMode.Regular.
     */
    private SelectionMode checkKind;
    private String filterNumber;
    private String filterName;
    private String bankCode;
    private String branchNumber;
    /**
     * Sent as the last field of the update deposit request, while the create request sends the
     * firm code of the response entry in that position.
     */
    private String firmBranchId;
    private BusinessCaseViewDepositStatmentData.BusinessCaseViewQuadeDexBean
                    .BusinessCaseViewQuadeDexBlockBean
                    .BusinessCaseViewQuadeDexEntryBean
            selectedEntry;

    /**
     * Created eagerly so postQuadeDexResult has an instance to detach from even before the first
     * createQuadeDex.
     */
    private MutableLiveData<ResponseHolder<QuadeDexResponse>> newQuadeDexResult =
            new MutableLiveData<>();
    private MutableLiveData<ResponseHolder<QuadeDexResponse>> updateQuadeDexResult =
            new MutableLiveData<>();
    private MutableLiveData<ResponseHolder<ServiceStatusResult>> checkEnvelopeUpdateResult;
    private MutableLiveData<ResponseHolder<com.evnovia.discount_business.data.declarations.ServiceStatusResponse>> billEnvelopeUpdateResult;
    /**
     * Created once, on the first getMaxAmountLiveData call; the three max-amount readers return
     * null or a default while it is still null or has no value.
     */
    private MutableLiveData<ResponseHolder<com.evnovia.discount_business.data.DeclaresActions.DeclareMaxAmountPostData>> maxAmountResult;
    /**
     * Written by postDepositAmount with setValue, so writes have to happen on the main thread.
     */
    public MutableLiveData<BigDecimal> depositAmount = new MutableLiveData<>();
    private BarcodeScanPresenter.DeclarationType declarationType;
    /**
     * A single event object made in the constructor; reportError and logAnalytics add their
     * parameters to it and send it.
     */
    AnalyticsEvent analyticsData;
    private MutableLiveData<String> messageLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> confirmationLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> refreshLiveData = new MutableLiveData<>();
    private MutableLiveData<ResponseHolder<NewCheckEnvelopeData>> newCheckResult = new MutableLiveData<>();
    private MutableLiveData<ResponseHolder<NewBillEnvelopeData>> newBillResult = new MutableLiveData<>();
    /**
     * Null means no store chosen yet; getSelectedStore fills it lazily from the management
     * response.
     */
    private StoreEntryInfo selectedStore = null;
    /**
     * Null means no branch chosen yet; getSelectedBranch fills it lazily from the management
     * response.
     */
    private BranchEntryBean selectedBranch = null;

    /**
     * Boxed, so getHasPendingChanges returns null until setHasPendingChanges is called.
     */
    private Boolean hasPendingChanges;

    public NewDeclarationViewModel() {
        super();

        // The event must exist before initAnalytics runs, because initAnalytics writes its Google
        // Analytics data into it.
        analyticsData = new AnalyticsEvent("lobby", null, null);

        initAnalytics();
    }
    /**
     * Posts a message.
     */
    public void postMessage(String message) {
        // postValue lets any thread post a message; values posted before the main thread runs can
        // collapse so that only the last one is delivered.
        messageLiveData.postValue(message);
    }
    /**
     * Submits a NewCheckEnvelope request.
     */
    public LiveData<ResponseHolder<NewCheckEnvelopeData>> createCheckEnvelope(
            EnvelopeReportData envelopeReportData) {
        // A fresh LiveData per call keeps an observer of an earlier envelope from receiving this
        // result; the request reads the field, so the assignment has to come before sending.
        newCheckResult = new MutableLiveData<>();
        sendNewCheckEnvelopeRequest(envelopeReportData);
        return newCheckResult;
    }
    /**
     * Submits a NewBillEnvelope request.
     */
    public LiveData<ResponseHolder<NewBillEnvelopeData>> createBillEnvelope(
            BarCodeAccountData barCodeAccountData) {
        // Same per-call replacement as createCheckEnvelope: the field is reassigned first because
        // sendNewBillEnvelopeRequest hands it to the request.
        newBillResult = new MutableLiveData<>();
        sendNewBillEnvelopeRequest(barCodeAccountData);
        return newBillResult;
    }
    public void setManagementResponse(BusinessCaseDeclaresManagementPostData response) {
        managementResponse = response;
    }
    /**
     * Creates a deposit from the given check ids; the context is used to build BankDetails for the
     * device bank code.
     */
    LiveData<ResponseHolder<QuadeDexResponse>> createQuadeDex(
            ArrayList<String> checksUuids, Context context) {
        // Replaced on every call. postQuadeDexResult attaches to whichever instance is
        // current, so it has to run after this.
        newQuadeDexResult = new MutableLiveData<>();
        sendNewQuadeDexRequest(checksUuids, context);
        return newQuadeDexResult;
    }
    public void setPendingRefresh(boolean pendingRefresh) {
        this.pendingRefresh = pendingRefresh;
    }
    public LiveData<DeclaresActionsActivity.DeclarationStep> getActivityLiveData() {
        return activityLiveData;
    }
    /**
     * Returns the first management entry's stores, or null when no response is stored, the entry
     * list is empty, or that entry has no stores, so callers test for null rather than emptiness.
     */
    public List<StoreEntryInfo> getStores() {
        if (managementResponse != null
                && !managementResponse
                .getResponse()
                .getBusinessCaseDeclaresManagementBlock()
                .getBusinessCaseDeclaresManagementEntry()
                .isEmpty()
                && !managementResponse
                        .getResponse()
                        .getBusinessCaseDeclaresManagementBlock()
                        .getBusinessCaseDeclaresManagementEntry()
                        .get(0)
                .getStores()
                .isEmpty()) {
            return managementResponse
                            .getResponse()
                            .getBusinessCaseDeclaresManagementBlock()
                            .getBusinessCaseDeclaresManagementEntry()
                            .get(0)
                    .getStores();
        }

        return null;
    }
    public ArrayList<PlacementTerms> getAttachments() {
        return attachments;
    }

    public LiveData<Boolean> getRefreshLiveData() {
        return refreshLiveData;
    }
    public boolean isDeclarationSaved() {
        return declarationSaved;
    }
    public boolean isEditMode() {
        return editMode;
    }
    /**
     * Parses the max deposit amount of the latest max-amount result; a string such as "1500.50"
     * yields 1500.50, while no request yet, no value, no response, an empty string or an
     * unparseable string all yield null.
     */
    public BigDecimal getMaxDepositAmount() {
        BigDecimal value = null;
        if (maxAmountResult != null && maxAmountResult.getValue() != null) {
            DeclareMaxAmountPostData postData = maxAmountResult.getValue().getData();
            if (postData != null && postData.getResponse() != null) {
                String depositAmmount = postData.getResponse().getMaxDepositAmmount();
                if (depositAmmount != null && !depositAmmount.isEmpty()) {
                    try {
                        value = new BigDecimal(depositAmmount);
                    } catch (Throwable e) {
                    }
                }
            }
        }
        return value;
    }
    /**
     * A null argument is ignored, so once an entry is set it can only be replaced by another
     * non-null entry.
     */
    void setSelectedEntry(
            BusinessCaseViewDepositStatmentData.BusinessCaseViewQuadeDexBean
                            .BusinessCaseViewQuadeDexBlockBean
                            .BusinessCaseViewQuadeDexEntryBean
                    entry) {
        if (entry != null) selectedEntry = entry;
    }
    public DeclarationPatternPresenter.DeclarationKind getCheckType() {
        return checkType;
    }
    public void setCouponsFlag(boolean couponsFlag) {
        this.couponsFlag = couponsFlag;
    }
    public String getFilterNumber() {
        return filterNumber;
    }
    public void setFirmBranchId(String firmBranchId) {
        this.firmBranchId = firmBranchId;
    }
    public String getFilterName() {
        return filterName;
    }
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }
    public String getDepositNumber() {
        return depositNumber;
    }
    /**
     * Example: resetFilters(true) leaves filter number and name as "", selection mode Regular,
     * kind Checks and transactionFlag true.
     */
    public void resetFilters(Boolean transactionFlag) {
        setFilterNumber("");
        setFilterName("");
        setCheckKind(SelectionMode.Regular);
        setCheckType(DeclarationKind.Checks);
        this.transactionFlag = transactionFlag;
    }
    public SelectionMode getCheckKind() {
        return checkKind;
    }
    /**
     * The position is the map key, so a second call for the same position replaces the earlier
     * entry; putCoupon("50", 2, 3) stores an AmountEntry of "50" with quantity 3 under key 2.
     */
    public void putCoupon(String amount, int position, int quantity) {
        AmountEntry amountEntry = new AmountEntry(amount, quantity);
        coupons.put(position, amountEntry);
    }
    /**
     * Returns the list of branches for the selected declarant.
     */
    public List<BranchEntryBean> getBranches() {
        // Same null-instead-of-empty rule as getStores, applied to the first entry's branch list.
        if (managementResponse != null
                && !managementResponse
                .getResponse()
                .getBusinessCaseDeclaresManagementBlock()
                .getBusinessCaseDeclaresManagementEntry()
                .isEmpty()
                && !managementResponse
                        .getResponse()
                        .getBusinessCaseDeclaresManagementBlock()
                        .getBusinessCaseDeclaresManagementEntry()
                        .get(0)
                .getBranches()
                .isEmpty()) {
            return managementResponse
                            .getResponse()
                            .getBusinessCaseDeclaresManagementBlock()
                            .getBusinessCaseDeclaresManagementEntry()
                            .get(0)
                    .getBranches();
        }

        return null;
    }
    public void setCoupons(HashMap<Integer, AmountEntry> coupons) {
        this.coupons = coupons;
    }
    public ArrayList<String> getSelectedItems() {
        return selectedItems;
    }
    /**
     * Uses postValue, so observers get the step on the main thread even when this is called from a
     * background thread.
     */
    public void setActivityValue(DeclaresActionsActivity.DeclarationStep step) {
        activityLiveData.postValue(step);
    }
    public String getBranchNumber() {
        return branchNumber;
    }
    public void setShortcutFlag(Boolean shortcutFlag) {
        this.shortcutFlag = shortcutFlag;
    }
    /**
     * Submits a UpdateBillEnvelope request.
     */
    public LiveData<ResponseHolder<com.evnovia.discount_business.data.declarations.ServiceStatusResponse>> updateBillEnvelopeResult(DepositAccountData depositAccountData) {
        // Reassigned before updateBillEnvelope runs, because that method hands this field to the
        // request.
        billEnvelopeUpdateResult = new MutableLiveData<>();
        updateBillEnvelope(depositAccountData);
        return billEnvelopeUpdateResult;
    }
    public void setFilterNumber(String filterNumber) {
        this.filterNumber = filterNumber;
    }
    public LiveData<ResponseHolder<ServiceStatusResult>> updateCheckEnvelope(ReportDepositData reportDepositData) {
        // Fresh LiveData per call; sendUpdateCheckEnvelopeRequest binds the request to this field,
        // so the order matters.
        checkEnvelopeUpdateResult = new MutableLiveData<>();
        sendUpdateCheckEnvelopeRequest(reportDepositData);
        return checkEnvelopeUpdateResult;
    }
    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }
    /**
     * Creates an updated version of an existing deposit.
     *
     * @return A LiveData observable that contains the results
     */
    LiveData<ResponseHolder<QuadeDexResponse>> updateQuadeDex(
            ArrayList<String> checksUuids, Context context) {
        // Fresh LiveData per update, the same as createQuadeDex.
        updateQuadeDexResult = new MutableLiveData<>();
        sendUpdateQuadeDexRequest(checksUuids, context);
        return updateQuadeDexResult;
    }
    public void setDepositNumber(String depositNumber) {
        this.depositNumber = depositNumber;
    }
    /**
     * Writes screen and section names into the shared event; the constructor calls it, and callers
     * can call it again to reset those values.
     */
    public void initAnalytics() {
        analyticsData.initGoogleAnalyticsData(null, "currentAccountLobby", "buisnessPortfolio");
    }
    void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }
    public void setHasPendingChanges(Boolean hasPendingChanges) {
        this.hasPendingChanges = hasPendingChanges;
    }
    /**
     * Reads the cached service availability on every call instead of storing the answer, so a
     * refreshed cache is seen immediately.
     */
    public boolean hasBranchesAndStores() {
        return DiscountApplication
                .cacheManager
                .getServiceAvailability()
                .isBusinessCaseBranchesAndStores();
    }
    public void setCheckKind(SelectionMode selectionMode) {
        this.checkKind = selectionMode;
    }
    /** Returns whether a refresh was pending and clears the flag. */
    public boolean consumePendingRefresh() {
        // Example: after setPendingRefresh(true), the first call returns true and later calls
        // return false until the flag is raised again.
        if (pendingRefresh) {
            pendingRefresh = false;
            return true;
        }
        return false;
    }
    public void setCheckType(DeclarationKind declarationKind) {
        this.checkType = declarationKind;
    }
    public boolean hasCoupons() {
        return couponsFlag;
    }
    /**
     * List.set needs an existing index; an index equal to or larger than the list size throws
     * IndexOutOfBoundsException.
     */
    public void setSelectedItem(int index, String value) {
        selectedItems.set(index, value);
    }
    void setBranchNumber(String branchNumber) {
        this.branchNumber = branchNumber;
    }
    /**
     * Starts from true, so a missing result, missing response, empty or unparseable deposit amount
     * all count as zero deposits.
     */
    public boolean isDepositAmountZero() {
        boolean noDeposits = true;
        if (maxAmountResult != null && maxAmountResult.getValue() != null) {
            DeclareMaxAmountPostData postData = maxAmountResult.getValue().getData();
            if (postData != null && postData.getResponse() != null) {
                String depositAmmount = postData.getResponse().getDepositAmmount();
                if (depositAmmount != null && !depositAmmount.isEmpty()) {
                    try {
                        BigDecimal value = new BigDecimal(depositAmmount);
                        // compareTo ignores scale, so "0.00" counts as zero while "250" does not;
                        // BigDecimal.equals would treat 0.00 and 0 as different.
                        noDeposits = value.compareTo(new BigDecimal(0)) == 0;

                    } catch (Throwable e) {
                    }
                }
            }
        }
        return noDeposits;
    }
    /**
     * Despite the name this calls setValue, so observers are notified synchronously and the call
     * must run on the main thread.
     */
    public void postDepositAmount(BigDecimal amount) {
        depositAmount.setValue(amount);
    }
    /**
     * Reads this flag from the cached service availability on every call.
     */
    public boolean isKeshevServiceOpen() {
        return DiscountApplication
                .cacheManager
                .getServiceAvailability()
                .isKeshevServiceOpen();
    }
    public Boolean getShortcutFlag() {
        return shortcutFlag;
    }
    public Boolean getHasPendingChanges() {
        return hasPendingChanges;
    }
    /**
     * True if branches and stores are enabled and the selected declarant has several branches,
     * or a single branch with several stores.
     */
    public boolean hasMultipleBranchesOrStores() {
        boolean hasMultipleBranchOrStores = false;
        int numberOfBranches = 0;
        int numberOfStores = 0;
        // A non-numeric count or a null selected declarant is caught here and leaves both counts
        // at 0, which makes every later condition false.
        try {
            numberOfBranches = Integer.parseInt(this.selectedDeclarant.getNumberOfBranches());
            numberOfStores = Integer.parseInt(this.selectedDeclarant.getNumberOfStores());
        } catch (Exception e) {
        }
        if (hasBranchesAndStores() && getBranches() != null) {
            int numberOfBranchEntries = getBranches().size();
            // Both the declarant's stated count and the actual branch list must agree; a declarant
            // stating 3 branches with a one-item list gives false for both branch conditions.
            boolean multiBranch = numberOfBranches > 1 && numberOfBranchEntries > 1;
            boolean singleBranch = numberOfBranches == 1 && numberOfBranchEntries == 1;
            // Example: declarant counts of 1 branch and 3 stores, with one branch entry and two
            // stores in the response, make singleBranch and multiStore true, so the result is
            // true.
            boolean multiStore =
                    numberOfStores > 1 && getStores() != null && getStores().size() > 1;
            if (multiBranch) hasMultipleBranchOrStores = true;
            else if (singleBranch && multiStore) hasMultipleBranchOrStores = true;
        }
        return hasMultipleBranchOrStores;
    }

    boolean hasSingleDeclarant() {
        // Throws if no declarants are cached, because getDeclarants can return null.
        return getDeclarants().size() == 1;
    }
    public void addSelectedItem(String item) {
        selectedItems.add(item);
    }
    public void notifyRefresh() {
        refreshLiveData.postValue(true);
    }
    public LiveData<Boolean> getConfirmationLiveData() {
        return confirmationLiveData;
    }
    public void notifyConfirmation() {
        confirmationLiveData.postValue(true);
    }
    /**
     * Detaches only this owner's observers and only from the current create result;
     * updateQuadeDexResult keeps its observers.
     */
    void postQuadeDexResult(LifecycleOwner owner) {
        newQuadeDexResult.removeObservers(owner);
    }
    private void sendNewCheckEnvelopeRequest(EnvelopeReportData envelopeReportData) {
        // The request is given the current newCheckResult, which createCheckEnvelope has just
        // replaced.
        NewCheckEnvelopeRequest request = new NewCheckEnvelopeRequest(newCheckResult);
        request.setParams(envelopeReportData);
        DiscountApplication.networkManager.sendAsync(request);
    }
    /**
     * Loads the list from the cache once and keeps it; after that the cache is not read again
     * here, and it stays null while the cache has no declarants response.
     */
    ArrayList<DeclarantEntry> getDeclarants() {
        if (declarants != null) return declarants;
        DeclarantsResponse declarantsResponse =
                DiscountApplication.cacheManager.getDeclarants();
        if (declarantsResponse != null)
            declarants = (ArrayList<DeclarantEntry>) declarantsResponse.getDeclarants();
        return declarants;
    }
    private void sendUpdateCheckEnvelopeRequest(ReportDepositData reportDepositData) {
        UpdateCheckEnvelopeRequest request = new UpdateCheckEnvelopeRequest(checkEnvelopeUpdateResult);
        request.setParams(reportDepositData);
        DiscountApplication.networkManager.sendAsync(request);
    }
    public BarcodeScanPresenter.DeclarationType getDeclarationType() {
        return declarationType;
    }
    /**
     * Adds error code and error info to the shared event, then sends it with the action and lc
     * parameter through logAnalytics.
     */
    public void reportError(
            Context context, String action, String lcParam, String errorCode, String errorInfo) {
        analyticsData.addParameter(GoogleAnalyticsTracker.AnalyticsParam.ERROR_CODE.getValue(), errorCode);
        analyticsData.addParameter(GoogleAnalyticsTracker.AnalyticsParam.ERROR_INFO.getValue(), errorInfo);
        logAnalytics(context, action, lcParam);
    }
    public DeclarantEntry getSelectedDeclarant() {
        return selectedDeclarant;
    }

    /**
     * Sends the account number together with the selected declarant's bank and account branch, so
     * selectDeclarant has to have run first or this throws.
     */
    private void sendManagementRequest() {
        BusinessCaseDeclaresManagementPostRequest request =
                new BusinessCaseDeclaresManagementPostRequest(managementResult);
        request.setParams(accountNum, selectedDeclarant.getBank(), selectedDeclarant.getAccountBranch());
        DiscountApplication.networkManager.sendAsync(request);
    }
    /**
     * Sets the action and lc parameter on the shared event before handing it to the application's
     * Google Analytics tracker.
     */
    public void logAnalytics(Context context, String action, String lcParam) {

        analyticsData.addParameter(
                GoogleAnalyticsTracker.AnalyticsParam.ACTION.getValue(),
                action);
        analyticsData.addLcParam(lcParam);
        DiscountApplication.googleAnalyticsTracker.sendEvent(context, analyticsData);
    }
    public String getAccountNum() {
        return accountNum;
    }

    public BusinessCaseDeclaresManagementEntryBean getResponseEntry() {

        // Only the first management entry is ever used. An empty entry list throws here, while
        // getStores and getBranches check for emptiness first.
        return getManagementResponse() != null
                ? getManagementResponse()
                        .getResponse()
                        .getBusinessCaseDeclaresManagementBlock()
                        .getBusinessCaseDeclaresManagementEntry()
                        .get(0)
                : null;
    }
    public String getBankCode() {
        return bankCode;
    }
    public BranchEntryBean getSelectedBranch() {
        // Lazily picks the branch named in the response entry, else the first branch

        List<BranchEntryBean> branches = getBranches();
        // Example: with branches A, B and C and a response entry branch name of "B", B is chosen;
        // a null or unmatched name keeps A. A chosen branch stays until setSelectedBranch replaces
        // it.
        if (selectedBranch == null && branches != null && !branches.isEmpty()) {
            selectedBranch = getBranches().get(0);
            // A non-null branch list implies a stored management response, so getResponseEntry
            // returns an entry here.
            String lastBranchName = getResponseEntry().getBranchName();
            if (lastBranchName != null)
                for (BranchEntryBean branch : getBranches())
                    if (lastBranchName.equals(branch.getBranchName())) {
                        selectedBranch = branch;
                        break;
                    }
        }
        return selectedBranch;
    }

    public StoreEntryInfo getSelectedStore() {
        List<StoreEntryInfo> stores = getStores();
        // Same lazy choice as getSelectedBranch: the store named in the response entry if one
        // matches, otherwise the first store, kept until setSelectedStore.
        if (selectedStore == null && stores != null && !stores.isEmpty()) {
            selectedStore = getStores().get(0);
            String lastStoreName = getResponseEntry().getStoreName();
            if (lastStoreName != null)
                for (StoreEntryInfo store : getStores())
                    if (lastStoreName.equals(store.getStoreName())) {
                        selectedStore = store;
                        break;
                    }
        }
        return selectedStore;
    }
    public void setSelectedBranch(BranchEntryBean selectedBranch) {
        this.selectedBranch = selectedBranch;
    }
    public DeclaresActionsActivity.DeclarationStep getActivityCallback() {
        return activityCallback;
    }
    public void setDeclarationSaved(boolean declarationSaved) {
        this.declarationSaved = declarationSaved;
    }
    public LiveData<String> getMessageLiveData() {
        return messageLiveData;
    }
    void loadDeclarants() {
        DeclarantsResponse declarantsResponse =
                DiscountApplication.cacheManager.getDeclarants();
        // Unlike getDeclarants, this always reloads, and it throws if the cache holds no
        // declarants response.
        declarants = (ArrayList<DeclarantEntry>) declarantsResponse.getDeclarants();
    }
    /**
     * The first call sends the request with this account info; later calls ignore the argument and
     * return the same LiveData, even for a different account.
     */
    public LiveData<ResponseHolder<DeclareMaxAmountPostData>> getMaxAmountLiveData(BankAccountInfo bankAccountInfo) {
        if (maxAmountResult == null) {

            maxAmountResult = new MutableLiveData<>();
            sendMaxAmountRequest(bankAccountInfo);
        }
        return maxAmountResult;
    }
    public void setCallback(DeclarationsActionsPresenter.BarcodePrefixType callback) {
        this.callback = callback;
    }

    public BusinessCaseDeclaresManagementPostData getManagementResponse() {
        return managementResponse;
    }

    public void setDeclarationType(BarcodeScanPresenter.DeclarationType declarationType) {
        this.declarationType = declarationType;
    }

    /**
     * One request per ViewModel: the request is sent when the LiveData is first created, and later
     * calls return the same instance with its last result.
     */
    public LiveData<ResponseHolder<BusinessCaseDeclaresManagementPostData>> getManagementLiveData() {
        if (managementResult == null) {
            managementResult = new MutableLiveData<>();
            sendManagementRequest();
        }

        return managementResult;
    }
    /**
     * Keeps accountNum in step with the new declarant; a null argument throws when its account
     * number is read.
     */
    void selectDeclarant(
            com.evnovia.discount_business.data.DeclaresActions.DeclarantsResponse.ManagementResponse
                            .DeclaresManagementBlock
                            .DeclarantEntry
                    selectedEntry) {
        selectedDeclarant = selectedEntry;
        setAccountNum(selectedEntry.getAccountNum());
    }

    private void sendMaxAmountRequest(BankAccountInfo bankAccountInfo) {
        // The request is bound to the maxAmountResult that getMaxAmountLiveData has just created.
        DeclareGetMaxAmountRequest request = new DeclareGetMaxAmountRequest(maxAmountResult);
        request.setParams(bankAccountInfo);
        DiscountApplication.networkManager.sendAsync(request);
    }
    private void sendNewBillEnvelopeRequest(BarCodeAccountData barCodeAccountData) {
        // The request is bound to the newBillResult that createBillEnvelope has just replaced.
        NewBillEnvelopeRequest request = new NewBillEnvelopeRequest(newBillResult);
        request.setParams(barCodeAccountData);
        DiscountApplication.networkManager.sendAsync(request);
    }
    /**
     * Builds the create request from the device bank code, the stored bankCode and branchNumber,
     * the declarant's account, the check ids, the declarant's names and the firm code of the first
     * management entry.
     */
    private void sendNewQuadeDexRequest(ArrayList<String> checksUuids, Context context) {
        NewQuadeDexRequest request = new NewQuadeDexRequest(newQuadeDexResult);
        String firstName = getDeclarantName(1);
        String lastName = getDeclarantName(2);
        BankDetails bankDetails = new BankDetails(context);
        DeclarationRequest params = new DeclarationRequest(
                bankDetails.getBankCode(),
                bankCode,
                selectedDeclarant.getAccountNum(),
                branchNumber,
                checksUuids,
                firstName,
                lastName,
                getResponseEntry().getFirmCode());
        // Firm branch and store id are added only when the declarant has several branches or
        // stores; otherwise the request keeps whatever DeclarationRequest holds by default.
        if (hasMultipleBranchesOrStores()) {
            BranchEntryBean branch = getSelectedBranch();
            if (branch != null) {
                params.setFirmBranch(branch.getFirmBranch());
            }
            StoreEntryInfo store = getSelectedStore();
            if (store != null) {
                params.setStoreId(store.getStoreId());
            }
        }
        request.setParams(params);
        DiscountApplication.networkManager.sendAsync(request);
    }
    private void updateBillEnvelope(DepositAccountData depositAccountData) {
        UpdateBillEnvelopeRequest request = new UpdateBillEnvelopeRequest(billEnvelopeUpdateResult);
        request.setParams(depositAccountData);
        DiscountApplication.networkManager.sendAsync(request);
    }
    /**
     * Mirrors the create path but sends firmBranchId in the firm field and does not add a branch
     * or store.
     */
    private void sendUpdateQuadeDexRequest(ArrayList<String> checksUuids, Context context) {
        UpdateQuadeDexRequest request = new UpdateQuadeDexRequest(updateQuadeDexResult);
        String firstName = getDeclarantName(1);
        String lastName = getDeclarantName(2);
        BankDetails bankDetails = new BankDetails(context);
        request.setParams(new EnvelopeDeclarationRequest(
                bankDetails.getBankCode(),
                bankCode,
                selectedDeclarant.getAccountNum(),
                branchNumber,
                checksUuids,
                firstName,
                lastName,
                firmBranchId));
        DiscountApplication.networkManager.sendAsync(request);
    }
    /** Name of the selected declarant: part 1 is the first name, part 2 the last name. */
    private String getDeclarantName(int part) {
        String name = null;
        // Iterates the declarants field directly and never loads it, so getDeclarants() or
        // loadDeclarants() must have run first or this throws. With no matching entry the result
        // is null, and equal entries resolve to the last one.
        for (DeclarantEntry declarantEntry : declarants) {
            // Matching uses DeclarantEntry.equals, so what counts as the same declarant depends on
            // how that class defines equality.
            if (selectedDeclarant.equals(declarantEntry)) {
                if (part == 1) {
                    name = declarantEntry.getDeclaresFirstName();
                } else if (part == 2) {
                    name = declarantEntry.getDeclaresLastName();
                }
            }
        }
        return name;
    }
    BusinessCaseViewDepositStatmentData.BusinessCaseViewQuadeDexBean
                    .BusinessCaseViewQuadeDexBlockBean
                    .BusinessCaseViewQuadeDexEntryBean
            getSelectedEntry() {
        return selectedEntry;
    }
    /**
     * Finds the declarant whose account number equals accountNum; the last match wins, and with no
     * match the previous selection is kept. The declarants list must already be loaded.
     */
    void updateSelectedDeclarant() {
        for (com.evnovia.discount_business.data.DeclaresActions.DeclarantsResponse.ManagementResponse
                .DeclaresManagementBlock
                .DeclarantEntry declarantEntry : declarants) {
            // An entry with a null account number throws here, while a null accountNum simply
            // never matches.
            if (declarantEntry.getAccountNum().equals(accountNum)) selectedDeclarant = declarantEntry;
        }
    }
    public String getFirmBranchId() {
        return firmBranchId;
    }
    public Boolean getTransactionFlag() {
        return transactionFlag;
    }
    /**
     * Same parsing rules as getMaxDepositAmount, applied to the max amount field: a string such as
     * "3000" yields 3000, anything missing or unparseable yields null.
     */
    public BigDecimal getMaxAmount() {
        BigDecimal value = null;
        if (maxAmountResult != null && maxAmountResult.getValue() != null) {
            DeclareMaxAmountPostData postData = maxAmountResult.getValue().getData();
            if (postData != null && postData.getResponse() != null) {
                String maxAmmount = postData.getResponse().getMaxAmmount();
                if (maxAmmount != null && !maxAmmount.isEmpty()) {
                    try {
                        value = new BigDecimal(maxAmmount);
                    } catch (Throwable e) {
                    }
                }
            }
        }
        return value;
    }
    /**
     * Changes only the account number; selectedDeclarant follows it only after
     * updateSelectedDeclarant runs.
     */
    void setAccountNum(String accountNum) {
        this.accountNum = accountNum;
    }
    /**
     * Stores the list as given, so changes the caller later makes to that list are seen through
     * getAttachments.
     */
    void setAttachments(ArrayList<PlacementTerms> attachments) {
        this.attachments = attachments;
    }
    public void setSelectedStore(StoreEntryInfo selectedStore) {
        this.selectedStore = selectedStore;
    }
    /**
     * Returns the map itself, so callers that change it change the state this ViewModel holds.
     */
    public HashMap<Integer, AmountEntry> getCoupons() {
        return coupons;
    }
    void setActivityCallback(DeclaresActionsActivity.DeclarationStep activityCallback) {
        this.activityCallback = activityCallback;
    }
    public void setDisplayMessage(String couponMultipleBarcode) {
        this.displayMessage = couponMultipleBarcode;
    }
}
