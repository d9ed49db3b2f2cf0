/*
 * Posts DepositNoticeData named checkDeposits/checkDepositNoticesManage and reports the parsed
 * CheckDepositNoticesManageData, or a status error, to the listener from the constructor.
 * setParams(DepositNoticeData) attaches the body after the base parameters. onRequestFailed only
 * calls the base implementation, so within this class the listener hears only through the status
 * hooks.
 */
package com.evnovia.discount_business.network.requests.checkDeposit;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.checkDeposit.CheckDepositNoticesManageData;
import com.evnovia.discount_business.data.checkDeposit.DepositNoticeData;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class CheckDepositNoticesManageRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    //region------ CONSTRUCTOR ------
    public CheckDepositNoticesManageRequest(CheckDepositNoticesManageRequestListener CheckDepositNoticesManageRequestListener){
        super("", CheckDepositNoticesManageData.class);
        this.checkDepositNoticesManageRequestListener = CheckDepositNoticesManageRequestListener;
        this.requestName = REQUEST_NAME;
    }
    //endregion

    //region------ REQUEST FAILED ------
    @Override
    public void onRequestFailed() {
        // Nothing here notifies the listener of the failure; whatever the base class does applies
        // unchanged.
        super.onRequestFailed();
    }
    //endregion

    //region------ RESPONSE FAILED ------
    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        // The status error is forwarded as received, with no wrapping or mapping.
        checkDepositNoticesManageRequestListener.onCheckDepositNoticesManageRequestFailed(error);
    }
    //endregion

    //region------ RESPONSE SUCCESS ------
    @Override
    protected void onStatusSuccess() {
        // The success callback is named onCheckDepositNoticesManageRequestListenerRequestReceived.
        // The cast matches the class given to super.
        checkDepositNoticesManageRequestListener.onCheckDepositNoticesManageRequestListenerRequestReceived((CheckDepositNoticesManageData)this.responseHandler.getResponse());
    }
    //endregion

    //region------ SET PARAMETERS ------
    public void setParams(DepositNoticeData request) {
        super.setParams();
        // The notice object becomes the request body once the base parameters are in place.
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
    public interface CheckDepositNoticesManageRequestListener {
        public void onCheckDepositNoticesManageRequestListenerRequestReceived(CheckDepositNoticesManageData response);
        public void onCheckDepositNoticesManageRequestFailed(BaseResponseData.DiscountResponseError error);
    }
    //endregion

    //region------ PRIVATE--PROPERTIES ------
    private static final String REQUEST_NAME = "checkDeposits/checkDepositNoticesManage";
    /**
     * This listener must be non-null, because both status hooks call it directly.
     */
    private CheckDepositNoticesManageRequestListener checkDepositNoticesManageRequestListener;
    //endregion
}
