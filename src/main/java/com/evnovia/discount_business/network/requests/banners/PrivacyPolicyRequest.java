/*
 * Posts the user's privacy policy confirmation, given as a DocumentVersion body, and reports the
 * result through a MutableLiveData rather than a listener. Both outcomes are wrapped in a
 * ResponseHolder, one built from the error and one from the parsed PlainResponseData, so observers
 * receive a single type for either result.
 */
package com.evnovia.discount_business.network.requests.banners;

import androidx.lifecycle.MutableLiveData;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.PlainResponseData;
import com.evnovia.discount_business.data.DocumentVersion;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

import app.livedata.ResponseHolder;

/**
 * Request that updates the user's privacy policy confirmation.
 */
public class PrivacyPolicyRequest extends DiscountGsonRequest<BaseResponseData> {

    private static final String REQUEST_NAME = "privacyPolicy/updateUserPrivacyPolicyConfirmation";
    MutableLiveData<ResponseHolder<PlainResponseData>> privacyPolicyLiveData;

    public PrivacyPolicyRequest(MutableLiveData<ResponseHolder<PlainResponseData>> liveData) {
        // The class parameter is BaseResponseData, but PlainResponseData is the type given for
        // parsing, and the cast in onStatusSuccess relies on that.
        super("", PlainResponseData.class);
        this.privacyPolicyLiveData = liveData;
        requestName = REQUEST_NAME;
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError discountResponseError) {
        ResponseHolder<PlainResponseData> responseHolder =
                new ResponseHolder<>(discountResponseError);
        // postValue may be called from a background thread. The value is delivered on the main
        // thread, and if several posts happen before delivery, only the last reaches observers.
        privacyPolicyLiveData.postValue(responseHolder);
    }

    @Override
    protected void onStatusSuccess() {
        PlainResponseData result = (PlainResponseData) responseHandler
                .getResponse();
        ResponseHolder<PlainResponseData> responseHolder =
                new ResponseHolder<>(result);
        privacyPolicyLiveData.postValue(responseHolder);
    }

    public void setParams(DocumentVersion body) {
        super.setParams();
        setBody(body);
    }

    @Override
    public String getMethod() {
        return "POST";
    }

}
