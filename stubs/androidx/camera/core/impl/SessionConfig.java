package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for CameraX's SessionConfig (androidx.camera:camera-core, which the registry here
 * doesn't serve): only its Builder, which collects the implementation options added to it.
 */
public class SessionConfig {

    public static class Builder {

        private final List<Config> implementationOptions = new ArrayList<>();

        public void addImplementationOptions(Config config) {
            implementationOptions.add(config);
        }
    }
}
