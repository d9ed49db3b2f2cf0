/*
 * POSTs a TransferParams body to sme/salaries/createSalarySimulation and parses the reply as
 * CreateSalaryEventData, the same type the execution request uses. A response counts as valid only
 * when it carries a nested salary event. The base class then routes the outcome to the listener
 * through onStatusSuccess or onStatusFailed.
 */
package com.evnovia.discount_business.network.requests.transfers;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.transfers.CreateSalaryEventData;
import com.evnovia.discount_business.data.transfers.TransferParams;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class CreateSalarySimulationRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    private final static String REQUEST_NAME = "sme/salaries/createSalarySimulation";

    public interface CreateSalarySimulationRequestListener {
        void onCreateSalarySimulationRequestReceived(CreateSalaryEventData createSalaryEventData);

        void onCreateSalarySimulationRequestFailed(BaseResponseData.DiscountResponseError responseError);
    }

    private CreateSalarySimulationRequestListener createSalarySimulationRequestListener;

    public CreateSalarySimulationRequest(CreateSalarySimulationRequestListener createSalarySimulationRequestListener) {
        super("", CreateSalaryEventData.class);
        this.createSalarySimulationRequestListener = createSalarySimulationRequestListener;
        requestName = REQUEST_NAME;
    }

    @Override
    protected boolean isValidResponse() {
        BaseResponseData responseData = responseHandler.getResponse();
        // The && short-circuits, so the cast runs only on a non-null response. A response whose
        // getCreateSalaryEvent() is null gives false.
        return responseData != null && ((CreateSalaryEventData) responseData).getCreateSalaryEvent() != null;
    }

    @Override
    protected void onStatusSuccess() {
        createSalarySimulationRequestListener.onCreateSalarySimulationRequestReceived((CreateSalaryEventData) responseHandler.getResponse());
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError responseError) {
        createSalarySimulationRequestListener.onCreateSalarySimulationRequestFailed(responseError);
    }

    /**
     * Takes TransferParams, whereas the execution request takes SalaryPaymentData.
     */
    public void setParams(TransferParams data) {
        super.setParams();
        setBody(data);
    }

    @Override
    public String getMethod() {
        return "POST";
    }
}
