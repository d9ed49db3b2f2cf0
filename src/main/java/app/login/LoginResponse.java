/*
 * Login response model: the base response plus an optional LoginDetails holding the MI6 and Status
 * strings, with getStatus reading through the nesting.
 */
package app.login;

import com.evnovia.discount_business.data.BaseResponseData;

public class LoginResponse extends BaseResponseData {

    private LoginDetails Login;

    public LoginDetails getLogin() {
        return Login;
    }

    public String getStatus() {
        LoginDetails login = getLogin();
        // Returns "" when Login is absent. If Login exists but Status was never set, the result is
        // null.
        return login != null ? login.getStatus() : "";
    }

    public void setLogin(LoginDetails login) {
        Login = login;
    }

    public static class LoginDetails {
        private String MI6;
        private String Status;

        public String getMI6() {
            return MI6;
        }

        public String getStatus() {
            return Status;
        }

        public void setMI6(String mi6) {
            MI6 = mi6;
        }

        public void setStatus(String status) {
            Status = status;
        }
    }
}
