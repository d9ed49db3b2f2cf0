package androidx.camera.core.impl;

/**
 * Stand-in for CameraX's Quirk (androidx.camera:camera-core, which the registry here doesn't
 * serve): the marker type of a device or camera quirk.
 */
public interface Quirk {
}
