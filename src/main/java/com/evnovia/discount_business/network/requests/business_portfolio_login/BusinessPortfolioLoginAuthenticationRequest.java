package com.evnovia.discount_business.network.requests.business_portfolio_login;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.business_portfolio_login.OtpLoginRequest;
import com.evnovia.discount_business.data.business_portfolio_login.PortfolioLoginResponse;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

/**
 * Second step of the business portfolio login: sends the one-time code the user received.
 */
public class BusinessPortfolioLoginAuthenticationRequest extends DiscountGsonRequest<PortfolioLoginResponse> {
    private static final String REQUEST_URL = "/Lobby/gatewayAPI";
    private static final String REQUEST_NAME = "authentication";

    public interface BusinessPortfolioLoginAuthenticationListener {
        void onBusinessPortfolioLoginAuthenticationRequestFailed(BaseResponseData.DiscountResponseError error);

        void onBusinessPortfolioLoginAuthenticationRequestReceived(PortfolioLoginResponse portfolioLoginResponse);
    }

    private BusinessPortfolioLoginAuthenticationListener authenticationListener;

    public BusinessPortfolioLoginAuthenticationRequest(BusinessPortfolioLoginAuthenticationListener authenticationListener) {
        super("", PortfolioLoginResponse.class);
        this.authenticationListener = authenticationListener;
        requestName = REQUEST_NAME;
    }

    @Override
    protected void onStatusSuccess() {
        authenticationListener.onBusinessPortfolioLoginAuthenticationRequestReceived(responseHandler.getResponse());
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        authenticationListener.onBusinessPortfolioLoginAuthenticationRequestFailed(error);
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    public void setParams(OtpLoginRequest otpLoginRequest) {
        super.setParams();
        setBody(otpLoginRequest);
    }

    @Override
    public void setUrl(String url) {
        try {
            super.setUrl(DiscountApplication.networkManager.getBusinessPortfolioUrl() + REQUEST_URL + getComplexUrl());
        } catch (Exception e) {
        }
    }
}
