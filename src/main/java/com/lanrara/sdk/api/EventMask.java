package com.lanrara.sdk.api;

/** An interface with a function to mask a single event field. */

public interface EventMask {

    /**
     * Masks the value of the event.
     *
     * @param value The value of the event field to mask.
     * @return Masked value of the event field.
     */
    String mask(String value);
}
