/*
 * Posts a ModeData body to the viewQuadeDex endpoint through the business portfolio gateway. The
 * caller supplies a MutableLiveData at construction, calls setParams with the ModeData, then sends
 * the request. Each outcome is wrapped in a ResponseHolder: the parsed data on success, the error
 * on failure.
 */
package com.evnovia.discount_business.network.requests.DeclaresActions;

import androidx.lifecycle.MutableLiveData;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.declarations.BusinessCaseViewDepositStatmentData;
import com.evnovia.discount_business.data.declarations.ModeData;

import app.livedata.ResponseHolder;

/**
 * Publishes either the parsed response or the error as a ResponseHolder through the MutableLiveData holder
 * instead of a listener.
 */
public class BusinessCaseViewDepositStatmentRequest extends BusinessCaseDeclaresBaseRequest<BusinessCaseViewDepositStatmentData> {
    private final MutableLiveData<ResponseHolder<BusinessCaseViewDepositStatmentData>> data;
    private static final String REQUEST_NAME = "businessCase/viewQuadeDex";

    public BusinessCaseViewDepositStatmentRequest(MutableLiveData<ResponseHolder<BusinessCaseViewDepositStatmentData>> data) {
        super("", BusinessCaseViewDepositStatmentData.class);
        this.data = data;
        requestName = REQUEST_NAME;
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError e) {
        // postValue rather than setValue lets this run off the main thread. Observers receive the
        // value on the main thread, and if several posts arrive before it is delivered, only the
        // last one reaches them.
        data.postValue(new ResponseHolder<BusinessCaseViewDepositStatmentData>(e));
    }

    @Override
    protected void onStatusSuccess() {
        BusinessCaseViewDepositStatmentData response = responseHandler.getResponse();
        data.postValue(new ResponseHolder<BusinessCaseViewDepositStatmentData>(response));
    }

    public void setParams(ModeData envelopeRequest) {
        super.setParams();
        setBody(envelopeRequest);

    }

    @Override
    public String getMethod() {
        return "POST";
    }
}
