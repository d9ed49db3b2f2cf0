/*
 * Turns payload events into a ProcessedPayload on the EventInfo, applying URL-specific body rules
 * and then the configured header exclusion and masking. onConfig fills the size limit and header
 * sets from the rawCapture section and forwards the whole config to payloadRegistry, so until it
 * runs, process uses a 4096 limit and empty header sets. process looks up rules by URL through
 * payloadRegistry, runs mergePayloads on request and response, checks the duration and rebuilds
 * the HttpEvent. It then calls excludeHeaders before maskHeaders on both payloads. The header
 * methods change the payloads' header maps in place.
 */
package com.soltefen.mobile.analytics;

import android.text.TextUtils;

import com.soltefen.mobile.event.EventSource;
import com.soltefen.mobile.events.EventInfo;
import com.soltefen.mobile.events.ActivityListener.EventType;
import com.soltefen.mobile.config.ConfigListener;
import com.soltefen.mobile.config.ConfigNode;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.network.HttpEvent;
import com.soltefen.mobile.network.Payload;
import com.soltefen.mobile.network.RawCaptureFilter;
import com.soltefen.mobile.reporting.ActionRule;
import com.soltefen.mobile.reporting.HeaderRules;
import com.soltefen.mobile.reporting.ProcessedPayload;
import com.soltefen.mobile.util.CollectionUtils;
import com.soltefen.mobile.util.MaskBuilder;
import com.soltefen.mobile.util.Predicate;
import com.soltefen.mobile.utils.Action;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class PayloadProcessor  extends EventProcessor implements ConfigListener {

    public static final String MAX_PAYLOAD_SIZE = "maxPayLoadSize";
    public static final String HEADERS_TO_EXCLUDE = "headersToExclude";
    public static final String HEADERS_TO_MASK = "headersToMask";

    public static final Logger LOG = LogFactory.getLogger(PayloadProcessor.class);
    /**
     * Returned by checkDuration in place of any duration above MAX_DURATION_MS.
     */
    public static final int INVALID_DURATION = -1;
    /**
     * Three minutes, that is 180000 ms; only durations strictly above this are replaced.
     */
    public static final long MAX_DURATION_MS = TimeUnit.MINUTES.toMillis(3);
    /**
     * Passed to ProcessedPayload; overwritten from the rawCapture config, which gives 4096 when
     * the key is absent.
     */
    public int maxPayloadSize = 4096;
    /**
     * Matches request URLs to per-URL HeaderRules and receives the same config in onConfig.
     */
    public final RawCaptureFilter payloadRegistry;
    /**
     * Header names that excludeHeaders removes from both payloads; empty until configured.
     */
    public Collection<String> headersToExclude = Collections.emptySet();
    /**
     * Header names whose values maskHeaders replaces; empty until configured.
     */
    public Collection<String> headersToMask = Collections.emptySet();

    public PayloadProcessor() {
        payloadRegistry = new RawCaptureFilter();
    }

    @Override
    public Collection<Integer> getEventTypes() {
        return ConfigNode.DEFAULT_EVENT_TYPES;
    }

    @Override
    public ProcessResult process(EventInfo eventInfo, EventType eventType) {
        // 3PE does not apply Pay load rules
        if (EventType.PayLoad != eventType || eventInfo.getEventSource() == EventSource.thirdPartyEvent) {
            // Non-payload events and third-party payload events pass through with no processed
            // payload set.
            return ProcessResult.Processed;
        }
        HttpEvent event = eventInfo.getHttpEvent();
        // A payload event needs an HttpEvent with a response; otherwise it is dropped.
        if (event == null || event.getResponse()  == null) {
            LOG.log('w', "unexpected state pay load data is null for pay load event");
            return ProcessResult.Discard;
        }
        // A null result means no URL-specific rule, and the original event goes straight to the
        // general header rules.
        HeaderRules headerRules = payloadRegistry.findMatchingFilter(event.getUrl());
        if (headerRules != null) {
            // PAY LOAD RULES
            Payload request = event.getRequest();
            Payload response = event.getResponse();
            // The request is filtered with the exclude rules and the response with the mask rules;
            // mergePayloads then picks the action from each rule's own action code.
            request = mergePayloads(request, headerRules.getExcludes());
            response = mergePayloads(response, headerRules.getMasks());
            long duration = checkDuration(event, eventInfo);
            // The new HttpEvent carries the merged payloads and the checked duration; url, method,
            // status, timestamp and id are copied.
            event = new HttpEvent(event.getUrl(),event.getMethod(), event.getStatusCode(), request, response, duration, event.getTimestamp(), event.getId());
        }
        // GENERAL HEADER RULES
        excludeHeaders(event.getRequest());
        excludeHeaders(event.getResponse());
        // Exclusion runs first, so a header listed in both sets is removed rather than masked.
        maskHeaders(event.getRequest());
        maskHeaders(event.getResponse());
        // The payloads are wrapped with the current maxPayloadSize.
        eventInfo.setProcessedPayload(new ProcessedPayload(event, maxPayloadSize));
        return ProcessResult.Processed;
    }

    /**
     * Example: a 200000 ms duration exceeds 180000, the message reports 3 minutes because
     * toMinutes truncates, the attribute is added to eventInfo and -1 is returned; exactly 180000
     * ms is returned unchanged.
     */
    public final long checkDuration(HttpEvent event, EventInfo eventInfo) {
        if (event.getDuration() > MAX_DURATION_MS) {
            String message = String.format(Locale.getDefault(), "Invalid Duration time onPayloadEvent: %d", TimeUnit.MILLISECONDS.toMinutes(event.getDuration()));
            LOG.log('e', message);
            eventInfo.addAttribute("PayLoadProcessor", message);
            return INVALID_DURATION;
        }
        return event.getDuration();
    }

    @Override
    public void onConfig(ConfigNode config) {
        // All three values are reread on every config, so keys missing from a later config fall
        // back to the defaults rather than keeping earlier values.
        ConfigNode rawCapture = config.section("rawCapture");
        maxPayloadSize = rawCapture.getOrDefault(MAX_PAYLOAD_SIZE, 4096);
        headersToExclude = rawCapture.getOrDefault(HEADERS_TO_EXCLUDE, Collections.<String>emptySet());
        headersToMask = rawCapture.getOrDefault(HEADERS_TO_MASK, Collections.<String>emptySet());
        // The registry gets the whole config, not only the rawCapture section.
        payloadRegistry.onConfig(config);
    }

    /**
     * An empty rule collection returns the payload unchanged. Rules with action 1 take precedence:
     * if any exists, the action-2 rules are ignored.
     */
    public final Payload mergePayloads(Payload payload,  Collection<ActionRule> actionRules) {
        if (!actionRules.isEmpty()) {
            Collection<ActionRule> excludes = CollectionUtils.filter(actionRules, new Predicate<ActionRule>() {
                @Override
                public boolean apply(ActionRule rule) {
                    return rule.getAction() == 1;
                }
            });
            if (!excludes.isEmpty()) {
                // Keeps the headers, content type and encoding and passes null and 0 for the other
                // two constructor values; a null payload stays null.
                payload = payload == null ? null : new Payload(payload.getHeaders(), null, 0L, payload.getContentType(), payload.getEncoding());
            } else {
                Collection<ActionRule> masks = CollectionUtils.filter(actionRules, new Predicate<ActionRule>() {
                    @Override
                    public boolean apply(ActionRule rule) {
                        return rule.getAction() == 2;
                    }
                });
                if (!CollectionUtils.isNullOrEmpty(masks)) {
                    // Each action-2 rule contributes its raw rule data bytes, and
                    // ForeignAccountData applies them together.
                    Collection<byte[]> rules = CollectionUtils.map(masks, new Action<ActionRule, byte[]>() {
                        @Override
                        public byte[] apply(ActionRule rule) {
                            return rule.getRuleData();
                        }
                    });
                    if (!CollectionUtils.isNullOrEmpty(rules)) {
                        ForeignAccountData foreignAccountData = new ForeignAccountData();
                        Payload resultPayload = foreignAccountData.applyPayloadRules(payload, rules);
                        // A null result from applyPayloadRules keeps the payload as it was.
                        if (resultPayload != null) {
                            payload = resultPayload;
                        }
                    }
                }
            }
        }
        return payload;
    }

    public final void maskHeaders(Payload payload) {
        // Nothing happens without a payload, without headers, or without configured mask names.
        if (payload == null || CollectionUtils.isEmpty(payload.getHeaders()) || CollectionUtils.isNullOrEmpty(headersToMask)){
            return;
        }
        Map<String, List<String>> headers = payload.getHeaders();
        Set<Map.Entry<String, List<String>>> entries = headers.entrySet();
        for (Map.Entry<String, List<String>> entry : entries){
            // Only named headers with at least one value are masked. Each value becomes
            // MaskBuilder text built from only that value's length and '0', so the original
            // characters are not carried over.
            if(entry.getKey() != null && headersToMask.contains(entry.getKey()) && !CollectionUtils.isNullOrEmpty(entry.getValue())){
                List<String> masked = (List<String>) CollectionUtils.map(entry.getValue(), new Action<String, String>() {
                    @Override
                    public String apply(String s) {
                        MaskBuilder hide = new MaskBuilder(s.length(), '0');
                        return TextUtils.substring(hide, 0, hide.count);
                    }
                });
                // The put targets a key that is already in the map, replacing its value list.
                headers.put(entry.getKey(), masked);
                LOG.log('d', "Masked header %s from request",entry.getKey());
            }
        }
    }

    public final void excludeHeaders(Payload payload) {
        if (payload == null || CollectionUtils.isEmpty(payload.getHeaders())) {
            return;
        }
        // Removing through the key-set iterator drops the whole mapping from the payload's header
        // map during the loop.
        Iterator<String> it = payload.getHeaders().keySet().iterator();
        while (it.hasNext()){
            String key = it.next();
            // Headers with a null name are always removed, whether or not they are configured.
            if(key == null || headersToExclude.contains(key)){
                it.remove();
                LOG.log('d', "Excluded header %s from request",key);
            }
        }
    }
}
