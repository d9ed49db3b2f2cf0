/*
 * Stand-in for an internal type of the performance-monitoring agent (the agent is not served). It
 * holds only the members that app/tracking and app/measurement call; the agent is not running here,
 * so it records nothing and sends nothing.
 */
package com.dynatrace.android.agent;

/** The kinds of event a segment reports, each with the number it is sent under. */
public enum v_2 {
    APP_START(15),
    DISPLAY(16),
    REDISPLAY(17);

    private final int protocolId;

    v_2(int protocolId) {
        this.protocolId = protocolId;
    }

    public int getProtocolId() {
        return protocolId;
    }
}
