/*
 * Adapts app lifecycle callbacks to the startup registrar. On app start it logs and then calls
 * register. On app stop it logs and then calls unregister.
 */
package app.bridge

import app.lifecycle.AppStartupRegistrar
import lifecycleevents.AppLifecycleListener
import logging.Logger

class LifecycleBridge(
    private val oneAgentLifecycleManager: AppStartupRegistrar
) : AppLifecycleListener {
    override fun onAppStart() {
        Logger.log("dtxLifecycle", "onAppStart")
        oneAgentLifecycleManager.register()
    }

    override fun onAppStop() {
        Logger.log("dtxStartStop", "stop OneAgent, unregister lifecycle callbacks")
        oneAgentLifecycleManager.unregister()
    }
}
