package com.soltefen.mobile.exceptions;

/**
 * Recording could not start: the startup settings are incomplete or the SDK failed to start.
 */
public class GlassboxRecordingException extends Exception {
    public GlassboxRecordingException() {
        super();
    }

    public GlassboxRecordingException(String message) {
        super(message);
    }

    public GlassboxRecordingException(String message, Throwable cause) {
        super(message, cause);
    }

    public GlassboxRecordingException(Throwable cause) {
        super(cause);
    }
}
