/*
 * GETs checks/checkBookOrder/initialize with one path segment from the caller and reports to
 * CheckOrderInitializeRequestListener. It overrides isValidResponse, so validity is judged from
 * the codes in the response's error block rather than from its payload. Callers build the request
 * with a listener and call setParams with the segment before sending. Success casts the response
 * to CheckBookOrderInitializeResponse; a failed status forwards the server error.
 */
package com.evnovia.discount_business.network.requests.checkBookOrder;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.checkBookOrder.CheckBookOrderInitialize.CheckBookOrderInitializeResponse;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

/**
 * Initializes the Checkbook Order flow
 * */
public class CheckBookOrderInitializeRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    private static final String REQUEST_NAME = "checks/checkBookOrder/initialize";
    private CheckOrderInitializeRequestListener checkOrderInitializeRequestListener;

    public CheckBookOrderInitializeRequest(CheckOrderInitializeRequestListener checkOrderInitializeRequestListener) {
        super("", CheckBookOrderInitializeResponse.class);
        this.checkOrderInitializeRequestListener = checkOrderInitializeRequestListener;
        requestName = REQUEST_NAME;
    }

    @Override
    protected boolean isValidResponse() {
        BaseResponseData data1 = responseHandler.getResponse();
        // If data1 is null, responseError is set to null, and the && chain below stops at the
        // first check before responseError is used.
        BaseResponseData.DiscountResponseError responseError = data1 != null ? data1.getError() : null;
        return (data1 != null )
                && (responseError.getReturnedCode().equals("100"))
                && (responseError.getSeverityCode().equals("1"));
    }

    @Override
    public void onRequestFailed() {
        // Pure delegation; the listener is not called from here.
        super.onRequestFailed();
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        checkOrderInitializeRequestListener.onCheckOrderInitializeRequestFailed(error);
    }

    @Override
    protected void onStatusSuccess() {
        CheckBookOrderInitializeResponse data = (CheckBookOrderInitializeResponse) responseHandler.getResponse();
        checkOrderInitializeRequestListener.onCheckOrderInitializeRequestListenerRequestReceived(data);
    }

    public void setParams(String pathParam){
        // The no-argument setParams runs first so the base parameters are in place before the
        // segment is added. For example, setParams("X") adds X as the only path segment.
        setParams();
        pathParams.add(pathParam);
    }

    @Override
    public String getMethod(){
        return  "GET";
    }

    public interface CheckOrderInitializeRequestListener{
        void onCheckOrderInitializeRequestListenerRequestReceived(CheckBookOrderInitializeResponse response);
        void onCheckOrderInitializeRequestFailed(BaseResponseData.DiscountResponseError error);
    }
}
