/*
 * Sends a POST named checkDeposits/checkDepositAddCheckNew that carries a CheckDepositRequest as
 * its body, and reports the outcome to the one listener given at construction. The caller builds
 * the request with a listener, then calls setParams(CheckDepositRequest) to prepare the base
 * parameters and attach the body. The overridden status hooks pass either the parsed
 * CheckServiceStatusData or the DiscountResponseError to that listener.
 */
package com.evnovia.discount_business.network.requests.checkDeposit;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.checkDeposit.CheckDepositRequest;
import com.evnovia.discount_business.data.checkDeposit.CheckServiceStatusData;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class CheckDepositAddCheckNewRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    //region------ CONSTRUCTOR ------
    public CheckDepositAddCheckNewRequest(CheckDepositsAddCheckNewListener checkDepositsAddCheckNewListener){
        super("", CheckServiceStatusData.class);
        this.checkDepositsAddCheckNewListener = checkDepositsAddCheckNewListener;
        this.requestName = REQUEST_NAME;
    }
    //endregion

    //region------ RESPONSE FAILED ------
    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        checkDepositsAddCheckNewListener.onCheckDepositsAddCheckNewRequestFailed(error);
    }
    //endregion

    //region------ RESPONSE SUCCESS ------
    @Override
    protected void onStatusSuccess() {
        // The cast is sound only because CheckServiceStatusData is the response class given to the
        // super constructor.
        checkDepositsAddCheckNewListener.onCheckDepositsAddCheckNewRequestReceived((CheckServiceStatusData)this.responseHandler.getResponse());
    }
    //endregion

    //region------ SET PARAMETERS ------
    public void setParams(CheckDepositRequest checkDepositRequest) {
        // The base parameters are prepared first, and then the deposit object is attached as the
        // body.
        super.setParams();
        setBody(checkDepositRequest);
    }
    //endregion

    //region------ REQUEST METHOD ------
    @Override
    public String getMethod() {
        return "POST";
    }
    //endregion

    //region------ LISTENER INTERFACE ------

    public interface CheckDepositsAddCheckNewListener {
        public void onCheckDepositsAddCheckNewRequestReceived(CheckServiceStatusData response);
        public void onCheckDepositsAddCheckNewRequestFailed(BaseResponseData.DiscountResponseError error);
    }
    //endregion

    //region------ PRIVATE--PROPERTIES ------

    private static final String REQUEST_NAME = "checkDeposits/checkDepositAddCheckNew";
    /**
     * This listener is called in both status hooks without a null check, so the constructor needs
     * a non-null listener.
     */
    private CheckDepositsAddCheckNewListener checkDepositsAddCheckNewListener;
    //endregion
}
