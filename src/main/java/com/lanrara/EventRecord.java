package com.lanrara;

/**
 * One finding of the policy check: the channel (1 url, 2 intent, 3 web view, 4 log), where it was
 * seen, the parameter and value, the event type and the indexes of the rules that matched.
 */
public final class EventRecord {
    public final int dataMedium;
    public final String domain;
    public final String endpoint;
    public final String param;
    public final String value;
    public int eventType;
    public int eventIndex = -1;
    public int domainIndex = -1;
    public int endpointIndex = -1;
    public int paramIndex = -1;
    public int valueIndex = -1;
    public MatchRule keyList;
    public MatchRule valueList;

    public EventRecord(int dataMedium, String domain, String endpoint, String param, String value, int eventType) {
        this.dataMedium = dataMedium;
        this.domain = domain;
        this.endpoint = endpoint;
        this.param = param;
        this.value = value;
        this.eventType = eventType;
    }
}
