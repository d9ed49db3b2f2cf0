/*
 * Runs one step of a foreign internal transfer as a POST with a TransferParams body. The step is
 * either simulation or execution, chosen by the RequestType given to the constructor. The result
 * is posted to a MutableLiveData as a ResponseHolder that holds either the parsed
 * ForeignInternalTransferData or the error.
 */
package com.evnovia.discount_business.network.requests.Foreign;

import androidx.lifecycle.MutableLiveData;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.Foreign.ForeignInternalTransferData;
import com.evnovia.discount_business.data.Foreign.TransferParams;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

import app.livedata.ResponseHolder;

public class ForeignInternalTransferRequest extends DiscountGsonRequest<ForeignInternalTransferData> {

    private final MutableLiveData<ResponseHolder<ForeignInternalTransferData>> data;

    /**
     * Each constant maps to its own endpoint, so one class serves both steps and only the request
     * name differs.
     */
    public enum RequestType {
        Simulation,
        Execution;

        public String getName() {
            switch (this) {
                case Simulation:
                    return "foreignTransfers/bsForeignInternalTransferSimulation";
                case Execution:
                    return "foreignTransfers/bsForeignInternalTransferExecution";
            }
            // This return is needed because the compiler does not treat a switch statement over an
            // enum as exhaustive. With only these two constants it is never reached.
            return null;
        }
    }

    public ForeignInternalTransferRequest(MutableLiveData<ResponseHolder<ForeignInternalTransferData>> data, RequestType type) {
        super("", ForeignInternalTransferData.class);
        this.data = data;
        requestName = type.getName();
    }

    @Override
    protected boolean isValidResponse() {
        // Any non-null parsed response counts as valid, whatever its contents.
        return responseHandler.getResponse() != null;
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        data.postValue(new ResponseHolder<ForeignInternalTransferData>(error));
    }

    @Override
    protected void onStatusSuccess() {
        data.postValue(new ResponseHolder<ForeignInternalTransferData>(responseHandler.getResponse()));
    }

    public void setParams(TransferParams params) {
        super.setParams();

        setBody(params);
    }

    @Override
    public String getMethod() {
        return "POST";
    }
}
