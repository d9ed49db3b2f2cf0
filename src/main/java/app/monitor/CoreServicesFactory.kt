/*
 * Creates the user action tracker that AgentCore exposes through its interaction bridge, passing
 * it the agent's coroutine scope, clock, RUM dispatcher and combined metrics.
 */
package app.monitor

import app.interaction.InteractionIdFactory
import interaction.UserActionTracker
import app.interaction.WebRequestTracker
import app.model.CombinedMetrics
import app.rum.RumEventDispatcher
import app.time.TimeProvider
import kotlinx.coroutines.CoroutineScope

internal class CoreServicesFactory(
    private val coroutineScope: CoroutineScope,
    private val timeProvider: TimeProvider,
    private val rumEventDispatcher: RumEventDispatcher,
    private val provider: CombinedMetrics
) {
    /**
     * Each call returns a new tracker with its own new InteractionIdFactory.
     */
    fun create(): WebRequestTracker = UserActionTracker(
        coroutineScope = coroutineScope,
        interactionIdFactory = InteractionIdFactory(),
        timeProvider = timeProvider,
        rumEventDispatcher = rumEventDispatcher,
        basicMetrics = provider
    )
}
