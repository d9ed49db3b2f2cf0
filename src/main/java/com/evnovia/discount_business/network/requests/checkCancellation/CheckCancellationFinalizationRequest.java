/*
 * Finalizes a check cancellation by sending CheckCancellationDetails to
 * checks/checkCancellation/finalization. The outcome goes into a MutableLiveData supplied by the
 * caller instead of a listener. Each status callback wraps either the parsed data or the server
 * error in a ResponseHolder and posts it. There is no getMethod override here, so the HTTP verb is
 * the one the base request uses.
 */
package com.evnovia.discount_business.network.requests.checkCancellation;

import androidx.lifecycle.MutableLiveData;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.checkCancellation.CheckCancellationDetails;
import com.evnovia.discount_business.data.checkCancellation.CheckCancellationFinalizationData;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

import app.livedata.ResponseHolder;

public class CheckCancellationFinalizationRequest extends DiscountGsonRequest<CheckCancellationFinalizationData> {

    private final static String CHECK_CANCELLATION_FINALIZATION = "checks/checkCancellation/finalization";
    /**
     * The caller owns and observes this LiveData; this class only writes to it.
     */
    private final MutableLiveData<ResponseHolder<CheckCancellationFinalizationData>> data;

    public CheckCancellationFinalizationRequest(MutableLiveData<ResponseHolder<CheckCancellationFinalizationData>> data) {
        super("", CheckCancellationFinalizationData.class);
        this.data = data;
        requestName = CHECK_CANCELLATION_FINALIZATION;
    }


    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error){
        // postValue can be called off the main thread and delivers on it. If several values are
        // posted before delivery, only the last one reaches observers.
        data.postValue(new ResponseHolder<>(error));
    }

    @Override
    protected void onStatusSuccess() {
        CheckCancellationFinalizationData checkCancellationFinalizationData = responseHandler.getResponse();
        // No cast is needed because the generic type is fixed to
        // CheckCancellationFinalizationData.
        data.postValue(new ResponseHolder<>(checkCancellationFinalizationData));
    }

    public void setParams(CheckCancellationDetails checkCancellationDetails){
        super.setParams();
        setBody(checkCancellationDetails);
    }
}
