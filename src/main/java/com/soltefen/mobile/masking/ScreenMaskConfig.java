package com.soltefen.mobile.masking;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The masking configuration's name tables: a screen's masking mode and a mask's drawing strategy,
 * by name and by number. The names are the ones the SDK's own configuration code writes: a
 * white-listed screen's "input" mode (2, the default mode: input fields masked) and the "draw"
 * strategy (0, the default strategy).
 */
public final class ScreenMaskConfig {

    /** Masking mode number by name. */
    public static final Map<String, Integer> H;
    /** Masking mode name by number. */
    public static final Map<Integer, String> I;
    /** Mask strategy number by name. */
    public static final Map<String, Integer> J;
    /** Mask strategy name by number. */
    public static final Map<Integer, String> K;

    static {
        Map<String, Integer> modes = new HashMap<>();
        modes.put("input", 2);
        Map<String, Integer> strategies = new HashMap<>();
        strategies.put("draw", 0);
        H = Collections.unmodifiableMap(modes);
        I = Collections.unmodifiableMap(invert(modes));
        J = Collections.unmodifiableMap(strategies);
        K = Collections.unmodifiableMap(invert(strategies));
    }

    private ScreenMaskConfig() {
    }

    private static Map<Integer, String> invert(Map<String, Integer> byName) {
        Map<Integer, String> byNumber = new HashMap<>();
        for (Map.Entry<String, Integer> entry : byName.entrySet()) {
            byNumber.put(entry.getValue(), entry.getKey());
        }
        return byNumber;
    }
}
