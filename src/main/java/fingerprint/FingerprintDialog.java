/*
 * Dialog fragment that hosts a fingerprint prompt for LoginActivity, wiring a
 * FingerprintAuthenticator to its icon and status views and forwarding outcomes to the
 * FingerprintDialogListener given to newInstance. The caller sets the crypto object and mode
 * before the dialog is shown. onResume starts a scan only in FINGERPRINT mode and onPause stops
 * it, so scanning follows the dialog's foreground lifetime. A success reaches the listener as
 * onFingerprintAccepted and an authenticator error as onAuthError, each followed by dismissal. The
 * password and exit links notify the listener and then remove the fragment themselves.
 */
package fingerprint;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.evnovia.discount_business.ui.login.LoginActivity;

import tracing.ClickTracer;

/**
 * This dialog is used for both fingerprint and new fingerprint enrolled prompt.
 */
public class FingerprintDialog extends DialogFragment implements TextView.OnEditorActionListener,
        FingerprintAuthenticator.AuthResultListener {

    /**
     * Created in onCreateView, so onPause and onResume depend on the view having been built first.
     */
    private FingerprintAuthenticator authenticator;
    private FingerprintManager.CryptoObject cryptoObject;
    private FingerprintDialogListener listener;
    /**
     * Defaults to FINGERPRINT; any other mode leaves the dialog showing without scanning, because
     * onResume starts the authenticator only for FINGERPRINT.
     */
    private FingerprintMode mode = FingerprintMode.FINGERPRINT;
    private TextView passwordTap;
    private View fingerprintContainer;

    private LoginActivity activity;

    private ImageView exitButton;


    /**
     * Fingerprint dialog listener.
     */
    public interface FingerprintDialogListener {

        /**
         * Invoked when authentication succeeds.
         *
         * @param resultCryptoObject  The object generated as result of authentication.
         */
        void onFingerprintAccepted(boolean asNewFingerprint,
                                   FingerprintManager.CryptoObject resultCryptoObject);

        void onAuthError(int errorCode, CharSequence errString);

        void onPasswordRequested();

        void onExitRequested();
    }

    /**
     * The listener is held in a field, not in the arguments bundle; setRetainInstance in onCreate
     * keeps this instance, and so the listener, across configuration changes.
     */
    public static FingerprintDialog newInstance(FingerprintDialogListener listener) {
        FingerprintDialog dialog = new FingerprintDialog();
        dialog.listener = listener;

        return dialog;
    }

    public void setCryptoObject(FingerprintManager.CryptoObject cryptoObject) {
        this.cryptoObject = cryptoObject;
    }

    public void setMode(FingerprintMode mode) {
        this.mode = mode;
    }



    @Override
    public void onAuthSuccess() {
        // Checked because this runs from a delayed post and the dialog may already be removed;
        // asNewFingerprint is always passed as true.
        if (isAdded()) {
            listener.onFingerprintAccepted(true, cryptoObject);
            dismiss();
        }
    }

    @Override
    public void onAuthError(int errorCode, CharSequence errString) {
        listener.onAuthError(errorCode, errString);
        dismiss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting activity must be a LoginActivity, or this cast throws ClassCastException;
        // onCreateView uses it to obtain FingerprintManager.
        activity = (LoginActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Material_Light_Dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(com.ideomobile.DiscountBusiness.R.layout.finger_print_example, container, false);

        fingerprintContainer = v.findViewById(com.ideomobile.DiscountBusiness.R.id.fingerprint_container);

        authenticator = new FingerprintAuthenticator(
                activity.getSystemService(FingerprintManager.class),
                v.findViewById(com.ideomobile.DiscountBusiness.R.id.fingerprint_icon),
                v.findViewById(com.ideomobile.DiscountBusiness.R.id.fingerprint_status),
                this
        );

        //accessibility
        View fingerPrintLayout = v.findViewById(com.ideomobile.DiscountBusiness.R.id.finger_print_layout);
        passwordTap = v.findViewById(com.ideomobile.DiscountBusiness.R.id.password_tap);
        TextView fingerPrintDescription = v.findViewById(com.ideomobile.DiscountBusiness.R.id.fingerprint_description);
        exitButton = v.findViewById(com.ideomobile.DiscountBusiness.R.id.exitButton);
        // Copies the description text, followed by ". ", onto the whole layout so accessibility
        // services read it for the layout.
        fingerPrintLayout.setContentDescription(fingerPrintDescription.getText()+". ");
        passwordTap.setContentDescription(passwordTap.getText());
        passwordTap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The enter and exit trace calls bracket the handler, and finally makes the exit
                // call run even if the listener throws.
                ClickTracer.onClickEnter(view);
                try {
                    listener.onPasswordRequested();

                    // Removes the dialog by transaction instead of dismiss(); when the fragment
                    // manager state is already saved, commitAllowingStateLoss avoids the
                    // IllegalStateException a plain commit would throw.
                    FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction()
                            .remove(FingerprintDialog.this);

                    if (getFragmentManager().isStateSaved()) {
                        fragmentTransaction.commitAllowingStateLoss();
                    }
                    else {
                        fragmentTransaction.commit();
                    }
                } finally {
                    ClickTracer.onClickExit();
                }
            }
        });
        // The exit button's content description is set 50 ms after view creation; isAdded guards
        // against the dialog having been removed meanwhile, since getString needs an attached
        // fragment.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    exitButton.setContentDescription(getString(com.ideomobile.DiscountBusiness.R.string.accessibility_exit));

                }
            }
        },50);
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracer.onClickEnter(view);
                try {
                    // Mirrors the password link: it notifies the listener first, then removes the
                    // fragment with the same state-saved check.
                    listener.onExitRequested();

                    FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction()
                            .remove(FingerprintDialog.this);

                    if (getFragmentManager().isStateSaved()) {
                        fragmentTransaction.commitAllowingStateLoss();
                    }
                    else {
                        fragmentTransaction.commit();
                    }
                } finally {
                    ClickTracer.onClickExit();
                }
            }
        });




        showContainer();

        return v;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels the scan while the dialog is not in the foreground; the authenticator's
        // cancelled flag keeps the resulting error from dismissing the dialog.
        authenticator.stopListening();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mode == FingerprintMode.FINGERPRINT) {
            // A fresh scan starts on every resume, pairing with the stop in onPause.
            authenticator.startListening(cryptoObject);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning false leaves editor actions to their default handling.
        return false;
    }



    private void showContainer() {
        fingerprintContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Fingerprint mode
     */
    public enum FingerprintMode {
        /**
         * Tell the dialog it is an ordinary fingerprint authentication
         */
        FINGERPRINT,
        /**
         * Tell the dialog that it is handling a new fingerprint enrolled event by user
         */
        NEW_FINGERPRINT_ENROLLED,
        /**
         * Tell the dialog that it is ask user for password
         */
        PASSWORD
    }
}
