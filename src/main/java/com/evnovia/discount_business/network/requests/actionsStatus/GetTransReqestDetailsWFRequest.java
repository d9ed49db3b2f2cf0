/*
 * Fetches the workflow details of one transaction request from
 * signatureManagement/getTransReqestDetailsWF and reports GetTransReqestDetailsWFData or the error
 * to a single listener. The code and type are sent as path parameters. It does not override
 * getMethod, so it uses the base request's default method.
 */
package com.evnovia.discount_business.network.requests.actionsStatus;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.actionsStatus.GetTransReqestDetailsWFData;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class GetTransReqestDetailsWFRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    public interface GetTransReqestDetailsWFRequestListener {

         void onGetTransReqestDetailsWFRequestFailed(BaseResponseData.DiscountResponseError error);

        void onGetTransReqestDetailsWFRequestReceived(GetTransReqestDetailsWFData data);
    }

    private static final String REQUEST_NAME = "signatureManagement/getTransReqestDetailsWF";
    /**
     * Must be non-null, since both status callbacks call it without a check.
     */
    private GetTransReqestDetailsWFRequestListener getTransReqestDetailsWFRequestListener;

    public GetTransReqestDetailsWFRequest(GetTransReqestDetailsWFRequestListener getTransReqestDetailsWFRequestListener) {
        super("", GetTransReqestDetailsWFData.class);
        this.getTransReqestDetailsWFRequestListener = getTransReqestDetailsWFRequestListener;
        requestName = REQUEST_NAME;
    }

    @Override
    public void onRequestFailed() {
        // Only the base handling runs, so the listener is not called here.
        super.onRequestFailed();

    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        getTransReqestDetailsWFRequestListener.onGetTransReqestDetailsWFRequestFailed(error);

    }

    @Override
    protected void onStatusSuccess() {
        // The cast relies on GetTransReqestDetailsWFData.class being passed to the base
        // constructor, not on ResponseClass.
        getTransReqestDetailsWFRequestListener.onGetTransReqestDetailsWFRequestReceived((GetTransReqestDetailsWFData)responseHandler.getResponse());

    }


    public void setParams(String transCode, String type) {
        super.setParams();
        // The order differs from the arguments: type is appended first, then transCode. For
        // example, setParams("T1", "A") appends "A" and then "T1".
        pathParams.add(type);
        pathParams.add(transCode);
    }
}
