/*
 * Builds the monitoring agent's components and holds them as one process-wide instance that start
 * creates and tearDown removes. The init block gets trackers, senders and sinks from one
 * StorageFactory, then wires them into a session collector, a RUM event dispatcher, a beacon
 * sender and several bridges that the rest of the program reaches through the public fields. One
 * IO coroutine scope is shared by storage, the session collector, the event bridge and the user
 * action tracker. stop ends that shared state in a set order: it finishes the session collector,
 * then closes storage, then cancels the scope.
 */
package app.monitor

import android.app.Application
import android.content.Context
import app.action.ActionBridge
import app.beacon.BeaconQueue
import app.beacon.BeaconSender
import app.bridge.LifecycleBridge
import app.bridge.ServerConfigBridge
import app.bridge.ServerConfigUpdater
import app.bridge.UserInteractionBridge
import app.events.EventRecorder
import app.events.EventSender
import app.events.PageTracker
import app.interaction.InteractionBridge
import app.interaction.WebRequestTracker
import app.lifecycle.AppStartupRegistrar
import app.log.Logger
import app.metrics.MetricsCollector
import app.model.CombinedMetrics
import app.model.MetricsSource
import app.model.NetworkMetricsSource
import app.network.ConnectivityNetworkStatus
import app.rum.AgentConfig
import app.rum.EventBridge
import app.rum.RumEventDispatcher
import app.rum.RumEventDispatcherImpl
import app.rum.RumListenerRegistry
import app.rum.EventBridgeImpl
import app.session.Reporter
import app.session.SessionCollector
import app.session.SessionCollectorBuilder
import app.tracking2.SessionTracker
import app.storage.StorageFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import solterix.source.SolterixSource
import serverconfig.ServerConfigListener

/**
 * The constructor is private, so the companion's start is the only way to build an instance.
 */
internal class AgentCore private constructor(
    config: AgentConfig,
    listener: ServerConfigListener,
    httpClientBuilder: OkHttpClient.Builder?,
    context: Context,
    basicMetricsProvider: MetricsSource
) {

    /**
     * Cancelled in stop, which ends every coroutine that the components given this scope have
     * launched in it.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    private val storage = StorageFactory(context, scope)

    /**
     * Used in two places: the session collector builder, and the lambda that reads the network
     * type for the combined metrics.
     */
    private val diagnostics = ConnectivityNetworkStatus(context)

    private val sessionTracker: SessionTracker
    private val eventSender: EventSender
    private val pageTracker: PageTracker
    private val reporter: Reporter
    private val metricsCollector: MetricsCollector
    private val sessionCollector: SessionCollector
    private val rumConfig: CombinedMetrics
    val listenerRegistry: SolterixSource
    val rumDispatcher: RumEventDispatcher
    private val beaconSender: BeaconSender
    private val beaconQueue: BeaconQueue
    val eventBridge: EventBridge
    val eventRecorder: EventRecorder
    private val actionCollector: AppStartupRegistrar
    val actionBridge: ActionBridge
    private val webRequestTracker: WebRequestTracker
    val bridge: InteractionBridge

    /**
     * Assignment order matters because later constructors take earlier results: metricsCollector
     * comes before the updater, rumDispatcher before beaconSender and both factories, and
     * beaconSender before its queue.
     */
    init {
        sessionTracker = storage.createSessionTracker()
        eventSender = storage.createEventSender()
        pageTracker = storage.createPageTracker()
        reporter = Reporter(config.applicationId(), config.applicationName())

        metricsCollector = storage.createMetricsCollector()

        val baseUrl = config.serverUrl()
        // Built here only to be handed to the session collector builder; it combines the server
        // config listener with eventSender and metricsCollector.
        val updater = ServerConfigUpdater(listener, eventSender, metricsCollector)

        val controller = SessionCollectorBuilder(
            httpClientBuilder,
            config.timeProvider(),
            baseUrl,
            sessionTracker,
            reporter,
            updater,
            scope,
            diagnostics
        ).build()

        // The same controller instance also goes to EventBridgeImpl and ServerConfigBridge, so all
        // three share one session collector.
        sessionCollector = controller
        // The network type is read lazily each time the metrics are requested
        rumConfig = CombinedMetrics(
            basicMetricsProvider,
            NetworkMetricsSource { diagnostics.getNetworkType() }
        )
        listenerRegistry = RumListenerRegistry()

        // This one dispatcher is passed to the beacon sender, the startup components and the user
        // action tracker, so every RUM event they produce goes through it.
        rumDispatcher = RumEventDispatcherImpl(
            config, sessionTracker, rumConfig, null, listenerRegistry, eventSender, metricsCollector
        )

        beaconSender = BeaconSender(
            context,
            config.timeProvider(),
            rumEventDispatcher = rumDispatcher,
            metricsProvider = basicMetricsProvider,
            eventSink = storage.createEventSink()
        )

        // The queue comes from beaconSender and is handed to the event bridge.
        beaconQueue = beaconSender.queue()
        eventBridge = EventBridgeImpl(controller, beaconQueue, sessionTracker, eventSender, pageTracker, reporter, scope)
        eventRecorder = ServerConfigBridge(controller)

        // The context must be an Application: any other Context makes this cast throw, the
        // exception leaves start, and instance stays null.
        val factory = RumComponentFactory(
            timeProvider = config.timeProvider(),
            application = context as Application,
            rumEventDispatcher = rumDispatcher,
            provider = rumConfig
        )
        actionCollector = factory.create()
        actionBridge = LifecycleBridge(actionCollector)

        val coreFactory = CoreServicesFactory(
            coroutineScope = scope,
            timeProvider = config.timeProvider(),
            rumEventDispatcher = rumDispatcher,
            provider = rumConfig
        )
        webRequestTracker = coreFactory.create()
        bridge = UserInteractionBridge(webRequestTracker)
    }

    /**
     * The session collector is finished while storage is still open and the scope is still active,
     * and the scope is cancelled last.
     */
    private fun stop() {
        sessionCollector.finish()
        storage.close()
        scope.cancel()
    }

    companion object {

        /**
         * Null until a start call completes, and null again after tearDown.
         */
        private var instance: AgentCore? = null

        fun getInstance() = instance

        fun start(
            setupConfiguration: AgentConfig,
            legacyServerConfigurationListener: ServerConfigListener,
            httpClientBuilder: OkHttpClient.Builder?,
            context: Context,
            basicMetricsProvider: MetricsSource
        ) {
            // While an instance exists, further start calls return at once, and their arguments
            // are ignored even if they differ.
            if (getInstance() != null) return
            val agent = AgentCore(setupConfiguration, legacyServerConfigurationListener, httpClientBuilder, context, basicMetricsProvider)
            instance = agent
        }

        /**
         * instance is cleared on both the normal and the exception path, so a later start always
         * builds a new agent; an exception from stop is logged and not rethrown.
         */
        fun tearDown() {
            Logger.info("dtxStartStop", "tearDown OneAgent")
            try {
                instance?.stop()
                instance = null
            } catch (e: Exception) {
                instance = null
                Logger.error("dtxStartStop", "tearDown OneAgent with exception", e)
            }
        }
    }
}
