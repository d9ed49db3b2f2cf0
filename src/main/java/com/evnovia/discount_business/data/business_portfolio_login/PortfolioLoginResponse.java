/*
 * Wraps a portfolio login reply. getMI6 returns the nested MI6 value and isSuccess checks for
 * exactly SUCCESS; both assume the Login object arrived, and isSuccess also assumes its Status
 * did.
 */
package com.evnovia.discount_business.data.business_portfolio_login;

import com.evnovia.discount_business.data.BaseResponseData;

/**
 * server response when calling portfolio login
 */
public class PortfolioLoginResponse extends BaseResponseData {

    private LoginDetails Login;

    public String getMI6() {
        return Login.MI6;
    }

    public boolean isSuccess() {
        return Login.Status.equals("SUCCESS");
    }

    private class LoginDetails {
        private String MI6;
        private String Status;
    }
}
