/*
 * Runs the simulation step of a shekel RTGS transfer by posting a TransferRequest body and
 * reporting an RtgsTransferResponse through a caller-owned LiveData. On failure the holder carries
 * both the error and the parsed response, so observers can read whatever data came back alongside
 * the error.
 */
package com.evnovia.discount_business.network.requests.transfers.GoldTransafer;

import androidx.lifecycle.MutableLiveData;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.transfers.TransferRequest;
import com.evnovia.discount_business.data.transfers.RtgsTransferResponse;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

import app.livedata.ResponseHolder;

public class shekelTransferRTGSSimulationRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    private static String REQUEST_NAME = "transfers/shekelTransferRTGS/simulation";
    private MutableLiveData<ResponseHolder<RtgsTransferResponse>> liveData;

    public shekelTransferRTGSSimulationRequest(MutableLiveData<ResponseHolder<RtgsTransferResponse>> liveData)
    {
        super("", RtgsTransferResponse.class);

        this.liveData = liveData;

        this.requestName = REQUEST_NAME;
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {

        // The response is still read on failure and attached with setData, so the holder posted
        // below has both the error and the body the handler holds at this point.
        RtgsTransferResponse data = (RtgsTransferResponse) responseHandler.getResponse();
        ResponseHolder<RtgsTransferResponse> responseHolder = new ResponseHolder<>(error);
        responseHolder.setData(data);

        liveData.postValue(responseHolder);
    }

    @Override
    protected void onStatusSuccess() {
        // The cast throws ClassCastException if the stored response is not an
        // RtgsTransferResponse.
        RtgsTransferResponse data = (RtgsTransferResponse) responseHandler.getResponse();
        liveData.postValue(new ResponseHolder<>(data));
    }

    /**
     * Runs the base parameter setup first, then attaches the transfer as the request body.
     */
    public void setParams(TransferRequest params) {
        super.setParams();
        setBody(params);
    }

    @Override
    public String getMethod() {
        return "POST";
    }

}
