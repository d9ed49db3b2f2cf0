/*
 * Tells whether a batch of capture requests asks for flash auto-exposure. It does so only on
 * devices that report StillCaptureFlashStopRepeatingQuirk and only when the caller says flash is
 * enabled; in every other case it returns false without reading the requests.
 */
package app.camera.quirks;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;
import androidx.camera.camera2.internal.compat.quirk.StillCaptureFlashStopRepeatingQuirk;

import java.util.List;

public class AeFlashChecker {
    /**
     * Looked up once per instance, so a checker reflects the quirk state at the time it was
     * constructed.
     */
    private final boolean aeQuirkPresent = DeviceQuirks.get(StillCaptureFlashStopRepeatingQuirk.class) != null;

    public boolean containsAeFlashMode(List<CaptureRequest> requestList, boolean flashEnabled) {
        if (aeQuirkPresent && flashEnabled) {
            // Returns on the first request whose AE mode is auto-flash or always-flash; an empty
            // list yields false.
            for (CaptureRequest captureRequest : requestList) {
                Integer aeMode = captureRequest.get(CaptureRequest.CONTROL_AE_MODE);
                if (aeMode == CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH
                        || aeMode == CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH) {
                    return true;
                }
            }
        }
        return false;
    }
}
