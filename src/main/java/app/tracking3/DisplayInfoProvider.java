/*
 * Builds ScreenMetrics for an activity: pixel width and height, density factor and density dpi. On
 * API 29 and below it reads the default display. From API 30 it uses the maximum window bounds and
 * the configuration's density. Both paths order the sides with isNaturalOrientation, so width and
 * height describe the device's natural orientation and stay the same as it rotates.
 */
package app.tracking3;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import metrics.DisplayUtils;
import display.metrics.ScreenMetrics;
import display.metrics.ScreenMetricsFactory;

public class DisplayInfoProvider implements ScreenMetricsFactory {
    @FunctionalInterface
    interface ActivityDisplayGetter {
        Display getDisplay(Activity activity);
    }

    /**
     * Static and replaceable within the package, so the display lookup can be swapped without
     * changing create.
     */
    static ActivityDisplayGetter activityDisplayGetter = activity -> getActivityDisplay(activity);

    @Deprecated(since = "Android API level 30")
    public static ScreenMetrics fromDisplay(Display display, int orientation) {
        var builder = new ScreenMetrics.ScreenMetricsBuilder();

        DisplayMetrics dm = DisplayUtils.getDisplayMetrics(display);
        builder.withScreenDensityFactor(dm.density);
        builder.withScreenDensityDpi(dm.densityDpi);

        // Real size covers the whole display in pixels; which side counts as width is decided
        // below, not taken from x and y.
        Point realSize = DisplayUtils.getRealSize(display);

        // Example: 1080 by 2400 in portrait at ROTATION_0 gives false, so width 1080 and height
        // 2400; the same device in landscape at ROTATION_90 also gives false and the same 1080 by
        // 2400.
        if (isNaturalOrientation(display.getRotation(), orientation)) {
            builder.withScreenWidth(Math.max(realSize.x, realSize.y));
            builder.withScreenHeight(Math.min(realSize.x, realSize.y));
        } else {
            builder.withScreenWidth(Math.min(realSize.x, realSize.y));
            builder.withScreenHeight(Math.max(realSize.x, realSize.y));
        }

        return builder.build();
    }


    /**
     * Returns the Activity's display. Only available from Android API level 30.
     */
    private static Display getActivityDisplay(Activity activity) {
        if (android.os.Build.VERSION.SDK_INT >= 30) {
            return activity.getDisplay();
        }

        return null;
    }

    @Override
    public ScreenMetrics create(Activity activity) {
        var windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        var configuration = activity.getResources().getConfiguration();
        var orientation = configuration.orientation;

        if (android.os.Build.VERSION.SDK_INT <= 29) {
            Display display = windowManager.getDefaultDisplay();
            return fromDisplay(display, orientation);
        }

        var screenMetricsBuilder = new ScreenMetrics.ScreenMetricsBuilder();

        @Nullable
        Display activityDisplay = activityDisplayGetter.getDisplay(activity);
        // Without a display the rotation is taken as ROTATION_0, so a landscape configuration then
        // counts as natural.
        int rotation = (activityDisplay != null) ? activityDisplay.getRotation() : Surface.ROTATION_0;

        // The maximum window bounds give the largest area a window can take, not the current
        // window's size.
        Rect screenBounds = windowManager.getMaximumWindowMetrics().getBounds();

        if (isNaturalOrientation(rotation, orientation)) {
            screenMetricsBuilder.withScreenWidth(Math.max(screenBounds.width(), screenBounds.height()));
            screenMetricsBuilder.withScreenHeight(Math.min(screenBounds.width(), screenBounds.height()));
        } else {
            screenMetricsBuilder.withScreenWidth(Math.min(screenBounds.width(), screenBounds.height()));
            screenMetricsBuilder.withScreenHeight(Math.max(screenBounds.width(), screenBounds.height()));
        }

        int densityDpi = configuration.densityDpi;
        // 160 dpi is a factor of 1, so e.g. 420 dpi gives 2.625.
        screenMetricsBuilder.withScreenDensityFactor(densityDpi / 160.0f);
        screenMetricsBuilder.withScreenDensityDpi(densityDpi);

        return screenMetricsBuilder.build();
    }

    /**
     * Returns `true` if rotation and orientation are such that screen width > screen height. Examples: landscape gauge and
     * ROTATION_0, or, portrait gauge and ROTATION_90.
     */
    private static boolean isNaturalOrientation(int rotation, int orientation) {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180);
        }

        // An orientation that is neither landscape nor portrait returns false, which puts the
        // smaller side in width.
        return (orientation == Configuration.ORIENTATION_PORTRAIT &&
                (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270));
    }
}
