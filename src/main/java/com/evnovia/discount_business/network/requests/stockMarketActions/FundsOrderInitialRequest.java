/*
 * Sends the POST "securities/fundsOrderInitial" request, whose body is a DomesticOrderRequest
 * serialized to JSON. It reports the parsed FundSecurityResponse, or the server's error, to one
 * listener. Call order is construct with a listener, call setParams with the order data, then
 * send.
 */
package com.evnovia.discount_business.network.requests.stockMarketActions;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.stockMarketActions.DomesticOrderRequest;
import com.evnovia.discount_business.data.stockMarketActions.FundSecurityResponse;
import com.evnovia.discount_business.network.DiscountHttpBodyJson;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class FundsOrderInitialRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    private static final String REQUEST_NAME = "securities/fundsOrderInitial";

    /**
     * Final and never null-checked, so a null listener makes either status callback throw.
     */
    private final FundsOrderInitialListener listener;

    public FundsOrderInitialRequest(FundsOrderInitialListener listener) {
        super("", FundSecurityResponse.class);
        this.listener = listener;
        this.requestName = REQUEST_NAME;
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError responseError) {
        listener.FundsOrderInitialRequestFailed(responseError);
    }

    @Override
    protected void onStatusSuccess() {
        // The cast matches the FundSecurityResponse class passed to the base constructor.
        listener.FundsOrderInitialRequestReceived((FundSecurityResponse) responseHandler.getResponse());
    }

    public void setParams(DomesticOrderRequest params) {
        super.setParams();
        // With HTML escaping disabled, characters such as <, > and & reach the body as-is instead
        // of as unicode escapes.
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        String jsonString = gson.toJson(params);
        DiscountHttpBodyJson bodyHandler = (DiscountHttpBodyJson) getBodyHandler();
        bodyHandler.addBodyParam("","");
        // The body becomes the JSON text as bytes in the platform default charset, set after
        // super.setParams() and the empty pair.
        bodyHandler.setBuffer(jsonString.getBytes());
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    public interface FundsOrderInitialListener {
        void FundsOrderInitialRequestFailed(BaseResponseData.DiscountResponseError responseError);
        void FundsOrderInitialRequestReceived(FundSecurityResponse fundSecurityResponse);
    }

}
