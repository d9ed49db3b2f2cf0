package com.talratia.tas;

import java.util.Map;

/**
 * Holds the callbacks an app registers at start (keyed by callback id).
 */
public class TasCallbacks {
    private static Map<Integer, Object> callbacks;

    /**
     * Receives the SDK's log lines.
     */
    public interface LoggerCallbackInterface {
        void log(int level, String message, Object loggerData);
    }

    public static void setCallbacks(Map<Integer, Object> registered) {
        callbacks = registered;
    }

    public static Map<Integer, Object> getCallbacks() {
        return callbacks;
    }
}
