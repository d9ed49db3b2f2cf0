/*
 * Shows one switch for the biometric option stored under the biometricID preference. On each
 * start, the stored, decrypted user id is compared with the session's user id. A different stored
 * user gets a popup that closes the screen on any answer; otherwise setupViews wires the close
 * icon and sets the switch from the saved preference. Switching on opens JoinTouchIdActivity and
 * sets the switch from the result it returns. Switching off saves false, clears the stored
 * password and sends a subscription request with action type U while a loading view is shown.
 */
package com.evnovia.discount_business.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.touchId.ServiceStatusData;
import com.evnovia.discount_business.network.requests.touch.SubscriptionManageRequest;
import com.evnovia.discount_business.ui.login.LoginChainController;
import com.evnovia.discount_business.ui.touchId.JoinTouchIdActivity;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;

import app.ui.animation.FadeInAnimation;
import app.databinding.CardSwitchItemBinding;
import app.legalnotice.SecureStorage;

public class BiometricIdentificationSettingsActivity extends ActionBannerTab
{
    /**
     * Inflated in onCreate and used by every other method, so none of them may run before
     * onCreate.
     */
    private CardSwitchItemBinding binding;

    /**
     * Posted through runOnUiThread so it can be called from any thread; on the UI thread the
     * Runnable runs at once.
     */
    private void showProgress() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BiometricIdentificationSettingsActivity.this.binding.loadingView.setVisibility(View.VISIBLE);
            }
        });
    }

    private void showNoMainUserDialog() {
        this.binding.cardView.setVisibility(View.GONE);
        final GenericPopupFragment m_ = new GenericPopupFragment.PopupBuilder(this).setIcon(R.drawable.popup_error_icon).setMessageRes(R.string.touch_id_no_main_user).setRightButtonRes(R.string.general_approval).build();
        m_.setListener(new BiometricIdentificationSettingsActivity.DismissFinishListener());
        m_.showDialog(this.getSupportFragmentManager());
    }

    /**
     * Hides the card but, unlike showNoMainUserDialog, sets no callback, so this class does not
     * finish when the popup is answered.
     */
    private void showEmergencyDialog() {
        this.binding.cardView.setVisibility(View.GONE);
        new GenericPopupFragment.PopupBuilder(this).setIcon(R.drawable.popup_error_icon).setMessageRes(R.string.emergency_touch).setRightButtonRes(R.string.general_approval).build().showDialog(this.getSupportFragmentManager());
    }

    /**
     * Sends the device id and customer id asynchronously. SubscriptionListener hides the loading
     * view on success and on failure and does nothing else, so a failed request leaves the
     * preference and the cleared password as they were already set.
     */
    private void sendSubscriptionRequest() {
        this.showProgress();
        final SubscriptionManageRequest subscriptionManageRequest = new SubscriptionManageRequest<>(new SubscriptionListener());
        subscriptionManageRequest.setParams(DiscountApplication.bankDetails.getDeviceId(), DiscountApplication.cacheManager.getCustomerId(), SubscriptionManageRequest.ActionType.U);
        DiscountApplication.networkManager.sendAsync(subscriptionManageRequest);
    }

    private void setupViews() {
        this.binding.iconImage.setOnClickListener(new BiometricIdentificationSettingsActivity.CloseClickListener());
        // The saved flag defaults to false when never written, so a first visit shows the switch
        // off.
        this.updateBiometricToggle(this.getSharedPreferences(this.getResources().getString(R.string.shared_preferences), Context.MODE_PRIVATE).getBoolean(this.getResources().getString(R.string.biometricID), false));
        this.binding.toggleSwitch.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener)new BiometricIdentificationSettingsActivity.ToggleCheckedListener());
        final String decryptedPref = LoginChainController.getDecryptedPref(this.getResources().getString(R.string.id), this.getResources().getString(R.string.id_alias), this);
        final String sessionUserId = DiscountApplication.cacheManager.getUserId();
        if (decryptedPref != null && !decryptedPref.equals(sessionUserId)) {
            final GenericPopupFragment popupFragment = new GenericPopupFragment.PopupBuilder(this).setMessageRes(R.string.biomertric_not_active_user_alert).setRightButtonRes(R.string.confirm).build();
            popupFragment.setListener(new BiometricIdentificationSettingsActivity.AlertFinishListener());
            this.getSupportFragmentManager().beginTransaction().add(R.id.mainFrame, popupFragment).commit();
        }
    }

    private void updateBiometricToggle(final boolean checked) {
        // The listener is detached before setChecked so that setting the switch from code does not
        // fire ToggleCheckedListener, which would open enrollment again or clear the password; it
        // is attached again afterwards.
        this.binding.toggleSwitch.setOnCheckedChangeListener(null);
        this.binding.toggleSwitch.setChecked(checked);
        this.binding.toggleSwitch.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener)new BiometricIdentificationSettingsActivity.ToggleCheckedListener());
        if (checked) {
            this.binding.arrowImage.setImageResource(R.drawable.toggle_arrow_on_icon);
        }
        else {
            this.binding.arrowImage.setImageResource(R.drawable.toggle_arrow_off_icon);
        }
    }

    /**
     * Called from SubscriptionListener, whose callback thread is not fixed by this class, hence
     * the post to the UI thread.
     */
    private void hideProgress() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BiometricIdentificationSettingsActivity.this.binding.loadingView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        // 34234 matches the request code ToggleCheckedListener uses to start JoinTouchIdActivity.
        // The result code is ignored and the switch follows the boolean status extra. A missing
        // intent, missing extras or missing status key all leave it off, so leaving enrollment
        // without a result turns the switch back off.
        if (requestCode == 34234) {
            if (intent != null) {
                final Bundle extras = intent.getExtras();
                if (extras != null) {
                    this.updateBiometricToggle(extras.getBoolean("status"));
                }
                else {
                    this.updateBiometricToggle(false);
                }
            }
            else {
                this.updateBiometricToggle(false);
            }
        }
        else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.binding = (CardSwitchItemBinding)this.inflateBinding(R.layout.biometric_identification_settings);
        // Joins the value and title text into the card's content description, so accessibility
        // services read the card as one item.
        this.binding.cardView.setContentDescription(this.binding.valueText.getText() + ".\n " + this.binding.titleText.getText() + ".");
        FadeInAnimation.apply(this.binding.getRoot());
    }

    @Override
    public View onCreateView(final String name, final Context context, final AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The two checks are independent: with optional activation set and a different stored
        // user, both the emergency popup and the no-main-user popup appear. A null stored id
        // counts as the session's own user.
        final boolean touchIdOptionalActivation = DiscountApplication.cacheManager.isTouchIdOptionalActivation();
        final String decryptedPref = LoginChainController.getDecryptedPref(this.getString(R.string.id), this.getString(R.string.id_alias), this);
        int notMainUser = 0;
        if (decryptedPref != null && !decryptedPref.equals(DiscountApplication.cacheManager.getUserId())) {
            notMainUser = 1;
        }
        if (touchIdOptionalActivation) {
            this.showEmergencyDialog();
        }
        if (notMainUser != 0) {
            this.showNoMainUserDialog();
        }
        else {
            // Runs on every start, so returning from JoinTouchIdActivity first re-reads the saved
            // flag here; onActivityResult, which Android calls after onStart, then sets the switch
            // from the returned status.
            this.setupViews();
        }
    }

    /**
     * Finishes the screen on either button or on cancel, so the popup cannot be dismissed to reach
     * the switch.
     */
    private class AlertFinishListener implements GenericPopupFragment.PopupCallback
    {
        @Override
        public void onLeftClick() {
            BiometricIdentificationSettingsActivity.this.finish();
        }

        @Override
        public void onRightClick() {
            BiometricIdentificationSettingsActivity.this.finish();
        }

        @Override
        public void onPopupCancelled() {
            BiometricIdentificationSettingsActivity.this.finish();
        }
    }

    private class ToggleCheckedListener implements CompoundButton.OnCheckedChangeListener
    {
        public void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
            BiometricIdentificationSettingsActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Switching on changes no preference here; the switch state afterwards comes
                    // only from onActivityResult.
                    if (isChecked) {
                        final Intent intent = new Intent(com.evnovia.discount_business.ui.BiometricIdentificationSettingsActivity.this, JoinTouchIdActivity.class);
                        com.evnovia.discount_business.ui.BiometricIdentificationSettingsActivity.this.startActivityForResult(intent, 34234);
                    }
                    else {
                        final SharedPreferences.Editor edit = com.evnovia.discount_business.ui.BiometricIdentificationSettingsActivity.this.getSharedPreferences(com.evnovia.discount_business.ui.BiometricIdentificationSettingsActivity.this.getResources().getString(R.string.shared_preferences), Context.MODE_PRIVATE).edit();
                        edit.putBoolean(com.evnovia.discount_business.ui.BiometricIdentificationSettingsActivity.this.getResources().getString(R.string.biometricID), false);
                        // The switch is already off when this runs, so only the arrow icon is
                        // updated, without going through updateBiometricToggle.
                        com.evnovia.discount_business.ui.BiometricIdentificationSettingsActivity.this.binding.arrowImage.setImageResource(R.drawable.toggle_arrow_off_icon);
                        edit.apply();
                        // The stored password is cleared before the request goes out, so it is
                        // gone whatever the server answers.
                        SecureStorage.clearUserPassword(com.evnovia.discount_business.ui.BiometricIdentificationSettingsActivity.this);
                        com.evnovia.discount_business.ui.BiometricIdentificationSettingsActivity.this.sendSubscriptionRequest();
                    }
                }
            });
        }
    }

    private class SubscriptionListener implements SubscriptionManageRequest.SubscriptionManageRequestListener
    {
        @Override
        public void onSubscriptionManageRequestReceived(final ServiceStatusData serviceStatusData) {
            BiometricIdentificationSettingsActivity.this.hideProgress();
        }

        @Override
        public void onSubscriptionManageRequestFailed(final BaseResponseData.DiscountResponseError discountResponseError) {
            BiometricIdentificationSettingsActivity.this.hideProgress();
        }
    }

    /**
     * Same finishing behaviour as AlertFinishListener, attached to the popup built by
     * showNoMainUserDialog.
     */
    private class DismissFinishListener implements GenericPopupFragment.PopupCallback
    {
        @Override
        public void onLeftClick() {
            BiometricIdentificationSettingsActivity.this.finish();
        }

        @Override
        public void onRightClick() {
            BiometricIdentificationSettingsActivity.this.finish();
        }

        @Override
        public void onPopupCancelled() {
            BiometricIdentificationSettingsActivity.this.finish();
        }
    }

    /**
     * Bound to the icon in setupViews; it closes the screen, with ClickTracer exit kept in a
     * finally block.
     */
    private class CloseClickListener implements View.OnClickListener
    {
        public void onClick(final View view) {
            tracing.ClickTracer.onClickEnter(view);
            try {
                BiometricIdentificationSettingsActivity.this.finish();
            }
            finally {
                tracing.ClickTracer.onClickExit();
            }
        }
    }
}
