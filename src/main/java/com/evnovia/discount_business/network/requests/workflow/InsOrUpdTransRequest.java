/*
 * Inserts or updates a signature-workflow transaction by POSTing WorkflowTransactionData and
 * reports back through InsOrUpdTransListener. The success callback receives the typed
 * InsOrUpdTransResponse. The failure callback receives the error together with the object returned
 * by getResponse().
 */
package com.evnovia.discount_business.network.requests.workflow;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.workflow.InsOrUpdTransResponse;
import com.evnovia.discount_business.data.workflow.WorkflowTransactionData;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class InsOrUpdTransRequest extends DiscountGsonRequest<InsOrUpdTransResponse>
{
    private static final String REQUEST_NAME = "signatureManagement/insOrUpdTransRequest";
    private InsOrUpdTransListener listener;

    public InsOrUpdTransRequest(InsOrUpdTransListener listener) {
        super("", InsOrUpdTransResponse.class);
        this.listener = listener;
        this.requestName = REQUEST_NAME;
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        // Uses the request's own getResponse() accessor, not responseHandler's. Its result is
        // passed even on failure so the listener can read any returned body next to the error.
        listener.onInsOrUpdTransFailed(error, getResponse());
    }

    @Override
    protected void onStatusSuccess() {
        // No cast is needed because the class fixes the response type to InsOrUpdTransResponse.
        listener.onInsOrUpdTransReceived(responseHandler.getResponse());
    }

    public void setParams(WorkflowTransactionData data) {
        super.setParams();
        // Runs the base parameter setup first, then attaches data as the body of the POST.
        this.setBody(data);
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    public interface InsOrUpdTransListener {
        void onInsOrUpdTransReceived(InsOrUpdTransResponse result);
        void onInsOrUpdTransFailed(BaseResponseData.DiscountResponseError responseError, InsOrUpdTransResponse result);
    }
}
