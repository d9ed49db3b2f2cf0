package com.talratia.otrf.deviceinfo;

public class StatusHolder {

    /**
     * Holds the last error text. It stays "" until a failure is recorded.
     */
    protected String message = "";
    /**
     * 0 means success. Any other value is an error code set by a subclass.
     */
    protected int statusCode = 0;
    /**
     * HttpConnection writes these codes as literals: 50 for keystore failures, 51 for timeouts, 52
     * for pinning failures and -100 for anything else.
     */
    private static int genericErrorCode = -100;
    private static int timeoutErrorCode = 51;
    private static int sslErrorCode = 52;
    private static int certErrorCode = 50;
    private static int unusedCode;

    public StatusHolder() {
    }

    /**
     * Get the status message if the request has failed.
     *
     * @return status message.
     */
    private String getMessage() {
        return this.message;
    }

    /**
     * Check whether a status code is set.
     *
     * @return true if the status code is not zero.
     */
    private boolean hasStatusCode() {
        return statusCode != 0;
    }

    /**
     * Check the status value.
     *
     * @return status value. 0 if it is successful, otherwise an error code.
     */
    private int getStatusCode() {
        return statusCode;
    }
}
