package com.soltefen.mobile.exceptions;

/**
 * The report server's certificate was rejected.
 */
public class CertificateRejectedException extends RuntimeException {
    public CertificateRejectedException() {
        super();
    }

    public CertificateRejectedException(String message) {
        super(message);
    }

    public CertificateRejectedException(String message, Throwable cause) {
        super(message, cause);
    }

    public CertificateRejectedException(Throwable cause) {
        super(cause);
    }
}
