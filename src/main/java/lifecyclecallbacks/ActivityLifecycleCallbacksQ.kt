package lifecyclecallbacks

import android.app.Activity
import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import app.lifecycle.AppStartupManager
import app.lifecycle.VisibilityManager
import app.lifecycle.getIdentityHash
import app.startup.AppStartupPhase

/**
 * Activity callbacks for API 29 and above: the create and start phases are dispatched from the
 * pre-callbacks, before the activity's own onCreate and onStart run; visibility is tracked as in
 * the legacy callbacks.
 */
@RequiresApi(Build.VERSION_CODES.Q)
class ActivityLifecycleCallbacksQ(
    private val appStartupManager: AppStartupManager,
    private val visibilityManager: VisibilityManager
) : ActivityLifecycleCallbacksLegacy(appStartupManager, visibilityManager) {

    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
        appStartupManager.dispatchStartupEvent(AppStartupPhase.ACTIVITY_CREATE)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityPreStarted(activity: Activity) {
        appStartupManager.dispatchStartupEvent(AppStartupPhase.ACTIVITY_START)
    }

    override fun onActivityStarted(activity: Activity) {
        visibilityManager.onActivityStarted(activity.getIdentityHash())
    }
}
