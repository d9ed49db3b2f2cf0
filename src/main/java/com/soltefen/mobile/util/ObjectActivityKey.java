package com.soltefen.mobile.util;

import java.util.Locale;

/**
 * Names screens the same way wherever they come from: an activity instance gets a key of its own,
 * and a screen name (a class name, simple or full, or an instance key) reads as the lower-case
 * simple class name that the masking rules are kept under.
 */
public final class ObjectActivityKey {

    private ObjectActivityKey() {
    }

    /**
     * The key of one instance: its class name and identity.
     */
    public static String getKey(Object instance) {
        if (instance == null) {
            return "";
        }
        return instance.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(instance));
    }

    public static String normalize(String screenName) {
        if (screenName == null) {
            return "";
        }
        String name = screenName.trim();
        int instance = name.indexOf('@');
        if (instance >= 0) {
            name = name.substring(0, instance);
        }
        name = name.substring(name.lastIndexOf('.') + 1);
        return name.toLowerCase(Locale.ROOT);
    }
}
