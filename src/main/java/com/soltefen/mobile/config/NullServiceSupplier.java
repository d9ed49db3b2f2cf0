package com.soltefen.mobile.config;

import android.content.Context;
import android.text.TextUtils;

import com.soltefen.mobile.ContextHelper;
import com.soltefen.mobile.event.GestureType;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.utils.Action;
import com.soltefen.mobile.util.EnumUtils;
import com.soltefen.mobile.util.JsonUtils;
import com.soltefen.mobile.util.Keep;
import com.soltefen.mobile.util.MaskingConfig;
import com.soltefen.mobile.util.ObjectActivityKey;
import com.soltefen.mobile.util.PreferenceStore;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the SDK configuration and dispatches it to the registered listeners.
 */
public class NullServiceSupplier {
    public static final String KEY_CONFIG_VERSION = "_cls_cfgver";

    /**
     * The session monitor ratio key.
     */
    public static final String KEY_MONITOR_SESSION_RATIO = "monitorSessionRatio";

    /**
     * The session monitor ratio key on a device level.
     */
    public static final String KEY_DEVICE_MONITOR_SESSION_RATIO = "deviceMonitorSessionRatio";

    /**
     * This value maps the <code>monitorSession</code> node in the configuration.
     */
    public static final String KEY_MONITOR_SESSION = "monitorSession";


    /**
     * This value maps the <code>isDeviceMonitored</code> node in the configuration.
     */
    public static final String KEY_IS_DEVICE_MONITORED = "isDeviceMonitored";

    public static final String KEY_TAKE_SNAPSHOT = "takeSnapshot";
    public static final String KEY_TAKE_SNAPSHOT_RATIO = "takeSnapshotRatio";
    public static final String KEY_RECOVER_FROM_WINDOW_OVERWRITE = "recoverFromWindowOverwrite";
    /**
     * Key to read the host application configuration for enabling Flutter Rendering
     */
    public static final String KEY_ENABLE_FLUTTER_RENDERING = "enableFlutterRendering";
    /**
     * Key to read the public key persistency setting
     */
    public static final String KEY_RESOLVE_PUBLIC_KEY_PERSISTENCY = "resolvePublicKeyPersistency";
    /**
     * Key to read the challenge key from the configuration
     */
    public static final String KEY_CHALLENGE_KEY = "challengeKey";
    public static final String KEY_KEY = "key";

    public static final String KEY_CPU_METRICS = "monitorMetrics.cpu";
    public static final String KEY_WHITE_LIST_SCREENS = "whiteListScreens";
    public static final String KEY_HTTPS_HOST_VERIFIED = "httpsHostVerified";
    public static final String KEY_EXCLUDED_ACTIONS = "excludedActions";
    public static final String KEY_SCREENS_TO_EXCLUDE = "screensToExclude";
    public static final String KEY_DISK_BACKUP = "diskBackup";
    public static final String KEY_MASK_ON_UI_THREAD = "maskOnUIThread";
    public static final String KEY_SNAPSHOT_MODE = "snapshotMode";
    /**
     * The configuration key for the encryption public key
     */
    public static final String KEY_ENCRYPTION_PUBLIC_KEY = "encryptionPublicKey";
    /**
     * A constant key for the sdk id
     */
    public static final String KEY_SDK_ID = "sdkId";

    public static final String KEY_ENCRYPTED_KEY = "encryptedKey";

    public static final String KEY_MIN_SECONDS_BETWEEN_SNAPSHOTS = "minimumSecondsDelayBetweenSnapshot";

    /**
     * Static, so it is shared by every instance and by createConfig. Each parseConfig call
     * replaces it.
     */
    public static int configVersion;
    public ConfigNode config;
    /**
     * Static map, shared by all instances. computeMonitorSession and reset write to it directly.
     */
    public static Map<String, Object> rawConfiguration = new HashMap<>();
    /**
     * Insertion-ordered, so listeners are dispatched in the order they were registered, except
     * those added through addListenerFirst.
     */
    public final Set<ConfigListener> listeners = new LinkedHashSet<>();

    public final MaskingConfig modeResolver = MaskingConfig.getInstance();
    public static final String KEY_VIEWS = "views";
    public static final String KEY_PARENT = "parent";
    public static final String KEY_ID = "id";
    public static final String KEY_ASTERISKS_ON_TEXT_MASKING = "asterisksOnTextualMaskingMode";

    public static final Logger logger = LogFactory.getLogger(NullServiceSupplier.class);
    public static final SecureRandom random = new SecureRandom();
    private static int sessionRatio;

    /**
     * This session's draw (1 to 100), made once per process: a feature whose ratio is at least this
     * draw is enabled.
     */
    public static synchronized int getSessionRatio() {
        if (sessionRatio == 0) {
            sessionRatio = randomPercent();
        }
        return sessionRatio;
    }

    public static ConfigNode createConfig() {
        return new MapConfigNode(rawConfiguration, configVersion, MaskingConfig.getInstance());
    }

    /***
     * Returns random with up to 100 value
     * @return 1 <= X <= 100
     */
    public static int randomPercent() {
        // nextInt(100) gives 0 to 99, so the result is 1 to 100. A ratio of 0 therefore never
        // passes a ">= randomPercent()" test, and a ratio of 100 always does.
        return random.nextInt(100) + 1;
    }



    public NullServiceSupplier() {
        try {
            // Starts from the empty configuration with version 1, so config is never null after
            // construction.
            parseConfig(EmptyConfiguration.getInstance().toString(), 1);
        } catch (JSONException ignored) {
            logger.log('e', "Failed to init with empty configuration");
            // this code should never run
            config = EmptyConfiguration.getInstance();
        }
    }

    /**
     * Load configuration from a json string.
     *
     * @param rawConfiguration a json string represents the configuration in android format
     * @param dummymode the configuration version
     */
     public boolean loadConfig(String rawConfiguration,int dummymode) throws JSONException {
        // parseConfig builds the config node over the same map object that normalizeConfig and
        // applyRawConfig then edit. Dispatch runs last.
        parseConfig(rawConfiguration, dummymode);

        normalizeConfig(this.rawConfiguration);
        applyRawConfig(this.rawConfiguration);

        return dispatchConfig(config);
    }


     public ConfigNode getConfig() {
        return config;
    }

     public Map<String, Object> getRawConfiguration() {
        // A read-only view, so it still reflects later changes to the map. It does not reflect a
        // map swapped in by a later parseConfig.
        return Collections.unmodifiableMap(this.rawConfiguration);
    }

    /**
     * Creates any missing sensitiveData, android and screens nodes in the given map, so the result
     * is never null.
     */
    public final Collection<Map<String, Object>> getAndroidScreens(Map<String, Object> rawConfiguration) {
        if (!rawConfiguration.containsKey("sensitiveData")) {
            rawConfiguration.put("sensitiveData", new HashMap<String, Object>());
        }
        Map<String, Object> sensitiveData = (Map<String, Object>) rawConfiguration.get("sensitiveData");

        if (!sensitiveData.containsKey("android")) {
            sensitiveData.put("android", new HashMap<>());
        }
        Map<String, Object> androidData = (Map<String, Object>) sensitiveData.get("android");
        if (!androidData.containsKey("screens")){
            androidData.put("screens", new ArrayList<>());
        }
        return (Collection<Map<String,Object>>) androidData.get("screens");
    }
    /**
     * Unlike getAndroidScreens, this creates nothing and returns null when any level is missing.
     */
    public final Collection<Map<String,String>> getAndroidViews( Map<String, Object> rawConfiguration){
        Map<String, Object> sensitiveData = (Map<String, Object>) rawConfiguration.get("sensitiveData");
        if (null == sensitiveData) {
            return null;
        }

        Map<String, Object> androidData = (Map<String, Object>) sensitiveData.get("android");
        if (null == androidData) {
            return null;
        }

        return (Collection<Map<String,String>>) androidData.get(KEY_VIEWS);
    }

    public final void applyRawConfig(Map<String, Object> rawConfiguration){
        try {
            // The application ratio takes precedence over the device ratio. The result is stored
            // under monitorSession.
            computeMonitorSession(ContextHelper.getApplicationObject(),
                    (Integer)rawConfiguration.get(KEY_DEVICE_MONITOR_SESSION_RATIO),
                    (Integer)rawConfiguration.get(KEY_MONITOR_SESSION_RATIO), null);
        } catch (Exception ex) {
            logger.log('e', "this crash shouldn't happen.. rawConfiguration=%s", withoutSecrets(rawConfiguration));
        }
        if (rawConfiguration.containsKey(KEY_TAKE_SNAPSHOT_RATIO)) {
            // takeSnapshot is true with probability ratio/100. For example, a ratio of 25 passes
            // when the random draw is 1 to 25.
            rawConfiguration.put(KEY_TAKE_SNAPSHOT, ((int)rawConfiguration.get(KEY_TAKE_SNAPSHOT_RATIO)) >= randomPercent());
        }
        if (rawConfiguration.containsKey(KEY_WHITE_LIST_SCREENS)) {
            Collection<String> whiteListedScreens = (Collection<String>) rawConfiguration.get(KEY_WHITE_LIST_SCREENS);
            if (null != whiteListedScreens && !whiteListedScreens.isEmpty()) {
                Collection<Map<String, Object>> screens = getAndroidScreens(rawConfiguration);
                addExcludedScreens(whiteListedScreens, screens);
            }
        }
        Collection<Map<String,String>> maskedViews = getAndroidViews(rawConfiguration);
        if (null != maskedViews && !maskedViews.isEmpty()) {
            Collection<Map<String,Object>> screens = getAndroidScreens(rawConfiguration);
            // Each masked view is appended to its screen's mask_views list. Screens that are not
            // yet listed are created.
            mergeMaskedViews(maskedViews,screens);
        }
        logger.log('d', "rawConfiguration=%s", withoutSecrets(rawConfiguration));

    }

    /**
     * Returns a copy of the configuration without the key values, for logging.
     */
    private static Map<String, Object> withoutSecrets(Map<String, Object> configuration) {
        // A shallow copy, so only top-level key entries are dropped before logging.
        Map<String, Object> loggable = new HashMap<>(configuration);
        loggable.remove(KEY_KEY);
        loggable.remove(KEY_CHALLENGE_KEY);
        return loggable;
    }

    /**
     * Parsing the raw json into a configuration map
     * @param rawConfiguration the configuration of sdk
     */
    @SuppressWarnings("unchecked" )
    public void parseConfig(String rawConfiguration, int newVersion) throws JSONException {
        // Logs and then throws, so the previous configuration stays in place.
        if (null == rawConfiguration){
            logger.log('e',"Configuration string can't be null!");
            throw new NullPointerException("Configuration can't be null!");
        }
        this.rawConfiguration = JsonUtils.toMap(rawConfiguration);

        configVersion = newVersion;

        config = new MapConfigNode(this.rawConfiguration, configVersion, MaskingConfig.getInstance());

    }

    /**
     * Unregisters a configuration listener.
     *
     * @param aListener The configuration listener to remove.
     */
    public void removeListener(ConfigListener aListener) {
        listeners.remove(aListener);
    }

    public static Set<GestureType> parseExcludedActions(Collection<String> excludedActions) {
        Set<GestureType> excludedGestures = new HashSet<>();
        if (null != excludedActions) {
            for (String excluded : excludedActions) {
                // Names that do not match a GestureType are dropped silently.
                GestureType gesture = EnumUtils.fromName(GestureType.class, excluded);
                if (null != gesture) {
                    excludedGestures.add(gesture);
                }
            }
        }
        return excludedGestures;
    }

    public final void normalizeConfig(Map<String, Object> rawConfiguration) {
        JsonUtils.normalize(rawConfiguration);
    }

    public final void mergeMaskedViews(Collection<Map<String, String>> viewsList, Collection<Map<String, Object>> screensList) {
        Map<String,Object> activityMap;
        for(Map<String,String> view: viewsList){
            String id = view.get(KEY_ID);
            String parent = view.get(KEY_PARENT);
            // Entries missing either an id or a parent are skipped.
            if (TextUtils.isEmpty(id) || TextUtils.isEmpty(parent)) {
                continue;
            }
            activityMap = null;
            parent = ObjectActivityKey.normalize(parent);
            for (Map<String,Object> screen : screensList) {
                // Screen names are matched case-insensitively after the parent is converted with
                // toKey.
                if (parent.equalsIgnoreCase(String.valueOf(screen.get("name")))) {
                    activityMap = screen;
                    break;
                }
            }
            if (null == activityMap) {
                activityMap = new HashMap<>();
                screensList.add(activityMap);
                activityMap.put("name", parent);
            }
            if (!activityMap.containsKey("mask_views")) {
                activityMap.put("mask_views", new ArrayList<String>());
            }

            ((ArrayList<Object>)activityMap.get("mask_views")).add(Collections.singletonMap(KEY_ID, id));

        }

    }

    /**
     * Each white-listed screen gets mode "input", and one defaultScreen entry is appended after
     * them. Nothing is added for a null or empty list. Every call appends another defaultScreen.
     */
    public final void addExcludedScreens(Collection<String> whiteListedScreens, Collection<Map<String, Object>> screens) {
        if (null != whiteListedScreens && !whiteListedScreens.isEmpty()) {
            for (String screen : whiteListedScreens) {
                Map<String, Object> screenEntry = new HashMap<>();
                screenEntry.put("name", ObjectActivityKey.normalize(screen));
                screenEntry.put("mode", "input");
                screens.add(screenEntry);
            }
            Map<String, Object> defaultScreen = new HashMap<>();
            defaultScreen.put("name", "defaultScreen");
            defaultScreen.put("mode", 5);
            screens.add(defaultScreen);
        }
    }


    /**
     * Add the config listener as the first in the queue so that it will be invoked before the others.
     *
     * @param aListener The configuration listener.
     */
    public void addListenerFirst(ConfigListener aListener) {
        if (null != aListener) {
            // The listener is moved to the front even if it was already registered. The set does
            // not add it twice.
            Set<ConfigListener> reOrdered = new LinkedHashSet<>(listeners);
            listeners.clear();
            listeners.add(aListener);
            listeners.addAll(reOrdered);
        }
    }

    /**
     * Edits the android sections of recentConfig and returns recentConfig. The default mode and
     * every screen mode end up as the higher of the two configurations' values. Screens found only
     * in the original are not added here.
     */
    public final ConfigNode mergeScreenModes(ConfigNode originalConfig, ConfigNode recentConfig){
        ConfigNode original = originalConfig.section("sensitiveData")
                                            .section("android");
        ConfigNode recent = recentConfig.section("sensitiveData")
                                        .section("android");
        final int defaultScreenMceMode = Math.max(modeResolver.getDefaultMaskingMode(original),
                                                  modeResolver.getDefaultMaskingMode(recent));

        recent.asMap().put("mode", modeResolver.getMaskingModeName(defaultScreenMceMode));
        // no need for unmasked views configuration by the server
        recent.section("global")
                .asMap()
                .remove("unmask_views");

        Collection<Map> screenMces = original.getList("screens", Collections.emptyList());

        Map<String, Map<String, Integer>> screenToMode = new HashMap<>();
        for (Map screen : screenMces) {
            String screenName = ObjectActivityKey.normalize(String.valueOf(screen.get("name")));
            String value = String.valueOf(screen.get("mode"));
            Integer modeInteger = modeResolver.getMaskingMode(value, defaultScreenMceMode);
            Map<String, Integer> modeMap = new HashMap<>();
            modeMap.put("mode", modeInteger);
            screenToMode.put(screenName, modeMap);
        }
        Collection<Map> recentScreenMces = recent.getList("screens", Collections.<Map>emptyList());
        int screenMode;
        for (Map screen : recentScreenMces) {
            screen.remove("unmask_views");
            String screenName = ObjectActivityKey.normalize(String.valueOf(screen.get("name")));
            String value = String.valueOf(screen.get("mode"));
            Integer screenServerMode = modeResolver.getMaskingMode(value, defaultScreenMceMode);

            if (screenToMode.containsKey(screenName)){ // if we know the screen mode on-init by the config file
                screenMode = Math.max(screenToMode.get(screenName).get("mode"),
                                      screenServerMode);
            } else {
                // A screen unknown to the original configuration is still raised to at least the
                // merged default mode.
                screenMode = Math.max(defaultScreenMceMode, screenServerMode);
            }
            value = modeResolver.getMaskingModeName(screenMode);
            screen.put("mode", value);

        }

        return recentConfig;
    }

    public String maskJson(ConfigNode aOriginalConfig, String aServerConfig, boolean isSnapshotMode) throws  JSONException {
        // If we don't have original config there is no need to merge mode and mask json
        boolean isOriginalConfig = !aOriginalConfig.isEmpty();
        JSONObject mergedObject;
        if (isOriginalConfig){
            ConfigNode recent = null;

            if (!TextUtils.isEmpty(aServerConfig)) { // If server config is not empty we merge it to original
                Map<String, Object> maskServerConfig = JsonUtils.toMap(aServerConfig);
                recent = new MapConfigNode(maskServerConfig, 2, MaskingConfig.getInstance());

                if (isSnapshotMode) { // merge the screen masking modes of both configurations
                    // In snapshot mode the screen modes are merged first, and the result is then
                    // merged with the original.
                    recent = mergeScreenModes(aOriginalConfig, recent).merge(aOriginalConfig);
                    mergedObject = new JSONObject(recent.asMap());
                    return mergedObject.toString();
                } // end if isSnapshotMode
            } // end if config is not empty
            // Reached when the server config is empty (recent stays null) or when not in snapshot
            // mode.
            recent = aOriginalConfig.merge(recent);
            mergedObject = new JSONObject(recent.asMap());
        } else {
            return aServerConfig;
        }
        return mergedObject.toString();
    }
    /**
     * Distributes the supplied configuration to all registered listeners.
     * A listener only receives configurations whose version is contained in
     * the values returned by its getEventTypes method.
     * @param aConfiguration A new configuration wrapper.
     *
     * @return <code>true</code> in case the configuration was fully loaded by all listing parties.
     */
    public synchronized boolean dispatchConfig(
            ConfigNode aConfiguration) {

        // A listener receives the configuration only when this version appears in its getEventTypes
        // collection.
        int densityVersion = aConfiguration.getVersion();
        // iterate over a copy, listeners may change while dispatching
        Set<ConfigListener> frozenList = new LinkedHashSet<>(listeners);
        for (ConfigListener item : frozenList) {
            Collection<Integer> densities = item.getEventTypes();
            if (densities.contains(densityVersion)) {
                try {
                    item.onConfig(aConfiguration);
                } catch (ClassCastException e) {
                    // a marker for a server issue to debug the exact config causing this issue
                    logger.log('s', "Configuration loading error on %s with exception %s", item, e);
                    // A ClassCastException stops the dispatch. Remaining listeners are not called,
                    // and false is returned.
                    return false;
                } catch (Throwable t) {
                    // Any other failure is logged, and dispatch continues with the next listener.
                    logger.log('e', "exception when calling onConfig for listener %s", t, new Object[]{item});
                }
            }
        }
        return true;
    }
    /**
     * Adds a config listener in order to notify about configuration changes.
     *
     * @param aListener The configuration listener.
     */
    public void addListener(ConfigListener aListener) {
        if (null != aListener) {
            listeners.add(aListener);
        }
    }

    /**
     * Match the device/application configuration value for <code>monitorSession</code> with the given
     * ratio value.
     *
     * @param appObject The client's application <code>Context</code>.
     * @param deviceRatio The ratio configuration value from the device's monitor session request if available.
     * @param applicationRatio The ratio configuration value for the application level monitor session.
     * @param onComplete The callback to send the result.
     */
    public static void computeMonitorSession(Context appObject, Integer deviceRatio, Integer applicationRatio, Action<Boolean, Void> onComplete) {
        boolean monitorSession = false;
        // An application ratio outside 0 to 100 is logged and leaves the session unmonitored.
        if (null != applicationRatio) {
            if (applicationRatio < 0 || applicationRatio > 100) {
                logger.log('w', "Invalid ratio value for session %d", applicationRatio);
            } else {
                monitorSession = applicationRatio >= randomPercent();
            }
        } else if (null != deviceRatio && null != appObject) {
            PreferenceStore store = new PreferenceStore(appObject);
            // When no device ratio has been stored yet, 0 is used, since no device was monitored before.
            int persistedDeviceRatio = store.preferences.getInt(KEY_DEVICE_MONITOR_SESSION_RATIO, 0);
            boolean persisted = store.preferences.getBoolean("isDeviceMonitorSession", false);
            if (deviceRatio >= 0 && deviceRatio <= 100) {
                // Stopping keeps the monitored share at the new ratio. For example, going from 50
                // to 20, a device stays monitored only when randomUpTo(50) is above 30, which
                // happens in 20 of 50 cases. randomUpTo gets a positive bound here because the
                // stored ratio is greater than the new one, which is at least 0.
                if (persisted && persistedDeviceRatio > deviceRatio) { // decrease => stop monitoring
                    monitorSession = (persistedDeviceRatio - deviceRatio) < randomUpTo(persistedDeviceRatio);
                } else {
                    monitorSession = persisted;
                }
                // Starting fills the gap up to the new ratio. For example, going from 20 to 50, 30
                // of the remaining 80 draws start monitoring. The bound 100 - stored is at least 1
                // because the stored ratio is below the new one, which is at most 100.
                if (!persisted && persistedDeviceRatio < deviceRatio) { // increase => start monitoring
                    monitorSession = (deviceRatio - persistedDeviceRatio) >= randomUpTo(100 - persistedDeviceRatio);
                }
                // The ratio and the decision are stored only for a valid ratio. The next call
                // compares against them.
                store.putInt(KEY_DEVICE_MONITOR_SESSION_RATIO, deviceRatio);
                store.putBoolean("isDeviceMonitorSession", monitorSession);

            } else {
                logger.log('w', "Invalid device monitor ratio value for session %d", deviceRatio);
            }
        } else {
            // no ratio configured: the session is monitored
            monitorSession = true;
        }

        // Written to the static map even when the ratio was invalid, in which case the value is
        // false.
        rawConfiguration.put(KEY_MONITOR_SESSION, monitorSession);
        if (null != onComplete) {
            onComplete.apply(monitorSession);
        }
    }

    /**
     * Returns 1 to upTo. Random.nextInt throws IllegalArgumentException when upTo is 0 or
     * negative.
     */
    public static int randomUpTo(int upTo){
        return random.nextInt(upTo) + 1;
    }
    /**
     * Clears the raw configuration.
     */
    @Keep
    public static void reset() {
        // Clears the shared static map, so every instance and any config node built over it sees
        // the change.
        rawConfiguration.clear();
    }

}
