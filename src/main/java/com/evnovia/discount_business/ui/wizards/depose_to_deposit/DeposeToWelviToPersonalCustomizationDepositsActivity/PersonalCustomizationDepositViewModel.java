/*
 * Holds the wizard's state across configuration changes: the sum and updated sum, the period, the
 * debit and term types, the current step, the notice texts and the chosen customized entry. Most
 * members are plain getters and setters. The chosen entry lives in a LiveData created on the first
 * getChosenDepositLiveData call. fetchDepositProducts hands a fresh LiveData to an asynchronous
 * request and returns it to the caller. Deposit limits, the session and the account number are
 * read from the application-wide cache manager on each call rather than stored here.
 */
package com.evnovia.discount_business.ui.wizards.depose_to_deposit.DeposeToWelviToPersonalCustomizationDepositsActivity;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.depsoits.DepositLimitsResponse;
import com.evnovia.discount_business.data.depsoits.DepositProductsDetailsData;
import com.evnovia.discount_business.data.session.AccountBalanceResponse;
import com.evnovia.discount_business.network.requests.deposits.DepositProductsDetailsRequest;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.wizards.depose_to_deposit.CustomizedDepositsListFragment.CustomizedDepositProductEntry;

import java.math.BigDecimal;
import java.util.ArrayList;

import app.deposit3.DepositAmountFragment;
import app.livedata.ResponseHolder;
import app.attrs.PilotScreenMapper;

public class PersonalCustomizationDepositViewModel extends ViewModel {
    private BigDecimal sum;
    private boolean sumUpdated;
    private int period;
    private DepositAmountFragment.DebitType depositType;
    private DepositAmountFragment.TermType sortingType;
    /**
     * Starts at BEFORE and changes only through setStep.
     */
    private PersonalCustomizationStep step = PersonalCustomizationStep.BEFORE_CHOSEN_PERSONAL_CUSTOMIZATION_DEPOSIT;
    /**
     * Replaced on every fetch, so earlier callers keep observing their own LiveData.
     */
    private MutableLiveData<ResponseHolder<DepositProductsDetailsData>> productsLiveData;
    /**
     * Stays null until getChosenDepositLiveData runs. addCustomizedEntry and
     * getChosenDepositProduct use the field directly, so that getter must be called before either
     * of them.
     */
    private MutableLiveData<CustomizedDepositProductEntry> chosenDepositLiveData;
    private BigDecimal updatedSum;
    /**
     * Null until setCustomizedEntries runs. The getter returns this same list, so changes made by
     * callers show up here.
     */
    private ArrayList<CustomizedDepositProductEntry> customizedEntries;
    private String topSortingNoticeText;
    private String bottomInterestLinkText;
    private String bottomInterestLinkUrl;

    public enum PersonalCustomizationStep {
        BEFORE_CHOSEN_PERSONAL_CUSTOMIZATION_DEPOSIT,
        AFTER_CHOSEN_PERSONAL_CUSTOMIZATION_DEPOSIT
    }

    // The link text is only exposed while the interest rates pilot is enabled
    public String getBottomInterestLinkText() {
        if(PilotScreenMapper.isPilotEnabled(ActionBannerTab.MenuAction.
                SMENewDepositInterestRates_pilot))
            return bottomInterestLinkText;
        return null;
    }

    /**
     * Unlike the link text, the URL is returned whether or not the pilot is enabled.
     */
    public String getBottomInterestLinkUrl() {
        return bottomInterestLinkUrl;
    }

    public BigDecimal getSum() {
        return sum;
    }

    public int getPeriod() {
        return period;
    }

    public boolean isSumUpdated() {
        return sumUpdated;
    }

    public DepositAmountFragment.DebitType getDepositType() {
        // A null type is reported as None, so callers never get null from this getter or from
        // getSortingType.
        return depositType == null ? DepositAmountFragment.DebitType.None : depositType;
    }

    public DepositAmountFragment.TermType getSortingType() {
        return sortingType == null ? DepositAmountFragment.TermType.None : sortingType;
    }

    /**
     * Both lookups go to the cache manager on every call, so they reflect its current contents.
     */
    public DepositLimitsResponse getDepositRepository() { return DiscountApplication.cacheManager.getCachedDepositLimits(); }

    public AccountBalanceResponse getUserSession() { return DiscountApplication.cacheManager.getAccountSession(); }

    public PersonalCustomizationStep getStep() {
        return step;
    }

    public BigDecimal getUpdatedSum() {
        return updatedSum;
    }

    public MutableLiveData<CustomizedDepositProductEntry> getChosenDepositLiveData() {
        if(chosenDepositLiveData == null)
            chosenDepositLiveData = new MutableLiveData<>();
        return chosenDepositLiveData;
    }

    public String getTopSortingNoticeText() {
        return topSortingNoticeText;
    }

    public MutableLiveData<ResponseHolder<DepositProductsDetailsData>> fetchDepositProducts(String productType,
                                                                                boolean loadPrimeRates,
                                                                                String primeRateCampaignID) {
        // A new LiveData is made for each call, and it is empty when returned because the request
        // is only sent asynchronously.
        productsLiveData = new MutableLiveData<>();
        // The account number is read from the cache at call time and passed with the product type
        // and prime-rate options.
        String accountID = DiscountApplication.cacheManager.getAccountNumber();
        DepositProductsDetailsRequest depositProductsRequest = new DepositProductsDetailsRequest(productsLiveData);
        depositProductsRequest.setParams(accountID, productType, loadPrimeRates,
                primeRateCampaignID);
        DiscountApplication.networkManager.sendAsync(depositProductsRequest);
        return productsLiveData;
    }

    public DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity
    getChosenDepositProduct() {
        // Returns null when the LiveData holds no entry, and otherwise the product inside the
        // chosen entry.
        return chosenDepositLiveData.getValue()!=null ? chosenDepositLiveData.getValue().getDepositProduct() : null;
    }

    public void addCustomizedEntry(CustomizedDepositProductEntry entry) {
        // Sets the value synchronously, so observers see the entry once and a read right after
        // already finds it.
        chosenDepositLiveData.setValue(entry);
    }

    public ArrayList<CustomizedDepositProductEntry> getCustomizedEntries() {
        return customizedEntries;
    }

    /**
     * May receive null when the launch intent had no default sum.
     */
    public void setSum(BigDecimal sum) {
        this.sum = sum;
    }

    public void setSumUpdated(boolean sumUpdated) {
        this.sumUpdated = sumUpdated;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setDepositType(DepositAmountFragment.DebitType depositType) {
        this.depositType = depositType;
    }

    public void setSortingType(DepositAmountFragment.TermType sortingType) {
        this.sortingType = sortingType;
    }

    public void setStep(PersonalCustomizationStep step) {
        this.step = step;
    }

    public void setUpdatedSum(BigDecimal updatedSum) {
        this.updatedSum = updatedSum;
    }

    public void setCustomizedEntries(ArrayList<CustomizedDepositProductEntry> customizedEntries) {
        this.customizedEntries = customizedEntries;
    }

    /**
     * All three texts are replaced together, and a null argument clears the stored value.
     */
    public void setNoticeTexts(String topSortingNoticeText, String bottomInterestLinkText, String bottomInterestLinkUrl) {
        this.topSortingNoticeText = topSortingNoticeText;
        this.bottomInterestLinkText = bottomInterestLinkText;
        this.bottomInterestLinkUrl = bottomInterestLinkUrl;
    }
}
