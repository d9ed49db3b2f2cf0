/*
 * Executes a foreign currency conversion with a POST to
 * foreignTransfers/foreignConversionExecution, sending a ForeignTransferParams body. It reports
 * the parsed ForeignInternalTransferResponse or the error to one listener. It uses the same body
 * and response types as the simulation request, so the same parameters object can be sent to both.
 */
package com.evnovia.discount_business.network.requests.Foreign;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.Foreign.ForeignInternalTransferResponse;
import com.evnovia.discount_business.data.Foreign.ForeignTransferParams;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class ForeignConversionExecutionRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    private static final String REQUEST_NAME = "foreignTransfers/foreignConversionExecution";

    public interface ForeignConversionExecutionRequestListener {
        void onForeignConversionExecutionRequestReceived(ForeignInternalTransferResponse data);
        void onForeignConversionExecutionRequestFailed(BaseResponseData.DiscountResponseError error);
    }

    private ForeignConversionExecutionRequestListener foreignConversionExecutionRequestListener;

    public ForeignConversionExecutionRequest(ForeignConversionExecutionRequestListener foreignConversionExecutionRequestListener) {
        super("", ForeignInternalTransferResponse.class);

        this.foreignConversionExecutionRequestListener = foreignConversionExecutionRequestListener;
        requestName = REQUEST_NAME;
    }

    @Override
    protected boolean isValidResponse() {
        return responseHandler.getResponse() != null;
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        foreignConversionExecutionRequestListener.onForeignConversionExecutionRequestFailed(error);
    }

    @Override
    protected void onStatusSuccess() {
        // The result is cast to ForeignInternalTransferResponse, the class given to the base for
        // parsing.
        foreignConversionExecutionRequestListener.onForeignConversionExecutionRequestReceived((ForeignInternalTransferResponse)responseHandler.getResponse());
    }

    public void setParams(ForeignTransferParams params) {
        super.setParams();

        // The params object is sent as the POST body as given.
        setBody(params);
    }

    @Override
    public String getMethod() {
        return "POST";
    }
}
