package androidx.camera.camera2.internal.compat.quirk;

import android.util.Range;

import androidx.camera.core.impl.Quirk;

/**
 * Stand-in for CameraX's AeFpsRangeLegacyQuirk (androidx.camera:camera-camera2, which the
 * registry here doesn't serve): a legacy camera that needs its AE target FPS range set to
 * getRange. The stand-in asks for no range.
 */
public class AeFpsRangeLegacyQuirk implements Quirk {

    public Range<Integer> getRange() {
        return null;
    }
}
