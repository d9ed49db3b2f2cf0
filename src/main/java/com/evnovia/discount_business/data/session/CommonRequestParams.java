package com.evnovia.discount_business.data.session;

import com.evnovia.discount_business.DiscountApplication;

/**
 * Shared request fields sent with calls; the same fixed values as SendOtpRequestBody plus Source.
 */
public class CommonRequestParams {
    private String Application;
    private String Caller;
    private String Bank;
    private String Lang;
    private String CustType;
    private String Source;

    public CommonRequestParams() {
        Application = "newMobile";
        Caller = "mobile";
        // Reads the bank code from preferences when the object is built, not when it is sent.
        Bank = DiscountApplication.bankDetails.getBankCode();
        Lang = "he";
        CustType = "sme";
        Source = "1";
    }

}
