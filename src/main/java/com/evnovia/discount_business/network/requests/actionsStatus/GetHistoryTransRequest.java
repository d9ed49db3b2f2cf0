/*
 * Fetches a signer's transaction history from signatureManagement/getHistoryTransRequest and
 * reports GetHistoryTransData or the error to one listener. Its inputs are passed as path
 * parameters rather than a body. It does not override getMethod, so the HTTP method is whatever
 * the base request uses.
 */
package com.evnovia.discount_business.network.requests.actionsStatus;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.actionsStatus.GetHistoryTransData;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class GetHistoryTransRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    public interface GetHistoryTransRequestListener {

         void onGetHistoryTransRequestFailed(BaseResponseData.DiscountResponseError error);

        void onGetHistoryTransRequestReceived(GetHistoryTransData data);
    }

    private static final String REQUEST_NAME = "signatureManagement/getHistoryTransRequest";
    /**
     * Must be non-null, since both status callbacks call it directly.
     */
    private GetHistoryTransRequestListener getHistoryTransRequestListener;

    public GetHistoryTransRequest(GetHistoryTransRequestListener getHistoryTransRequestListener) {
        super("", GetHistoryTransData.class);
        this.getHistoryTransRequestListener = getHistoryTransRequestListener;
        requestName = REQUEST_NAME;
    }

    @Override
    public void onRequestFailed() {
        // Only the base handling runs, so the listener is not called from here.
        super.onRequestFailed();

    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        getHistoryTransRequestListener.onGetHistoryTransRequestFailed(error);
    }

    @Override
    protected void onStatusSuccess() {
        // The cast holds because GetHistoryTransData.class is what the constructor gives the base.
        getHistoryTransRequestListener.onGetHistoryTransRequestReceived((GetHistoryTransData)responseHandler.getResponse());
    }


    public void setParams(String jsonData, String signerId) {
        super.setParams();
        // The order is reversed from the arguments: signerId goes first, then jsonData. For
        // example, setParams("q", "7") appends "7" and then "q".
        pathParams.add(signerId);
        pathParams.add(jsonData);
    }
}
