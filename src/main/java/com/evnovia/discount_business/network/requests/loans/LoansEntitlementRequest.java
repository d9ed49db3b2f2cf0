/*
 * Requests loan entitlement for one account from onlineLoans/entitlement, with the account number
 * as a path value, and passes the LoansEntitlementResponse or the error to the listener.
 */
package com.evnovia.discount_business.network.requests.loans;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.loans.LoansEntitlementResponse;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class LoansEntitlementRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    private static final String REQUEST_NAME  = "onlineLoans/entitlement";
    /**
     * Must be non-null: both status hooks call it without a check.
     */
    private LoansEntitlementRequestListener loansEntitlementRequestListener;

    public LoansEntitlementRequest(LoansEntitlementRequestListener loansEntitlementRequestListener) {
        super("", LoansEntitlementResponse.class);
        this.loansEntitlementRequestListener = loansEntitlementRequestListener;
        this.requestName = REQUEST_NAME;
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError errorResponse) {
        loansEntitlementRequestListener.onLoansEntitlementFailed(errorResponse);
    }

    @Override
    protected void onStatusSuccess() {
        // The cast succeeds only while the stored response is the LoansEntitlementResponse class
        // given to the base constructor, so change both together.
        loansEntitlementRequestListener.onLoansEntitlementReceived((LoansEntitlementResponse) responseHandler.getResponse());
    }

    public void setParams(String accountNumber) {
        super.setParams();
        // Appended after the base setup, as the only path value this class adds.
        pathParams.add(accountNumber);
    }

    public interface LoansEntitlementRequestListener {
        void onLoansEntitlementReceived(LoansEntitlementResponse loansEntitlementResponse);

        void onLoansEntitlementFailed(BaseResponseData.DiscountResponseError error);
    }
}
