/*
 * Runs the verification-code pop-up and acts as the passive view for DiscodeRequiredPresenter,
 * which decides every text, visibility and click listener through the DiscodeRequiredView methods
 * implemented here. onCreate builds the ViewModel and presenter, wires the initial clicks and
 * starts the SMS Retriever, whose receiver writes a received code into the same edit text the user
 * types into. onStart hands control to presenter.onViewStarted on each start. Many view setters go
 * through runOnUiThread so the presenter may call them from any thread. Every finish, whatever
 * triggers it, also notifies the presenter so it can decide whether to clear the shared request
 * queue.
 */
package com.evnovia.discount_business.ui.discode_required;

import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.KeyboardVisibilityListener;
import com.evnovia.discount_business.utils.AccessibilityHelper;

import app.databinding.LoadingFormBinding;
import app.otp.ContactVerificationViewModel;
import tracing.ClickTracer;

import java.util.ArrayList;

/**
 * Serves both as the presenter's view and as the SMS receiver's listener, so a code that arrives
 * by SMS and a typed code follow the same path through the edit text's watcher.
 */
public class DiscodeRequiredActivity extends ActionBannerTab
        implements DiscodeRequiredPresenter.DiscodeRequiredView, DiscodeSmsReceiver.DiscodeListener {

    /**
     * Assigned in onCreate, and nearly every view method dereferences it, so the presenter must
     * not call into the view before onCreate has run.
     */
    private LoadingFormBinding binding;
    private DiscodeRequiredPresenter presenter;
    private ContactVerificationViewModel viewModel;
    /**
     * Stays null until registerSmsReceiver runs, which is why onDestroy checks it before
     * unregistering.
     */
    private DiscodeSmsReceiver smsReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(ContactVerificationViewModel.class);
        // The activity is passed three times: as the Context for resources, as the view, and as
        // the LifecycleOwner for the presenter's LiveData observers.
        presenter = new DiscodeRequiredPresenter(this, this, viewModel, this);
        binding = inflateBinding(R.layout.discode_required_pop_up);
        binding.imageFirst.setOnClickListener(new CloseClickListener());
        binding.rootLayout.setOnClickListener(new CloseClickListener());
        // Passing a null listener still marks the inner layout clickable, so taps inside the
        // dialog body are consumed here and do not fall through to rootLayout's close listener.
        binding.layoutSecond.setOnClickListener(null);
        // These first listeners request a code; after the first tap the presenter swaps in resend
        // listeners through setGetCodeButtonListener and setVoiceButtonListener.
        binding.buttonFirst.setOnClickListener(presenter.getNotReceivedListener());
        binding.buttonSecond.setOnClickListener(presenter.getVoiceListener());
        binding.imageSecond.setOnClickListener(new ClearClickListener());
        registerSmsReceiver();
    }

    @Override
    protected void onDestroy() {
        if (smsReceiver != null) {
            // Pairs with the registration done in onCreate, so the receiver does not outlive this
            // activity.
            unregisterReceiver(smsReceiver);
        }
        super.onDestroy();
    }

    private void registerSmsReceiver() {
        SmsRetrieverClient client = SmsRetriever.getClient(this);
        // Starts Play services listening for the verification SMS; the returned task is not
        // observed, so a failed start goes unreported here.
        client.startSmsRetriever();
        smsReceiver = new DiscodeSmsReceiver(this);
        // Only broadcasts for SMS_RETRIEVED_ACTION from senders holding SEND_PERMISSION are
        // delivered; the receiver is exported because Play services sends from another process,
        // and the null scheduler puts onReceive on the main thread.
        ContextCompat.registerReceiver(
                this,
                smsReceiver,
                new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                SmsRetriever.SEND_PERMISSION,
                null,
                ContextCompat.RECEIVER_EXPORTED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.onViewStarted();
    }

    @Override
    public void onSmsRetrievalFailed() {
    }

    @Override
    public void onDiscodeReceived(String discode) {
        // Setting the text fires the CodeTextWatcher added in onStart, which auto-verifies once
        // the text reaches six characters, so an SMS code is checked without any user action.
        binding.editText.setText(discode);
        binding.loadingView.setVisibility(View.VISIBLE);
        // The handler binds to the current looper, the main thread here, and hides the spinner
        // after a fixed 2000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.loadingView.setVisibility(View.GONE);
            }
        },2000);
    }

    @Override
    public void showProgress() {
        // runOnUiThread runs the block at once when already on the UI thread and posts it
        // otherwise.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.loadingView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void setCursorVisible(boolean visible) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.editText.setCursorVisible(visible);
            }
        });
    }

    @Override
    public void setMessageText(String format) {
        binding.textSecond.setText(format);
    }

    @Override
    public void hideKeyboard() {
        // If no view has focus there is no window token to pass, so the keyboard is left as it is.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View view = this.getCurrentFocus();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void setTitleDescription(String description) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.textFourth.setContentDescription(description);
            }
        });
    }

    @Override
    public void setVoiceButtonListener(View.OnClickListener listener) {
        binding.buttonSecond.setOnClickListener(listener);
    }

    @Override
    public void addTextWatcher(TextWatcher textWatcher) {
        // The presenter calls this only once per activity instance, guarded by watchersAdded; a
        // second watcher would start a second verification on each edit.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.editText.addTextChangedListener(textWatcher);
            }
        });
    }

    @Override
    public void setGetCodeButtonText(String text) {
        binding.buttonFirst.setText(text);
    }

    @Override
    public void setClearButtonVisibility(int visibility) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.imageSecond.setVisibility(visibility);
            }
        });
    }

    @Override
    public void closeScreen() {
        // Goes through the overridden finish below, so presenter.onActivityFinished runs on this
        // path too.
        this.finish();
    }

    @Override
    public void setVoiceButtonVisibility(int visibility) {
        binding.buttonSecond.setVisibility(visibility);
    }

    @Override
    public void finish() {
        // Every finish, whether from closeScreen, a cancel tap or a successful verification,
        // reaches the presenter, which clears the request queue unless the view model's flag was
        // set.
        super.finish();
        presenter.onActivityFinished();
    }

    @Override
    public void showError(String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.textFirst.setText(message);
                binding.containerLayout.setVisibility(View.VISIBLE);
                binding.containerLayout.setContentDescription(message);
                // The spoken announcement is the localised error prefix followed by the message,
                // so screen-reader users hear the error that is shown visually.
                AccessibilityHelper.announce(getString(R.string.accessibility_error) + message, DiscodeRequiredActivity.this);
            }
        });
    }

    @Override
    public void setGetCodeButtonListener(View.OnClickListener listener) {
        binding.buttonFirst.setOnClickListener(listener);
    }

    @Override
    public void setVoiceButtonText(String text) {
        binding.buttonSecond.setText(text);
    }

    @Override
    public void observeKeyboardLayout() {
        // KeyboardVisibilityListener is attached to the root's global layout events and reports
        // keyboard show and hide to KeyboardLayoutHandler.
        ArrayList<View> listeners = new ArrayList<>();
        KeyboardVisibilityListener iKeyboardChanged = new KeyboardVisibilityListener(binding.getRoot(), listeners);
        iKeyboardChanged.setListener(new KeyboardLayoutHandler());
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(iKeyboardChanged);
    }

    @Override
    public void hideProgress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // INVISIBLE keeps the spinner's layout space, unlike the GONE used after an SMS
                // code arrives.
                binding.loadingView.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public void requestAccessibilityFocus() {
        // The 200 ms delay posts the focus request on the UI thread after the current layout pass.
        binding.layoutSecond.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.layoutSecond.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
            }
        }, 200L);
    }

    @Override
    public String getEnteredCode() {
        // The presenter treats this raw text as the code candidate and checks its length itself.
        return binding.editText.getText().toString();
    }

    @Override
    public void setGetCodeButtonVisibility(int visibility) {
        binding.buttonFirst.setVisibility(visibility);
    }

    @Override
    public void setCodeText(String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Setting the text fires the watcher, so clearing to an empty string also makes
                // the clear button invisible.
                binding.editText.setText(text);
            }
        });
    }

    /**
     * Shows the edit text's cursor only while the soft keyboard is up; shift events are ignored.
     */
    private class KeyboardLayoutHandler implements KeyboardVisibilityListener.KeyboardVisibilityCallback {
        @Override
        public void onKeyboardHidden(int keyboardHeight, Rect keyboardOccupiedArea) {
            presenter.hideCursor();
        }

        @Override
        public void onKeyboardShown(int keyboardHeight, Rect keyboardOccupiedArea) {
            presenter.showCursor();
        }

        @Override
        public void onKeyboardShift(int scrolledYDistance, Rect keyboardOccupiedArea, int keyboardHeight) {
        }
    }

    private class ClearClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The try/finally guarantees onClickExit runs even if the presenter throws, keeping
            // ClickTracer's enter and exit calls paired.
            ClickTracer.onClickEnter(v);
            try {
                presenter.clearCode();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class CloseClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                // The presenter clears pending requests, sets RESULT_CANCELED and closes the
                // screen.
                presenter.onCancel();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }
}
