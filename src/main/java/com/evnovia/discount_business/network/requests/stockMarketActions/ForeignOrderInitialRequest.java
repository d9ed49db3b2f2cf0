/*
 * Sends the POST "securities/foreignOrderInitial" request, whose body is a ForeignOrderRequest
 * serialized to JSON. It reports the parsed ForeignSecurityResponse, or the server's error, to one
 * listener. A caller creates it with a listener, calls setParams with the order data and then
 * sends it.
 */
package com.evnovia.discount_business.network.requests.stockMarketActions;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.stockMarketActions.ForeignOrderRequest;
import com.evnovia.discount_business.data.stockMarketActions.ForeignSecurityResponse;
import com.evnovia.discount_business.network.DiscountHttpBodyJson;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class ForeignOrderInitialRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    private static final String REQUEST_NAME = "securities/foreignOrderInitial";

    /**
     * Final and never null-checked, so a null listener makes either status callback throw.
     */
    private final ForeignOrderInitialListener listener;

    public ForeignOrderInitialRequest(ForeignOrderInitialListener listener) {
        super("", ForeignSecurityResponse.class);
        this.listener = listener;
        this.requestName = REQUEST_NAME;
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError responseError) {
        listener.onForeignOrderInitialRequestFailed(responseError);
    }

    @Override
    protected void onStatusSuccess() {
        // The cast matches the ForeignSecurityResponse class passed to the base constructor.
        listener.onForeignOrderInitialRequestReceived((ForeignSecurityResponse) responseHandler.getResponse());
    }

    public void setParams(ForeignOrderRequest params) {
        super.setParams();
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        String jsonString = gson.toJson(params);
        DiscountHttpBodyJson bodyHandler = (DiscountHttpBodyJson) getBodyHandler();
        bodyHandler.addBodyParam("","");
        // The JSON is encoded with the platform default charset and set as the body buffer after
        // super.setParams() and the empty key-value pair.
        bodyHandler.setBuffer(jsonString.getBytes());
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    public interface ForeignOrderInitialListener {
        void onForeignOrderInitialRequestFailed(BaseResponseData.DiscountResponseError responseError);
        void onForeignOrderInitialRequestReceived(ForeignSecurityResponse foreignSecurityResponse);
    }

}
