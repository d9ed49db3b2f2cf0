/*
 * Shows the join screen and turns the user's clicks into calls on the host activity, which must
 * implement TouchIdJoinListener. The join button runs two groups of checks. In each group the
 * first failing check picks a message, and a match in the second group replaces any message from
 * the first. If a message remains it is shown in an attention popup; otherwise the host's
 * onJoinConfirmed is called. The cancel button asks the host to show the terms, the icon closes
 * the activity and the content area opens an info page.
 */
package com.evnovia.discount_business.ui.touchId;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.ui.WebViewActivity;
import com.evnovia.discount_business.ui.login.LoginChainController;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import com.evnovia.discount_business.utils.AccessibilityHelper;
import com.evnovia.discount_business.utils.FingerprintHelper;
import com.evnovia.discount_business.utils.RootUtils;

import app.databinding.JoinTouchIdFragmentBinding;

import tracing.ClickTracer;

public class TouchIdFragment extends Fragment {
    /**
     * Null when the host does not implement the interface or after onDetach, so every call through
     * it checks for null first.
     */
    private TouchIdJoinListener listener;
    private JoinTouchIdFragmentBinding binding;

    public static TouchIdFragment newInstance(boolean isBanner) {
        TouchIdFragment myFragment = new TouchIdFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("IsBanner", isBanner);
        myFragment.setArguments(bundle);

        return myFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try{
            // A failed cast leaves the listener null, and the join and register clicks then do
            // nothing.
            listener = (TouchIdJoinListener) context;
        } catch (ClassCastException e) {
            // Host does not implement the listener
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = JoinTouchIdFragmentBinding.inflate(inflater, container, false);
        binding.enableButton.setOnClickListener(new JoinClickListener());
        binding.touchIdIcon.setOnClickListener(new CloseClickListener());
        binding.contentLayout.setOnClickListener(new InfoClickListener());
        binding.contentLayout.setContentDescription(AccessibilityHelper
                .appendAccessibilityButtonText(requireContext(), getString(R.string.accessibility_double_click_for_more_info)));
        binding.cancelButton.setOnClickListener(new RegisterClickListener());
        binding.touchIdCheckBox.setOnCheckedChangeListener(new TermsCheckedListener());
        // Gives the checkbox the message text as its spoken label.
        binding.touchIdCheckBox.setContentDescription(binding.messageText.getText());
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Bound to the cancel button; it asks the host to show the terms rather than closing the
     * screen.
     */
    private class RegisterClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The paired exit call is in finally, so it runs even when the handler throws.
            ClickTracer.onClickEnter(v);
            try {
                if(listener != null) listener.onRegisterRequested();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class InfoClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                // WebViewActivity reads the page address from the "url" extra.
                intent.putExtra("url", getString(R.string.touch_id_info_url));
                startActivity(intent);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class CloseClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                getActivity().finish();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class JoinClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                String id;
                String text = null;
                GenericPopupFragment.PopupCallback popupCallback = null;
                KeyguardManager keyguardManager = (KeyguardManager) getContext().getSystemService(Context.KEYGUARD_SERVICE);
                // True when the device has a PIN, pattern or password lock.
                boolean hasPassCode = keyguardManager.isKeyguardSecure();

                // Check that the user to register is the main user
                id = LoginChainController.getDecryptedPref(getContext().getResources().getString(R.string.id),
                        getContext().getResources().getString(R.string.id_alias), getContext());

                // First group: unchecked terms, API below 23, unusable biometrics, then a rooted
                // device; the first that holds sets the message.
                if (!binding.touchIdCheckBox.isChecked()){
                    text = getString(R.string.touchid_join_forgot_terms_of_service);
                }
                else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    text =  getString(R.string.touch_id_device_not_m);
                } else if(!FingerprintHelper.isBiometricStatusUsable(getActivity())) {
                    text = getString(R.string.touch_id_device_not_have_sensor);
                } else if(RootUtils.isDeviceRooted(DiscountApplication.cacheManager)) {
                    text = getString(R.string.touch_id_device_rooted);
                }

                // The second group overrides the first. For example, an unchecked box plus no
                // enrolled fingerprint shows bio_define_error, not the terms message. A null
                // stored id skips the main-user test, and only a mismatch attaches
                // DismissListener.
                if(id != null && !id.equals(DiscountApplication.cacheManager.getUserId())) {
                    text = getString(R.string.touch_id_no_main_user);
                    popupCallback = new DismissListener();
                }else if (!FingerprintHelper.isFingerprintAvailable(getContext())) {
                    // User don't have registered fingerprints
                    text = getString(R.string.bio_define_error);
                } else if(!hasPassCode) {
                    // User do not have any passcode defined
                    text = getString(R.string.bio_no_pin_defined);
                } else if(DiscountApplication.cacheManager.getServiceAvailability() != null &&
                        DiscountApplication.cacheManager.getServiceAvailability().isTouchBlocked()) {

                    // Touch registration is blocked for this profile
                    text = getString(R.string.touch_id_registration_error);
                }

                // Any message blocks the join; the popup has no buttons set beyond the builder's
                // defaults.
                if(text != null) {
                    GenericPopupFragment.PopupBuilder popupBuilder = new GenericPopupFragment.PopupBuilder(getActivity());
                    GenericPopupFragment bs = popupBuilder.setIcon(R.drawable.popup_attention_icon)
                            .setMessage(text)
                            .build();
                    if(popupCallback != null) bs.setListener(popupCallback);
                    bs.showDialog(getActivity().getSupportFragmentManager());
                } else { // Agree to the service legal content
                    // Without a host listener the click passes silently after all checks succeed.
                    if(listener != null) {
                        listener.onJoinConfirmed();
                    }
                }
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Any way of leaving the popup closes the host activity, so a user who is not the main user
     * cannot stay on this screen.
     */
    private class DismissListener implements  GenericPopupFragment.PopupCallback {

        @Override
        public void onLeftClick() {
            getActivity().finish();
        }

        @Override
        public void onPopupCancelled() {
            getActivity().finish();
        }

        @Override
        public void onRightClick() {
            getActivity().finish();
        }
    }

    private class TermsCheckedListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Only the background changes; the button stays clickable, and an unchecked box is
            // caught when the join is pressed.
            if(isChecked){
                binding.enableButton.setBackgroundResource(R.drawable.green_gradient_round_button);
            }else {
                binding.enableButton.setBackgroundResource(R.drawable.grey_button_background);
            }
        }
    }

    /**
     * Implemented by the hosting activity. Join is called only after all checks pass, and register
     * is called from the cancel button.
     */
    public interface TouchIdJoinListener{
        public void onJoinConfirmed();
        public void onRegisterRequested();
    }
}
