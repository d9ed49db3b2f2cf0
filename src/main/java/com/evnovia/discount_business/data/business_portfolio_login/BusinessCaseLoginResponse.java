/*
 * Wraps a business-case login reply. isSuccess compares the nested Status with exactly SUCCESS,
 * case-sensitive, and expects both the nested object and its Status to be present.
 */
package com.evnovia.discount_business.data.business_portfolio_login;

import com.evnovia.discount_business.data.BaseResponseData;

/**
 * server response for business case login
 */
public class BusinessCaseLoginResponse extends BaseResponseData {

    private BusinessCaseLoginStatus BusinessCaseLogin;

    public boolean isSuccess() {
        return BusinessCaseLogin.Status.equals("SUCCESS");
    }

    private class BusinessCaseLoginStatus {
        private String Status;
    }
}
