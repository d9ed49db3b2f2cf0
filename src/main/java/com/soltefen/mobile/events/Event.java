package com.soltefen.mobile.events;

import java.util.HashMap;
import java.util.Map;

/**
 * One happening inside the SDK (a screen unloaded, the app going to the background, a crash...),
 * named, with its details in data.
 */
public class Event {

    public final String name;
    public final Map<String, Object> data = new HashMap<>();

    public Event(String name) {
        this.name = name;
    }

    public Event(String name, Map<String, Object> fields) {
        this(name);
        data.putAll(fields);
    }

    public Object getField(String key) {
        return data.get(key);
    }

    public Map<String, Object> getData() {
        return data;
    }
}
