/*
 * Reads the legacy AE target FPS range from the given quirks once at construction and later writes
 * it into a Camera2 config builder; when the quirk is absent the builder is left untouched.
 */
package app.camera.quirks;

import android.hardware.camera2.CaptureRequest;
import android.util.Range;

import androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk;
import androidx.camera.core.impl.Quirks;

import androidx.camera.camera2.impl.Camera2ImplConfig;

public class FpsRangeOverride {
    private final Range<Integer> fpsRange;

    public FpsRangeOverride(Quirks q) {
        AeFpsRangeLegacyQuirk quirk = q.get(AeFpsRangeLegacyQuirk.class);
        // Null here means no override, which is exactly what applyFpsRange tests for.
        fpsRange = quirk == null ? null : quirk.getRange();
    }

    public void applyFpsRange(Camera2ImplConfig.Builder builder) {
        if (fpsRange != null) {
            builder.setCaptureRequestOption(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, fpsRange);
        }
    }
}
