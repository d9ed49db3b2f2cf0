/*
 * Requests loan conditions for one account from onlineLoans/loansConditions, with the account
 * number as a path value, and passes the FormattedLoanConditions or the error to the listener.
 */
package com.evnovia.discount_business.network.requests.loans;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.loans.FormattedLoanConditions;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class LoanConditionsRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    private static final String REQUEST_NAME  = "onlineLoans/loansConditions";
    /**
     * Must be non-null: both status hooks call it without a check.
     */
    private LoanConditionsRequestListener loanConditionsRequestListener;

    public LoanConditionsRequest(LoanConditionsRequestListener loanConditionsRequestListener) {
        super("", FormattedLoanConditions.class);
        this.loanConditionsRequestListener = loanConditionsRequestListener;
        this.requestName = REQUEST_NAME;
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError errorResponse) {
        loanConditionsRequestListener.onLoanConditionsRequestFailed(errorResponse);
    }

    @Override
    protected void onStatusSuccess() {
        // The cast works only while the stored response is the FormattedLoanConditions class given
        // to the base constructor, so update both together.
        loanConditionsRequestListener.onLoanConditionsRequestReceived((FormattedLoanConditions) responseHandler.getResponse());
    }

    public void setParams(String accountNumber) {
        super.setParams();
        // Added after the base setup, as the only path value this class adds.
        pathParams.add(accountNumber);
    }

    public interface LoanConditionsRequestListener {
        void onLoanConditionsRequestReceived(FormattedLoanConditions formattedLoanConditions);
        void onLoanConditionsRequestFailed(BaseResponseData.DiscountResponseError error);
    }
}
