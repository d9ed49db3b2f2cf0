package androidx.camera.camera2.internal.compat.quirk;

import androidx.camera.core.impl.Quirk;

/**
 * Stand-in for CameraX's PreviewPixelHDRnetQuirk (androidx.camera:camera-camera2, which the registry here
 * doesn't serve): the quirk that the preview needs high-quality tonemapping.
 */
public class PreviewPixelHDRnetQuirk implements Quirk {
}
