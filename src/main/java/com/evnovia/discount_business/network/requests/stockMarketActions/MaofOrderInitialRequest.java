/*
 * Sends the POST "securities/maofOrderInitial" request, whose body is an OrderCancelRequest
 * serialized to JSON. It reports the parsed PreOrderInfoResponse, or the server's error, to one
 * listener. Call order is construct with a listener, call setParams with the order data, then
 * send.
 */
package com.evnovia.discount_business.network.requests.stockMarketActions;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.stockMarketActions.OrderCancelRequest;
import com.evnovia.discount_business.data.stockMarketActions.PreOrderInfoResponse;
import com.evnovia.discount_business.network.DiscountHttpBodyJson;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class MaofOrderInitialRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    private static final String REQUEST_NAME = "securities/maofOrderInitial";

    /**
     * Final and never null-checked, so a null listener makes either status callback throw.
     */
    private final MaofOrderInitialListener listener;

    public MaofOrderInitialRequest(MaofOrderInitialListener listener) {
        super("", PreOrderInfoResponse.class);
        this.listener = listener;
        this.requestName = REQUEST_NAME;
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError responseError) {
        listener.onMaofOrderInitialRequestFailed(responseError);
    }

    @Override
    protected void onStatusSuccess() {
        // The cast matches the PreOrderInfoResponse class passed to the base constructor.
        listener.onMaofOrderInitialRequestReceived((PreOrderInfoResponse) responseHandler.getResponse());
    }

    public void setParams(OrderCancelRequest params) {
        super.setParams();
        // Disabling HTML escaping keeps characters such as <, > and & literal in the JSON instead
        // of as unicode escapes.
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        String jsonString = gson.toJson(params);
        DiscountHttpBodyJson bodyHandler = (DiscountHttpBodyJson) getBodyHandler();
        bodyHandler.addBodyParam("","");
        // The JSON is turned into bytes with the platform default charset and set as the body
        // buffer after super.setParams() and the empty pair.
        bodyHandler.setBuffer(jsonString.getBytes());
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    public interface MaofOrderInitialListener {
        void onMaofOrderInitialRequestFailed(BaseResponseData.DiscountResponseError responseError);
        void onMaofOrderInitialRequestReceived(PreOrderInfoResponse preOrderInfoResponse);
    }

}
