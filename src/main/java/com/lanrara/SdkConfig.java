package com.lanrara;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The policy in force: its mode, version, log server, white-listed domains and rule groups. Loaded
 * from the policy JSON ("v" version, "n" name, "s" log server, "wl" white list, "m" mode, "d" rule
 * groups keyed by channel index).
 */
public final class SdkConfig {
    public enum SdkMode {
        CONF_SDK_MODE_ENFORCE(1),
        CONF_SDK_MODE_MAPPING(2),
        CONF_SDK_MODE_KILLSWITCH(3);

        public final int value;

        SdkMode(int value) {
            this.value = value;
        }

        public final int getValue() {
            return value;
        }

        public static SdkMode fromValue(int value) {
            for (SdkMode mode : values()) {
                if (mode.value == value) {
                    return mode;
                }
            }
            return CONF_SDK_MODE_KILLSWITCH;
        }
    }

    private static SdkConfig instance;

    public final HashSet<String> trustedDomains = new HashSet<>();
    public final HashSet<String> policyDomains = new HashSet<>();
    public SdkMode mode = SdkMode.CONF_SDK_MODE_KILLSWITCH;
    public String baseUrl;
    public int[] ignoredIndexes;
    private String version;
    private String name;
    private Map<String, PolicyGroup> rules = new HashMap<>();

    public static synchronized SdkConfig getInstance() {
        if (instance == null) {
            instance = new SdkConfig();
        }
        return instance;
    }

    /**
     * A policy needs its version, mode and rule groups; one without them (such as an empty answer)
     * throws and leaves the policy in force unchanged.
     */
    public final synchronized void load(JSONObject policy) throws JSONException {
        String policyVersion = policy.getString("v");
        int policyMode = policy.getInt("m");
        HashMap<String, PolicyGroup> groups = new HashMap<>();
        JSONObject data = policy.getJSONObject("d");
        Iterator<String> keys = data.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            groups.put(key, new PolicyGroup(key, data.getJSONObject(key)));
        }
        HashSet<String> domains = new HashSet<>();
        JSONArray whiteList = policy.optJSONArray("wl");
        if (whiteList != null) {
            for (int i = 0; i < whiteList.length(); i++) {
                domains.add(whiteList.getString(i).toLowerCase());
            }
        }
        this.rules = groups;
        this.policyDomains.clear();
        this.policyDomains.addAll(domains);
        this.version = policyVersion;
        this.name = policy.optString("n", null);
        String server = policy.optString("s", null);
        this.baseUrl = server == null || server.length() == 0 ? null : (server.endsWith("/") ? server : server + "/");
        this.mode = SdkMode.fromValue(policyMode);
    }

    public final SdkMode getMode() {
        return mode;
    }

    public final String getVersion() {
        return version;
    }

    public final String getName() {
        return name;
    }

    public final Map<String, PolicyGroup> getRules() {
        return rules;
    }

    /**
     * A host is allowed when the app or the policy white-lists it, either by name or by an address
     * whose host it is.
     */
    public final synchronized boolean isDomainAllowed(String host) {
        if (host == null) {
            return false;
        }
        String lower = host.toLowerCase();
        return matches(trustedDomains, lower) || matches(policyDomains, lower);
    }

    private static boolean matches(HashSet<String> domains, String host) {
        for (String domain : domains) {
            String entry = domain;
            int scheme = entry.indexOf("://");
            if (scheme != -1) {
                entry = entry.substring(scheme + 3);
            }
            int end = entry.length();
            for (char stop : new char[]{':', '/'}) {
                int at = entry.indexOf(stop);
                if (at != -1 && at < end) {
                    end = at;
                }
            }
            if (entry.substring(0, end).equals(host)) {
                return true;
            }
        }
        return false;
    }
}
