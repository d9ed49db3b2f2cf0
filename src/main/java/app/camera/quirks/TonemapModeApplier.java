/*
 * Static helper that adds a high-quality tonemap capture option to a session config builder on
 * devices reporting PreviewPixelHDRnetQuirk, and does nothing elsewhere.
 */
package app.camera.quirks;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;
import androidx.camera.camera2.internal.compat.quirk.PreviewPixelHDRnetQuirk;
import androidx.camera.core.impl.SessionConfig;

import androidx.camera.camera2.impl.Camera2ImplConfig;

public class TonemapModeApplier {
    /**
     * Not instantiable; apply is the only entry point.
     */
    private TonemapModeApplier() {}

    public static void apply(SessionConfig.Builder builder) {
        PreviewPixelHDRnetQuirk quirk = DeviceQuirks.get(PreviewPixelHDRnetQuirk.class);
        if (quirk == null) {
            // Without the quirk, the caller's builder is left unchanged.
            return;
        }
        // The option goes through a fresh Camera2ImplConfig so only tonemap mode is added to the
        // builder.
        Camera2ImplConfig.Builder configBuilder = new Camera2ImplConfig.Builder();
        configBuilder.setCaptureRequestOption(CaptureRequest.TONEMAP_MODE, CaptureRequest.TONEMAP_MODE_HIGH_QUALITY);
        // The built config is added as implementation options, next to whatever the session
        // builder already holds.
        builder.addImplementationOptions(configBuilder.build());
    }
}
