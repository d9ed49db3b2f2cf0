/*
 * Sends the POST "securities/orderTransmission" request, whose body is an OrderConfirmRequest
 * serialized to JSON, and reports the parsed OrderTransmissionResponse or the server's error to
 * one listener. It also overrides isValidResponse, so a reply is accepted only when its next
 * operation is "REMARKS". Call order is construct with a listener, call setParams with the
 * confirmation data, then send.
 */
package com.evnovia.discount_business.network.requests.stockMarketActions;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.stockMarketActions.OrderConfirmRequest;
import com.evnovia.discount_business.data.stockMarketActions.OrderTransmissionResponse;
import com.evnovia.discount_business.network.DiscountHttpBodyJson;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class OrderTransmissionRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    private static final String REQUEST_NAME = "securities/orderTransmission";

    /**
     * Final and never null-checked, so a null listener makes either status callback throw.
     */
    private final OrderTransmissionListener listener;

    public OrderTransmissionRequest(OrderTransmissionListener listener) {
        super("", OrderTransmissionResponse.class);
        this.listener = listener;
        this.requestName = REQUEST_NAME;
    }

    /**
     * A response counts as valid only when orderTransmission is present and its nextOperation is
     * exactly "REMARKS". A null nextOperation counts as invalid.
     */
    @Override
    protected boolean isValidResponse() {
        // There is no null check, so a null getResponse() result throws a NullPointerException at
        // the next line.
        OrderTransmissionResponse orderTransmissionResponse = (OrderTransmissionResponse) getResponse();
        // equals is case-sensitive, so a nextOperation of "remarks" gives false, while "REMARKS"
        // gives true.
        return orderTransmissionResponse.getOrderTransmission() != null && "REMARKS".equals(orderTransmissionResponse.getOrderTransmission().getNextOperation());
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError responseError) {
        listener.OrderTransmissionRequestFailed(responseError);
    }

    @Override
    protected void onStatusSuccess() {
        // The cast matches the OrderTransmissionResponse class passed to the base constructor.
        listener.OrderTransmissionRequestReceived((OrderTransmissionResponse) responseHandler.getResponse());
    }

    public void setParams(OrderConfirmRequest params) {
        super.setParams();
        // HTML escaping is disabled so that characters such as <, > and & are written as-is
        // instead of as unicode escapes.
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        String jsonString = gson.toJson(params);
        DiscountHttpBodyJson bodyHandler = (DiscountHttpBodyJson) getBodyHandler();
        bodyHandler.addBodyParam("","");
        // The JSON is encoded with the platform default charset and set as the body buffer after
        // super.setParams() and the empty pair.
        bodyHandler.setBuffer(jsonString.getBytes());
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    public interface OrderTransmissionListener {
        void OrderTransmissionRequestFailed(BaseResponseData.DiscountResponseError responseError);
        void OrderTransmissionRequestReceived(OrderTransmissionResponse orderTransmissionResponse);
    }

}
