package androidx.camera.camera2.internal.compat.quirk;

import android.util.Size;

import androidx.camera.core.impl.Quirk;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for CameraX's ExcludedSupportedSizesQuirk (androidx.camera:camera-camera2, which the
 * registry here doesn't serve): output sizes a camera reports but can't use. The stand-in
 * excludes none.
 */
public class ExcludedSupportedSizesQuirk implements Quirk {

    public List<Size> getExcludedSizes(String cameraId, int imageFormat) {
        return new ArrayList<>();
    }
}
