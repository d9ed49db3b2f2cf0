package com.evnovia.discount_business.ui.login;

import android.content.Context;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.session.LoginRequestBody;

import app.format.FormatUtils;

/**
 * Checks that the login form's ID, password and code are filled in before a login is sent, and
 * shows the first missing field's message on the login screen; a filled form starts the login.
 */
public class LoginFieldValidator {

    private static final int CODE_LENGTH = 6;

    private final LoginController.LoginView view;
    private final LoginController controller;
    private final LoginScreenViewModel state;
    private final Context context;

    public LoginFieldValidator(LoginController.LoginView view, LoginController controller, LoginScreenViewModel state, Context context) {
        this.view = view;
        this.controller = controller;
        this.state = state;
        this.context = context;
    }

    /**
     * @param id       the user's ID
     * @param password the password
     * @param code     the code (discode) field
     */
    public void validateAndLogin(String id, String password, String code) {
        if (!FormatUtils.hasText(id) || !FormatUtils.hasText(password)) {
            view.resetPasswordInput();
            view.showErrorMessage(context.getString(R.string.id_not_valid));
            return;
        }
        if (!FormatUtils.hasText(code) || code.length() < CODE_LENGTH) {
            view.showErrorMessage(context.getString(R.string.discode_is_six));
            return;
        }
        state.setUsername(id);
        // The password change after login (request 55) reads the id and the code back from these two.
        state.setOtpCode(id);
        state.setPassword(code);
        controller.loginWithCredentials(id, password, code, LoginRequestBody.LoginType.DataEntry);
    }
}
