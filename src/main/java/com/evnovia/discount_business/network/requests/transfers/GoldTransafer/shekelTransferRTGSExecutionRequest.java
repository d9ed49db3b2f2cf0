package com.evnovia.discount_business.network.requests.transfers.GoldTransafer;

import androidx.lifecycle.v_2;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.transfers.TransferRequest;
import com.evnovia.discount_business.data.transfers.ShekelTransferResponse;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

import app.livedata.ResponseHolder;

/**
 * Executes a shekel RTGS transfer with a POST and publishes the ShekelTransferResponse or the
 * error through live data.
 */
public class shekelTransferRTGSExecutionRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    /**
     * This field is not final, unlike the other requests in this package.
     */
    private static String REQUEST_NAME = "transfers/shekelTransferRTGS/execution";
    private v_2<ResponseHolder<ShekelTransferResponse>> liveData;

    public shekelTransferRTGSExecutionRequest(v_2<ResponseHolder<ShekelTransferResponse>> liveData)
    {
        super("", ShekelTransferResponse.class);

        this.liveData = liveData;

        this.requestName = REQUEST_NAME;
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        // No response data goes with the error here; the simulation request, by contrast, also
        // attaches the data.
        liveData.l(new ResponseHolder<>(error));
    }

    @Override
    protected void onStatusSuccess() {
        ShekelTransferResponse data = (ShekelTransferResponse) responseHandler.getResponse();
        liveData.l(new ResponseHolder<>(data));
    }

    public void setParams(TransferRequest params) {
        super.setParams();
        // The TransferRequest becomes the JSON body of the POST.
        setBody(params);
    }

    @Override
    public String getMethod() {
        return "POST";
    }

}
