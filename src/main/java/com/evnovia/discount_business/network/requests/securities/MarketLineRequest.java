/*
 * Fetches the market line from securities/marketLine without adding any path, query or body
 * values, and forwards the MarketLineResponse or the server error to a MarketLineRequestListener.
 * The base request performs the call and then runs one of the two status hooks.
 */
package com.evnovia.discount_business.network.requests.securities;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.securities.MarketLineResponse;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

import java.util.Objects;

public class MarketLineRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    private static final String REQUEST_NAME = "securities/marketLine";
    private MarketLineRequest.MarketLineRequestListener marketLineRequestListener;

    public interface MarketLineRequestListener {
        void onMarketLineRequestFailed(BaseResponseData.DiscountResponseError error);
        void onMarketLineRequestReceived(MarketLineResponse response);
    }

    public MarketLineRequest(MarketLineRequest.MarketLineRequestListener marketLineRequestListener) {
        super("", MarketLineResponse.class);
        this.marketLineRequestListener = marketLineRequestListener;
        requestName = REQUEST_NAME;
    }

    @Override
    public void onRequestFailed() {
        // Failure handling stays in the base class; the listener is not called from here.
        super.onRequestFailed();
    }

    @Override
    protected void onStatusSuccess() {
        // Casts to MarketLineResponse, the class given to super; a mismatched response type throws
        // ClassCastException.
        marketLineRequestListener.onMarketLineRequestReceived((MarketLineResponse) responseHandler.getResponse());
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        marketLineRequestListener.onMarketLineRequestFailed(error);
    }

    public void setParams(Objects params) {
        // Only the base setParams runs; the argument is not read, so the request carries nothing
        // beyond the endpoint name.
        super.setParams();
    }

}
