/*
 * Places a term deposit. setParams makes the DepositRequestParams object the body of a POST. The
 * reply is a TermDepositPlacementData, and isValidResponse requires it to carry a placement.
 * Either the data or the server error is posted to the LiveData holder.
 */
package com.evnovia.discount_business.network.requests.deposits;

import androidx.lifecycle.MutableLiveData;

import app.livedata.ResponseHolder;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.depsoits.DepositRequestParams;
import com.evnovia.discount_business.data.depsoits.TermDepositPlacementData;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

/**
 * Publishes the result to a MutableLiveData holder instead of a listener, wrapping either the error or the
 * data in a ResponseHolder.
 */
public class DepositPlacementRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {
    private static final String REQUEST_NAME = "deposits/placement";

    private MutableLiveData<ResponseHolder<TermDepositPlacementData>> liveData;


    public DepositPlacementRequest(MutableLiveData<ResponseHolder<TermDepositPlacementData>> liveData) {
        super("", TermDepositPlacementData.class);
        requestName = REQUEST_NAME;
        this.liveData = liveData;
    }

    @Override
    protected boolean isValidResponse() {
        // Valid only when the parsed reply carries a term deposit placement; a null placement
        // makes this return false.
        return ((TermDepositPlacementData) responseHandler.getResponse()).getTermDepositPlacement() != null;
    }

    @Override
    public void onRequestFailed() {
        super.onRequestFailed();
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        // postValue rather than setValue, so this may run off the main thread; observers get the
        // holder on the main thread, and if two values are posted before delivery, only the latter
        // is seen.
        liveData.postValue(new ResponseHolder<TermDepositPlacementData>(error));
    }

    @Override
    protected void onStatusSuccess() {
        TermDepositPlacementData data = (TermDepositPlacementData) responseHandler.getResponse();
        // Success and failure share the same holder type, so one observer of liveData handles both
        // outcomes.
        liveData.postValue(new ResponseHolder<TermDepositPlacementData>(data));
    }

    public void setParams(DepositRequestParams depositRequestParams) {
        super.setParams();
        setBody(depositRequestParams);
    }

    @Override
    public String getMethod() {
        return "POST";
    }

}
