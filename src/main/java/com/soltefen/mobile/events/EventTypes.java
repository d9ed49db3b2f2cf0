package com.soltefen.mobile.events;

/**
 * The kinds of user struggle the SDK detects, each with its key in the "struggles" configuration.
 */
public final class EventTypes {

    private EventTypes() {
    }

    public enum EventType {
        RAGE_CLICK("rageClick"),
        DEAD_CLICK("deadClick"),
        ZOOM("zoom"),
        TOO_MANY_TILTS("tooManyTilts"),
        FORM_VALIDATION_ERROR("formValidationError");

        public final String key;

        EventType(String key) {
            this.key = key;
        }
    }
}
