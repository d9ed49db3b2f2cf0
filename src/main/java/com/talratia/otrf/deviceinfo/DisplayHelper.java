package com.talratia.otrf.deviceinfo;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.talratia.otrf.strings.StringConstants;

public final class DisplayHelper {

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because the context may not be an Activity, and starting an
     * activity from a non-Activity context without it fails.
     */
    private static void startEventActivity(Context context, String eventText) {
        Intent intent = new Intent(StringConstants.constant52.value());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("eventText", eventText);
        context.startActivity(intent);

    }

    /**
     * Get display Y DPI characteristics.
     *
     * @param context : The context the app is running in, through which it can
     *                access the current theme, resources, etc.
     * @return Display y-axis dpi, or -1 if the window manager is not
     * available.
     */
    private static float getDisplayYdpi(Context context) {
        // -1 marks a missing window manager so callers can tell it apart from real metrics.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            Logger2.log(StringConstants.constant137.value());
            return -1;
        }
        DisplayMetrics displayYdpiresult = new DisplayMetrics();
        Display display = windowManager.getDefaultDisplay();
        // Metrics come from the default display only and describe its current orientation.
        display.getMetrics(displayYdpiresult);
        return displayYdpiresult.ydpi;
    }

    /**
     * Get display X DPI characteristics.
     *
     * @param context : The context the app is running in, through which it can
     *                access the current theme, resources, etc.
     * @return Display x-axis dpi, or -1 if the window manager is not
     * available.
     */
    private static float getDisplayXdpi(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            Logger2.log(StringConstants.constant137.value());
            return -1;
        }
        DisplayMetrics displayXdpi = new DisplayMetrics();
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(displayXdpi);
        return displayXdpi.xdpi;
    }

    /**
     * Get display Width
     *
     * @param context : The context the app is running in, through which it can
     *                access the current theme, resources, etc.
     * @return Display Width in pixels, or -1 if the window manager is not
     * available.
     */

    private static int getDisplayWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            Logger2.log(StringConstants.constant137.value());
            return -1;
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(displayMetrics);
        // Width follows the current rotation, so it swaps with the height when the device turns.
        return displayMetrics.widthPixels;
    }

    /**
     * Get display Height
     *
     * @param context : The context the app is running in, through which it can
     *                access the current theme, resources, etc.
     * @return Display Height in pixels, or -1 if the window manager is not
     * available.
     */
    private static int getDisplayHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            Logger2.log(StringConstants.constant137.value());
            return -1;
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(displayMetrics);
        // Height follows the current rotation, matching getDisplayWidth.
        return displayMetrics.heightPixels;
    }

}
