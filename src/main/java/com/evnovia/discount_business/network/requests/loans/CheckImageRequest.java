/*
 * Sends a POST to the checks/image request name with a CheckIdentification object as the body,
 * then hands the parsed CheckImageData or the server error to a listener. Callers build it with a
 * listener and call setParams, and the inherited status hooks route the outcome to that listener.
 */
package com.evnovia.discount_business.network.requests.loans;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.loans.CheckImageData;
import com.evnovia.discount_business.data.loans.CheckIdentification;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class CheckImageRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    private static final String REQUEST_NAME  = "checks/image";
    /**
     * Must be non-null: both status hooks call it without a check.
     */
    private CheckImageRequestListener checkImageRequestListener;

    public CheckImageRequest(CheckImageRequestListener checkImageRequestListener) {
        super("", CheckImageData.class);
        this.checkImageRequestListener = checkImageRequestListener;
        this.requestName = REQUEST_NAME;
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError errorResponse) {
        checkImageRequestListener.onCheckImageFailed(errorResponse);
    }

    @Override
    protected void onStatusSuccess() {
        // The cast holds only while the stored response is the CheckImageData class given to the
        // base constructor, so change both together.
        checkImageRequestListener.onCheckImageReceived((CheckImageData) responseHandler.getResponse());
    }

    public void setParams(CheckIdentification checkIdentification) {
        super.setParams();
        setBody(checkIdentification);
    }


    @Override
    public String getMethod() {
        return "POST";
    }

    public interface CheckImageRequestListener {
        void onCheckImageReceived(CheckImageData checkImageData);

        void onCheckImageFailed(BaseResponseData.DiscountResponseError error);
    }
}
