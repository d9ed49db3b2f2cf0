package app.camera.quirks;

import android.hardware.camera2.CaptureRequest;
import android.util.Range;

import androidx.camera.camera2.internal.compat.quirk.a_2;
import androidx.camera.core.impl.x0_2;

import cameraconfig.CaptureOptions;

/**
 * Holds an optional target FPS range taken from a device quirk; when the quirk is absent no range
 * is ever applied.
 */
public class FpsRangeOverride {
    private final Range<Integer> fpsRange;

    public FpsRangeOverride(x0_2 q) {
        a_2 quirk = q.a(a_2.class);
        // A missing quirk leaves the range null, which applyFpsRange treats as "leave the request
        // untouched".
        fpsRange = quirk == null ? null : quirk.b();
    }

    public void applyFpsRange(CaptureOptions.Builder builder) {
        if (fpsRange != null) {
            builder.setCaptureRequestOption(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, fpsRange);
        }
    }
}
