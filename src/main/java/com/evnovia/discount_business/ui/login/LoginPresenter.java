/*
 * Validates the login screen's inputs and runs its two network steps, reporting results back
 * through a LoginController. submitLogin checks the id and phone read from the view model and
 * checks the network unless the app is in offline mode. It then observes a verification key, and
 * when that succeeds VerificationCallback starts the portfolio login, whose PortfolioLoginCallback
 * hides progress and tells the view the outcome. submitOtp checks a six-character code and starts
 * authentication, answered by BusinessLoginCallback. Server error codes are turned into popup
 * messages, and every popup needs the context to be a LoginActivity.
 */
package com.evnovia.discount_business.ui.login;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import app.livedata.ResponseObserver;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.business_portfolio_login.BusinessCaseLoginResponse;
import com.evnovia.discount_business.data.business_portfolio_login.PortfolioLoginResponse;
import com.evnovia.discount_business.data.session.VerificationInfoResponse;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import com.evnovia.discount_business.utils.NumberValidator;

/**
 * Holds no login state of its own: input is read from the view model at submit time, and each
 * result is pushed to the view or to a popup.
 */
public class LoginPresenter {


    /**
     * Tells the view which input to mark when a login field fails validation.
     */
    public enum LoginField {
        FieldID,
        FieldPhone,
    }

    private final Context context;
    private final LifecycleOwner lifecycleOwner;
    private final LoginScreenViewModel viewModel;
    private final LoginController view;


    public LoginPresenter(Context context, LifecycleOwner lifecycleOwner, LoginScreenViewModel pageModel, LoginController view) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.viewModel = pageModel;
        this.view = view;
    }


    /**
     * Called only after the verification step succeeds, and the observation is bound to
     * lifecycleOwner like every other request here.
     */
    private void fetchPortfolioLogin() {
        viewModel.startPortfolioLogin(context).observe(lifecycleOwner, new ResponseObserver<>(new PortfolioLoginCallback()));
    }

    /**
     * Checks length only, not that the characters are digits, so "123456" and "abcdef" both pass
     * while "12345" fails. A null otp would throw.
     */
    public boolean isOtpValid(String otp) {
        return !isOtpEmpty(otp) && !isOtpWrongLength(otp);
    }

    /**
     * Does nothing when the code is valid; both failing cases mark the OTP field and show the same
     * message.
     */
    private void showOtpError(String otp) {
        if (isOtpEmpty(otp)) {
            view.markOtpFieldError();
            view.showFieldError(context.getString(R.string.portfolio_login_otp_empty));
        } else if (isOtpWrongLength(otp)) {
            view.markOtpFieldError();
            view.showFieldError(context.getString(R.string.portfolio_login_otp_empty));
        }
    }

    private boolean isOtpEmpty(String otp) {
        return otp.isEmpty();
    }

    /**
     * Exactly six characters are required, so seven is as wrong as five.
     */
    private boolean isOtpWrongLength(String otp) {
        int numOfDigitsForPortfolioOtp = 6;
        return (otp.length() != numOfDigitsForPortfolioOtp);
    }

    private boolean isPhoneEmpty(String phone) {
        return phone.isEmpty();
    }

    private boolean isIdEmpty(String id) {
        return id.isEmpty();
    }

    /**
     * Requires exactly ten characters; what those characters are is not checked here.
     */
    private boolean isPhoneInvalid(String phone) {
        int numOfDigitsForPhone = 10;
        return phone.length() != numOfDigitsForPhone;
    }

    /**
     * Validity is decided entirely by NumberValidator's check-digit test.
     */
    private boolean isIdInvalid(String id) {
        return !NumberValidator.isValidCheckDigit(id);
    }

    /**
     * The empty checks come first, so short-circuiting keeps the check-digit test from ever
     * running on an empty id.
     */
    public boolean isLoginInputValid(String id, String phone) {
        return !isIdEmpty(id) && !isPhoneEmpty(phone) && !isIdInvalid(id) && !isPhoneInvalid(phone);
    }

    /**
     * Reports only the first failing rule, in the order empty id, empty phone, invalid id, invalid
     * phone. With an empty id and a three-character phone, only the empty-id error is shown.
     */
    private void showLoginFieldErrors(String id, String phone) {
        if (isIdEmpty(id)) {
            view.markFieldError(LoginField.FieldID);
            view.showFieldError(context.getString(R.string.portfolio_login_id_empty));
        } else if (isPhoneEmpty(phone)) {
            view.markFieldError(LoginField.FieldPhone);
            view.showFieldError(context.getString(R.string.portfolio_login_phone_empty));
        } else if (isIdInvalid(id)) {
            view.markFieldError(LoginField.FieldID);
            view.showFieldError(context.getString(R.string.portfolio_login_id_not_valid));
        } else if (isPhoneInvalid(phone)) {
            view.markFieldError(LoginField.FieldPhone);
            view.showFieldError(context.getString(R.string.portfolio_login_phone_not_valid));
        }
    }

    /**
     * Maps the server's returned code to a message. Any code not listed gets the default message,
     * and a null code would throw in the string switch.
     */
    private void handlePortfolioLoginError(BaseResponseData.DiscountResponseError responseError) {
        String errorCode = responseError.getReturnedCode();
        switch (errorCode) {
            case "E100124":
            case "E100126":
                showError(context.getString(R.string.portfolio_login_error_default));
                break;
            case "E100138":
                showError(context.getString(R.string.portfolio_login_error_138 ));
                break;
            case "E100128":
                showError(context.getString(R.string.portfolio_login_error_128));
                break;
            case "E100125":
                showError(context.getString(R.string.portfolio_login_error_125));
                break;
            default:
                showError(context.getString(R.string.portfolio_login_error_default));
        }
    }

    /**
     * Same mapping for the authentication step, with its own smaller set of codes.
     */
    private void handleLoginError(BaseResponseData.DiscountResponseError responseError) {
        String errorCode = responseError.getReturnedCode();
        switch (errorCode) {
            case "E100138":
            case "E100145":
                showError(context.getString(R.string.portfolio_login_error_default));
                break;
            case "E100125":
                showError(context.getString(R.string.portfolio_login_error_125));
                break;
            default:
                showError(context.getString(R.string.portfolio_login_error_default));
        }
    }

    /**
     * Casts context to LoginActivity to reach its fragment manager, so the presenter must be built
     * with that activity as its context. The popup is not cancelable, which leaves the approval
     * button as the way to close it.
     */
    public void showError(String errorMessage) {
        GenericPopupFragment errorPopup = new GenericPopupFragment.PopupBuilder(context)
                .setIcon(R.drawable.popup_clarification_icon)
                .setMessage(errorMessage)
                .setTitleRes(R.string.porfolio_login_error_title)
                .setRightButtonRes(R.string.general_approval)
                .build();
        errorPopup.setCancelable(false);
        errorPopup.showDialog(((LoginActivity)context).getSupportFragmentManager());
    }

    /**
     * Invalid input never reaches the network; field errors are shown instead. The network check
     * is skipped in offline mode, so there a request is attempted even without connectivity.
     */
    public void submitLogin() {
        String id = viewModel.getUsername();
        String phone = viewModel.getPhoneNumber();
        boolean isOffline = DiscountApplication.isOffline();
        if (isLoginInputValid(id, phone)) {
            if (!DiscountApplication.networkManager.isNetworkAvailable(context) && !isOffline) {
                showError(context.getString(R.string.businessPortfolioLoginNetworkError));
            } else {
                view.showProgress();
                // Progress stays shown across both network steps and is hidden only by a
                // verification failure or by the portfolio login callback.
                viewModel.observeVerificationKey().observe(lifecycleOwner, new ResponseObserver<>(new VerificationCallback()));
            }
        } else {
            showLoginFieldErrors(id, phone);
        }
    }

    private class VerificationCallback implements ResponseObserver.ResultListener<VerificationInfoResponse> {

        @Override
        public void onFail(BaseResponseData.DiscountResponseError discountResponseError, VerificationInfoResponse data) {
            view.hideProgress();
            showError(context.getString(R.string.businessPortfolioLoginVertifictionError));
        }

        /**
         * Progress is left visible here because fetchPortfolioLogin starts the second request,
         * whose callback hides it.
         */
        @Override
        public void onSuccess(VerificationInfoResponse data) {
            fetchPortfolioLogin();
        }
    }

    private class PortfolioLoginCallback implements ResponseObserver.ResultListener<BusinessCaseLoginResponse> {


        @Override
        public void onFail(BaseResponseData.DiscountResponseError discountResponseError, BusinessCaseLoginResponse data) {
            view.hideProgress();
            handlePortfolioLoginError(discountResponseError);
        }

        @Override
        public void onSuccess(BusinessCaseLoginResponse data) {
            view.hideProgress();
            // A delivered response can still report failure through isSuccess; that case gets the
            // default error rather than a code-specific one.
            if (data.isSuccess()) {
                view.onPortfolioLoginSuccess();
            } else {
                showError(context.getString(R.string.portfolio_login_error_default));
            }
        }
    }

    /**
     * The code is read through getCustomerId. Success calls view.onAuthenticationSuccess, and
     * server failures go through handleLoginError.
     */
    public void submitOtp() {
        String otp = viewModel.getCustomerId();
        if (isOtpValid(otp)) {
            view.showProgress();
            viewModel.startAuthentication(context).observe(lifecycleOwner, new ResponseObserver<>(new BusinessLoginCallback()));
        } else {
            showOtpError(otp);
        }
    }


    private class BusinessLoginCallback implements ResponseObserver.ResultListener<PortfolioLoginResponse> {

        @Override
        public void onFail(BaseResponseData.DiscountResponseError discountResponseError, PortfolioLoginResponse data) {
            view.hideProgress();
            handleLoginError(discountResponseError);
        }

        @Override
        public void onSuccess(PortfolioLoginResponse data) {
            view.hideProgress();
            if (data.isSuccess()) {
                view.onAuthenticationSuccess();
            } else {
                showError(context.getString(R.string.portfolio_login_error_default));
            }
        }
    }


}
