package com.soltefen.mobile.masking;

/**
 * Joins six listener interfaces so one object can implement all of them.
 */
public interface WindowEventListener extends ViewEventListeners.LoadedViewListener, ViewEventListeners.InteractionListener,
        ViewEventListeners.ActivityLoadedListener, ViewEventListeners.LifecycleListener, ViewEventListeners.ConfigListener, ViewEventListeners.WindowListener {
}
