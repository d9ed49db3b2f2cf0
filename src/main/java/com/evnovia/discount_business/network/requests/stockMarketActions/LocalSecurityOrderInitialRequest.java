/*
 * Sends the POST "securities/localSecurityOrderInitial" request, whose body is an
 * OrderChangeRequest serialized to JSON. It reports the parsed SecurityInfoResponse, or the
 * server's error, to one listener. A caller constructs it with a listener, calls setParams with
 * the order data and then sends it.
 */
package com.evnovia.discount_business.network.requests.stockMarketActions;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.stockMarketActions.OrderChangeRequest;
import com.evnovia.discount_business.data.stockMarketActions.SecurityInfoResponse;
import com.evnovia.discount_business.network.DiscountHttpBodyJson;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class LocalSecurityOrderInitialRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    private static final String REQUEST_NAME = "securities/localSecurityOrderInitial";

    /**
     * Final and never null-checked, so a null listener makes either status callback throw.
     */
    private final LocalSecurityOrderInitialListener listener;

    public LocalSecurityOrderInitialRequest(LocalSecurityOrderInitialListener listener) {
        super("", SecurityInfoResponse.class);
        this.listener = listener;
        this.requestName = REQUEST_NAME;
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError responseError) {
        listener.onLocalSecurityOrderInitialRequestFailed(responseError);
    }

    @Override
    protected void onStatusSuccess() {
        // The cast matches the SecurityInfoResponse class passed to the base constructor.
        listener.onLocalSecurityOrderInitialRequestReceived((SecurityInfoResponse) responseHandler.getResponse());
    }

    public void setParams(OrderChangeRequest params) {
        super.setParams();
        // HTML escaping is turned off so that characters such as <, > and & are serialized as-is
        // instead of as unicode escapes.
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        String jsonString = gson.toJson(params);
        DiscountHttpBodyJson bodyHandler = (DiscountHttpBodyJson) getBodyHandler();
        bodyHandler.addBodyParam("","");
        // The JSON text becomes the body buffer, encoded in the platform default charset, after
        // super.setParams() and the empty key-value pair.
        bodyHandler.setBuffer(jsonString.getBytes());
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    public interface LocalSecurityOrderInitialListener {
        void onLocalSecurityOrderInitialRequestFailed(BaseResponseData.DiscountResponseError responseError);
        void onLocalSecurityOrderInitialRequestReceived(SecurityInfoResponse securityInfoResponse);
    }

}
