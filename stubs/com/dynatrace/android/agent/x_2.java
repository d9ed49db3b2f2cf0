/*
 * Stand-in for an internal type of the performance-monitoring agent (the agent is not served). It
 * holds only the members that app/tracking and app/measurement call; the agent is not running here,
 * so it records nothing and sends nothing.
 */
package com.dynatrace.android.agent;

/** The agent's global settings: a is the log tag prefix, b turns debug logging on. */
public final class x_2 {
    public static String a = "caa-a";
    public static boolean b = false;

    private x_2() {
    }
}
