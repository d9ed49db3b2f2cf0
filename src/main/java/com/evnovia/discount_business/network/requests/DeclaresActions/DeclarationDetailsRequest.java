/*
 * Requests declaration details by posting an EnvelopeRequest and publishes the outcome into a
 * caller-owned MutableLiveData. The caller passes only a String to setParams, which wraps it in an
 * EnvelopeRequest, so callers never build the envelope themselves. Success posts a ResponseHolder
 * built from the parsed DeclarationDetailsData, and failure posts one built from the error.
 */
package com.evnovia.discount_business.network.requests.DeclaresActions;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.DeclaresActions.EnvelopeRequest;
import com.evnovia.discount_business.data.declarations.DeclarationDetailsData;

import app.livedata.ResponseHolder;

public class DeclarationDetailsRequest extends BusinessCaseDeclaresBaseRequest<DeclarationDetailsData> {
    private Context context;
    private final MutableLiveData<ResponseHolder<DeclarationDetailsData>> data;
    private static final String REQUEST_NAME = "businessCase/viewDeclarationDetails";

    public DeclarationDetailsRequest(MutableLiveData<ResponseHolder<DeclarationDetailsData>> data) {
        super("", DeclarationDetailsData.class);
        this.data = data;
        requestName = REQUEST_NAME;
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError e) {
        data.postValue(new ResponseHolder<DeclarationDetailsData>(e));
    }

    @Override
    protected void onStatusSuccess() {
        DeclarationDetailsData response = responseHandler.getResponse();
        data.postValue(new ResponseHolder<DeclarationDetailsData>(response));
    }

    public void setParams(String envelopeRequest) {
        super.setParams();
        // The string is wrapped as given; no null or empty check happens here.
        setBody(new EnvelopeRequest(envelopeRequest));

    }

    @Override
    public String getMethod() {
        return "POST";
    }
}
