/*
 * Sends an "AppBackground" event of type Background to the event bus each time the app goes to the
 * background, as long as the tracker is active. After onDisable clears active, later background
 * callbacks send nothing, and no method in this class sets it back to true. The stop, start and
 * foreground callbacks do nothing.
 */
package com.soltefen.mobile.bus;

import com.soltefen.mobile.events.Event;
import com.soltefen.mobile.events.EventBus;
import com.soltefen.mobile.masking.ViewEventListeners;
import com.soltefen.mobile.viewelement.ServiceRegistry;

public class AppBackgroundTracker implements ViewEventListeners.AppStateListener, ViewEventListeners.ConfigListener {

    public final EventBus dispatcher;
    /**
     * Starts true. Only onDisable changes it, so it acts as a one-way off switch for background
     * events.
     */
    public boolean active = true;

    public AppBackgroundTracker(final EventBus dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void onBackground(Object view) {
        if (active) {
            EventBus.EventType et = EventBus.EventType.Background;
            Event event = new Event("AppBackground");
            dispatcher.dispatch(et, event);
        }
    }

    @Override
    public void onDisable() {
        active = false;
    }

    @Override
    public void onStop() {
        // no-op
    }

    @Override
    public void onStart(ServiceRegistry serviceRegistry) {
        // no-op
    }

    @Override
    public void onForeground(Object config) {
        // no-op
    }
}
