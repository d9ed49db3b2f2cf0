package com.soltefen.mobile.util;

import android.content.Context;

import com.soltefen.mobile.threading.WorkManagerScheduler;
import com.soltefen.mobile.threading.WorkScheduler;

/**
 * Finds the optional libraries the SDK works with when the app has them: WorkManager (for the
 * flush that runs after the app ends) and the support ViewPager.
 */
public final class TerminationCallbackFactory {
    private TerminationCallbackFactory() {
    }

    /**
     * A scheduler for the flush work, or null when WorkManager is not in the app.
     */
    public static WorkScheduler create(Context context) {
        if (find("androidx.work.WorkManager") == null) {
            return null;
        }
        return new WorkManagerScheduler(context);
    }

    public static Class<?> getViewPagerClass() {
        return find("androidx.viewpager.widget.ViewPager");
    }

    public static Class<?> getPageTransformerClass() {
        return find("androidx.viewpager.widget.ViewPager$PageTransformer");
    }

    private static Class<?> find(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException | LinkageError e) {
            return null;
        }
    }
}
