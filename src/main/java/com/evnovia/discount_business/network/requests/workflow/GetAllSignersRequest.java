/*
 * Fetches all signers for a transaction by POSTing TransactionRequestInfo. The GetAllSignersData
 * result, or the error, goes to a GetAllSignersListener. Configuration happens in two steps: the
 * constructor fixes the listener and path, and setParams supplies the body.
 */
package com.evnovia.discount_business.network.requests.workflow;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.workflow.GetAllSignersData;
import com.evnovia.discount_business.data.workflow.TransactionRequestInfo;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class GetAllSignersRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    private static final String REQUEST_NAME = "signatureManagement/getAllSigners";
    private GetAllSignersListener getAllSignersListener;

    public GetAllSignersRequest(GetAllSignersListener listener) {
        super("", GetAllSignersData.class);

        this.getAllSignersListener = listener;

        this.requestName = REQUEST_NAME;
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        // Passes the server error straight to the listener; a null listener would throw
        // NullPointerException here.
        getAllSignersListener.onGetAllSignersRequestFailed(error);
    }

    @Override
    protected void onStatusSuccess() {
        // The cast throws ClassCastException if the stored response is not GetAllSignersData.
        getAllSignersListener.onGetAllSignersRequestReceived((GetAllSignersData) responseHandler.getResponse());
    }

    public void setParams(TransactionRequestInfo params) {
        // Runs the base parameter setup, then attaches params as the request body.
        super.setParams();
        setBody(params);
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    /**
     * onStatusSuccess calls the first method with the parsed data, and onStatusFailed calls the
     * second with the server error.
     */
    public interface GetAllSignersListener {
        void onGetAllSignersRequestReceived(GetAllSignersData data);

        void onGetAllSignersRequestFailed(BaseResponseData.DiscountResponseError responseError);
    }

}
