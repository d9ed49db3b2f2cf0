/*
 * Swaps auto-flash auto-exposure for plain ON on devices that report
 * CrashWhenTakingPhotoWithAutoFlashAEModeQuirk. Any other mode, and any device without the quirk,
 * gets the mode back unchanged.
 */
package app.camera.quirks;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.camera2.internal.compat.quirk.CrashWhenTakingPhotoWithAutoFlashAEModeQuirk;
import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;

public class AeModeResolver {
    public int resolveMode(int mode) {
        // The quirk is looked up on every call rather than cached.
        CrashWhenTakingPhotoWithAutoFlashAEModeQuirk quirk = DeviceQuirks.get(CrashWhenTakingPhotoWithAutoFlashAEModeQuirk.class);
        if (quirk != null && mode == CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH) {
            return CaptureRequest.CONTROL_AE_MODE_ON;
        }
        return mode;
    }
}
