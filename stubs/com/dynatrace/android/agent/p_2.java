/*
 * Stand-in for an internal type of the performance-monitoring agent (the agent is not served). It
 * holds only the members that app/tracking and app/measurement call; the agent is not running here,
 * so it records nothing and sends nothing.
 */
package com.dynatrace.android.agent;

import com.dynatrace.android.agent.data.b_2;

/**
 * Base of a recorded segment: its name, event type (j), start sequence number (g), start time
 * (b_5), parent timestamp (d) and whether it is complete (e). b() builds its payload.
 */
public abstract class p_2 {
    protected v_2 j;
    protected int g;
    protected long b_5;
    protected long d;
    protected boolean e;

    private final String name;
    private final int eventId;
    private final b_2 source;
    private final int index;

    protected p_2(String name, int eventId, b_2 source, int index, boolean flag) {
        this.name = name;
        this.eventId = eventId;
        this.source = source;
        this.index = index;
    }

    public abstract StringBuilder b();

    public v_2 f() {
        return j;
    }

    public String h() {
        return name;
    }

    public int j() {
        return index;
    }

    public long n() {
        return b_5;
    }

    public long o() {
        return d;
    }

    protected int p() {
        return eventId;
    }
}
