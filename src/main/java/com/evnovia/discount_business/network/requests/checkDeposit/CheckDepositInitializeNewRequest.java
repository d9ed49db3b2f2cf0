/*
 * Posts a DepositApprovalRequest named checkDeposits/checkDepositInitializeNew and hands the
 * listener either the CheckDepositInitializeData result or a status error. Call
 * setParams(DepositApprovalRequest) after construction so the body is attached. The class
 * overrides validation so that any non-null parsed response is accepted. The listener supplied to
 * the constructor is used by both status hooks.
 */
package com.evnovia.discount_business.network.requests.checkDeposit;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.checkDeposit.CheckDepositInitializeData;
import com.evnovia.discount_business.data.checkDeposit.DepositApprovalRequest;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class CheckDepositInitializeNewRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    //region------ CONSTRUCTOR ------
    public CheckDepositInitializeNewRequest(CheckDepositsInitializeNewListener checkDepositsInitializeNewListener){
        super("", CheckDepositInitializeData.class);
        this.checkDepositsInitializeNewListener = checkDepositsInitializeNewListener;
        this.requestName = REQUEST_NAME;
    }
    //endregion

    //region ------ VALIDATE ------
    @Override
    protected boolean isValidResponse() {
        // Only null fails this check; a parsed object with empty or missing fields still counts as
        // valid.
        return this.responseHandler.getResponse() != null;
    }
    //endregion

    //region------ RESPONSE FAILED ------
    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        // Any DiscountResponseError is passed straight to the listener without change.
        checkDepositsInitializeNewListener.onCheckDepositsInitializeNewRequestFailed(error);
    }
    //endregion

    //region------ RESPONSE SUCCESS ------
    @Override
    protected void onStatusSuccess() {
        // This cast relies on CheckDepositInitializeData being the response class given to super.
        checkDepositsInitializeNewListener.onCheckDepositsInitializeNewRequestReceived((CheckDepositInitializeData)this.responseHandler.getResponse());
    }
    //endregion


    //region------ SET PARAMETERS ------
    public void setParams(DepositApprovalRequest depositApprovalRequest) {
        super.setParams();
        // The base parameters are prepared first, and then the approval object becomes the body.
        setBody(depositApprovalRequest);
    }
    //endregion

    //region------ REQUEST METHOD ------
    @Override
    public String getMethod() {
        return "POST";
    }
    //endregion

    //region------ LISTENER INTERFACE ------

    public interface CheckDepositsInitializeNewListener {
        public void onCheckDepositsInitializeNewRequestReceived(CheckDepositInitializeData response);
        public void onCheckDepositsInitializeNewRequestFailed(BaseResponseData.DiscountResponseError error);
    }
    //endregion

    //region------ PRIVATE--PROPERTIES ------

    private static final String REQUEST_NAME = "checkDeposits/checkDepositInitializeNew";
    /**
     * This listener must be non-null, since both status hooks dereference it without a check.
     */
    private CheckDepositsInitializeNewListener checkDepositsInitializeNewListener;
    //endregion
}
