package com.evnovia.discount_business.network.requests.changePassword;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.changePassword.ChangePasswordRequest;
import com.evnovia.discount_business.data.session.LoginRequestData;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

/**
 * Renews an expired password at login: posts the current and the new password and answers like
 * the login request.
 */
public class RenewPassowrdRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {
    private static final String REQUEST_URL = "/Lobby/gatewayAPI";
    private static final String REQUEST_NAME = "changePassword";

    public interface RenewPassowrdRequestListener {
        void onRenewPassowrdRequestReceived(LoginRequestData loginRequestData);

        void onRenewPassowrdRequestFailed(BaseResponseData.DiscountResponseError error);
    }

    private RenewPassowrdRequestListener renewPassowrdRequestListener;

    public RenewPassowrdRequest(RenewPassowrdRequestListener renewPassowrdRequestListener) {
        super("", LoginRequestData.class);
        this.renewPassowrdRequestListener = renewPassowrdRequestListener;
        requestName = REQUEST_NAME;
    }

    @Override
    protected void onStatusSuccess() {
        renewPassowrdRequestListener.onRenewPassowrdRequestReceived((LoginRequestData) responseHandler.getResponse());
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        renewPassowrdRequestListener.onRenewPassowrdRequestFailed(error);
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    public void setParams(ChangePasswordRequest changePasswordRequest) {
        super.setParams();
        setBody(changePasswordRequest);
    }

    @Override
    public void setUrl(String url) {
        try {
            super.setUrl(DiscountApplication.networkManager.getBaseServerUrl() + REQUEST_URL + getComplexUrl());
        } catch (Exception e) {
        }
    }
}
