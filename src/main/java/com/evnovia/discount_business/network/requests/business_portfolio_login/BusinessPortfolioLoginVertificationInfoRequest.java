package com.evnovia.discount_business.network.requests.business_portfolio_login;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.network.requests.session.VertificationInfoRequest;

/**
 * The verification-key request of the business portfolio login: the same request as the app
 * login's, sent to the portfolio server's gateway.
 */
public class BusinessPortfolioLoginVertificationInfoRequest extends VertificationInfoRequest
{
    private static final String REQUEST_URL = "/Lobby/gatewayAPI";

    public BusinessPortfolioLoginVertificationInfoRequest(VertificationInfoRequestListener vertificationInfoRequestListener)
    {
        super(vertificationInfoRequestListener);
    }

    /**
     * Returns an empty string if building the URL throws, so setUrl then receives "".
     */
    @Override
    protected String getVertificationUrl()
    {
        String url = "";
        try
        {
            url = DiscountApplication.networkManager.getBusinessPortfolioUrl() + REQUEST_URL + getComplexUrl();
        }
        catch (Throwable th)
        {
        }
        return url;
    }
}
