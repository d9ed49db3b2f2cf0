/*
 * Event processor that turns HTTP payload events matching a configured URL rule into third-party
 * events. For a PayLoad event it asks the RuleStore for the first rule whose urlMatcher occurs in
 * the request URL. It then picks an Explorer from the ExplorerRegistry by content type and
 * replaces the event payload with a RuleJsonWriter of the extracted parameters. onConfig reloads
 * both the registry and the rules from the "thirdParty" config section.
 */
package com.soltefen.mobile.analytics;

import java.util.Collection;
import java.util.Map;

import com.soltefen.mobile.config.ConfigListener;
import com.soltefen.mobile.config.ConfigNode;
import com.soltefen.mobile.events.ActivityListener;
import com.soltefen.mobile.events.EventInfo;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.network.HttpEvent;
import com.soltefen.mobile.event.EventSource;
import com.soltefen.mobile.util.Keep;

public class ThirdPartyHandler extends EventProcessor implements ConfigListener {

    public static final Logger LOG = LogFactory.getLogger(ThirdPartyHandler.class);
    public static final String THIRD_PARTY_KEY = "thirdParty";

    public final RuleStore ruleStore;
    public final ExplorerRegistry explorerRegistry;

    /**
     * Default constructor
     */
    public ThirdPartyHandler() {
        ruleStore = new RuleStore();
        explorerRegistry = new ExplorerRegistry();
    }

    /** Creates a handler with the given rule store and explorer registry. */
    @Keep
    public ThirdPartyHandler(RuleStore ruleStore, ExplorerRegistry explorerRegistry) {
        this.ruleStore = ruleStore;
        this.explorerRegistry = explorerRegistry;
    }

    @Override
    public ProcessResult process(EventInfo data, ActivityListener.EventType type) {

        // Non-PayLoad events, and every event while no rules are loaded, pass through as Processed
        // and untouched.
        if (ActivityListener.EventType.PayLoad == type && !ruleStore.hasNoRules()) {
            HttpEvent httpEvent = data.getHttpEvent();
            if (httpEvent != null && httpEvent.getPayload() != null) {
                UrlRule rule = ruleStore.findMatchingRule(httpEvent.getUrl());
                // A URL with no matching rule leaves the event unchanged.
                if (rule == null) {
                    return ProcessResult.Processed;
                }

                LOG.log('d', "Start explorer data=%s", httpEvent);

                ExplorerRegistry.Explorer explorer = explorerRegistry.getExplorer(httpEvent.getContentType());
                // With no explorer for the content type, the event keeps its original payload and
                // source but is still Processed.
                if (explorer != null) {
                    Collection<Map<String,Object>> parameterMaps = explorer.explore(httpEvent, rule);
                    RuleJsonWriter payload = new RuleJsonWriter(parameterMaps, rule.getType(), rule.getUrlMatcher());
                    data.setPayload(payload);
                    data.setEventSource(EventSource.thirdPartyEvent);
                }
                return ProcessResult.Processed;
            }
            LOG.log('w', "unexpected state pay load data is null for pay load event");
            // Reached only for a PayLoad event, with rules loaded, whose http event or payload is
            // null.
            return ProcessResult.Discard;
        }

        return ProcessResult.Processed;
    }

    @Override
    public void onConfig(ConfigNode node) {
        // Both components read the same section, and each config push replaces the whole rule set.
        ConfigNode thirdPartyNode = node.section(THIRD_PARTY_KEY);
        explorerRegistry.applyConfig(thirdPartyNode);
        ruleStore.loadRules(thirdPartyNode);
    }

    @Override
    public Collection<Integer> getEventTypes() {
        return ConfigNode.DEFAULT_EVENT_TYPES;
    }
}
