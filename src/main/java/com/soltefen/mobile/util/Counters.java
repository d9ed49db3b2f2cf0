package com.soltefen.mobile.util;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Named counters of the SDK's internal work (0 until counted).
 */
public final class Counters {
    private static final ConcurrentHashMap<String, Integer> COUNTS = new ConcurrentHashMap<>();

    private Counters() {
    }

    public static int get(String name) {
        Integer count = COUNTS.get(name);
        return count == null ? 0 : count;
    }
}
