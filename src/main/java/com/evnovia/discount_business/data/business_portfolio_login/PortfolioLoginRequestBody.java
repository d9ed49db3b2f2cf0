/*
 * Builds the body of a business portfolio login request from app resources, package info and
 * caller input. The constructor fills every field in one pass: the OTP channel, app version, bank
 * code, RSA-encrypted phone number, hashed indicator and prefixed account number. Each risky step
 * catches its own failure and leaves a fallback value, so a failure inside those steps does not
 * stop construction.
 */
package com.evnovia.discount_business.data.business_portfolio_login;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Base64;
import android.util.Log;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.utils.NumberValidator;
import app.crypto.RsaEncryptor;

import java.security.MessageDigest;

/**
 * request for business portfolio login
 */

public class PortfolioLoginRequestBody {

    private String Lang = "he";

    private String Application = "newMobile";

    private String Caller = "mobile";

    private String PlatformType = "ANDROID";

    private String Bank;

    /**
     * RSA-encrypted phone number
     */
    private String PhoneNumber;

    /**
     * App Version
     */
    private String AppVer = "";

    /**
     * BySMS or ByVoice
     */
    protected String SendOTPBy;

    /**
     * Base64 of the SHA-256 hash of the indicator string
     */
    private String Indicator;

    /**
     * Account number with the business portfolio prefix
     */
    private String Uid;

    private String FirstName;

    private String LastName;

    public PortfolioLoginRequestBody(Context context, String rsaKey, String fullPhoneNumber, String accountNumber, boolean sendSms) {
        // true selects BySMS and false selects ByVoice; OtpLoginRequest calls this with true and
        // then sets the field to null.
        SendOTPBy = sendSms ? "BySMS" : "ByVoice";
        // These reassign the same values the field initializers already set.
        Application = "newMobile";
        Caller = "mobile";
        PlatformType = "ANDROID";
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // If the package lookup fails, AppVer keeps its initial empty string.
            AppVer = pInfo.versionName;
        } catch ( PackageManager.NameNotFoundException ignored ) {
        }
        Bank = context.getString(R.string.login_request_bank_param);

        // Preset to empty so that a failed encryption sends an empty PhoneNumber rather than null;
        // the failure is only logged.
        PhoneNumber = "";
        try {
            PhoneNumber = RsaEncryptor.encrypt(rsaKey, fullPhoneNumber);
        } catch ( Throwable t ) {
            Log.d("RsaHandler", t.toString());
        }


        // The hash input is the cached indicator prefix, an underscore, then the login_indicator
        // resource string.
        String concatString = DiscountApplication.cacheManager.getIndicatorPrefix() + "_" + context.getString(R.string.login_indicator);
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(concatString.getBytes("UTF-8"));

            byte[] digested_bytes = md.digest();
            // NO_WRAP keeps the Base64 text on one line; SHA-256 gives 32 bytes, so a successful
            // hash yields 44 characters. If hashing throws, Indicator stays null.
            Indicator = Base64.encodeToString(digested_bytes, Base64.NO_WRAP);
        } catch ( Throwable ignore ) {
        }

        Uid = NumberValidator.padWithPrefix(accountNumber, context.getString(R.string.business_portfolio_login_id_prefix));
    }
}
