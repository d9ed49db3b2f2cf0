package com.soltefen.mobile.masking;

/**
 * Each constant carries a default sampling value; all() must list every constant that callers
 * should see.
 */
public enum SamplingFeature {
    /**
     * Enables Raw capturing events pipe line.
     */
    rawCapture(0),
    /**
     * Controls content v2 events.
     */
    contentCapture(100),
    /**
     * Controls http capture and transport.
     */
    okhttpCapture(0),
    /**
     * Controls how is cpu profiled.
     */
    cpuProfiling(100),
    /**
     * Probability for disk persistence
     */
    persistence(100),
    /**
     * Off by default, like the other features with value 0.
     */
    anrDetection(0),
    locationReporting(100),
    /**
     * Probability for content/capture upload.
     */
    uploadByIds(0),
    /**
     * Probability for accepting event into batch
     */
    batchReporting(100),
    /**
     * The only feature with a value other than 0 or 100.
     */
    clickmap(20),
    /**
     * Probability for accepting performance monitoring events.
     */
    performanceThresholds(100),
    /**
     * Probability for using threading executors.
     */
    threadExecutor(0),
    /**
     * Probability for using masking engine to capture view state.
     */
    maskingInfo(0);

    /**
     * The actual feature sampling probability
     */
    public final int value;

    SamplingFeature(int value) {
        this.value = value;
    }

    /**
     * @return a collection of all known features
     */
    public static SamplingFeature[] all() {
        // Builds a new array on each call, so callers may change it freely; the order matches the
        // declaration order.
        return new SamplingFeature[]{
                rawCapture,
                contentCapture,
                okhttpCapture,
                cpuProfiling,
                persistence,
                anrDetection,
                locationReporting,
                uploadByIds,
                batchReporting,
                clickmap,
                performanceThresholds,
                SamplingFeature.threadExecutor,
                maskingInfo};
    }

    /**
     * @return the encapsulated probability value.
     */
    public int getValue() {
        return value;
    }
}
