/*
 * Decides, for screen-level events and gestures, whether to capture the clickable views of the
 * current screen, and attaches the resulting view mappings to the event. process first filters
 * through isCaptureCandidate, then through shouldCapture, which derives a screen name per event
 * type and checks it against screenFlags, the forced flag, a per-instance capture count and a
 * random draw. On capture, collectViewMappings walks the view tree with a ClickableViewCollector,
 * and process ORs the event's priority bits into screenFlags under the same screen name, so a
 * later event with the same bits for that screen is not captured again. onConfig must run before
 * any capture, because clickmapEnabled starts false and process returns early until then.
 */
package com.soltefen.mobile.analytics;

import android.content.res.Resources;
import android.view.View;

import com.soltefen.mobile.bus.ScreenNameTracker.ScreenNamesState;
import com.soltefen.mobile.config.CapabilityRegistry;
import com.soltefen.mobile.config.ConfigListener;
import com.soltefen.mobile.config.ConfigNode;
import com.soltefen.mobile.event.EventSource;
import com.soltefen.mobile.gestures.GestureType;
import com.soltefen.mobile.events.ActivityListener.EventType;
import com.soltefen.mobile.events.EventInfo;
import com.soltefen.mobile.events.ViewMapping;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.masking.Feature;
import com.soltefen.mobile.masking.ScreenRules;
import com.soltefen.mobile.masking.ScreenMaskConfig;
import com.soltefen.mobile.traversal.TreeWalker;
import com.soltefen.mobile.util.CollectionUtils;
import com.soltefen.mobile.viewelement.ServiceRegistry;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Captures the clickable views of a screen as a clickmap, once per screen and priority flag.
 */
public class ClickmapProcessor extends EventProcessor implements ConfigListener {

    public static final String CLICKMAP_KEY = "clickmap";
    public static final String FORCE_CLICKMAP_KEY = "forceClickmap";
    public static final String CLICKMAPS_PER_SESSION_KEY = "clickmapsPerSession";
    public static final String CLICKMAP_CAPTURE_CHANCE_KEY = "clickmapCaptureChance";

    /**
     * Event types that qualify for capture on their own; any other event qualifies only when its
     * action type is a gesture, as isCaptureCandidate checks.
     */
    public static final Collection<EventType> CAPTURE_EVENT_TYPES = new HashSet<>(Arrays.asList(EventType.Activity, EventType.Fragment, EventType.Dialog, EventType.StartScreenName));
    public static final Logger LOGGER = LogFactory.getLogger(ClickmapProcessor.class);
    /**
     * One generator shared by every instance for the capture draw in shouldCapture.
     */
    public static final SecureRandom RANDOM = new SecureRandom();

    /**
     * Maps a screen name to the OR of all priority bits already captured for it; ConcurrentHashMap
     * rejects null keys, so each lookup and store here needs a non-null screen name.
     */
    public final Map<String, Integer> screenFlags = new ConcurrentHashMap<>();

    public final TreeWalker<View> treeWalker;
    public final CapabilityRegistry capabilityRegistry;
    public final ScreenRules screenRules;

    /**
     * Set only by onConfig; while false, process returns before any capture logic runs.
     */
    public boolean clickmapEnabled;
    public boolean forceClickmap;
    public int maxClickmapsPerSession;
    /**
     * Counts captures granted by the random draw; forced captures do not raise it, and it is
     * compared against maxClickmapsPerSession before each draw.
     */
    public int capturedClickmaps;
    /**
     * Fraction that shouldCapture scales by 100 into a percentage for the draw.
     */
    public float captureChance;
    public SelectorBuilderSettings selectorBuilderSettings;

    public ClickmapProcessor(ServiceRegistry aServiceRegistry, TreeWalker<View> aTreeWalker) {
        treeWalker = aTreeWalker;
        serviceLocator = aServiceRegistry;
        capabilityRegistry = (CapabilityRegistry) aServiceRegistry.getService(12);
        screenRules = (ScreenRules) aServiceRegistry.getService(7);
    }

    @Override
    public String toString() {
        return ClickmapProcessor.class.getSimpleName();
    }

    @Override
    public Collection<Integer> getEventTypes() {
        return ConfigNode.DEFAULT_EVENT_TYPES;
    }

    /**
     * Returns null when the view has no Resources, otherwise the mappings the collector gathered
     * during one full walk of aView's tree. The collector combines the service-level screenRules
     * with the event's own mask config; synchronized means walks on the same instance run one at a
     * time.
     */
    public final synchronized Collection<ViewMapping> collectViewMappings(View aView, ScreenMaskConfig aScreenRules) {
        Resources resources = aView.getResources();
        if (resources == null) {
            return null;
        }
        ClickableViewCollector visitor = new ClickableViewCollector(screenRules, resources.getDisplayMetrics(), selectorBuilderSettings, aScreenRules);
        treeWalker.walk(aView, visitor);
        return visitor.viewMappings;
    }

    @Override
    public EventProcessor.ProcessResult process(EventInfo aEventData, EventType aEventType) {
        if (!clickmapEnabled) {
            return ProcessResult.Processed;
        }
        if (!isCaptureCandidate(aEventData, aEventType)) {
            return ProcessResult.Processed;
        }
        if (shouldCapture(aEventData, aEventType)) {
            LOGGER.log('d', "About to capture clickmap for screen %s", aEventData.getScreenInfo().getBestName());
            // Traversal time is measured around collectViewMappings only and stored as an
            // attribute even when no mappings are found.
            final long start = System.currentTimeMillis();
            Collection<ViewMapping> viewTrees = collectViewMappings(aEventData.getView(), aEventData.getContextInfo());
            aEventData.addAttribute("ClickableViewsTotalTraverseTimeMillis", Long.valueOf(System.currentTimeMillis() - start));
            // The priority bits read here are the flags stored into screenFlags below.
            int maskingFlags = aEventData.getPriority();
            // A null or empty result leaves the event unchanged apart from the timing attribute
            // and records no flags, so the screen stays capturable; the capture count already
            // raised in shouldCapture stays raised.
            if (!CollectionUtils.isNullOrEmpty(viewTrees)) {
                aEventData.setSnapshots(viewTrees);
                aEventData.setSource(EventSource.clickMap);
                // A fresh random id marks the event as a distinct clickmap event.
                aEventData.setEventId(UUID.randomUUID());

                // remember the captured flags under the screen name of this event type
                if (aEventType == EventType.Activity) {
                    addScreenFlag(aEventData.getScreenInfo().activityName, maskingFlags);
                }
                if (aEventType == EventType.Fragment) {
                    addScreenFlag(CollectionUtils.firstNonNull(aEventData.getScreenInfo().fragmentNames), maskingFlags);
                }
                if (aEventType == EventType.StartScreenName) {
                    addScreenFlag(aEventData.getScreenInfo().screenName, maskingFlags);
                }
                if (aEventType == EventType.Dialog) {
                    addScreenFlag(dialogScreenName(aEventData), maskingFlags);
                }
                // Gestures are admitted by action type and stored under the name shouldCapture checks.
                if (GestureType.isGesture(aEventData.getActionType())) {
                    addScreenFlag(screenName(aEventData), maskingFlags);
                }
            }
        }

        // The event is never discarded here; capturing only adds data to it.
        return ProcessResult.Processed;
    }

    public final String dialogScreenName(EventInfo aEventData) {
        // The key joins the activity name with the view's string form, so dialog views that print
        // differently get separate entries in screenFlags.
        return aEventData.getScreenInfo().activityName + ">Dialog>" + aEventData.getView();
    }

    public final String screenName(EventInfo aEventData) {
        // Alert gestures are keyed like dialogs and so share flags with Dialog events on the same
        // view; every other gesture uses the screen's best name.
        if (aEventData.getActionType() == GestureType.Alert) {
            return dialogScreenName(aEventData);
        }
        return aEventData.getScreenInfo().getBestName();
    }

    /**
     * Merges by OR instead of replacing: stored 0b01 and aScreenFlag 0b10 leave 0b11, so bits from
     * earlier captures are kept.
     */
    public final void addScreenFlag(String aActivityScreenName, int aScreenFlag) {
        Integer flag = screenFlags.get(aActivityScreenName);
        if (flag != null) {
            aScreenFlag = aScreenFlag | flag;
        }
        screenFlags.put(aActivityScreenName, aScreenFlag);
    }

    public final boolean shouldCapture(EventInfo aEventData, EventType aEventType) {
        // Capture is forced, limited per session, and otherwise taken by chance
        ScreenNamesState screenInfo = aEventData.getScreenInfo();
        // The activity name is the default key; the branches below choose another by event type,
        // and the gesture name applies only when the type is none of the three checked first.
        String screenName = screenInfo.activityName;
        if (aEventType == EventType.Fragment) {
            screenName = CollectionUtils.firstNonNull(screenInfo.fragmentNames);
        } else if (aEventType == EventType.StartScreenName) {
            screenName = screenInfo.screenName;
        } else if (aEventType == EventType.Dialog) {
            screenName = dialogScreenName(aEventData);
        } else if (GestureType.isGesture(aEventData.getActionType())) {
            screenName = screenName(aEventData);
        }
        // Already-captured priority bits stop a capture even when it is forced.
        if (!isNotYetCaptured(aEventData, screenName)) return false;
        // A forced capture skips both the session limit and the draw, and does not raise
        // capturedClickmaps.
        if (forceClickmap) return true;
        if (capturedClickmaps >= maxClickmapsPerSession) return false;
        // Example: the default captureChance 0.1 gives a percent of about 10; the draw below is
        // uniform over 1 to 100, so the 10 outcomes from 1 to 10 pass, a 10% chance. A chance of 1
        // or more gives 100 or more and always passes.
        float percent = 100 * captureChance;
        // A zero chance rules out every capture that is not forced.
        if (percent == 0.0f) return false;
        double chance = RANDOM.nextInt(100) + 1;
        // The count is raised only on a successful draw, before any views are collected.
        if (percent >= chance) {
            capturedClickmaps++;
        }
        return percent >= chance;
    }

    public final boolean isNotYetCaptured(EventInfo aEventData, String aScreenName) {
        // A screen with no entry counts as flag 0, so any event passes; otherwise an event passes
        // only if none of its priority bits is stored. Stored 0b01 blocks priority 0b01 or 0b11
        // but not 0b10, and priority 0 always passes.
        Integer maskingFlag = screenFlags.get(aScreenName);
        maskingFlag = (maskingFlag == null) ? 0 : maskingFlag;
        return (aEventData.getPriority() & maskingFlag) == 0;
    }

    public final boolean isCaptureCandidate(EventInfo aEventData, EventType aEventType) {
        // All three conditions must hold: a capture event type or a gesture action, a non-empty
        // mask config, and an event not yet sent.
        return (CAPTURE_EVENT_TYPES.contains(aEventType) || GestureType.isGesture(aEventData.getActionType()))
                && !aEventData.getContextInfo().isEmpty() && !aEventData.isSent();
    }

    @Override
    public void onConfig(ConfigNode aNode) {
        // Enablement comes from the capability registry, not from the config node; when disabled,
        // the other fields keep their earlier values but go unused because process returns early.
        clickmapEnabled = capabilityRegistry.isEnabled(Feature.clickmap);
        ConfigNode clickmapNode = aNode.section(CLICKMAP_KEY);
        if (clickmapEnabled) {
            forceClickmap = clickmapNode.getOrDefault(FORCE_CLICKMAP_KEY, Boolean.FALSE);
            // Defaults when keys are absent: not forced, one capture per session, and a capture
            // chance of 0.1.
            maxClickmapsPerSession = clickmapNode.getOrDefault(CLICKMAPS_PER_SESSION_KEY, 1);
            captureChance = clickmapNode.getOrDefault(CLICKMAP_CAPTURE_CHANCE_KEY, 0.1f);
            // Selector settings are built from the whole node, not from the clickmap section.
            selectorBuilderSettings = SelectorBuilderSettings.fromConfig(aNode);
            LOGGER.log('i', "Clickmap feature enabled with configuration:" +
                            "[forceClickmap: %b; maxClickmapToCapture: %d; clickmapCaptureChance: %f;  selectorBuilderSettings:%s]",
                    forceClickmap, maxClickmapsPerSession, captureChance, selectorBuilderSettings);
        }
    }
}
