/*
 * Provides account info and balance through one LiveData, served from the cached account session
 * when present and otherwise requested with the cached account number. The first getter call
 * creates the LiveData and either posts the cached session or sends the request, while later calls
 * post the current cache contents. The success callback saves the session to the cache before
 * posting, so the next getter call sees it.
 */
package com.evnovia.discount_business.data.view_models.dashboard;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.session.AccountBalanceResponse;
import com.evnovia.discount_business.network.requests.session.InfoAndBalanceRequest;

import app.livedata.ResponseHolder;

public class InfoAndBalanceViewModel extends ViewModel {
    private MutableLiveData<ResponseHolder<AccountBalanceResponse>> infoAndBalanceLiveData;
    final ResponseHolder<AccountBalanceResponse> dataWrapper = new ResponseHolder<>();

    public MutableLiveData<ResponseHolder<AccountBalanceResponse>> getInfoData() {

        AccountBalanceResponse accountBalanceResponse = DiscountApplication.cacheManager.getAccountSession();
        if (infoAndBalanceLiveData == null) {
            infoAndBalanceLiveData = new MutableLiveData<>();
            if (accountBalanceResponse != null) {
                dataWrapper.setData(accountBalanceResponse);
                infoAndBalanceLiveData.postValue(dataWrapper);
            } else {
                sendInfoAndBalanceRequest();
            }

        } else {
            dataWrapper.setData(accountBalanceResponse);
            infoAndBalanceLiveData.postValue(dataWrapper);
        }

        return infoAndBalanceLiveData;
    }

    /**
     * This method is public, but its callback posts to infoAndBalanceLiveData without a null
     * check, so getInfoData must have created that LiveData before this is called.
     */
    public void sendInfoAndBalanceRequest() {

        InfoAndBalanceRequest infoAndBalanceRequest = new InfoAndBalanceRequest(new InfoAndBalanceCallback());
        String cardNumber = DiscountApplication.cacheManager.getAccountNumber();
        infoAndBalanceRequest.setParams(cardNumber);
        DiscountApplication.networkManager.sendAsync(infoAndBalanceRequest);
    }

    private class InfoAndBalanceCallback implements InfoAndBalanceRequest.InfoAndBalanceRequestListener {

        @Override
        public void onInfoAndBalanceRequestFailed(BaseResponseData.DiscountResponseError error) {
            // A failure posts the error and leaves the cached session as it was.
            dataWrapper.setError(error);
            infoAndBalanceLiveData.postValue(dataWrapper);
        }

        @Override
        public void onInfoAndBalanceRequestReceived(AccountBalanceResponse data) {
            // Overwrites the cached session, so later getInfoData calls post this response.
            DiscountApplication.cacheManager.saveAccountSession(data);
            dataWrapper.setData(data);
            infoAndBalanceLiveData.postValue(dataWrapper);
        }
    }
}
