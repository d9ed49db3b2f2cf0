/*
 * Watches for the first layout pass of an activity's window or a fragment's view, and for every
 * layout pass of a window-callback view, then passes those events to registered listeners. Each
 * monitor registers itself as a global layout listener in its constructor. Activity and fragment
 * monitors dismiss themselves on their first layout before notifying, while the window-callback
 * monitor stays registered. Each onXLoaded/onXResumed entry point dismisses the still-active
 * monitor of its kind before creating a new one, so each field holds at most one monitor. Config
 * supplies a set of less significant screen names, which lets an active fragment monitor refuse to
 * be replaced by a listed fragment.
 */
package com.soltefen.mobile.window;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

import com.soltefen.mobile.config.ConfigListener;
import com.soltefen.mobile.config.ConfigNode;
import com.soltefen.mobile.events.Event;
import com.soltefen.mobile.exceptions.ScreenMonitorException;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.masking.ViewEventListeners;
import com.soltefen.mobile.util.Keep;
import com.soltefen.mobile.util.ObjectActivityKey;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LayoutEventManager implements ConfigListener{

    public static final Logger LOG = LogFactory.getLogger(LayoutMonitor.class);
    public static final String LESS_SIGNIFICANT_SCREENS_KEY = "lessSignificantScreens";

    /**
     * Empty until onConfig runs, so before any config no fragment load is refused in
     * onFragmentLoaded.
     */
    public Collection<String> lessSignificantScreens = Collections.emptySet();

    /**
     * Copy-on-write lists let listeners be added while a notification loop runs; each loop
     * iterates the snapshot taken when it started.
     */
    public final List<ViewEventListeners.LoadedViewListener> viewLoadedListeners = new CopyOnWriteArrayList<>();
    public final List<ViewEventListeners.ActivityLoadedListener> activityLoadedListeners = new CopyOnWriteArrayList<>();
    public final List<ViewEventListeners.WindowListener> windowListeners = new CopyOnWriteArrayList<>();

    public ActivityLayoutMonitor activityMonitor;
    public FragmentLayoutMonitor fragmentMonitor;
    public WindowCallbackLayoutMonitor windowCallbackMonitor;


    public void dismissWindowCallbackMonitor() {
        dismissMonitor(windowCallbackMonitor);
    }

    public void addViewLoadedListener(ViewEventListeners.LoadedViewListener loadedViewListener) {
        viewLoadedListeners.add(loadedViewListener);
    }

    public void addActivityLoadedListener(ViewEventListeners.ActivityLoadedListener activityLoadedListener) {
        activityLoadedListeners.add(activityLoadedListener);
    }

    /**
     * Unlike the other two add methods, a null listener is ignored here.
     */
    public void addWindowListener(ViewEventListeners.WindowListener activityLoadedListener) {
        if (activityLoadedListener != null) {
            windowListeners.add(activityLoadedListener);
        }
    }

    @Keep
    public boolean isMonitorActive(LayoutMonitor monitor) {
        return monitor != null && monitor.isActive();
    }

    /**
     * Returns true only when a live monitor was dismissed; a null or already dismissed monitor
     * gives false, which the callers use to decide whether to log a replacement.
     */
    public final boolean dismissMonitor(LayoutMonitor monitor) {
        if (isMonitorActive(monitor)) {
            monitor.dismiss();
            return true;
        }
        return false;
    }

    @Override
    public Collection<Integer> getEventTypes() {
        return ConfigNode.DEFAULT_EVENT_TYPES;
    }

    /**
     * Construction alone starts monitoring, because the constructor registers the listener on the
     * view's ViewTreeObserver; a null view throws there. active stays true until a subclass's
     * dismiss clears it.
     */
    public abstract static class LayoutMonitor implements ViewTreeObserver.OnGlobalLayoutListener {
        public View view;
        public final String name;
        public boolean active;

        public LayoutMonitor(View view, String name) {
            this.view = view;
            this.name = name;
            view.getViewTreeObserver().addOnGlobalLayoutListener(this);
            active = true;
        }

        /**
         * Remove the layout monitor.
         */
        public abstract void dismiss();

        /**
         * dismiss nulls view, so after a successful dismissal this is false and a repeated dismiss
         * skips the observer call.
         */
        public boolean isViewAttached() {
            return view != null && view.getViewTreeObserver() != null;
        }

        /**
         * A monitor is active from the time its created until its removed.
         * If an activity is finished the layout monitor might not be removed, but the underlying
         * activity is.
         * This <code>active</code> boolean should indicate when the monitor should really be removed.
         */
        public boolean isActive() {
            return active;
        }
    }

    public class ActivityLayoutMonitor extends LayoutMonitor {

        public Activity activity;

        public ActivityLayoutMonitor(View view, Activity activity) {
            // Monitors the root of the given view's hierarchy and is named by the activity's
            // ObjectActivityKey key, the same key onActivityLoaded logs.
            super(view.getRootView(), ObjectActivityKey.getKey((Object) activity));
            this.activity = activity;
        }

        @Override
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        public void dismiss() {
            try {
                getLogger().log('d', "removing listener from window of activity %s", name);
                // removeOnGlobalLayoutListener is an API 16 method, which is why dismiss carries
                // the TargetApi annotation.
                if (isViewAttached()) {
                    LOG.log('d', "dismissing GlobalLayoutListener from window of activity %s", name);
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                // Clearing view, active and activity makes isMonitorActive false; if removal
                // throws, this is skipped, the catch logs, and the monitor still counts as active.
                client();
            } catch (Throwable t) {
                getLogger().log('e', "Unexpected error", t);
            }
        }

        private void client() {
            view = null;
            active = false;
            activity = null;
        }

        @Override
        public void onGlobalLayout() {
            // The activity is captured before dismiss clears the field, so listeners still receive
            // it.
            Activity loadedActivity = activity;
            // Remove the global layout listener before notifying listeners.
            dismiss();
            // Each listener has its own try, so one failing listener does not stop the rest from
            // being notified.
            for (ViewEventListeners.LoadedViewListener listener : viewLoadedListeners) {
                try {
                    listener.onActivityLoaded(this, loadedActivity, name);
                } catch (Throwable e) {
                    LOG.log('s', "Unexpected error for activity %s to be processed by %s ", e, name, listener);
                }
            }
        }
    }

    public class FragmentLayoutMonitor extends LayoutMonitor {
        public Event fragment;

        public FragmentLayoutMonitor(String name, Event fragment) {
            // Watches the view returned by the event's getView(); if that is null, the superclass
            // constructor throws before this monitor is stored.
            super(fragment.getView(), name);
            this.fragment = fragment;
            getLogger().log('d', "Added FragmentLayoutMonitor for Fragment %s", name);
        }

        @Override
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        public void dismiss() {
            try {
                getLogger().log('d', "removing listener from fragment %s", name);
                if (isViewAttached()) {
                    LOG.log('d', "dismissing GlobalLayoutListener from fragment %s", name);
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                close();
            } catch (Throwable e) {
                getLogger().log('e', "Unexpected error", e);
            }
        }

        private void close() {
            view = null;
            active = false;
            fragment = null;
        }

        @Override
        public void onGlobalLayout() {
            getLogger().log('d', "Window layout is visible for window %s", name);

            // Captured before dismiss nulls fragment, so listeners still get the event.
            Event loadedFragment = fragment;
            // Remove the global layout listener before notifying listeners.
            dismiss();
            // Fragment loads go to activityLoadedListeners through onFragmentEvent, not to
            // viewLoadedListeners.
            for (ViewEventListeners.ActivityLoadedListener listener : activityLoadedListeners) {
                try {
                    listener.onFragmentEvent(name, loadedFragment);
                    LOG.log('d', "report activity loaded task for activity %s to be processed by %s", name, listener);
                } catch (Throwable e) {
                    LOG.log('s', "Unexpected error for activity %s to be processed by %s ", e, name, listener);
                }
            }
        }
    }

    public class WindowCallbackLayoutMonitor extends LayoutMonitor {

        public WindowCallbackLayoutMonitor(View view, String windowName) {
            super(view, windowName);
        }

        @Override
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        public void dismiss() {
            try {
                getLogger().log('d', "removing listener from WindowCallbackHookChecker %s", name);
                if (isViewAttached()) {
                    LOG.log('d', "dismissing GlobalLayoutListener from WindowCallbackHookChecker %s", name);
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                close();
            } catch (Throwable t) {
                getLogger().log('e', "Unexpected error", t);
            }
        }

        /**
         * Unlike the other monitors there is no extra reference to clear, only the view and the
         * active flag.
         */
        private void close() {
            view = null;
            active = false;
        }

        /**
         * Never dismisses itself, so it calls every window listener on each global layout until it
         * is dismissed through dismissWindowCallbackMonitor or replaced in
         * onWindowCallbackResumed.
         */
        @Override
        public void onGlobalLayout() {
            getLogger().log('d', "Window layout is visible for window %s", name);
            for (ViewEventListeners.WindowListener listener : windowListeners) {
                try {
                    listener.onRootViewChanged(name);
                    LOG.log('d', "on rootview changes detected and transmited for check if window is hooked");
                } catch (Throwable e) {
                    LOG.log('s', "Unexpected error for window listener %s to be processed by %s ", e, name, listener);
                }
            }
        }
    }

    /**
     * Swaps the reference without dismissing the previous monitor, so a replaced monitor that is
     * still active stays registered on its view.
     */
    @Keep
    public void setWindowCallbackMonitor(WindowCallbackLayoutMonitor monitor) {
        this.windowCallbackMonitor = monitor;
    }

    public static Logger getLogger() {
        return LOG;
    }

    /**
     * Example: activity B loads before activity A's first layout, so A's monitor is still active,
     * gets dismissed with a warning, and B is monitored. If A had already laid out, its monitor is
     * inactive and nothing is logged.
     */
    public void onActivityLoaded(Activity activity) {
        String key = ObjectActivityKey.getKey((Object) activity);
        if (dismissMonitor(activityMonitor)) {
            LOG.log('w', "Dismissing previous activity loaded event %s in favour of %s", activityMonitor.name, key);
        }
        // Passes the decor view; the monitor constructor then moves to its root view.
        activityMonitor = new ActivityLayoutMonitor(activity.getWindow().getDecorView(),activity);
    }

    /**
     * Example with lessSignificantScreens {"Splash"} and an active "Home" monitor: loading
     * "Splash" throws and "Home" keeps its monitor. Loading "Detail" dismisses "Home", records
     * "Home" as dismissedScreen on Detail's event, then monitors Detail. With no active fragment
     * monitor, any fragment is monitored.
     */
    public void onFragmentLoaded(String fragmentName, Event event) {
        if (isMonitorActive(fragmentMonitor)) {
            if (lessSignificantScreens.contains(fragmentName)) {
                LOG.log('w', "Discarding fragment load event for fragment %s as it's configured as less significant screen" +
                        " and there is already an active fragment: %s", fragmentName, fragmentMonitor.name);
                throw new ScreenMonitorException(String.format("Discarding fragment %s Monitor as it tries to override a" +
                        " more significant screen", fragmentName), true);
            }
            // Dismiss the previous fragment no matter what.
            if (dismissMonitor(fragmentMonitor)){
                LOG.log('w', "Dismissing previous fragment resumed event %s in favour of %s", fragmentMonitor.name, fragmentName);
                // The name is final and dismiss does not clear it, so it is still readable after
                // dismissal.
                event.setProperty("dismissedScreen", fragmentMonitor.name);
            }
        }
        fragmentMonitor = new FragmentLayoutMonitor(fragmentName, event);
    }

    public void onWindowCallbackResumed(View decor, String windowName) {
        // Same replace-and-warn pattern as activities, keyed by the window name passed in.
        if (dismissMonitor(windowCallbackMonitor)) {
            LOG.log('w', "Dismissing previous window callback resumed event %s in favour of %s", windowCallbackMonitor.name, windowName);
        }
        windowCallbackMonitor = new WindowCallbackLayoutMonitor(decor, windowName);
    }

    @Override
    public void onConfig(ConfigNode cfg) {
        // Replaces the whole set on each config; when the key is absent, the set resets to empty.
        lessSignificantScreens = cfg.getOrDefault(LESS_SIGNIFICANT_SCREENS_KEY, Collections.<String>emptySet());
    }
}
