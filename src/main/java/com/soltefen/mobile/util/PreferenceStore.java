package com.soltefen.mobile.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * What the SDK keeps on the device between runs (the last configuration, first-launch marks,
 * sampling decisions), in its own shared preferences file.
 */
public class PreferenceStore {

    public static final String PREFERENCES_NAME = "soltefen_preferences";

    public final SharedPreferences preferences;

    public PreferenceStore(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
