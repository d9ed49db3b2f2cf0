package fenvotor.ocr.common;

import android.util.Log;

/**
 * Debug log of the cheque scan library: every entry names the class tag and the calling method.
 * One shared instance, reached through getInstance().
 */
public class DebugLogger {

    private static DebugLogger instance;

    private DebugLogger() {
    }

    /**
     * Lazily created without synchronisation, like the library's other managers.
     */
    public static DebugLogger getInstance() {
        if (instance == null) {
            instance = new DebugLogger();
        }
        return instance;
    }

    private static String format(String methodName, String message) {
        return methodName + ": " + message;
    }

    public void log(String tag, String methodName, String message) {
        Log.d(tag, format(methodName, message));
    }

    public void verbose(String tag, String methodName, String message) {
        Log.v(tag, format(methodName, message));
    }

    public void debug(String tag, String methodName, String message) {
        Log.d(tag, format(methodName, message));
    }

    public void info(String tag, String methodName, String message) {
        Log.i(tag, format(methodName, message));
    }

    public void logError(String tag, String methodName, String message) {
        Log.e(tag, format(methodName, message));
    }

    public void error(String tag, String methodName, Throwable e) {
        Log.e(tag, format(methodName, String.valueOf(e.getMessage())), e);
    }

    public void logException(String tag, String methodName, Throwable e) {
        error(tag, methodName, e);
    }
}
