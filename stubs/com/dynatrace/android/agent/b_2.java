/*
 * Stand-in for an internal type of the performance-monitoring agent (the agent is not served). It
 * holds only the members that app/tracking and app/measurement call; the agent is not running here,
 * so it records nothing and sends nothing.
 */
package com.dynatrace.android.agent;

/** Holder of the agent's configuration: e() is the holder, c() the configuration, m one flag. */
public final class b_2 {
    private static final b_2 INSTANCE = new b_2();
    private final Configuration configuration = new Configuration();

    public static b_2 e() {
        return INSTANCE;
    }

    public Configuration c() {
        return configuration;
    }

    public static final class Configuration {
        public boolean m = true;
    }
}
