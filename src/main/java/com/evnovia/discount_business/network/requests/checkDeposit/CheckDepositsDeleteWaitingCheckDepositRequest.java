/*
 * Removes waiting check deposits by sending an AccountBranchInfo body under the name
 * checkDeposits/deleteWaitingCheckDeposits. getMethod is not overridden, so the HTTP method is
 * whatever the base class supplies. setParams(AccountBranchInfo) prepares the base parameters and
 * then sets the body. The status hooks pass either the parsed CheckServiceStatusResult or the
 * error to the listener given at construction.
 */
package com.evnovia.discount_business.network.requests.checkDeposit;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.checkDeposit.AccountBranchInfo;
import com.evnovia.discount_business.data.checkDeposit.CheckServiceStatusResult;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class CheckDepositsDeleteWaitingCheckDepositRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    //region------ CONSTRUCTOR ------
    public CheckDepositsDeleteWaitingCheckDepositRequest(CheckDepositsDeleteWaitingCheckDepositListener checkDepositDepositListener){
        super("", CheckServiceStatusResult.class);
        // The constructor parameter checkDepositDepositListener is stored in the field
        // checkDepositsDeleteWaitingCheckDepositListener.
        this.checkDepositsDeleteWaitingCheckDepositListener = checkDepositDepositListener;
        this.requestName = REQUEST_NAME;
    }
    //endregion

    //region------ RESPONSE FAILED ------
    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        checkDepositsDeleteWaitingCheckDepositListener.onCheckDepositsDeleteWaitingCheckDepositRequestFailed(error);
    }
    //endregion

    //region------ RESPONSE SUCCESS ------
    @Override
    protected void onStatusSuccess() {
        // This cast matches CheckServiceStatusResult, the response class passed to super.
        checkDepositsDeleteWaitingCheckDepositListener.onCheckDepositsDeleteWaitingCheckDepositRequestReceived(
                (CheckServiceStatusResult)this.responseHandler.getResponse());
    }
    //endregion

    //region------ SET PARAMETERS ------
    public void setParams(AccountBranchInfo request) {
        super.setParams();
        // The account and branch details become the body after the base parameters are in place.
        setBody(request);
    }
    //endregion

    //region------ LISTENER INTERFACE ------

    public interface CheckDepositsDeleteWaitingCheckDepositListener {
        void onCheckDepositsDeleteWaitingCheckDepositRequestReceived(CheckServiceStatusResult response);
        void onCheckDepositsDeleteWaitingCheckDepositRequestFailed(BaseResponseData.DiscountResponseError error);
    }
    //endregion

    //region------ PRIVATE--PROPERTIES ------

    private static final String REQUEST_NAME = "checkDeposits/deleteWaitingCheckDeposits";
    /**
     * This listener must be non-null, because it is called unchecked in both status hooks.
     */
    private CheckDepositsDeleteWaitingCheckDepositListener checkDepositsDeleteWaitingCheckDepositListener;
    //endregion
}
