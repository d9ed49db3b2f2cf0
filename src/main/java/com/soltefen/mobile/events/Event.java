package com.soltefen.mobile.events;

import android.app.Activity;
import android.view.View;

import com.soltefen.mobile.bus.ScreenTimerPair;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * One happening inside the SDK (a screen unloaded, the app going to the background, a crash...),
 * named, with its details in data.
 */
public class Event {

    /**
     * The details an event has when none are given.
     */
    public static final Map<String, Object> DEFAULT_ATTRIBUTES = Collections.emptyMap();

    public final String name;
    public final Map<String, Object> data = new HashMap<>();
    /**
     * For a screen's event: its activity's class and instance key.
     */
    public Class<? extends Activity> activityClass;
    public String activityInstanceName;

    public Event(String name) {
        this.name = name;
    }

    public Event(String name, Map<String, Object> fields) {
        this(name);
        data.putAll(fields);
    }

    /**
     * A named screen left, with its load and visible timers.
     */
    public static Event forScreenUnload(String screenName, ScreenTimerPair timers) {
        Event event = new Event("PageUnload");
        event.data.put("screenName", screenName);
        event.data.put("PageUnloadMetrics", timers);
        return event;
    }

    /**
     * For a fragment's event: the fragment's view.
     */
    public View getView() {
        return (View) data.get("view");
    }

    public void setProperty(String key, String value) {
        data.put(key, value);
    }

    public Object getField(String key) {
        return data.get(key);
    }

    public Map<String, Object> getData() {
        return data;
    }
}
