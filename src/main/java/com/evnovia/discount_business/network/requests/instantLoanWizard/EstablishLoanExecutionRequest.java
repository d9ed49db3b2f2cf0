/*
 * Posts LoanEstablishParams to the establishLoanExecution endpoint and passes the parsed
 * LoanEstablishData, or the error, to a listener. Its body and response types are the same as
 * those of the query, simulation and establish requests in this package. Only the endpoint name
 * and the listener callbacks differ. Usage runs in order: construct with the listener, call
 * setParams, then the base request invokes one of the two status hooks.
 */
package com.evnovia.discount_business.network.requests.instantLoanWizard;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.instantLoanWizard.LoanEstablishData;
import com.evnovia.discount_business.data.instantLoanWizard.LoanEstablishParams;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class EstablishLoanExecutionRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    /**
     * This nested interface is a separate type from the one with the same name inside
     * EstablishLoanQueryRequest. A class that implements one does not implement the other.
     */
    public interface EstablishLoanQueryRequestListener{

        void onEstablishLoanExecutionReceived(LoanEstablishData response);
        void onEstablishLoanExecutionFailed(BaseResponseData.DiscountResponseError error);
    }

    private static final String REQUEST_NAME = "onlineLoans/establishLoanExecution";

    /**
     * No null check is made, so a null listener throws only when a status hook fires.
     */
    private EstablishLoanQueryRequestListener LoanEstablishRequestListener;

    public EstablishLoanExecutionRequest(EstablishLoanQueryRequestListener LoanEstablishRequestListener) {
        super("",LoanEstablishData.class);
        this.LoanEstablishRequestListener = LoanEstablishRequestListener;
        requestName = REQUEST_NAME;

    }

    public void setParams(LoanEstablishParams params) {
        super.setParams();
        setBody(params);

    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        LoanEstablishRequestListener.onEstablishLoanExecutionFailed(error);

    }

    @Override
    protected void onStatusSuccess() {
        // The cast relies on LoanEstablishData being the class passed to the superclass
        // constructor.
        LoanEstablishRequestListener.onEstablishLoanExecutionReceived((LoanEstablishData) responseHandler.getResponse());

    }

    @Override
    public String getMethod() {
        return "POST";
    }
}
