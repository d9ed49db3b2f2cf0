/*
 * Sends a POST to deposits/renewal with a RenewalParams body and reports the result through a
 * LiveData rather than a listener. The base request runs the call and then invokes one of the two
 * status hooks, and each hook wraps its outcome in a ResponseHolder and posts it to
 * renewalLiveData.
 */
package com.evnovia.discount_business.network.requests.renewal;

import androidx.lifecycle.MutableLiveData;

import app.livedata.ResponseHolder;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

import app.renewal.RenewalParams;
import app.renewal.RenewalResponse;

public class RenewalRequest extends DiscountGsonRequest<RenewalResponse> {

    private static final String REQUEST_NAME = "deposits/renewal";

    /**
     * Supplied by the caller, who observes it; it receives either a holder built from the response
     * or one built from the error.
     */
    MutableLiveData<ResponseHolder<RenewalResponse>> renewalLiveData;


    public RenewalRequest(MutableLiveData<ResponseHolder<RenewalResponse>> renewalLiveData) {
        super("", RenewalResponse.class);
        this.renewalLiveData = renewalLiveData;

        // Assigned after super returns, so the base constructor itself cannot see this endpoint
        // name.
        requestName = REQUEST_NAME;
    }

    @Override
    protected void onStatusSuccess() {
        RenewalResponse serverResponse = responseHandler.getResponse();
        // postValue may be called off the main thread; if several values are posted before the
        // main thread runs, observers receive only the last one.
        renewalLiveData.postValue(new ResponseHolder<>(serverResponse));
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        renewalLiveData.postValue(new ResponseHolder<>(error));
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    public void setParams(RenewalParams renewalParams) {
        super.setParams();
        // The base setParams runs before the body is attached.
        setBody(renewalParams);

    }
}
