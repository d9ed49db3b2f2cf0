package com.evnovia.discount_business.utils;

import android.app.KeyguardManager;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

/**
 * Tells whether the device can log in with a fingerprint: a sensor, enrolled fingerprints and a
 * secure lock screen.
 */
public class FingerprintHelper {

    /** The device has a fingerprint sensor. */
    public static boolean isBiometricStatusUsable(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        FingerprintManager fingerprintManager = context.getSystemService(FingerprintManager.class);
        return fingerprintManager != null && fingerprintManager.isHardwareDetected();
    }

    /** The device has a sensor and at least one enrolled fingerprint. */
    public static boolean isFingerprintAvailable(Context context) {
        if (!isBiometricStatusUsable(context)) {
            return false;
        }
        FingerprintManager fingerprintManager = context.getSystemService(FingerprintManager.class);
        return fingerprintManager.hasEnrolledFingerprints();
    }

    /** Fingerprints are enrolled and the lock screen is secured, so a fingerprint login can run. */
    public static boolean isBiometricSupported(Context context) {
        if (!isFingerprintAvailable(context)) {
            return false;
        }
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return keyguardManager != null && keyguardManager.isKeyguardSecure();
    }
}
