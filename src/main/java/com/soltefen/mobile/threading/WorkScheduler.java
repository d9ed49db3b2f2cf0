/*
 * Abstraction for queuing deferred work; WorkManagerScheduler queues an event flush.
 */
package com.soltefen.mobile.threading;

public interface WorkScheduler {

    void enqueue();
}
