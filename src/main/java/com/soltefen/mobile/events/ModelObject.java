package com.soltefen.mobile.events;

/**
 * A model the SDK hands to its service (events, their payloads).
 */
public interface ModelObject {
}
