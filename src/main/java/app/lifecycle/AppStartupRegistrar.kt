/*
 * Wires startup tracking into the Application. register() reports APPLICATION_CREATE and then
 * attaches activity lifecycle callbacks that forward to the startup and visibility managers. The
 * callback class is picked by API level at construction, and unregister() detaches it again.
 */
package app.lifecycle

import android.app.Application
import android.os.Build
import lifecyclecallbacks.ActivityLifecycleCallbacksLegacy
import lifecyclecallbacks.ActivityLifecycleCallbacksQ
import app.startup.AppStartupPhase

class AppStartupRegistrar(private val appStartupManager: AppStartupManager, visibilityManager: VisibilityManager, private val application: Application) {
    private var isRegistered = false
    /**
     * API 29 and up get the Q variant and older devices get the legacy one; both are given the
     * same two managers.
     */
    private val lifecycleCallbacks: Application.ActivityLifecycleCallbacks = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ActivityLifecycleCallbacksQ(
        appStartupManager,
        visibilityManager
    ) else ActivityLifecycleCallbacksLegacy(appStartupManager, visibilityManager)

    fun register() {
        // The guard stops a second call from reporting the event again or attaching the callbacks
        // twice.
        if (!isRegistered) {
            isRegistered = true
            appStartupManager.dispatchStartupEvent(AppStartupPhase.APPLICATION_CREATE)
            application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
        }
    }

    fun unregister() {
        // Clearing the flag lets a later register() report APPLICATION_CREATE and attach the
        // callbacks again.
        isRegistered = false
        application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
    }
}
