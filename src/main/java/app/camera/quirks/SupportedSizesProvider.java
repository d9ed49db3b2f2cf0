package app.camera.quirks;

import android.util.Size;

import androidx.camera.camera2.internal.compat.quirk.f_2;
import androidx.camera.camera2.internal.compat.quirk.h_2;

import java.util.ArrayList;
import java.util.List;

public class SupportedSizesProvider {
    private final String cameraId;

    public SupportedSizesProvider(String cameraId) {
        this.cameraId = cameraId;
    }

    /**
     * Returns an empty mutable list when the quirk is absent, so callers never receive null from
     * that path.
     */
    public List<Size> getSupportedSizes(int format) {
        h_2 quirk = f_2.a(h_2.class);
        if (quirk == null) {
            return new ArrayList<>();
        }
        return quirk.a(cameraId, format);
    }
}
