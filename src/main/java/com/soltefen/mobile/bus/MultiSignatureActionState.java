package com.soltefen.mobile.bus;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

/**
 * Running averages of the device's recording costs: network throughput samples (bits per ms) and
 * snapshot durations (ms), which DeviceStateMonitor compares with its thresholds.
 */
public class MultiSignatureActionState {

    public static final Logger LOG = LogFactory.getLogger(MultiSignatureActionState.class);

    private long networkSum;
    private int networkSampleCount;
    private int networkLevel;
    private long snapshotDurationSum;
    private int snapshotCount;

    public synchronized void addNetworkSample(int bitsPerMs) {
        networkSum += bitsPerMs;
        networkSampleCount++;
        networkLevel = bitsPerMs;
    }

    public synchronized void addSnapshotDuration(long duration) {
        snapshotDurationSum += duration;
        snapshotCount++;
    }

    public synchronized int getNetworkSampleCount() {
        return networkSampleCount;
    }

    /**
     * The average throughput; 0 before any sample.
     */
    public synchronized int getAvgBitsPerMs() {
        return networkSampleCount == 0 ? 0 : (int) (networkSum / networkSampleCount);
    }

    /**
     * The latest throughput sample.
     */
    public synchronized int getNetworkLevel() {
        return networkLevel;
    }

    /**
     * The average snapshot duration; 0 before any snapshot.
     */
    public synchronized int getAvgScreenshotDuration() {
        return snapshotCount == 0 ? 0 : (int) (snapshotDurationSum / snapshotCount);
    }

    public void report() {
        LOG.log('d', "aggregates: %s", this);
    }

    @Override
    public synchronized String toString() {
        return "avgBitsPerMs=" + getAvgBitsPerMs() + ", networkSamples=" + networkSampleCount
                + ", avgScreenshotDuration=" + getAvgScreenshotDuration() + ", snapshots=" + snapshotCount;
    }
}
