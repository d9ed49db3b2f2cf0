/*
 * Keeps a map from encryption group name to public key. For each group it generates a fresh secret
 * key, stores that key, encrypted with the group's public key, in the current configuration node
 * under "encryptedKey_<group>", and registers a handler built from the secret with KeyProtector.
 * onConfig builds candidate settings from a node; when they differ or the node reports version 1,
 * it adopts both the node and the settings and re-encrypts every group. getPayloadGroup,
 * getKeyAndHandler and getEncryptionKeys read keys and handlers, each first running ensureLoaded
 * to rebuild defaults if a built-in group is missing.
 */
package com.soltefen.mobile.config;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import com.soltefen.mobile.crypto.EncryptionHandler;
import com.soltefen.mobile.crypto.KeyProtector;
import com.soltefen.mobile.exceptions.InternalSdkException;
import com.soltefen.mobile.exceptions.ServiceException;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.util.CollectionUtils;
import com.soltefen.mobile.util.Keep;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Retrieves keys and encryption user-data according to configuration.
 */
public class EncryptionManager implements ConfigListener {
    public static final String PAYLOAD_GROUP_ATTR = "payloadGroup";
    public static final String DEFAULT_ENC_ATTR = "default-enc";
    public static final String KEY_ATTR = "key";
    public static final String NAME_ATTR = "name";
    public static final Logger logger = LogFactory.getLogger(EncryptionManager.class);
    // Default public key, DER encoded
    public static final byte[] PUBLIC_KEY_DER = "PUBLIC_KEY_DER_PLACEHOLDER".getBytes();

    // Default public key, Base64 text
    public static final byte[] PUBLIC_KEY_TEXT = "PUBLIC_KEY_TEXT_PLACEHOLDER".getBytes();

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built object.
     */
    public static volatile EncryptionManager instance;
    /**
     * After any load this holds at least the payloadGroup and default-enc entries, plus one entry
     * per valid sensitiveData group.
     */
    public Map<String, String> settings = new HashMap<>();
    public ConfigNode config = EmptyConfiguration.getInstance();

    public static EncryptionManager getInstance() {
        if (instance == null) {
            synchronized (EncryptionManager.class) {
                if (instance == null) {
                    instance = new EncryptionManager();
                }
            }
        }
        return instance;
    }

    public final void ensureLoaded() {
        // Runs under the caller's lock, since every caller is synchronized. If either built-in
        // entry is missing, for example after reset, the whole map is replaced with defaults from
        // the current node. Groups from sensitiveData are then dropped until onConfig loads them
        // again, and both defaults are re-encrypted.
        if (settings.isEmpty() || !settings.containsKey(PAYLOAD_GROUP_ATTR) || !settings.containsKey(DEFAULT_ENC_ATTR)) {
            settings.clear();
            fillDefaults(config, settings);
            reencryptAll();
        }
        if (settings.isEmpty()) {
            throw new IllegalStateException(
                    "Encryption methods not supported at this stage.");
        }
    }

    @Keep
    public synchronized void reset() {
        // Restores the empty configuration, so a later ensureLoaded reloads defaults from it until
        // onConfigUpdate supplies a node again.
        config = EmptyConfiguration.getInstance();
        settings.clear();
    }

    public Pair<String, EncryptionHandler> getPayloadGroup() {
        return getKeyAndHandler(PAYLOAD_GROUP_ATTR);
    }

    public synchronized Pair<String, Map<String, EncryptionHandler>> getEncryptionKeys() {
        ensureLoaded();
        Set<String> keysAndSecrets = new HashSet<>();
        Map<String, EncryptionHandler> handlers = new HashMap<>();
        for (String key : settings.keySet()) {
            if (PAYLOAD_GROUP_ATTR.equals(key)) {
                continue;
            }
            String encryptionKey = config.get(getEncryptedKeyName(key));
            if (!TextUtils.isEmpty(encryptionKey)) {
                keysAndSecrets.add(key + "_" + encryptionKey);
            }
            EncryptionHandler handler = getHandler(key);
            if (handler != null) {
                handlers.put(key, handler);
            }
        }
        // HashSet order is unspecified. With groups default-enc and g1 holding encrypted keys A
        // and B, the result may be "default-enc_A_g1_B" or "g1_B_default-enc_A"; payloadGroup is
        // never part of it.
        String settings = TextUtils.join("_", keysAndSecrets);
        return new Pair<>(settings, handlers);
    }

    public final void storeEncryptedKey(String key) {
        try {
            // A new secret key is made on every call, so re-encrypting a group writes a new
            // encrypted key and registers a new handler.
            String publicKey = settings.get(key);
            //Generate a new encryption key
            byte[] secretKey = KeyProtector.generateKey(2, null);
            String randomEncodedKey = Base64.encodeToString(
                    secretKey, Base64.NO_WRAP);
            KeyProtector protector = KeyProtector.INSTANCE;
            EncryptionHandler handler = protector.createHandler(1,
                    null, randomEncodedKey);
            // encrypt the new key with the group's key and store it in the configuration
            EncryptionHandler keyHandler = protector.createHandler(3,
                    null, publicKey);
            String encryptedKey = keyHandler.encryptToString(secretKey);
            config.set(getEncryptedKeyName(key), encryptedKey);
            // keep a handler built from the new key for this group
            KeyProtector.registerHandler(key, 1,
                    handler);
        } catch (ServiceException e) {
            logger.log('e', "Encryption exception while trying to generate aes encryption key using provided configuration key.",e);
            // A ServiceException escapes to reencryptAll, which stops there, so later groups are
            // not re-encrypted in that pass.
            throw e;
        } catch (InternalSdkException e) {
            logger.log('e', "Error setting up data protector instance using public key %s", e, config.getOrDefault("encryptionPublicKey", "NULL"));
            String msg = String.format("Could not encrypt data, caused by: %s ", e.getMessage());
            // InternalSdkException is turned into a ServiceException that carries its message,
            // with the same effect on reencryptAll.
            throw new ServiceException(msg);
        } catch (Exception e) {
            // Any other failure is only logged, and the loop in reencryptAll goes on to the next
            // group.
            logger.log('e', "Error setting up data protector instance using public key %s", e, config.getOrDefault("encryptionPublicKey", "NULL"));
        }
    }

    @Override
    public Collection<Integer> getEventTypes() {
        return ConfigNode.DEFAULT_EVENT_TYPES;
    }

    public final void reencryptAll() {
        for (String key : settings.keySet()) {
            storeEncryptedKey(key);
        }
    }

    public synchronized byte[] encrypt(Object data, EncryptionHandler handler) {
        ensureLoaded();
        // ensureLoaded runs before this check, so even a call without a handler can trigger
        // default loading and re-encryption.
        if (handler == null) {
            return null;
        }
        if (data instanceof byte[]) {
            return handler.encryptBytes((byte[]) data);
        }
        if (!(data instanceof String)) {
            throw new IllegalArgumentException(String.format("data type %s isn't supported for encryption", data.getClass().getSimpleName()));
        }
        return (handler.encryptString((String) data));
    }

    public final String getEncryptedKeyName(String key) {
        return "encryptedKey_" + key;
    }

    public final EncryptionHandler getHandler(String key) {
        EncryptionHandler e = null;
        // Only known groups are looked up. An unknown group is logged and yields null, which
        // encrypt turns into a null result and getKeyAndHandler returns as is.
        if (settings.containsKey(key)) {
            e = KeyProtector.getHandler(key, 1, null, null);
        } else {
            logger.log('e', "Could get EncryptionHandler for group %s", key);
        }
        return e;
    }

    public final EncryptionHandler createHandler(String publicKey) {
        return KeyProtector.getHandler(publicKey, 1, null, null);
    }

    /**
     * Method to trigger and load desired encryption keys
     *
     * @param config configuration map
     */
    public static EncryptionManager configure(ConfigNode config) {
        EncryptionManager manager = EncryptionManager.getInstance();
        manager.onConfig(config);
        return manager;
    }

    public final boolean isSameSettings(Map<String, String> first, Map<String, String> second) {
        // An empty map never counts as equal, so the first onConfig after construction or reset
        // always adopts its settings and re-encrypts.
        if (CollectionUtils.isMapNullOrEmpty(first) || CollectionUtils.isMapNullOrEmpty(second) || first.size() != second.size()) {
            return false;
        }
        for (Map.Entry<String, String> entry : first.entrySet()) {
            // Maps of the same size are equal when every value in first matches second under the
            // same key; {payloadGroup:K, default-enc:T} equals itself but not a copy with K
            // changed.
            if (!entry.getValue().equals(second.get(entry.getKey()))) {
                return false;
            }
        }
        return true;
    }

    public synchronized Pair<String, EncryptionHandler> getKeyAndHandler(String groupName) {
        ensureLoaded();
        String secret = config.get(getEncryptedKeyName(groupName));
        EncryptionHandler handler = getHandler(groupName);
        return new Pair<>(secret, handler);
    }

    public final void loadSettings(ConfigNode config, Map<String, String> settings) {
        settings.clear();
        fillDefaults(config, settings);
        // Defaults go in first, so a group named payloadGroup or default-enc in the list overrides
        // the built-in key.
        Collection<Map> keys = config.section("sensitiveData").getList("groups", Collections.emptyList());
        for (Map keyConfig : keys) {
            // A missing name stays null and the entry is skipped.
            String name = keyConfig.get(NAME_ATTR) == null ? null : String.valueOf(keyConfig.get(NAME_ATTR));
            String key = (String) keyConfig.get(KEY_ATTR);
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(key)) {
                continue;
            }
            settings.put(name, key);
        }
    }

    public final void fillDefaults(ConfigNode config, Map<String, String> settings) {
        String publicKey = config.get("encryptionPublicKey");
        // An explicit encryptionPublicKey wins. Otherwise sdkId is used when
        // resolvePublicKeyPersistency is true; if sdkId is also absent, or the flag is off, the
        // built-in DER key is used, encoded as Base64 without line breaks.
        if (publicKey == null) {
            if (config.getOrDefault("resolvePublicKeyPersistency", false)) {
                String sdkId = config.getValueOr("sdkId", Base64.encodeToString(PUBLIC_KEY_DER, Base64.NO_WRAP));
                publicKey = sdkId;
            } else {
                publicKey = Base64.encodeToString(PUBLIC_KEY_DER, Base64.NO_WRAP);
            }
        }
        settings.put(PAYLOAD_GROUP_ATTR, publicKey);
        settings.put(DEFAULT_ENC_ATTR, new String(PUBLIC_KEY_TEXT));
    }

    @Override
    public synchronized void onConfig(ConfigNode config) {
        Map<String, String> settings = new HashMap<>();
        loadSettings(config, settings);
        // Version 1 forces adoption and re-encryption even when the settings match; otherwise an
        // unchanged map keeps the previous node and its stored keys.
        if (!isSameSettings(this.settings, settings) || config.getVersion() == 1) {
            this.config = config;
            // Node and settings are replaced before re-encrypting, so a ServiceException during
            // reencryptAll leaves the new settings in place with only some groups re-encrypted.
            this.settings = settings;
            reencryptAll();
        }
    }
}
