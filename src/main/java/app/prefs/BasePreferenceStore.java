/*
 * Default preference store that keeps nothing. Each put method throws
 * UnsupportedOperationException, and each get ignores the key and returns the caller's default, so
 * a subclass overrides the pairs it supports.
 */
package app.prefs;

public abstract class BasePreferenceStore {

    public void putBoolean(String key, boolean value) {
        throw new UnsupportedOperationException("Not implemented on this data store");
    }

    public void putInt(String key, int value) {
        throw new UnsupportedOperationException("Not implemented on this data store");
    }

    public void putString(String key, String value) {
        throw new UnsupportedOperationException("Not implemented on this data store");
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return defaultValue;
    }

    public int getInt(String key, int defaultValue) {
        return defaultValue;
    }

    public String getString(String key, String defaultValue) {
        return defaultValue;
    }
}
