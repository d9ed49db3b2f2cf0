package androidx.camera.camera2.internal.compat.quirk;

import androidx.camera.core.impl.Quirk;

/**
 * Stand-in for CameraX's DeviceQuirks (androidx.camera:camera-camera2, which the registry here
 * doesn't serve): the quirks of the device the app runs on. The host has no camera device, so it
 * has no quirks and get always returns null.
 */
public class DeviceQuirks {

    private DeviceQuirks() {
    }

    public static <T extends Quirk> T get(Class<T> quirkClass) {
        return null;
    }
}
