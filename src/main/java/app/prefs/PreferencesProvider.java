/*
 * Opens the app's private SharedPreferences file, named after the package plus _preferences; for
 * package a.b that is a.b_preferences. Every call to getPreferences opens that same file.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesProvider {

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(getPreferencesName(context), getPreferencesMode());
    }

    private static String getPreferencesName(Context context) {
        return context.getPackageName() + "_preferences";
    }

    private static int getPreferencesMode() {
        return Context.MODE_PRIVATE;
    }
}
