/*
 * Stand-in for the four risk-assessment engine calls of the fraud-detection SDK that have no Java side
 * in the app (the engine itself is a native device library that is not served). Like the SDK's own
 * wrappers they answer -7, "not initialized", whenever the engine has not started, which is always the
 * case here, so the app's session wrapper runs its no-engine paths.
 */
package com.talratia.tas;

public final class g_2 {
    private static final int NOT_INITIALIZED = -7;

    private g_2() {
    }

    /** Creates an activity-data object into the given reference. */
    public static int d(TAS_RA_ACTIVITY_DATA_REF activityDataRef) {
        return NOT_INITIALIZED;
    }

    /** Creates the engine session object for a session id. */
    public static int e(TAS_OBJECT_REF sessionRef, String sessionId) {
        return NOT_INITIALIZED;
    }

    /** Destroys an activity-data object. */
    public static int f(TAS_RA_ACTIVITY_DATA activityData) {
        return NOT_INITIALIZED;
    }

    /** Reports a user action with its activity data, waiting up to timeoutMillis. */
    public static int g(TAS_OBJECT session, String actionName, TAS_RA_ACTIVITY_DATA activityData, int timeoutMillis) {
        return NOT_INITIALIZED;
    }
}
