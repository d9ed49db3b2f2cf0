/*
 * Requests the details of an incoming debit transfer, identified by two path values rather than a
 * body. The listener receives either the typed DebitIncomingTransferData or the error object.
 * getMethod is not overridden, so the HTTP method is whatever the inherited one returns.
 * onRequestFailed only calls super.
 */
package com.evnovia.discount_business.network.requests.currentAccount;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.currentAccount.DebitIncomingTransferData;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class DebitIncomingTransferDetailsRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {
    private static final String DEBIT_INCOMING_TRANSFER_DETAILS = "debitIncomingTransferDetails";
    private DebitIncomingTransferDetailsRequestListener debitIncomingTransferDetailsRequestListener;

    public DebitIncomingTransferDetailsRequest(DebitIncomingTransferDetailsRequestListener debitIncomingTransferDetailsRequestListener) {
        super("", DebitIncomingTransferData.class);
        this.debitIncomingTransferDetailsRequestListener = debitIncomingTransferDetailsRequestListener;
        requestName = DEBIT_INCOMING_TRANSFER_DETAILS;

    }

    @Override
    public void onRequestFailed() {
        // Only the inherited handling runs; neither listener method is called from here.
        super.onRequestFailed();
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError e) {
        debitIncomingTransferDetailsRequestListener.onDebitIncomingTransferDetailsRequestFailed(e);
    }

    @Override
    protected void onStatusSuccess() {
        // The cast matches DebitIncomingTransferData, the class passed to super.
        debitIncomingTransferDetailsRequestListener.onDebitIncomingTransferDetailsRequestReceived((DebitIncomingTransferData) responseHandler.getResponse());
    }


    public void setParams(String sourceUrn, String description) {
        // No body is attached. The two values are added to pathParams with sourceUrn first and
        // description second, so swapping the arguments swaps their order there.
        super.setParams();
        pathParams.add(sourceUrn);
        pathParams.add(description);

    }


    public interface DebitIncomingTransferDetailsRequestListener {
        void onDebitIncomingTransferDetailsRequestReceived(DebitIncomingTransferData mResponse);

        void onDebitIncomingTransferDetailsRequestFailed(BaseResponseData.DiscountResponseError e);
    }


}
