/*
 * Receives startup phase events, such as application creation, during app launch.
 */
package app.lifecycle

import app.startup.AppStartupPhase

interface AppStartupManager {
    fun dispatchStartupEvent(startupPhase: AppStartupPhase)
}
