/*
 * Stand-in for an internal type of the performance-monitoring agent (the agent is not served). It
 * holds only the members that app/tracking and app/measurement call; the agent is not running here,
 * so it records nothing and sends nothing.
 */
package com.dynatrace.android.agent;

/** A monitoring session; J() marks it as used. */
public class q_2 {
    private boolean used;

    public void J() {
        used = true;
    }
}
