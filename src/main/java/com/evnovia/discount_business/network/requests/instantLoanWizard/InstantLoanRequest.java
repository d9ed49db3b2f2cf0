/*
 * Starts an instant-loan session for a given loan id on the onlineLoans/auth endpoint and reports
 * the parsed InstantLoanData, or the error, to an InstantLoanRequestListener. Unlike its siblings,
 * it sends no body and does not override getMethod, so the HTTP method comes from
 * DiscountGsonRequest.
 */
package com.evnovia.discount_business.network.requests.instantLoanWizard;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.instantLoanWizard.InstantLoanData;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class InstantLoanRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    public interface InstantLoanRequestListener{

        void onInstantLoanReceived(InstantLoanData response);
        void onInstantLoanFailed(BaseResponseData.DiscountResponseError error);
    }

    private static final String REQUEST_NAME = "onlineLoans/auth";

    private InstantLoanRequestListener instantLoanRequestListener;

    public InstantLoanRequest(InstantLoanRequestListener instantLoanRequestListener) {
        super("",InstantLoanData.class);
        this.instantLoanRequestListener = instantLoanRequestListener;
        requestName = REQUEST_NAME;

    }

    /**
     * The loan id goes into pathParams instead of the body. A null id is added as it is.
     */
    public void setParams(String loanId){

        super.setParams();

        pathParams.add(loanId);
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        instantLoanRequestListener.onInstantLoanFailed(error);
    }

    @Override
    protected void onStatusSuccess() {
        // The cast assumes InstantLoanData, the response class given to super.
        instantLoanRequestListener.onInstantLoanReceived((InstantLoanData) responseHandler.getResponse());
    }
}
