/*
 * Requests the securities portfolio by POSTing a JSON body, and reports the outcome to a listener
 * given at construction. The caller builds the request with a listener, then calls setParams with
 * a RevaluationRequest, which Gson serializes into the body buffer. When the base class reports a
 * status, onStatusFailed passes the error on. onStatusSuccess casts the parsed response to
 * SecuritiesPortfolioResponse, the class handed to the base constructor, and delivers it.
 */
package com.evnovia.discount_business.network.requests.securities;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.securities.RevaluationRequest;
import com.evnovia.discount_business.data.securities.SecuritiesPortfolioResponse;
import com.evnovia.discount_business.network.DiscountHttpBodyJson;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class SecuritiesPortfolioRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass>
{
    /**
     * Never checked for null, so a null listener throws NullPointerException as soon as either
     * status callback runs.
     */
    private SecuritiesPortfolioListener securitiesPortfolioListener;
    private static final String REQUEST_NAME = "securities/securitiesPortfolio";

    public SecuritiesPortfolioRequest(SecuritiesPortfolioListener _securitiesPortfolioListener)
    {
        super("", SecuritiesPortfolioResponse.class);
        securitiesPortfolioListener = _securitiesPortfolioListener;
        requestName = REQUEST_NAME;
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError _error)
    {
        securitiesPortfolioListener.onSecuritiesPortfolioRequestFailed(_error);
    }

    @Override
    protected void onStatusSuccess()
    {
        securitiesPortfolioListener.onSecuritiesPortfolioRequestReceived((SecuritiesPortfolioResponse) responseHandler.getResponse());
    }

    public void setParams(RevaluationRequest _secID)
    {
        super.setParams();

        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        String parameterizedJsonObject = gson.toJson(_secID);

        DiscountHttpBodyJson body = (DiscountHttpBodyJson) getBodyHandler();
        body.addBodyParam("", "");
        // getBytes with no charset argument encodes using the platform default charset.
        body.setBuffer(parameterizedJsonObject.getBytes());
    }

    /**
     * Always POST, because the parameters travel in the JSON body rather than in the path.
     */
    @Override
    public String getMethod()
    {
        return "POST";
    }

    public interface SecuritiesPortfolioListener
    {
        void onSecuritiesPortfolioRequestFailed(BaseResponseData.DiscountResponseError _error);

        void onSecuritiesPortfolioRequestReceived(SecuritiesPortfolioResponse _response);

    }

}
