/*
 * Keeps an on/off flag per Feature by comparing a ratio with
 * NullServiceSupplier.getSessionRatio(); a feature is on when its ratio is at least the session
 * ratio. The constructor seeds every feature from its defaultRatio. Each configuration pushed to
 * onConfig rebuilds the map from the "capabilities" list, and defaults fill any feature the list
 * leaves out. isEnabled and onConfig share the object lock, so a reader sees either the old map or
 * the finished new one.
 */
package com.soltefen.mobile.config;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.masking.Feature;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class CapabilityRegistry implements ConfigListener {
    public static final String FEATURE_KEY = "feature";
    public static final String RATIO_KEY = "ratio";
    public static final String CAPABILITIES_KEY = "capabilities";
    public static final Logger logger = LogFactory.getLogger(CapabilityRegistry.class);
    public Map<Feature, Boolean> enabled = new HashMap<>();

    public CapabilityRegistry() {
        //Ensure we have enabled and disabled entries in place until we load configuration
        applyDefaults();
    }

    public synchronized boolean isEnabled(Feature feature) {
        Boolean enabled = this.enabled.get(feature);
        return enabled != null && enabled;
    }

    @Override
    public Collection<Integer> getEventTypes() {
        return ConfigNode.DEFAULT_EVENT_TYPES;
    }

    @Override
    public synchronized void onConfig(ConfigNode config) {
        try {
            // A fresh map drops every earlier entry, so a missing list, which EmptyConfiguration
            // always reports, leaves only default-derived flags.
            enabled = new HashMap<>();
            Collection<Map> capabilities = config.getList(CAPABILITIES_KEY, (Collection) null);
            if(capabilities == null)
            {
                // Fall back to the features' default ratios
                applyDefaults();
                return;
            }
            //Overrides existing capabilities map in it's entirely
            for (Map featureConfig : capabilities) {
                String name = (String) featureConfig.get(FEATURE_KEY);
                // An unknown or null name, or a ratio that is not an Integer, throws inside this
                // block; only that entry is skipped, and the feature later gets its default.
                try {
                    Integer specifiedRatio = (Integer) featureConfig.get(RATIO_KEY);
                    // A missing ratio becomes 0. For example, with a session ratio of 40, ratio 50
                    // enables the feature and 30 disables it, while a missing ratio enables it
                    // only when the session ratio is at most 0.
                    specifiedRatio = specifiedRatio == null ? 0 : specifiedRatio;
                    boolean supported = specifiedRatio >= NullServiceSupplier.getSessionRatio();
                    enabled.put(Feature.valueOf(name), supported);
                } catch (Exception e) {
                    logger.log('w', "Failed parsing capability: %s", name);
                }
            }
            applyDefaults();
        } catch (Exception e) {
            enabled.clear();
            applyDefaults();
            logger.log('e', "exception when parsing features list", e);
        }
    }

    public final void applyDefaults() {
        for (Feature feature : Feature.values()) {
            if (!enabled.containsKey(feature)) {
                boolean allowed = feature.defaultRatio >= NullServiceSupplier.getSessionRatio();
                enabled.put(feature, allowed);
            }
        }
    }
}
