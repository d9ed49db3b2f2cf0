package androidx.camera.camera2.internal.compat.quirk;

import androidx.camera.core.impl.Quirk;

/**
 * Stand-in for CameraX's CrashWhenTakingPhotoWithAutoFlashAEModeQuirk (androidx.camera:camera-camera2, which the registry here
 * doesn't serve): the quirk that taking a photo with the auto-flash AE mode crashes, so that mode is replaced by plain AE on.
 */
public class CrashWhenTakingPhotoWithAutoFlashAEModeQuirk implements Quirk {
}
