/*
 * Keeps one lifecycle listener in a field between register and unregister, so unregister removes
 * the same instance that register added. Each forwarded call looks up the analytics singleton
 * again.
 */
package app.tracking3;

import android.app.Application;

import display.metrics.ScreenMetrics;
import metrics.ScreenMetricsListener;

import clock.ElapsedClock;
import analytics.AnalyticsFacade;

/**
 * Registers activity lifecycle callbacks and forwards messages and screen metrics to the analytics facade.
 */
public class ActivityTracker implements MessageSink, ScreenMetricsListener {
    private ActivityLifecycleListener callbacks;

    @Override
    public void onScreenMetrics(ScreenMetrics screenMetrics) {
        AnalyticsFacade.getInstance().logScreenMetrics(screenMetrics);
    }

    @Override
    public void report(String message) {
        AnalyticsFacade.getInstance().logMessage(message);
    }

    public void register(Application application) {
        // This tracker fills two of the listener's parameters, once in each of its two roles, next
        // to an elapsed-time clock and a DisplayInfoProvider for screen measurements.
        callbacks = new ActivityLifecycleListener(new ElapsedClock(), this, new DisplayInfoProvider(), this);
        application.registerActivityLifecycleCallbacks(callbacks);
    }

    public void unregister(Application application) {
        // The null check and the reset let unregister run before register or twice in a row
        // without effect.
        if (callbacks != null) {
            application.unregisterActivityLifecycleCallbacks(callbacks);
            callbacks = null;
        }
    }
}
