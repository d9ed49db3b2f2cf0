package com.soltefen.mobile.config;

import com.soltefen.mobile.device.DeviceInfo;

import java.util.Collection;

/**
 * Condition evaluated against device attributes, with the option to skip attributes that are
 * already known.
 */
public interface Filter {

    /**
     * Returns {@code true} if the given device info matches the filter, else {@code false} if it does not match.
     *
     * @param field - the device info to evaluate
     * @param known - event attributes that are known for certain.
     * @return true if the given device info matches the filter, else false if it does not match.
     */
    boolean matches(DeviceInfo field, Collection<String> known);
}
