/*
 * Drives the verification-code pop-up: it sets the view's texts, visibilities and listeners,
 * requests SMS or voice codes and checks the entered code through ContactVerificationViewModel
 * LiveData, then reports the outcome as the activity result. onViewStarted loads the contact info;
 * ProfileObserver stores the phone and shows the prompt. The two buttons request a code and then
 * replace their own listeners with resend versions. CodeTextWatcher calls verifyEnteredCode at six
 * characters, and VerifyObserver either closes with RESULT_OK on SUCCESS or maps the server error
 * code to a message. The view model's flag, set on success, is read in onActivityFinished to
 * decide whether the app-wide request queue is cleared.
 */
package com.evnovia.discount_business.ui.discode_required;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.about.ContactInfoData;
import com.evnovia.discount_business.data.ofp.CardsResponse;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.utils.AccessibilityHelper;

import app.format.FormatUtils;
import app.livedata.ResponseHolder;
import app.login.LoginResponse;
import app.otp.ContactVerificationViewModel;
import tracing.ClickTracer;

public class DiscodeRequiredPresenter {
    private final Context context;
    private final DiscodeRequiredView view;
    private final ContactVerificationViewModel viewModel;
    /**
     * Null until ProfileObserver receives data; every message builder shows an empty message while
     * it has no text.
     */
    private String phone;
    private LifecycleOwner lifecycleOwner;
    /**
     * Ensures the watcher and profile observer are added only once even though onViewStarted runs
     * on every onStart.
     */
    private boolean watchersAdded;

    public DiscodeRequiredPresenter(Context context, DiscodeRequiredView view, ContactVerificationViewModel viewModel, LifecycleOwner owner) {
        this.context = context;
        this.view = view;
        this.viewModel = viewModel;
        this.lifecycleOwner = owner;
    }

    /**
     * After the first voice tap, the voice button's listener is replaced, so the next tap resends
     * a voice code and hides the button.
     */
    private void showVoiceOption() {
        Resources res = context.getResources();
        String didNotGotDicodeVoice = res.getString(R.string.did_not_got_dicode_voice);
        view.setVoiceButtonText(didNotGotDicodeVoice);
        view.setVoiceButtonListener(new ResendVoiceClickListener());
    }

    /**
     * Shows the sent-twice message and hides the get-code button, leaving only the voice option.
     */
    private void showSentHintHideField() {
        Resources res = context.getResources();
        if (FormatUtils.hasText(phone)) {
            String format = res.getString(R.string.discode_sent_twice, phone);
            view.setMessageText(format);
        } else {
            view.setMessageText("");
        }
        view.setGetCodeButtonVisibility(View.GONE);
    }

    /**
     * Shows the sent-twice message and hides the voice button, leaving only the get-code button.
     */
    private void showSentHintHideButton() {
        Resources res = context.getResources();
        if (FormatUtils.hasText(phone)) {
            String format = res.getString(R.string.discode_sent_twice, phone);
            view.setMessageText(format);
        } else {
            view.setMessageText("");
        }
        view.setVoiceButtonVisibility(View.GONE);
    }

    public void clearCode() {
        view.setCodeText("");
    }

    public void onCancel() {
        // Pending requests in the shared queue are dropped before the screen closes as cancelled.
        DiscountApplication.requestQueue.clear();
        Intent result = new Intent();
        result.putExtra("handle", true);
        // The Activity's own setResult(int, Intent) satisfies this interface method, so the
        // presenter sets the result without holding an Activity reference.
        view.setResult(Activity.RESULT_CANCELED, result);
        view.closeScreen();
    }

    /**
     * After the first SMS request, the get-code button is relabelled and its listener is replaced
     * with the resend listener.
     */
    private void showNotReceivedOptions() {
        Resources res = context.getResources();
        String didNotGotDicode = res.getString(R.string.did_not_got_dicode);
        view.setGetCodeButtonText(didNotGotDicode);
        view.setGetCodeButtonListener(new ResendSmsClickListener());
    }

    public View.OnClickListener getNotReceivedListener() {
        return new NotReceivedClickListener();
    }

    public View.OnClickListener getVoiceListener() {
        return new VoiceCallClickListener();
    }

    /**
     * Runs on every onStart, but the text watcher and LiveData observer are added only on the
     * first start. The progress view stays up until ProfileObserver delivers data.
     */
    public void onViewStarted() {
        showAccessibilityHint();
        view.observeKeyboardLayout();
        if (!watchersAdded) {
            watchersAdded = true;
            view.addTextWatcher(new CodeTextWatcher());
            // The spinner shown next stays up until this observer's first emission calls
            // hideProgress.
            viewModel.getEmailPhone().observe(lifecycleOwner, new ProfileObserver());
            view.showProgress();
        }
    }

    private class ProfileObserver implements Observer<ResponseHolder<ContactInfoData>> {

        @Override
        public void onChanged(ResponseHolder<ContactInfoData> responseHolder) {
            view.hideProgress();
            ContactInfoData data = responseHolder.getData();
            // A null payload keeps the previous phone, which is still null on the first load, so
            // the prompt is then shown without a number.
            if (data != null) {
                phone = data.getPhone();
            }
            showPhonePrompt();
        }
    }

    private void showPhonePrompt() {
        Resources res = context.getResources();
        String getCode = res.getString(R.string.get_discode);
        view.setGetCodeButtonText(getCode);
        String getCodePhone = res.getString(R.string.get_discode_phone);
        view.setVoiceButtonText(getCodePhone);
        String message;
        if (FormatUtils.hasText(phone)) {
            // With a phone present, the message is the get_discode2 text, one space, then the
            // phone; otherwise it is empty.
            message = res.getString(R.string.get_discode2) + " " + phone;
        } else {
            message = "";
        }
        view.setMessageText(message);
    }

    public void verifyEnteredCode() {
        String enteredCode = view.getEnteredCode();
        // Any value hasText rejects becomes an empty string, which then fails the length check.
        enteredCode = FormatUtils.hasText(enteredCode) ? enteredCode : "";
        if (isCodeLengthValid(enteredCode)) {
            view.showProgress();
            // Each call attaches a new VerifyObserver to the LiveData returned by getStepUp.
            viewModel.getStepUp(enteredCode).observe(lifecycleOwner, new VerifyObserver());
        } else {
            Resources res = context.getResources();
            // For example, "123" has three characters and is rejected with the discode_is_six
            // message.
            view.showError(res.getString(R.string.discode_is_six));
        }
    }

    private boolean isCodeLengthValid(String enteredCode) {
        // This is only a lower bound: a seven-character code also passes, and because the watcher
        // checks after every edit, each keystroke at six or more characters starts another
        // verification.
        return enteredCode.length() >= 6;
    }

    private void showAccessibilityHint(){
        // The focus request and spoken title are applied only when accessibility is enabled.
        if(AccessibilityHelper.isAccessibilityEnabled(context)){
            view.requestAccessibilityFocus();
            Resources res = context.getResources();
            String description = res.getString(R.string.vertification_title) + " " + res.getString(R.string.discode_required_subtitle);
            view.setTitleDescription(description);
        }
    }

    // Constant names are matched against the returned server error code
    private enum ErrorCode {
        DEFAULT,
        E100125,
        E100118,
        E100119,
        E100120,
        E100121;

        public int getMessage() {
            switch (this) {
                case E100125:
                    return R.string.id_not_valid;
                case E100118:
                    return R.string.wrong_code;
                case E100119:
                case E100120:
                case E100121:
                    return R.string.code_replace;
                case DEFAULT:
                default:
                    return R.string.default_discode_error;
            }

        }
    }

    private void handleResponseError(BaseResponseData.DiscountResponseError error) {
        // A null error, as on success, shows nothing.
        if (error != null) {
            showErrorForCode(error.getReturnedCode());
        }
    }

    private void showErrorForCode(String errorCode) {
        // An unmatched code such as "E999" falls back to DEFAULT and default_discode_error, while
        // a code hasText rejects shows no error at all.
        ErrorCode errorObj = ErrorCode.DEFAULT;
        if (FormatUtils.hasText(errorCode)) {
            for (ErrorCode error : ErrorCode.values()) {
                // toString returns the enum constant's name, so the match is exact and
                // case-sensitive.
                if (error.toString().equals(errorCode)) {
                    errorObj = error;
                    break;
                }
            }
            Resources res = context.getResources();
            view.hideKeyboard();
            view.showError(res.getString(errorObj.getMessage()));
        }
    }

    public void onActivityFinished() {
        // The flag is set only in onCodeVerified, so after a successful verification the request
        // queue is kept.
        if (!viewModel.isFlagSet()) {
            DiscountApplication.requestQueue.clear();
        }
    }

    public void hideCursor() {
        view.setCursorVisible(false);
    }

    public void showCursor() {
        view.setCursorVisible(true);
    }

    /**
     * Implemented by the activity; setResult is matched by the framework Activity method rather
     * than a custom one.
     */
    public interface DiscodeRequiredView {
        void showProgress();
        void setCursorVisible(boolean visible);
        void setMessageText(String hintText);
        void hideKeyboard();
        void setTitleDescription(String description);
        void setVoiceButtonListener(View.OnClickListener listener);
        void addTextWatcher(TextWatcher watcher);
        void setGetCodeButtonText(String text);
        void setClearButtonVisibility(int visibility);
        void closeScreen();
        void setVoiceButtonVisibility(int visibility);
        void showError(String message);
        void setGetCodeButtonListener(View.OnClickListener listener);
        void requestAccessibilityFocus();
        String getEnteredCode();
        void setGetCodeButtonVisibility(int visibility);
        void setCodeText(String text);
        void setVoiceButtonText(String text);
        void setResult(int resultCanceled, Intent result);
        void observeKeyboardLayout();
        void hideProgress();
    }

    private class VerifyObserver implements Observer<ResponseHolder<LoginResponse>> {
        @Override
        public void onChanged(ResponseHolder<LoginResponse> responseHolder) {
            // Each emission is passed to both handlers: onCodeVerified acts only on a SUCCESS
            // status, and handleResponseError acts only on a non-null error.
            view.hideProgress();
            LoginResponse response = responseHolder.getData();
            onCodeVerified(response);
            BaseResponseData.DiscountResponseError error = responseHolder.getError();
            handleResponseError(error);
        }
    }

    private void onCodeVerified(LoginResponse response) {
        if (response != null && response.getStatus().equals("SUCCESS")) {
            // The flag must be set before closeScreen, because finish immediately calls
            // onActivityFinished, which reads it.
            viewModel.setFlagSet(true);
            Intent tabIntent = new Intent();
            Bundle bundle = new Bundle();
            // The caller receives chosenAction set to ResendRequest together with RESULT_OK.
            bundle.putSerializable("chosenAction", ActionBannerTab.MenuAction.ResendRequest);
            tabIntent.putExtras(bundle);
            view.setResult(Activity.RESULT_OK, tabIntent);
            view.closeScreen();
        }
    }

    private class ResendVoiceClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                // Requests a voice code; the response is discarded by EmptyObserver, and the hint
                // is updated without waiting for it.
                viewModel.getVoiceOtp().observe(lifecycleOwner, new EmptyObserver());
                showSentHintHideButton();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class ResendSmsClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                viewModel.getSmsOtp().observe(lifecycleOwner, new EmptyObserver());
                showSentHintHideField();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class NotReceivedClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                // The first get-code tap requests an SMS code and then switches the button to its
                // resend behaviour.
                viewModel.getSmsOtp().observe(lifecycleOwner, new EmptyObserver());
                showNotReceivedOptions();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }



    private class VoiceCallClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                viewModel.getVoiceOtp().observe(lifecycleOwner, new EmptyObserver());
                showVoiceOption();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Receives the code-request responses and deliberately ignores them, so request failures are
     * not shown.
     */
    private class EmptyObserver implements Observer<ResponseHolder<CardsResponse>> {
        @Override
        public void onChanged(ResponseHolder<CardsResponse> cardsResponseResponseHolder) {
            //Do nothing
        }
    }

    private class CodeTextWatcher implements android.text.TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The clear button is visible only while the field has text; INVISIBLE keeps its
            // layout space.
            if (FormatUtils.hasText(s.toString())) {
                view.setClearButtonVisibility(View.VISIBLE);
            } else {
                view.setClearButtonVisibility(View.INVISIBLE);
            }
            // Reaching six characters triggers verification automatically, whether the text was
            // typed or set from an SMS.
            if (s.toString().length() >= 6) {
                verifyEnteredCode();
            }
        }
    }
}
