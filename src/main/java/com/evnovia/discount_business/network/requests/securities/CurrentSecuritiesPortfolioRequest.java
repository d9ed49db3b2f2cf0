/*
 * Requests the current securities portfolio by POSTing a SecurityRequest, serialized as JSON, to
 * securities/currentSecuritiesPortfolio. setParams writes that JSON into the base class's body
 * handler. When the call completes, onStatusSuccess passes the CurrentSecuritiesPortfolioResponse
 * to the listener, and onStatusFailed passes the server error.
 */
package com.evnovia.discount_business.network.requests.securities;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.securities.CurrentSecuritiesPortfolioResponse;
import com.evnovia.discount_business.data.securities.SecurityRequest;
import com.evnovia.discount_business.network.DiscountHttpBodyJson;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class CurrentSecuritiesPortfolioRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    private static final String REQUEST_NAME = "securities/currentSecuritiesPortfolio";
    private CurrentSecuritiesPortfolioRequest.CurrentSecuritiesPortfolioListener currentSecuritiesPortfolioListener;

    public interface CurrentSecuritiesPortfolioListener {
        void onCurrentSecuritiesPortfolioRequestFailed(BaseResponseData.DiscountResponseError error);
        void onCurrentSecuritiesPortfolioRequestReceived(CurrentSecuritiesPortfolioResponse response);
    }

    public CurrentSecuritiesPortfolioRequest(CurrentSecuritiesPortfolioRequest.CurrentSecuritiesPortfolioListener currentSecuritiesPortfolioListener) {
        super("", CurrentSecuritiesPortfolioResponse.class);
        this.currentSecuritiesPortfolioListener = currentSecuritiesPortfolioListener;
        requestName = REQUEST_NAME;
    }

    @Override
    protected void onStatusSuccess() {
        // The cast relies on the response being of the CurrentSecuritiesPortfolioResponse class
        // passed to super; a different runtime type throws ClassCastException.
        currentSecuritiesPortfolioListener.onCurrentSecuritiesPortfolioRequestReceived((CurrentSecuritiesPortfolioResponse) responseHandler.getResponse());
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        currentSecuritiesPortfolioListener.onCurrentSecuritiesPortfolioRequestFailed(error);
    }

    public void setParams(SecurityRequest params) {
        super.setParams();
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        String accountsRequestString = gson.toJson(params);
        // The cast requires the base body handler to be a DiscountHttpBodyJson; otherwise
        // ClassCastException is thrown before any body is written.
        DiscountHttpBodyJson httpBodyJson = (DiscountHttpBodyJson) getBodyHandler();
        httpBodyJson.addBodyParam("", "");
        // getBytes() with no argument encodes the JSON using the platform default charset.
        httpBodyJson.setBuffer(accountsRequestString.getBytes());
    }

    @Override
    public String getMethod() {
        return "POST";
    }

}
