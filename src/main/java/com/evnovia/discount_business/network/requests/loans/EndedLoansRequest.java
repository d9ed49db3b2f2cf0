/*
 * Requests ended loans for one account under onlineLoans/endedLoansQuery and reports the
 * EndedLoansResponse or the error to the listener. The account number reaches the request only
 * through setParams, as a path value.
 */
package com.evnovia.discount_business.network.requests.loans;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.loans.EndedLoansResponse;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class EndedLoansRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    private static final String REQUEST_NAME  = "onlineLoans/endedLoansQuery";
    private EndedLoansRequestListener endedLoansRequestListener;

    public EndedLoansRequest(EndedLoansRequestListener endedLoansRequestListener) {
        super("", EndedLoansResponse.class);
        this.endedLoansRequestListener = endedLoansRequestListener;
        this.requestName = REQUEST_NAME;
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError errorResponse) {
        endedLoansRequestListener.onLoansEndedFailed(errorResponse);
    }

    @Override
    protected void onStatusSuccess() {
        // The cast matches the EndedLoansResponse class passed to the base constructor; any other
        // stored type would throw ClassCastException.
        endedLoansRequestListener.onLoansEndedReceived((EndedLoansResponse) responseHandler.getResponse());
    }

    public void setParams(String accountNumber) {
        super.setParams();
        // Appended after the base setup, as the only path value this class adds.
        pathParams.add(accountNumber);
    }

    public interface EndedLoansRequestListener {
        void onLoansEndedReceived(EndedLoansResponse endedLoansResponse);

        void onLoansEndedFailed(BaseResponseData.DiscountResponseError error);
    }
}
