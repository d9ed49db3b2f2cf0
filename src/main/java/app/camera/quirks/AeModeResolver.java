package app.camera.quirks;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.camera2.internal.compat.quirk.e_2;
import androidx.camera.camera2.internal.compat.quirk.f_2;

public class AeModeResolver {
    /**
     * Downgrades auto-flash to plain AE on only when the quirk is present; every other mode passes
     * through unchanged.
     */
    public int resolveMode(int mode) {
        e_2 quirk = f_2.a(e_2.class);
        if (quirk != null && mode == CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH) {
            return CaptureRequest.CONTROL_AE_MODE_ON;
        }
        return mode;
    }
}
