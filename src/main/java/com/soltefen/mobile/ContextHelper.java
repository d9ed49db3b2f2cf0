package com.soltefen.mobile;

import android.content.Context;

/**
 * Holds the application context the SDK was started with, for the parts that are not handed one.
 */
public final class ContextHelper {

    private static volatile Context applicationObject;

    private ContextHelper() {
    }

    public static Context getApplicationObject() {
        return applicationObject;
    }

    static void setApplicationObject(Context context) {
        applicationObject = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
