/*
 * For the camera id fixed at construction and a given format, returns the size list that
 * ExcludedSupportedSizesQuirk reports as excluded; devices without that quirk get a new empty
 * list.
 */
package app.camera.quirks;

import android.util.Size;

import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;
import androidx.camera.camera2.internal.compat.quirk.ExcludedSupportedSizesQuirk;

import java.util.ArrayList;
import java.util.List;

public class SupportedSizesProvider {
    private final String cameraId;

    public SupportedSizesProvider(String cameraId) {
        this.cameraId = cameraId;
    }

    public List<Size> getSupportedSizes(int format) {
        ExcludedSupportedSizesQuirk quirk = DeviceQuirks.get(ExcludedSupportedSizesQuirk.class);
        if (quirk == null) {
            // A new list is made on each call, so callers may modify it.
            return new ArrayList<>();
        }
        return quirk.getExcludedSizes(cameraId, format);
    }
}
