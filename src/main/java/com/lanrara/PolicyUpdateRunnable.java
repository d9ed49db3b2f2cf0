package com.lanrara;

import android.content.Context;

/**
 * Downloads the policy on whatever thread runs it, with no staleness check.
 */
public final class PolicyUpdateRunnable implements Runnable {
    public final Context context;

    @Override
    public final void run() {
        PolicyLoader.downloadPolicy(context);
    }

    public PolicyUpdateRunnable(Context context) {
        this.context = context;
    }
}
