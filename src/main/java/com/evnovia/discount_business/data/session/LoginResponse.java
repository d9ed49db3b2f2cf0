/*
 * Turns the login reply into a status. onDataLoaded sets result to SUCCESS when the auth status
 * reads "success" in any letter case, and to FAILED otherwise. On failure it copies the numeric
 * error code and maps the error type text onto LoginErrorType. getResult, getCode and getErrorType
 * stay null, 0 and null until onDataLoaded runs, and keep those values when loginAuth is absent.
 */
package com.evnovia.discount_business.data.session;

import com.evnovia.discount_business.data.BaseResponseData;

/**
 * Encapsulates the login result
 *
 */
public class LoginResponse extends BaseResponseData {

    public enum LoginErrorType {
        EAI_VALIDATION_ERROR,
        EAI_AUTHENTICATION_ERROR
    }

    ;

    public enum LoginResultStatus {
        SUCCESS,
        FAILED
    }

    public class LoginError {
        private String code;
        private String message;
        private String type;
    }

    public class LoginAuth {
        private LoginError error;
        private String status;

        public LoginError getError() {
            return error;
        }
    }

    private int code;

    private LoginAuth loginAuth;
    private LoginResultStatus result;
    private LoginErrorType errorType;

    public int getCode() {
        return code;
    }

    /**
     * Reads the message straight through loginAuth and its error, so both must be present or this
     * throws NullPointerException.
     */
    public String getErrorMessage() {
        return loginAuth.error.message;
    }

    public LoginErrorType getErrorType() {
        return errorType;
    }

    public LoginAuth getLoginAuth() {
        return loginAuth;
    }

    public LoginResultStatus getResult() {
        return result;
    }

    @Override
    public void onDataLoaded() {
        if (loginAuth != null) {
            // equalsIgnoreCase accepts "SUCCESS" or "Success" as well.
            if (loginAuth.status.equalsIgnoreCase("success")) {
                result = LoginResultStatus.SUCCESS;
            } else {
                result = LoginResultStatus.FAILED;
                if (loginAuth.error != null) {
                    // An empty code leaves code at 0. Non-numeric text makes parseInt throw
                    // NumberFormatException out of onDataLoaded.
                    if (!loginAuth.error.code.equals(""))
                        code = Integer.parseInt(loginAuth.error.code);
                    // valueOf needs the exact enum constant name; any other text or null
                    // leaves errorType null.
                    if (loginAuth.error.type != null) {
                        try {
                            errorType = LoginErrorType.valueOf(loginAuth.error.type);
                        } catch (IllegalArgumentException e) {
                            errorType = null;
                        }
                    }
                }
            }
        }
    }
}
