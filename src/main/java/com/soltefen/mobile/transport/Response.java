package com.soltefen.mobile.transport;

/**
 * The server's answer to one request.
 */
public interface Response {

    /**
     * Whether the server accepted the request.
     */
    boolean d();
}
