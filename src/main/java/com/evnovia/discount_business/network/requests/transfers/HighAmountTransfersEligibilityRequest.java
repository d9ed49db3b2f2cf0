/*
 * Asks transfers/highAmountTransfersEligibility for an EligibilityResponse without sending any
 * parameters of its own. Outcomes go to the listener through onStatusSuccess and onStatusFailed.
 * onRequestFailed is also routed to the listener's failure callback instead of the base class.
 */
package com.evnovia.discount_business.network.requests.transfers;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.transfers.EligibilityResponse;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class HighAmountTransfersEligibilityRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    private final static String REQUEST_NAME = "transfers/highAmountTransfersEligibility";

    public interface HighAmountTransfersEligibilityRequestListener {
        void onHighAmountTransfersEligibilityRequestReceived(EligibilityResponse eligibilityResponse);

        void onHighAmountTransfersEligibilityRequestFailed(BaseResponseData.DiscountResponseError responseError);

    }

    private HighAmountTransfersEligibilityRequestListener highAmountTransfersEligibilityRequestListener;

    public HighAmountTransfersEligibilityRequest(HighAmountTransfersEligibilityRequestListener highAmountTransfersEligibilityRequestListener) {
        super("", EligibilityResponse.class);
        this.highAmountTransfersEligibilityRequestListener = highAmountTransfersEligibilityRequestListener;
        requestName = REQUEST_NAME;
    }

    /**
     * Does not call super, and passes a null error, so the listener's failure callback must accept
     * null.
     */
    @Override
    public void onRequestFailed() {
        highAmountTransfersEligibilityRequestListener.onHighAmountTransfersEligibilityRequestFailed(null);
    }

    @Override
    protected void onStatusSuccess() {
        // The cast matches EligibilityResponse.class given to super.
        highAmountTransfersEligibilityRequestListener.onHighAmountTransfersEligibilityRequestReceived((EligibilityResponse) responseHandler.getResponse());
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError responseError) {
        highAmountTransfersEligibilityRequestListener.onHighAmountTransfersEligibilityRequestFailed(responseError);
    }

    /**
     * Adds nothing beyond the base setup.
     */
    @Override
    public void setParams() {
        super.setParams();
    }
}
