/*
 * Stand-in for an internal type of the performance-monitoring agent (the agent is not served). It
 * holds only the members that app/tracking and app/measurement call; the agent is not running here,
 * so it records nothing and sends nothing.
 */
package com.dynatrace.android.agent;

/** The agent's clock; c() is the current time in milliseconds. */
public class c0_2 {
    public long c() {
        return System.currentTimeMillis();
    }
}
