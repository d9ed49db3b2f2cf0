package com.talratia.taz.overlay;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Overlay check: lists the other installed apps that ask to draw over other apps
 * (SYSTEM_ALERT_WINDOW), the way a screen overlay attack would.
 */
public final class OverlayChecker {
    private static final String TAG = "OverlayChecker";
    public static final List<String> overlayApps = new ArrayList<>();

    public static void check(Context context) {
        List<String> found = new ArrayList<>();
        try {
            PackageManager pm = context.getPackageManager();
            for (PackageInfo info : pm.getInstalledPackages(PackageManager.GET_PERMISSIONS)) {
                if (info.requestedPermissions == null || context.getPackageName().equals(info.packageName)) {
                    continue;
                }
                for (String permission : info.requestedPermissions) {
                    if ("android.permission.SYSTEM_ALERT_WINDOW".equals(permission)) {
                        found.add(info.packageName);
                        break;
                    }
                }
            }
        } catch (RuntimeException e) {
            Log.w(TAG, "overlay check failed: " + e.getMessage());
        }
        synchronized (overlayApps) {
            overlayApps.clear();
            overlayApps.addAll(found);
        }
    }
}
