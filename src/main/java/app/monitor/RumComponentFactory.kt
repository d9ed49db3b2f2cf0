/*
 * Assembles the app startup registrar from a startup manager and a startup recorder, both built on
 * the same clock, RUM dispatcher and combined metrics. The registrar also receives the
 * Application.
 */
package app.monitor

import android.app.Application
import app.lifecycle.AppStartupRegistrar
import app.lifecycle.StartupManager
import app.lifecycle.StartupRecorder
import app.lifecycle.StartupTimer
import app.model.CombinedMetrics
import app.rum.RumEventDispatcher
import app.time.TimeProvider

internal class RumComponentFactory(
    private val timeProvider: TimeProvider,
    private val application: Application,
    private val rumEventDispatcher: RumEventDispatcher,
    private val provider: CombinedMetrics
) {

    fun create(): AppStartupRegistrar {
        val startupManager = StartupManager(
            timeProvider = timeProvider,
            rumEventDispatcher = rumEventDispatcher,
            basicMetrics = provider
        )
        // appVisibility is a lambda, so the recorder asks startupManager for its current
        // visibility each time it needs it instead of keeping a value fixed at construction.
        val startupViewLifecycle = StartupRecorder(
            timeProvider = timeProvider,
            startupTimer = StartupTimer(),
            rumEventDispatcher = rumEventDispatcher,
            basicMetrics = provider,
            appVisibility = { startupManager.appVisibility() },
        )
        // The registrar receives both objects, so the same startupManager instance is shared by
        // the registrar and the recorder's visibility lambda.
        return AppStartupRegistrar(startupViewLifecycle, startupManager, application)
    }
}
