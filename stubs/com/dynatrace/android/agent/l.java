/*
 * Stand-in for an internal type of the performance-monitoring agent (the agent is not served). It
 * holds only the members that app/tracking and app/measurement call; the agent is not running here,
 * so it records nothing and sends nothing.
 */
package com.dynatrace.android.agent;

/** The agent core: x saves a finished segment, u updates the session. Here both do nothing. */
public final class l {
    private l() {
    }

    public static void x(p_2 segment) {
    }

    public static void u(q_2 session) {
    }
}
