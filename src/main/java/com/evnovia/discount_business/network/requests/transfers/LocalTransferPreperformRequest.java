/*
 * Runs the simulation step of a local transfer: it POSTs LocalTransferParams to
 * transfers/localTransfer/bsPerformSimulation and parses the reply as LocalTransferPrePerformData.
 * The response check requires the nested pre-perform object. It takes the same parameter type as
 * LocalTransferRequest, which sends to bsPerformExecution. Outcomes reach the listener through
 * onStatusSuccess or onStatusFailed.
 */
package com.evnovia.discount_business.network.requests.transfers;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.transfers.LocalTransferParams;
import com.evnovia.discount_business.data.transfers.LocalTransferPrePerformData;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class LocalTransferPreperformRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    private final static String REQUEST_NAME = "transfers/localTransfer/bsPerformSimulation";

    public interface LocalTransferPreperformRequestListener {
        void onLocalTransferPreperformRequestListenerRequestReceived(LocalTransferPrePerformData localTransferPrePerformData);

        void onLocalTransferPreperformRequestFailed(BaseResponseData.DiscountResponseError responseError);
    }

    private LocalTransferPreperformRequestListener localTransferPreperformRequestListener;

    public LocalTransferPreperformRequest(LocalTransferPreperformRequestListener localTransferPreperformRequestListener) {
        super("", LocalTransferPrePerformData.class);
        this.localTransferPreperformRequestListener = localTransferPreperformRequestListener;
        requestName = REQUEST_NAME;
    }

    /**
     * Only delegates to the base failure handling.
     */
    @Override
    public void onRequestFailed() {
        super.onRequestFailed();
    }

    @Override
    protected boolean isValidResponse() {
        if (responseHandler.getResponse() != null) {
            responseHandler.getResponse().getError();
        }
        // True only when the response exists and its nested LocalTransferPrePerform is non-null.
        // Short-circuiting keeps the cast from running on a null response.
        return getResponse() != null && ((LocalTransferPrePerformData)responseHandler.getResponse()).getLocalTransferPrePerform()!= null;
    }

    @Override
    protected void onStatusSuccess() {
        // The cast matches LocalTransferPrePerformData.class given to super.
        localTransferPreperformRequestListener.onLocalTransferPreperformRequestListenerRequestReceived((LocalTransferPrePerformData) responseHandler.getResponse());
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError responseError) {
        localTransferPreperformRequestListener.onLocalTransferPreperformRequestFailed(responseError);
    }

    public void setParams(LocalTransferParams params) {
        super.setParams();

        // The params object is handed to setBody as given.
        setBody(params);
    }

    @Override
    public String getMethod() {
        return "POST";
    }
}
