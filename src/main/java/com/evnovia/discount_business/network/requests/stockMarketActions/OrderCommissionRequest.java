/*
 * Sends the POST "securities/orderCommission" request, whose body is a PlaceOrderRequest
 * serialized to JSON. It reports the parsed OrderCommissionResponse, or the server's error, to one
 * listener. A caller constructs it with a listener, calls setParams with the order data and then
 * sends it.
 */
package com.evnovia.discount_business.network.requests.stockMarketActions;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.stockMarketActions.OrderCommissionResponse;
import com.evnovia.discount_business.data.stockMarketActions.PlaceOrderRequest;
import com.evnovia.discount_business.network.DiscountHttpBodyJson;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class OrderCommissionRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    private static final String REQUEST_NAME = "securities/orderCommission";

    /**
     * Final and never null-checked, so a null listener makes either status callback throw.
     */
    private final OrderCommissionListener listener;

    public OrderCommissionRequest(OrderCommissionListener listener) {
        super("", OrderCommissionResponse.class);
        this.listener = listener;
        this.requestName = REQUEST_NAME;
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError responseError) {
        listener.OrderCommissionRequestFailed(responseError);
    }

    @Override
    protected void onStatusSuccess() {
        // The cast matches the OrderCommissionResponse class passed to the base constructor.
        listener.OrderCommissionRequestReceived((OrderCommissionResponse) responseHandler.getResponse());
    }

    public void setParams(PlaceOrderRequest params) {
        super.setParams();
        // With HTML escaping off, characters such as <, > and & stay literal in the JSON instead
        // of becoming unicode escapes.
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        String jsonString = gson.toJson(params);
        DiscountHttpBodyJson bodyHandler = (DiscountHttpBodyJson) getBodyHandler();
        bodyHandler.addBodyParam("","");
        // The JSON text, encoded in the platform default charset, becomes the body buffer after
        // super.setParams() and the empty key-value pair.
        bodyHandler.setBuffer(jsonString.getBytes());
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    public interface OrderCommissionListener {
        void OrderCommissionRequestFailed(BaseResponseData.DiscountResponseError responseError);
        void OrderCommissionRequestReceived(OrderCommissionResponse orderCommissionResponse);
    }

}
