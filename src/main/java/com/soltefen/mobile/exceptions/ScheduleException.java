package com.soltefen.mobile.exceptions;

/**
 * A task could not be scheduled (the scheduler is shut down or refused it).
 */
public class ScheduleException extends Exception {
    public ScheduleException(Object task) {
        super("could not schedule " + task);
    }
}
