/*
 * Runs a check cancellation simulation by POSTing CheckCancellationSimulationParams to
 * checks/checkCancellation/simulation and publishing a ResponseHolder into the caller's
 * MutableLiveData. The holder carries either the parsed CheckCancellationSimulationData or the
 * server error. The call order matches the initialize request in this package: construct with the
 * LiveData, call setParams with the parameters, then send.
 */
package com.evnovia.discount_business.network.requests.checkCancellation;

import androidx.lifecycle.MutableLiveData;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.checkCancellation.CheckCancellationSimulationParams;
import com.evnovia.discount_business.data.checkCancellation.CheckCancellationSimulationData;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

import app.livedata.ResponseHolder;

public class CheckCancellationSimulationRequest extends DiscountGsonRequest<CheckCancellationSimulationData> {

    private final static String CHECK_CANCELLATION_SIMULATION = "checks/checkCancellation/simulation";
    private final MutableLiveData<ResponseHolder<CheckCancellationSimulationData>> data;

    public CheckCancellationSimulationRequest(MutableLiveData<ResponseHolder<CheckCancellationSimulationData>> data) {
        super("", CheckCancellationSimulationData.class);
        this.data = data;
        requestName = CHECK_CANCELLATION_SIMULATION;
    }


    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error){
        // The error is wrapped in the same holder type as success data, so observers of this one
        // LiveData handle both outcomes.
        data.postValue(new ResponseHolder<>(error));
    }

    @Override
    protected void onStatusSuccess() {
        CheckCancellationSimulationData checkCancellationSimulationData = responseHandler.getResponse();
        // Each posted holder replaces the previous LiveData value, so an observer sees the latest
        // simulation result.
        data.postValue(new ResponseHolder<>(checkCancellationSimulationData));
    }

    public void setParams(CheckCancellationSimulationParams checkCancellationParams){
        super.setParams();
        // The simulation parameters are the only body content; nothing is added to the path.
        setBody(checkCancellationParams);
    }

    @Override
    public String getMethod() {
        return "POST";
    }
}
