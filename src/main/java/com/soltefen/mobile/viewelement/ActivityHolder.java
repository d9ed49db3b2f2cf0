package com.soltefen.mobile.viewelement;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Holds the activity now in front, weakly, so the SDK never keeps a finished activity alive.
 */
public class ActivityHolder {

    public static final ActivityHolder INSTANCE = new ActivityHolder();

    public volatile WeakReference<Activity> activity = new WeakReference<>(null);

    public static ActivityHolder getInstance() {
        return INSTANCE;
    }

    public Activity getActivity() {
        return activity.get();
    }
}
