package com.soltefen.mobile.exceptions;

/**
 * An internal part of the SDK is not in the state it needs.
 */
public class InternalSdkException extends RuntimeException {
    public InternalSdkException() {
        super();
    }

    public InternalSdkException(String message) {
        super(message);
    }

    public InternalSdkException(String message, Throwable cause) {
        super(message, cause);
    }

    public InternalSdkException(Throwable cause) {
        super(cause);
    }
}
