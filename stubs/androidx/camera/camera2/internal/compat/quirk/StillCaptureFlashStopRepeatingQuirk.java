package androidx.camera.camera2.internal.compat.quirk;

import androidx.camera.core.impl.Quirk;

/**
 * Stand-in for CameraX's StillCaptureFlashStopRepeatingQuirk (androidx.camera:camera-camera2, which the registry here
 * doesn't serve): the quirk that flash captures need the repeating request stopped before a still capture.
 */
public class StillCaptureFlashStopRepeatingQuirk implements Quirk {
}
