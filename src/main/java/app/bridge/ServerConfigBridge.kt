/*
 * Forwards server configuration events to the communication manager. Server id updates are applied
 * and then logged, while full configuration updates are passed on unchanged and not logged.
 */
package app.bridge

import communication.CommunicationManager
import configlistener.ServerConfigListener
import configmodel.ActionStatusMultiSignatureViewModel
import logging.Logger

class ServerConfigBridge(private val communicationManager: CommunicationManager) :
    ServerConfigListener {
    override fun onServerIdUpdated(serverId: Int) {
        communicationManager.updateServerId(serverId)
        // The log line runs after the update, so it records the id that was already handed over.
        Logger.log("dtxCommunication", "received external server id update to: $serverId")
    }

    override fun onServerConfigUpdated(serverConfigurationV3: ActionStatusMultiSignatureViewModel) {
        communicationManager.updateServerConfig(serverConfigurationV3)
    }
}
