/*
 * Posts LoanEstablishParams to the establishLoanSimulation endpoint and forwards the parsed
 * LoanEstablishData, or the error, to an EstablishLoanSimulationRequestListener. The caller builds
 * the request with a listener, then calls setParams to set the JSON body. The base request drives
 * the exchange and invokes one status hook, which relays the outcome to the matching listener
 * method. Its body and response types are the same as those of the other establish-loan requests
 * here.
 */
package com.evnovia.discount_business.network.requests.instantLoanWizard;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.instantLoanWizard.LoanEstablishData;
import com.evnovia.discount_business.data.instantLoanWizard.LoanEstablishParams;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class EstablishLoanSimulationRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    public interface EstablishLoanSimulationRequestListener{

        void onEstablishLoanSimulationReceived(LoanEstablishData response);
        void onEstablishLoanSimulationFailed(BaseResponseData.DiscountResponseError error);
    }

    private static final String REQUEST_NAME = "onlineLoans/establishLoanSimulation";

    /**
     * A null value is accepted here and surfaces as a NullPointerException in whichever status
     * hook runs first.
     */
    private EstablishLoanSimulationRequestListener LoanEstablishRequestListener;

    public EstablishLoanSimulationRequest(EstablishLoanSimulationRequestListener LoanEstablishRequestListener) {
        super("",LoanEstablishData.class);
        this.LoanEstablishRequestListener = LoanEstablishRequestListener;
        requestName = REQUEST_NAME;

    }

    public void setParams(LoanEstablishParams params) {
        // super.setParams() runs before the body is set, so whatever it prepares comes before this
        // request's own parameters.
        super.setParams();
        setBody(params);

    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        LoanEstablishRequestListener.onEstablishLoanSimulationFailed(error);

    }

    @Override
    protected void onStatusSuccess() {
        // The cast depends on LoanEstablishData being the class passed to super.
        LoanEstablishRequestListener.onEstablishLoanSimulationReceived((LoanEstablishData) responseHandler.getResponse());

    }

    @Override
    public String getMethod() {
        return "POST";
    }
}
