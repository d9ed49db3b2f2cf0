/*
 * Fetches the amortization schedule of one loan from onlineLoans/amortizationSchedule, using the
 * account number and loan id as path values. It passes the LoansAmortizationScheduleData or the
 * error to the listener. Its listener methods share their names with those of
 * LoansDetailsRequestListener but take different parameter types, so a class implementing both
 * gets overloads.
 */
package com.evnovia.discount_business.network.requests.loans;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.loans.LoansAmortizationScheduleData;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class LoansAmortizationScheduleRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    private static final String REQUEST_NAME  = "onlineLoans/amortizationSchedule";
    private LoansAmortizationScheduleRequestListener loansAmortizationScheduleRequestListener;

    public LoansAmortizationScheduleRequest(LoansAmortizationScheduleRequestListener loansAmortizationScheduleRequestListener) {
        super("", LoansAmortizationScheduleData.class);
        this.loansAmortizationScheduleRequestListener = loansAmortizationScheduleRequestListener;
        this.requestName = REQUEST_NAME;
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError errorResponse) {
        loansAmortizationScheduleRequestListener.onLoansDetailsFailed(errorResponse);
    }

    @Override
    protected void onStatusSuccess() {
        // The cast relies on the stored response being the LoansAmortizationScheduleData class
        // passed to the base constructor.
        loansAmortizationScheduleRequestListener.onLoansDetailsReceived((LoansAmortizationScheduleData) responseHandler.getResponse());
    }

    public void setParams(String accountNumber, String loanId) {
        super.setParams();
        // The order is account number, then loan id; swapping the arguments swaps the path values.
        pathParams.add(accountNumber);
        pathParams.add(loanId);
    }

    public interface LoansAmortizationScheduleRequestListener {
        void onLoansDetailsReceived(LoansAmortizationScheduleData loansAmortizationScheduleData);

        void onLoansDetailsFailed(BaseResponseData.DiscountResponseError error);
    }
}
