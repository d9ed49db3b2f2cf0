/*
 * Holds the state of a deposit placement wizard across its screens and starts its network
 * requests. The chosen product and pricing period sit in a LiveData that screens observe.
 * setSelectedEntry and selectPricingPeriod replace that value, and the maturity, renewal and
 * standing-order getters derive their answers from it. Product details, deposit limits and
 * placement requests each go through DiscountApplication.networkManager.sendAsync with a
 * MutableLiveData that the request fills and the caller observes for a ResponseHolder. Deposit
 * limits are taken from the application cache when present and fetched only when absent. Most
 * other fields are plain values that one screen sets and a later one reads back.
 */
package com.evnovia.discount_business.ui.wizards.depose_to_deposit.DeposeToWelviToActivity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.deposit.renewal.RenewalSelectionFragment;
import app.welvito.WelviToPresenter;
import app.format.FormatUtils;
import app.livedata.ResponseHolder;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.depsoits.DepositProductsDetailsData;
import com.evnovia.discount_business.data.depsoits.DepositsDetailsData;
import com.evnovia.discount_business.data.depsoits.TermDepositPlacementData;
import com.evnovia.discount_business.data.depsoits.DepositRequestParams;
import com.evnovia.discount_business.data.depsoits.DepositLimitsResponse;
import com.evnovia.discount_business.data.session.AccountBalanceResponse;
import com.evnovia.discount_business.network.requests.deposits.DepositPlacementRequest;
import com.evnovia.discount_business.network.requests.deposits.DepositProductsDetailsRequest;
import com.evnovia.discount_business.network.requests.deposits.ProductDepositLimitsRequest;
import com.evnovia.discount_business.ui.views.PeriodTabItemView;
import com.evnovia.discount_business.ui.wizards.depose_to_deposit.CustomizedDepositsListFragment.CustomizedDepositProductEntry;
import com.evnovia.discount_business.ui.wizards.depose_to_deposit.DeposeToWelviToDepositDetailsActivity.DeposeToWelviToDepositDetailsActivity;

import app.content.DropalData;

import java.math.BigDecimal;

public class DeposeToWelviToViewModel extends ViewModel {
    /**
     * Two modes set through setInfoType and read by getInfoType; the field starts as MainInfoType.
     */
    public enum InfoType {
        MainInfoType, RenewalInfoType
    }

    private boolean loading = false;

    /**
     * Period unit code; setPeriodUnit stores "D", "M", "Y" or an empty string. When it is null or
     * empty, getMaturityPeriodType falls back to the selected product's first pricing entry.
     */
    private String periodType;

    private String customMaturityLength; // new maturity length if user choose another value than the prefilled one

    /**
     * Starts as NO_SELECTED, which getRenewalTypeCode turns into "0" and getRenewalCode into an
     * empty string.
     */
    private RenewalSelectionFragment.RenewalOption renewalOption = RenewalSelectionFragment.RenewalOption.NO_SELECTED;

    /**
     * Created lazily by setSelectedEntry, getSelectedProduct and getSelectedEntryLiveData.
     * selectPricingPeriod, applyDefaultRenewalOption and the default maturity getters read it
     * directly, so one of those three must have run first.
     */
    private MutableLiveData<CustomizedDepositProductEntry> selectedEntry;

    private MutableLiveData<ResponseHolder<DepositProductsDetailsData>> productsDetailsLiveData;

    /**
     * Replaced by each placement request, so getPlacementLiveData and getPlacementData always
     * refer to the most recent one.
     */
    private MutableLiveData<ResponseHolder<TermDepositPlacementData>> placementLiveData;

    private TermDepositPlacementData placementResponse;

    /**
     * Created once, by the first getDepositLimitsLiveData call, and reused afterwards.
     */
    private MutableLiveData<ResponseHolder<DepositLimitsResponse>> limitsLiveData;

    private DepositRequestParams placementParams;

    private String depositLabel;

    private boolean interestRenewalAllowed;

    private boolean standingOrder;

    private BigDecimal balanceAmount;

    private String productName;

    private MutableLiveData<String> messageLiveData;

    private DropalData primaryAction;

    private DropalData secondaryAction;

    private WelviToPresenter.DepositType depositType;

    private DeposeToWelviToDepositDetailsActivity.DepositType detailsState;

    private boolean savingPlanAllowed;

    private String productCode;

    private String accountId;

    private String productTitle;

    private boolean saveEnabled;

    private boolean renewalEnabled;
    private boolean initialized;
    private DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean depositEntry;
    private DepositProductsDetailsData productsDetails;
    private InfoType infoType = InfoType.MainInfoType;
    private String businessDate;
    private String referenceNumber;
    private boolean arrivedFromContextual;

    /**
     * Sends an asynchronous limits request that delivers its response into limitsLiveData. That
     * field must already exist; getDepositLimitsLiveData creates it before calling here.
     */
    private void requestDepositLimits() {
        ProductDepositLimitsRequest<DepositLimitsResponse> request =
                new ProductDepositLimitsRequest<>(limitsLiveData);
        request.setParams();
        DiscountApplication.networkManager.sendAsync(request);
    }

    /**
     * Takes the maturity period length of the first pricing entry of the selected product. Returns
     * an empty string when there is no entry, no product or no pricing list. Appending to "" turns
     * the getter's value into text, so a length of 12 becomes "12".
     */
    private String getDefaultMaturityLength() {
        CustomizedDepositProductEntry customizedDepositProductEntry = selectedEntry.getValue();
        String defaultMaturityLength = "";
        if (customizedDepositProductEntry != null) {
            DepositProductsDetailsData.ProductsDetailsEntity
                    .DepositProductBlockEntity
                    .DepositProductEntryEntity depositProductEntry
                    = customizedDepositProductEntry.getDepositProduct();
            if (depositProductEntry != null) {
                if (depositProductEntry.getPricingInfoEntry() != null && !depositProductEntry.getPricingInfoEntry().isEmpty()) {
                    defaultMaturityLength += depositProductEntry.getPricingInfoEntry().get(0)
                            .getMaturityFromPeriodLength();
                }
            }
        }
        return defaultMaturityLength;
    }

    /**
     * Same lookup as getDefaultMaturityLength, but returns the first pricing entry's period type.
     * The getter's result is assigned as is, so a null type comes back as null rather than as an
     * empty string.
     */
    private String getDefaultMaturityPeriodType() {
        CustomizedDepositProductEntry customizedDepositProductEntry = selectedEntry.getValue();
        String defaultMaturityLength = "";
        if (customizedDepositProductEntry != null) {
            DepositProductsDetailsData.ProductsDetailsEntity
                    .DepositProductBlockEntity
                    .DepositProductEntryEntity depositProductEntry
                    = customizedDepositProductEntry.getDepositProduct();
            if (depositProductEntry != null) {
                if (depositProductEntry.getPricingInfoEntry() != null && !depositProductEntry.getPricingInfoEntry().isEmpty()) {
                    defaultMaturityLength = depositProductEntry
                            .getPricingInfoEntry().get(0)
                            .getMaturityFromPeriodType();
                }
            }
        }
        return defaultMaturityLength;
    }

    /**
     * Reads the period number from the pricing info paired with the selected entry, which
     * selectPricingPeriod sets, not from the product's first entry. Returns 0 when there is no
     * entry, no pricing info, or a null or empty number. For example "3" gives 3. Integer.parseInt
     * throws NumberFormatException on non-numeric text.
     */
    public int getSelectedPeriodNumber() {
        int period = 0;
        CustomizedDepositProductEntry customizedDepositProductEntry = selectedEntry.getValue();
        if (customizedDepositProductEntry != null) {
            DepositProductsDetailsData.ProductsDetailsEntity
                    .DepositProductBlockEntity
                    .DepositProductEntryEntity
                    .PricingInfoBlockEntity
                    .PricingInfoEntryEntity pricingInfoEntity =
                    customizedDepositProductEntry.getPricingInfo();
            if (pricingInfoEntity != null) {
                String periodNum = pricingInfoEntity.getPeriodNum();
                if (!FormatUtils.isNullOrEmpty(periodNum)) {
                    period = Integer.parseInt(periodNum);
                }
            }
        }
        return period;
    }

    public String getProductCode() {
        return productCode;
    }

    /**
     * On the first call this creates the LiveData and either fills it at once from cached limits
     * or starts a network request that fills it later. Later calls return the same instance and
     * start no new fetch.
     */
    public MutableLiveData<ResponseHolder<DepositLimitsResponse>> getDepositLimitsLiveData() {
        if (limitsLiveData == null) {
            limitsLiveData = new MutableLiveData<>();
            DepositLimitsResponse response = DiscountApplication.cacheManager.getCachedDepositLimits();
            if (response == null) {
                requestDepositLimits();
            } else {
                limitsLiveData.setValue(new ResponseHolder<>(response));
            }
        }
        return limitsLiveData;
    }

    /**
     * Returns null until getDepositLimitsLiveData has run and a response has been set or
     * delivered.
     */
    public DepositLimitsResponse getDepositLimits() {
        return limitsLiveData != null && limitsLiveData.getValue() != null ?
                limitsLiveData.getValue().getData() : null;
    }

    public MutableLiveData<ResponseHolder<DepositProductsDetailsData>> getProductsDetailsLiveData() {
        return productsDetailsLiveData;
    }

    // Falls back to "0" when no placement renewal is selected
    public String getRenewalTypeCode() {
        // NO_RENEWAL and NO_SELECTED both end up as "0" here, whereas getRenewalCode keeps them
        // apart.
        if (renewalOption != null) {
            switch (renewalOption) {
                case PLACEMENT_ONLY:
                    return "1";
                case PLACEMENT_AND_INTEREST:
                    return "2";
                default:
                    break;
            }
        }
        return "0";
    }

    public RenewalSelectionFragment.RenewalOption getRenewalOption() {
        return renewalOption;
    }

    public String getDepositLabel() {
        // A label that was never set reads as an empty string.
        return depositLabel == null ? "" : depositLabel;
    }

    public DepositRequestParams getPlacementParams() {
        return placementParams;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * True unless both product flags are exactly "False", compared case-sensitively. For example
     * "False" and "True" give true. It needs a selected product with both flags non-null, because
     * equals is called on each of them.
     */
    public boolean isRenewalAllowed() {
        return !getSelectedProduct().getRenewalFundAndInterest().equals("False")
                || !getSelectedProduct().getRenewalFundOnlyAllowed().equals("False");
    }

    public boolean isStandingOrder() {
        return standingOrder;
    }

    public boolean isInterestRenewalAllowed() {
        return interestRenewalAllowed;
    }

    public boolean isSavingPlanAllowed() {
        return savingPlanAllowed;
    }

    /**
     * Each call makes a new LiveData, so observers of an earlier placement do not receive this
     * result. The request sends the given params unchanged.
     */
    public MutableLiveData<ResponseHolder<TermDepositPlacementData>> sendPlacementRequest(DepositRequestParams params) {
        placementLiveData = new MutableLiveData<>();
        DepositPlacementRequest<TermDepositPlacementData> request =
                new DepositPlacementRequest<>(placementLiveData);
        request.setParams(params);
        DiscountApplication.networkManager.sendAsync(request);
        return placementLiveData;
    }

    public void setBalanceAmount(BigDecimal balance) {
        this.balanceAmount = balance;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * Creates the holder on first use. setValue makes the entry readable at once through getValue,
     * which the other getters depend on. postValue then queues the same entry for delivery on the
     * main thread.
     */
    public void setSelectedEntry(CustomizedDepositProductEntry entry) {
        if (selectedEntry == null) {
            selectedEntry = new MutableLiveData<>();
        }
        selectedEntry.setValue(entry);
        selectedEntry.postValue(entry);
        if (entry != null) {
            DepositProductsDetailsData.ProductsDetailsEntity
                    .DepositProductBlockEntity.DepositProductEntryEntity
                    depositProductEntryEntity = entry.getDepositProduct();
            // A non-null standing-order flag takes precedence and counts only when it is exactly
            // "True". Otherwise a saving plan type code of "01" marks a standing order. When both
            // are null, the previous standingOrder value stays.
            if (depositProductEntryEntity.getIsStandingOrder() != null) {
                standingOrder = depositProductEntryEntity.getIsStandingOrder().equals("True");
            } else if (depositProductEntryEntity.getSavingPlanTypeCode() != null) {
                standingOrder = depositProductEntryEntity.getSavingPlanTypeCode().equals("01");
            }
            // An IsSavingPlans value of "Y" selects SAVING_PLAN and any other value selects
            // DEPOSE_TO_DEPOSIT. The flag must be non-null, and the entry's product must be
            // present for the lines above.
            depositType = depositProductEntryEntity.getIsSavingPlans().equals("Y") ? WelviToPresenter.DepositType.SAVING_PLAN :
                    WelviToPresenter.DepositType.DEPOSE_TO_DEPOSIT;
        }
        // The next getMessageLiveData call then builds a fresh instance holding an empty string,
        // so a message from the previous product is not shown for the new one.
        setMessageLiveData(null); // reset value
    }

    public void setDepositType(WelviToPresenter.DepositType inType) {
        depositType = inType;
    }

    public void setDepositEntry(DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean entry) {
        this.depositEntry = entry;
    }

    public void setPlacementResponse(TermDepositPlacementData response) {
        this.placementResponse = response;
    }

    public void setProductsDetails(DepositProductsDetailsData productsDetailsData) {
        this.productsDetails = productsDetailsData;
    }

    public void setDetailsState(DeposeToWelviToDepositDetailsActivity.DepositType state) {
        this.detailsState = state;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public BigDecimal getBalanceAmount() {
        return balanceAmount;
    }

    public void setInfoType(InfoType infoType) {
        this.infoType = infoType;
    }

    /**
     * Reads the cached account session on every call and returns null if the session, its account
     * info or the balance is missing.
     */
    public BigDecimal getAccountBalance() {
        if (getAccountBalanceResponse() != null && getAccountBalanceResponse().getAccountInfoAndBalance() != null
                && getAccountBalanceResponse().getAccountInfoAndBalance().getAccountBalance() != null) {
            return getAccountBalanceResponse().getAccountInfoAndBalance().getAccountBalance();
        }
        return null;
    }

    public void setPrimaryAction(DropalData informationResponse) {
        this.primaryAction = informationResponse;
    }

    public String getProductName() {
        return productName;
    }

    public void setRenewalEnabled(boolean renewalEnabled) {
        this.renewalEnabled = renewalEnabled;
    }

    /**
     * Returns null when nothing has been selected. It also creates the holder, so later direct
     * getValue calls on selectedEntry do not hit a null field.
     */
    public DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity getSelectedProduct() {
        if (selectedEntry == null) {
            selectedEntry = new MutableLiveData<>();
        }
        CustomizedDepositProductEntry entry = selectedEntry.getValue();
        return entry != null ? entry.getDepositProduct() : null;
    }

    public void setSaveEnabled(boolean saveEnabled) {
        this.saveEnabled = saveEnabled;
    }

    public MutableLiveData<CustomizedDepositProductEntry> getSelectedEntryLiveData() {
        if (selectedEntry == null) {
            selectedEntry = new MutableLiveData<>();
        }
        return selectedEntry;
    }

    /**
     * Any flag other than exactly "N" allows saving plans, so both "Y" and "" give true. The flag
     * must be non-null.
     */
    public void setSavingPlanAllowed(String allowedFlag) {
        this.savingPlanAllowed = !allowedFlag.equals("N");
    }

    /**
     * Gives an empty string for NO_SELECTED or a null option, which keeps a choice not yet made
     * distinct from NO_RENEWAL's "0".
     */
    public String getRenewalCode() {
        if (renewalOption != null) {
            switch (renewalOption) {
                case NO_RENEWAL:
                    return "0";
                case PLACEMENT_ONLY:
                    return "1";
                case PLACEMENT_AND_INTEREST:
                    return "2";
                default:
                    break;
            }
        }
        return "";
    }

    public void setSecondaryAction(DropalData informationResponse) {
        this.secondaryAction = informationResponse;
    }

    public void setMessageLiveData(MutableLiveData<String> liveData) {
        messageLiveData = liveData;
    }

    public void setCustomMaturityLength(String maturityLength) {
        customMaturityLength = maturityLength;
    }

    public WelviToPresenter.DepositType getDepositType() {
        return depositType;
    }

    /**
     * Maps the tab's unit to a one-letter code; for example MONTH stores "M". Switching on a null
     * enum throws NullPointerException, so periodUnit must be set.
     */
    public void setPeriodUnit(PeriodTabItemView.Period periodUnit) {
        switch (periodUnit) {
            case DAYS:
                periodType = "D";
                break;
            case MONTH:
                periodType = "M";
                break;
            case YEAR:
                periodType = "Y";
                break;
            default:
                periodType = "";
                break;
        }
    }

    /**
     * Expects a placement request to have been made and its response delivered, since it reads the
     * current value of the latest placement LiveData without any checks.
     */
    public TermDepositPlacementData getPlacementData() {
        return placementLiveData.getValue().getData();
    }

    public void setPeriodType(String periodType) {
        this.periodType = periodType;
    }

    /**
     * Returns the LiveData of the latest placement request, or null before any request has been
     * made.
     */
    public LiveData getPlacementLiveData() {
        return placementLiveData;
    }

    public void setInitialized(boolean init) {
        initialized = init;
    }

    /**
     * Follows the same steps as sendPlacementRequest: a fresh LiveData, the params passed through,
     * and an asynchronous send.
     */
    public MutableLiveData<ResponseHolder<TermDepositPlacementData>> requestPlacement(DepositRequestParams params) {
        placementLiveData = new MutableLiveData<>();
        DepositPlacementRequest<TermDepositPlacementData> request =
                new DepositPlacementRequest<>(placementLiveData);
        request.setParams(params);
        DiscountApplication.networkManager.sendAsync(request);
        return placementLiveData;
    }

    /**
     * Pairs the same product with the pricing period at the given index and replaces the selection
     * with this new entry. Observers then see the change, and getSelectedPeriodNumber reads the
     * new period.
     */
    public void selectPricingPeriod(int index) {
        CustomizedDepositProductEntry entry = selectedEntry.getValue();
        if (entry != null) {
            DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity
                    .DepositProductEntryEntity depositProductEntryEntity = entry.getDepositProduct();
            if (depositProductEntryEntity != null) {
                DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity
                        .DepositProductEntryEntity.PricingInfoBlockEntity.PricingInfoEntryEntity
                        pricingInfoEntryEntity = depositProductEntryEntity.getPricingInfoPeriod(index);
                CustomizedDepositProductEntry customizedDepositProductEntry =
                        new CustomizedDepositProductEntry(depositProductEntryEntity,
                                pricingInfoEntryEntity);
                selectedEntry.setValue(customizedDepositProductEntry);
                selectedEntry.postValue(customizedDepositProductEntry);
            }
        }
    }

    /**
     * Each call replaces productsDetailsLiveData with a new instance, so
     * getProductsDetailsLiveData returns the latest request's holder. setParams takes the product
     * code first, in a different order from this method's parameters.
     */
    public MutableLiveData<ResponseHolder<DepositProductsDetailsData>> requestProductsDetails(String isOnlyLicensed,
                                                                                  boolean isMutual,
                                                                                  String pricingType,
                                                                                  String productCode) {
        productsDetailsLiveData = new MutableLiveData<>();
        DepositProductsDetailsRequest<DepositProductsDetailsData> request =
                new DepositProductsDetailsRequest<>(productsDetailsLiveData);
        request.setParams(productCode, isOnlyLicensed, isMutual, pricingType);
        DiscountApplication.networkManager.sendAsync(request);
        return productsDetailsLiveData;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public DepositProductsDetailsData getProductsDetails() {
        return productsDetails;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public DeposeToWelviToDepositDetailsActivity.DepositType getDetailsState() {
        return detailsState;
    }

    /**
     * Checks the flags in a fixed order: fund-only renewal, then fund and interest, then no
     * renewal. The first one equal to "True" wins, so a product with both renewal flags "True"
     * gets PLACEMENT_ONLY. When no flag is "True", the current option is left unchanged.
     */
    public void applyDefaultRenewalOption() {
        CustomizedDepositProductEntry entry = selectedEntry.getValue();
        if (entry != null) {
            DepositProductsDetailsData.ProductsDetailsEntity
                    .DepositProductBlockEntity.DepositProductEntryEntity
                    depositProductEntryEntity = entry.getDepositProduct();
            if (depositProductEntryEntity != null) {
                if (depositProductEntryEntity.getRenewalFundOnlyAllowed() != null
                        && depositProductEntryEntity.getRenewalFundOnlyAllowed().equals("True")) {
                    setRenewalOption(RenewalSelectionFragment.RenewalOption.PLACEMENT_ONLY);
                } else if (depositProductEntryEntity.getRenewalFundAndInterest() != null
                        && depositProductEntryEntity.getRenewalFundAndInterest().equals("True")) {
                    setRenewalOption(RenewalSelectionFragment.RenewalOption.PLACEMENT_AND_INTEREST);
                } else if (depositProductEntryEntity.getNotRenewalsAllowed() != null
                        && depositProductEntryEntity.getNotRenewalsAllowed().equals("True")) {
                    setRenewalOption(RenewalSelectionFragment.RenewalOption.NO_RENEWAL);
                }
            }
        }
    }

    /**
     * The business date the server priced the deposit on; the placement is sent with it as its
     * value date.
     */
    public void setBusinessDate(String businessDate) {
        this.businessDate = businessDate;
    }

    /**
     * Returns null until setBusinessDate has been called.
     */
    public String getValueDate() {
        return businessDate;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public void setArrivedFromContextual(boolean arrivedFromContextual) {
        this.arrivedFromContextual = arrivedFromContextual;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setRenewalOption(RenewalSelectionFragment.RenewalOption renewalOption) {
        this.renewalOption = renewalOption;
    }

    /**
     * Not stored in this model; every call reads the session from the application cache.
     */
    public AccountBalanceResponse getAccountBalanceResponse() {
        return DiscountApplication.cacheManager.getAccountSession();
    }

    public void setStandingOrder(boolean standingOrder) {
        this.standingOrder = standingOrder;
    }

    public InfoType getInfoType() {
        return infoType;
    }

    public void setDepositLabel(String depositLabel) {
        this.depositLabel = depositLabel;
    }

    public DropalData getPrimaryAction() {
        return primaryAction;
    }

    public void setInterestRenewalAllowed(boolean interestRenewalAllowed) {
        this.interestRenewalAllowed = interestRenewalAllowed;
    }

    public DropalData getSecondaryAction() {
        return secondaryAction;
    }

    public void setPlacementParams(DepositRequestParams params) {
        this.placementParams = params;
    }

    /**
     * Created lazily with an empty string as its first value, so observers get a non-null message
     * at once.
     */
    public MutableLiveData<String> getMessageLiveData() {
        if (messageLiveData == null) {
            messageLiveData = new MutableLiveData<>();
            messageLiveData.setValue("");
        }
        return messageLiveData;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public boolean isSaveEnabled() {
        return saveEnabled;
    }

    /**
     * Uses postValue, so it can be called from any thread, and the value reaches observers later
     * on the main thread. It creates the LiveData first if it does not exist yet.
     */
    public void postMessage(String messageOnly) {
        getMessageLiveData().postValue(messageOnly);
    }

    public String getCustomMaturityLength() {
        return customMaturityLength;
    }

    /**
     * A non-empty custom length overrides the product default. An empty custom value counts as
     * unset, so "" falls through to the first pricing entry's length.
     */
    public String getMaturityLength() {
        if (customMaturityLength != null && !customMaturityLength.isEmpty()) {
            return customMaturityLength;
        }
        return getDefaultMaturityLength();
    }

    /**
     * Only turns null into an empty string, with no fallback to the product, unlike
     * getMaturityPeriodType.
     */
    public String getPeriodType() {
        return periodType == null ? "" : periodType;
    }

    /**
     * A non-empty unit chosen by the user wins. Otherwise the first pricing entry's type is used,
     * which is an empty string when no product is selected.
     */
    public String getMaturityPeriodType() {
        if (periodType != null && !periodType.isEmpty()) {
            return periodType;
        }
        return getDefaultMaturityPeriodType();
    }
}
