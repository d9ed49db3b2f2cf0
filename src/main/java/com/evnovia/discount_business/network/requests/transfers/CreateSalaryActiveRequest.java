/*
 * Executes a salary payment: it POSTs a SalaryPaymentData body to
 * sme/salaries/createSalaryExecution and parses the reply as CreateSalaryEventData. Call setParams
 * before sending. The base class routes the outcome to onStatusSuccess or onStatusFailed, and each
 * forwards it to the listener.
 */
package com.evnovia.discount_business.network.requests.transfers;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.transfers.CreateSalaryEventData;
import com.evnovia.discount_business.data.transfers.SalaryPaymentData;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class CreateSalaryActiveRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    private final static String REQUEST_NAME = "sme/salaries/createSalaryExecution";

    public interface CreateSalaryActiveRequestListener {
        void onCreateSalaryActiveRequestReceived(CreateSalaryEventData createSalaryEventData);

        void onCreateSalaryActiveRequestFailed(BaseResponseData.DiscountResponseError responseError);
    }

    private CreateSalaryActiveRequestListener createSalaryActiveRequestListener;

    public CreateSalaryActiveRequest(CreateSalaryActiveRequestListener createSalaryActiveRequestListener) {
        super("", CreateSalaryEventData.class);
        this.createSalaryActiveRequestListener = createSalaryActiveRequestListener;
        requestName = REQUEST_NAME;
    }

    /**
     * Any non-null response passes. Unlike the simulation request, no nested salary event is
     * required.
     */
    @Override
    protected boolean isValidResponse() {
        BaseResponseData responseData = responseHandler.getResponse();
        return responseData != null;
    }

    @Override
    protected void onStatusSuccess() {
        // The cast matches CreateSalaryEventData.class given to super.
        createSalaryActiveRequestListener.onCreateSalaryActiveRequestReceived((CreateSalaryEventData) responseHandler.getResponse());
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError responseError) {
        createSalaryActiveRequestListener.onCreateSalaryActiveRequestFailed(responseError);
    }

    public void setParams(SalaryPaymentData data) {
        super.setParams();
        // The caller's SalaryPaymentData object is handed straight to setBody.
        setBody(data);
    }

    @Override
    public String getMethod() {
        return "POST";
    }
}
