package androidx.camera.camera2.impl;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.core.impl.Config;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for CameraX's Camera2ImplConfig (androidx.camera:camera-camera2, which the registry
 * here doesn't serve): capture request options, built through its Builder.
 */
public class Camera2ImplConfig implements Config {

    private final Map<CaptureRequest.Key<?>, Object> captureRequestOptions;

    Camera2ImplConfig(Map<CaptureRequest.Key<?>, Object> captureRequestOptions) {
        this.captureRequestOptions = new HashMap<>(captureRequestOptions);
    }

    public static class Builder {

        private final Map<CaptureRequest.Key<?>, Object> captureRequestOptions = new HashMap<>();

        public <ValueT> Builder setCaptureRequestOption(CaptureRequest.Key<ValueT> key, ValueT value) {
            captureRequestOptions.put(key, value);
            return this;
        }

        public Camera2ImplConfig build() {
            return new Camera2ImplConfig(captureRequestOptions);
        }
    }
}
