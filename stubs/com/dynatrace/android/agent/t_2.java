/*
 * Stand-in for an internal type of the performance-monitoring agent (the agent is not served). It
 * holds only the members that app/tracking and app/measurement call; the agent is not running here,
 * so it records nothing and sends nothing.
 */
package com.dynatrace.android.agent;

/** Whether capturing is on; the agent is not running, so it is off. */
public final class t_2 {
    private t_2() {
    }

    public static boolean a() {
        return false;
    }
}
