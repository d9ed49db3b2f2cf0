package app.camera.quirks;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.camera2.internal.compat.quirk.f_2;
import androidx.camera.camera2.internal.compat.quirk.m_2;
import androidx.camera.core.impl.z0_2;

import cameraconfig.CaptureOptions;

public class TonemapModeApplier {
    private TonemapModeApplier() {}

    /**
     * Does nothing without the quirk; otherwise merges a single option forcing high-quality
     * tonemapping into the given builder.
     */
    public static void apply(z0_2.b_2 builder) {
        m_2 quirk = f_2.a(m_2.class);
        if (quirk == null) {
            return;
        }
        // The option goes through a fresh CaptureOptions so only tonemap mode is added to the
        // builder.
        CaptureOptions.Builder configBuilder = new CaptureOptions.Builder();
        configBuilder.setCaptureRequestOption(CaptureRequest.TONEMAP_MODE, CaptureRequest.TONEMAP_MODE_HIGH_QUALITY);
        builder.g(configBuilder.build());
    }
}
