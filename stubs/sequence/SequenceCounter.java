/*
 * Stand-in for an internal type of the performance-monitoring agent (the agent is not served). It
 * holds only the members that app/tracking and app/measurement call.
 */
package sequence;

import java.util.concurrent.atomic.AtomicInteger;

/** Numbers the measurement points in the order they are taken. */
public final class SequenceCounter {
    private static final AtomicInteger COUNTER = new AtomicInteger();

    private SequenceCounter() {
    }

    public static int getSequenceNumber() {
        return COUNTER.incrementAndGet();
    }
}
