/*
 * Posts a DeclarationRequest to the newQuadeDex endpoint through the gateway and publishes a
 * ResponseHolder of either the QuadeDexResponse or the error into the caller's MutableLiveData.
 * The caller constructs it with the LiveData, calls setParams with the request body, then sends
 * it. UpdateQuadeDexRequest publishes the same response type, so one observer type can handle
 * either.
 */
package com.evnovia.discount_business.network.requests.DeclaresActions;

import androidx.lifecycle.MutableLiveData;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.DeclaresActions.QuadeDexResponse;
import com.evnovia.discount_business.data.DeclaresActions.DeclarationRequest;

import app.livedata.ResponseHolder;

/**
 * The raw supertype makes getResponse untyped, so the success path casts to
 * QuadeDexResponse.
 */
public class NewQuadeDexRequest extends BusinessCaseDeclaresBaseRequest {
    private final MutableLiveData<ResponseHolder<QuadeDexResponse>> data;
    private static final String REQUEST_NAME = "businessCase/newQuadeDex";

    public NewQuadeDexRequest(MutableLiveData<ResponseHolder<QuadeDexResponse>> data) {
        super("", QuadeDexResponse.class);
        this.data = data;
        requestName = REQUEST_NAME;
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError e) {
        data.postValue(new ResponseHolder<QuadeDexResponse>(e));
    }

    @Override
    protected void onStatusSuccess() {
        // If the base parsed anything other than QuadeDexResponse, this cast would throw
        // ClassCastException. The class passed to super in the constructor keeps the two in step.
        QuadeDexResponse response = (QuadeDexResponse) responseHandler.getResponse();
        data.postValue(new ResponseHolder<QuadeDexResponse>(response));
    }

    public void setParams(DeclarationRequest declarationReques) {
        super.setParams();
        setBody(declarationReques);

    }

    @Override
    public String getMethod() {
        return "POST";
    }
}
