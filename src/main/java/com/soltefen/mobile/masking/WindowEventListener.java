package com.soltefen.mobile.masking;

/**
 * Joins six listener interfaces so one object can implement all of them.
 */
public interface WindowEventListener extends EventListeners.LoadedViewListener, EventListeners.InteractionListener,
        EventListeners.ActivityLoadedListener, EventListeners.LifecycleListener, EventListeners.ConfigListener, EventListeners.WindowListener {
}
