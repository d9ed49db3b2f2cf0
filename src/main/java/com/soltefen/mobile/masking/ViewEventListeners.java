package com.soltefen.mobile.masking;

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
}
