package com.evnovia.discount_business.network.requests.talmelia;

import androidx.lifecycle.MutableLiveData;

import app.livedata.ResponseHolder;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.talmelia.BankAccountInfo;
import com.evnovia.discount_business.data.talmelia.TalmeliaCouponData;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

/**
 * Posts bank account info to obtain a Talmelia coupon and publishes the result or error into MutableLiveData
 * wrapped in a ResponseHolder.
 */
public class GetTalmeliaCouponRequest extends DiscountGsonRequest<TalmeliaCouponData> {

    private static final String REQUEST_NAME = "creditCards/getTalmeliaCoupon";
    private final MutableLiveData<ResponseHolder<TalmeliaCouponData>> data;

    public GetTalmeliaCouponRequest(MutableLiveData<ResponseHolder<TalmeliaCouponData>> data) {
        // TalmeliaCouponData is the parse target, so the cast in onStatusSuccess holds.
        super("",TalmeliaCouponData.class);
        this.data = data;
        requestName = REQUEST_NAME;
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        data.postValue(new ResponseHolder<>(error));
    }

    @Override
    protected void onStatusSuccess() {
        data.postValue(new ResponseHolder<>(responseHandler.getResponse()));
    }

    public void setParams(BankAccountInfo bankAccount) {
        // Base setup first, then the bank account becomes the request body.
        super.setParams();
        setBody(bankAccount);
    }

    @Override
    public String getMethod() {
        return "POST";
    }


}
