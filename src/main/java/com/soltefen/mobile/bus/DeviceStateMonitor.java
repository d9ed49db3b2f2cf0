/*
 * Decides whether the device is fit to keep working by comparing battery level, average network
 * throughput and average screenshot duration with thresholds, and by checking whether the device
 * matches a configured device filter. Samples come in through onSnapshot and
 * accumulateNetworkPerMsSum. Both feed the shared MultiSignatureActionState aggregator and push
 * the updated averages to DeviceInfo. isDeviceStateOk reads those averages, publishes a combined
 * performance score and then runs its checks in a fixed order. onConfig resets all four thresholds
 * on every call, so the defaults apply until the first config arrives and again for any key a
 * config leaves out.
 */
package com.soltefen.mobile.bus;

import com.soltefen.mobile.config.CapabilityRegistry;
import com.soltefen.mobile.config.ConfigListener;
import com.soltefen.mobile.config.ConfigNode;
import com.soltefen.mobile.config.Filter;
import com.soltefen.mobile.config.FilterParser;
import com.soltefen.mobile.device.DeviceInfo;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.masking.Feature;
import com.soltefen.mobile.util.BatteryLevelReader;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class DeviceStateMonitor implements ConfigListener {

    public static final String PERFORMANCE_THRESHOLDS_KEY = "performanceThresholds";
    public static final String CPU_THRESHOLD_KEY = "cpuThreshold";
    public static final String NETWORK_LEVEL_KEY = "networkLevel";
    public static final String BATTERY_LEVEL_KEY = "batteryLevel";
    public static final String BEST_NETWORK_LEVEL_THRESHOLD_KEY = "bestNetworkLevelThreshold";
    public static final boolean DEFAULT_ENABLED = false;
    public static final int DEFAULT_CPU_THRESHOLD = 200;
    public static final int DEFAULT_NETWORK_LEVEL_THRESHOLD = 5;
    public static final int DEFAULT_BEST_NETWORK_LEVEL_THRESHOLD = 400;
    public static final int DEFAULT_BATTERY_LEVEL_THRESHOLD = 15; // 15% battery %

    public static final Logger LOG = LogFactory.getLogger(DeviceStateMonitor.class);
    public static final Set<String> DEVICE_FILTER_KEYS = new HashSet<>(Arrays.asList("manufacturer", "osName", "model", "connection", "core", "ram"));

    /**
     * Upper bound for the average screenshot duration. It is read from the cpuThreshold config key
     * and also serves as the reference value for the duration term of the performance score.
     */
    public int snapshotDurationThreshold = DEFAULT_CPU_THRESHOLD;
    /**
     * Lower bound on average bits per ms. It is only checked once at least one network sample
     * exists.
     */
    public int networkLevelThreshold = DEFAULT_NETWORK_LEVEL_THRESHOLD;
    public int batteryLevelThreshold = DEFAULT_BATTERY_LEVEL_THRESHOLD;
    /**
     * Throughput that earns the full network term in calculatePerformanceScore. It is not used as
     * a pass or fail check.
     */
    public int bestNetworkLevelThreshold = DEFAULT_BEST_NETWORK_LEVEL_THRESHOLD;
    public final BatteryLevelReader batteryMonitor;
    public final DeviceInfo performanceReporter;
    public final CapabilityRegistry featureToggles;
    public final MultiSignatureActionState aggregator;
    /**
     * Null until a config with a "device" section arrives. A later config without that section
     * keeps the previous filter.
     */
    public Filter filter;

    public DeviceStateMonitor(final BatteryLevelReader batteryMonitor,
                       final DeviceInfo performanceReporter,
                       final CapabilityRegistry featureToggles) {
        this.batteryMonitor = batteryMonitor;
        this.performanceReporter = performanceReporter;
        this.featureToggles = featureToggles;
        aggregator = new MultiSignatureActionState();
    }

    public MultiSignatureActionState getAggregator() {
        return aggregator;
    }

    public int getSnapshotDurationThreshold() {
        return snapshotDurationThreshold;
    }

    public void reportAggregator() {
        aggregator.report();
    }

    /**
     * Reports the performance score and checks the battery level, network level,
     * screenshot duration and device filter against the configured thresholds.
     *
     * @return false if any threshold is violated or the device matches the filter
     */
    public boolean isDeviceStateOk() {
        // The reader's value is treated as a fraction and scaled to a whole percentage, so 0.42
        // becomes 42. The int cast truncates, so 0.159 becomes 15.
        int batteryLevel = (int) (batteryMonitor.getBatteryLevel() * 100);
        int avgDuration = aggregator.getAvgScreenshotDuration();
        int avgBpMs = aggregator.getAvgBitsPerMs();
        double perfScore = calculatePerformanceScore(avgDuration, avgBpMs, batteryLevel);
        // The score is published before the feature check, so DeviceInfo gets a fresh score even
        // when the thresholds are switched off.
        performanceReporter.setPerformanceScore((int) (perfScore * 100));
        if (!featureToggles.isEnabled(Feature.performanceThresholds)) {
            LOG.log('w', "performanceThresholds feature close - aggregator=%s", aggregator);
            return true;
        }
        // The checks run in this order and the first one that fails decides the result. With the
        // default of 15, a battery at 14 fails here before network or duration are looked at.
        if (batteryLevel < batteryLevelThreshold) {
            LOG.log('w', "low batteryLevel- aggregator=%s", aggregator);
            return false;
        }
        // With no network samples the average carries no information, so the check is skipped
        // rather than failing on a zero average.
        if (aggregator.getNetworkSampleCount() > 0 && aggregator.getAvgBitsPerMs() < networkLevelThreshold) {
            LOG.log('w', "low getAvgBitsPerMs - aggregator=%s", aggregator);
            return false;
        }
        if (aggregator.getAvgScreenshotDuration() > snapshotDurationThreshold) {
            LOG.log('w', "high AvgScreenshotDuration - aggregator=%s", aggregator);
            return false;
        }
        Filter currentFilter = filter;
        // A device that matches the filter is rejected, so the filter lists devices to exclude
        // rather than devices to allow.
        if (currentFilter != null && currentFilter.matches(performanceReporter, DEVICE_FILTER_KEYS)) {
            LOG.log('w', "filter aggregator=%s", aggregator);
            return false;
        }
        LOG.log('d', "Device state look just fine aggregator=%s", aggregator);
        return true;
    }

    /**
     * Copies the current averages to DeviceInfo without adding a sample or running any check.
     */
    public void reportAggregates() {
        performanceReporter.setNetworkLevel(aggregator.getAvgBitsPerMs());
        performanceReporter.setAvgScreenshotDuration(aggregator.getAvgScreenshotDuration());
    }

    @Override
    public Collection<Integer> getEventTypes() {
        return ConfigNode.DEFAULT_EVENT_TYPES;
    }

    public double calculatePerformanceScore(int avgDuration, int netLevel, int batteryLevel) {
        // average of the network, CPU and battery scores
        double score = 1.0 - ratio(bestNetworkLevelThreshold, netLevel) + (ratio(snapshotDurationThreshold, avgDuration) + (1.0 - ratio(100, batteryLevel)));
        // With the default thresholds 400 and 200, netLevel 100, avgDuration 50 and battery 80,
        // the network term is 1 - 0.75 = 0.25, the duration term is 0.75 and the battery term is 1
        // - 0.2 = 0.8. The sum 1.8 divided by 3 gives 0.6, which isDeviceStateOk reports as 60.
        return score / 3.0;
    }

    @Override
    public void onConfig(ConfigNode config) {
        ConfigNode perfBit = config.section(PERFORMANCE_THRESHOLDS_KEY);
        // A missing key sets the field back to its default instead of keeping the last configured
        // value.
        snapshotDurationThreshold = (int) perfBit.getOrDefault(CPU_THRESHOLD_KEY, DEFAULT_CPU_THRESHOLD);
        networkLevelThreshold = (int) perfBit.getOrDefault(NETWORK_LEVEL_KEY, DEFAULT_NETWORK_LEVEL_THRESHOLD);
        batteryLevelThreshold = (int) perfBit.getOrDefault(BATTERY_LEVEL_KEY, DEFAULT_BATTERY_LEVEL_THRESHOLD);
        bestNetworkLevelThreshold = (int) perfBit.getOrDefault(BEST_NETWORK_LEVEL_THRESHOLD_KEY, DEFAULT_BEST_NETWORK_LEVEL_THRESHOLD);
        // The device section is read as a raw map and turned into a Filter that isDeviceStateOk
        // matches against the device keys in DEVICE_FILTER_KEYS.
        Map<String, Object> deviceBit = (Map<String, Object>) config.get("device");
        if (null != deviceBit) {
            filter = new FilterParser().parseMap(deviceBit);
        }
        LOG.log('d', "on config: snapshotDurationThreshold=%d, networkLevelThreshold=%d, batteryLevelThreshold=%d", snapshotDurationThreshold, networkLevelThreshold, batteryLevelThreshold);
    }

    public void accumulateNetworkPerMsSum(int bitsPerMs) {
        LOG.log('d', "accumulateNetworkPerMsSum, bitsPerMs=%d", bitsPerMs);
        aggregator.addNetworkSample(bitsPerMs);
        performanceReporter.setNetworkLevel(aggregator.getAvgBitsPerMs());
    }

    /**
     * Each snapshot updates both averages on DeviceInfo, so the reporter stays current without
     * waiting for reportAggregates.
     */
    public void onSnapshot(long duration) {
        LOG.log('d', "onSnapshot, duration=%d", duration);
        aggregator.addSnapshotDuration(duration);
        performanceReporter.setAvgScreenshotDuration(aggregator.getAvgScreenshotDuration());
        performanceReporter.setNetworkLevel(aggregator.getNetworkLevel());
    }

    /**
     * Relative distance of the value below the threshold; 0.0 when the value exceeds it.
     */
    public final double ratio(int threshold, int val) {
        // With threshold 200 and val 50 the result is 0.75. With val 250 the raw result is -0.25,
        // which is returned as 0.0.
        final double ratio = (double) (threshold - val) / threshold;
        return ratio < 0.0 ? 0.0 : ratio;
    }
}
