package com.soltefen.mobile.bus;

import android.os.SystemClock;

/**
 * Measures how long a screen phase lasts: start() begins a run, stop() adds it to the total.
 */
public class ScreenTimer {
    private long startedAt = -1;
    private long elapsed = 0;

    public synchronized void start() {
        startedAt = SystemClock.elapsedRealtime();
    }

    public synchronized void stop() {
        if (startedAt >= 0) {
            elapsed += SystemClock.elapsedRealtime() - startedAt;
            startedAt = -1;
        }
    }

    public synchronized long getElapsed() {
        return elapsed;
    }
}
