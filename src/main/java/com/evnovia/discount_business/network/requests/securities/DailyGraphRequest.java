/*
 * Fetches daily graph data for one security from securities/dailyGraph, passing its identifier as
 * a path value. The SecurityDailyGraphResponse or the server error then goes to a
 * DailyGraphRequestListener. Setup is the constructor followed by setParams, and the base request
 * picks which status hook runs.
 */
package com.evnovia.discount_business.network.requests.securities;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.securities.SecurityDailyGraphResponse;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class DailyGraphRequest <ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    private static final String REQUEST_NAME = "securities/dailyGraph";
    private DailyGraphRequest.DailyGraphRequestListener dailyGraphRequestListener;

    public interface DailyGraphRequestListener {
        void onDailyGraphRequestFailed(BaseResponseData.DiscountResponseError error);
        void onDailyGraphRequestReceived(SecurityDailyGraphResponse response);
    }

    public DailyGraphRequest(DailyGraphRequest.DailyGraphRequestListener dailyGraphRequestListener) {
        super("", SecurityDailyGraphResponse.class);
        this.dailyGraphRequestListener = dailyGraphRequestListener;
        requestName = REQUEST_NAME;
    }

    @Override
    public void onRequestFailed() {
        // Only the base failure handling runs here; the listener is not called from this override.
        super.onRequestFailed();
    }

    @Override
    protected void onStatusSuccess() {
        // Casts to the SecurityDailyGraphResponse class given to super; a mismatched response type
        // throws ClassCastException.
        dailyGraphRequestListener.onDailyGraphRequestReceived((SecurityDailyGraphResponse) responseHandler.getResponse());
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        dailyGraphRequestListener.onDailyGraphRequestFailed(error);
    }

    public void setParams(String params) {
        super.setParams();
        // The identifier is the only path value this request adds.
        pathParams.add(params);
    }

}
