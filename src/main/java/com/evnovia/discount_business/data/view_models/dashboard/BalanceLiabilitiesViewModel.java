/*
 * Supplies the dashboard's liabilities to observers through one LiveData, serving the cached copy
 * when the cache holds one and otherwise fetching it from the network. The first call to the
 * getter creates the LiveData and either posts the cached value or sends the request. The callback
 * then saves the result to the cache and posts it. One ResponseHolder is reused for every post, so
 * observers always receive the same object with its data or error replaced.
 */
package com.evnovia.discount_business.data.view_models.dashboard;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.dashboard.LiabilitiesResponse;
import com.evnovia.discount_business.network.requests.dashboard.BalanceLiabilitiesRequest;

import app.livedata.ResponseHolder;

public class BalanceLiabilitiesViewModel extends ViewModel {

    private MutableLiveData<ResponseHolder<LiabilitiesResponse>> dataWrapperMutableLiveData;
    private final ResponseHolder<LiabilitiesResponse> dataWrapper = new ResponseHolder<>();
    /**
     * Set only on a cache hit during the first getter call or on a successful response, and later
     * getter calls do not update it.
     */
    private LiabilitiesResponse balanceLiabilitiesData;

    private void sendBalanceLiabilitiesRequest() {
        BalanceLiabilitiesRequest balanceLiabilitiesRequest = new BalanceLiabilitiesRequest(new BalanceLiabilitiesCallback());
        String accountNumber = DiscountApplication.cacheManager.getAccountNumber();
        String liabilityType = "Explicit";
        balanceLiabilitiesRequest.setParams(accountNumber, liabilityType);
        DiscountApplication.networkManager.sendAsync(balanceLiabilitiesRequest);
    }

    public LiabilitiesResponse getBalanceLiabilities() {
        return balanceLiabilitiesData;
    }

    public MutableLiveData<ResponseHolder<LiabilitiesResponse>> getBalanceLiabilitiesData() {

        LiabilitiesResponse liabilitiesResponse = DiscountApplication.cacheManager.getBalanceLiabilities();
        // The LiveData is assigned before the request is sent, so the callback, which posts to it
        // without a null check, finds it already created.
        if (dataWrapperMutableLiveData == null) {
            dataWrapperMutableLiveData = new MutableLiveData<>();
            if (liabilitiesResponse != null) {
                balanceLiabilitiesData = liabilitiesResponse;
                dataWrapper.setData(liabilitiesResponse);
                dataWrapperMutableLiveData.postValue(dataWrapper);
            } else {
                sendBalanceLiabilitiesRequest();
            }

        } else {
            // Later calls re-read the cache and post whatever it holds, even null, without sending
            // a new request.
            dataWrapper.setData(liabilitiesResponse);
            dataWrapperMutableLiveData.postValue(dataWrapper);
        }

        return dataWrapperMutableLiveData;

    }

    private class BalanceLiabilitiesCallback implements BalanceLiabilitiesRequest.BalanceLiabilitiesRequestListener {

        @Override
        public void onBalanceLiabilitiesRequestFailed(BaseResponseData.DiscountResponseError error1) {
            dataWrapper.setError(error1);
            dataWrapperMutableLiveData.postValue(dataWrapper);
        }

        @Override
        public void onBalanceLiabilitiesRequestReceived(LiabilitiesResponse data) {
            // Saved before posting, so the next getter call, which reads the cache, sees this
            // response.
            DiscountApplication.cacheManager.saveBalanceLiabilities(data);
            balanceLiabilitiesData = data;
            dataWrapper.setData(data);
            dataWrapperMutableLiveData.postValue(dataWrapper);
        }
    }
}
