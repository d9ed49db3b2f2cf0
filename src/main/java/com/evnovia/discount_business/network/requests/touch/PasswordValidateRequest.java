/*
 * Sends a username-and-password check as a POST with a JSON body and parses the reply as
 * PasswordValidateData. The caller builds it with a listener, calls setParams with LoginParams
 * before sending, and the base DiscountGsonRequest later calls onStatusSuccess or onStatusFailed.
 * A success status from the base class is split again by this class. Only a nested
 * PasswordValidate status of "success", in any letter case, reaches the received callback. Any
 * other reply goes to the password-failed callback, carrying the server's nested error or a
 * generic network error.
 */
package com.evnovia.discount_business.network.requests.touch;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.touchId.PasswordValidateData;
import com.evnovia.discount_business.data.touchId.LoginParams;
import com.evnovia.discount_business.network.DSNetworkManager;
import com.evnovia.discount_business.network.DiscountHttpBodyJson;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class PasswordValidateRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {
    /**
     * Assigned to the inherited requestName field in the constructor.
     */
    private final static String REQUEST_NAME = "PasswordValidate";

    private final static String PARAM_BANK_KEY = "bank";
    private final static String PARAM_LANG_KEY = "lang";
    private final static String PARAM_USERNAME_KEY = "username";
    private final static String PARAM_PASSWORD_KEY = "password";
    private final static String PARAM_AID_VALUE_KEY = "aidValue";

    /**
     * Three outcomes: received when the nested status is success, failed when the base class
     * reports a failed status, and success-password-failed when the base status is success but the
     * nested check did not pass.
     */
    public interface PasswordValidateListener {
        void PasswordValidateRequestReceived(PasswordValidateData passwordValidateData);

        void PasswordValidateRequestFailed(BaseResponseData.DiscountResponseError responseError);

        void PasswordValidateRequestSuccessPasswordFailed(BaseResponseData.DiscountResponseError responseError);
    }

    private final PasswordValidateListener listener;

    public PasswordValidateRequest(PasswordValidateListener listener) {
        super("", PasswordValidateData.class);
        this.listener = listener;
        requestName = REQUEST_NAME;
    }


    /**
     * Returns true for the base flag isHaveFromBody; setParams casts getBodyHandler() to
     * DiscountHttpBodyJson, so the body handler is expected to be that JSON type.
     */
    @Override
    protected boolean isHaveFromBody() {
        return true;
    }

    @Override
    protected boolean isValidResponse() {
        // The cast holds because PasswordValidateData.class is the response class passed to super.
        PasswordValidateData response = (PasswordValidateData) responseHandler.getResponse();
        // Null-safe check: a missing PasswordValidate gives false without throwing. A status of
        // "SUCCESS" or "success" gives true; "failed" gives false.
        return (response.getPasswordValidate() != null)? "success".equalsIgnoreCase(response.getPasswordValidate().getStatus()): false;

    }

    @Override
    protected void onStatusSuccess() {
        PasswordValidateData passwordValidateData = (PasswordValidateData) responseHandler.getResponse();
        if (isValidResponse()){
            listener.PasswordValidateRequestReceived(passwordValidateData);
        }else {
            // Picks the error source: the nested object's own error when it exists, otherwise
            // DSNetworkManager's generic error.
            if(passwordValidateData.getPasswordValidate() != null){
                BaseResponseData.DiscountResponseError discountResponseError = passwordValidateData.getPasswordValidate().getError();
                listener.PasswordValidateRequestSuccessPasswordFailed(discountResponseError);
            }else {
                BaseResponseData.DiscountResponseError discountResponseError = DSNetworkManager.getNetworkGenericError();
                listener.PasswordValidateRequestSuccessPasswordFailed(discountResponseError);
            }
        }
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError responseError) {
        listener.PasswordValidateRequestFailed(responseError);
    }

    public void setParams(LoginParams loginParams) {
        // Base setup runs first, then the body handler is fetched and filled.
        super.setParams();
        DiscountHttpBodyJson body = (DiscountHttpBodyJson) getBodyHandler();

        // Adds five body entries, each copied straight from the matching LoginParams getter.
        body.addBodyParam(PARAM_BANK_KEY, loginParams.getBank());
        body.addBodyParam(PARAM_LANG_KEY, loginParams.getLang());
        body.addBodyParam(PARAM_USERNAME_KEY, loginParams.getUsername());
        body.addBodyParam(PARAM_PASSWORD_KEY, loginParams.getPassword());
        body.addBodyParam(PARAM_AID_VALUE_KEY, loginParams.getAidValue());
    }

    @Override
    public String getMethod() {
        return "POST";
    }


}
