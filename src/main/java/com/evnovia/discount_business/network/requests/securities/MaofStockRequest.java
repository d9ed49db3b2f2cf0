/*
 * Fetches option quotes from securities/maofStockQuote for one path value and passes the
 * OptionQuotesResponse or the server error to a MaofStockQuoteRequestListener. The flow runs from
 * the constructor to setParams, and then to the base request, which selects the success or failure
 * hook.
 */
package com.evnovia.discount_business.network.requests.securities;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.securities.OptionQuotesResponse;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class MaofStockRequest <ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    private static final String REQUEST_NAME = "securities/maofStockQuote";
    private MaofStockRequest.MaofStockQuoteRequestListener maofStockQuoteRequestListener;

    public interface MaofStockQuoteRequestListener {
        void onMaofStockQuoteRequestFailed(BaseResponseData.DiscountResponseError error);
        void onMaofStockQuoteRequestReceived(OptionQuotesResponse response);
    }

    public MaofStockRequest(MaofStockQuoteRequestListener maofStockQuoteRequestListener) {
        super("", OptionQuotesResponse.class);
        this.maofStockQuoteRequestListener = maofStockQuoteRequestListener;
        requestName = REQUEST_NAME;
    }

    @Override
    public void onRequestFailed() {
        // Only the base handling runs; this override does not reach the listener.
        super.onRequestFailed();
    }

    @Override
    protected void onStatusSuccess() {
        // The cast assumes the response is the OptionQuotesResponse class given to super;
        // otherwise ClassCastException is thrown.
        maofStockQuoteRequestListener.onMaofStockQuoteRequestReceived((OptionQuotesResponse) responseHandler.getResponse());
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        maofStockQuoteRequestListener.onMaofStockQuoteRequestFailed(error);
    }

    public void setParams(String params) {
        super.setParams();
        // The given string is the single path value this request adds.
        pathParams.add(params);
    }

}
