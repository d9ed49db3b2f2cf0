package display.metrics;

import android.app.Activity;

/**
 * Factory for creating a {@link ScreenMetrics} object from an Activity object.
 * */

public interface ScreenMetricsFactory {
    /**
     * Builds metrics for the given Activity.
     */
    ScreenMetrics create(Activity activity);
}
