/*
 * Supplies the challenge key for the configuration node it wraps. A challengeKey value already in
 * the node is returned as is. Otherwise a key is derived from the node's key value and the
 * application key, then written back into the node so later calls reuse it.
 */
package com.soltefen.mobile.config;

import android.content.Context;

import com.soltefen.mobile.crypto.KeyDerivation;
import com.soltefen.mobile.service.ApplicationInfoSupplier.AgentMetadataStore;

/**
 * Resolves the challenge key from the configuration.
 */
public class ServiceWrapper implements ConfigProvider {

    public final Context context;
    public final AgentMetadataStore appInfo;
    public final ConfigNode config;

    public ServiceWrapper(ConfigNode config, Context context, AgentMetadataStore applicationInfo) {
        super();
        this.config = config;
        this.context = context;
        appInfo = applicationInfo;
    }

    @Override
    public String getChallengeKey() {
        String resolvedChallengeKey = (String)config.get(NullServiceSupplier.KEY_CHALLENGE_KEY);
        // Returns null when neither value is set or appInfo is null; nothing is stored then, so
        // each later call tries the derivation again.
        if (null == resolvedChallengeKey) {
            String obfuscatedKey = (String)config.get(NullServiceSupplier.KEY_KEY);
            if (null != obfuscatedKey && null != appInfo) {
                resolvedChallengeKey = KeyDerivation.create(4, context, obfuscatedKey)
                        .derive(String.format("GB-AUTH-%s", appInfo.getAppKey()));
                config.set(NullServiceSupplier.KEY_CHALLENGE_KEY, resolvedChallengeKey);
            }
        }
        return  resolvedChallengeKey;
    }
}
