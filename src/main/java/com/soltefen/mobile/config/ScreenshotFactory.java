package com.soltefen.mobile.config;

import android.graphics.Bitmap;
import android.os.Build;
import android.util.Pair;

import com.soltefen.mobile.device.DeviceInfo;
import com.soltefen.mobile.event.EventSource;
import com.soltefen.mobile.util.EnumUtils;
import com.soltefen.mobile.util.Keep;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/***
 * Responsible for resolving the SDK's configuration
 * of screenshot capturing.
 */
public class ScreenshotFactory implements ConfigListener {

    /**
     * Local enumeration of DPI buckets as referred by the configuration.
     */
    public enum DensityBucket {
        /**
         * Buckets are matched by name against the keys of the compressionSettings node.
         */
        Low, Medium, High, XXHigh, XXXHigh;
        public static DensityBucket[] allBuckets(){
            return new DensityBucket[]{Low, Medium, High, XXHigh, XXXHigh};
        }
    }

    @Keep
    public static final String STORAGE_POLICY_KEY = "PixelStoragePolicy";

    /**
     * Only used below Android 8.0, where the storage policy may still replace it.
     */
    public static final Bitmap.Config DEFAULT_CONFIG = Bitmap.Config.RGB_565;
    /**
     * Scale factor / quality settings per density bucket.
     */
    public final Map<DensityBucket, PixelSettings> settingsByDensity;
    public final Screenshot lowSettings;
    public final Screenshot highSettings;
    /**
     * Init by bitmap defined in <tt>compressionSettings</tt> config node.
     */
    public Bitmap.Config pixelConfig;

    /**
     * The device info object that receives the resolved screenshot settings.
     */
    public final DeviceInfo configHost;

    /**
     * On Android 8.0 (API 26) and above the pixel configuration is fixed to ARGB_8888.
     */
    public final boolean configFixed;

    /**
     * Low and Medium share one settings instance, as do XXHigh and XXXHigh. This is harmless
     * because PixelSettings is immutable. The device info is updated last, once the map is
     * complete.
     */
    public ScreenshotFactory(DeviceInfo aDeviceInfo) {
        configHost = aDeviceInfo;
        settingsByDensity = new HashMap<>();
        PixelSettings low = new PixelSettings(4, 60);
        settingsByDensity.put(DensityBucket.Low, low);
        settingsByDensity.put(DensityBucket.Medium, low);
        settingsByDensity.put(DensityBucket.High, new PixelSettings(6, 50));
        PixelSettings xxHigh = new PixelSettings(8, 40);
        settingsByDensity.put(DensityBucket.XXHigh, xxHigh);
        settingsByDensity.put(DensityBucket.XXXHigh, xxHigh);

        pixelConfig = DEFAULT_CONFIG;

        lowSettings = new PixelSettings(2, 70);
        highSettings = new PixelSettings(3, 60);

        configFixed = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
        // On API 26 and above this overrides the default, and setPixelConfig can no longer change
        // it.
        pixelConfig = configFixed ? Bitmap.Config.ARGB_8888 : pixelConfig;
        aDeviceInfo.setScreenshotSettings(settingsForDensity(aDeviceInfo.getDensity()));
    }

    /**
     * Default click map settings: the low-density buckets get (2, 70) and the others (3, 60).
     */
    public final Screenshot settingsForBucket(final DensityBucket bucket){
        Screenshot s;
        switch (bucket){
            case Low:
            case Medium:
            case High:
                s = lowSettings;
                break;
            default:
                s = highSettings;
        }
        return s;
    }

    public Screenshot settingsForDensity(final int aDensity) {
        return resolveSettings(aDensity, null);
    }

    @Override
    public Collection<Integer> getEventTypes() {
        return ConfigNode.DEFAULT_EVENT_TYPES;
    }
    /**
     *
     * @param density the density in DPI. (eg: 480, 640, 180 and so on)
     * @return the density as DensityBucket value.
     */
    public final DensityBucket bucketForDensity(int density) {
        // Ranges: 120 gives Low, 121 to 239 Medium, 240 to 320 High, 321 to 480 XXHigh, and 481 to
        // 640 XXXHigh.
        // Anything else, including values below 120 and above 640, falls back to High.
        if (120 == density) {
            return DensityBucket.Low;
        }
        if (120 < density && 240 > density) {
            return DensityBucket.Medium;
        }
        if (240 <= density && 320 >= density) {
            return DensityBucket.High;
        }
        if (320 < density && 480 >= density) { // even 400 -> xx-high
            return DensityBucket.XXHigh;
        }
        if (480 < density && 640 >= density) {
            return DensityBucket.XXXHigh;
        }

        return DensityBucket.High;
    }

    /**
     *
     * @param aDpi device's real density
     * @param aEventSource the source constraints (click map events use at least the bucket's default click map settings)
     * @return The indicate quality settings
     */
    public Screenshot resolveSettings(int aDpi, EventSource aEventSource) {
        // A missing event source (null) just returns the bucket's configured settings.
        DensityBucket bucket = bucketForDensity(aDpi);
        PixelSettings existingSettings = settingsByDensity.get(bucket);
        Screenshot settings = existingSettings;
        if (EventSource.clickMap == aEventSource && null != existingSettings) {
            // Click maps are captured in no lower quality than the bucket's default click map settings
            Screenshot defaultSettings = settingsForBucket(bucket);
            // This keeps the higher of the two. For example, configured (4, 60) against default
            // (2, 70) compares as -2, so (2, 70) is used.
            settings = (0 >= existingSettings.compareTo(defaultSettings)) ? defaultSettings : existingSettings;
        }

        return settings;
    }

    public Bitmap.Config getPixelConfig() {
        return pixelConfig;
    }

    /**
     * Apply settings values.
     * @param aConfig configuration
     */
    @Override
    public void onConfig(ConfigNode aConfig) {
        // main configuration node
        ConfigNode node = aConfig.section("compressionSettings");

        // Any other non-map value in the node is skipped by the loop below, since only map entries
        // are read.
        String configString = (String) node.get(STORAGE_POLICY_KEY);
        if (null != configString){
            // An unknown policy name gives null, which setPixelConfig ignores.
            Bitmap.Config storagePolicy = EnumUtils.fromName(Bitmap.Config.class, configString);
            node.remove(STORAGE_POLICY_KEY);
            setPixelConfig(storagePolicy);
        }

        // iterating nodes and updating the configuration by their name
        for (Pair<String, Object> item : node){
            if (!(item.second instanceof Map)){
                continue;
            }
            @SuppressWarnings("unchecked")
            Map<String, Object> settings = (Map<String, Object>)item.second;
            // Missing keys fall back to scale factor 2 and quality 20. These differ from the
            // constructor's per-bucket values.
            int scaling = 2;
            if (settings.containsKey("scaleFactor")) {
                scaling = (Integer) settings.get("scaleFactor");
            }
            int quality = 20;
            if (settings.containsKey("quality")) {
                quality = (Integer) settings.get("quality");
            }
            // Entries whose names match no bucket are ignored.
            DensityBucket density = EnumUtils.fromName(DensityBucket.class, item.first);
            if (null != density) {
                settingsByDensity.put(density, new PixelSettings(scaling, quality));
            } // Update relevant config for bucket.
        }
        // the screenshot settings may have changed, so update them inside device info
        configHost.setScreenshotSettings(settingsForDensity(configHost.getDensity()));
    }

    public final void setPixelConfig(Bitmap.Config storagePolicy) {
        // Has no effect on API 26 and above, or when the policy is null.
        if (!configFixed && null != storagePolicy) {
            pixelConfig = storagePolicy;
        }
    }

    public static class PixelSettings implements Screenshot, Comparable<Screenshot> {
        /**
         * device height and width / scaleFactor that reduce it
         */
        public final int scaleFactor;
        public final int quality;
      
        public PixelSettings(int scaleFactor, int quality) {
            this.scaleFactor = scaleFactor;
            this.quality = quality;
        }

        /**
         * A lower scale factor ranks higher. For example, (2, 70) against (4, 60) gives -(2 - 4) =
         * 2, so (2, 70) is greater. When the scale factors are equal, the higher quality wins.
         */
        @Override
        public int compareTo(Screenshot o) {
            // we return the negative result as the scaleFactor is the opposite from quality
            // compare first by scaleFactor should a > b when a.scaleFactor < b.scaleFactor
            int result = (scaleFactor - o.getScaleFactor()) * -1;
            // and potentially comparing by quality
            return 0 == result ? (quality - o.getQuality()) : result;
        }

        @Override
        public int getQuality(){
            return quality;
        }

        @Override
        public int getScaleFactor() {
            return scaleFactor;
        }
    }


}
