/*
 * Connects the platform fingerprint scanner to an on-screen icon and status text, and reports the
 * final outcome to an AuthResultListener. startListening begins a scan with a fresh
 * CancellationSignal and stopListening cancels it; the cancelled flag keeps errors reported after
 * that cancel from reaching the listener. Failures and help messages show a temporary error state
 * that resetIconRunnable reverts after a delay. Success shows a success state and notifies the
 * listener after a short pause.
 */
package fingerprint;

import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.widget.ImageView;
import android.widget.TextView;

public class FingerprintAuthenticator extends FingerprintManager.AuthenticationCallback {

    private final FingerprintManager fingerprintManager;
    private final ImageView icon;
    private final TextView statusText;
    private final AuthResultListener callback;
    private int errorCount = 0;
    private CancellationSignal cancellationSignal;
    private boolean cancelled;
    /**
     * Restores the idle fingerprint icon; showError posts it, and success removes it so a pending
     * reset cannot overwrite the success icon.
     */
    private Runnable resetIconRunnable = new Runnable() {
        @Override
        public void run() {
            icon.setImageResource(com.ideomobile.DiscountBusiness.R.drawable.ic_fp_40px);
        }
    };

    FingerprintAuthenticator(FingerprintManager fingerprintManager, ImageView icon, TextView statusText,
                             AuthResultListener callback) {
        this.fingerprintManager = fingerprintManager;
        this.icon = icon;
        this.statusText = statusText;
        this.callback = callback;
    }

    @SuppressWarnings("deprecation")
    private void showError(CharSequence error) {
        icon.setImageResource(com.ideomobile.DiscountBusiness.R.drawable.ic_fingerprint_error);
        statusText.setText(error);
        statusText.setTextColor(statusText.getResources().getColor(com.ideomobile.DiscountBusiness.R.color.carnation, null));
        // Removing the pending reset first restarts the delay, so the icon returns to idle 1.6
        // seconds after the latest error rather than the first.
        statusText.removeCallbacks(resetIconRunnable);
        statusText.postDelayed(resetIconRunnable, 1600);
    }

    public boolean isAvailable() {
        return fingerprintManager.isHardwareDetected() && fingerprintManager.hasEnrolledFingerprints();
    }

    public void startListening(FingerprintManager.CryptoObject cryptoObject) {
        // Without hardware or enrolled fingerprints no scan starts, so no callback will ever fire
        // for this call.
        if (!isAvailable()) {
            return;
        }

        cancellationSignal = new CancellationSignal();
        cancelled = false;
        fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0 /* flags */, this,
                null);
    }

    public void stopListening() {
        if (cancellationSignal != null) {
            // Set before cancel so that any error reported after this cancel is not passed on to
            // the listener.
            cancelled = true;
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        if (!cancelled) {
            callback.onAuthError(errMsgId, errString);
        }
    }

    @Override
    public void onAuthenticationFailed() {
        showError("");
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        showError(helpString);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        statusText.removeCallbacks(resetIconRunnable);
        icon.setImageResource(com.ideomobile.DiscountBusiness.R.drawable.ic_fingerprint_success);
        statusText.setTextColor(statusText.getResources().getColor(com.ideomobile.DiscountBusiness.R.color.blue_green, null));
        statusText.setText("");

        // The 1.3 second delay lets the success icon show before the listener acts, which in the
        // dialog leads to dismissal.
        icon.postDelayed(new Runnable() {
            @Override
            public void run() {
                callback.onAuthSuccess();
            }
        }, 1300);
    }


    public interface AuthResultListener {

        void onAuthSuccess();

        void onAuthError(int errMsgId, CharSequence errString);
    }

}
