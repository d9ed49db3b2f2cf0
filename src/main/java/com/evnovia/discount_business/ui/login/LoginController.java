/*
 * Runs the login screen as a state machine: taps, animation ends, activity results, broadcasts and
 * SMS codes come in, and it pushes view and button states into the shared LoginScreenViewModel and
 * drives widgets through LoginView. Most transitions push a ViewState and then start a logo
 * animation whose FieldsAnimationListener reads the current state when it ends, so the push has to
 * happen before the animation starts. submitLogin branches on the current state and
 * onBackPressedHandler on the previous one. Network work goes to LoginChainController,
 * LoginPresenter, LoginFieldValidator, CredentialsSubmitter and KeyStoreHelper, which report back
 * through the callback interfaces this class implements.
 */
package com.evnovia.discount_business.ui.login;

import android.animation.Animator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.session.LoginRequestBody;
import com.evnovia.discount_business.data.session.LoginRequestData;
import com.evnovia.discount_business.network.BaseSession;
import com.evnovia.discount_business.ui.banners.FullScreenBanner.FullScreenBeforeLoginBannerActivity;
import com.evnovia.discount_business.ui.declaresActions.DeclarationsActivity;
import com.evnovia.discount_business.ui.discode_required.DiscodeSmsReceiver;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import com.evnovia.discount_business.utils.FingerprintHelper;
import com.evnovia.discount_business.utils.RootUtils;
import app.attrs.BankDetails;
import app.format.FormatUtils;
import fingerprint.KeyStoreHelper;
import app.marketing.MarketingEvent;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Serves as the callback target for biometric, login chain, code resolver and SMS code events, so
 * those helpers get this instance and call back into it on completion or failure.
 */
public class LoginController implements BiometricLoginCallbacks, LoginChainController.LoginCallback, LoginCodeResolver.CodeResultListener, DiscodeSmsReceiver.DiscodeListener {

    /**
     * Used for resources, shared preferences, receiver registration and building intents; the
     * ErrorReceiver casts the context it is handed to LoginActivity.
     */
    private final Context appContext;

    /**
     * All widget changes go through this interface, so the controller never touches views
     * directly.
     */
    private final LoginView view;

    /**
     * Shared screen state: the ViewState stack, button state, login action and flags such as
     * autoLogin, emergency, biometricPrompt and firstLogin that later branches read.
     */
    private final LoginScreenViewModel state;

    /**
     * Owner used when observing the login state LiveData and passed to the presenters and
     * submitters it creates.
     */
    private final LifecycleOwner lifecycleOwner;

    /**
     * Set by registerSmsRetriever; true means an incoming SMS code belongs in the password field,
     * false means it is an OTP to auto-submit.
     */
    private Boolean smsRequested = false;

    /**
     * At most one SMS receiver is kept registered; registerSmsRetriever and unregisterSmsReceiver
     * replace and clear this reference.
     */
    private DiscodeSmsReceiver smsReceiver;

    public LoginController(Context context, LoginView view, LoginScreenViewModel state, LifecycleOwner lifecycleOwner) {
        this.appContext = context;
        this.view = view;
        this.state = state;
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * Clears the field that pairs with the failing one and raises the keyboard for re-entry; any
     * other field value only raises the keyboard.
     */
    public void markFieldError(LoginPresenter.LoginField loginField) {
        switch (loginField) {
            case FieldID: {
                view.resetSecondField();
                break;
            }
            case FieldPhone: {
                view.clearSecondInput();
                break;
            }
            default: {
                break;
            }
        }

        view.showKeyboard();
    }

    public void showFieldError(String text) {
        view.showErrorMessage(text);
    }

    public void markOtpFieldError() {
        view.resetOtpField();
        view.showKeyboard();
    }

    public void clearPasswordInput() {
        view.clearPasswordInput();
    }

    public void showProgress() {
        view.showBanner();
    }

    /**
     * Registers the SMS listener with smsRequested true before submitting, so a code arriving
     * during the request is written into the password field.
     */
    public void loginWithSms(String phone, String id, boolean addActionsfrg) {
        registerSmsRetriever(true);

        CredentialsSubmitter credentialsSubmitter = new CredentialsSubmitter(view , state , appContext , lifecycleOwner);
        credentialsSubmitter.submit(phone , id ,addActionsfrg);

    }

    /**
     * Order matters: the hash check may switch the application into offline mode, cookies are
     * cleared, and the session is started before the chain checks the stored key and logs in, so
     * the request runs on a fresh session.
     */
    public void loginWithCredentials(String id, String password, String otp, LoginRequestBody.LoginType loginType) {

        // The id and password are concatenated and hashed; on a match the app enters offline mode,
        // and the login continues as usual either way.
        if (isMatchingHash(id, password)) {
            DiscountApplication.enterOfflineMode();
        }

        DiscountApplication.networkManager.clearCookies();

        LoginChainController loginController = new LoginChainController(id, password, otp, this, appContext, "sme", loginType, state);

        view.showBanner();

        DiscountApplication.networkManager.startCurrentSession();

        loginController.checkStoredKeyAndLogin();

    }

    /**
     * Safe to call repeatedly; the null check and reset keep unregisterReceiver from being called
     * twice on the same receiver.
     */
    public void unregisterSmsReceiver() {
        if (smsReceiver != null) {
            appContext.unregisterReceiver(smsReceiver);
            smsReceiver = null;
        }
    }

    @Override
    public void hideProgress() {
        view.hideBanner();
    }

    public void onStopCleanup() {
        unregisterSmsReceiver();
    }

    /**
     * Clearing firstLogin makes the ErrorReceiver ignore broadcasts until onResumeCheck sets it
     * again, then both receivers are released.
     */
    public void onStopCleanupReceiver() {
        state.setFirstLogin(false);
        final ErrorReceiver receiver = state.getUpdateState();
        if (receiver != null) {
            view.unregisterReceiver(receiver);
        }
        unregisterSmsReceiver();
    }

    /**
     * Observes the login action LiveData; startRegularLogin attaches a new instance on each call.
     * For Regular_Login it only picks the corner button from the current view state, while any
     * unlisted action goes straight into submitLogin with all-null arguments.
     */
    private class LoginModeObserver implements Observer<LoginActionsHelper.LoginAction> {

        @Override
        public void onChanged(LoginActionsHelper.LoginAction value) {

            switch (value) {

                case Regular_Login: {

                    // Example: in Touch the button becomes Login_With_Password, in Re_Enter it
                    // becomes Switch_Account, and any other state clears the button.
                    switch (state.getCurrentState()) {

                        case Re_Enter: {
                            state.pushButtonState(LoginScreenViewModel.ButtonState.Switch_Account);
                            break;
                        }

                        case Touch: {
                            state.pushButtonState(LoginScreenViewModel.ButtonState.Login_With_Password);
                            break;
                        }

                        default: {
                            state.pushButtonState(LoginScreenViewModel.ButtonState.Nothing);

                            break;
                        }
                    }

                    break;
                }

                case Buissnes_Case: {
                    onBusinessCaseClick();

                    break;
                }

                case Find_Branch: {
                    view.openIxriMex();

                    break;
                }

                case EmergencyInfo: {
                    view.openEmergencyInfo();

                    break;
                }

                default: {
                    submitLogin(null, null, null, null, null, null);

                    break;
                }
            }
        }

    }

    /**
     * Ends the intro group animation; isIdFlow picks between the touch-login screen and the plain
     * greeting.
     */
    private class ModeAnimationListener implements Animator.AnimatorListener {

        private final boolean isIdFlow;

        public ModeAnimationListener(boolean isIdFlow) {
            this.isIdFlow = isIdFlow;
        }

        @Override
        public void onAnimationEnd(Animator animator) {

            // The splash fragment is removed before being shown again, so a fresh instance
            // replaces the old one rather than stacking on top of it.
            view.showActionsContainer();
            view.removeSplashFragment();
            view.showSplashFragment();

            if (this.isIdFlow) {
                showTouchLogin();
            } else {
                resetToLogin();
            }

            view.fadeInLogoViews();

        }

        @Override
        public void onAnimationCancel(Animator animator) {
        }

        @Override
        public void onAnimationRepeat(Animator animator) {
        }

        @Override
        public void onAnimationStart(Animator animator) {
        }

    }

    /**
     * Attached to every animateLogoIn call that leads into a field screen: it hides the password
     * and logo at the start and chooses which fields to reveal at the end from the ViewState
     * pushed just before.
     */
    private class FieldsAnimationListener implements Animator.AnimatorListener {

        @Override
        public void onAnimationStart(Animator animation) {

            prepareFieldsAnimation();

        }

        @Override
        public void onAnimationEnd(Animator animation) {

            applyStateAnimation();

        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }

    }

    /**
     * Used by showFieldsAnimation; once the logo has animated out, the stored id is refilled and
     * the widgets fade back in.
     */
    private class ResendAnimationListener implements Animator.AnimatorListener {

        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {

            onResendAnimationEnd();

        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }

    }

    /**
     * Each way of closing the no-touch error popup ends in the same place, the re-enter fields
     * screen.
     */
    private class RetryDialogListener implements GenericPopupFragment.PopupCallback {

        @Override
        public void onRightClick() {

            showLoginFields();

        }

        @Override
        public void onLeftClick() {

            showLoginFields();

        }

        @Override
        public void onPopupCancelled() {

            showLoginFields();

        }

    }

    @Override
    public void onMaxAttempts() {

        view.resetAllFieldStates();

        state.pushButtonState(LoginScreenViewModel.ButtonState.Nothing);

        state.setBiometricPrompt(false);

        // Reads biometricPrompt after it was just set false, so this always takes the
        // hidePhoneField branch here.
        updateSwitchAccountView();

        showWelcomeTitles();

        // The previous state has to be read before Fields is pushed, because the animation choice
        // depends on where the user came from.
        LoginScreenViewModel.ViewState previous = state.getCurrentState();

        state.pushState(LoginScreenViewModel.ViewState.Fields);

        // From Welcome or Re_Enter the logo animates in with field reveal; from Re_Enter_Fields
        // the fields are already visible and are only reset; other states change no layout.
        switch (previous) {

            case Welcome: {

                view.animateLogoIn(new FieldsAnimationListener(), false);

                break;
            }

            case Re_Enter: {

                view.animateLogoIn(new FieldsAnimationListener(), false);

                break;
            }

            case Re_Enter_Fields: {

                view.resetLoginFields();

                break;
            }

            default: {

                break;
            }
        }

    }

    @Override
    public void onInvalidId() {

        showWelcomeTitles();

        view.resetFieldsForRetry();

    }

    @Override
    public void onBiometricFailed() {

        showWelcomeTitles();
        state.setAutoLogin(false);
        state.pushState(LoginScreenViewModel.ViewState.Fields);
        view.animateLogoIn(new FieldsAnimationListener(), false);

    }

    @Override
    public void onFingerprintFailed() {

        state.setEmergency(false);
        state.setBiometricPrompt(true);
        showLoginFields();

    }

    @Override
    public void onLoginCompleted() {

        view.hideBanner();

        view.clearAllFields();

        // The marker is only updated for regular logins: absent means the first completed login
        // and it is stored as true, present means an earlier one and it is stored false.
        if (state.getLoginStateValue().equals(LoginActionsHelper.LoginAction.Regular_Login)) {

            Resources res = appContext.getResources();

            SharedPreferences preferences = appContext.getSharedPreferences(res.getString(R.string.shared_preferences),

                    Context.MODE_PRIVATE);

            SharedPreferences.Editor editor = preferences.edit();

            if (preferences.contains("isFirstLogin")) {

                editor.putBoolean("isFirstLogin", false);

            } else {

                editor.putBoolean("isFirstLogin", true);

            }

            editor.commit();

        }

        Intent intent = new Intent(appContext, AfterLoginSplaseActivity.class);

        intent.putExtra("action", state.getLoginStateValue());

        intent.putExtra("deepLink", state.deepLinkUri);

        // Cleared after being copied into the intent so the same deep link is not delivered again
        // on a later login.
        state.deepLinkUri = null;

        view.startActivity(intent);

    }

    /**
     * Parses "HH:mm" text into a Date on the epoch day; unparsable text yields new Date(0) instead
     * of throwing, so callers always get a non-null value.
     */
    private Date parseTime(String time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.forLanguageTag("he"));
        try {
            return simpleDateFormat.parse(time);
        } catch (ParseException e) {
            return new Date(0);
        }
    }

    /**
     * The first call after startRegularLogin sets rememberMe returns 1000 ms and clears the flag;
     * later calls return 0, so only the first intro animation is delayed.
     */
    private int getPendingDelay() {
        if (this.state.isRememberMe()) {
            this.state.setRememberMe(false);
            return 1000;
        }
        return 0;
    }


    /**
     * True only when biometrics are usable and the device is not detected as rooted;
     * startRegularLogin stores this as the biometric-enabled flag.
     */
    public boolean isSessionReady() {

        return FingerprintHelper.isBiometricStatusUsable(appContext) && !RootUtils.isDeviceRooted(DiscountApplication.cacheManager);

    }

    /**
     * Setting firstLogin true here enables ErrorReceiver popups until the next stop cleanup. If
     * the cache shows a logout, the screen restarts from the first fragment and the normal banner
     * refresh is skipped.
     */
    public void onResumeCheck() {
        DiscountApplication.networkManager.checkConfig();
        this.state.setFirstLogin(true);
        registerErrorReceiver();
        if (DiscountApplication.cacheManager.isLoggedOut()) {
            // After a logout the banners go back to the ones without a subject.
            DiscountApplication.bannerManager.refresh(null);
            startRegularSession();
            return;
        }
        BannerManager.refreshBanners(this.appContext);
    }

    public void startIdFlow() {
        // Loads the decrypted stored id into the otpCode slot of the state; the change-password
        // result for request code 55 later reads it back from there.
        state.setOtpCode(LoginChainController.getDecryptedPref(appContext.getResources().getString(R.string.id), appContext.getResources().getString(R.string.id_alias), appContext));
        this.view.delayedAnimateGroupIn(new ModeAnimationListener(true), getPendingDelay());
    }

    public void startMercantileFlow() {
        // Only the Mercantile bank gets the animated group intro; other banks show the views after
        // the pending delay and go straight to the greeting.
        if (DiscountApplication.bankDetails.getBank() == BankDetails.Bank.Mercantile) {
            this.view.delayedAnimateGroupIn(new ModeAnimationListener(false), getPendingDelay());
            return;
        }
        this.view.delayedShowViews(getPendingDelay());
        resetToLogin();
    }

    public void showFirstLoginBanner() {
        // Shows the pre-login full screen banner once per burst, never on the first launch that
        // has no marker.
        Resources res = this.appContext.getResources();
        SharedPreferences preferences = this.appContext.getSharedPreferences(res.getString(R.string.shared_preferences), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Any existing marker is forced to false before reading, so the value read is false when
        // the key exists and the default true when it is absent; only an app that has stored the
        // marker can show the banner.
        if (preferences.contains("isFirstLogin")) {
            editor.putBoolean("isFirstLogin", false);
        }
        editor.commit();
        boolean isFirstLogin = preferences.getBoolean("isFirstLogin", true);
        if (DiscountApplication.bannerManager.hasBurstBeforeLogin(this.appContext) && !isFirstLogin && !DiscountApplication.bannerManager.isBurstShown()) {
            DiscountApplication.bannerManager.setBurstShown(true);
            Intent intent = new Intent(this.appContext, FullScreenBeforeLoginBannerActivity.class);
            // Result code 933 is handled in onActivityResultHandler, which dismisses the dialog
            // and schedules the start task.
            view.startActivityForResult(intent, 933);
        }
    }

    /**
     * Entry point for a fresh screen: it sets up the session, login action, observer and attempt
     * count, records whether biometrics may be used, and arms the one-time 1000 ms delay before
     * showing the first fragment.
     */
    public void startRegularLogin() {
        DiscountApplication.networkManager.initSession(BaseSession.SessionType.Discount_Buissnes);
        state.setLoginState(LoginActionsHelper.LoginAction.Regular_Login);
        // Each call attaches another LoginModeObserver to the same LiveData, so calling this twice
        // with the same owner delivers action changes twice.
        state.getLoginState().observe(lifecycleOwner, new LoginModeObserver());
        state.pushState(LoginScreenViewModel.ViewState.None);
        state.setAttemptCount(0);
        DiscountApplication.cacheManager.setBiometricEnabled(isSessionReady());
        state.setRememberMe(true);
        view.storeDeviceInfo();
        view.onFragmentDetached();
        view.setDisplayDensity();
        view.hideEnvironmentLabels();
        view.showVersionName();
        view.showEnvironmentLabel();
        showFirstScreen();
    }

    /**
     * Reuses the receiver stored in the view model when there is one, so unregistering in
     * onStopCleanupReceiver refers to the same instance.
     */
    private void registerErrorReceiver() {
        ErrorReceiver errorReceiver = this.state.getUpdateState();
        if (errorReceiver == null) {
            errorReceiver = new ErrorReceiver();
            this.state.setUpdateState(errorReceiver);
        }
        IntentFilter intFil = new IntentFilter();
        intFil.addAction("errorEvent");
        DiscountApplication.registerReceiverCompat(this.appContext, errorReceiver, intFil);
    }

    /**
     * Routes results by request code: 933 from the pre-login banner, 5208 from the business-case
     * banner, 3228 from the declarations screen, and 55 carrying change-password login data.
     */
    public void onActivityResultHandler(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {

            case 933: {

                if (resultCode == Activity.RESULT_OK) {

                    handleResultIntent(data);
                }

                dismissDialog();

                break;
            }
            case 5208: {
                // A business-case banner closed without RESULT_OK leaves the screen as it is.
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }
                showBusinessCaseOnce();
                return;
            }
            case 3228: {
                dismissDialog();
                break;
            }
            case 55: {
                // Both the parcelable login data and the password string must be present;
                // otherwise nothing happens and the screen stays in place.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    LoginRequestData bean = (LoginRequestData) data.getParcelableExtra("changePassLoginData");
                    final String otp = data.getExtras().getString("changePasswordPass");
                    if (bean != null && otp != null) {
                        // Constructor order is id, password, otp: this passes the stored otpCode
                        // value as id, the returned password as password, and the state password
                        // as otp, then resumes the chain with the returned login data instead of a
                        // new request.
                        LoginChainController loginController = new LoginChainController(state.getOtpCode(), otp, state.getPassword(), this, appContext, "sme", LoginRequestBody.LoginType.DataEntry, state);
                        showProgress();

                        loginController.onLoginReceived(bean);
                    }
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    private void handleResultIntent(Intent intent) {
    }

    /**
     * Switches to fingerprint login: auto login on, Touch state, a password fallback button, and a
     * personal greeting.
     */
    private void showTouchLogin() {
        this.state.setAutoLogin(true);
        this.state.pushState(LoginScreenViewModel.ViewState.Touch);
        this.state.pushButtonState(LoginScreenViewModel.ButtonState.Login_With_Password);

        this.view.applyMercantileTheme();

        this.view.setBannerVisibility(View.VISIBLE);
        showGreetingWithName();
    }

    /**
     * Fragment back stack entries are popped first; only with an empty stack does the controller
     * restore the screen for the state before the current one, and in None it hands back to the
     * activity's default back handling.
     */
    public void onBackPressedHandler(androidx.fragment.app.FragmentManager fragmentManager) {
        this.view.hideKeyboard();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            return;
        }
        this.view.resetAllFieldStates();
        this.view.hideCodeLabel();
        this.state.setBiometricPrompt(false);
        switch (this.state.getPreviousState()) {
            case Welcome:
                this.state.setLoginState(LoginActionsHelper.LoginAction.Regular_Login);
                restoreWelcome();
                return;
            case Re_Enter:
                this.state.setLoginState(LoginActionsHelper.LoginAction.Regular_Login);
                restoreReEnter();
                return;
            case Re_Enter_Fields:
                // Returning to the switch-account view refills the id field one second later
                // instead of immediately.
                view.showPasswordField();
                scheduleIdRefill();
                restoreSwitchAccount();
                return;
            case Touch:
                this.state.setLoginState(LoginActionsHelper.LoginAction.Regular_Login);
                restoreTouch();
                return;
            case Buissnes_Case_Fields:
                restoreBusinessCase();
                return;
            case None:
                this.view.superBackPressed();
                return;
            default:
                return;
        }
    }

    private void dismissDialog() {

        view.scheduleStartTask();

    }

    /**
     * Chooses between the personal re-enter greeting and the generic welcome; both name and id
     * must be stored and non-empty for the personal one, otherwise the screen starts from Welcome.
     */
    private void showGreeting() {
        String name = LoginChainController.getDecryptedPref(this.appContext.getResources().getString(R.string.first_name), this.appContext.getResources().getString(R.string.first_name_alias), this.appContext);
        String id = LoginChainController.getDecryptedPref(this.appContext.getResources().getString(R.string.id), this.appContext.getResources().getString(R.string.id_alias), this.appContext);
        String title = null;
        String sub = null;
        LoginScreenViewModel.ViewState state = null;
        LoginScreenViewModel.ButtonState action = null;
        if (FormatUtils.hasText(name) && FormatUtils.hasText(id)) {
            title = this.appContext.getResources().getString(R.string.hello) + " " + name;
            sub = greetingForTime();
            this.view.setUsernameText(id);
            action = LoginScreenViewModel.ButtonState.Switch_Account;
            state = LoginScreenViewModel.ViewState.Re_Enter;
            // Marketing event EV_001 marks a returning user's greeting and EV_000 below marks the
            // welcome screen.
            DiscountApplication.marketingAnalytics.trackEvent(new MarketingEvent("EV_001", "_F"));
        } else {
            state = LoginScreenViewModel.ViewState.Welcome;
            action = LoginScreenViewModel.ButtonState.Nothing;
            title = this.appContext.getResources().getString(R.string.welcome);
            sub = this.appContext.getResources().getString(R.string.to_the_new_app);
            DiscountApplication.marketingAnalytics.trackEvent(new MarketingEvent("EV_000", "_F"));
        }
        this.state.pushState(state);
        this.state.pushButtonState(action);
        this.view.setTitle(title);
        this.view.setWelcomeText(sub);
    }

    private void resetToLogin() {

        state.setEmergency(false);
        state.setBiometricPrompt(false);

        view.applyMercantileTheme();

        showGreeting();
    }

    /**
     * Saves phone and id in the state before the presenter reads them; the SMS receiver is armed
     * with smsRequested false so an arriving code is treated as an OTP.
     */
    private void loginBusiness(String phone, String id) {
        this.state.setPhoneNumber(phone);
        this.state.setUsername(id);
        registerSmsRetriever(false);

        LoginPresenter presenter = new LoginPresenter(appContext, lifecycleOwner, state, this);
        DiscountApplication.networkManager.initSession(BaseSession.SessionType.Buissnes_Portfolio);
        presenter.submitLogin();
    }

    /**
     * Shows the Spinner state after a code was resolved; at the end of the animation
     * applyStateAnimation fills the fields from pendingUserId and pendingPhone.
     */
    private void startBusinessSession() {

        DiscountApplication.networkManager.initSession(BaseSession.SessionType.Discount_Buissnes);

        state.pushState(LoginScreenViewModel.ViewState.Spinner);

        state.pushButtonState(LoginScreenViewModel.ButtonState.Nothing);

        view.animateLogoIn(new FieldsAnimationListener(), false);

    }

    /**
     * Pops the state stack instead of pushing, so the back action returns to the earlier entry.
     */
    private void restoreWelcome() {

        showWelcomeTitles();
        resetViews();
        state.popState();
        state.pushButtonState(LoginScreenViewModel.ButtonState.Nothing);

    }

    /**
     * Any Throwable from building or starting the keystore fingerprint flow is caught and shown as
     * the no-touch popup, so a key failure ends on the password fields rather than crashing.
     */
    private void loginWithTouch() {

        try {

            KeyStoreHelper helper = new KeyStoreHelper(appContext, this);

            helper.startFingerprintFlow();

        } catch (Throwable t) {

            showErrorDialog();

        }

    }

    /**
     * A new validator is created per submit; it checks the fields and reports errors or success
     * back through this controller.
     */
    private void loginWithFields(String id, String password, String password2) {

        LoginFieldValidator validator = new LoginFieldValidator(view, this, state, appContext);

        validator.validateAndLogin(id, password, password2);

    }

    /**
     * Waits 1000 ms before filling the id field, which gives the field animation time to run; the
     * Handler is tied to the thread that calls this method.
     */
    private void scheduleIdRefill() {

        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {

                fillIdField();

            }

        }, 1000);

    }

    /**
     * Fills the username field from the decrypted stored id; shared by the back action, resend
     * animation and re-enter field reveal.
     */
    private void fillIdField() {

        String value = LoginChainController.getDecryptedPref(appContext.getResources().getString(R.string.id), appContext.getResources().getString(R.string.id_alias), appContext);

        view.setUsernameText(value);

    }

    public void showSmsVerificationCodeDialog(int code) {
        // A code of 0 means nothing to resolve; any other value goes to LoginCodeResolver, which
        // reports through onCodeResolved.
        if (code != 0) {
            new LoginCodeResolver(code, this);
        }
    }

    private void showLoadingIfNeeded() {
        // In the emergency path (showTouchOrPassword) the password field gets focus once the
        // fields appear.
        if (state.isEmergency()) {
            view.focusPasswordField();
        }
    }

    private void onResendAnimationEnd() {

        fillIdField();
        view.fadeInWidgets();

    }

    /**
     * Generic titles for field entry; the banner is hidden here, while resetViews shows it again
     * only when auto login is on.
     */
    private void showWelcomeTitles() {

        String title = appContext.getResources().getString(R.string.welcome);
        String welcome = appContext.getResources().getString(R.string.to_the_new_app);
        String note = appContext.getResources().getString(R.string.enter);

        view.setTitle(title);

        view.setWelcomeText(welcome);

        view.setTitleText(note);

        view.hideSubtitle();

        view.setBannerVisibility(View.GONE);

    }

    /**
     * The biometricPrompt flag decides between the retry layout and hiding the phone field when
     * account fields are shown.
     */
    private void updateSwitchAccountView() {

        if (state.isBiometricPrompt()) {

            view.resetFieldsForRetry();

        } else {

            view.hidePhoneField();

        }
    }

    /**
     * Builds the personal title from the hello string, a space and the decrypted first name, with
     * the time-of-day greeting below.
     */
    public void showGreetingWithName() {
        final Resources resources = this.appContext.getResources();
        final String firstNameKey = resources.getString(R.string.first_name);
        final String firstNameAliasKey = resources.getString(R.string.first_name_alias);
        final String decryptedPref = LoginChainController.getDecryptedPref(firstNameKey, firstNameAliasKey, this.appContext);
        final String helloText = this.appContext.getResources().getString(R.string.hello);
        final String helloWithName = helloText+" "+decryptedPref;
        final String greetingForTime = this.greetingForTime();
        final String enterText = this.appContext.getResources().getString(R.string.enter);
        this.view.setTitle(helloWithName);
        this.view.setWelcomeText(greetingForTime);
        this.view.setTitleText(enterText);
        this.view.hideSubtitle();
    }

    /**
     * Any earlier receiver is released first so only one stays registered, then the Play Services
     * SMS retriever starts and a receiver is registered for its broadcast, with the mode flag set
     * before it can fire.
     */
    private void registerSmsRetriever(boolean isSmsLogin) {
        unregisterSmsReceiver();
        SmsRetriever.getClient(appContext).startSmsRetriever();
        smsRequested = isSmsLogin;
        smsReceiver = new DiscodeSmsReceiver(this);
        DiscountApplication.registerReceiverCompat(appContext, smsReceiver, new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION));
    }


    public void prepareFieldsAnimation() {

        view.setPasswordVisibility(View.GONE);
        view.setLogoAlpha(0F);

    }

    /**
     * Called when a field animation ends; the fields shown depend on the ViewState pushed before
     * animateLogoIn was called.
     */
    private void applyStateAnimation() {

        view.fadeInLogo();

        switch (state.getCurrentState()) {

            case Spinner: {

                view.showPhoneAndPassword();

                // Spinner is reached only through onCodeResolved, which stores these pending
                // values before starting the animation.
                view.setCredentials(state.pendingUserId, state.pendingPhone);

                break;
            }

            case Fields: {

                view.showPhoneAndPassword();

                break;
            }

            case Re_Enter_Fields: {

                fillIdField();

                state.pushButtonState(LoginScreenViewModel.ButtonState.Switch_Account);

                view.showPasswordFieldAnimated();

                updateSwitchAccountView();

                showLoadingIfNeeded();

                break;
            }

            case Buissnes_Case_Fields: {

                view.showLoginFields();

                break;
            }

            default: {

                break;
            }
        }

    }

    private void restoreReEnter() {

        resetViews();

        restoreSwitchAccount();

    }

    public void enableFields() {

        state.setLoggedIn(true);

    }

    /**
     * Hides the logo and widgets and animates the fields out before the previous screen returns;
     * the banner is shown again only when auto login is on.
     */
    private void resetViews() {

        view.setLogoAlpha(0F);
        view.setWidgetAlpha(0F);
        view.setPasswordVisibility(View.VISIBLE);
        view.animateFieldsOut();

        if (state.isAutoLogin()) {

            view.setBannerVisibility(View.VISIBLE);

        }
    }

    /**
     * The first tap opens the intro banner; once isBCPressed is stored the fields open directly.
     */
    private void onBusinessCaseClick() {
        SharedPreferences sharedPreferences = appContext.getSharedPreferences(appContext.getResources().getString(R.string.shared_preferences), Context.MODE_PRIVATE);
        if (sharedPreferences.getBoolean("isBCPressed", false)) {
            showBusinessCaseFields();
        } else {
            openBusinessCaseBanner(true);
        }
    }

    /**
     * The result comes back under code 5208, and a RESULT_OK there marks the business case as seen
     * through showBusinessCaseOnce.
     */
    public void openBusinessCaseBanner(boolean firstTime) {
        Intent businessCaseBannerIntent = new Intent(appContext, BuissnesCaseBannerActivity.class);
        businessCaseBannerIntent.putExtra("isFirstTime", firstTime);
        view.startActivityForResult(businessCaseBannerIntent, 5208);
        view.overridePendingTransition(R.transition.fade_in, R.transition.fade_out);
    }

    /**
     * Records isBCPressed and opens the fields only the first time; later calls with the flag
     * already set do nothing.
     */
    private void showBusinessCaseOnce() {

        SharedPreferences preferences = appContext.getSharedPreferences(appContext.getResources().getString(R.string.shared_preferences), Context.MODE_PRIVATE);

        boolean buissnesCasePressed = preferences.getBoolean("isBCPressed", false);

        if (!buissnesCasePressed) {

            SharedPreferences.Editor editor = preferences.edit();

            editor.putBoolean("isBCPressed", true);

            editor.commit();

            showBusinessCaseFields();

        }

    }

    /**
     * The Buissnes_Case_Fields state pushed here makes applyStateAnimation call showLoginFields at
     * the end of the animation.
     */
    private void showBusinessCaseFields() {

        view.resetAllFieldStates();

        showBusinessCaseTitles();

        state.setAutoLogin(false);

        state.pushState(LoginScreenViewModel.ViewState.Buissnes_Case_Fields);

        view.animateLogoIn(new FieldsAnimationListener(), false);

    }

    private void showBusinessCaseTitles() {
        String heading = appContext.getResources().getString(R.string.business_portfolio_login_title);
        String subheading = appContext.getResources().getString(R.string.business_portfolio_login_subtitle);
        String codeTitle = appContext.getResources().getString(R.string.login_business_case_get_code_by_sms);
        String skipLabel = appContext.getResources().getString(R.string.login_business_case_banner);
        // The corner button becomes get_code, which onActionSelected turns into a voice request by
        // clearing useSmsOtp before submitting.
        this.state.pushButtonState(LoginScreenViewModel.ButtonState.get_code);
        this.view.setTitle(heading);
        this.view.setWelcomeText(subheading);
        this.view.setTitleText(codeTitle);
        this.view.showSkipLink(skipLabel);
    }

    /**
     * Stores the entered code under customerId in the state, then the presenter submits it as the
     * OTP.
     */
    private void sendOtpCode(String customerId) {
        this.state.setCustomerId(customerId);
        new LoginPresenter(this.appContext, lifecycleOwner, this.state, this).submitOtp();
    }

    /**
     * Back from the OTP step pops that state, hides the OTP field and brings back the business
     * phone and id entry.
     */
    private void restoreBusinessCase() {
        this.state.popState();
        this.view.hideOtpField();
        this.view.showLoginFields();
        showBusinessCaseTitles();
    }

    private void showOtpSubtitle() {
        // The subtitle depends on how the code was sent: the SMS text when useSmsOtp is set, the
        // voice text otherwise.
        String sub = state.getUseSmsOtp() ? appContext.getResources().getString(R.string.business_portfolio_login_otp_subtitle) : appContext.getResources().getString(R.string.business_portfolio_login_otp_voice_subtitle);
        String note = appContext.getResources().getString(R.string.enter);
        view.setWelcomeText(sub);
        view.setTitleText(note);
        view.hideSubtitle();
    }

    /**
     * Back to touch login: pops the state, turns auto login on and restores the password fallback
     * button.
     */
    private void restoreTouch() {

        state.popState();

        state.setAutoLogin(true);

        resetViews();

        showGreetingWithName();

        state.pushButtonState(LoginScreenViewModel.ButtonState.Login_With_Password);

    }

    // Compares the MD5 of the concatenated id and password with a fixed hash.
    private boolean isMatchingHash(String str1, String str2) {
        // If MD5 is unavailable md5Hex returns an empty string, which never equals the
        // 32-character constant, so the check is false.
        return md5Hex(str1 + str2).equals("72183f386112652d6cfb8fa245454f4b");
    }

    /**
     * Hashes the string's bytes in the platform default charset and writes each digest byte as two
     * lowercase hex digits; for example byte 0x0a gives "a" from toHexString and is padded to
     * "0a", so 16 bytes always make 32 characters.
     */
    private String md5Hex(String md5) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(md5.getBytes());
            byte[] digest = md.digest();
            StringBuilder hexString = new StringBuilder();
            for (byte b : digest) {
                String hex = Integer.toHexString(0xFF & b);
                while (hex.length() < 2) hex = "0" + hex;
                hexString.append(hex);
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    private void restoreSwitchAccount() {

        state.popState();

        showGreetingWithName();

        state.pushButtonState(LoginScreenViewModel.ButtonState.Switch_Account);

    }

    /**
     * Moves to the OTP step once the portfolio login succeeds; the button becomes send_Agein so
     * the code can be requested again.
     */
    public void onPortfolioLoginSuccess() {

        state.pushState(LoginScreenViewModel.ViewState.Buissnes_Case_Otp);

        state.pushButtonState(LoginScreenViewModel.ButtonState.send_Agein);

        showOtpSubtitle();

        view.showOtpField();

    }

    public void showFieldsAnimation() {

        view.animateLogoOut(new ResendAnimationListener());

    }

    // Picks a greeting for the current time of day; empty exactly on the boundaries.
    protected String greetingForTime() {

        // The current hour and minute are turned into text and parsed again so that now sits on
        // the same epoch day as the fixed boundaries. Example: at 9:30 it lies after 5:00 and
        // before 12:00 and gets the morning text. Both ends are strict, so exactly 12:00 matches
        // no branch.
        Calendar instance = Calendar.getInstance(Locale.forLanguageTag("he"));
        Date now = parseTime(instance.get(Calendar.HOUR_OF_DAY) + ":" + instance.get(Calendar.MINUTE));
        Date fiveAm = parseTime("5:00");
        Date noon = parseTime("12:00");
        Date fourPm = parseTime("16:00");
        Date sixPm = parseTime("18:00");
        Date tenPm = parseTime("22:00");
        // With SimpleDateFormat's default lenient parsing, "24:00" rolls over to midnight of the
        // next day, so the late-night range covers up to 23:59.
        Date endOfDay = parseTime("24:00");
        Date midnight = parseTime("00:00");
        String greeting;
        if (fiveAm.before(now) && noon.after(now)) {
            greeting = appContext.getResources().getString(R.string.good_morning);
        } else if (noon.before(now) && fourPm.after(now)) {
            greeting = appContext.getResources().getString(R.string.good_noon);
        } else if (fourPm.before(now) && sixPm.after(now)) {
            greeting = appContext.getResources().getString(R.string.good_afternoon);
        } else if (sixPm.before(now) && tenPm.after(now)) {
            greeting = appContext.getResources().getString(R.string.good_evening);
        } else {
            boolean lateNight = tenPm.before(now) && endOfDay.after(now);
            boolean earlyMorning = midnight.before(now) && fiveAm.after(now);
            greeting = lateNight || earlyMorning ? appContext.getResources().getString(R.string.good_night) : "";
        }

        return greeting;

    }

    /**
     * Handles the main submit button by current state: Welcome and Re_Enter only move on to their
     * field screens, field states validate and log in, Touch starts fingerprint login, and the two
     * business states send the portfolio login or the OTP. Every branch except the business ones
     * first starts a Discount_Buissnes session.
     */
    public void submitLogin(String id, String password, String password2, String phone, String businessId, String otpCode) {
        this.view.resetAllFieldStates();
        this.view.hideKeyboard();
        switch (this.state.getCurrentState()) {
            case Welcome:
                DiscountApplication.networkManager.initSession(BaseSession.SessionType.Discount_Buissnes);
                // Welcome pushes the state before the button state while Re_Enter does the
                // reverse; either way both are set before the animation listener reads them.
                this.state.pushState(LoginScreenViewModel.ViewState.Fields);
                this.state.pushButtonState(LoginScreenViewModel.ButtonState.Nothing);
                this.view.animateLogoIn(new FieldsAnimationListener(), false);
                return;
            case Re_Enter:
                DiscountApplication.networkManager.initSession(BaseSession.SessionType.Discount_Buissnes);
                this.state.pushButtonState(LoginScreenViewModel.ButtonState.Nothing);
                this.state.pushState(LoginScreenViewModel.ViewState.Re_Enter_Fields);
                this.view.animateLogoIn(new FieldsAnimationListener(), false);
                return;
            case Spinner:
            case Fields:
                DiscountApplication.networkManager.initSession(BaseSession.SessionType.Discount_Buissnes);
                loginWithFields(id, password, password2);
                return;
            case Re_Enter_Fields:
                DiscountApplication.networkManager.initSession(BaseSession.SessionType.Discount_Buissnes);
                loginWithFields(id, password, password2);
                return;
            case Touch:
                DiscountApplication.networkManager.initSession(BaseSession.SessionType.Discount_Buissnes);
                loginWithTouch();
                return;
            case Buissnes_Case_Fields:
                loginBusiness(phone, businessId);
                return;
            case Buissnes_Case_Otp:
                sendOtpCode(otpCode);
                return;
            default:
                return;
        }
    }

    public void showErrorDialog() {

        String message = appContext.getString(R.string.no_touch_popUp);

        view.showApprovalDialog(message, R.drawable.ic_error_red, new RetryDialogListener());

    }

    /**
     * Handles the secondary corner button by its current state; each branch leads to one screen
     * change or request.
     */
    public void onActionSelected(LoginScreenViewModel.ButtonState buttonState) {
        this.view.hideCodeLabel();
        switch (buttonState) {
            case get_code:
                this.state.setUseSmsOtp(false);
                this.view.submitFieldsAction();
                return;
            case Switch_Account:
                onMaxAttempts();
                return;
            case Login_With_Password:
                showLoginFields();
                return;
            case send_Agein:
                // The button is cleared before the code is requested again, so the resend cannot
                // be tapped twice while the request runs.
                this.state.pushButtonState(LoginScreenViewModel.ButtonState.Nothing);
                this.state.loginPortfolio(this.appContext, true);
                this.view.showCodeSentMessage();
                return;
            default:
                return;
        }
    }

    /**
     * Emergency path: the emergency flag on and the biometric prompt flag off make the re-enter
     * fields hide the phone field and focus the password.
     */
    public void showTouchOrPassword() {
        this.state.setEmergency(true);
        this.state.setBiometricPrompt(false);
        showLoginFields();
    }

    @Override
    public void onCodeResolved(String userId, String phone) {
        this.state.pendingUserId = userId;
        this.state.pendingPhone = phone;
        startBusinessSession();
    }

    /**
     * Clears the state stack and logging-out flag and tears down the actions fragment and fields,
     * so the first fragment starts from an empty screen.
     */
    public void startRegularSession() {
        this.state.setLoginState(LoginActionsHelper.LoginAction.Regular_Login);
        this.state.resetStack();
        DiscountApplication.cacheManager.setLoggingOut(false);
        this.view.removeActionsFragment();
        this.view.hideAllFields();
        this.view.resetLogoScale();
        this.view.setPasswordVisibility(View.VISIBLE);
        showFirstScreen();
    }

    /**
     * Same as showLoginFields but also marks the user as logged in first.
     */
    public void showLoginFieldsAfterLogin() {
        this.state.setLoggedIn(true);
        this.state.setAutoLogin(false);
        this.state.pushState(LoginScreenViewModel.ViewState.Re_Enter_Fields);
        this.view.animateLogoIn(new FieldsAnimationListener(), false);
    }

    public void showLoginFields() {
        this.state.setAutoLogin(false);
        this.state.pushState(LoginScreenViewModel.ViewState.Re_Enter_Fields);
        this.view.animateLogoIn(new FieldsAnimationListener(), false);
    }

    private void showFirstScreen() {
        this.view.showFirstFragment();
    }

    /**
     * The session starts before the declarations screen opens; its result code 3228 triggers
     * dismissDialog.
     */
    public void onAuthenticationSuccess() {
        DiscountApplication.networkManager.startCurrentSession();
        Intent intent = new Intent(this.appContext, DeclarationsActivity.class);
        this.view.startActivityForResult(intent, 3228);
    }

    @Override
    public void onDiscodeReceived(String code) {
        if (this.smsRequested) {
            this.view.setPasswordText(code);
            return;
        }

        showProgress();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LoginController.this.hideProgress();
                view.clickSubmit();
            }
        }, 2000);

        this.view.setOtpText(code);
    }

    @Override
    public void onSmsRetrievalFailed() {
    }

    /**
     * Shows a popup for each "errorEvent" broadcast, but only while firstLogin is set, that is
     * between onResumeCheck and onStopCleanupReceiver.
     */
    public class ErrorReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            if ((LoginController.this.state.isFirstLogin())) {

                GenericPopupFragment popup = null;

                Bundle bundle = intent.getExtras();

                // With extras, a popup is built only when they hold errorMessage; a broadcast with
                // extras but no message shows nothing. With no extras at all, the progress banner
                // is hidden and a generic error popup is shown.
                if (bundle != null) {

                    String message = bundle.getString("errorMessage");

                    if (message != null) {

                        popup = new GenericPopupFragment.PopupBuilder(context)

                                .setMessage(message)

                                .setRightButtonRes(R.string.confirm)

                                .build();

                    }

                } else {

                    LoginController.this.view.hideBanner();

                    popup = new GenericPopupFragment.PopupBuilder(context)

                            .setIcon(R.drawable.ic_error_yellow)

                            .setMessageRes(R.string.error_custom)

                            .setRightButtonRes(R.string.general_approval)

                            .build();

                }

                if (popup != null) {
                    // Shows the popup on the fragment manager of the context passed in, which is
                    // cast to LoginActivity.
                    popup.showDialog(((LoginActivity) context).getSupportFragmentManager());
                }
            }
        }
    }

    /**
     * Every widget operation the controller needs is declared here; the screen implements it,
     * which keeps this class free of view references.
     */
    public interface LoginView {
        void overridePendingTransition(int enterAnim, int exitAnim);

        void startActivityForResult(Intent intent, int requestCode);

        String getPasswordText();

        void resetSecondField();

        String getPhoneText();

        void focusPasswordField();

        void resetPhoneField();

        void hideCodeLabel();

        void setUsernameText(String text);

        void hideBanner();

        void unregisterReceiver(BroadcastReceiver receiver);

        void setPasswordText(String text);

        void clickSubmit();

        void hideKeyboard();

        void showErrorMessage(String message);

        void showKeyboard();

        void clearAllFields();

        void animateLogoOut(Animator.AnimatorListener listener);

        void showBanner();

        void showVersionName();

        void showApprovalDialog(String message, int iconRes, GenericPopupFragment.PopupCallback callback);

        void superBackPressed();

        void resetAllFieldStates();

        void setCredentials(String userId, String phone);

        void resetOtpField();

        void resetPasswordInput();

        void showLoginFields();

        void clearOtpInput();

        void showSkipLink(String text);

        void resetPhoneInput();

        void animateLogoIn(Animator.AnimatorListener listener, boolean reverse);

        void setOtpText(String text);

        void hideSubtitle();

        void clearPasswordInput();

        void startActivity(Intent intent);

        void delayedAnimateGroupIn(Animator.AnimatorListener listener, int delay);

        void showPhoneAndPassword();

        void onFragmentDetached();

        void setBannerVisibility(int visibility);

        void resetFieldsForRetry();

        void clearPhoneInput();

        void hidePhoneField();

        void setLogoAlpha(float alpha);

        void resetLogoScale();

        void clearSecondInput();

        void setWidgetAlpha(float alpha);

        void setPasswordVisibility(int visibility);

        void resetLoginFields();

        void animateFieldsOut();

        void fadeInLogo();

        void setTitle(String title);

        void setWelcomeText(String text);

        void setTitleText(String text);

        void fadeInWidgets();

        void openEmergencyInfo();

        void hideEnvironmentLabels();

        void showOtpField();

        void setDisplayDensity();

        void showSplashFragment();

        void showEnvironmentLabel();

        void showActionsContainer();

        void removeSplashFragment();

        void fadeInLogoViews();

        void removeActionsFragment();

        void hideAllFields();

        void showRequestFailedDialog();

        void openIxriMex();

        void setPhoneText(String text);

        void delayedShowViews(int delay);

        void applyMercantileTheme();

        void scheduleStartTask();

        void showCodeSentMessage();

        void storeDeviceInfo();

        void showPasswordField();

        void showPasswordFieldAnimated();

        void hideOtpField();

        void showFirstFragment();

        void submitFieldsAction();
    }

}
