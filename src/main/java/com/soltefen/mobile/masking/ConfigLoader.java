package com.soltefen.mobile.masking;

import android.content.Context;
import android.text.TextUtils;

import com.soltefen.mobile.config.ConfigNode;
import com.soltefen.mobile.config.EmptyConfiguration;
import com.soltefen.mobile.config.FilterParser;
import com.soltefen.mobile.config.MapConfigNode;
import com.soltefen.mobile.config.NullServiceSupplier;
import com.soltefen.mobile.device.DeviceInfo;
import com.soltefen.mobile.exceptions.ScheduleException;
import com.soltefen.mobile.threading.TaskScheduler;
import com.soltefen.mobile.threading.TaskScheduler.TaskType;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.service.ConfigFetcher;
import com.soltefen.mobile.service.ConfigFetcher.FetchCallback;
import com.soltefen.mobile.network.ConfigRequest;
import com.soltefen.mobile.service.ServiceApi;
import com.soltefen.mobile.service.ServiceFactory;
import com.soltefen.mobile.viewelement.ServiceRegistry;
import com.soltefen.mobile.util.AssetReader;
import com.soltefen.mobile.util.JsonMap;
import com.soltefen.mobile.util.JsonUtils;
import com.soltefen.mobile.util.MaskingConfig;
import com.soltefen.mobile.util.PreferenceStore;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;

/**
 * Loads configuration from the asset file, from stored preferences and from the fetcher.
 * fetchInProgress is static, so every loader subclass shares one in-flight flag.
 */
public abstract class ConfigLoader implements TerminationHandler, FetchCallback {
    public static final Logger LOG = LogFactory.getLogger(ConfigLoader.class);
    // defines the list of configuration section ( remote settings ) to ignore when comparing a list of filters
    public static final Collection<String> EXCLUDED_ATTRIBUTES = new HashSet<>(Collections.singletonList("performanceGrade"));

    public static final String MESSAGE_KEY = "message";
    // connection error for no network
    public static final String NETWORK_UNREACHABLE = "Network is unreachable";
    // used for registering a single fetch call
    public static final AtomicBoolean fetchInProgress = new AtomicBoolean(false);

    public final PreferenceStore configStorage;
    public final Context context;
    public final TaskScheduler taskExecutor;
    public final DeviceInfo deviceProfile;
    public final ConfigFetcher configFetcher;
    public final NullServiceSupplier configParser;
    public final Collection<ForeignAccountData> listeners;
    public final ServiceRegistry serviceProvider;
    public final boolean offlineAllowed;
    public final String assetPath;
    public final AssetReader assetLoader;
    public final boolean fetchFromServer;

    public ConfigLoader(
            NullServiceSupplier configParser,
            ConfigFetcher configFetcher,
            Context context,
            PreferenceStore configStore,
            TaskScheduler taskExecutor,
            DeviceInfo deviceProfile,
            ServiceRegistry registry,
            boolean enableOffline,
            String assetPath,
            AssetReader assetLoader,
            boolean fetchFromServer) {
        this.taskExecutor = taskExecutor;
        this.configParser = configParser;
        this.configFetcher = configFetcher;
        this.context = context;
        this.configStorage = configStore;
        // Iteration in notifyListeners and notifyError runs over a snapshot, so addListener during
        // a notification neither throws nor affects the current loop.
        this.listeners = new CopyOnWriteArrayList<>();
        this.serviceProvider = registry;
        this.offlineAllowed = enableOffline;
        this.deviceProfile = deviceProfile;
        this.assetPath = assetPath;
        this.assetLoader = assetLoader;
        this.fetchFromServer = fetchFromServer;
    }

    public static boolean isHardeningEnabledFor(ConfigLoader loader) {
        return loader.isHardeningEnabled();
    }

    public static Logger getLogger() {
        return LOG;
    }

    public static void resetFetchInProgress() {
        fetchInProgress.set(false);
    }

    public static void triggerFetch(ConfigLoader loader) {
        loader.fetchConfiguration();
    }

    public abstract boolean startAgent();

    public final boolean isHardeningEnabled() {
        // A missing key reads as false, so hardening stays off until the configuration enables it.
        return ((ServiceFactory) serviceProvider.getService(3)).getOrDefault("sensitiveDataHardeningConfiguration", false);
    }

    /**
     * Never returns null: an empty path, an unreadable asset or invalid JSON all yield the empty
     * configuration.
     */
    public final ConfigNode loadLocalConfig() {
        final boolean localConfigProvided = !TextUtils.isEmpty(assetPath);
        ConfigNode local = EmptyConfiguration.getInstance();
        if (localConfigProvided) {
            final String rawConfig = assetLoader.readAsset(assetPath);
            if (TextUtils.isEmpty(rawConfig)) {
                LOG.log('s', "can't load config from assets folder at %s", assetPath);
            } else {
                try {
                    LOG.log('d', "loading configuration from asset folder");
                    local = new MapConfigNode(JsonUtils.toMap(rawConfig), 1, MaskingConfig.getInstance());
                } catch (JSONException e) {
                    // loading config failed, will rely on existing stored config
                    LOG.log('w', "Failed building configuration from %s", assetPath);
                }
            }
        }
        return local;
    }

    /**
     * Removes currently stored configuration.
     */
    public void clearStoredConfig() {
        configStorage.putString("soltefen_configuration", null);
    }

    /**
     * Loads configuration stored in app private storage on device merged with the local asset configuration,
     * then triggers fetching configuration.
     */
    public void loadStoredConfig() {
        final String storedConfig = configStorage.getString("soltefen_configuration");
        final boolean hasStoredConfig = !TextUtils.isEmpty(storedConfig);
        if (hasStoredConfig) {
            LOG.log('d', "loaded configuration from disk from past session. config %s", storedConfig);
        }
        // The asset is read on the calling thread; merging and loading happen later on the
        // scheduled task.
        final ConfigNode config = loadLocalConfig();
        try {
            taskExecutor.scheduleTask(new Runnable() {
                @Override
                public void run() {
                    // With neither asset nor stored config there is nothing to merge, so the task
                    // goes straight to the fetch.
                    if (!config.isEmpty() || hasStoredConfig) {
                        try {
                            String rawConfig = configParser.maskJson(config, storedConfig, isHardeningEnabled());
                            if (configParser.loadConfig(rawConfig, 1)) {
                                ((ServiceFactory) serviceProvider.getService(3))
                                        .put("domRecordingEnabled", configParser.getConfig().getOrDefault("takeSnapshot", true));
                            } else {
                                // failed to load configuration, remove configuration from storage
                                clearStoredConfig();
                            }
                        } catch (JSONException e) {
                            // loading config failed, will rely on existing stored config (which is by default)
                            getLogger().log('w', "Failed building configuration from %s, using default configuration", storedConfig);
                        }
                    }
                    // The fetch runs whether or not the stored config loaded, so a failed stored
                    // copy can be replaced by a fetched one.
                    try {
                        triggerFetch(ConfigLoader.this);
                    } catch (RejectedExecutionException e) {
                        getLogger().log('w', "Fetching configuration is already underway.");
                    }
                }
            }, TaskType.LoadConfig, false, 0);
        } catch (ScheduleException e) {
            LOG.log('e', "Failed building configuration from %s, using default configuration", storedConfig, e);
        }
    }

    /**
     * Without server fetching, the stored string is passed on as a successful result. An empty
     * store then ends in parseAndStore's "No application configuration" error.
     */
    public final void fetchConfiguration() {
        if (fetchFromServer) {
            LOG.log('d', "Attempting to fetch new configuration from server");
            configFetcher.fetch(this, ConfigRequest.create((ServiceApi.AgentMetadataStore) serviceProvider.getService(26), serviceProvider));
        } else {
            String localConfig = configStorage.getString("soltefen_configuration");
            LOG.log('d', "Using current existing configuration");
            onFetchResult(true, localConfig);
        }
    }

    public void notifyListeners(ConfigNode remoteConfig) {
        for (ForeignAccountData listener : listeners) {
            // A listener is called only when its feature ids contain this configuration's version.
            if (listener.getFeatureIds().contains(remoteConfig.getVersion())) {
                listener.onConfigUpdated(remoteConfig);
            }
        }
    }

    @Override
    public void onFetchFailed(Throwable exception) {
        fetchInProgress.set(false);
    }

    public void notifyError(Throwable e) {
        for (ForeignAccountData listener : listeners) {
            listener.notifyError(e);
        }
    }


    /**
     * Returns true when monitorSession is false or missing, or when the device is excluded. An
     * excluded device also has monitorSession and isDeviceMonitored set to false in the config.
     * Returns false only when monitorSession is true and the device filter matches.
     */
    public boolean isMonitoringAllowed(ConfigNode remoteConfig) {
        boolean isForeignFeature = remoteConfig.getOrDefault("monitorSession", Boolean.FALSE);
        if (isForeignFeature && isDeviceExcluded(remoteConfig)) {
            // mark this device as excluded from monitoring
            remoteConfig.set("isDeviceMonitored", false);
            remoteConfig.set("monitorSession", false);
            isForeignFeature = false;
        }
        return !isForeignFeature;
    }

    /**
     * Called once fetch has completed / failed. If fetch failed, configurationJson holds the error message.
     *
     * @param fetchSuccessful   state of fetch ( succeeded or failed )
     * @param configurationJson configuration received or the error message
     */
    @Override
    public void onFetchResult(boolean fetchSuccessful, String configurationJson) {
        // The base class only releases the flag, so a later start() can run.
        fetchInProgress.set(false);
    }

    public boolean handleFetchResult(boolean fetchSuccessful, String configurationJson) throws JSONException {
        return parseAndStore(fetchSuccessful, configurationJson, null);
    }


    public boolean parseAndStore(boolean fetchSuccessful, String configurationJson, String storedConfiguration) throws JSONException {
        // Offline mode recovers only when the error text equals "Network is unreachable", ignoring
        // case. Any other failure is sent to listeners as a ConnectException.
        boolean networkUnreachable = !fetchSuccessful && NETWORK_UNREACHABLE.equalsIgnoreCase(configurationJson);
        if (!fetchSuccessful) {
            if (!offlineAllowed || !networkUnreachable) {
                LOG.log('e', "Application configuration does not exist on server and there is no local configuration on the device storage. aborting...");
                Throwable error = new ConnectException(configurationJson);
                notifyError(error);
                return false;
            }
            LOG.log('i', "Fetch config failed but offline execution is permitted and the error is recoverable");
            // Falls back to the stored configuration the caller passed; when there is none (the
            // update loader passes null), the empty check below notifies "No application
            // configuration" and returns false.
            configurationJson = storedConfiguration;
        }
        if (TextUtils.isEmpty(configurationJson)) {
            final Throwable error = new IllegalArgumentException("No application configuration");
            notifyError(error);
            return false;
        } else {
            // With asset defaults, the fetched JSON is merged onto them before loading. Only the
            // fetched JSON is saved, and loadStoredConfig repeats the merge on the next start.
            ConfigNode defaults = loadLocalConfig();
            if (defaults.isEmpty()) {
                if (configParser.loadConfig(configurationJson, 0)) {
                    saveConfig(configurationJson);
                    return true;
                } else {
                    final Throwable error = new IllegalArgumentException("Bad application configuration");
                    notifyError(error);
                    return false;
                }
            } else {
                String rawConfig = configParser.maskJson(defaults, configurationJson, isHardeningEnabled());
                if (configParser.loadConfig(rawConfig, 0)) {
                    saveConfig(configurationJson);
                    return true;
                } else {
                    final Throwable error = new IllegalArgumentException("Bad application configuration");
                    notifyError(error);
                    return false;
                }
            }
        }

    }

    /**
     * An empty or missing "device" section never excludes. Otherwise the device is excluded when
     * the filter does not match, with performanceGrade left out of the comparison.
     */
    public final boolean isDeviceExcluded(ConfigNode config) {
        ConfigNode deviceFilter = config.section("device");
        if (!deviceFilter.isEmpty()) {
            return !new FilterParser().parseMap(deviceFilter.asMap()).matches(deviceProfile, EXCLUDED_ATTRIBUTES);
        }
        return false;
	}

    public void addListener(ForeignAccountData listener) {
        // A null listener is logged and dropped, so the notify loops never see null.
        if (listener == null) {
            LOG.log('w', "Not registering config listener as recived null listener.");
            return;
        }
        listeners.add(listener);
    }

    @Override
    public boolean start() {
        // ensures one call to start is in process
        if (fetchInProgress.compareAndSet(false, true)) {
            return startAgent();
        }
        return false;
    }

    /**
     * Persists the configuration json without its key fields; the public key is kept only when
     * resolvePublicKeyPersistency is set.
     */
    public final void saveConfig(String json) throws JSONException {
        // A missing resolvePublicKeyPersistency means false. A non-Boolean value throws
        // ClassCastException from the cast.
        Map<String, Object> jsonObject = JsonUtils.toMap(json);
        Boolean persistPublicKey = (Boolean) jsonObject.get("resolvePublicKeyPersistency");
        final boolean publicKey = persistPublicKey != null ? persistPublicKey : false;
        ArrayList<String> toRemove = new ArrayList<>();
        toRemove.add("key");
        toRemove.add("challengeKey");
        toRemove.add("encryptedKey");
        if (!publicKey) {
            toRemove.add("encryptionPublicKey");
        }
        Map<String, String> renameKeys = new HashMap<>();
        renameKeys.put("encryptionPublicKey", "sdkId");
        configStorage.putString("soltefen_configuration", new JsonMap(jsonObject, Collections.emptyMap(), renameKeys, toRemove).toString());
    }
}
