package com.soltefen.mobile;

import java.util.Map;

/**
 * What the app hears about the recording session.
 */
public interface SessionCallback {
    void onSessionInitialized();

    void onConfigurationUpdated(Map<String, Object> configuration);

    void onSessionStarted(Map<String, Object> configuration);

    void onSessionExcluded(String description, Map<String, Object> configuration);

    void onSessionStopped();

    void onSessionWarning(String description);

    void onSessionFailed(Throwable problemDetails);
}
