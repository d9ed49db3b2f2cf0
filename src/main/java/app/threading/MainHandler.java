/*
 * Lazily creates a single main-looper Handler; the volatile field and double-checked lock give
 * racing first callers the same instance.
 */
package app.threading;

import android.os.Handler;
import android.os.Looper;


public final class MainHandler {
    private static volatile Handler instance;

    private MainHandler() {
    }

    public static Handler getHandler() {
        if (instance != null) return instance;

        synchronized (MainHandler.class) {
            if (instance == null) {
                instance = new Handler(Looper.getMainLooper());
            }
            return instance;
        }
    }
}
