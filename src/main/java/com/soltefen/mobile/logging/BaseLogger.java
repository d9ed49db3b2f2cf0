package com.soltefen.mobile.logging;

import android.view.View;

import java.util.Locale;

/**
 * A logger that writes each message itself (writeLog) and hands it on to a second logger, the
 * remote store.
 */
public abstract class BaseLogger implements Logger {
    /**
     * Locale of formatted messages.
     */
    public static final Locale D = Locale.US;

    public final Logger remote;
    private String tag = "Soltefen";

    protected BaseLogger(Logger remote) {
        this.remote = remote;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public abstract void writeLog(char logLevel, String msg, Throwable t, Object... args);

    @Override
    public void log(char logLevel, String msg, Object... args) {
        log(logLevel, msg, (Throwable) null, args);
    }

    @Override
    public void log(char logLevel, String msg, Throwable t, Object... args) {
        writeLog(logLevel, msg, t, args);
        if (remote != null) {
            remote.log(logLevel, msg, t, args);
        }
    }

    @Override
    public boolean isDebugEnabled() {
        return false;
    }

    @Override
    public void onStart() {
        if (remote != null) {
            remote.onStart();
        }
    }

    @Override
    public void onStop() {
        if (remote != null) {
            remote.onStop();
        }
    }

    @Override
    public void logTimeStampBefore(String s) {
    }

    @Override
    public void logTimeStampAfter(String s) {
    }

    @Override
    public void logViewHierarchy(View view) {
    }

    @Override
    public void logClassHierarchy(Class<?> aClass) {
    }

    @Override
    public String toString(byte[] bytes) {
        return bytes == null ? "null" : new String(bytes);
    }
}
