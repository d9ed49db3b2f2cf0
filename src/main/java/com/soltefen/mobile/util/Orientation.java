package com.soltefen.mobile.util;

import android.view.Surface;

/**
 * Names the screen's orientation from the display's rotation.
 */
public final class Orientation {

    public static final String PORTRAIT = "portrait";
    public static final String LANDSCAPE = "landscape";

    private Orientation() {
    }

    public static String fromRotation(int rotation) {
        return rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270 ? LANDSCAPE : PORTRAIT;
    }
}
