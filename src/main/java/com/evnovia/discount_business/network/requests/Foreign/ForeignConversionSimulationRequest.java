/*
 * Simulates a foreign currency conversion with a POST to
 * foreignTransfers/foreignConversionSimulation and reports the parsed
 * ForeignInternalTransferResponse or the error to one listener. It takes the same
 * ForeignTransferParams body and response type as the execution request. A set of simulated
 * parameters can therefore be passed unchanged to execution.
 */
package com.evnovia.discount_business.network.requests.Foreign;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.Foreign.ForeignInternalTransferResponse;
import com.evnovia.discount_business.data.Foreign.ForeignTransferParams;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class ForeignConversionSimulationRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    private static final String REQUEST_NAME = "foreignTransfers/foreignConversionSimulation";

    public interface ForeignConversionSimulationRequestListener {
        void onForeignConversionSimulationRequestReceived(ForeignInternalTransferResponse data);
        void onForeignConversionSimulationRequestFailed(BaseResponseData.DiscountResponseError error);
    }

    private ForeignConversionSimulationRequestListener foreignConversionSimulationRequestListener;

    public ForeignConversionSimulationRequest(ForeignConversionSimulationRequestListener foreignConversionSimulationRequestListener) {
        super("", ForeignInternalTransferResponse.class);

        this.foreignConversionSimulationRequestListener = foreignConversionSimulationRequestListener;
        requestName = REQUEST_NAME;
    }

    @Override
    protected boolean isValidResponse() {
        return responseHandler.getResponse() != null;
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        foreignConversionSimulationRequestListener.onForeignConversionSimulationRequestFailed(error);
    }

    @Override
    protected void onStatusSuccess() {
        // The result is cast to ForeignInternalTransferResponse, matching the class passed to the
        // base constructor.
        foreignConversionSimulationRequestListener.onForeignConversionSimulationRequestReceived((ForeignInternalTransferResponse)responseHandler.getResponse());
    }

    public void setParams(ForeignTransferParams params) {
        super.setParams();

        // The body is the caller's params object, serialized as is.
        setBody(params);
    }

    @Override
    public String getMethod() {
        return "POST";
    }
}
