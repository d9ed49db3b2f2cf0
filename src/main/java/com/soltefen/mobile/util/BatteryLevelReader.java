package com.soltefen.mobile.util;

import android.content.Context;
import android.os.BatteryManager;
import android.os.Build;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.lang.ref.WeakReference;

/**
 * Provide battery level data, based on {@code BatteryManager} api.
 * This value is cached and read again on request once the refresh interval has passed.
 * Minimal API Level is Android 5.0 (API 21).
 */
public class BatteryLevelReader {

    /**
     * Battery reads are throttled to at most one per 60 000 ms.
     */
    public static final int REFRESH_INTERVAL_MS = 60 * 1000;
    public static final int UNSET_LEVEL = -1;
    public final static Logger logger = LogFactory.getLogger(BatteryLevelReader.class);

    public long lastUpdate = 0;
    public WeakReference<Context> context;
    public float level = UNSET_LEVEL;

    public BatteryLevelReader(final Context context) {
        // The context is held weakly, so once it is collected every read returns UNSET_LEVEL.
        this.context = new WeakReference<>(context);
    }

    /**
     * Reads an up-to-date battery level as a fraction of full charge
     */
    public final float readBatteryLevel() {
        final Context context = this.context.get();
        if (context != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final BatteryManager batteryManager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
            // get battery charge in percent
            return batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) / 100f;
        }
        return UNSET_LEVEL;
    }

    /**
     * Get Battery Level
     *
     * @return value of battery level
     */
    public float getBatteryLevel() {
        final long currentTimeStamp = System.currentTimeMillis();
        // lastUpdate starts at 0, so the first call always reads the level. Setting lastUpdate
        // through setLastUpdate can force or postpone the next read.
        if (currentTimeStamp - lastUpdate > REFRESH_INTERVAL_MS) {
            lastUpdate = currentTimeStamp;
            level = readBatteryLevel();
            logger.log('d', "Battery level %f", level);
        }
        return level;
    }

    @Keep
    public void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }
}
