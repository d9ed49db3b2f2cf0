package com.evnovia.discount_business.utils;

import android.content.Context;

/**
 * Keeps the heights of the system status bar and of the main tab bar, measured once, for the
 * screens that size their panels to what is left of the display.
 */
public class StatusBarHelper {
    private static int statusBarHeight;
    private static int toolbarHeight;

    private StatusBarHelper() {
    }

    /** Reads the status bar height from the system's dimension resource. */
    public static void loadStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
    }

    public static int getStatusBarHeight() {
        return statusBarHeight;
    }

    public static void setToolbarHeight(int height) {
        toolbarHeight = height;
    }

    public static int getToolbarHeight() {
        return toolbarHeight;
    }
}
