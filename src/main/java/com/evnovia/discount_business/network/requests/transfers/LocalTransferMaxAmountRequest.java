/*
 * POSTs no override of method; it sends a CreditTransferDetails body to
 * transfers/localTransfer/bsMaxAmount and parses the reply as LocalTransferLimitResponse. The
 * class is typed directly to that response, so callbacks need no cast. Results reach the listener
 * through onStatusSuccess or onStatusFailed.
 */
package com.evnovia.discount_business.network.requests.transfers;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.transfers.CreditTransferDetails;
import com.evnovia.discount_business.data.transfers.LocalTransferLimitResponse;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class LocalTransferMaxAmountRequest extends DiscountGsonRequest<LocalTransferLimitResponse> {

    private final static String REQUEST_NAME = "transfers/localTransfer/bsMaxAmount";

    public interface RequestListener {
        void onRequestReceived(LocalTransferLimitResponse localTransferPerformData);

        void onRequestFailed(BaseResponseData.DiscountResponseError responseError);
    }

    private RequestListener listener;

    public LocalTransferMaxAmountRequest(RequestListener listener) {
        super("", LocalTransferLimitResponse.class);
        this.listener = listener;
        requestName = REQUEST_NAME;
    }


    @Override
    protected void onStatusSuccess() {
        // No cast is needed because the class's type argument is LocalTransferLimitResponse.
        listener.onRequestReceived(responseHandler.getResponse());
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError responseError) {
        listener.onRequestFailed(responseError);
    }

    public void setParams(CreditTransferDetails params) {
        super.setParams();
        // The caller's details object is passed straight to setBody.
        setBody(params);
    }
}
