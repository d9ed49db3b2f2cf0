package com.talratia.device;

import android.app.Activity;
import android.view.ViewTreeObserver;

import com.talratia.taz.strings.StringCache;

import java.util.Calendar;

final class ActivityLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final AccessibilityDetector.ActivityWatcher watcher;
    final Activity activity;

    ActivityLayoutListener(AccessibilityDetector.ActivityWatcher activityWatcher, Activity activity) {
        this.watcher = activityWatcher;
        this.activity = activity;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        // Caps queued work at about two tasks; the check and increment are not atomic together, so
        // the cap is loose.
        if (AccessibilityDetector.pendingCount.get() < 2) {
            AccessibilityDetector.executor.submit(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    // The count rises only once the task runs, so several layouts can submit
                    // before it changes.
                    AccessibilityDetector.pendingCount.addAndGet(1);
                    StringCache.stringKey233.getDecoded();
                    synchronized (watcher.detector.lock) {
                        int countOf = AccessibilityDetector.layoutCountOf(activity.toString());
                        AccessibilityDetector.counts.put(activity.toString(), countOf + 1);
                        // Milliseconds since the last timestamp; a zero timestamp means none has
                        // been set and no report is made.
                        long timeInMillis = Calendar.getInstance().getTimeInMillis() - AccessibilityDetector.lastTimestamp;
                        if (AccessibilityDetector.enabled && AccessibilityDetector.lastTimestamp != 0 && timeInMillis > AccessibilityDetector.threshold) {
                            StringCache.stringKey238.getDecoded();
                            AccessibilityDetector.report(AccessibilityDetector.getActiveServices());
                            AccessibilityDetector.clearTimestamp();
                        }
                    }
                    if (AccessibilityDetector.checkOnLayout) {
                        watcher.detector.inspectActivity(activity.getApplicationContext(), activity);
                    }
                    // Skipped if inspectActivity throws, which would leave the count raised for
                    // good.
                    AccessibilityDetector.pendingCount.decrementAndGet();
                }
            });
        }
    }
}
