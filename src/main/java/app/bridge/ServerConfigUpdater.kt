/*
 * Implements the update handler by passing configuration changes on to three collaborators. A V3
 * configuration goes only to the legacy listener. New server data updates the legacy listener's
 * processing mode, then the dynamic config, then the stored server data, in that order.
 */
package app.bridge

import configdata.BankSwiftFragment
import configdata.ServerConfigurationDataSource
import configlistener.LegacyServerConfigurationListener
import configmodel.ActionStatusMultiSignatureViewModel
import dynamicconfig.DynamicConfigDataSource
import serverconfig.ProcessingMode
import serverconfig.UpdateHandler

class ServerConfigUpdater(
    private val legacyServerConfigurationListener: LegacyServerConfigurationListener,
    private val serverConfigurationDataSource: ServerConfigurationDataSource,
    private val dynamicConfigDataSource: DynamicConfigDataSource
) : UpdateHandler {
    override suspend fun updateConfigV3(serverConfigurationV3: ActionStatusMultiSignatureViewModel) {
        legacyServerConfigurationListener.onServerConfigUpdated(serverConfigurationV3)
    }

    override suspend fun updateServerData(
        processingMode: ProcessingMode,
        bankSwiftFragment: BankSwiftFragment
    ) {
        // These three calls run one after another, so an exception here skips the remaining steps.
        legacyServerConfigurationListener.onProcessingModeUpdated(processingMode)
        dynamicConfigDataSource.updateConfig(processingMode)
        serverConfigurationDataSource.updateServerData(bankSwiftFragment)
    }
}
