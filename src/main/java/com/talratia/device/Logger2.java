package com.talratia.device;

public final class Logger2 {
    private static native void c(String str, String str2, String str3);

    private static native void f(String str, String str2, String str3);

    private static native void h(String str, String str2, String str3);

    private static native void o(String str, String str2, String str3);

    private static native void w(String str, String str2, String str3);

    private static void logVerbose(String str) {
        // Index 3 skips getStackTrace, this method and its direct caller; calling it through a
        // wrapper names the wrong frame.
        StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[3];
        o(stackTraceElement.getClassName(), stackTraceElement.getMethodName(), str);
    }

    private static void logWarn(String str) {
        StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[3];
        w(stackTraceElement.getClassName(), stackTraceElement.getMethodName(), str);
    }

    /**
     * All levels send class name, method name and message to native code; only the native entry
     * differs.
     */
    public static void logDebug(String str) {
        StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[3];
        f(stackTraceElement.getClassName(), stackTraceElement.getMethodName(), str);
    }

    public static void logInfo(String str) {
        StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[3];
        c(stackTraceElement.getClassName(), stackTraceElement.getMethodName(), str);
    }

    public static void logError(String str) {
        StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[3];
        h(stackTraceElement.getClassName(), stackTraceElement.getMethodName(), str);
    }
}
