package com.evnovia.discount_business.network.requests.business_portfolio_login;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.business_portfolio_login.BusinessCaseLoginResponse;
import com.evnovia.discount_business.data.business_portfolio_login.PortfolioLoginRequestBody;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

/**
 * Login to the business portfolio server with the user's id and encrypted password; with an OTP
 * flow it also asks for the one-time code.
 */
public class BusinessPortfolioLoginRequest extends DiscountGsonRequest<BusinessCaseLoginResponse> {
    private static final String REQUEST_URL = "/Lobby/gatewayAPI";
    private static final String REQUEST_NAME = "login";

    public interface BusinessPortfolioLoginListener {
        void onBusinessPortfolioLoginRequestFailed(BaseResponseData.DiscountResponseError error);

        void onBusinessPortfolioLoginRequestReceived(BusinessCaseLoginResponse businessCaseLoginResponse);
    }

    private BusinessPortfolioLoginListener businessPortfolioLoginListener;

    public BusinessPortfolioLoginRequest(BusinessPortfolioLoginListener businessPortfolioLoginListener) {
        super("", BusinessCaseLoginResponse.class);
        this.businessPortfolioLoginListener = businessPortfolioLoginListener;
        requestName = REQUEST_NAME;
    }

    @Override
    protected void onStatusSuccess() {
        businessPortfolioLoginListener.onBusinessPortfolioLoginRequestReceived(responseHandler.getResponse());
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        businessPortfolioLoginListener.onBusinessPortfolioLoginRequestFailed(error);
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    public void setParams(PortfolioLoginRequestBody loginRequest) {
        super.setParams();
        setBody(loginRequest);
    }

    @Override
    public void setUrl(String url) {
        try {
            super.setUrl(DiscountApplication.networkManager.getBusinessPortfolioUrl() + REQUEST_URL + getComplexUrl());
        } catch (Exception e) {
        }
    }
}
