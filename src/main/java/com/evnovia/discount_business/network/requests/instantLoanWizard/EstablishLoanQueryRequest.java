/*
 * Posts LoanEstablishParams to the establishLoanQuery endpoint and reports the parsed
 * LoanEstablishData, or the error, through its own nested listener. The constructor sets the
 * response class and endpoint name. setParams then places the params in the body, and the base
 * request later calls onStatusSuccess or onStatusFailed, each of which forwards to exactly one
 * listener method.
 */
package com.evnovia.discount_business.network.requests.instantLoanWizard;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.instantLoanWizard.LoanEstablishData;
import com.evnovia.discount_business.data.instantLoanWizard.LoanEstablishParams;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class EstablishLoanQueryRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    /**
     * Implementers get one of these two calls per response, depending on which status hook the
     * base request runs.
     */
    public interface EstablishLoanQueryRequestListener{

        void onEstablishLoanQueryReceived(LoanEstablishData response);
        void onEstablishLoanQueryFailed(BaseResponseData.DiscountResponseError error);
    }

    private static final String REQUEST_NAME = "onlineLoans/establishLoanQuery";

    /**
     * Set once in the constructor, and never reassigned in the code shown.
     */
    private EstablishLoanQueryRequestListener LoanEstablishRequestListener;

    public EstablishLoanQueryRequest(EstablishLoanQueryRequestListener LoanEstablishRequestListener) {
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
        LoanEstablishRequestListener.onEstablishLoanQueryFailed(error);

    }

    @Override
    protected void onStatusSuccess() {
        // The cast matches LoanEstablishData, the class given to super in the constructor.
        LoanEstablishRequestListener.onEstablishLoanQueryReceived((LoanEstablishData) responseHandler.getResponse());

    }

    @Override
    public String getMethod() {
        return "POST";
    }
}
