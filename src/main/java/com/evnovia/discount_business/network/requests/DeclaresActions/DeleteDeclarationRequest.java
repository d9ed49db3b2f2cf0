/*
 * Differs from DeclarationDetailsRequest in taking a ready-built EnvelopeAccountRequest from the
 * caller rather than wrapping a String itself. setParams must be called with that envelope before
 * sending, and the result is parsed as BusinessCaseDeleteDepositData. The LiveData is final and
 * owned by the caller, who observes it for a ResponseHolder carrying either the data or the error.
 */
package com.evnovia.discount_business.network.requests.DeclaresActions;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.DeclaresActions.EnvelopeAccountRequest;
import com.evnovia.discount_business.data.declarations.BusinessCaseDeleteDepositData;

import app.livedata.ResponseHolder;

/**
 * Posts to the deleteQuadeDex endpoint and publishes the parsed data or error through the
 * MutableLiveData holder.
 */
public class DeleteDeclarationRequest extends BusinessCaseDeclaresBaseRequest<BusinessCaseDeleteDepositData> {
    private Context context;
    private final MutableLiveData<ResponseHolder<BusinessCaseDeleteDepositData>> data;
    private static final String REQUEST_NAME = "businessCase/deleteQuadeDex";

    public DeleteDeclarationRequest(MutableLiveData<ResponseHolder<BusinessCaseDeleteDepositData>> data) {
        super("", BusinessCaseDeleteDepositData.class);
        this.data = data;
        requestName = REQUEST_NAME;
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError e) {
        data.postValue(new ResponseHolder<BusinessCaseDeleteDepositData>(e));
    }

    @Override
    protected void onStatusSuccess() {
        // postValue can be called off the main thread. LiveData keeps the last posted holder, so
        // an observer registered after the response still receives it.
        BusinessCaseDeleteDepositData response = responseHandler.getResponse();
        data.postValue(new ResponseHolder<BusinessCaseDeleteDepositData>(response));
    }

    public void setParams(EnvelopeAccountRequest envelopeRequest) {
        super.setParams();
        setBody(envelopeRequest);

    }

    @Override
    public String getMethod() {
        return "POST";
    }
}
