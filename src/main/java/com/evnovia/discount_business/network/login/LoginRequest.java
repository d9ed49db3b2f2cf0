/*
 * Sends a login call whose body is a LoginRequestBody and hands the parsed LoginRequestData or the
 * error to a listener supplied at construction. Callers pass the body through setParams, and
 * setUrl builds the address from the network manager's base server URL, the gateway path and
 * getComplexUrl, ignoring the URL argument it receives.
 */
package com.evnovia.discount_business.network.login;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.session.LoginRequestData;
import com.evnovia.discount_business.data.session.LoginRequestBody;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

/**
 * Login request sent to the gateway API.
 */
public class LoginRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    private static final String REQUEST_URL = "/Lobby/gatewayAPI";
    private static final String REQUEST_NAME = "login";

    public interface LoginRequestListener {
        void onLoginRequestReceived(LoginRequestData loginRequestData);

        void onLoginRequestFailed(BaseResponseData.DiscountResponseError error);
    }

    private LoginRequestListener loginRequestListener;

    public LoginRequest(LoginRequestListener loginRequestListener) {
        super("", LoginRequestData.class);
        this.loginRequestListener = loginRequestListener;
        requestName = REQUEST_NAME;
    }

    @Override
    protected void onStatusSuccess() {
        // The cast relies on LoginRequestData being the response class passed to the super
        // constructor.
        loginRequestListener.onLoginRequestReceived((LoginRequestData) responseHandler.getResponse());
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        loginRequestListener.onLoginRequestFailed(error);
    }

    public void setParams(LoginRequestBody loginRequestBody) {
        super.setParams();
        setBody(loginRequestBody);
    }

    @Override
    public void setUrl(String url) {
        // Any exception while building the URL is swallowed, and then super.setUrl is not called
        // at all.
        try {
            String baseServerUrl = DiscountApplication.networkManager.getBaseServerUrl();
            baseServerUrl += REQUEST_URL;
            super.setUrl(baseServerUrl + getComplexUrl());
        } catch (Exception e) {
        }
    }
}
