/*
 * Runs the post-login steps one at a time from a queue. start records the login type and either
 * loads subscriber data and then marketing-site data, when the privacy-policy pilot is on, or goes
 * straight to buildSteps. buildSteps checks each LoginStep in enum order and appends the ones that
 * apply to pendingSteps. runNextStep takes the head of the queue and shows its screen, dialog or
 * request through the navigator. The dialog and request callbacks call runNextStep again, so the
 * queue advances one step per answer until it is empty and onLoginStepsFinished is called.
 */
package com.evnovia.discount_business.ui.login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.StyleSpan;

import androidx.lifecycle.LifecycleOwner;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.MarketingSiteResponse;
import com.evnovia.discount_business.data.PlainResponseData;
import com.evnovia.discount_business.data.checkDeposit.CheckDepositNoticesManageData;
import com.evnovia.discount_business.data.session.ServiceAvailabilityData;
import com.evnovia.discount_business.data.session.SubscriberResponse;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.account_change.Account;
import com.evnovia.discount_business.ui.account_change.Company;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import com.evnovia.discount_business.ui.wizards.check_deposit.DepositNoticesRequester;
import com.evnovia.discount_business.utils.DateHelper;
import com.evnovia.discount_business.utils.FingerprintHelper;
import com.evnovia.discount_business.utils.TutorialPrefs;

import app.attrs.PilotScreenMapper;
import app.livedata.ResponseObserver;
import app.ui.dialog.ErrorDialogFragment;

import java.util.ArrayList;

/**
 * Manages the login flow related tasks
 */
public class LoginFlow {

    private Context context;
    private LoginFlowNavigator navigator;
    /**
     * Source of the deep link, session and login type, and of the subscriber, marketing and policy
     * LiveData the steps observe.
     */
    private LoginViewModel viewModel;
    /**
     * Set by start and read by the async subscriber and marketing callbacks when they call
     * buildSteps, so start must run before those answers arrive.
     */
    private LoginActionsHelper.LoginAction loginType;
    /**
     * Owner the LiveData observers are bound to; each observer is removed once its answer arrives.
     */
    private LifecycleOwner lifecycleOwner;

    /**
     * Created on each buildSteps pass, whether or not the CheckDeposit step is queued, and sent
     * only when runNextStep reaches that step.
     */
    private DepositNoticesRequester checkWelviTo;
    /**
     * Notices taken from the requester's result bundle; CheckDepositDialogListener reads it to
     * show the next notice.
     */
    private ArrayList<CheckDepositNoticesManageData.CheckDepositNoticesManageEntity.NotCompletedDepositsBlockEntity.NotCompletedDepositsEntryEntity> incompleteDeposits;

    // Index of current viewed element in the array
    private int depositIndex;
    /**
     * Set when the after-login banner must wait for the check-deposit step; finishCheckDepositStep
     * then appends the banner step to the queue.
     */
    private boolean showAfterLoginBanner = false;

    private class SubscriberDataListener implements ResponseObserver.ResultListener<SubscriberResponse> {

        @Override
        public void onFail(BaseResponseData.DiscountResponseError error, SubscriberResponse data) {
            // On failure the privacy-policy and marketing loads are skipped and the steps are
            // built without a PrivacyPolicy entry.
            viewModel.loadSubscriberData().removeObservers(lifecycleOwner);
            buildSteps(loginType);
        }

        @Override
        public void onSuccess(SubscriberResponse data) {
            // Queued before loadMarketingData leads to buildSteps, so PrivacyPolicy sits ahead of
            // every step buildSteps appends.
            if ("NotValid".equals(data.getSubscriberData().getPrivacyPolicyStatus()))
                pendingSteps.add(LoginStep.PrivacyPolicy);

            //Subscriber data loaded
            loadMarketingData();

            viewModel.loadSubscriberData().removeObservers(lifecycleOwner);
        }
    }

    /**
     * Both answers clear isShowTrus, so checkReadPhoneStateStep will not queue the ReadPhoneState
     * step at later logins.
     */
    private class TalratiaDialogListener implements ErrorDialogFragment.ErrorDialogCallback {

        @Override
        public void onConfirm() {
            // commit writes synchronously, so the flag is stored before the queue moves on.
            SharedPreferences.Editor editor = context.getSharedPreferences(context.getResources().getString(R.string.shared_preferences), Context.MODE_PRIVATE).edit();
            editor.putBoolean("isShowTrus", false);
            editor.commit();

            //ReadPhoneState step finished
            runNextStep();
        }

        @Override
        public void onDismiss() {
            SharedPreferences.Editor editor = context.getSharedPreferences(context.getResources().getString(R.string.shared_preferences), Context.MODE_PRIVATE).edit();
            editor.putBoolean("isShowTrus", false);
            editor.commit();

            // On API 23 and above the permission is requested at runtime and the queue is not
            // advanced here; below API 23 there is nothing to ask, so the next step runs.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                String[] perms = new String[]{Manifest.permission.READ_PHONE_STATE};
                navigator.requestPermissions(perms, TALRATIA_PERMISSION_REQUEST);
            } else
                runNextStep();
        }
    }

    /**
     * Every button and a cancel just advance the queue; the popup only informs.
     */
    private class LegalIssuesDialogListener implements GenericPopupFragment.PopupCallback {
        @Override
        public void onLeftClick() {
            runNextStep();
        }

        @Override
        public void onRightClick() {
            runNextStep();
        }

        @Override
        public void onPopupCancelled() {
            runNextStep();
        }
    }

    private class CheckWelviToListener implements DepositNoticesRequester.NoticesCallback {

        @Override
        public void onSuccess(Bundle args) {
            incompleteDeposits = new ArrayList<>();
            // The new list is replaced at once by the bundle's list, which is null when the bundle
            // holds no "incompleteList" entry.
            incompleteDeposits = args.getParcelableArrayList("incompleteList");

            // A null list ends the step; otherwise the first notice is shown and depositIndex then
            // points at the next one.
            if (incompleteDeposits != null) {
                depositIndex = 0;
                showCheckDepositNotice(incompleteDeposits.get(depositIndex));
                depositIndex++;
            } else {
                finishCheckDepositStep();
            }
        }

        @Override
        public void onFailure() {
            finishCheckDepositStep();
        }
    }

    /**
     * Ends the check-deposit step, first appending the after-login banner when
     * checkAfterLoginBannerStep deferred it behind this step.
     */
    private void finishCheckDepositStep() {
        if (showAfterLoginBanner)
            pendingSteps.add(LoginStep.AfterLoginBanner);

        runNextStep();
    }

    private class CheckDepositDialogListener implements GenericPopupFragment.PopupCallback {

        @Override
        public void onLeftClick() {
            // Moves to the next queued step at once, without the remaining notices and without
            // appending a deferred after-login banner.
            runNextStep();
        }

        @Override
        public void onRightClick() {
            // Leaves for the check-deposit flow and resets the index; the queue is not advanced
            // here.
            navigator.gotoMenuAction(ActionBannerTab.MenuAction.CheckDeposit, null);
            depositIndex = 0;
        }

        @Override
        public void onPopupCancelled() {
            // Cancelling shows the next notice until the list is used up. Example with 3 notices:
            // index 1 shows the second, index 2 the third, then 3 < 3 fails and the step ends.
            if (depositIndex < incompleteDeposits.size()) {
                showCheckDepositNotice(incompleteDeposits.get(depositIndex));
                depositIndex++;
            } else {
                finishCheckDepositStep();
            }
        }
    }

    /**
     * FIFO queue of steps still to run; buildSteps and SubscriberDataListener append, runNextStep
     * removes from the front.
     */
    private ArrayList<LoginStep> pendingSteps = new ArrayList<>();

    private static final int TALRATIA_PERMISSION_REQUEST = 552;

    public LoginFlow(Context context, LifecycleOwner lifecycleOwner, LoginFlowNavigator navigator, LoginViewModel viewModel) {
        this.context = context;
        this.navigator = navigator;
        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;
    }

    private void observeSubscriberData() {
        viewModel.loadSubscriberData()
                .observe(lifecycleOwner, new ResponseObserver<>(new SubscriberDataListener()));
    }

    private void showLegalIssuesDialog() {
        GenericPopupFragment.PopupBuilder popupBuilder = new GenericPopupFragment.PopupBuilder(context)
                .setIcon(R.drawable.ic_info)
                .setMessageRes(R.string.legal_treat)
                .setRightButtonRes(R.string.multiple_transfer_wizard_got_it_thanks);

        navigator.showPopup(popupBuilder, true, new LegalIssuesDialogListener());
    }

    private void proceedAfterLoginBanner() {
        navigator.navigateToAfterLoginBanner();
    }

    /**
     * Walks LoginStep.values() in declaration order, so the queue keeps that order: LegalIssues,
     * Tutorial, TouchRegistration, CheckDeposit, ReadPhoneState, AfterLoginBanner. PrivacyPolicy
     * has no case here because SubscriberDataListener queues it.
     */
    private void buildSteps (LoginActionsHelper.LoginAction loginAction) {
        for (LoginStep step : LoginStep.values()) {
            switch (step) {
                case LegalIssues:
                    checkLegalIssuesStep();
                    break;
                case Tutorial:
                    checkTutorialStep(loginAction);
                    break;
                case TouchRegistration:
                    checkTouchRegistrationStep(loginAction);
                    break;
                case CheckDeposit:
                    checkCheckDepositStep(loginAction);
                    break;
                case ReadPhoneState:
                    checkReadPhoneStateStep(loginAction);
                    break;
                case AfterLoginBanner:
                    checkAfterLoginBannerStep(loginAction);
                    break;
            }
        }

        // With nothing queued, the login finishes here, a regular login without a deep link too.
        if (pendingSteps.size() > 0) {
            runNextStep();
        } else {
            navigator.onLoginStepsFinished(loginAction);
        }
    }

    private void showPrivacyPolicy() {
        navigator.navigateToPrivacyPolicy();
    }

    private void showReadPhoneStatePermission() {

        // Above API 28 the step is skipped and the queue moves on, matching the check that keeps
        // it out of the queue on those versions.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            runNextStep();
        } else {
            navigator.showTalratiaDialog(new TalratiaDialogListener());
        }
    }

    private void showTouchRegistration () {
        navigator.navigateToTouchRegistration();
    }

    private void showTutorial () {
        // The tutorial flag is cleared before navigating, so a later login will not queue the
        // Tutorial step again.
        TutorialPrefs.Companion.setNeedsTutorial(context, false);
        navigator.navigateToTutorial();
    }

    /**
     * True when more than one company is cached, or when there is one and the current company has
     * more than one account. Example: one company with two accounts gives true; one company with
     * one account gives false.
     */
    private boolean hasMultipleAccounts () {
        ArrayList<Company> companies = DiscountApplication.cacheManager.getCompanies();

        Boolean result = false;
        if (companies.size() > 1)
            result = true;
        else {
            ArrayList<Account> accounts = null;
            if (companies.get(0) != null)
                accounts = DiscountApplication.cacheManager.getCurrentCompany().getAccounts();

            if (accounts != null && accounts.size() > 1) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Checked last in buildSteps, so pendingSteps already holds every other step. Empty queue: the
     * banner becomes the only step. Queue of just [CheckDeposit]: the banner waits for that step
     * through showAfterLoginBanner. Any other queue, such as [Tutorial, CheckDeposit], gets no
     * banner.
     */
    private void checkAfterLoginBannerStep (LoginActionsHelper.LoginAction loginAction) {

        if (DiscountApplication.bannerManager.hasInterruptBanner(context, false) && loginAction.equals(LoginActionsHelper.LoginAction.Regular_Login)) {

            // If no other step is pending then add it as the only step
            if (pendingSteps.isEmpty())
                pendingSteps.add(LoginStep.AfterLoginBanner);
            else

                // If only the CheckDeposit step is pending, the banner
                // is shown after it
                if (pendingSteps.size() == 1 && pendingSteps.get(0).equals(LoginStep.CheckDeposit))
                    showAfterLoginBanner = true;
        }

    }

    private void checkCheckDepositStep (LoginActionsHelper.LoginAction loginAction) {
        // Built on every pass, for any login type, so runNextStep has a requester whenever the
        // step is queued.
        checkWelviTo = new DepositNoticesRequester(new CheckWelviToListener(), DepositNoticesRequester.NoticeAction.GetStatus, "1", "0", "0", "0", "0");

        // Queued only for a regular login with no deep link.
        if (loginAction.equals(LoginActionsHelper.LoginAction.Regular_Login)) {
            if (viewModel.getUri() == null)
                pendingSteps.add(LoginStep.CheckDeposit);
        }
    }

    private void checkLegalIssuesStep() {
        if (DiscountApplication.cacheManager.hasLegalIssues())
            pendingSteps.add(LoginStep.LegalIssues);
    }

    /**
     * With the privacy-policy pilot on, steps are built only after the subscriber and marketing
     * answers arrive; otherwise they are built at once and PrivacyPolicy is never queued.
     */
    private void startLoginSteps(LoginActionsHelper.LoginAction loginAction) {
        if (PilotScreenMapper.isPilotEnabled(ActionBannerTab.MenuAction.PrivatePolicy))
            observeSubscriberData();
        else
            buildSteps(loginAction);
    }

    private void checkReadPhoneStateStep (LoginActionsHelper.LoginAction loginAction) {
        ServiceAvailabilityData availabilityData = DiscountApplication.cacheManager.getServiceAvailability();

        SharedPreferences sp = context.getSharedPreferences(context.getResources().getString(R.string.shared_preferences), Context.MODE_PRIVATE);
        boolean isShowTrus = sp.getBoolean("isShowTrus", true);// Cleared once the talratia dialog was answered
        // True for API levels above 28, where this step is never queued.
        boolean os28 = Build.VERSION.SDK_INT > Build.VERSION_CODES.P;
        boolean hasPermission = androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;

        // Queued only for a regular login with talratia not skipped, the feature and its pilot on,
        // the dialog not answered before, API 28 or lower, and the permission not yet granted.
        if (!DiscountApplication.shouldSkipTalratia() && loginAction.equals(LoginActionsHelper.LoginAction.Regular_Login)) {
            if (availabilityData != null && availabilityData.isTalratiaEnabled(context) && PilotScreenMapper.isPilotEnabled(ActionBannerTab.MenuAction.READ_PHONE_STATE)) {
                if (isShowTrus && !os28 && !hasPermission) {
                    pendingSteps.add(LoginStep.ReadPhoneState);
                }
            }
        }
    }

    private void checkTouchRegistrationStep (LoginActionsHelper.LoginAction loginAction) {
        SharedPreferences sp = context.getSharedPreferences(context.getResources().getString(R.string.shared_preferences), Context.MODE_PRIVATE);

        // Holds whether a tutorial is still needed, so touch registration is queued only when no
        // tutorial is pending.
        boolean didShowFirstTimeTutorial = TutorialPrefs.Companion.needsTutorial(context);
        boolean didShowTouchBanner = sp.getBoolean("DidShowTouchBanner", false);
        boolean isTouchPrinted = FingerprintHelper.isBiometricSupported(context);
        boolean isBiometricBlocked = DiscountApplication.cacheManager.isBiometricBlocked();
        boolean biometricID = sp.getBoolean(context.getResources().getString(R.string.biometricID), false);
        ServiceAvailabilityData availabilityData = DiscountApplication.cacheManager.getServiceAvailability();
        // With no availability data the value defaults to true, which keeps the step out of the
        // queue.
        boolean isBanking = availabilityData != null ? availabilityData.isTouchBlocked() : true;

        if (!didShowFirstTimeTutorial && isTouchPrinted && !isBanking && !didShowTouchBanner && !isBiometricBlocked && !biometricID) {
            // Only for a regular login without a deep link
            if (loginAction.equals(LoginActionsHelper.LoginAction.Regular_Login)) {
                if (viewModel.getUri() == null)
                    pendingSteps.add(LoginStep.TouchRegistration);
            }
        }
    }

    /**
     * Adds the tutorial step for a regular login without a deep link
     */
    private void checkTutorialStep (LoginActionsHelper.LoginAction loginAction) {

        if (TutorialPrefs.Companion.needsTutorial(context)
                && loginAction.equals(LoginActionsHelper.LoginAction.Regular_Login)) {

            if (viewModel.getUri() == null)
                pendingSteps.add(LoginStep.Tutorial);
        }
    }

    /**
     * Builds one notice popup for a single incomplete deposit and shows it with
     * CheckDepositDialogListener, which decides whether another notice follows.
     */
    private void showCheckDepositNotice(CheckDepositNoticesManageData.CheckDepositNoticesManageEntity.NotCompletedDepositsBlockEntity.NotCompletedDepositsEntryEntity entry) {
        String title = context.getResources().getString(R.string.dashboard_open_deposits_popup_title);
        String firstLine = context.getResources().getString(R.string.dashboard_open_deposits_popup_first_line_text);
        String lastNotice = context.getResources().getString(R.string.dashboard_open_deposits_popup_last_line_text);

        String checkAmount = entry.getCheckAmount();
        String notCompleteText = context.getResources().getString(R.string.dashboard_open_deposits_popup_not_complete_text);
        String message = "";

        String fromToday = context.getResources().getString(R.string.dashboard_open_deposits_popup_from_today_text);
        String fromDate = context.getResources().getString(R.string.dashboard_open_deposits_popup_from_date_text);

        String date = DateHelper.compactTimestampToShortDate(entry.getDepositDate());

        // The compact deposit timestamp becomes a short date and is compared with today's; a
        // deposit from today gets the "from today" text, any other gets the "from date" text
        // followed by that date.
        if (DateHelper.todayShortDate().equals(date))
            message = firstLine + " " + checkAmount + context.getString(R.string.nis_symbol) + " " + fromToday + " " + notCompleteText + "\n" + lastNotice;
        else
            message = firstLine + " " + checkAmount + context.getString(R.string.nis_symbol) + " " + fromDate + " " + date + " " + notCompleteText + "\n" + lastNotice;

        // Message
        SpannableString messageCS = null;

        // With several accounts an attention line and a multi-account line are appended, and a
        // bold span covers the first occurrence of the attention text.
        if (hasMultipleAccounts()) {
            String attentionStr = context.getResources().getString(R.string.check_deposit_banner_your_attention);
            String accountsStr = context.getResources().getString(R.string.check_deposit_banner_multi_accounts);

            message = message + "\n\n" + attentionStr + "\n" + accountsStr;

            SpannableString span = new SpannableString(message);
            span.setSpan(new StyleSpan(Typeface.BOLD), message.indexOf(attentionStr), message.indexOf(attentionStr) + attentionStr.length(), 0);

            messageCS = span;
        }

        // Build the popup
        GenericPopupFragment.PopupBuilder popupBuilder = new GenericPopupFragment.PopupBuilder(context)
                .setTitle(title)
                .setTitleColor(R.color.dark_sea_green)
                .setIcon(R.drawable.ic_notification_icon)
                .setRightButtonRes(R.string.dashboard_open_deposits_popup_yes)
                .setLeftButtonRes(R.string.dashboard_open_deposits_popup_no);

        // Set the message
        if (messageCS == null)
            popupBuilder.setMessage(message);
        else
            popupBuilder.setSpannableMessage(messageCS);

        navigator.showPopup(popupBuilder, true, new CheckDepositDialogListener());
    }

    /**
     * Both outcomes remove the observer and build the steps, so a failed load only leaves the
     * session null. getDocUrl then returns null and loadPrivacyPolicyDoc just advances the queue.
     */
    private void loadMarketingData() {
        viewModel.getMarketingData()
                .observe(lifecycleOwner, new ResponseObserver<> (new ResponseObserver.ResultListener<MarketingSiteResponse> () {

                    @Override
                    public void onSuccess(MarketingSiteResponse data) {
                        DiscountApplication.cacheManager.setMarketingSiteData(data);

                        viewModel.setSession(data);
                        viewModel.getMarketingData().removeObservers(lifecycleOwner);

                        buildSteps(loginType);
                    }

                    @Override
                    public void onFail(BaseResponseData.DiscountResponseError error, MarketingSiteResponse data) {
                        viewModel.getMarketingData().removeObservers(lifecycleOwner);
                        buildSteps(loginType);
                    }
                }));
    }

    /**
     * Sends the privacy-policy request with the first marketing-site URL's version number and
     * advances the queue once it answers, success or failure; with no session it advances at once.
     */
    public void loadPrivacyPolicyDoc() {

        if (viewModel.getSession() != null) {
            String docVer = viewModel.getSession().getGetMarketingSiteURL().get(0).getVersionNumber();

            viewModel.loadPrivacyPolicy(docVer)
                    .observe(lifecycleOwner, new ResponseObserver<> ( new ResponseObserver.ResultListener<PlainResponseData> () {

                        @Override
                        public void onSuccess(PlainResponseData data) {
                            runNextStep();

                            // The policy LiveData already exists by now, so passing null returns
                            // it without sending another request; only its observers are removed.
                            viewModel.loadPrivacyPolicy(null).removeObservers(lifecycleOwner);
                        }

                        @Override
                        public void onFail(BaseResponseData.DiscountResponseError error, PlainResponseData data) {
                            runNextStep();

                            viewModel.loadPrivacyPolicy(null).removeObservers(lifecycleOwner);
                        }
                    }));
        } else {
            runNextStep();
        }
    }

    /**
     * Steps that navigate away do not advance the queue here; it resumes only when runNextStep is
     * called again, for example from onActivityResult or a dialog callback.
     */
    protected void runNextStep() {
        if (pendingSteps.size() > 0) {
            LoginStep current = pendingSteps.remove(0);

            switch (current) {
                case PrivacyPolicy:
                    showPrivacyPolicy();
                    break;
                case LegalIssues:
                    showLegalIssuesDialog();
                    break;
                case Tutorial:
                    showTutorial();
                    break;
                case TouchRegistration:
                    showTouchRegistration();
                    break;
                case CheckDeposit:
                    checkWelviTo.sendRequest();
                    break;
                case ReadPhoneState:
                    showReadPhoneStatePermission();
                    break;
                case AfterLoginBanner:
                    proceedAfterLoginBanner();
                    break;
            }
        } else {
            // The finish callback gets the view model's login type, set through setLoginType, not
            // the type passed to start.
            navigator.onLoginStepsFinished(viewModel.getLoginType());
        }
    }

    /**
     * Entry point; the type is stored first because the async subscriber and marketing callbacks
     * read it to build the steps.
     */
    public void start (LoginActionsHelper.LoginAction type) {
        this.loginType = type;
        startLoginSteps(type);
    }

    /**
     * Null until the marketing-site answer has been stored as the session; otherwise the first URL
     * entry's document address.
     */
    public String getDocUrl () {
        String res = null;

        if (viewModel.getSession() != null) {
            res = viewModel.getSession().getGetMarketingSiteURL().get(0).getDocURL();
        }

        return res;
    }

    /**
     * Only clears the analytics tracker's previous page; no session data is touched.
     */
    public void refreshSession () {
        DiscountApplication.googleAnalyticsTracker.clearPreviousPage();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request codes 9302 and 966 resume the queue; results with any other code are
        // ignored here.
        if (requestCode == 9302 || requestCode == 966) {
            runNextStep();
        }
    }

    /**
     * Declaration order sets queue order in buildSteps; PrivacyPolicy's position has no effect
     * there because it is queued separately.
     */
    enum LoginStep {
        LegalIssues,
        Tutorial,
        TouchRegistration,
        CheckDeposit,
        PrivacyPolicy,
        ReadPhoneState,
        AfterLoginBanner
    }

    public interface LoginFlowNavigator {
        /**
         * Show the privacy policy screen
         */
        void navigateToPrivacyPolicy();

        /**
         * Show the tutorial screen
         */
        void navigateToTutorial();

        /**
         * Show the touch registration screen
         */
        void navigateToTouchRegistration();

        /**
         * Request the given permissions
         */
        void requestPermissions(String[] permissions, int permissionCode);

        /**
         * Show a popup
         */
        void showPopup(GenericPopupFragment.PopupBuilder popupBuilder, boolean cancellable, GenericPopupFragment.PopupCallback callback);

        /**
         * Show the talratia dialog
         */
        void showTalratiaDialog(ErrorDialogFragment.ErrorDialogCallback callback);

        /**
         * Goto a flow with specified action
         */
        void gotoMenuAction(ActionBannerTab.MenuAction action, Bundle args);

        /**
         * Proceed with after login banner
         */
        void navigateToAfterLoginBanner();

        /**
         * The steps are finished
         */
        void onLoginStepsFinished(LoginActionsHelper.LoginAction loginType);
    }
}
