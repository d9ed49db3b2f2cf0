package com.soltefen.mobile.viewelement;

/**
 * Hands the SDK's parts to each other by number (4 the event bus, 7 the screen rules, 12 the
 * capability registry, ...).
 */
public interface ServiceRegistry {

    /**
     * The part registered under the number; null when none is.
     */
    <T> T getService(int serviceId);
}
