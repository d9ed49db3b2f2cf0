package lifecyclecallbacks

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.lifecycle.AppStartupManager
import app.lifecycle.VisibilityManager
import app.lifecycle.getIdentityHash
import app.startup.AppStartupPhase

/**
 * Activity callbacks for releases before API 29: startup phases are dispatched from the activity's
 * own create, start and resume callbacks, and visibility follows start/stop and resume/pause.
 */
open class ActivityLifecycleCallbacksLegacy(
    private val appStartupManager: AppStartupManager,
    private val visibilityManager: VisibilityManager
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        appStartupManager.dispatchStartupEvent(AppStartupPhase.ACTIVITY_CREATE)
    }

    override fun onActivityStarted(activity: Activity) {
        appStartupManager.dispatchStartupEvent(AppStartupPhase.ACTIVITY_START)
        visibilityManager.onActivityStarted(activity.getIdentityHash())
    }

    override fun onActivityResumed(activity: Activity) {
        appStartupManager.dispatchStartupEvent(AppStartupPhase.ACTIVITY_RESUMED)
        visibilityManager.onVisibilityChanged(activity.getIdentityHash(), true)
    }

    override fun onActivityPaused(activity: Activity) {
        visibilityManager.onVisibilityChanged(activity.getIdentityHash(), false)
    }

    override fun onActivityStopped(activity: Activity) {
        visibilityManager.onActivityStopped(activity.getIdentityHash())
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
