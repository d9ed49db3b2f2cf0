/*
 * Stand-in for an internal type of the performance-monitoring agent (the agent is not served). It
 * holds only the members that app/tracking and app/measurement call; the agent is not running here,
 * so it records nothing and sends nothing.
 */
package com.dynatrace.android.agent.data;

/** The data source of a user action; h() is the time the action started. */
public class b_2 {
    private final long startTime;

    public b_2(long startTime) {
        this.startTime = startTime;
    }

    public long h() {
        return startTime;
    }
}
