/*
 * Posts a DepositDetailsRequest named checkDeposits/checkDepositFinalizationNew and passes the
 * CheckDepositFinalizationData result, or a status error, to the listener given at construction.
 * setParams(DepositDetailsRequest) has to be called to attach the body. Response validation is cut
 * down to a null check on the parsed response. onRequestFailed only defers to the base class, so
 * within this class the listener hears only from the two status hooks.
 */
package com.evnovia.discount_business.network.requests.checkDeposit;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.checkDeposit.CheckDepositFinalizationData;
import com.evnovia.discount_business.data.checkDeposit.DepositDetailsRequest;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class CheckDepositFinalizeNewRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    //region------ CONSTRUCTOR ------
    public CheckDepositFinalizeNewRequest(CheckDepositsFinalizeNewListener checkDepositsFinalizeNewListener){
        super("", CheckDepositFinalizationData.class);
        this.checkDepositsFinalizeNewListener = checkDepositsFinalizeNewListener;
        this.requestName = REQUEST_NAME;
    }
    //endregion

    //region ------ VALIDATE ------
    @Override
    protected boolean isValidResponse() {
        // Any non-null parsed object counts as valid whatever its fields hold, and a null response
        // counts as invalid.
        return this.responseHandler.getResponse() != null;
    }
    //endregion

    @Override
    public void onRequestFailed() {
        // No listener call happens here; a failed request gets only the base class's own handling.
        super.onRequestFailed();
    }

    //region------ RESPONSE FAILED ------
    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        checkDepositsFinalizeNewListener.onCheckDepositsFinalizeNewRequestFailed(error);
    }
    //endregion

    //region------ RESPONSE SUCCESS ------
    @Override
    protected void onStatusSuccess() {
        // This cast matches CheckDepositFinalizationData, the class passed to super in the
        // constructor.
        checkDepositsFinalizeNewListener.onCheckDepositsFinalizeNewRequestReceived((CheckDepositFinalizationData)this.responseHandler.getResponse());
    }
    //endregion


    //region------ SET PARAMETERS ------
    public void setParams(DepositDetailsRequest depositDetailsRequest) {
        // The base parameters are prepared before the deposit details become the body.
        super.setParams();
        setBody(depositDetailsRequest);
    }
    //endregion

    //region------ REQUEST METHOD ------
    @Override
    public String getMethod() {
        return "POST";
    }
    //endregion

    //region------ LISTENER INTERFACE ------

    public interface CheckDepositsFinalizeNewListener {
        public void onCheckDepositsFinalizeNewRequestReceived(CheckDepositFinalizationData response);
        public void onCheckDepositsFinalizeNewRequestFailed(BaseResponseData.DiscountResponseError error);
    }
    //endregion

    //region------ PRIVATE--PROPERTIES ------

    private static final String REQUEST_NAME = "checkDeposits/checkDepositFinalizationNew";
    /**
     * This listener must be non-null, because both status hooks call it without a check.
     */
    private CheckDepositsFinalizeNewListener checkDepositsFinalizeNewListener;
    //endregion
}
