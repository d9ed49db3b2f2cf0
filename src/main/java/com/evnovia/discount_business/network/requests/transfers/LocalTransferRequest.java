/*
 * Runs the execution step of a local transfer: it POSTs LocalTransferParams to
 * transfers/localTransfer/bsPerformExecution and parses the reply as LocalTransferPerformData. It
 * has no response check of its own, so validity is decided by the base class. Call setParams
 * before sending. The outcome reaches the listener through onStatusSuccess or onStatusFailed.
 */
package com.evnovia.discount_business.network.requests.transfers;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.transfers.LocalTransferParams;
import com.evnovia.discount_business.data.transfers.LocalTransferPerformData;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class LocalTransferRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    private final static String REQUEST_NAME = "transfers/localTransfer/bsPerformExecution";

    public interface LocalTransferRequestListener {
        void onLocalTransferRequestListenerRequestReceived(LocalTransferPerformData localTransferPerformData);

        void onLocalTransferRequestFailed(BaseResponseData.DiscountResponseError responseError);
    }

    private LocalTransferRequestListener localTransferRequestListener;

    public LocalTransferRequest(LocalTransferRequestListener localTransferRequestListener) {
        super("", LocalTransferPerformData.class);
        this.localTransferRequestListener = localTransferRequestListener;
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
    protected void onStatusSuccess() {
        // The cast matches LocalTransferPerformData.class given to super.
        localTransferRequestListener.onLocalTransferRequestListenerRequestReceived((LocalTransferPerformData) responseHandler.getResponse());
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError responseError) {
        localTransferRequestListener.onLocalTransferRequestFailed(responseError);
    }

    public void setParams(LocalTransferParams params) {
        super.setParams();

        // Uses the same LocalTransferParams type as the simulation request.
        setBody(params);
    }

    @Override
    public String getMethod() {
        return "POST";
    }
}
