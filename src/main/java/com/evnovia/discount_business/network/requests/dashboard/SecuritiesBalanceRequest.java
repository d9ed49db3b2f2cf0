/*
 * Fetches the securities balance with a GET that carries one path segment from setParams. The
 * listener then receives a SecuritiesBalanceResponse or the server error.
 */
package com.evnovia.discount_business.network.requests.dashboard;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.dashboard.SecuritiesBalanceResponse;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class SecuritiesBalanceRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    private static final String REQUEST_NAME = "dashboard/securitiesBalance";

    private SecuritiesBalanceRequest.SecuritiesBalanceRequestListener listener;

    public SecuritiesBalanceRequest(SecuritiesBalanceRequest.SecuritiesBalanceRequestListener listener) {
        // Kept in step with the SecuritiesBalanceResponse cast in onStatusSuccess.
        super("", SecuritiesBalanceResponse.class);
        this.listener = listener;
        requestName = REQUEST_NAME;
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        listener.onSecuritiesBalanceRequestFailed(error);
    }

    @Override
    protected void onStatusSuccess() {
        listener.onSecuritiesBalanceRequestReceived((SecuritiesBalanceResponse) responseHandler.getResponse());
    }

    /**
     * Appends exactly one segment after the base setParams; for example "7" adds the segment 7.
     */
    public void setParams(String pathSegment) {
        super.setParams();
        pathParams.add(pathSegment);
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    public interface SecuritiesBalanceRequestListener {
        void onSecuritiesBalanceRequestFailed(BaseResponseData.DiscountResponseError error);

        void onSecuritiesBalanceRequestReceived(SecuritiesBalanceResponse data);
    }
}
