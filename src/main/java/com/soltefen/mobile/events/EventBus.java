package com.soltefen.mobile.events;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Carries the SDK's own events from the parts that see them to the parts that record them.
 * Listeners are called on the dispatching thread, in the order they subscribed.
 */
public class EventBus {

    public static final Logger LOGGER = LogFactory.getLogger(EventBus.class);

    public enum EventType {
        ActivityLoaded,
        Background,
        Custom,
        Debug,
        DialogPopup,
        DomBlob,
        Error,
        PageUnload,
        PayLoad,
        StartScreenName,
        Stats,
        ViewFocusedChanged,
        WebViewEvent
    }

    public interface EventListener {
        void onEvent(Event event);
    }

    public final Map<EventType, List<EventListener>> listeners = new EnumMap<>(EventType.class);

    public synchronized void subscribe(EventType type, EventListener listener) {
        List<EventListener> forType = listeners.get(type);
        if (forType == null) {
            forType = new CopyOnWriteArrayList<>();
            listeners.put(type, forType);
        }
        forType.add(listener);
    }

    public void dispatch(EventType type, Event event) {
        List<EventListener> forType;
        synchronized (this) {
            forType = listeners.get(type);
        }
        if (forType == null) {
            return;
        }
        for (EventListener listener : forType) {
            try {
                listener.onEvent(event);
            } catch (RuntimeException e) {
                // One failing listener does not keep the event from the others.
                LOGGER.log('e', "listener failed on %s", e, type);
            }
        }
    }
}
