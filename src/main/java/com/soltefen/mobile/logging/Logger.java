package com.soltefen.mobile.logging;

import android.view.View;

/**
 * The SDK's logger. Levels: 'v' verbose, 'd' debug, 'i' info, 'w' warning, 'e' error, 's' a
 * message that is also reported as a log event.
 */
public interface Logger {
    void log(char logLevel, String msg, Object... args);

    void log(char logLevel, String msg, Throwable t, Object... args);

    boolean isDebugEnabled();

    void onStart();

    void onStop();

    void logTimeStampBefore(String s);

    void logTimeStampAfter(String s);

    void logViewHierarchy(View view);

    void logClassHierarchy(Class<?> aClass);

    String toString(byte[] bytes);
}
