/*
 * Finds visible plugin container views under each eligible hook element of the current activity
 * and registers them on that element, using the adapter's engine to recognise containers. process
 * runs its checks in a fixed order: engine availability, tagging the event with the plugin
 * version, the forced-event check, the skipped event types, and only then the walk over hook
 * elements. Every path returns Processed, so this processor never discards an event. onConfig
 * passes the node-chain setting to the engine when the engine is available and the settings
 * section exists.
 */
package com.soltefen.mobile.analytics;

import android.text.TextUtils;
import android.view.View;

import com.soltefen.mobile.config.ConfigListener;
import com.soltefen.mobile.config.ConfigNode;
import com.soltefen.mobile.events.ActivityListener.EventType;
import com.soltefen.mobile.events.EventInfo;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.service.ServiceFactory;
import com.soltefen.mobile.traversal.TreeWalker;
import com.soltefen.mobile.viewelement.ActivityHolder;
import com.soltefen.mobile.viewelement.ServiceRegistry;
import com.soltefen.mobile.window.HookElement;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class ExternalPluginViewFinderProcessor extends EventProcessor implements ConfigListener {

    public static final Logger LOGGER = LogFactory.getLogger(ExternalPluginViewFinderProcessor.class);

    public final TreeWalker<View> treeWalker;
    public final PluginEngineAdapter pluginEngine;
    public final ActivityHolder activityHolder;
    /**
     * Event types for which no view walk happens; filled by the constructor.
     */
    public final Set<EventType> skippedEventTypes;
    public final String pluginVersion;

    public static final String EXTERNAL_PLUGIN_SETTINGS_KEY = "externalPluginSettings";
    public static final String USE_CHAIN_EXTRACTOR_KEY = "useChainExtractor";


    public ExternalPluginViewFinderProcessor(ServiceRegistry aServiceRegistry, TreeWalker<View> aTreeWalker) {
        super(aServiceRegistry);
        treeWalker = aTreeWalker;
        pluginEngine = (PluginEngineAdapter) aServiceRegistry.getService(29);
        activityHolder = (ActivityHolder) aServiceRegistry.getService(2);
        skippedEventTypes = new HashSet<>();
        // Read once at construction; when null or empty, no version tag is added.
        pluginVersion = readPluginVersion(aServiceRegistry);
        registerSupportedTypes();
    }

    public final String readPluginVersion(ServiceRegistry aServiceRegistry) {
        final ServiceFactory f = (ServiceFactory) aServiceRegistry.getService(3);
        // Returns whatever the factory holds under pluginVersion, cast to String.
        return (String) f.get("pluginVersion");
    }

    public final void registerSupportedTypes() {
        skippedEventTypes.add(EventType.Crash);
        skippedEventTypes.add(EventType.Debug);
        skippedEventTypes.add(EventType.PayLoad);
        skippedEventTypes.add(EventType.Custom);
        skippedEventTypes.add(EventType.PageUnload);
        skippedEventTypes.add(EventType.AppBackground);
    }

    @Override
    public Collection<Integer> getEventTypes() {
        return ConfigNode.DEFAULT_EVENT_TYPES;
    }

    @Override
    public EventProcessor.ProcessResult process(EventInfo aEventData, EventType aEventType) {
        // Availability is checked first, so an unavailable engine leaves only the error attribute
        // on the event and no version tag.
        if (!pluginEngine.isAvailable()) {
            String errorMessage = "Error, ExternalPluginViewFinderProcessor initialized while isAvailable returns false, Processes skipped!";
            logAndReportError(aEventData, errorMessage);
            return ProcessResult.Processed;
        }

        // TextUtils.isEmpty covers both a null and an empty version.
        if (!TextUtils.isEmpty(pluginVersion)) {
            aEventData.addTag("C-Version: " + pluginVersion);
        }

        // The version tag is already added at this point, so forced events keep it while skipping
        // the walk.
        if (aEventData.isForced()) {
            String errorMessage = "ExternalPluginViewFinderProcessor initialized while isFlutter returns true, Processes skipped!";
            logAndReportError(aEventData, errorMessage);
            return ProcessResult.Processed;
        }

        if (skippedEventTypes.contains(aEventType)) {
            return ProcessResult.Processed;
        }

        // Each eligible hook element gets its own visitor, because the visitor adds containers to
        // that particular element.
        for (final HookElement hookElement : activityHolder.getHookElements()) {
            if (hookElement.isEligible()) {
                TreeWalker.ViewVisitor visitor = new TreeWalker.ViewVisitor() {
                    @Override
                    public TreeWalker.WalkResult visitView(View view, int i) {
                        // Only visible views are registered; hidden containers are passed over,
                        // though their children are still visited because the walk always
                        // continues.
                        if (view.getVisibility() == View.VISIBLE && pluginEngine.engine.isPluginContainerView(view)) {
                            hookElement.addPluginContainer(view);
                        }
                        return TreeWalker.WalkResult.Continue;
                    }
                };
                treeWalker.walk(hookElement.getView(), visitor);
            }
        }
        return ProcessResult.Processed;
    }

    public final void logAndReportError(EventInfo aEventData, String message) {
        LOGGER.log('e', message);
        // The message is also stored on the event under a Handler Error attribute, so it travels
        // with the event data.
        aEventData.addAttribute("Handler Error", message);
    }

    @Override
    public void onConfig(ConfigNode aNode) {
        if (!pluginEngine.isAvailable()) {
            LOGGER.log('e', "onConfig called when ExternalPluginViewFinderProcessor initialized, but isPluginAvailable returned false.");
            return;
        }
        ConfigNode pluginSettings = aNode.section(EXTERNAL_PLUGIN_SETTINGS_KEY);
        // A missing section leaves the engine's node-chain setting as it was; a section without
        // the key sets it to true.
        if (pluginSettings == null) {
            return;
        }
        boolean useChainExtracted = pluginSettings.getOrDefault(USE_CHAIN_EXTRACTOR_KEY, Boolean.TRUE);
        pluginEngine.engine.shouldUseNodeChain(useChainExtracted);
    }
}
