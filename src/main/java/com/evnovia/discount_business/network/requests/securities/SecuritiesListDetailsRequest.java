/*
 * Requests details for a list of securities by POSTing a SecuritiesListRequest as JSON to
 * securities/securitiesListDetails. setParams serializes the request with Gson and places the
 * bytes in the base class's JSON body handler. The base request then runs onStatusSuccess, which
 * forwards the SecuritiesListResponse to the listener, or onStatusFailed, which forwards the
 * error.
 */
package com.evnovia.discount_business.network.requests.securities;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.securities.SecuritiesListRequest;
import com.evnovia.discount_business.data.securities.SecuritiesListResponse;
import com.evnovia.discount_business.network.DiscountHttpBodyJson;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class SecuritiesListDetailsRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    private static final String REQUEST_NAME = "securities/securitiesListDetails";
    private SecuritiesListDetailsRequest.SecuritiesListDetailsListener securitiesListDetailsListener;

    public interface SecuritiesListDetailsListener {
        void onSecuritiesListDetailsRequestFailed(BaseResponseData.DiscountResponseError error);
        void onSecuritiesListDetailsRequestReceived(SecuritiesListResponse response);
    }

    public SecuritiesListDetailsRequest(SecuritiesListDetailsRequest.SecuritiesListDetailsListener securitiesListDetailsListener) {
        super("", SecuritiesListResponse.class);
        this.securitiesListDetailsListener = securitiesListDetailsListener;
        requestName = REQUEST_NAME;
    }

    @Override
    protected void onStatusSuccess() {
        // Assumes the parsed response is of the SecuritiesListResponse class passed to super;
        // otherwise ClassCastException is thrown.
        securitiesListDetailsListener.onSecuritiesListDetailsRequestReceived((SecuritiesListResponse) responseHandler.getResponse());
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        securitiesListDetailsListener.onSecuritiesListDetailsRequestFailed(error);
    }

    public void setParams(SecuritiesListRequest params) {
        super.setParams();
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        String accountsRequestString = gson.toJson(params);
        // The base body handler must be a DiscountHttpBodyJson, or this cast throws
        // ClassCastException before any bytes are set.
        DiscountHttpBodyJson httpBodyJson = (DiscountHttpBodyJson) getBodyHandler();
        httpBodyJson.addBodyParam("", "");
        // The bytes come from getBytes() with no charset, so the platform default charset is used.
        httpBodyJson.setBuffer(accountsRequestString.getBytes());
    }

    @Override
    public String getMethod() {
        return "POST";
    }

}
