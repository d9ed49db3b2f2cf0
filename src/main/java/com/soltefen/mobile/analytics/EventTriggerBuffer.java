package com.soltefen.mobile.analytics;

import com.soltefen.mobile.events.ActivityListener;
import com.soltefen.mobile.events.EventInfo;
import com.soltefen.mobile.events.StruggleEvent;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.util.Collection;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Buffers events per trigger type.
 */
public class EventTriggerBuffer {

    /**
     * The logger is obtained under the StruggleDetector class, so these messages appear under that
     * logger's name.
     */
    public static final Logger logger = LogFactory.getLogger(StruggleDetector.class);

    /**
     * Maps a trigger type to the event types whose buffers are cleared when that trigger arrives;
     * built once per class load.
     */
    public static final Map<ActivityListener.EventType, List<ActivityListener.EventType>> triggerTargets = buildTriggerTargets();

    /**
     * Holds one deque per trigger used by an enabled struggle type; several struggle types sharing
     * a trigger share one deque.
     */
    public final Map<ActivityListener.EventType, Deque<PendingEvents.CustomizedDepositsAdapter>> eventQueues;

    /**
     * @param eventTypeThresholds Used to check which event types should be buffered.
     */
    public EventTriggerBuffer(Map<StruggleEvent.EventType, StruggleConfig.StruggleThreshold> eventTypeThresholds) {
        eventQueues = new HashMap<ActivityListener.EventType, Deque<PendingEvents.CustomizedDepositsAdapter>>();
        // Struggle types are mapped to the activity event that feeds them, so queues are keyed by
        // trigger rather than by struggle type.
        Map<StruggleEvent.EventType, ActivityListener.EventType> triggerMap = StruggleDetector.getTriggerMap();

        // Init an event queue for every enabled event type
        for (StruggleEvent.EventType struggleType : StruggleEvent.EventType.values()) {
            StruggleConfig.StruggleThreshold threshold = eventTypeThresholds.get(struggleType);

            // Skip events not in the thresholds (not actually configured)
            if (threshold == null || !threshold.enabled) continue;

            // Get the trigger for this struggle type
            ActivityListener.EventType trigger = triggerMap.get(struggleType);

            // An enabled struggle type with no trigger fails construction instead of being
            // silently skipped.
            if (trigger == null) {
                throw new NullPointerException(String.format("No trigger method for type %s", struggleType));
            }

            // Only create queue if doesn't exist
            if (!eventQueues.containsKey(trigger)) {
                eventQueues.put(trigger, new LinkedList<PendingEvents.CustomizedDepositsAdapter>());
            }
        }
    }

    /**
     * @param trigger An event trigger type.
     * @return The deque buffering CustomizedDepositsAdapter events for the given trigger.
     * This will return null if no enabled struggle type uses this trigger.
     */
    public Deque<PendingEvents.CustomizedDepositsAdapter> queueFor(ActivityListener.EventType trigger) {
        // A plain get would also return null for an absent key; the containsKey check keeps that
        // contract explicit.
        return eventQueues.containsKey(trigger) ? eventQueues.get(trigger) : null;
    }

    /**
     * Register triggers and their associated targets.
     */
    public static Map<ActivityListener.EventType, List<ActivityListener.EventType>> buildTriggerTargets() {
        // Screen changes (activity, fragment, screen name, dialog) all reset the Touch buffer, so
        // buffered touches never span screens.
        Map<ActivityListener.EventType, List<ActivityListener.EventType>> map = new HashMap<ActivityListener.EventType, List<ActivityListener.EventType>>();
        map.put(ActivityListener.EventType.Activity, Collections.singletonList(ActivityListener.EventType.Touch));
        map.put(ActivityListener.EventType.Fragment, Collections.singletonList(ActivityListener.EventType.Touch));
        map.put(ActivityListener.EventType.StartScreenName, Collections.singletonList(ActivityListener.EventType.Touch));
        map.put(ActivityListener.EventType.Dialog, Collections.singletonList(ActivityListener.EventType.Touch));
        return map;
    }

    /**
     * Add a CustomizedDepositsAdapter to any event buffers tied to {@code type}.
     * Will also reset buffers for any event types tied to {@code type} via {@link #buildTriggerTargets()}
     *
     * @param event The event to buffer.
     * @param type  The type to retrieve the buffer for.
     */
    public void addEvent(EventInfo event, ActivityListener.EventType type) {
        Deque<PendingEvents.CustomizedDepositsAdapter> queue = queueFor(type);

        // Events whose type has no queue are not stored, but can still clear other queues below.
        if (queue != null) {
            PendingEvents.CustomizedDepositsAdapter bufferedEvent = new PendingEvents.CustomizedDepositsAdapter(event);
            queue.add(bufferedEvent);
            logger.log('d', "event added %s for trigger %s", bufferedEvent, type);
        }

        // Resetting runs after buffering, so an event that is both buffered and a reset trigger is
        // stored before targets are cleared.
        Collection<ActivityListener.EventType> resetTargets = triggerTargets.get(type);

        if (resetTargets == null) return;

        // Clear the queues of the targets tied to this trigger
        for (ActivityListener.EventType resetType : resetTargets) {
            if (queueFor(resetType) != null) {
                // If a trigger listed itself as a target, the event just added would be cleared
                // here too.
                queueFor(resetType).clear();
            }
        }
    }
}
