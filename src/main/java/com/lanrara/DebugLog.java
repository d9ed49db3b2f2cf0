package com.lanrara;

import android.util.Log;

public final class DebugLog {
    /**
     * On by default; every debug line goes to logcat under "QP".
     */
    public static boolean enabled = true;

    public static void log(String message) {
        if (enabled) {
            Log.d("QP", message);
        }
    }
}
