/*
 * Inserts or updates a transaction request by POSTing to signatureManagement/insOrUpdTransRequest,
 * then reports the parsed InsOrUpdTransData, or the error, to one listener. Three setParams
 * overloads accept a DeleteTransRequest, a WorkflowTransactionData or a TransRequestFixData. Each
 * one runs the base setParams() and then sends its argument as the body, so one endpoint takes all
 * three payload shapes. The argument's compile-time type decides which overload runs.
 */
package com.evnovia.discount_business.network.requests.actionsStatus;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.actionsStatus.DeleteTransRequest;
import com.evnovia.discount_business.data.actionsStatus.InsOrUpdTransData;
import com.evnovia.discount_business.data.actionsStatus.TransRequestFixData;
import com.evnovia.discount_business.data.workflow.WorkflowTransactionData;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class InsOrUpdTransRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    public interface InsOrUpdTransRequestListener {

         void onInsOrUpdTransRequestFailed(BaseResponseData.DiscountResponseError error);

        void onInsOrUpdTransRequestReceived(InsOrUpdTransData data);
    }

    private static final String REQUEST_NAME = "signatureManagement/insOrUpdTransRequest";
    /**
     * Must be non-null, since the status callbacks call it without a check.
     */
    private InsOrUpdTransRequestListener insOrUpdTransRequestListener;

    public InsOrUpdTransRequest(InsOrUpdTransRequestListener geInsOrUpdTransRequestListener) {
        super("", InsOrUpdTransData.class);
        this.insOrUpdTransRequestListener = geInsOrUpdTransRequestListener;
        requestName = REQUEST_NAME;
    }

    @Override
    public void onRequestFailed() {
        // Only the base handling runs, so the listener is not told from here.
        super.onRequestFailed();

    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        insOrUpdTransRequestListener.onInsOrUpdTransRequestFailed(error);
    }

    @Override
    protected void onStatusSuccess() {
        // The cast holds because the constructor gives InsOrUpdTransData.class to the base,
        // whatever ResponseClass is.
        insOrUpdTransRequestListener.onInsOrUpdTransRequestReceived((InsOrUpdTransData) responseHandler.getResponse());
    }

    public void setParams(DeleteTransRequest requestData) {
        super.setParams();
        setBody(requestData);
    }

    public void setParams(WorkflowTransactionData data) {
        super.setParams();
        setBody(data);
    }

    public void setParams(TransRequestFixData data) {
        super.setParams();
        setBody(data);
    }

    @Override
    public String getMethod() {
        return "POST";
    }
}
