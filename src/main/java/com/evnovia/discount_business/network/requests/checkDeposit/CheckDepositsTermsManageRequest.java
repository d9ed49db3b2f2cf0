/*
 * Sends a CheckDepositsTermsManageParams body named checkDeposits/checkDepositsTermsManage and
 * reports the result to the listener from the constructor.
 * setParams(CheckDepositsTermsManageParams) prepares the base parameters and attaches the body. On
 * success the handler's response is cast to CheckDepositsTermsManageData. A status error and a
 * failed request both reach the same failure callback, and the failed request passes a null error.
 */
package com.evnovia.discount_business.network.requests.checkDeposit;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.checkDeposit.CheckDepositsTermsManageData;
import com.evnovia.discount_business.data.checkDeposit.CheckDepositsTermsManageParams;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

/**
 * Manages deposit terms with a CheckDepositsTermsManageParams body and no getMethod override.
 */
public class CheckDepositsTermsManageRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    //region------ CONSTRUCTOR ------
    public CheckDepositsTermsManageRequest(CheckDepositsTermsManageRequestListener CheckDepositsTermsManageListener){
        super("", CheckDepositsTermsManageData.class);
        this.checkDepositsTermsManageRequestListener = CheckDepositsTermsManageListener;
        this.requestName = REQUEST_NAME;
    }
    //endregion

    //region------ REQUEST FAILED ------
    @Override
    public void onRequestFailed() {
        // This override does not call super, so the base failure handling is replaced. The
        // listener must accept null here, which tells this path apart from a status error.
        checkDepositsTermsManageRequestListener.onCheckDepositsTermsManageRequestFailed(null);
    }
    //endregion

    //region------ RESPONSE FAILED ------
    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        // A status error arrives as a non-null DiscountResponseError and is forwarded as is.
        checkDepositsTermsManageRequestListener.onCheckDepositsTermsManageRequestFailed(error);
    }
    //endregion

    //region------ RESPONSE SUCCESS ------
    @Override
    protected void onStatusSuccess() {
        // This cast relies on CheckDepositsTermsManageData being the class given to super.
        checkDepositsTermsManageRequestListener.onCheckDepositsTermsManageRequestReceived((CheckDepositsTermsManageData)this.responseHandler.getResponse());
    }
    //endregion

    //region------ SET PARAMETERS ------
    public void setParams(CheckDepositsTermsManageParams request) {
        super.setParams();
        // The terms parameters become the body after the base parameters are set up.
        setBody(request);
    }
    //endregion

    //region------ LISTENER INTERFACE ------
    public interface CheckDepositsTermsManageRequestListener {
        public void onCheckDepositsTermsManageRequestReceived(CheckDepositsTermsManageData response);
        public void onCheckDepositsTermsManageRequestFailed(BaseResponseData.DiscountResponseError error);
    }
    //endregion

    //region ------ENUM ------
    public enum CallType{
        AddConfirm,
        GetStatus
    }
    //endregion

    //region------ PRIVATE--PROPERTIES ------
    private static final String REQUEST_NAME = "checkDeposits/checkDepositsTermsManage";
    /**
     * This listener must be non-null, since all three callbacks use it directly.
     */
    private CheckDepositsTermsManageRequestListener checkDepositsTermsManageRequestListener;
    //endregion
}
