package com.evnovia.discount_business.utils;

import android.content.Context;

/** Converts density-independent pixels to screen pixels. */
public class DimensionUtils {
    private DimensionUtils() {
    }

    public static float toPixels(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(toPixels(context, dp));
    }
}
