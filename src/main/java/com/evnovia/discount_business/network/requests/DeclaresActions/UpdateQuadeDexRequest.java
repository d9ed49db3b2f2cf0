/*
 * Posts an EnvelopeDeclarationRequest to updateQuadeDex through the business portfolio gateway and
 * publishes the result into a caller-supplied MutableLiveData. The caller must call setParams with
 * the envelope before sending. Success posts a ResponseHolder wrapping the parsed
 * QuadeDexResponse, and failure posts one wrapping the error. Because the supertype is raw,
 * onStatusSuccess casts the untyped response.
 */
package com.evnovia.discount_business.network.requests.DeclaresActions;

import androidx.lifecycle.MutableLiveData;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.DeclaresActions.QuadeDexResponse;
import com.evnovia.discount_business.data.DeclaresActions.EnvelopeDeclarationRequest;

import app.livedata.ResponseHolder;

/**
 * Same response shape as NewQuadeDexRequest, sent to the update endpoint with an envelope
 * body.
 */
public class UpdateQuadeDexRequest extends BusinessCaseDeclaresBaseRequest {
    private final MutableLiveData<ResponseHolder<QuadeDexResponse>> data;
    private static final String REQUEST_NAME = "businessCase/updateQuadeDex";

    public UpdateQuadeDexRequest(MutableLiveData<ResponseHolder<QuadeDexResponse>> data) {
        super("", QuadeDexResponse.class);
        this.data = data;
        requestName = REQUEST_NAME;
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError e) {
        // Success and failure write to the same LiveData, so an observer inspects the holder
        // instead of receiving separate callbacks.
        data.postValue(new ResponseHolder<QuadeDexResponse>(e));
    }

    @Override
    protected void onStatusSuccess() {
        QuadeDexResponse response = (QuadeDexResponse) responseHandler.getResponse();
        data.postValue(new ResponseHolder<QuadeDexResponse>(response));
    }

    public void setParams(EnvelopeDeclarationRequest declarationRequest) {
        super.setParams();
        setBody(declarationRequest);

    }

    @Override
    public String getMethod() {
        return "POST";
    }
}
