package com.evnovia.discount_business.data.business_portfolio_login;

import android.content.Context;

/**
 * request for portfolio login with OTP
 */
public class OtpLoginRequest extends PortfolioLoginRequestBody {
    /**
     * One-time code received by the user
     */
    private String OTP;

    /**
     * Passes true for sendSms to the parent, then clears SendOTPBy, so this request carries the
     * code itself instead of asking for a new one.
     */
    public OtpLoginRequest(Context context, String publicKey, String fullPhoneNumber, String accountNumber, String otp) {
        super(context, publicKey, fullPhoneNumber, accountNumber, true);
        OTP = otp;
        SendOTPBy = null;
    }

}
