package com.soltefen.mobile.exceptions;

/**
 * A screen or fragment monitor could not be set up.
 */
public class ScreenMonitorException extends Exception {
    public ScreenMonitorException() {
        super();
    }

    public ScreenMonitorException(String message) {
        super(message);
    }

    public ScreenMonitorException(String message, Throwable cause) {
        super(message, cause);
    }

    public ScreenMonitorException(Throwable cause) {
        super(cause);
    }
}
