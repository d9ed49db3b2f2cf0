/*
 * Stand-in for an internal type of the performance-monitoring agent (the agent is not served). It
 * holds only the members that app/tracking and app/measurement call; the agent is not running here,
 * so it records nothing and sends nothing.
 */
package com.dynatrace.android.agent;

/** The agent instance: V() returns the running one (none here), Q() wakes it. */
public class r_2 {
    public static r_2 V() {
        return null;
    }

    public void Q() {
    }
}
