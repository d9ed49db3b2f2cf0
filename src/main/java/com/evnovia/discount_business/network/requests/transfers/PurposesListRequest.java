/*
 * Requests the list of transfer purposes for one KodTatErech value and reports the
 * TransferPurposesResponse or the error to a listener. The filter is placed as a query string in
 * the request name, fixed when the object is constructed, and no body or path parameters are
 * added.
 */
package com.evnovia.discount_business.network.requests.transfers;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.transfers.TransferPurposesResponse;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class PurposesListRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    private static final String REQUEST_NAME = "transfers/purposesList?KodTatErech=";
    private PurposesListRequestListener purposesListRequestListener;

    public PurposesListRequest(PurposesListRequestListener listener, String kodTatErech) {
        super("", TransferPurposesResponse.class);

        this.purposesListRequestListener = listener;

        // The value is concatenated as given, with no encoding. The argument "12" yields
        // transfers/purposesList?KodTatErech=12, and a null argument yields the literal text null.
        this.requestName = REQUEST_NAME + kodTatErech;
    }

    @Override
    public void onRequestFailed() {
        super.onRequestFailed();
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        purposesListRequestListener.onPurposesListRequestFailed(error);
    }

    @Override
    protected void onStatusSuccess() {
        // The cast throws ClassCastException if the response is not a TransferPurposesResponse.
        purposesListRequestListener.onPurposesListRequestReceived((TransferPurposesResponse) responseHandler.getResponse());
    }

    @Override
    public void setParams() {
        super.setParams();
    }

    public interface PurposesListRequestListener {
        void onPurposesListRequestReceived(TransferPurposesResponse data);

        void onPurposesListRequestFailed(BaseResponseData.DiscountResponseError responseError);
    }

}
