/*
 * Installs the window hook on an activity when it resumes, once per activity. It keeps an
 * identity-hash key for each hooked activity and drops the key when that activity is destroyed.
 * The create factory also hooks the activity that is current at registration time, without waiting
 * for its next resume.
 */
package ui.windowhook;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

public class WindowHookLifecycleCallbacks  implements Application.ActivityLifecycleCallbacks {

    private final Set<Integer> installedWindowKeys = new HashSet<>();
    private final WindowHookInstaller installer;

    private WindowHookLifecycleCallbacks(WindowHookInstaller installer) {
        this.installer = installer;
    }

    private int windowKey(Activity activity) {
        // Keys on the identity hash, so the activity's own equals and hashCode play no part.
        return System.identityHashCode(activity);
    }

    private void hookWindow(Activity activity) {
        final int windowKey = windowKey(activity);
        // An activity resumes many times; this check keeps its window callback from being wrapped
        // again on each resume.
        if (!installedWindowKeys.contains(windowKey)) {
            installer.install(activity.getWindow());
            installedWindowKeys.add(windowKey);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Dropping the key keeps the set from growing, and a later activity with the same hash
        // value can be hooked.
        installedWindowKeys.remove(windowKey(activity));
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        hookWindow(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    public static WindowHookLifecycleCallbacks create(WindowHookInstaller installer, Activity currentActivity) {
        WindowHookLifecycleCallbacks result = new WindowHookLifecycleCallbacks(installer);
        if (currentActivity != null) {
            result.hookWindow(currentActivity);
        }
        return result;
    }
}
