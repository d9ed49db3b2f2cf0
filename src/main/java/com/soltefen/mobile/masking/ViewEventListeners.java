package com.soltefen.mobile.masking;

import android.app.Activity;

import com.soltefen.mobile.events.Event;
import com.soltefen.mobile.viewelement.ServiceRegistry;

/**
 * The listener kinds the SDK's parts implement to hear about the recording's life and the app's.
 */
public final class ViewEventListeners {

    private ViewEventListeners() {
    }

    /**
     * A part that lives as long as the recording does.
     */
    public interface ConfigListener {

        /**
         * The recording starts: the SDK's parts are registered and can be looked up.
         */
        void onStart(ServiceRegistry registry);

        /**
         * The recording stops.
         */
        default void onStop() {
        }

        /**
         * The recording is switched off for the rest of the app's run.
         */
        default void onDisable() {
        }
    }

    /**
     * Hears the app go to the background and come back.
     */
    public interface AppStateListener {

        void onBackground(Object source);

        void onForeground(Object source);
    }

    /**
     * Hears an activity's screen go through its life: loaded (its views laid out), started, resumed,
     * appeared (drawn), paused, stopped and destroyed. The caller is the part that saw it.
     */
    public interface LoadedViewListener {

        default void onActivityLoaded(Object caller, Activity activity, String activityName) {
        }

        default void onActivityStarted(Object caller, Activity activity, String activityName) {
        }

        default void onActivityResumed(Object caller, Activity activity, String activityName) {
        }

        default void onActivityAppear(Object caller, Activity activity, String activityName) {
        }

        default void onActivityPaused(Object caller, Activity activity, String activityName) {
        }

        default void onActivityStopped(Object caller, Activity activity, String activityName) {
        }

        default void onActivityDestroyed(Object caller, Activity activity, String activityName) {
        }
    }

    /**
     * Hears a fragment's views laid out, with the fragment's event.
     */
    public interface ActivityLoadedListener {

        default void onFragmentEvent(String screenName, Event event) {
        }
    }

    /**
     * Hears the screens the app names itself: a screen's load begins, it is loaded, it is left.
     */
    public interface ScreenListener {

        void onScreenLoadBegin(String screenName);

        void onScreenLoaded(String screenName);

        void onScreenUnload(String screenName);
    }

    /**
     * Hears a fragment go through its life, by its name.
     */
    public interface FragmentListener {

        void onFragmentCreated(String fragmentName);

        void onFragmentStarted(String fragmentName);

        void onFragmentPaused(String fragmentName, Event event);

        void onFragmentAppear(String fragmentName, Event event);

        void onFragmentStopped(String fragmentName, Event event);
    }

    /**
     * Hears the device turn.
     */
    public interface OrientationListener {

        void onOrientationChanged(Object source, int orientation);
    }

    /**
     * Hears the device's back and menu keys.
     */
    public interface KeyListener {

        void onBackKeyClicked(Object source);

        void onMenuKeyClicked(Object source);
    }

    /**
     * Hears the user touch the app's windows.
     */
    public interface InteractionListener {
    }

    /**
     * Hears the app's windows come and go.
     */
    public interface WindowListener {

        void onRootViewChanged(String windowName);
    }

    /**
     * Hears the app's own life (its process going and coming back).
     */
    public interface LifecycleListener {
    }
}
