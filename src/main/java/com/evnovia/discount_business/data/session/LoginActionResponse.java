/*
 * Holds the action a login-related call asks the client to take: an ActionRequired block with an
 * optional error, a service code and a service name. The four string constants name the action
 * values error, login, logout and step-up.
 */
package com.evnovia.discount_business.data.session;

import com.evnovia.discount_business.data.BaseResponseData;

public class LoginActionResponse extends BaseResponseData {

    public static final String ERROR = "error";
    public static final String LOGIN = "login";
    public static final String LOGOUT = "logout";
    public static final String STEP_UP = "stepup";

    private ActionRequired actionRequired;

    public LoginActionResponse() {
    }

    public ActionRequired getActionRequired() {
        return actionRequired;
    }

    /**
     * Static, so it can be created without an enclosing response. Its fields have no setters and
     * are read only through the getters.
     */
    public static class ActionRequired {
        private ResponseError error;
        private String serviceCode;
        private String serviceName;

        public ActionRequired() {
        }

        public ResponseError getError() {
            return error;
        }

        public String getServiceCode() {
            return serviceCode;
        }

        public String getServiceName() {
            return serviceName;
        }
    }
}
