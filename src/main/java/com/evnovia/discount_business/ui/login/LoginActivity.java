package com.evnovia.discount_business.ui.login;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.network.DSServerAddresses;
import com.evnovia.discount_business.ui.locate_branches.LocateBranchActivity;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;

import app.attrs.BankDetails;
import app.databinding.SplashScreenBinding;
import tracing.ClickTracer;

/**
 * The launcher: the login screen. It shows the splash (LoginFragment, which loads the app's
 * configuration) and then the login form of login_layout, whose states LoginController drives.
 * The login shortcuts (LoginShortcutsFragment) stand under the form.
 */
public class LoginActivity extends AppCompatActivity implements LoginFragment.LoginListener, LoginController.LoginView {

    private static final long FADE_DURATION = 300;
    private static final float LOGO_SHIFT_DP = 40f;

    private SplashScreenBinding binding;
    private LoginScreenViewModel viewModel;
    private LoginController controller;
    private LoginScreenViewModel.ButtonState buttonState = LoginScreenViewModel.ButtonState.Nothing;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private float displayDensity = 1f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.login_layout);
        viewModel = ViewModelProviders.of(this).get(LoginScreenViewModel.class);
        viewModel.deepLinkUri = getIntent().getData();
        controller = new LoginController(this, this, viewModel, this);

        hideAllFields();
        binding.footerLayout.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.GONE);
        binding.titleText.setVisibility(View.GONE);
        binding.subtitleText.setVisibility(View.GONE);
        hideBanner();

        binding.headerLayout.setOnClickListener(new EnterClickListener());
        binding.subtitleText.setOnClickListener(new ButtonStateClickListener());
        binding.imageIcon.setOnClickListener(new BackClickListener());
        binding.titleText.setOnClickListener(new BusinessCaseLinkClickListener());
        viewModel.getButtonStateResult().observe(this, new ButtonStateObserver());

        if (savedInstanceState == null) {
            binding.dialogFrame.setVisibility(View.VISIBLE);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.splash_container, LoginFragment.newInstance(), LoginFragment.TAG)
                    .commit();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (intent.getData() != null) {
            viewModel.deepLinkUri = intent.getData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        controller.onResumeCheck();
    }

    @Override
    protected void onStop() {
        super.onStop();
        controller.onStopCleanupReceiver();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        controller.onActivityResultHandler(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        controller.onBackPressedHandler(getSupportFragmentManager());
    }

    // LoginFragment.LoginListener: the splash has loaded the configuration.

    @Override
    public void showLoginScreen() {
        controller.startRegularLogin();
        controller.startMercantileFlow();
    }

    @Override
    public void showBiometricLogin() {
        controller.startRegularLogin();
        controller.startIdFlow();
    }

    // LoginController.LoginView

    @Override
    public String getPasswordText() {
        return binding.pinInput.getTextInfo();
    }

    @Override
    public String getPhoneText() {
        return binding.otpInput.getTextInfo();
    }

    @Override
    public void resetSecondField() {
        binding.loginInput.showErrorState();
    }

    @Override
    public void focusPasswordField() {
        binding.pinInput.requestInputFocus();
    }

    @Override
    public void resetPhoneField() {
        binding.otpInput.showErrorState();
    }

    @Override
    public void hideCodeLabel() {
        binding.contentLayout.setVisibility(View.GONE);
    }

    @Override
    public void setUsernameText(String text) {
        binding.emailInput.setText(text);
    }

    @Override
    public void showBanner() {
        binding.progressFrame.setVisibility(View.VISIBLE);
        binding.loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBanner() {
        binding.progressFrame.setVisibility(View.GONE);
        binding.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void setPasswordText(String text) {
        binding.pinInput.setText(text);
    }

    @Override
    public void clickSubmit() {
        binding.headerLayout.performClick();
    }

    @Override
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = getCurrentFocus();
        if (imm != null && focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    @Override
    public void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = getCurrentFocus();
        if (imm != null && focus != null) {
            imm.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public void showErrorMessage(String message) {
        binding.helperText.setText(message);
        binding.footerLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void clearAllFields() {
        binding.emailInput.setText("");
        binding.pinInput.setText("");
        binding.passwordInput.setText("");
        binding.loginInput.setText("");
        binding.otpInput.setText("");
        binding.phoneInput.setText("");
    }

    @Override
    public void animateLogoOut(Animator.AnimatorListener listener) {
        binding.buttonLayout.animate().alpha(0f).setDuration(FADE_DURATION).setListener(listener).start();
    }

    @Override
    public void animateLogoIn(Animator.AnimatorListener listener, boolean reverse) {
        // The logo moves up to make room for the fields, or back down when reversed.
        binding.buttonLayout.animate().translationY(reverse ? 0f : -LOGO_SHIFT_DP * displayDensity)
                .setDuration(FADE_DURATION).setListener(listener).start();
    }

    @Override
    public void showVersionName() {
        if (!DiscountApplication.isProduction()) {
            binding.extraText.setText(getVersionName());
            binding.extraText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showEnvironmentLabel() {
        if (!DiscountApplication.isProduction()) {
            binding.plainText.setText(DSServerAddresses.getLineTypeFromSP(this).name());
            binding.plainText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideEnvironmentLabels() {
        binding.plainText.setVisibility(View.GONE);
        binding.extraText.setVisibility(View.GONE);
        binding.countrySpinner.setVisibility(View.GONE);
    }

    @Override
    public void showApprovalDialog(String message, int iconRes, GenericPopupFragment.PopupCallback callback) {
        GenericPopupFragment popup = new GenericPopupFragment.PopupBuilder(this)
                .setIcon(iconRes)
                .setMessage(message)
                .setRightButtonRes(R.string.general_approval)
                .build();
        popup.setListener(callback);
        popup.showDialog(getSupportFragmentManager());
    }

    @Override
    public void showRequestFailedDialog() {
        hideBanner();
        new GenericPopupFragment.PopupBuilder(this)
                .setIcon(R.drawable.ic_error_yellow)
                .setMessageRes(R.string.error_custom)
                .setRightButtonRes(R.string.general_approval)
                .build()
                .showDialog(getSupportFragmentManager());
    }

    @Override
    public void superBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void resetAllFieldStates() {
        binding.footerLayout.setVisibility(View.GONE);
        binding.helperText.setText("");
    }

    @Override
    public void setCredentials(String userId, String phone) {
        binding.loginInput.setText(userId);
        binding.otpInput.setText(phone);
    }

    @Override
    public void resetOtpField() {
        binding.phoneInput.showErrorState();
    }

    @Override
    public void resetPasswordInput() {
        binding.pinInput.showErrorState();
    }

    @Override
    public void showLoginFields() {
        binding.formLayout.setVisibility(View.VISIBLE);
        binding.loginInput.setVisibility(View.VISIBLE);
        binding.otpInput.setVisibility(View.VISIBLE);
        binding.emailInput.setVisibility(View.GONE);
        binding.pinInput.setVisibility(View.GONE);
        binding.passwordInput.setVisibility(View.GONE);
        binding.imageIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void clearOtpInput() {
        binding.phoneInput.setText("");
    }

    @Override
    public void showSkipLink(String text) {
        binding.titleText.setText(text);
        binding.titleText.setVisibility(View.VISIBLE);
    }

    @Override
    public void resetPhoneInput() {
        binding.otpInput.setText("");
    }

    @Override
    public void setOtpText(String text) {
        binding.phoneInput.setText(text);
    }

    @Override
    public void hideSubtitle() {
        binding.contentLayout.setVisibility(View.GONE);
    }

    @Override
    public void clearPasswordInput() {
        binding.pinInput.setText("");
    }

    @Override
    public void delayedAnimateGroupIn(final Animator.AnimatorListener listener, int delay) {
        binding.innerLayout.setAlpha(0f);
        binding.innerLayout.setVisibility(View.VISIBLE);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.innerLayout.animate().alpha(1f).setDuration(FADE_DURATION).setListener(listener).start();
            }
        }, delay);
    }

    /** Shows the titles and the enter button; the fields follow when the controller's state reaches them. */
    @Override
    public void delayedShowViews(int delay) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.innerLayout.setVisibility(View.VISIBLE);
                binding.innerLayout.setAlpha(1f);
                binding.buttonLayout.setAlpha(1f);
                binding.headerLayout.setVisibility(View.VISIBLE);
                binding.headerLayout.setAlpha(1f);
            }
        }, delay);
    }

    @Override
    public void showPhoneAndPassword() {
        binding.formLayout.setVisibility(View.VISIBLE);
        binding.formLayout.setAlpha(1f);
        binding.emailInput.setVisibility(View.VISIBLE);
        binding.pinInput.setVisibility(View.VISIBLE);
        binding.passwordInput.setVisibility(View.VISIBLE);
        binding.loginInput.setVisibility(View.GONE);
        binding.otpInput.setVisibility(View.GONE);
        binding.phoneInput.setVisibility(View.GONE);
        binding.headerLayout.setVisibility(View.VISIBLE);
        binding.imageIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFragmentDetached() {
        removeSplashFragment();
        binding.dialogFrame.setVisibility(View.GONE);
    }

    @Override
    public void setBannerVisibility(int visibility) {
        binding.arrowImage.setVisibility(visibility);
    }

    @Override
    public void resetFieldsForRetry() {
        binding.pinInput.setText("");
        binding.passwordInput.setText("");
        showPasswordField();
    }

    @Override
    public void clearPhoneInput() {
        binding.otpInput.setText("");
    }

    @Override
    public void hidePhoneField() {
        binding.otpInput.setVisibility(View.GONE);
    }

    @Override
    public void setLogoAlpha(float alpha) {
        binding.buttonLayout.setAlpha(alpha);
    }

    @Override
    public void resetLogoScale() {
        binding.logoImage.setScaleX(1f);
        binding.logoImage.setScaleY(1f);
    }

    @Override
    public void clearSecondInput() {
        binding.otpInput.setText("");
    }

    @Override
    public void setWidgetAlpha(float alpha) {
        binding.formLayout.setAlpha(alpha);
        binding.headerLayout.setAlpha(alpha);
    }

    @Override
    public void setPasswordVisibility(int visibility) {
        binding.formLayout.setVisibility(visibility);
    }

    @Override
    public void resetLoginFields() {
        clearAllFields();
        resetAllFieldStates();
        showPhoneAndPassword();
    }

    @Override
    public void animateFieldsOut() {
        hideAllFields();
    }

    @Override
    public void fadeInLogo() {
        binding.buttonLayout.animate().alpha(1f).setDuration(FADE_DURATION).setListener(null).start();
    }

    @Override
    public void setTitle(String title) {
        binding.hintText.setText(title);
    }

    @Override
    public void setWelcomeText(String text) {
        binding.errorText.setText(text);
    }

    @Override
    public void setTitleText(String text) {
        binding.linkText.setText(text);
    }

    @Override
    public void fadeInWidgets() {
        binding.formLayout.animate().alpha(1f).setDuration(FADE_DURATION).setListener(null).start();
        binding.headerLayout.animate().alpha(1f).setDuration(FADE_DURATION).setListener(null).start();
    }

    @Override
    public void openEmergencyInfo() {
        new GenericPopupFragment.PopupBuilder(this)
                .setIcon(R.drawable.ic_info)
                .setMessageRes(R.string.emergency_touch)
                .setRightButtonRes(R.string.general_approval)
                .build()
                .showDialog(getSupportFragmentManager());
    }

    @Override
    public void openIxriMex() {
        startActivity(new Intent(this, LocateBranchActivity.class));
    }

    @Override
    public void showOtpField() {
        binding.formLayout.setVisibility(View.VISIBLE);
        binding.phoneInput.setVisibility(View.VISIBLE);
        binding.phoneInput.requestInputFocus();
    }

    @Override
    public void hideOtpField() {
        binding.phoneInput.setVisibility(View.GONE);
    }

    @Override
    public void setDisplayDensity() {
        displayDensity = getResources().getDisplayMetrics().density;
    }

    @Override
    public void showSplashFragment() {
        binding.dialogFrame.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeSplashFragment() {
        Fragment splash = getSupportFragmentManager().findFragmentByTag(LoginFragment.TAG);
        if (splash != null) {
            getSupportFragmentManager().beginTransaction().remove(splash).commitAllowingStateLoss();
        }
    }

    @Override
    public void showActionsContainer() {
        binding.frameContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void fadeInLogoViews() {
        binding.innerLayout.setVisibility(View.VISIBLE);
        binding.innerLayout.animate().alpha(1f).setDuration(FADE_DURATION).setListener(null).start();
        fadeInLogo();
    }

    @Override
    public void removeActionsFragment() {
        Fragment actions = getSupportFragmentManager().findFragmentByTag(LoginShortcutsFragment.TAG);
        if (actions != null) {
            getSupportFragmentManager().beginTransaction().remove(actions).commitAllowingStateLoss();
        }
        binding.frameContainer.setVisibility(View.GONE);
    }

    @Override
    public void showFirstFragment() {
        if (getSupportFragmentManager().findFragmentByTag(LoginShortcutsFragment.TAG) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.actions_container, new LoginShortcutsFragment(), LoginShortcutsFragment.TAG)
                    .commitAllowingStateLoss();
        }
        showActionsContainer();
    }

    @Override
    public void hideAllFields() {
        binding.emailInput.setVisibility(View.GONE);
        binding.pinInput.setVisibility(View.GONE);
        binding.passwordInput.setVisibility(View.GONE);
        binding.loginInput.setVisibility(View.GONE);
        binding.otpInput.setVisibility(View.GONE);
        binding.phoneInput.setVisibility(View.GONE);
        binding.imageIcon.setVisibility(View.GONE);
    }

    @Override
    public void setPhoneText(String text) {
        binding.otpInput.setText(text);
    }

    @Override
    public void applyMercantileTheme() {
        boolean mercantile = DiscountApplication.bankDetails.getBank() == BankDetails.Bank.Mercantile;
        binding.logoImage.setVisibility(mercantile ? View.GONE : View.VISIBLE);
    }

    @Override
    public void scheduleStartTask() {
        delayedShowViews(0);
    }

    @Override
    public void showCodeSentMessage() {
        binding.actionText.setText(viewModel.getPhoneNumber());
        binding.contentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void storeDeviceInfo() {
        viewModel.setDeviceId(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    @Override
    public void showPasswordField() {
        binding.formLayout.setVisibility(View.VISIBLE);
        binding.pinInput.setVisibility(View.VISIBLE);
        binding.passwordInput.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPasswordFieldAnimated() {
        binding.formLayout.setAlpha(0f);
        showPasswordField();
        binding.emailInput.setVisibility(View.VISIBLE);
        binding.headerLayout.setVisibility(View.VISIBLE);
        binding.formLayout.animate().alpha(1f).setDuration(FADE_DURATION).setListener(null).start();
    }

    /** Sends the form with what the fields hold. */
    @Override
    public void submitFieldsAction() {
        controller.submitLogin(binding.emailInput.getTextInfo(), binding.pinInput.getTextInfo(),
                binding.passwordInput.getTextInfo(), binding.otpInput.getTextInfo(),
                binding.loginInput.getTextInfo(), binding.phoneInput.getTextInfo());
    }

    private String getVersionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    private class EnterClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                submitFieldsAction();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class ButtonStateClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                controller.onActionSelected(buttonState);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                onBackPressed();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class BusinessCaseLinkClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                controller.openBusinessCaseBanner(false);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /** The link under the form (switch account, log in with password, get or resend the code). */
    private class ButtonStateObserver implements Observer<LoginScreenViewModel.ButtonState> {
        @Override
        public void onChanged(LoginScreenViewModel.ButtonState state) {
            buttonState = state;
            String text = state == null ? null : state.getText(LoginActivity.this, viewModel.getUseSmsOtp());
            binding.subtitleText.setText(text);
            binding.subtitleText.setVisibility(text == null ? View.GONE : View.VISIBLE);
        }
    }
}
