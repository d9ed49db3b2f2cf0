/*
 * Posts LoanEstablishParams to the establishLoan endpoint and reports the parsed
 * LoanEstablishData, or the error, to a LoanEstablishRequestListener. The constructor fixes the
 * response class and endpoint. setParams sets the body, and the base request calls one of the two
 * status hooks, each of which forwards to the listener.
 */
package com.evnovia.discount_business.network.requests.instantLoanWizard;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.instantLoanWizard.LoanEstablishData;
import com.evnovia.discount_business.data.instantLoanWizard.LoanEstablishParams;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class LoanEstablishRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    public interface LoanEstablishRequestListener{

        void onLoanEstablishReceived(LoanEstablishData response);
        void onLoanEstablishFailed(BaseResponseData.DiscountResponseError error);
    }

    private static final String REQUEST_NAME = "onlineLoans/establishLoan";

    /**
     * This field has the same name as its interface type. In the hooks below, that name is used as
     * an expression, so Java resolves it to this field, not to the type.
     */
    private LoanEstablishRequestListener LoanEstablishRequestListener;

    public LoanEstablishRequest(LoanEstablishRequestListener LoanEstablishRequestListener) {
        super("",LoanEstablishData.class);
        this.LoanEstablishRequestListener = LoanEstablishRequestListener;
        requestName = REQUEST_NAME;

    }

    public void setParams(LoanEstablishParams params) {
        super.setParams();
        // Unlike the sibling establish requests, setParams here ends straight after setting the
        // body.
        setBody(params);
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        LoanEstablishRequestListener.onLoanEstablishFailed(error);

    }

    @Override
    protected void onStatusSuccess() {
        // The cast relies on LoanEstablishData being the class passed to super.
        LoanEstablishRequestListener.onLoanEstablishReceived((LoanEstablishData) responseHandler.getResponse());

    }

    @Override
    public String getMethod() {
        return "POST";
    }
}
