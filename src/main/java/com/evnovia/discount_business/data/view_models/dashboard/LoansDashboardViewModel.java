/*
 * Supplies a loans dashboard with two observable streams, loan details and loans balance,
 * following one pattern. Each getter reads the cache and creates its LiveData on the first call,
 * then either posts the cached value or sends an async request for the cached account number. The
 * matching callback stores a success in the cache and in a plain field, or records an error, and
 * posts the same reused ResponseHolder. Later getter calls send no request and repost what the
 * cache currently holds.
 */
package com.evnovia.discount_business.data.view_models.dashboard;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.livedata.ResponseHolder;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.dashboard.LoansBalanceResponse;
import com.evnovia.discount_business.data.loans.LoansResponse;
import com.evnovia.discount_business.network.requests.dashboard.DashboardLoansBalanceRequest;
import com.evnovia.discount_business.network.requests.loans.LoansDetailsRequest;

public class LoansDashboardViewModel extends ViewModel {
    /**
     * Last loan details from a first-access cache hit or a successful response, returned by
     * getLoansDetailsData.
     */
    private LoansResponse loansDetailsData;
    /**
     * Assigned before any request is sent, so LoansDetailsCallback can post to it without a null
     * check.
     */
    private MutableLiveData<ResponseHolder<LoansResponse>> loansDetailsLiveData;
    /**
     * Single holder reused for every post on the loan details stream, carrying either data or an
     * error.
     */
    private ResponseHolder<LoansResponse> loansDetailsDataWrapper = new ResponseHolder<>();

    /**
     * Last loans balance from a first-access cache hit or a successful response, returned by
     * getLoansBalanceData.
     */
    private LoansBalanceResponse loansBalanceData;
    private MutableLiveData<ResponseHolder<LoansBalanceResponse>> loansBalanceLiveData;
    private ResponseHolder<LoansBalanceResponse> loansBalanceDataWrapper = new ResponseHolder<>();

    /**
     * On the first call, posts cached loan details or requests them when the cache is empty. Later
     * calls repost the current cache value, even null, and leave loansDetailsData as it was.
     */
    public MutableLiveData<ResponseHolder<LoansResponse>> getLoansDetailsLiveData() {
        LoansResponse loansDetails = DiscountApplication.cacheManager.getLoansDetails();

        if (loansDetailsLiveData == null) {
            loansDetailsLiveData = new MutableLiveData<>();
            if (loansDetails != null) {
                loansDetailsData = loansDetails;
                loansDetailsDataWrapper.setData(loansDetails);
                loansDetailsLiveData.postValue(loansDetailsDataWrapper);
            } else {
                sendLoanDetailsRequest();
            }
        } else {
            // Because the cache is read on every call, a response saved by the callback is what
            // later calls publish.
            loansDetailsDataWrapper.setData(loansDetails);
            loansDetailsLiveData.postValue(loansDetailsDataWrapper);
        }

        return loansDetailsLiveData;
    }

    /**
     * Same first-call and repost flow as the loan details stream, using the loans balance kept in
     * the cache.
     */
    public MutableLiveData<ResponseHolder<LoansBalanceResponse>> getloansBalanceLiveData() {
        LoansBalanceResponse loansBalance =
                DiscountApplication.cacheManager.getLoansBalance();

        if (loansBalanceLiveData == null) {
            loansBalanceLiveData = new MutableLiveData<>();
            if (loansBalance != null) {
                loansBalanceData = loansBalance;
                loansBalanceDataWrapper.setData(loansBalance);
                loansBalanceLiveData.postValue(loansBalanceDataWrapper);
            } else {
                sendLoanBalanceRequest();
            }
        } else {
            loansBalanceDataWrapper.setData(loansBalance);
            loansBalanceLiveData.postValue(loansBalanceDataWrapper);
        }

        return loansBalanceLiveData;
    }

    /**
     * Sends the loan details request for the cached account number; its result arrives in
     * LoansDetailsCallback.
     */
    private void sendLoanDetailsRequest() {
        LoansDetailsRequest request =
                new LoansDetailsRequest<>(new LoansDetailsCallback());
        request.setParams(DiscountApplication.cacheManager.getAccountNumber());

        DiscountApplication.networkManager.sendAsync(request);
    }

    /**
     * Sends the loans balance request for the cached account number; its result arrives in
     * LoansBalanceCallback.
     */
    private void sendLoanBalanceRequest() {
        DashboardLoansBalanceRequest request =
                new DashboardLoansBalanceRequest<>(new LoansBalanceCallback());
        request.setParams(DiscountApplication.cacheManager.getAccountNumber());

        DiscountApplication.networkManager.sendAsync(request);
    }

    /**
     * A failure posts the error on the shared holder. A success is cached first, so the repost
     * branch of the getter can publish it later.
     */
    private class LoansDetailsCallback
            implements LoansDetailsRequest.LoansDetailsRequestListener {
        @Override
        public void onLoansDetailsFailed(BaseResponseData.DiscountResponseError error) {
            loansDetailsDataWrapper.setError(error);
            loansDetailsLiveData.postValue(loansDetailsDataWrapper);
        }

        @Override
        public void onLoansDetailsReceived(LoansResponse loansResponse) {
            DiscountApplication.cacheManager.setLoansDetails(loansResponse);

            loansDetailsData = loansResponse;
            loansDetailsDataWrapper.setData(loansResponse);
            loansDetailsLiveData.postValue(loansDetailsDataWrapper);
        }
    }

    /**
     * Handles the loans balance outcome with the same error and success steps as
     * LoansDetailsCallback.
     */
    private class LoansBalanceCallback
            implements DashboardLoansBalanceRequest.DashboardLoansBalanceRequestListener{

        @Override
        public void onLoansBalanceFailed(BaseResponseData.DiscountResponseError error) {
            loansBalanceDataWrapper.setError(error);
            loansBalanceLiveData.postValue(loansBalanceDataWrapper);
        }

        @Override
        public void onLoansBalanceReceived(LoansBalanceResponse loansBalanceResponse) {
            DiscountApplication.cacheManager.setLoansBalance(loansBalanceResponse);
            loansBalanceData = loansBalanceResponse;
            loansBalanceDataWrapper.setData(loansBalanceData);
            loansBalanceLiveData.postValue(loansBalanceDataWrapper);
        }
    }

    /**
     * Null until a first-access cache hit or a successful response has been stored.
     */
    public LoansResponse getLoansDetailsData() {
        return loansDetailsData;
    }

    public LoansBalanceResponse getLoansBalanceData() {
        return loansBalanceData;
    }
}
