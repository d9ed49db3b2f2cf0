/*
 * Detects struggle patterns by recording each incoming event in an EventTriggerBuffer and then
 * passing it to the first StruggleHandler that accepts it. Thresholds begin as the defaults,
 * because the constructor builds them from an empty configuration, and onConfig rebuilds them
 * whenever new configuration arrives. setConfigs always replaces the buffer and the tracker
 * together, and gives the tracker the new buffer so the two share one rule set. detect skips
 * events that already carry a struggle, and skips Debug triggers.
 */
package com.soltefen.mobile.analytics;

import com.soltefen.mobile.config.ConfigListener;
import com.soltefen.mobile.config.ConfigNode;
import com.soltefen.mobile.config.EmptyConfiguration;
import com.soltefen.mobile.events.ActivityListener;
import com.soltefen.mobile.events.EventInfo;
import com.soltefen.mobile.events.EventTypes;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.viewelement.ServiceRegistry;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class StruggleDetector extends EventProcessor implements ConfigListener {

    public static final Logger LOG = LogFactory.getLogger(StruggleDetector.class);

    public StruggleTracker tracker;
    public EventTriggerBuffer rules;

    public StruggleDetector(ServiceRegistry serviceRegistry) {
        super(serviceRegistry);
        setConfigs(new StruggleConfig(EmptyConfiguration.getInstance()).struggleConfigs);
    }

    /**
     * Maps each struggle type to the kind of activity that can trigger it. TOO_MANY_TILTS uses
     * Tilt, the click and zoom types use Touch, and FORM_VALIDATION_ERROR has no entry.
     */
    public static Map<EventTypes.EventType, ActivityListener.EventType> getTriggerMap() {
        Map<EventTypes.EventType, ActivityListener.EventType> map = new HashMap<>();
        map.put(EventTypes.EventType.RAGE_CLICK, ActivityListener.EventType.Touch);
        map.put(EventTypes.EventType.DEAD_CLICK, ActivityListener.EventType.Touch);
        map.put(EventTypes.EventType.ZOOM, ActivityListener.EventType.Touch);
        map.put(EventTypes.EventType.TOO_MANY_TILTS, ActivityListener.EventType.Tilt);
        return map;
    }

    /**
     * Replaces the buffer first because the new tracker is built on it; anything buffered under
     * the old thresholds is dropped with the old objects.
     */
    public final void setConfigs(Map<EventTypes.EventType, StruggleConfig.StruggleThreshold> struggleConfigs) {
        rules = new EventTriggerBuffer(struggleConfigs);
        tracker = new StruggleTracker(struggleConfigs, rules);
    }

    public EventTriggerBuffer getRules() {
        return rules;
    }

    @Override
    public Collection<Integer> getEventTypes() {
        return ConfigNode.DEFAULT_EVENT_TYPES;
    }

    @Override
    public ProcessResult detect(EventInfo eventInfo, ActivityListener.EventType triggerMethod) {
        // Always returns Processed, whether or not any handler matched.
        ProcessResult result = ProcessResult.Processed;
        if (eventInfo.getStruggle() != null) {
            LOG.log('d', "Struggle already set for eventInfo %s. ignoring", eventInfo);
            return result;
        }
        LOG.log('d', "triggerMethod %s", triggerMethod);

        if (ActivityListener.EventType.Debug == triggerMethod) {
            return result;
        }

        // The event goes into the buffer before any handler is asked, so a handler's
        // accepts/handle can already see it there.
        rules.addEvent(eventInfo, triggerMethod);

        Collection<StruggleHandler> tasks = tracker.handlersFor(triggerMethod);

        if (tasks != null && !tasks.isEmpty()) {
            // Handlers are tried in the order the tracker returns them, and only the first one
            // that accepts handles the event.
            for (StruggleHandler handler : tasks) {
                if (handler.accepts(eventInfo)) {
                    LOG.log('d', "task accept %s", triggerMethod);
                    handler.handle(eventInfo);
                    break;
                }
            }
        }
        return result;
    }

    @Override
    public void onConfig(ConfigNode config) {
        // Each configuration update swaps in new thresholds through setConfigs, resetting buffered
        // history.
        setConfigs(new StruggleConfig(config).struggleConfigs);
    }

    public interface StruggleHandler {

        ActivityListener.EventType getTriggerType();

        boolean accepts(EventInfo eventInfo);

        void handle(EventInfo eventInfo);

    }
}
