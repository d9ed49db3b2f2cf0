/*
 * Fetches the status of an RTGS transfer identified by a uuid. The result goes into a caller-owned
 * MutableLiveData as a ResponseHolder, which holds either the parsed FetchRtgsStatusResponse or
 * the error. Callers build the request with the LiveData, then call setParams(uuid) to supply the
 * path parameter.
 */
package com.evnovia.discount_business.network.requests.transfers.GoldTransafer;

import androidx.lifecycle.MutableLiveData;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.transfers.FetchRtgsStatusResponse;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

import app.livedata.ResponseHolder;

public class fetchRTGSStatusRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    private static final String REQUEST_NAME = "transfers/fetchRTGSStatus";

    private MutableLiveData<ResponseHolder<FetchRtgsStatusResponse>> liveData;

    public fetchRTGSStatusRequest(MutableLiveData<ResponseHolder<FetchRtgsStatusResponse>> liveData) {
        super("", FetchRtgsStatusResponse.class);

        this.liveData = liveData;

        this.requestName = REQUEST_NAME;
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        // postValue may be called from a background thread. If several values are posted before
        // the main thread runs, observers see only the last one.
        liveData.postValue(new ResponseHolder<>(error));
    }

    @Override
    protected void onStatusSuccess() {
        // The cast throws ClassCastException if the stored response is not a
        // FetchRtgsStatusResponse.
        FetchRtgsStatusResponse data = (FetchRtgsStatusResponse) responseHandler.getResponse();
        liveData.postValue(new ResponseHolder<>(data));
    }

    /**
     * Runs the base parameter setup, then appends uuid to pathParams; each call appends one more
     * entry.
     */
    public void setParams(String uuid) {
        super.setParams();
        pathParams.add(uuid);
    }

}
