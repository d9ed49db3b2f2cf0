package com.soltefen.mobile.exceptions;

/**
 * A screen snapshot could not be taken.
 */
public class SnapshotException extends RuntimeException {
    public SnapshotException() {
        super();
    }

    public SnapshotException(String message) {
        super(message);
    }

    public SnapshotException(String message, Throwable cause) {
        super(message, cause);
    }

    public SnapshotException(Throwable cause) {
        super(cause);
    }
}
