/*
 * Declares a one-method sink for text messages, which ActivityTracker implements.
 */
package app.tracking3;

public interface MessageSink {
    void report(String message);
}
