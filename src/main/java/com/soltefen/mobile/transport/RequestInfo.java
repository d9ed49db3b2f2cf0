package com.soltefen.mobile.transport;

/**
 * The cookies a request to the reporting server carries.
 */
public interface RequestInfo {

    /**
     * The session cookie sent in the Cookie header, or null.
     */
    String value();

    /**
     * Whether the cookies of the answer are stored as the referrer's.
     */
    boolean a();

    /**
     * The referrer cookie sent in the X-Referrer-Cookie header, or null.
     */
    String b();
}
