package com.soltefen.mobile.masking;

/**
 * The recording features the configuration can switch on per share of sessions. A feature the
 * configuration leaves out is on when its default ratio reaches the session's ratio.
 */
public enum Feature {
    batchReporting(100),
    clickmap(100),
    performanceThresholds(100);

    /**
     * The share of sessions (0 to 100) the feature is on in by default.
     */
    public final int defaultRatio;

    Feature(int defaultRatio) {
        this.defaultRatio = defaultRatio;
    }
}
