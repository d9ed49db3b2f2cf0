package com.soltefen.mobile.masking;

import android.content.Context;

import com.soltefen.mobile.events.NonParcelableModel;
import com.soltefen.mobile.config.CapabilityRegistry;
import com.soltefen.mobile.config.ConfigNode;
import com.soltefen.mobile.config.NullServiceSupplier;
import com.soltefen.mobile.device.DeviceInfo;
import com.soltefen.mobile.events.EventBus;
import com.soltefen.mobile.threading.TaskScheduler;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.model.factory.DeviceFactory;
import com.soltefen.mobile.service.ConfigFetcher;
import com.soltefen.mobile.viewelement.PermissionChecker;
import com.soltefen.mobile.viewelement.ServiceRegistry;
import com.soltefen.mobile.util.AssetReader;
import com.soltefen.mobile.util.LocationReporter;
import com.soltefen.mobile.util.PreferenceStore;

/**
 * Startup path: merges stored and asset config, fetches, then decides on monitoring and bootstraps
 * the session.
 */
public class StartupConfigLoader extends ConfigLoader {

    public static final Logger LOG = LogFactory.getLogger(StartupConfigLoader.class);
    public final CapabilityRegistry featureManager;
    public final EventBus eventManager;
    public final Bootstrapper bootstrapper;
    public final PermissionChecker dataStore;

    public StartupConfigLoader(NullServiceSupplier configParser,
                               ConfigFetcher configFetcher,
                               TaskScheduler executorService,
                               EventBus eventBus,
                               Context context,
                               DeviceInfo deviceProfile,
                               CapabilityRegistry featureManager,
                               Bootstrapper bootstrapper,
                               PermissionChecker dataStore,
                               ServiceRegistry registry,
                               String assetPath,
                               boolean allowOffline,
                               boolean fetchFromServer) {
        // Builds the preference store and asset reader from the context.
        this(configParser,
                configFetcher,
                executorService,
                eventBus,
                context,
                new PreferenceStore(context),
                new AssetReader(context),
                deviceProfile,
                featureManager,
                bootstrapper,
                dataStore,
                registry,
                assetPath,
                allowOffline,
                fetchFromServer);

    }

    public StartupConfigLoader(NullServiceSupplier configParser,
                               ConfigFetcher configFetcher,
                               TaskScheduler executorService,
                               EventBus eventBus,
                               Context context,
                               PreferenceStore configStore,
                               AssetReader assetReader,
                               DeviceInfo deviceProfile,
                               CapabilityRegistry featureManager,
                               Bootstrapper bootstrapper,
                               PermissionChecker dataStore,
                               ServiceRegistry registry,
                               String assetPath,
                               boolean allowOffline,
                               boolean fetchFromServer) {
        super(configParser, configFetcher, context, configStore, executorService, deviceProfile, registry, allowOffline, assetPath, assetReader, fetchFromServer);
        this.eventManager = eventBus;
        this.featureManager = featureManager;
        this.bootstrapper = bootstrapper;
        this.dataStore = dataStore;
    }

    @Override
    public void onFetchFailed(Throwable exception) {
        fetchInProgress.set(false);
        LOG.log('e', "Fetching configuration could not start error %s", exception.getMessage());
        // Unlike the update loader, a failed fetch is reported to listeners.
        notifyError(exception);
    }

    @Override
    public boolean startAgent() {
        try {
            // loadStoredConfig only schedules the work, so true means the task was scheduled; the
            // fetch and its result come later.
            loadStoredConfig();
            NonParcelableModel.initialize();
            return true;
        } catch (Exception e) {
            LOG.log('e', "Agent startup failed with exception %s", e.getMessage());
            notifyError(e);
            // Releasing the flag lets start() be tried again after a failed startup.
            fetchInProgress.set(false);
        }
        return false;
    }


    /**
     * Handles fetched configuration. If loading config failed, don't start CRS agent ( Monitoring )
     *
     * @param fetchSuccessful   state of fetch ( succeeded or failed )
     * @param configurationJson configuration received or the error message
     */
    @Override
    public void onFetchResult(boolean fetchSuccessful, String configurationJson) {
        try {
            // Cleared before parsing so that an exception below cannot leave start() blocked.
            fetchInProgress.set(false);
            LOG.log('d', "Received response %b from service app configuration value %s", fetchSuccessful, configurationJson);
            // Any Throwable, even an Error, goes to listeners rather than reaching the fetcher.
            if (parseAndStore(fetchSuccessful, configurationJson, configStorage.getString("soltefen_configuration"))) {
                onConfigurationReady();
            }
        } catch (Throwable t) {
            LOG.log('e', "Exception %s after receiving on configuration call back from server", t.getMessage());
            notifyError(t);
        }
    }

    /**
     * Once we obtain configuration ( from server / device storage )
     * - Deduce if we should shut down CRS Agent for this session or not
     */
    public void onConfigurationReady() {
        ConfigNode remoteConfig = configParser.getConfig();
        boolean monitoringAllowed = isMonitoringAllowed(remoteConfig);
        // Listeners are notified before the check, so they see the result of the exclusion marking
        // either way.
        notifyListeners(remoteConfig);
        // When isMonitoringAllowed returns true, the first-launch time, bootstrap and location
        // reporting are all skipped.
        if (monitoringAllowed) {
            return;
        }
        // save first launch time
        DeviceFactory.storeFirstAppLaunch(configStorage);
        // bootstrap session feature
        bootstrapper.bootstrap();

        // Location reporting starts only when its sampling feature is enabled.
        if (featureManager.isEnabled(SamplingFeature.locationReporting)){
            new LocationReporter().start(deviceProfile,context,dataStore);
        }
    }

}
