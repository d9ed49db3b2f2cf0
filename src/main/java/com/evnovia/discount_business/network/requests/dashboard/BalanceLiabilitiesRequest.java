/*
 * Fetches balance liabilities. A caller builds the request with a listener and calls setParams
 * with two path segments. The result reaches the listener as either a LiabilitiesResponse or the
 * server's error object.
 */
package com.evnovia.discount_business.network.requests.dashboard;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.dashboard.LiabilitiesResponse;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class BalanceLiabilitiesRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    private String REQUEST_NAME = "balance/liabilities";
    private BalanceLiabilitiesRequest.BalanceLiabilitiesRequestListener listener;

    public BalanceLiabilitiesRequest(BalanceLiabilitiesRequest.BalanceLiabilitiesRequestListener listener) {
        // The response class given here must match the cast in onStatusSuccess, or that cast fails
        // at run time.
        super("", LiabilitiesResponse.class);
        this.listener = listener;
        requestName = REQUEST_NAME;
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        listener.onBalanceLiabilitiesRequestFailed(error);
    }

    @Override
    protected void onStatusSuccess() {
        listener.onBalanceLiabilitiesRequestReceived((LiabilitiesResponse) responseHandler.getResponse());
    }

    /**
     * The base setParams runs first, then the segments are appended in call order, so firstSegment
     * always comes before secondSegment in the path; for example ("a", "b") gives a then b.
     */
    public void setParams(String firstSegment, String secondSegment) {
        super.setParams();
        pathParams.add(firstSegment);
        pathParams.add(secondSegment);

    }

    public interface BalanceLiabilitiesRequestListener {
        void onBalanceLiabilitiesRequestFailed(BaseResponseData.DiscountResponseError error);

        void onBalanceLiabilitiesRequestReceived(LiabilitiesResponse data);
    }
}
