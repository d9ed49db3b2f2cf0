package com.evnovia.discount_business.ui.login;

import com.evnovia.discount_business.data.session.LoginRequestBody;

/**
 * What the biometric login (fingerprint.KeyStoreHelper) asks of the login screen's controller.
 */
public interface BiometricLoginCallbacks {

    void showErrorDialog();

    void enableFields();

    void loginWithCredentials(String id, String password, String otp, LoginRequestBody.LoginType loginType);

    void showTouchOrPassword();

    void showLoginFields();
}
