/*
 * Asks the server for its current timestamp with a parameterless request and forwards the
 * CurrentTimestampData or the error to a Listener. The class binds the base type parameter to
 * CurrentTimestampData, so the success path needs no cast.
 */
package com.evnovia.discount_business.network.requests.workflow;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.workflow.CurrentTimestampData;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class GetCurrentTimestampRequest extends DiscountGsonRequest<CurrentTimestampData> {

    /**
     * getMethod is not overridden, so the base request's default method applies to this path.
     */
    private static final String REQUEST_NAME = "getCurrentTimestamp";
    private Listener listener;

    public GetCurrentTimestampRequest(Listener listener) {
        super("", CurrentTimestampData.class);

        this.listener = listener;

        this.requestName = REQUEST_NAME;
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        listener.onFailed(error);
    }

    @Override
    protected void onStatusSuccess() {
        // This compiles without a cast because getResponse returns the bound type,
        // CurrentTimestampData.
        listener.onReceived(responseHandler.getResponse());
    }

    @Override
    public void setParams() {
        super.setParams();
    }

    public interface Listener {
        void onReceived(CurrentTimestampData data);

        void onFailed(BaseResponseData.DiscountResponseError responseError);
    }

}
