package com.soltefen.mobile.exceptions;

/**
 * A screen or fragment monitor could not be set up.
 */
public class ScreenMonitorException extends RuntimeException {
    /**
     * The screen was discarded on purpose (a less significant screen), not through a failure.
     */
    public final boolean discarded;

    public ScreenMonitorException() {
        super();
        discarded = false;
    }

    public ScreenMonitorException(String message) {
        super(message);
        discarded = false;
    }

    public ScreenMonitorException(String message, Throwable cause) {
        super(message, cause);
        discarded = false;
    }

    public ScreenMonitorException(Throwable cause) {
        super(cause);
        discarded = false;
    }

    public ScreenMonitorException(String message, boolean discarded) {
        super(message);
        this.discarded = discarded;
    }
}
