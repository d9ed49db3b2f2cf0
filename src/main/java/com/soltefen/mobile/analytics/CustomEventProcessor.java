/*
 * Prepares custom events: it drops them when the feature is off or their name is excluded, and
 * otherwise builds the event's CustomEvent with a sanitized copy of its data map. sanitizeParam
 * recurses through collections and maps, keeps supported values, turns other objects into strings,
 * and returns null or the INVALID_VALUE sentinel for entries that the collection and map helpers
 * then drop and report to the error listener. onConfig sets the enabled flag and rebuilds the
 * excluded-name set, and process reads both on every event.
 */
package com.soltefen.mobile.analytics;

import com.soltefen.mobile.ErrorListener;
import com.soltefen.mobile.config.ConfigListener;
import com.soltefen.mobile.config.ConfigNode;
import com.soltefen.mobile.events.ActivityListener.EventType;
import com.soltefen.mobile.events.EventInfo;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.customevents.CustomEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * CustomEventProcessor prepares {@link EventType#Custom} events: it sanitizes their data and discards
 * disabled or excluded events.
 */
public class CustomEventProcessor extends EventProcessor implements ConfigListener {

    public static final Logger LOGGER = LogFactory.getLogger(CustomEventProcessor.class);

    public final ErrorListener errorListener;


    /**
     * Starts true, so custom events pass until a config turns them off.
     */
    public boolean customEventsEnabled = true;
    public Collection<String> excludedEvents;

    /**
     * Sentinel compared by identity to tell a value that could not be converted apart from a null
     * value; the collection and map helpers filter it out, so it never reaches their results.
     */
    public static final Object INVALID_VALUE = new Object();

    public CustomEventProcessor(ErrorListener aErrorListener) {
        errorListener = aErrorListener;
        excludedEvents = Collections.emptySet();
    }

    @SuppressWarnings("unchecked")
    public final Object sanitizeParam(String key, Object value) {
        // Null passes through as null so that callers can report it separately from a conversion
        // failure.
        if (value == null) {
            return null;
        }
        // Collections are checked before the supported-type test, so a java.util list becomes a
        // new sanitized list instead of being kept as it is.
        if (value instanceof Collection<?>) {
            return sanitizeCollection(key, (Collection<?>) value);
        }
        if (value instanceof Map<?, ?>) {
            return sanitizeMap((Map<String, Object>) value);
        }

        if (isSupportedType(value)) {
            return value;
        }

        // other types are kept as their string form
        String s = safeToString(value);
        // A toString that throws or returns null yields INVALID_VALUE, which the caller drops and
        // reports.
        return s == null ? INVALID_VALUE : s;
    }


    public final String safeToString(Object obj) {
        try {
            // Catching here stops one failing toString from aborting the whole sanitization; the
            // exception is logged and null returned.
            return obj.toString();
        } catch (Exception e) {
            LOGGER.log('e', "Exception when attempting toString a param object", e, new Object[0]);
            return null;
        }
    }


    @Override
    public Collection<Integer> getEventTypes() {
        return ConfigNode.DEFAULT_EVENT_TYPES;
    }

    public final Collection<Object> sanitizeCollection(String key, Collection<?> value) {
        // Builds a new list; discarded elements are reported and left out, so the result can be
        // shorter than the input but is never null.
        Collection<Object> newCollection = new ArrayList<>();
        // position counts every input element, discarded ones included, so reports name the
        // original index: for [1, null, 3] under key k the result is [1, 3] and the report id ends
        // in k_1.
        int position = 0;
        for (Object o : value) {
            // Elements nested in this collection are sanitized under the same key, so their errors
            // are reported under it.
            o = sanitizeParam(key, o);
            if (o == null) {
                errorListener.report(String.format(Locale.US, "CustomEvent_Collection_%s_%d", key, position), String.format(Locale.US, "Error value on key: %s position %d is NULL! Discarding the entry", key, position));
            } else if (o != INVALID_VALUE) {
                newCollection.add(o);
            } else {
                errorListener.report(String.format(Locale.US, "CustomEvent_Collection_%s_%d", key, position), String.format(Locale.US, "Error parsing CustomEvents value on key: %s position %d, discarding entry", key, position));
            }
            position++;
        }
        return newCollection;
    }

    public final Map<String, Object> sanitizeMap(Map<String, Object> value) {
        // Returns a new HashMap and leaves the input map unmodified; entries whose values are null
        // or unconvertible are reported and left out.
        Map<String, Object> newMap = new HashMap<>();
        for (Map.Entry<String, Object> entry : value.entrySet()) {
            String entryKey = entry.getKey();
            Object entryValue = sanitizeParam(entryKey, entry.getValue());
            if (entryValue == null) {
                errorListener.report("CustomEvent_Dictionary_" + entryKey, String.format(Locale.US, "Error value on key: %s is NULL! Discarding the entry", entryKey));
            } else if (entryValue != INVALID_VALUE) {
                final String sKey = entryKey;
                newMap.put(sKey, entryValue);
            } else {
                errorListener.report("CustomEvent_Dictionary_" + entryKey, String.format(Locale.US, "Error parsing CustomEvents value on key: %s, discarding entry", entryKey));
            }
        }
        return newMap;
    }

    @Override
    public EventProcessor.ProcessResult process(EventInfo aEventData, EventType aEventType) {
        String name = aEventData.getCustomName();
        LOGGER.log('d', "On User Custom event : name : %s", name);
        // The enabled check runs before the exclusion check, so a disabled feature discards every
        // custom event whatever its name.
        if (!customEventsEnabled) {
            LOGGER.log('d', "Custom events have been disabled by the server");
            return ProcessResult.Discard;
        }

        // Exclusion matches the exact custom name.
        if (excludedEvents.contains(name)) {
            LOGGER.log('w', "Discarding event %s as it is black listed by configuration", name);
            return ProcessResult.Discard;
        }

        Map<String, Object> customData = aEventData.getCustomData();
        // A null data map stays null and is passed to the CustomEvent as such.
        if (customData != null) {
            customData = sanitizeMap(customData);
        }
        // Name and value are taken from the event unchanged; only the data map is sanitized.
        aEventData.setCustomEvent(new CustomEvent(aEventData.getCustomName(), aEventData.getCustomValue(), customData));
        return ProcessResult.Processed;
    }


    /**
     * Treats boxed primitives, strings and other java.* classes as supported event data;
     * any other class is logged as unsupported.
     *
     * @param o the event parameter value
     * @return whether the value is of a supported type
     */
    public final boolean isSupportedType(Object o) {
        // Example: an Integer or a java.util.Date is kept as it is, while an instance of an
        // application class fails every test and is later replaced by its toString result. Any
        // exception while reading the package, such as from a class whose getPackage returns null,
        // is swallowed and ends in the unsupported branch.
        try {
            if (o instanceof Boolean ||
                    o instanceof Byte ||
                    o instanceof Character ||
                    o instanceof Double ||
                    o instanceof Float ||
                    o instanceof Integer ||
                    o instanceof Long ||
                    o instanceof Short ||
                    o instanceof String ||
                    // java means this is not user class.
                    o.getClass().getPackage().getName().startsWith("java.")) {
                return true;
            }
        } catch (Exception ignored) {
        }
        LOGGER.log('e', "Class %s is a custom unsupported class as event parameters", o.getClass().getSimpleName());
        return false;
    }

    @Override
    public void onConfig(ConfigNode aNode) {
        // A missing key keeps custom events enabled.
        customEventsEnabled = aNode.getOrDefault("customEventsEnabled", Boolean.TRUE);

        // Each exclude entry is a map whose eventName value names an excluded event; entries
        // without a name are skipped.
        Collection<Map<?, ?>> excludeValue = aNode.section("events").getValue("exclude", Collections.<Map<?, ?>>emptySet());
        Set<String> updatedBlacklist = new HashSet<>();
        for (Map<?, ?> map : excludeValue) {
            String excludedEvent = (String) map.get("eventName");
            if (excludedEvent != null) {
                updatedBlacklist.add(excludedEvent);
            }
        }
        // The set is replaced on every config, so an empty or missing exclude list clears earlier
        // exclusions.
        if (!updatedBlacklist.isEmpty()) {
            excludedEvents = updatedBlacklist;
        } else {
            excludedEvents = Collections.emptySet();
        }
    }
}
