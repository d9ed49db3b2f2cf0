package com.soltefen.mobile.event;

/**
 * Where a recorded event comes from; the screenshot settings and the upload depend on it.
 */
public enum EventSource {
    userEvent,
    clickMap,
    crashReport,
    custom,
    debug,
    deviceStats,
    rawCapture,
    thirdPartyEvent
}
