package com.soltefen.mobile.logbuffer;

import android.text.TextUtils;
import android.view.View;

import com.soltefen.mobile.config.CapabilityRegistry;
import com.soltefen.mobile.config.ConfigListener;
import com.soltefen.mobile.config.ConfigNode;
import com.soltefen.mobile.events.Event;
import com.soltefen.mobile.events.EventBus;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.masking.Feature;
import com.soltefen.mobile.masking.ViewEventListeners;
import com.soltefen.mobile.util.RingBuffer;
import com.soltefen.mobile.viewelement.ServiceRegistry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Keeps a bounded history of recent log entries. Messages at level 's' become events that carry
 * that history; they are queued until remote config enables sending.
 */
public class LogEventStore implements Logger, ConfigListener, ViewEventListeners.ConfigListener {

    public static final String TAG = "c";

    /**
     * The key of the event when sent out
     */
    public static final String EVENT_NAME = "logEvent";

    public static final String REMOTE_LOG_KEY = "remoteLog";
    public static final String MAX_MSG_SIZE_KEY = "maxMsgSize";
    public static final String PREV_MSG_MAX_KEY = "prevMsgMax";
    public static final String LOG_LEVEL_KEY = "logLevel";
    public static final String EXCLUDE_KEY = "exclude";
    public static final String ENABLED_KEY = "enabled";
    public static final char DEFAULT_LEVEL = 'd';
    public static final int DEFAULT_MAX_MSG_SIZE = 1024;
    public static final int DEFAULT_PREV_MSG_MAX = 20;
    public static final boolean DEFAULT_ENABLED = true;

    /**
     * The keys of different values associated with a log entry
     */
    public static final String MESSAGE_KEY = "message";
    public static final String ERROR_MESSAGE_KEY = "errorMessage";
    public static final String TIMESTAMP_KEY = "timestamp";
    public static final String ID_KEY = "id";
    public static final String PREV_KEY = "prev";

    /**
     * the locale used to format log messages
     */
    public final Locale locale;

    public int maxMessageSize;
    public final Collection<Event> pendingEvents;
    public final Set<Character> enabledLevels;
    public Set<Integer> excludedIds;
    public RingBuffer<LogEntry> history;
    public EventBus eventSender;
    public CapabilityRegistry settings;
    public boolean remoteReady;
    /**
     * Set from the constructor but not read by the code here.
     */
    public final boolean synchronous;
    public boolean enabled;

    public LogEventStore(Locale locale, boolean synchronousLog) {
        synchronous = synchronousLog;
        this.locale = locale;
        // default value
        maxMessageSize = DEFAULT_MAX_MSG_SIZE;
        enabled = DEFAULT_ENABLED;
        // Temporary buffer; configureBuffer below replaces it at the same size.
        history = new RingBuffer<>(DEFAULT_PREV_MSG_MAX, LogEntry.class, null);
        enabledLevels = new HashSet<>();
        excludedIds = new HashSet<>();
        pendingEvents = new ConcurrentLinkedQueue<>();
        remoteReady = false;
        configureBuffer(DEFAULT_PREV_MSG_MAX, DEFAULT_LEVEL);
    }

    @Override
    public void onStop() {
        // do nothing
    }

    @Override
    public boolean isDebugEnabled() {
        // do nothing
        return false;
    }

    @Override
    public void logTimeStampBefore(String s) {
        // do nothing
    }

    @Override
    public void logTimeStampAfter(String s) {
        // do nothing
    }

    @Override
    public void logViewHierarchy(View view) {
        // do nothing
    }

    @Override
    public void logClassHierarchy(Class<?> aClass) {
        // do nothing
    }

    @Override
    public String toString(byte[] bytes) {
        return null;
    }

    public final void logQuietly(String msg, Throwable t) {
        // do nothing
    }

    @Override
    public void onStart() {
        // do nothing
    }

    /**
     * Disables logging and drops all queued events, history, exclusions and levels.
     */
    private void reset() {
        enabled = false;
        pendingEvents.clear();
        history.clear();
        excludedIds.clear();
        enabledLevels.clear();
    }

    /**
     * Excluded ids are matched against the hash of the raw format string, before arguments are
     * applied.
     */
    public final boolean shouldStore(char level, String msg) {
        return enabledLevels.contains(level) && !TextUtils.isEmpty(msg) && !excludedIds.contains(msg.hashCode());
    }

    /**
     * return the history of this current device as a collection of entry maps
     *
     * @return the list containing the entries
     */
    public Collection<Map<String,Object>> getHistory() {
        ArrayList<Map<String,Object>> prev = new ArrayList<>();
        for (LogEntry entry : history) {
            if (entry != null) {
                prev.add(entry.toMap());
            }
        }
        return prev;
    }

    @Override
    public void log(char logLevel, String msg, Object... args) {
        log(logLevel, msg, null, args);
    }

    @Override
    public Collection<Integer> getEventTypes() {
        return ConfigNode.DEFAULT_EVENT_TYPES;
    }

    /**
     * All failures are swallowed so that logging never throws to the caller.
     */
    @Override
    public void log(char logLevel, String msg, Throwable t, Object... args) {
        if (!enabled) {
            return;
        }

        String ms = null;
        LogEntry toStore = null;
        try {
            if (!shouldStore(logLevel, msg)) {
                return;
            }
            if (t != null) {
                ms = t.getMessage();
            }
            // default java hashCode of a String returns the same for for any instance of an object with
            // with the same string values
            int id = msg.hashCode();

            if (args != null && args.length > 0) {
                msg = String.format(locale, msg, args);
            }
            // strip msg if it is too long
            if (msg.length() > maxMessageSize) {
                msg = msg.substring(0, maxMessageSize);
            }
            LogEntry entry = new LogEntry(id, msg, ms);
            toStore = entry;
            // Only level 's' sends an event; other levels are only recorded in the history.
            if ('s' == logLevel) {
                Collection<Map<String, Object>> history = getHistory();
                Event event = createEvent(id, msg, ms, history);
                sendEvent(event);
            }
        } catch (Exception e) {
            String.format(locale, "Unexpected error when try to store message. level=%c, msg=%s, throwable=%s", logLevel, msg, t);
        } finally {
            // the entry is stored after the event, so it is not part of its own history
            if (toStore != null) {
                try {
                    history.add(toStore);
                } catch (Throwable ignored) {
                }
            }
        }
    }

    /**
     * @param id           the id of the hashed string of msg
     * @param msg          the log message after all the formatting
     * @param throwable    the message of the associated throwable
     * @param previousLogs the previous log entries
     * @return an {@link Event} contains the information of the logged message and timestamp
     */
    public final Event createEvent(int id, String msg, String throwable, Collection<Map<String,Object>> previousLogs) {
        Map<String,Object> fields = new HashMap<>(5);
        // the id of the output message
        fields.put(ID_KEY, id);
        // the formatted output message
        fields.put(MESSAGE_KEY, msg);
        // the error message from associated throwable
        fields.put(ERROR_MESSAGE_KEY, throwable);
        // the timestamp of when the event is sent
        fields.put(TIMESTAMP_KEY, System.currentTimeMillis());
        // the previous log entries
        fields.put(PREV_KEY, previousLogs);
        return new Event(EVENT_NAME, fields);
    }

    /**
     * Replaces the history buffer with a new one of maxSize and copies the old entries into it.
     * Returns false for an unknown level; in that case the enabled levels have already been
     * cleared, so nothing is logged afterwards.
     */
    public final boolean configureBuffer(int maxSize, char lowestLevel) {

        synchronized (this) {
            enabledLevels.clear();
            RingBuffer<LogEntry> existingHistory = history;
            history = new RingBuffer<>(maxSize, LogEntry.class, null);
            if (!existingHistory.isEmpty()) {
                history.addAll(existingHistory);
            }

            // figure out which log level we should log
            switch (lowestLevel) {
                case 'd': {
                    enabledLevels.add('d');
                    enabledLevels.add('i');
                    enabledLevels.add('w');
                }

                case 'i': {
                    enabledLevels.add('i');
                }

                case 'w': {
                    enabledLevels.add('w');
                }

                case 'e': {
                    enabledLevels.add('e');
                    enabledLevels.add('s');
                    break;
                }

                case 'v': {
                    enabledLevels.add('v');
                    enabledLevels.add('d');
                    enabledLevels.add('i');
                    enabledLevels.add('w');
                    enabledLevels.add('e');
                    enabledLevels.add('s');
                    break;
                }

                default: {
                    // unsupported level
                    return false;
                }
            }
            return true;
        }
    }

    @Override
    public void onStart(ServiceRegistry services) {
        // Services are looked up by numeric id and cast; both must be set before a config change
        // or an 's' event arrives.
        settings = (CapabilityRegistry) services.getService(12);
        eventSender = (EventBus) services.getService(4);
    }

    @Override
    public void onConfig(ConfigNode cfg) {
        ConfigNode section = cfg.section(REMOTE_LOG_KEY);
        maxMessageSize = section.getOrDefault(MAX_MSG_SIZE_KEY, DEFAULT_MAX_MSG_SIZE);
        // Excluded ids come from config and are compared with message hash codes.
        excludedIds = new HashSet<>(section.getOrDefault(EXCLUDE_KEY, Collections.emptyList()));
        int prevMsgMax = section.getOrDefault(PREV_MSG_MAX_KEY, DEFAULT_PREV_MSG_MAX);
        String level = String.valueOf(section.getOrDefault(LOG_LEVEL_KEY, DEFAULT_LEVEL));
        // Anything other than a single character falls back to DEFAULT_LEVEL.
        char lowestLevel = TextUtils.isEmpty(level) || level.length() != 1 ? DEFAULT_LEVEL : level.charAt(0);

        // Config with a non-zero status or an unknown level stops here, so the enabled state and
        // the pending queue stay as they are.
        if (!configureBuffer(prevMsgMax, lowestLevel) || cfg.getVersion() != 0) {
            return;
        }

        enabled = section.getOrDefault(ENABLED_KEY, DEFAULT_ENABLED);
        // Sending needs both the remote log flag and the batchReporting capability; if either is
        // off, everything is reset and logging is disabled.
        if (enabled && settings.isEnabled(Feature.batchReporting)) {
            remoteReady = true;
            // Queued events are sent unless their id is excluded, and the queue is then cleared.
            for (Event event : pendingEvents) {
                Object id = event.getField("id");
                if (excludedIds.contains(id)) {
                    continue;
                }
                sendEvent(event);
            }
            pendingEvents.clear();
        } else {
            reset();
        }
    }

    /**
     * Before remote is ready, events are held in memory without limit.
     */
    public final void sendEvent(Event event) {
        if (remoteReady) {
            eventSender.dispatch(EventBus.EventType.Debug, event);
        } else {
            pendingEvents.add(event);
        }
    }

    public static class LogEntry {
        public static final String MESSAGE_KEY = "message";
        public static final String ERROR_MESSAGE_KEY = "errorMessage";
        public static final String TIMESTAMP_KEY = "timestamp";
        public static final String ID_KEY = "id";
        public final int eventId;
        public final String message;
        public final String errorMessage;
        public final long timestamp;

        /**
         * @param eventId      the id of the message
         * @param message      the output message
         * @param errorMessage the throwing error of the output message, could be {@code null}
         */
        public LogEntry(int eventId, String message, String errorMessage) {
            this.eventId = eventId;
            this.message = message;
            this.errorMessage = errorMessage;
            timestamp = System.currentTimeMillis();
        }

        /**
         * The error message is left out when it is null or empty; the other three keys are always
         * present.
         */
        public Map<String,Object> toMap() {
            Map<String,Object> map = new HashMap<>(4);
            map.put(ID_KEY, eventId);
            map.put(MESSAGE_KEY, message);
            if (!TextUtils.isEmpty(errorMessage)) {
                map.put(ERROR_MESSAGE_KEY, errorMessage);
            }
            map.put(TIMESTAMP_KEY, timestamp);
            return map;
        }

    }
}
