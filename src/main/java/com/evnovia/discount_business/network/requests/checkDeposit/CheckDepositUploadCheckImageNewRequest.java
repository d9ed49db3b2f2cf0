/*
 * Uploads a CheckImageData object as a POST named checkDeposits/uploadCheckImageNew and returns
 * the parsed CheckServiceStatusResponse, or a status error, to the listener given at construction.
 * setParams(CheckImageData) prepares the base parameters and sets the image object as the body.
 * onRequestFailed only defers to the base class, so inside this class the listener is called only
 * from the two status hooks.
 */
package com.evnovia.discount_business.network.requests.checkDeposit;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.checkDeposit.CheckImageData;
import com.evnovia.discount_business.data.checkDeposit.CheckServiceStatusResponse;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class CheckDepositUploadCheckImageNewRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    //region------ CONSTRUCTOR ------
    public CheckDepositUploadCheckImageNewRequest(CheckDepositsUploadCheckImageNewListener checkDepositsUploadCheckImageNewListener){
        super("", CheckServiceStatusResponse.class);
        this.checkDepositsUploadCheckImageNewListener = checkDepositsUploadCheckImageNewListener;
        this.requestName = REQUEST_NAME;
    }
    //endregion

    //region------ REQUEST FAILED ------
    @Override
    public void onRequestFailed() {
        // No listener callback happens here; request failures get only the base class's handling.
        super.onRequestFailed();
    }
    //endregion

    //region------ RESPONSE FAILED ------
    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        // The error is passed through to the listener as received.
        checkDepositsUploadCheckImageNewListener.onCheckDepositsUploadCheckImageNewRequestFailed(error);
    }
    //endregion

    //region------ RESPONSE SUCCESS ------
    @Override
    protected void onStatusSuccess() {
        // This cast depends on CheckServiceStatusResponse being the class given to the super
        // constructor.
        checkDepositsUploadCheckImageNewListener.onCheckDepositsUploadCheckImageNewRequestReceived(( CheckServiceStatusResponse)this.responseHandler.getResponse());
    }
    //endregion

    //region------ SET PARAMETERS ------
    public void setParams(CheckImageData request) {
        super.setParams();
        // The base parameters come first, and then the image object is attached as the body.
        setBody(request);
    }
    //endregion

    //region------ REQUEST METHOD ------
    @Override
    public String getMethod() {
        return "POST";
    }
    //endregion

    //region------ LISTENER INTERFACE ------

    public interface CheckDepositsUploadCheckImageNewListener {
        public void onCheckDepositsUploadCheckImageNewRequestReceived(CheckServiceStatusResponse response);
        public void onCheckDepositsUploadCheckImageNewRequestFailed(BaseResponseData.DiscountResponseError error);
    }
    //endregion

    //region------ PRIVATE--PROPERTIES ------

    private static final String REQUEST_NAME = "checkDeposits/uploadCheckImageNew";
    /**
     * This listener must be non-null, since both status hooks call it without checking.
     */
    private CheckDepositsUploadCheckImageNewListener checkDepositsUploadCheckImageNewListener;
    //endregion
}
