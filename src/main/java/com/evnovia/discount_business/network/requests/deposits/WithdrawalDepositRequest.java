/*
 * Submits a deposit withdrawal as a POST whose body is the WithdrawalParams object. It then
 * forwards a WithdrawalDetailsResponse or the server error to the listener.
 */
package com.evnovia.discount_business.network.requests.deposits;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.depsoits.WithdrawalDetailsResponse;
import com.evnovia.discount_business.data.depsoits.WithdrawalParams;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class WithdrawalDepositRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {
    private static final String REQUEST_NAME = "deposits/withdrawal";
    /**
     * Package-private, so other classes in this package can read or replace the listener.
     */
    WithdrawalDepositRequestListener withdrawalDepositRequestListener;

    public WithdrawalDepositRequest(WithdrawalDepositRequestListener withdrawalDepositRequestListener) {
        // Kept in step with the WithdrawalDetailsResponse cast in onStatusSuccess.
        super("", WithdrawalDetailsResponse.class);
        this.withdrawalDepositRequestListener = withdrawalDepositRequestListener;
        requestName = REQUEST_NAME;
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        withdrawalDepositRequestListener.onWithdrawalDepositRequestFailed(error);
    }

    @Override
    protected void onStatusSuccess() {
        withdrawalDepositRequestListener.onWithdrawalDepositRequestReceived((WithdrawalDetailsResponse) responseHandler.getResponse());
    }

    /**
     * Nothing goes in the path or query; the params object is the entire body.
     */
    public void setParams(WithdrawalParams withdrawalParams) {
        super.setParams();
        setBody(withdrawalParams);
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    public interface WithdrawalDepositRequestListener {
        void onWithdrawalDepositRequestFailed(BaseResponseData.DiscountResponseError error);

        void onWithdrawalDepositRequestReceived(WithdrawalDetailsResponse data);
    }
}
