package com.soltefen.mobile.masking;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.events.Event;
import com.soltefen.mobile.events.EventBus;

import java.util.Map;

/**
 * Builds a crash event with uptime, the exception, its thread and optionally all other thread
 * stacks, then publishes it on the event bus.
 */
public class CrashReporter {

    /**
     * Stands in for a null thread so the event always carries a thread and the removal from the
     * stack map below has a key.
     */
    public static final Thread UNKNOWN_THREAD = new Thread("Unknown thread");
    public static final Logger LOG = LogFactory.getLogger(CrashReporter.class);

    public final EventBus eventBus;
    public final long startTime;

    public CrashReporter(EventBus eventBus) {
        this.startTime = System.currentTimeMillis();
        this.eventBus = eventBus;
    }

    public void report(EventBus.EventType exceptionType, Thread caughtThread, Throwable exception, boolean shouldDispatchStackTrace, boolean fatal) {
        try {
            if (exception == null) {
                LOG.log('e', "Send null throwable");
                return;
            }
            LOG.log('e', "Exception", exception);
            Event event = new Event(String.valueOf(exceptionType));
            // Time since this reporter was built, e.g. created at 1000 ms and crashed at 6500 ms
            // gives 5500.
            Long duration = System.currentTimeMillis() - startTime;
            event.data.put("crashDuration", duration);
            event.data.put("exception", exception);
            if (caughtThread == null) {
                caughtThread = UNKNOWN_THREAD;
            }
            event.data.put("currentThread", caughtThread);
            event.data.put("isFatalException", fatal);
            if (shouldDispatchStackTrace) {
                Map<Thread, StackTraceElement[]> runningThreads = Thread.getAllStackTraces();
                // remove caught thread
                runningThreads.remove(caughtThread);
                event.data.put("runningThreads", runningThreads);
            }
            eventBus.dispatch(exceptionType, event);
        } catch (Exception e) {
            LOG.log('e', "Exception while processing uncaught excretion", e);
        }
    }

}
