/*
 * Requests online loan authorization data for one account from onlineLoans/auth, with the account
 * number as the only path value it adds, and hands the OnlineLoansData or the error to the
 * listener.
 */
package com.evnovia.discount_business.network.requests.loans;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.loans.OnlineLoansData;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class LoansAuthorizationRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    private static final String REQUEST_NAME  = "onlineLoans/auth";
    /**
     * Must be non-null: neither status hook checks it.
     */
    private LoansAuthorizationRequestListener loansAuthorizationRequestListener;

    public LoansAuthorizationRequest(LoansAuthorizationRequestListener loansAuthorizationRequestListener) {
        super("", OnlineLoansData.class);
        this.loansAuthorizationRequestListener = loansAuthorizationRequestListener;
        this.requestName = REQUEST_NAME;
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError errorResponse) {
        loansAuthorizationRequestListener.onLoansAuthorizationRequestFailed(errorResponse);
    }

    @Override
    protected void onStatusSuccess() {
        // The cast matches the OnlineLoansData class given to the base constructor; changing one
        // without the other throws ClassCastException.
        loansAuthorizationRequestListener.onLoansAuthorizationRequestReceived((OnlineLoansData) responseHandler.getResponse());
    }

    public void setParams(String accountNumber) {
        super.setParams();
        // Appended after super.setParams() returns.
        pathParams.add(accountNumber);
    }

    public interface LoansAuthorizationRequestListener {
        void onLoansAuthorizationRequestReceived(OnlineLoansData onlineLoansData);

        void onLoansAuthorizationRequestFailed(BaseResponseData.DiscountResponseError error);
    }
}
