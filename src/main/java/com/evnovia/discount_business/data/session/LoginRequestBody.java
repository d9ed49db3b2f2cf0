/*
 * Builds the login request body from the caller's credentials, bank, customer type and login type,
 * plus fixed application, caller, language and platform values. The app version is read from the
 * application cache manager when the object is constructed. setDicode chooses the third-identifier
 * pair: type "otp" with the given code when FormatUtils.hasText accepts it, otherwise "no_otp"
 * with an empty identifier.
 */
package com.evnovia.discount_business.data.session;

import com.evnovia.discount_business.DiscountApplication;

import app.format.FormatUtils;

public class LoginRequestBody {

    public enum LoginType {
        DataEntry,
        Touch
    }

    private String Uid;

    private String Password;

    private String Application;

    private String Caller;

    private String Bank;

    private String Lang;

    private String CustType;

    private String PlatformType;

    private String AppVer;

    private String LoginType;

    private String ThirdIdentifierType;

    private String ThirdIdentifier;

    public LoginRequestBody(String uId, String password, String dicode, String custType, LoginType loginType, String bank) {
        super();
        Uid = uId;
        setDicode(dicode);
        Password = password;
        Application = "newMobile";
        Caller = "mobile";
        Bank = bank;
        Lang = "he";
        CustType = custType;
        PlatformType = "ANDROID";
        AppVer = DiscountApplication.cacheManager.getAppVersion();
        // name() stores the constant's name, "DataEntry" or "Touch"; a null loginType throws
        // NullPointerException here.
        LoginType = loginType.name();
    }

    private void setDicode(String dicode) {
        if (FormatUtils.hasText(dicode)) {
            ThirdIdentifierType = "otp";
            ThirdIdentifier = dicode;
        } else {
            ThirdIdentifierType = "no_otp";
            ThirdIdentifier = "";
        }
    }
}
