/*
 * Fetches product deposit limits and posts a DepositLimitsResponse or the server error to a
 * LiveData holder, so one observer can handle both outcomes.
 */
package com.evnovia.discount_business.network.requests.deposits;

import androidx.lifecycle.MutableLiveData;

import app.livedata.ResponseHolder;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.depsoits.DepositLimitsResponse;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

/**
 * GET request with no path or query parameters, published to a MutableLiveData holder.
 */
public class ProductDepositLimitsRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {
    private static final String REQUEST_NAME = "deposits/productDepositLimits";

    private MutableLiveData<ResponseHolder<DepositLimitsResponse>> liveData;


    public ProductDepositLimitsRequest(MutableLiveData<ResponseHolder<DepositLimitsResponse>> liveData) {
        // DepositLimitsResponse here matches the cast in onStatusSuccess; changing one without the
        // other breaks that cast.
        super("", DepositLimitsResponse.class);
        requestName = REQUEST_NAME;
        this.liveData = liveData;
    }

    @Override
    public void onRequestFailed() {
        super.onRequestFailed();
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        // postValue lets this run off the main thread; observers are notified on the main thread.
        liveData.postValue(new ResponseHolder<DepositLimitsResponse>(error));
    }

    @Override
    protected void onStatusSuccess() {
        DepositLimitsResponse data = (DepositLimitsResponse) responseHandler.getResponse();
        liveData.postValue(new ResponseHolder<DepositLimitsResponse>(data));
    }

    @Override
    public void setParams() {
        super.setParams();
    }

    @Override
    public String getMethod() {
        return "GET";
    }

}
