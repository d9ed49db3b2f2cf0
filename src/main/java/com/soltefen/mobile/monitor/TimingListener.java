package com.soltefen.mobile.monitor;

/**
 * Told how long a report took to send and how big it was.
 */
public interface TimingListener {

    /**
     * Milliseconds from writing the report to the server's status code.
     */
    void a(long pingMillis);

    /**
     * Size of the report sent.
     */
    void b(long packageSize);
}
