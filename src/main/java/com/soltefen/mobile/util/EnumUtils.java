package com.soltefen.mobile.util;

/**
 * Reads enum constants from configuration strings.
 */
public final class EnumUtils {

    private EnumUtils() {
    }

    /**
     * The constant of that name, or null when the name is null or names none.
     */
    public static <E extends Enum<E>> E fromName(Class<E> type, String name) {
        if (name == null) {
            return null;
        }
        try {
            return Enum.valueOf(type, name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * The constant of that name; null when the name names none.
     */
    public static <E extends Enum<E>> E parseEnum(Class<E> type, String name) {
        return fromName(type, name);
    }
}
