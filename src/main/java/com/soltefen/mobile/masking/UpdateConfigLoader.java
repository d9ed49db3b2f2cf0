package com.soltefen.mobile.masking;

import android.content.Context;

import com.soltefen.mobile.SessionListener;
import com.soltefen.mobile.config.NullServiceSupplier;
import com.soltefen.mobile.device.DeviceInfo;
import com.soltefen.mobile.threading.TaskScheduler;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.service.ConfigFetcher;
import com.soltefen.mobile.network.ConfigRequest;
import com.soltefen.mobile.service.ServiceApi;
import com.soltefen.mobile.viewelement.ServiceRegistry;
import com.soltefen.mobile.util.PreferenceStore;

/**
 * Always fetches from the server and has no asset path, so the fetched JSON is loaded without
 * merging.
 */
public class UpdateConfigLoader extends ConfigLoader {

    public static final Logger LOG = LogFactory.getLogger(UpdateConfigLoader.class);
    public final SessionListener updateListener;

    public UpdateConfigLoader(NullServiceSupplier configParser, ConfigFetcher configFetcher, Context context, TaskScheduler taskExecutor, DeviceInfo deviceProfile, ServiceRegistry registry, boolean offlineAllowed, SessionListener updateListener) {
        super(configParser, configFetcher, context, new PreferenceStore(context), taskExecutor, deviceProfile, registry, offlineAllowed, null, null, true);
        this.updateListener = updateListener;
    }

    @Override
    public void onFetchFailed(Throwable exception) {
        // Only logged here; listeners are not notified.
        fetchInProgress.set(false);
        LOG.log('s', "Fetching configuration for update could not start error %s", exception.getMessage());
    }

    @Override
    public boolean startAgent() {
        try {
            // Fetches directly, without loading stored configuration first.
            configFetcher.fetch(this, ConfigRequest.create((ServiceApi.AgentMetadataStore) serviceProvider.getService(26), serviceProvider));
            return true;
        } catch (Exception e) {
            LOG.log('e', "Agent startup failed with exception %s", e.getMessage());
            fetchInProgress.set(false);
        }
        return false;
    }

    @Override
    public void onFetchResult(boolean fetchSuccessful, String configurationJson) {
        try {
            fetchInProgress.set(false);
            LOG.log('d', "Received update configuration response %b from service app configuration value %s", fetchSuccessful, configurationJson);
            // The update listener is called only when the fetched configuration loaded and was
            // saved.
            if (handleFetchResult(fetchSuccessful, configurationJson)) {
                notifyUpdated();
            }
        } catch (Exception t) {
            // Exceptions are logged and dropped, and the listeners are not told.
            LOG.log('s', "Exception %s after receiving update on configuration call back from server", t.getMessage());
        }
    }

    public final void notifyUpdated() {
        updateListener.onConfigurationUpdated(configParser.getRawConfiguration());
    }

}
