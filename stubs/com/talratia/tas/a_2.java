/*
 * Stand-in for the fraud-detection SDK's initializer (its engine is a native device library that is
 * not served). The SDK's Java side still runs: its device check (screen-reading accessibility
 * services, apps that draw over others) starts with the settings tasWired holds by default. Starting
 * the engine always fails with -7, "not initialized", so the app's session wrapper records the SDK as
 * not initialized and goes on without it.
 */
package com.talratia.tas;

import android.content.Context;

import com.talratia.device.AccessibilityDetector;

public final class a_2 {
    private a_2() {
    }

    public static int a(Context context, TAS_CLIENT_INFO clientInfo, int mode, int policy) {
        new AccessibilityDetector().detect(context, false, 0, false, false);
        return g_2.NOT_INITIALIZED;
    }
}
