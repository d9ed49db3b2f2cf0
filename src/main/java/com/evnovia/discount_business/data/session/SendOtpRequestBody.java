/*
 * Request body that stores the given username and password with fixed application, caller,
 * language and customer-type values. The bank code is read from DiscountApplication.bankDetails at
 * construction, so that must be set first.
 */
package com.evnovia.discount_business.data.session;

import com.evnovia.discount_business.DiscountApplication;

public class SendOtpRequestBody {
    private String Uid;
    private String Password;
    private String Application;
    private String Caller;
    private String Bank;
    private String Lang;
    private String CustType;

    public SendOtpRequestBody(String username, String password) {
        Uid = username;
        Password = password;

        Application = "newMobile";
        Caller = "mobile";
        Bank = DiscountApplication.bankDetails.getBankCode();
        Lang = "he";
        CustType = "sme";
    }

}
