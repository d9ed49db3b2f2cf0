/*
 * Builds the POST "AuthUserInfo" request, which logs a user in with a user name and a device
 * identifier and reports the outcome to one listener. A caller creates it with a listener, then
 * calls setParams(uuid, userName) to fill the JSON body before the request is sent.
 * onStatusSuccess passes the parsed LoginResponse to the listener, and onStatusFailed passes the
 * server's error. The transport-level success and failure hooks only delegate to the base class.
 */
package com.evnovia.discount_business.network.requests.session;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.session.LoginResponse;
import com.evnovia.discount_business.network.DiscountHttpBodyJson;
import com.evnovia.discount_business.network.base.body.NGSHttpBodyHandlerJson;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class WeakLoginRequest extends DiscountGsonRequest<LoginResponse> {

    private static final String REQUEST_NAME = "AuthUserInfo";

    private static final String PARAM_USER_NAME_KEY = "username";

    private static final String PARAM_AID_TYPE_KEY = "aidType";
    private static final String PARAM_AID_TYPE_VALUE = "widget";

    private static final String PARAM_AID_VALUE = "aidValue";

    private static final String PARAM_CUSTOMER_TYPE_KEY = "custType";
    private static final String PARAM_CUSTOMER_TYPE_VALUE = "private";

    private static final String PARAM_BANK_KEY = "bank";
    private static final String PARAM_BANK_VALUE = "d";

    private static final String PARAM_LANGUAGE_KEY = "lang";
    private static final String PARAM_LANGUAGE_VALUE = "he";

    /**
     * Set once in the constructor and called without a null check, so a null listener makes either
     * status callback throw a NullPointerException.
     */
    private OTPLoginRequestListener OTPLoginRequestListener;

    public WeakLoginRequest(OTPLoginRequestListener listener) {
        super("", LoginResponse.class);
        this.OTPLoginRequestListener = listener;
        requestName = REQUEST_NAME;
    }

    /**
     * An empty override, so a URL passed in here is dropped and never reaches the base setUrl.
     */
    @Override
    public void setUrl(String url) {
    }

    @Override
    public void onRequestFailed() {
        super.onRequestFailed();
    }

    @Override
    public void onRequestSuccess() {
        super.onRequestSuccess();
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError responseError) {
        OTPLoginRequestListener.onOTPLoginRequestFailed(responseError);
    }

    @Override
    protected void onStatusSuccess() {
        LoginResponse response = getResponse();
        OTPLoginRequestListener.onWeakLoginRequestReceived(response);
    }

    /**
     * Call this after construction and before sending. super.setParams() runs first, so the base
     * state is prepared before any body fields are added. The bank value is read from the global
     * bankDetails when this method runs, so it reflects whichever bank is current at that moment.
     */
    public void setParams(String uuid, String userName) {
        super.setParams();
        // The handler is cast to DiscountHttpBodyJson, so getBodyHandler() must return that type
        // here or a ClassCastException is thrown.
        NGSHttpBodyHandlerJson bodyHandler = (DiscountHttpBodyJson) getBodyHandler();
        bodyHandler.addBodyParam(PARAM_USER_NAME_KEY, userName);
        bodyHandler.addBodyParam(PARAM_AID_TYPE_KEY, PARAM_AID_TYPE_VALUE);
        // The aidValue field carries the uuid argument, alongside the fixed aidType value.
        bodyHandler.addBodyParam(PARAM_AID_VALUE, uuid);
        bodyHandler.addBodyParam(PARAM_CUSTOMER_TYPE_KEY, PARAM_CUSTOMER_TYPE_VALUE);
        bodyHandler.addBodyParam(PARAM_BANK_KEY, DiscountApplication.bankDetails.getBank());
        bodyHandler.addBodyParam(PARAM_LANGUAGE_KEY, PARAM_LANGUAGE_VALUE);
    }

    @Override
    protected boolean isHaveFromBody() {
        return true;
    }

    public interface OTPLoginRequestListener {
        void onOTPLoginRequestFailed(BaseResponseData.DiscountResponseError responseError);
        void onWeakLoginRequestReceived(LoginResponse loginResponse);
    }

    @Override
    public String getMethod() {
        return "POST";
    }
}
