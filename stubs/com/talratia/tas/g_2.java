/*
 * Stand-in for the native entry points of the fraud-detection SDK that the app's session wrapper
 * (app.attrs.MobileSdkWrapper) calls. The SDK's engine is a native device library that is not served,
 * so nothing here assesses anything: every call answers -7, "not initialized", as the SDK does before
 * its engine has started, and the wrapper runs its no-engine paths.
 */
package com.talratia.tas;

public final class g_2 {
    static final int NOT_INITIALIZED = -7;

    private g_2() {
    }

    /** Fills in the engine's version information. */
    public static int a(TAS_VERSION_INFO versionInfo) {
        return NOT_INITIALIZED;
    }

    /** Reads the device key: its length when the buffer is null, else its text. */
    public static int b(TAS_STRING_REF buffer, TAS_LONG_REF length) {
        return NOT_INITIALIZED;
    }

    /** Sets one value of an activity-data object. */
    public static int c(TAS_RA_ACTIVITY_DATA activityData, String name, String value) {
        return NOT_INITIALIZED;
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

    /** Sets the user id the engine reports under. */
    public static int h(String userId) {
        return NOT_INITIALIZED;
    }
}
