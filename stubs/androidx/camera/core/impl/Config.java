package androidx.camera.core.impl;

/**
 * Stand-in for CameraX's Config (androidx.camera:camera-core, which the registry here doesn't
 * serve): a set of implementation options a session is configured with.
 */
public interface Config {
}
