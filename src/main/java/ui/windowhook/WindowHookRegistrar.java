/*
 * Registers the window-hook lifecycle callbacks with the application, but only when at least one
 * provider is given, and hooks the current activity right away. unregister removes them again, and
 * does nothing when nothing is registered.
 */
package ui.windowhook;

import android.app.Activity;
import android.app.Application;

import java.util.List;

public class WindowHookRegistrar {

    private WindowHookLifecycleCallbacks lifecycleCallbacks;

    public void register(Application application, Activity currentActivity, List<WindowHookProvider> hooks) {
        if (!hooks.isEmpty()) {
            WindowHookInstaller installer = new WindowHookInstaller(hooks);
            lifecycleCallbacks = WindowHookLifecycleCallbacks.create(installer, currentActivity);
            application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }
    }

    public void unregister(Application application) {
        if (lifecycleCallbacks != null) {
            application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
            // Clearing the field makes a second unregister call do nothing.
            lifecycleCallbacks = null;
        }

    }
}
