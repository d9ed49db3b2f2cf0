package com.soltefen.mobile.cpu;

import java.util.List;

/**
 * Source of CPU utilisation samples; callers check isEnabled before relying on getSamples.
 */
public interface CpuProfiler {
    /**
     * Gathers profile samples
     */
    void sample();

    /**
     * Returns whether this profiler is enabled
     *
     * @return True if this profiler is enabled; otherwise, false.
     */
    boolean isEnabled();

    /**
     * Retrieves the collected CPU usage samples
     *
     * @return The collected profile samples, or null if none are available
     */
    List<Integer> getSamples();
}
