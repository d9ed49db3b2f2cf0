/*
 * Picks a CameraDevice capture template by checking three quirk lookups in a fixed order and
 * returning on the first one that applies, falling back to TEMPLATE_RECORD when none does.
 */
package app.camera.quirks;

import android.hardware.camera2.CameraDevice;

import androidx.camera.camera2.internal.compat.quirk.b_2;
import androidx.camera.camera2.internal.compat.quirk.d_2;
import androidx.camera.camera2.internal.compat.quirk.f_2;
import androidx.camera.camera2.internal.compat.quirk.l;
import androidx.camera.camera2.internal.compat.quirk.n_2;
import androidx.camera.core.impl.i0_2;

import cameracompat.CameraCharacteristicsWrapper;

public class SdkModeResolver {
    public int resolveSdkMode(i0_2 config, String physicalCameraId, CameraCharacteristicsWrapper cameraMetadata) {
        n_2 abroadQuirk = f_2.a(n_2.class);
        // The n_2 quirk counts only when it is present and its b check accepts the config; the
        // preview template then wins over every check below.
        if (abroadQuirk != null && abroadQuirk.b(config)) {
            return CameraDevice.TEMPLATE_PREVIEW;
        }
        l recordingQuirk = f_2.a(l.class);
        // If the l quirk is present, its own template value is returned and the per-camera lookup
        // below is skipped.
        if (recordingQuirk != null) {
            return recordingQuirk.a();
        }
        // Unlike the two lookups above, this one is given the physical camera id and metadata
        // through d_2.a.
        b_2 cameraModeQuirk = d_2.a(physicalCameraId, cameraMetadata).a(b_2.class);
        if (cameraModeQuirk != null) {
            return cameraModeQuirk.a();
        }
        return CameraDevice.TEMPLATE_RECORD;
    }
}
