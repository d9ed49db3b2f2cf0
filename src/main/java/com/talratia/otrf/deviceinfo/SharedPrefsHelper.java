package com.talratia.otrf.deviceinfo;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPrefsHelper extends StatusHolder {

    /**
     * Returns "" when the key is missing or holds a non-string value, so callers cannot tell those
     * apart from a stored empty string.
     */
    private static String getSharedString(Context context, String key, String prefsName) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        try {
            return sharedPreferences.getString(key, "");
        } catch (ClassCastException ignore) {
            return "";
        }
    }

    private static int getSharedInt(Context context, String key, String prefsName) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        try {
            // -1 doubles as the result for a missing key, a value of another type and a stored -1.
            return sharedPreferences.getInt(key, -1);
        } catch (ClassCastException ignore) {
            return -1;
        }
    }

    private static void putSharedString(Context context, String key, String val, String prefsName) {
        SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
        editor.putString(key, val);
        // apply writes asynchronously; a read right after still sees the new value in memory, but
        // disk persistence is not awaited.
        editor.apply();
    }

    private static void putSharedInt(Context context, String key, int val, String prefsName) {
        SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
        editor.putInt(key, val);
        editor.apply();
    }
}
