package com.talratia.device;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.accessibility.AccessibilityManager;

import com.talratia.taz.overlay.OverlayChecker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Device check for remote-control risk: finds enabled accessibility services that can read the
 * screen and, while the app's activities lay out, reports them once they have been active longer
 * than the threshold.
 */
public final class AccessibilityDetector {
    private static final String TAG = "AccessibilityDetector";

    static final AtomicInteger pendingCount = new AtomicInteger();
    static final ExecutorService executor = Executors.newSingleThreadExecutor();
    static final HashMap<String, Integer> counts = new HashMap<>();
    static final List<String> reports = new ArrayList<>();
    static volatile long lastTimestamp = 0;
    static volatile boolean enabled = false;
    static volatile boolean checkOnLayout = false;
    static long threshold = 1000;
    static String activeServices = "";
    private static boolean watching = false;

    final Object lock = new Object();

    /**
     * Watches each resumed activity's layouts.
     */
    final class ActivityWatcher implements Application.ActivityLifecycleCallbacks {
        final AccessibilityDetector detector = AccessibilityDetector.this;

        @Override
        public void onActivityResumed(Activity activity) {
            activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ActivityLayoutListener(this, activity));
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    /**
     * Starts the check: looks at the enabled services now and, from the given level on, again on
     * every layout of the app's activities. Returns whether a screen-reading service is enabled.
     */
    public boolean detect(Context context, boolean debugMode, int detectionLevel, boolean enableRootCheck, boolean disableOverlayCheck) {
        enabled = true;
        checkOnLayout = detectionLevel > 0;
        if (!disableOverlayCheck) {
            OverlayChecker.check(context);
        }
        Context appContext = context.getApplicationContext();
        if (appContext instanceof Application && !watching) {
            watching = true;
            ((Application) appContext).registerActivityLifecycleCallbacks(new ActivityWatcher());
        }
        boolean found = inspectActivity(context, null);
        if (debugMode) {
            Log.d(TAG, "screen-reading accessibility services: " + activeServices);
        }
        return found;
    }

    /**
     * Lists the enabled services that can retrieve window content; the first time one is seen
     * starts the timer that ActivityLayoutListener compares with the threshold.
     */
    boolean inspectActivity(Context context, Activity activity) {
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        StringBuilder services = new StringBuilder();
        if (manager != null) {
            for (AccessibilityServiceInfo info : manager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK)) {
                if ((info.getCapabilities() & AccessibilityServiceInfo.CAPABILITY_CAN_RETRIEVE_WINDOW_CONTENT) != 0) {
                    if (services.length() > 0) {
                        services.append(',');
                    }
                    services.append(info.getId());
                }
            }
        }
        synchronized (lock) {
            activeServices = services.toString();
            if (activeServices.length() == 0) {
                lastTimestamp = 0;
            } else if (lastTimestamp == 0) {
                lastTimestamp = Calendar.getInstance().getTimeInMillis();
            }
        }
        return services.length() > 0;
    }

    static int layoutCountOf(String activityName) {
        Integer count = counts.get(activityName);
        return count == null ? 0 : count;
    }

    static String getActiveServices() {
        return activeServices;
    }

    static void clearTimestamp() {
        lastTimestamp = 0;
    }

    static void report(String services) {
        synchronized (reports) {
            reports.add(services);
        }
        Log.w(TAG, "screen-reading accessibility services active: " + services);
    }
}
