/*
 * Fetches the details of one outgoing transfer. The caller builds it with a listener and then
 * calls setParams with a unit id and an urn, which are appended to pathParams. The reply is read
 * into OutgoingTransferDetailsData. The overridden status callbacks then pass either that parsed
 * object or the error object to the listener.
 */
package com.evnovia.discount_business.network.requests.currentAccount;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.currentAccount.OutgoingTransferDetailsData;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class OutgoingTransferDetailsRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    private static final String OUTGOING_TRANSFER_DETAILS = "outgoingTransferDetails";

    /**
     * Must be non-null, because both status callbacks call it without a check.
     */
    private OutgoingTransferDetailsRequestListener outgoingTransferDetailsRequestListener;

    public OutgoingTransferDetailsRequest(OutgoingTransferDetailsRequestListener outgoingTransferDetailsRequestListener) {
        // OutgoingTransferDetailsData.class is the type the response is read into, and the cast in
        // onStatusSuccess depends on it matching.
        super("", OutgoingTransferDetailsData.class);
        this.outgoingTransferDetailsRequestListener = outgoingTransferDetailsRequestListener;
        requestName = OUTGOING_TRANSFER_DETAILS;
    }

    @Override
    public void onRequestFailed() {
        super.onRequestFailed();
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError discountResponseError) {
        outgoingTransferDetailsRequestListener.onOutgoingTransferDetailsRequestFailed(discountResponseError);
    }

    @Override
    protected void onStatusSuccess() {
        // The cast relies on the constructor having registered OutgoingTransferDetailsData as the
        // response type.
        outgoingTransferDetailsRequestListener.onOutgoingTransferDetailsRequestReceived((OutgoingTransferDetailsData)responseHandler.getResponse());
    }

    public void setParams(String unitId, String urn) {
        // The base setParams runs before any segment is added. unitId and urn are then appended in
        // that order, so swapping the two lines changes the segment order.
        super.setParams();

        pathParams.add(unitId);
        pathParams.add(urn);
    }

    public interface OutgoingTransferDetailsRequestListener {
        void onOutgoingTransferDetailsRequestReceived(OutgoingTransferDetailsData data);

        void onOutgoingTransferDetailsRequestFailed(BaseResponseData.DiscountResponseError discountResponseError);
    }
}
