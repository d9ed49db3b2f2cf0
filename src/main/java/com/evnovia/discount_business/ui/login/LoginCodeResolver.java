package com.evnovia.discount_business.ui.login;

/**
 * Holds a verification code the login screen received and the listener that gets the user and
 * phone it resolves to.
 */
public class LoginCodeResolver {

    public interface CodeResultListener {
        void onCodeResolved(String userId, String phone);
    }

    private final int code;
    private final CodeResultListener listener;

    public LoginCodeResolver(int code, CodeResultListener listener) {
        this.code = code;
        this.listener = listener;
    }
}
