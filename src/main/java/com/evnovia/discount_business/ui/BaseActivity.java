/*
 * Base screen that installs a shared data-bound layout and lets subclasses inflate their own
 * content into its contentFrame. On each resume it asks the application's networkManager whether
 * to log out or whether the session has ended, and finishes the screen in either case. Otherwise
 * it registers one receiver for "errorEvent" and one for "endLocalSessionEvent", which onStop
 * unregisters. Touch, key and accessibility activity are all reported to networkManager as user
 * interaction. Error broadcasts produce popups only while the screen is resumed, and subclasses
 * must handle the code-request case and may override onReload.
 */
package com.evnovia.discount_business.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;

import app.databinding.MainFabBinding;

/**
 * A base Activity with a common container that can be replaced with custom layouts.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set true in onResume and false in onPause. ErrorReceiver reads it so that popups appear only
     * while this screen is in the foreground.
     */
    protected boolean resumed;
    protected MainFabBinding binding;
    /**
     * Both receiver fields are created lazily in onResume and set back to null in onStop, so null
     * means the receiver is not currently registered.
     */
    private ErrorReceiver errorReceiver;
    private SessionEndReceiver sessionEndReceiver;

    /**
     * Reports the logout to networkManager before closing this screen. The session-end broadcast
     * also triggers this.
     */
    protected void logoutUser() {
        DiscountApplication.networkManager.logoutOccured();
        finish();
    }

    /**
     * Inflates the given layout into the container contained within the base Activity layout.
     * This will allow Activities to only inflate their layout elements into the container provided
     * by this base layout class and abstract away inflation specifics.
     *
     * @param layoutId Layout ID for the Activity that extends the base Activity
     * @param <T> Binding type that extends {@link ViewDataBinding}
     * @return Binding that extends {@link ViewDataBinding} which can be used to access the Activity's
     *          inflated the views.
     */
    protected <T extends ViewDataBinding> T inflateBinding(int layoutId) {
        // Relies on binding being set by onCreate, so subclasses must call this after
        // super.onCreate. The layout is attached to contentFrame rather than replacing the whole
        // content view.
        return DataBindingUtil.inflate(getLayoutInflater(), layoutId, binding.contentFrame, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_base_layout);

        // The content root gets onRequestSendAccessibilityEvent for events from any descendant, so
        // activity driven by accessibility services also counts as user interaction, alongside
        // onUserInteraction.
        findViewById(android.R.id.content).setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public boolean onRequestSendAccessibilityEvent(ViewGroup host, View child,
                                                           AccessibilityEvent event) {
                DiscountApplication.networkManager.onUserInteraction();
                return super.onRequestSendAccessibilityEvent(host, child, event);
            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;

        // When checkNeedToLogoutAndLogout returns true, the else branch finishes the screen
        // without registering any receiver.
        if (!DiscountApplication.networkManager.checkNeedToLogoutAndLogout()) {
            if (DiscountApplication.networkManager.isSessionEnded()) {
                finish();
            } else {
                if (errorReceiver == null) {
                    errorReceiver = new ErrorReceiver();
                }
                IntentFilter filterError = new IntentFilter();
                filterError.addAction("errorEvent");
                DiscountApplication.registerReceiverCompat(this, errorReceiver, filterError);

                if (sessionEndReceiver == null) {
                    sessionEndReceiver = new SessionEndReceiver();
                }
                IntentFilter filterSession = new IntentFilter();
                filterSession.addAction("endLocalSessionEvent");
                DiscountApplication.registerReceiverCompat(this, sessionEndReceiver, filterSession);
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The null check avoids unregistering a receiver that onResume never registered, for
        // example when the session check finished the screen early; unregisterReceiver throws for
        // unknown receivers.
        if (errorReceiver != null) {
            unregisterReceiver(errorReceiver);
            errorReceiver = null;
        }

        if (sessionEndReceiver != null) {
            unregisterReceiver(sessionEndReceiver);
            sessionEndReceiver = null;
        }
    }

    @Override
    public void onUserInteraction() {
        DiscountApplication.networkManager.onUserInteraction();
    }

    public class ErrorReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (resumed) {
                Bundle data = intent.getExtras();
                GenericPopupFragment popup;

                if (data != null) {
                    // A true "dsicodeReq" extra takes priority over any errorMessage in the same
                    // broadcast.
                    boolean dsicodeReq = data.getBoolean("dsicodeReq", false);
                    if (dsicodeReq) {
                        onDsiCodeRequested();
                    } else {
                        String errorMessage = data.getString("errorMessage");
                        // If there are extras but no "errorMessage", nothing is shown.
                        if (errorMessage != null){
                            View worldLoadingAnimation = findViewById(R.id.worldLoadingAnimation);

                            // Not every subclass layout contains this view, so it is hidden only
                            // when found.
                            if (worldLoadingAnimation != null){
                                worldLoadingAnimation.setVisibility(View.GONE);
                            }

                            popup = new GenericPopupFragment.PopupBuilder(context).setMessage(errorMessage)
                                    .setRightButtonRes(R.string.confirm).build();
                            popup.setListener(new ReloadListener());
                            popup.showDialog(getSupportFragmentManager());
                        }
                    }
                } else {
                    // Without extras, a generic error popup is shown with no listener, so closing
                    // it does not call onReload.
                    popup = new GenericPopupFragment.PopupBuilder(context).setIcon(R.drawable.popup_error_icon)
                            .setMessageRes(R.string.error_custom).build();
                    popup.showDialog(getSupportFragmentManager());
                }
            }
        }
    }

    /**
     * Both confirming and cancelling the error popup lead to onReload. The left button does
     * nothing, and ErrorReceiver's popup sets only a right button.
     */
    private class ReloadListener implements GenericPopupFragment.PopupCallback {
        @Override
        public void onRightClick() {
            onReload();
        }

        @Override
        public void onLeftClick() {

        }

        @Override
        public void onPopupCancelled() {
            onReload();
        }
    }


    /**
     * Does nothing by default. Subclasses override it to react after an error popup closes.
     */
    protected void onReload() {
    }

    protected abstract void onDsiCodeRequested();


    private class SessionEndReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Unlike ErrorReceiver, this ignores the resumed flag and logs out whenever the
            // broadcast arrives while registered.
            logoutUser();
        }
    }
}
