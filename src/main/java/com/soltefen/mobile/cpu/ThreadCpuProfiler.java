/*
 * Measures CPU use of the thread that calls sample() as a share of the wall-clock time since the
 * previous sample. Each value is appended to a RingBuffer list, and getSamples returns a copy in a
 * new ArrayList.
 */
package com.soltefen.mobile.cpu;

import android.os.Debug;

import com.soltefen.mobile.util.RingBuffer;

import java.util.ArrayList;
import java.util.List;

public class ThreadCpuProfiler implements CpuProfiler {
    public static final int SAMPLE_CAPACITY = 4;

    public final List<Integer> samples = new RingBuffer<>(SAMPLE_CAPACITY, Integer.class, null);
    /**
     * Baselines are taken when the object is built, so the first sample covers the time since
     * construction.
     */
    public long lastCpuNanos = Debug.threadCpuTimeNanos();
    public long lastWallMillis = System.currentTimeMillis();

    @Override
    public void sample() {
        final long newNanos = Debug.threadCpuTimeNanos();
        final long newTimeMillis = System.currentTimeMillis();

        final double deltaNanos = newNanos - lastCpuNanos;
        final double deltaMillis = newTimeMillis - lastWallMillis;

        // Example: 5,000,000 ns of CPU over 10 ms gives (5/10)*100 = 50; 0/0 yields NaN, stored as
        // -1.
        final double cpuPercent = ((deltaNanos / 1000000d) / deltaMillis) * 100;

        // Negative or undefined (NaN) values are reported as -1
        samples.add(!(cpuPercent >= 0) ? -1 : (int) cpuPercent);

        lastCpuNanos = newNanos;
        lastWallMillis = newTimeMillis;
    }

    @Override
    public List<Integer> getSamples() {
        return new ArrayList<>(samples);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
