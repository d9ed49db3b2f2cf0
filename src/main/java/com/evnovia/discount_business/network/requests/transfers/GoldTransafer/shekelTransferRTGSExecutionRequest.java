/*
 * Sends the execution step of a shekel RTGS transfer as a POST whose body is the given
 * TransferRequest. It posts the ShekelTransferResponse or the error to the supplied LiveData
 * inside a ResponseHolder. setParams is the only place the body is set, so it must be called with
 * the transfer before the request goes out.
 */
package com.evnovia.discount_business.network.requests.transfers.GoldTransafer;

import androidx.lifecycle.MutableLiveData;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.transfers.TransferRequest;
import com.evnovia.discount_business.data.transfers.ShekelTransferResponse;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

import app.livedata.ResponseHolder;

public class shekelTransferRTGSExecutionRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    /**
     * Path of the execution endpoint, copied into requestName after the super constructor has run.
     */
    private static String REQUEST_NAME = "transfers/shekelTransferRTGS/execution";
    private MutableLiveData<ResponseHolder<ShekelTransferResponse>> liveData;

    public shekelTransferRTGSExecutionRequest(MutableLiveData<ResponseHolder<ShekelTransferResponse>> liveData)
    {
        super("", ShekelTransferResponse.class);

        this.liveData = liveData;

        this.requestName = REQUEST_NAME;
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        liveData.postValue(new ResponseHolder<>(error));
    }

    @Override
    protected void onStatusSuccess() {
        // The cast throws ClassCastException if the stored response is not a
        // ShekelTransferResponse.
        ShekelTransferResponse data = (ShekelTransferResponse) responseHandler.getResponse();
        liveData.postValue(new ResponseHolder<>(data));
    }

    public void setParams(TransferRequest params) {
        super.setParams();
        setBody(params);
    }

    @Override
    public String getMethod() {
        return "POST";
    }

}
