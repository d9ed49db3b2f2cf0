package com.soltefen.mobile.exceptions;

/**
 * An event could not be processed.
 */
public class ProcessingException extends Exception {
    public ProcessingException() {
        super();
    }

    public ProcessingException(String message) {
        super(message);
    }

    public ProcessingException(String message, Throwable cause) {
        super(message, cause);
    }

    public ProcessingException(Throwable cause) {
        super(cause);
    }
}
