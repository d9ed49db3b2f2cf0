/*
 * Starts a check cancellation by POSTing CheckCancellationParams to
 * checks/checkCancellation/initialize and publishing the result into a MutableLiveData owned by
 * the caller. Success posts a ResponseHolder holding the parsed CheckCancellationInitializeData. A
 * failed status posts a ResponseHolder holding the server error, so observers tell the two cases
 * apart through the holder. setParams must be called before sending because that is where the body
 * is attached.
 */
package com.evnovia.discount_business.network.requests.checkCancellation;

import androidx.lifecycle.MutableLiveData;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.checkCancellation.CheckCancellationInitializeData;
import com.evnovia.discount_business.data.checkCancellation.CheckCancellationParams;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

import app.livedata.ResponseHolder;

public class CheckCancellationInitializeRequest extends DiscountGsonRequest<CheckCancellationInitializeData> {

    private final static String CHECK_CANCELLATION_INITIALIZE = "checks/checkCancellation/initialize";
    private final MutableLiveData<ResponseHolder<CheckCancellationInitializeData>> data;

    public CheckCancellationInitializeRequest(MutableLiveData<ResponseHolder<CheckCancellationInitializeData>> data) {
        super("", CheckCancellationInitializeData.class);
        this.data = data;
        requestName = CHECK_CANCELLATION_INITIALIZE;
    }


    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error){
        // postValue rather than setValue lets this callback run off the main thread; observers
        // receive the holder later on the main thread.
        data.postValue(new ResponseHolder<>(error));
    }

    @Override
    protected void onStatusSuccess() {
        CheckCancellationInitializeData checkCancellationInitializeData = responseHandler.getResponse();
        data.postValue(new ResponseHolder<>(checkCancellationInitializeData));
    }

    public void setParams(CheckCancellationParams checkCancellationParams){
        super.setParams();
        // The parameters object becomes the POST body; the path comes only from the request name.
        setBody(checkCancellationParams);
    }

    @Override
    public String getMethod() {
        return "POST";
    }

}
