/*
 * Posts a ChecksRequest body to checks/details and hands the parsed PostponedChecksData or the
 * server error to the listener. The body is whatever object the caller passes to setParams, and
 * this class adds no path values.
 */
package com.evnovia.discount_business.network.requests.loans;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.loans.ChecksRequest;
import com.evnovia.discount_business.data.loans.PostponedChecksData;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class LoansConcessionsRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    private static final String REQUEST_NAME  = "checks/details";
    /**
     * Must be non-null: both hooks call it directly.
     */
    private LoansConcessionsRequestListener loansConcessionsRequestListener;

    public LoansConcessionsRequest(LoansConcessionsRequestListener loansConcessionsRequestListener) {
        super("", PostponedChecksData.class);
        this.loansConcessionsRequestListener = loansConcessionsRequestListener;
        this.requestName = REQUEST_NAME;
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError errorResponse) {
        loansConcessionsRequestListener.onLoansConcessionsFailed(errorResponse);
    }

    @Override
    protected void onStatusSuccess() {
        // The cast relies on the stored response being the PostponedChecksData class passed to the
        // base constructor.
        loansConcessionsRequestListener.onLoansConcessionsReceived((PostponedChecksData) responseHandler.getResponse());
    }

    public void setParams(ChecksRequest checksRequest) {
        super.setParams();
        setBody(checksRequest);
    }


    @Override
    public String getMethod() {
        // POST so the body set in setParams is sent with the request.
        return "POST";
    }

    public interface LoansConcessionsRequestListener {
        void onLoansConcessionsReceived(PostponedChecksData postponedChecksData);

        void onLoansConcessionsFailed(BaseResponseData.DiscountResponseError error);
    }
}
