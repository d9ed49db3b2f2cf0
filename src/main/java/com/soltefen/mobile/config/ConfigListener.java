package com.soltefen.mobile.config;

import java.util.Collection;

/**
 * A part of the SDK that takes its settings from the loaded configuration. The configuration is
 * handed only to listeners whose event types hold the configuration's type.
 */
public interface ConfigListener {

    /**
     * The configuration types this listener takes.
     */
    Collection<Integer> getEventTypes();

    /**
     * Called with each configuration of one of the listener's types.
     */
    void onConfig(ConfigNode config);
}
