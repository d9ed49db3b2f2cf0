/*
 * Loads two dashboard data sets, currency rates and foreign-account balances, each through its own
 * LiveData and reused ResponseHolder. On its first call, each getter creates the LiveData and
 * posts the cached value or, if the cache has none, sends an asynchronous request. Later calls
 * post the current cache contents without a request. The success callbacks cache the result, keep
 * it in a field for the plain getters, and post it, while the failure callbacks post only the
 * error.
 */
package com.evnovia.discount_business.data.view_models.dashboard;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.Foreign.CurrencyRatesData;
import com.evnovia.discount_business.data.dashboard.DashboardBalancesResponse;
import com.evnovia.discount_business.data.dashboard.TermDepositBalanceRequest;
import com.evnovia.discount_business.network.requests.Foreign.CurrencyRatesRequest;
import com.evnovia.discount_business.network.requests.dashboard.DashboardBalanceRequest;

import app.livedata.ResponseHolder;

import java.util.List;

public class ForeignAccountsViewModel extends ViewModel {

    /**
     * Holds only the list of currency entries, not the whole rates response.
     */
    private final ResponseHolder<List<CurrencyRatesData.CurrencyEntryClass>> currencyRatesWrapper = new ResponseHolder<>();
    private final ResponseHolder<DashboardBalancesResponse> foreignAccountsWrapper = new ResponseHolder<>();
    private MutableLiveData<ResponseHolder<List<CurrencyRatesData.CurrencyEntryClass>>> currencyRatesLiveData;
    private MutableLiveData<ResponseHolder<DashboardBalancesResponse>> foreignAccountsLiveData;
    /**
     * Both fields are set only on a cache hit during the first getter call or on a successful
     * response, and the later-call branch of the getters does not refresh them.
     */
    private DashboardBalancesResponse dashboardBalanceData;
    private List<CurrencyRatesData.CurrencyEntryClass> entryList;


    private void sendEntryLisRequest() {
        CurrencyRatesRequest currencyRatesRequest = new CurrencyRatesRequest(new CurrencyRatesCallback());
        currencyRatesRequest.setParams();
        DiscountApplication.networkManager.sendAsync(currencyRatesRequest);
    }

    private void sendForeignAccountsBalanceRequest() {
        DashboardBalanceRequest dashboardBalanceRequest = new DashboardBalanceRequest(new ForeignAccountsCallback());
        String accountNumber = DiscountApplication.cacheManager.getAccountNumber();
        // The account number is wrapped in a TermDepositBalanceRequest object, which becomes the
        // request's parameters.
        TermDepositBalanceRequest termDepositBalanceRequest = new TermDepositBalanceRequest(accountNumber);
        dashboardBalanceRequest.setParams(termDepositBalanceRequest);
        DiscountApplication.networkManager.sendAsync(dashboardBalanceRequest);
    }

    public MutableLiveData<ResponseHolder<List<CurrencyRatesData.CurrencyEntryClass>>> getCurrencyRatesData() {

            List<CurrencyRatesData.CurrencyEntryClass> currencyEntryClassList = DiscountApplication.cacheManager.getCurrencyRates();
        // The LiveData is assigned before any request is sent, so the callbacks, which post to it
        // without a null check, always find it.
        if (currencyRatesLiveData == null) {
            currencyRatesLiveData = new MutableLiveData<>();
            if (currencyEntryClassList != null) {
                entryList =currencyEntryClassList;
                currencyRatesWrapper.setData(currencyEntryClassList);
                currencyRatesLiveData.postValue(currencyRatesWrapper);
            } else {
                sendEntryLisRequest();
            }

        } else {
            // Posts the cached list as it stands, null included, without refetching.
            currencyRatesWrapper.setData(currencyEntryClassList);
            currencyRatesLiveData.postValue(currencyRatesWrapper);
        }

        return currencyRatesLiveData;
    }

    /**
     * Null until the first getter call finds a cached balance or a balance request succeeds.
     */
    public DashboardBalancesResponse getDashboardBalanceData() {
        return dashboardBalanceData;
    }

    /**
     * Null until rates come from the cache on the first getter call or from a successful request.
     */
    public List<CurrencyRatesData.CurrencyEntryClass> getEntryList() {
        return entryList;
    }

    public MutableLiveData<ResponseHolder<DashboardBalancesResponse>> getForeignAccountsBalance() {

        DashboardBalancesResponse dashboardBalancesResponse = DiscountApplication.cacheManager.getForeignAccountsBalance();
        if (foreignAccountsLiveData == null) {
            foreignAccountsLiveData = new MutableLiveData<>();
            if (dashboardBalancesResponse != null) {
                dashboardBalanceData = dashboardBalancesResponse;
                foreignAccountsWrapper.setData(dashboardBalancesResponse);
                foreignAccountsLiveData.postValue(foreignAccountsWrapper);
            } else {
                sendForeignAccountsBalanceRequest();
            }

        } else {
            foreignAccountsWrapper.setData(dashboardBalancesResponse);
            foreignAccountsLiveData.postValue(foreignAccountsWrapper);
        }

        return foreignAccountsLiveData;
    }

    private class CurrencyRatesCallback implements CurrencyRatesRequest.CurrencyRatesListener {

        @Override
        public void onCurrencyRatesRequestFailed(BaseResponseData.DiscountResponseError error) {
            currencyRatesWrapper.setError(error);
            currencyRatesLiveData.postValue(currencyRatesWrapper);
        }

        @Override
        public void onCurrencyRatesRequestReceived(CurrencyRatesData currencyRatesData) {
            // Only the currency entry list is kept. It is cached, stored in entryList and posted,
            // each time read through getForeignCurrencyRates().getCurrencyEntry().
            DiscountApplication.cacheManager.setCurrencyRates(currencyRatesData.getForeignCurrencyRates().getCurrencyEntry());
            entryList = currencyRatesData.getForeignCurrencyRates().getCurrencyEntry();
            currencyRatesWrapper.setData(currencyRatesData.getForeignCurrencyRates().getCurrencyEntry());
            currencyRatesLiveData.postValue(currencyRatesWrapper);
        }
    }

    private class ForeignAccountsCallback implements DashboardBalanceRequest.ForeignAccountsBalanceRequestListener {
        @Override
        public void onForeignAccountsBalanceRequestFailed(BaseResponseData.DiscountResponseError error) {
            // A failure leaves dashboardBalanceData and the cache unchanged.
            foreignAccountsWrapper.setError(error);
            foreignAccountsLiveData.postValue(foreignAccountsWrapper);
        }

        @Override
        public void onForeignAccountsBalanceRequestReceived(DashboardBalancesResponse dashboardBalancesResponse) {
            // Cached before posting, so the later-call branch of getForeignAccountsBalance posts
            // this value.
            DiscountApplication.cacheManager.saveForeignAccountsBalance(dashboardBalancesResponse);
            dashboardBalanceData = dashboardBalancesResponse;
            foreignAccountsWrapper.setData(dashboardBalancesResponse);
            foreignAccountsLiveData.postValue(foreignAccountsWrapper);
        }
    }
}
