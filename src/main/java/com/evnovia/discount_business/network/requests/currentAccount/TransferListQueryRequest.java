/*
 * Queries a list of transfers with a POST whose body is a TransactionsQueryRequest. The transfers/
 * prefix is part of the request name rather than a path segment. The reply is read as
 * TransferListQueryData. It is passed to the listener on success, and the error object is passed
 * on a failed status.
 */
package com.evnovia.discount_business.network.requests.currentAccount;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.currentAccount.TransferListQueryData;
import com.evnovia.discount_business.data.currentAccount.TransactionsQueryRequest;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class TransferListQueryRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {
    private static final String REQUEST_NAME = "transfers/transferListQuery";
    /**
     * Must be non-null, because both status callbacks call it without a check.
     */
    private TransferListQueryRequestListener transferListQueryRequestListener;

    public TransferListQueryRequest(TransferListQueryRequestListener transferListQueryRequestListener) {
        // TransferListQueryData.class must match the cast in onStatusSuccess.
        super("", TransferListQueryData.class);
        this.transferListQueryRequestListener = transferListQueryRequestListener;
        requestName = REQUEST_NAME;
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError discountResponseError) {
        transferListQueryRequestListener.onTransferListQueryRequestFailed(discountResponseError);
    }

    @Override
    protected void onStatusSuccess() {
        transferListQueryRequestListener.onTransferListQueryRequestReceived((TransferListQueryData)responseHandler.getResponse());
    }

    public void setParams(TransactionsQueryRequest transactionsQueryRequest) {
        super.setParams();
        // No path segments are added, so every filter for the transfer list travels in the
        // TransactionsQueryRequest body.
        setBody(transactionsQueryRequest);
    }

    @Override
    public String getMethod() {
        // POST is used so that the query body set in setParams is sent.
        return "POST";
    }

    public interface TransferListQueryRequestListener {
        void onTransferListQueryRequestReceived(TransferListQueryData data);

        void onTransferListQueryRequestFailed(BaseResponseData.DiscountResponseError discountResponseError);
    }
}
