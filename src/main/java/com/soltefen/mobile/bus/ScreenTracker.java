/*
 * Times activities, fragments and named screens and emits PageUnload events carrying those timers.
 * Every object is timed by a ScreenTimerPair. The first timer runs from creation or load-begin
 * until the object is resumed, loaded or appears. The second timer runs from then until it is
 * paused, stopped or unloaded. Activity pairs are keyed by the activity's hashCode. Fragment pairs
 * build up in a map that is handed over whole when the next activity stops. Screen pairs are
 * dispatched one by one on unload. After onDisable, every callback except onActivityAppear returns
 * at once.
 */
package com.soltefen.mobile.bus;

import android.app.Activity;

import com.soltefen.mobile.events.Event;
import com.soltefen.mobile.events.EventBus;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.masking.ViewEventListeners;
import com.soltefen.mobile.util.CollectionUtils;
import com.soltefen.mobile.util.ObjectActivityKey;
import com.soltefen.mobile.viewelement.ServiceRegistry;

import java.util.HashMap;
import java.util.Map;

public class ScreenTracker implements ViewEventListeners.LoadedViewListener, ViewEventListeners.ScreenListener, ViewEventListeners.ConfigListener, ViewEventListeners.ActivityLoadedListener, ViewEventListeners.FragmentListener {

    public static final Logger LOG = LogFactory.getLogger(ScreenTracker.class);

    public final EventBus dispatcher;

    /**
     * Keyed by Activity.hashCode, so an activity must report the same hash from start through stop
     * for its pair to be found.
     */
    public final Map<Integer, ScreenTimerPair> activityTimers = new HashMap();
    /**
     * Not final because onActivityStopped swaps in a new map, which gives each stopped activity
     * the fragment timers gathered since the previous stop.
     */
    public Map<String, ScreenTimerPair> fragmentTimers = new HashMap<>();
    public final Map<String, ScreenTimerPair> screenTimers = new HashMap<>();
    /**
     * Volatile so that a disable from one thread is seen by callbacks on another. Nothing here
     * sets it back to true.
     */
    public volatile boolean enabled = true;

    public ScreenTracker(final EventBus dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void onActivityStarted(Object view, Activity activity, String activityName) {
        if (!enabled) {
            return;
        }
        int hash = activity.hashCode();
        // Keeps an existing pair so a restart does not reset the timing. onActivityLoaded, by
        // contrast, always replaces the pair.
        ScreenTimerPair screenTimer = activityTimers.get(hash);
        if (screenTimer == null) {
            startActivityTimer(activity);
        }
    }

    public final void startActivityTimer(Activity activity) {
        ScreenTimerPair screenTimer = new ScreenTimerPair();
        screenTimer.getScreenTimer().start();
        activityTimers.put(activity.hashCode(), screenTimer);
    }

    @Override
    public void onActivityResumed(Object view, Activity activity, String activityName) {
        if (!enabled) {
            return;
        }
        ScreenTimerPair pair = activityTimers.get(activity.hashCode());
        // Marks the end of the load phase: the first timer stops and the second starts. A resume
        // without a prior start or load is only logged.
        if (null != pair) {
            pair.getScreenTimer().stop();
            pair.getFragmentTimer().start();
        } else {
            LOG.log('w', "onActivityResumed: Activity '%s' not found", activity.getClass().getSimpleName());
        }
    }

    @Override
    public void onActivityPaused(Object view, Activity activity, String activityName) {
        if (!enabled) {
            return;
        }
        ScreenTimerPair screenTimer = activityTimers.get(activity.hashCode());
        if (null != screenTimer) {
            screenTimer.getFragmentTimer().stop();
        } else {
            LOG.log('w', "onActivityPaused: Activity '%s' not found", activity.getClass().getSimpleName());
        }
    }

    @Override
    public void onActivityLoaded(Object view, Activity activity, String activityName) {
        if (!enabled) {
            return;
        }
        startActivityTimer(activity);
    }

    @Override
    public void onActivityStopped(Object view, Activity activity, String activityName) {
        if (!enabled) {
            return;
        }
        final EventBus.EventType et = EventBus.EventType.PageUnload;
        // The activity pair is removed, and the fragment map is replaced before any check, so each
        // timer goes into one unload event at most.
        ScreenTimerPair activityTimer = activityTimers.remove(activity.hashCode());
        Map<String, ScreenTimerPair> allFragmentTimers = fragmentTimers;
        fragmentTimers = new HashMap<>();
        // An event is sent when either an activity pair or at least one fragment timer exists.
        // Fragment timers alone still produce a PageUnload for this activity.
        if (null == activityTimer && CollectionUtils.isMapNullOrEmpty(allFragmentTimers)) {
            LOG.log('w', "onActivityStopped: Activity '%s' not found", activity.getClass().getSimpleName());
        } else {
            // when activity is stopped
            final Object eventAttrs = Event.DEFAULT_ATTRIBUTES;
            final Class<? extends Activity> activityClass = activity.getClass();
            final String activityInstanceName = ObjectActivityKey.getKey((Object) activity);
            final Event event = new Event("PageUnload");
            event.activityClass = activityClass;
            event.activityInstanceName = activityInstanceName;
            if (null != activityTimer) {
                // Stops the second timer for an activity that was never paused, so the event
                // carries a finished measurement.
                activityTimer.getFragmentTimer().stop();
                event.data.put("PageUnloadMetrics", activityTimer);
            }

            if (!CollectionUtils.isMapNullOrEmpty(allFragmentTimers)) {
                event.data.put("PageUnloadFragmentsMetrics", allFragmentTimers);
            }
            dispatcher.dispatch(et, event);
        }
    }

    @Override
    public void onActivityAppear(Object view, Activity activity, String activityName) {
        LOG.log('d', "onActivityAppear:'%s'", activityName);
    }

    @Override
    public void onScreenLoaded(String name) {
        if (!enabled) {
            return;
        }
        ScreenTimerPair screenTimer = screenTimers.get(name);
        // If a load-begin was seen, the load timer stops and the visible timer starts. Otherwise a
        // new pair is created with only the visible timer running, so that screen reports no load
        // time.
        if (null != screenTimer) {
            screenTimer.getScreenTimer().stop();
            screenTimer.getFragmentTimer().start();
            LOG.log('i', "onScreenLoaded: Screen '%s'", name);
        } else {
            screenTimer = new ScreenTimerPair();
            screenTimer.getFragmentTimer().start();
            screenTimers.put(name, screenTimer);
            LOG.log('w', "onScreenLoaded: Screen '%s' not found", name);
        }
    }

    @Override
    public void onActivityDestroyed(Object view, Activity activity, String activityName) {
        // dont need this info
    }

    @Override
    public void onScreenUnload(String name) {
        if (!enabled) {
            return;
        }
        ScreenTimerPair screenTimer = screenTimers.get(name);
        // The pair is dispatched and then removed, so a second unload of the same name only logs a
        // warning.
        if (null != screenTimer) {
            screenTimer.getFragmentTimer().stop();
            dispatcher.dispatch(EventBus.EventType.PageUnload, Event.forScreenUnload(name, screenTimer));
            screenTimers.remove(name);
            LOG.log('i', "onScreenUnload: Screen '%s'", name);
        } else {
            LOG.log('w', "onScreenUnload: Screen '%s' not found", name);
        }
    }

    @Override
    public void onScreenLoadBegin(String screenName) {
        if (!enabled) {
            return;
        }
        ScreenTimerPair screenTimer = new ScreenTimerPair();
        screenTimer.getScreenTimer().start();
        // Replaces any pair already stored under this name, discarding its timings.
        screenTimers.put(screenName, screenTimer);
        LOG.log('i', "onScreenLoadBegin: Screen '%s'", screenName);
    }

    @Override
    public void onDisable() {
        enabled = false;
    }

    @Override
    public void onFragmentCreated(String fragmentName) {
        if (!enabled) {
            return;
        }

        // Always creates a fresh pair, unlike onFragmentStarted, which keeps an existing one.
        startFragmentTimer(fragmentName);
    }

    public final void startFragmentTimer(String fragmentName) {
        // Fragments are keyed by name alone, so two live fragments with the same name share one
        // entry and the later one wins.
        ScreenTimerPair timer = new ScreenTimerPair();
        timer.getScreenTimer().start();
        fragmentTimers.put(fragmentName, timer);
    }

    @Override
    public void onFragmentStarted(String fragmentName) {
        if (!enabled) {
            return;
        }
        ScreenTimerPair screenTimer = fragmentTimers.get(fragmentName);
        if (null == screenTimer) {
            startFragmentTimer(fragmentName);
        }
    }

    @Override
    public void onFragmentPaused(String fragmentName, Event event) {
        if (!enabled) {
            return;
        }
        ScreenTimerPair screenTimer = fragmentTimers.get(fragmentName);
        if (null != screenTimer) {
            screenTimer.getFragmentTimer().stop();
        } else {
            LOG.log('w', "onFragmentPaused: Fragment '%s' not found", fragmentName);
        }
    }

    @Override
    public void onFragmentAppear(String fragmentName, Event event) {
        if (!enabled) {
            return;
        }
        ScreenTimerPair screenTimer = fragmentTimers.get(fragmentName);
        // Like an activity resume, this ends the load phase and starts the visible timer.
        if (null != screenTimer) {
            screenTimer.getScreenTimer().stop();
            screenTimer.getFragmentTimer().start();
        } else {
            LOG.log('w', "onFragmentAppear: Fragment '%s' not found", fragmentName);
        }
    }

    /**
     * Fragment timers are not stopped or sent here. They go out with the next activity's
     * PageUnload event.
     */
    @Override
    public void onFragmentStopped(String screenName, Event event) {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onStart(ServiceRegistry serviceRegistry) {

    }


}
