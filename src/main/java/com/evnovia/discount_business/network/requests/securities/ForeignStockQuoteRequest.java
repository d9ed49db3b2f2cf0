/*
 * Fetches a quote for a foreign security from securities/foreignStockQuote, identified by one path
 * value, and reports the outcome to a ForeignStockQuoteRequestListener. The base request performs
 * the call and then runs onStatusSuccess, which forwards the ForeignSecurityQuotesResponse, or
 * onStatusFailed, which forwards the error.
 */
package com.evnovia.discount_business.network.requests.securities;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.securities.ForeignSecurityQuotesResponse;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class ForeignStockQuoteRequest <ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    private static final String REQUEST_NAME = "securities/foreignStockQuote";
    private ForeignStockQuoteRequest.ForeignStockQuoteRequestListener foreignStockQuoteRequestListener;

    public interface ForeignStockQuoteRequestListener {
        void onForeignStockQuoteRequestFailed(BaseResponseData.DiscountResponseError error);
        void onForeignStockQuoteRequestReceived(ForeignSecurityQuotesResponse response);
    }

    public ForeignStockQuoteRequest(ForeignStockQuoteRequest.ForeignStockQuoteRequestListener foreignStockQuoteRequestListener) {
        super("", ForeignSecurityQuotesResponse.class);
        this.foreignStockQuoteRequestListener = foreignStockQuoteRequestListener;
        requestName = REQUEST_NAME;
    }

    @Override
    public void onRequestFailed() {
        // Defers to the base class; this override adds no listener call of its own.
        super.onRequestFailed();
    }

    @Override
    protected void onStatusSuccess() {
        // The cast matches ForeignSecurityQuotesResponse, the class passed to super; any other
        // runtime type throws ClassCastException.
        foreignStockQuoteRequestListener.onForeignStockQuoteRequestReceived((ForeignSecurityQuotesResponse) responseHandler.getResponse());
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        foreignStockQuoteRequestListener.onForeignStockQuoteRequestFailed(error);
    }

    public void setParams(String params) {
        super.setParams();
        // The string passed in is added as the request's single path value.
        pathParams.add(params);
    }

}
