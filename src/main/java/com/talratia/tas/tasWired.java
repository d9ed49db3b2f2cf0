/*
 * Public entry points of the SDK: TasStart registers callbacks and hands start-up to atasImpl,
 * while the other TAS calls return -7 until atasImpl reports initialized and then forward through
 * private helpers to TasRaNative. TasStop clears the initialized flag only after the native stop
 * returns 0. CheckOverlay and InitAccessibilityDetection delegate device checks to OverlayChecker
 * and to a new AccessibilityDetector, and the detector is driven by the package-level static
 * flags.
 */
package com.talratia.tas;

import android.content.Context;

import com.talratia.device.AccessibilityDetector;
import com.talratia.taz.overlay.OverlayChecker;

import java.util.Map;

public class tasWired extends TasCallbacks implements TasDefs {
    /**
     * These package-private flags default to false and 0 and are not assigned in this class;
     * InitAccessibilityDetection reads them on each call, so they must be set before it runs to
     * take effect.
     */
    static boolean disableOverlayCheck;
    static boolean enableRootCheck;
    static boolean debugMode;
    static int detectionLevel;

    public static void CheckOverlay(Context context) {
        OverlayChecker.check(context);
    }

    /**
     * Builds a new detector on each call and returns its detect result as given.
     */
    public static boolean InitAccessibilityDetection(Context context) {
        AccessibilityDetector accessibilityDetector = new AccessibilityDetector();
        return accessibilityDetector.detect(context, debugMode, detectionLevel, enableRootCheck, disableOverlayCheck);
    }

    public static int TasRaGetStatus(TAS_STATUS_INFO status_info) {
        if (!atasImpl.isInitialized()) {
            return -7;
        }
        return getStatus(status_info);
    }


    public static int TasResetSession(String tas_ns) {
        if (!atasImpl.isInitialized()) {
            return -7;
        }
        return resetSession(tas_ns);
    }

    public static int TasSetPUID(String PUID) {
        if (!atasImpl.isInitialized()) {
            return -7;
        }
        return setPuid(PUID);
    }

    public static int TasSetUserId(String UserId) {
        if (!atasImpl.isInitialized()) {
            return -7;
        }
        return setUserId(UserId);
    }

    /**
     * Unlike the other entry points, this has no isInitialized guard; callbacks are stored in
     * TasCallbacks before TasStartImpl runs, whatever it returns.
     */
    public static int TasStart(Context context,
                               TAS_CLIENT_INFO client_info,
                               int tas_flag,
                               Map<Integer, Object> callbacks,
                               String config_str,
                               int config_flag
    ) {
        TasCallbacks.setCallbacks(callbacks);
        return atasImpl.TasStartImpl(context, client_info, tas_flag, false, callbacks, config_str, config_flag);

    }

    public static int TasStop() {
        if (!atasImpl.isInitialized()) {
            return -7;
        }
        // If the stop returns nonzero, the initialized flag stays set, so later calls still pass
        // the -7 check and reach native code.
        int r = stopSession();
        if (r == 0)
            atasImpl.setInitialized(false);
        return r;
    }

    /**
     * Each private helper forwards its arguments unchanged to one TasRaNative overload and returns
     * that overload's code.
     */
    private static int stopSession() {
        return TasRaNative.o();
    }

    private static int setUserId(String userId) {
        return TasRaNative.f(userId);
    }

    private static int resetSession(String rs) {
        return TasRaNative.o(rs);
    }

    private static int setPuid(String puid) {
        return TasRaNative.w(puid);
    }

    private static int getStatus(TAS_STATUS_INFO tas_status_info) {
        return TasRaNative.w(TAS_STATUS_INFO.handleOf(tas_status_info), tas_status_info);
    }
}
