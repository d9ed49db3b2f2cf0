/*
 * Fetches a quote for a local security from securities/israeliStockQuote, addressed by two path
 * values, and forwards the SecurityQuotesResponse or the server error to an
 * IsraeliStockQuoteRequestListener. Callers construct the request with the listener and then call
 * setParams, and the base request invokes the matching status hook.
 */
package com.evnovia.discount_business.network.requests.securities;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.securities.SecurityQuotesResponse;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class IsraeliStockQuoteRequest <ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    private static final String REQUEST_NAME = "securities/israeliStockQuote";
    private IsraeliStockQuoteRequest.IsraeliStockQuoteRequestListener israeliStockQuoteRequestListener;

    public interface IsraeliStockQuoteRequestListener {
        void onIsraeliStockQuoteRequestFailed(BaseResponseData.DiscountResponseError error);
        void onIsraeliStockQuoteRequestReceived(SecurityQuotesResponse response);
    }

    public IsraeliStockQuoteRequest(IsraeliStockQuoteRequest.IsraeliStockQuoteRequestListener israeliStockQuoteRequestListener) {
        super("", SecurityQuotesResponse.class);
        this.israeliStockQuoteRequestListener = israeliStockQuoteRequestListener;
        requestName = REQUEST_NAME;
    }

    @Override
    public void onRequestFailed() {
        // Leaves failure handling to the base class; the listener hears nothing from this method.
        super.onRequestFailed();
    }

    @Override
    protected void onStatusSuccess() {
        // The cast relies on the response being of the SecurityQuotesResponse class passed to
        // super; a different type throws ClassCastException.
        israeliStockQuoteRequestListener.onIsraeliStockQuoteRequestReceived((SecurityQuotesResponse) responseHandler.getResponse());
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        israeliStockQuoteRequestListener.onIsraeliStockQuoteRequestFailed(error);
    }

    public void setParams(String params, String params2) {
        super.setParams();
        pathParams.add(params);
        // Both strings are added in argument order, params then params2, e.g. setParams("a", "b")
        // adds "a" then "b".
        pathParams.add(params2);
    }

}
