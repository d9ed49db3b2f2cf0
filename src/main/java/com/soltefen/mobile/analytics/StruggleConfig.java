/*
 * Builds one StruggleThreshold per struggle event type by laying the values found under the
 * "struggles" section of a configuration tree over built-in defaults. The constructor walks every
 * EventType constant and starts from that type's default. If the section has a child under the
 * type's key, it reads each field from that child and falls back to the default for any field that
 * is missing. The results are stored in struggleConfigs, which getConfigs returns as the same live
 * map. StruggleThreshold is an immutable holder that raises the repeat count to at least
 * MIN_REPEATED_ACTION_TRIGGER.
 */
package com.soltefen.mobile.analytics;

import com.soltefen.mobile.config.ConfigNode;
import com.soltefen.mobile.events.EventTypes;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class StruggleConfig {
    /**
     * Section name; each struggle type's overrides sit under this section, keyed by that type's
     * key string.
     */
    public static final String STRUGGLES_KEY = "struggles";
    public static final String ENABLED_KEY = "enabled";
    public static final String REPEATED_ACTION_TRIGGER_KEY = "repeatedActionTrigger";
    public static final String TRIGGER_TIMEFRAME_MS_KEY = "triggerTimeframeMs";
    public static final String PERCENT_KEY = "percent"; //Relevant for rage clicks

    /**
     * Defaults shared by every type in getDefaults; the repeat count is later raised to
     * MIN_REPEATED_ACTION_TRIGGER if it is smaller.
     */
    public static final int DEFAULT_TIMEFRAME_MS = 3000;
    public static final int DEFAULT_REPEATED_ACTION_TRIGGER = 3;
    public static final int MIN_REPEATED_ACTION_TRIGGER = 2;
    public static final int DEFAULT_RAGE_CLICK_PERCENT = 10;

    public static final Logger LOG = LogFactory.getLogger(StruggleDetector.class);

    /**
     * Filled once by the constructor with one entry per EventType constant and not changed
     * afterwards in this class.
     */
    public final Map<EventTypes.EventType, StruggleThreshold> struggleConfigs = new HashMap<>();

    public StruggleConfig(ConfigNode configNode) {
        ConfigNode struggleConfigNodes = configNode.section(STRUGGLES_KEY);
        if (configNode.size() == 0) {
            LOG.log('d', "empty struggles configuration");
        }

        Map<EventTypes.EventType, StruggleThreshold> defaultConfigs = getDefaults();

        // Each enum constant must have an entry in getDefaults, or the NullPointerException below
        // aborts the whole constructor.
        for (EventTypes.EventType struggleType : EventTypes.EventType.values()) {
            StruggleThreshold struggleConfig = defaultConfigs.get(struggleType);

            if (struggleConfig == null) {
                throw new NullPointerException(String.format("No default values for struggle type %s", struggleType));
            }

            // A type with no child section keeps its default threshold object unchanged.
            if (struggleConfigNodes.contains(struggleType.key)) {
                boolean enabled;
                ConfigNode singleConfigNode = struggleConfigNodes.section(struggleType.key);

                // Fields are overridden one at a time, so a child holding only percent = 25 for
                // RAGE_CLICK yields enabled true, trigger 3, timeframe 3000 ms and percent 25.
                enabled = singleConfigNode.getOrDefault(ENABLED_KEY, Boolean.valueOf(struggleConfig.isEnabled()));
                // The cast assumes the stored value is an Integer; a value of another type makes
                // it throw ClassCastException.
                int repeatedActionTrigger = (Integer) singleConfigNode.getOrDefault(REPEATED_ACTION_TRIGGER_KEY, (Object) struggleConfig.getRepeatedActionTrigger());
                int triggerTimeFrameMs = (Integer) singleConfigNode.getOrDefault(TRIGGER_TIMEFRAME_MS_KEY, (Object) struggleConfig.getTriggerTimeframeMs());
                int percent = (Integer) singleConfigNode.getOrDefault(PERCENT_KEY, (Object) struggleConfig.getPercent());
                struggleConfig = new StruggleThreshold(enabled, repeatedActionTrigger, triggerTimeFrameMs, percent);
            }

            LOG.log('d', "adding new struggleType configuration %s = %s", struggleType.name(), struggleConfig);
            struggleConfigs.put(struggleType, struggleConfig);
        }
    }

    /**
     * Builds a new map on each call, so callers can't change the defaults. Only RAGE_CLICK has a
     * non-zero percent, and FORM_VALIDATION_ERROR is the one type disabled by default.
     */
    public final Map<EventTypes.EventType, StruggleThreshold> getDefaults() {
        HashMap<EventTypes.EventType, StruggleThreshold> defaults = new HashMap<>();
        defaults.put(EventTypes.EventType.DEAD_CLICK, new StruggleThreshold(true, DEFAULT_REPEATED_ACTION_TRIGGER, DEFAULT_TIMEFRAME_MS, 0));
        defaults.put(EventTypes.EventType.TOO_MANY_TILTS, new StruggleThreshold(true, DEFAULT_REPEATED_ACTION_TRIGGER, DEFAULT_TIMEFRAME_MS, 0));
        defaults.put(EventTypes.EventType.RAGE_CLICK, new StruggleThreshold(true, DEFAULT_REPEATED_ACTION_TRIGGER, DEFAULT_TIMEFRAME_MS, DEFAULT_RAGE_CLICK_PERCENT));
        defaults.put(EventTypes.EventType.ZOOM, new StruggleThreshold(true, DEFAULT_REPEATED_ACTION_TRIGGER, DEFAULT_TIMEFRAME_MS, 0));
        defaults.put(EventTypes.EventType.FORM_VALIDATION_ERROR, new StruggleThreshold(false, DEFAULT_REPEATED_ACTION_TRIGGER, DEFAULT_TIMEFRAME_MS, 0));
        return defaults;
    }

    public Map<EventTypes.EventType, StruggleThreshold> getConfigs() {
        return struggleConfigs;
    }

    /**
     * Immutable per-type limits; the getters return the final fields as they are.
     */
    public static final class StruggleThreshold {
        public final boolean enabled;
        public final int percent;
        public final int repeatedActionTrigger;
        public final int triggerTimeframeMs;

        public StruggleThreshold(boolean enabled, int repeatedActionTrigger, int triggerTimeframeMs, int percent) {
            this.enabled = enabled;
            // Clamps the repeat count from below, so a configured value of 1 or 0 is stored as 2,
            // while 5 stays 5.
            this.repeatedActionTrigger = Math.max(repeatedActionTrigger, MIN_REPEATED_ACTION_TRIGGER);
            this.triggerTimeframeMs = triggerTimeframeMs;
            this.percent = percent;
        }

        public int getPercent() {
            return percent;
        }

        public int getRepeatedActionTrigger() {
            return repeatedActionTrigger;
        }

        public int getTriggerTimeframeMs() {
            return triggerTimeframeMs;
        }

        public boolean isEnabled() {
            return enabled;
        }

        @Override
        public String toString() {
            return String.format(Locale.getDefault(), "[enabled : %b; repeatedActionTrigger : %d; triggerTimeframeMs : %d; percent : %d]",
                    enabled, repeatedActionTrigger, triggerTimeframeMs, percent);
        }
    }
}
