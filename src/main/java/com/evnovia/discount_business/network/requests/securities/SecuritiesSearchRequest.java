/*
 * Runs a securities search as a POST whose JSON body is built from a search-parameters object, and
 * reports the result to a listener given at construction. Construct the request with a listener,
 * then call setParams so the body is filled in before sending. On a failed status the error goes
 * to the listener. On success the parsed response is cast to SecuritySearchResponse, the type
 * passed to the base constructor, and delivered.
 */
package com.evnovia.discount_business.network.requests.securities;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.securities.SecuritySearchResponse;
import com.evnovia.discount_business.network.DiscountHttpBodyJson;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class SecuritiesSearchRequest<ResponseClass extends BaseResponseData>
        extends DiscountGsonRequest<ResponseClass> {

    /**
     * Dereferenced without a null check in both status callbacks.
     */
    private SecuritiesSearchRequestListener securitiesSearchRequestListener;
    private static final String REQUEST_NAME = "securities/search";

    public SecuritiesSearchRequest(SecuritiesSearchRequestListener _securitiesSearchRequestListener) {
        super("", SecuritySearchResponse.class);
        securitiesSearchRequestListener = _securitiesSearchRequestListener;
        requestName = REQUEST_NAME;
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError _error) {
        securitiesSearchRequestListener.onSecuritiesSearchRequestFailed(_error);
    }

    @Override
    protected void onStatusSuccess() {
        // The cast matches the response class given to super, so it holds as long as the base
        // parses into that class.
        securitiesSearchRequestListener.onSecuritiesSearchRequestReceived((SecuritySearchResponse) responseHandler.getResponse());
    }

    /**
     * The parameter type shares this class's simple name, so it is written fully qualified to pick
     * the data-package class.
     */
    public void setParams(com.evnovia.discount_business.data.securities.SecuritiesSearchRequest parameters) {
        super.setParams();

        // HTML escaping is off, so characters such as <, > and & reach the body unescaped.
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        String parameterizedJsonObject = gson.toJson(parameters);

        DiscountHttpBodyJson body = (DiscountHttpBodyJson) getBodyHandler();
        body.addBodyParam("", "");
        // Without a charset argument, getBytes uses the platform default encoding.
        body.setBuffer(parameterizedJsonObject.getBytes());
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    public interface SecuritiesSearchRequestListener {
        void onSecuritiesSearchRequestFailed(BaseResponseData.DiscountResponseError _error);

        void onSecuritiesSearchRequestReceived(SecuritySearchResponse _response);
    }
}
