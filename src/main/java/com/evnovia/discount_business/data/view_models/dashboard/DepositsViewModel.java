/*
 * Delivers deposit details to observers through one LiveData, served from the cache when present
 * and otherwise fetched by an asynchronous request. The first getter call creates the LiveData and
 * decides between cache and request, while later calls post the current cache contents without a
 * request. The success callback records a success status and the details in the cache before
 * posting, and a failure posts only the error.
 */
package com.evnovia.discount_business.data.view_models.dashboard;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.depsoits.DepositsDetailsData;
import com.evnovia.discount_business.network.requests.deposits.DepositsDetailsRequest;

import app.livedata.ResponseHolder;

public class DepositsViewModel extends ViewModel {

    private MutableLiveData<ResponseHolder<DepositsDetailsData>> depositsDetailsLiveData;
    final ResponseHolder<DepositsDetailsData> dataWrapper = new ResponseHolder<>();

    private void sendGetDepositeDetailsRequest() {
        DepositsDetailsRequest depositsDetailsRequest = new DepositsDetailsRequest<>(new DepositsDetailsCallback());
        // No account number or other parameter is passed to this request.
        depositsDetailsRequest.setParams();
        DiscountApplication.networkManager.sendAsync(depositsDetailsRequest);
    }

    public MutableLiveData<ResponseHolder<DepositsDetailsData>> getDepositeData() {

        DepositsDetailsData depositsDetailsData = DiscountApplication.cacheManager.getDepositsDetails();
        if (depositsDetailsLiveData == null) {
            depositsDetailsLiveData = new MutableLiveData<>();
            if (depositsDetailsData != null) {
                dataWrapper.setData(depositsDetailsData);
                depositsDetailsLiveData.postValue(dataWrapper);
            } else {
                sendGetDepositeDetailsRequest();
            }

        } else {
            // Posts the cache contents, even null, through the same reused holder.
            dataWrapper.setData(depositsDetailsData);
            depositsDetailsLiveData.postValue(dataWrapper);
        }

        return depositsDetailsLiveData;
    }

    private class DepositsDetailsCallback implements DepositsDetailsRequest.DepositsDetailsRequestListener {

        @Override
        public void onDepositsDetailsRequestFailed(BaseResponseData.DiscountResponseError error) {
            dataWrapper.setError(error);
            depositsDetailsLiveData.postValue(dataWrapper);
        }

        @Override
        public void onDepositsDetailsRequestReceived(DepositsDetailsData data) {
            // The success status is written only here, so a failed request leaves the cached
            // status untouched.
            DiscountApplication.cacheManager.setDepositsStatus(DepositsDetailsRequest.Status.SUCCESS);
            DiscountApplication.cacheManager.setDepositsDetails(data);
            dataWrapper.setData(data);
            depositsDetailsLiveData.postValue(dataWrapper);
        }
    }
}
