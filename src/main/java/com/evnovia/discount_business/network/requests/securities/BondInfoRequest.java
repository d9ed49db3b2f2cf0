/*
 * Fetches bond information from securities/bondInfo, addressing the bond by one path value, and
 * hands the parsed BondInfoResponse or a server error to a BondInfoRequestListener. Callers
 * construct it with the listener and then call setParams with the identifier; once the call
 * finishes, the base request chooses which status hook to run.
 */
package com.evnovia.discount_business.network.requests.securities;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.securities.BondInfoResponse;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class BondInfoRequest <ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    private static final String REQUEST_NAME = "securities/bondInfo";
    private BondInfoRequest.BondInfoRequestListener bondInfoRequestListener;

    public interface BondInfoRequestListener {
        void onBondInfoRequestFailed(BaseResponseData.DiscountResponseError error);
        void onBondInfoRequestReceived(BondInfoResponse response);
    }

    public BondInfoRequest(BondInfoRequest.BondInfoRequestListener bondInfoRequestListener) {
        super("", BondInfoResponse.class);
        this.bondInfoRequestListener = bondInfoRequestListener;
        requestName = REQUEST_NAME;
    }

    @Override
    public void onRequestFailed() {
        // Failure handling stays entirely in the base class; the listener is not notified from
        // this method.
        super.onRequestFailed();
    }

    @Override
    protected void onStatusSuccess() {
        // The cast assumes the parsed response is of the BondInfoResponse class given to the base
        // constructor; any other type throws ClassCastException here.
        bondInfoRequestListener.onBondInfoRequestReceived((BondInfoResponse) responseHandler.getResponse());
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        bondInfoRequestListener.onBondInfoRequestFailed(error);
    }

    public void setParams(String params) {
        super.setParams();
        // The single string becomes the only path value this request adds.
        pathParams.add(params);
    }

}
