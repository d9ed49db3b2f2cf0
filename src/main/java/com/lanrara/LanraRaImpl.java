package com.lanrara;

import android.content.Context;

import com.lanrara.sdk.api.EventEncrypt;
import com.lanrara.sdk.api.EventMask;
import com.lanrara.sdk.api.LanraRaAPI;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK behind LanraRaAPI: it sets what PolicyLoader, SdkConfig, the policy checks and the log
 * uploader read. Once changes are locked, every setter refuses.
 */
public final class LanraRaImpl implements LanraRaAPI {
    /**
     * Words that mark a value as sensitive (SensitiveDataMatchers check 4).
     */
    public static String[] triggerWords = new String[0];
    /**
     * Key of the pseudonymizing transform; set from the GUID (QPPassword), "QP" until then.
     */
    public static String xorKey = "QP";
    public static String anonUid;
    public static String[][] trustedParams;
    public static boolean locked = false;

    @Override
    public final boolean setEnvAndSegment(String env, String segment, Context context) {
        if (locked) return false;
        return PolicyLoader.updateSegment(env, segment, context);
    }

    @Override
    public final boolean setGuid(String guid) {
        if (locked || guid == null || guid.length() == 0) return false;
        xorKey = guid;
        return true;
    }

    @Override
    public final String getAnonUID() {
        return anonUid;
    }

    @Override
    public final boolean setAnonUID(String uid) {
        if (locked) return false;
        anonUid = uid;
        return true;
    }

    @Override
    public final boolean setBlockingUrl(String url) throws MalformedURLException {
        if (locked) return false;
        new URL(url);
        PolicyLoader.savedValue = url;
        return true;
    }

    @Override
    public final boolean setTriggerWords(String[] words) {
        if (locked || words == null) return false;
        triggerWords = words;
        return true;
    }

    @Override
    public final boolean setBlockingMessage(String message) {
        if (locked) return false;
        PolicyLoader.savedLabel = message;
        return true;
    }

    @Override
    public final boolean disableUntilPolicy() {
        return disableUntilPolicyUpdate();
    }

    @Override
    public final boolean disableUntilPolicyUpdate() {
        if (locked) return false;
        SdkConfig.getInstance().mode = SdkConfig.SdkMode.CONF_SDK_MODE_KILLSWITCH;
        return true;
    }

    @Override
    public final boolean setEncryptInterface(EventEncrypt encrypt) {
        if (locked || encrypt == null) return false;
        ValueProtector.encrypt = encrypt;
        return true;
    }

    @Override
    public final boolean setMaskInterface(EventMask mask) {
        if (locked || mask == null) return false;
        ValueProtector.mask = mask;
        return true;
    }

    @Override
    public final boolean turnOffLogs() {
        DebugLog.enabled = false;
        return true;
    }

    @Override
    public final boolean setIgnoreEvents(int[] eventTypes) {
        if (locked || eventTypes == null) return false;
        int[] sorted = Arrays.copyOf(eventTypes, eventTypes.length);
        Arrays.sort(sorted);
        LogUploader.getInstance().types = sorted;
        return true;
    }

    @Override
    public final boolean addDomainToWhiteList(String domain) {
        if (locked || domain == null || domain.length() == 0) return false;
        SdkConfig config = SdkConfig.getInstance();
        synchronized (config) {
            return config.trustedDomains.add(domain.toLowerCase());
        }
    }

    @Override
    public final boolean defineRegexForUnknown(int[] regex) {
        if (locked) return false;
        SdkConfig.getInstance().ignoredIndexes = regex;
        return true;
    }

    @Override
    public final int checkRegex(int[] regex, String value) {
        for (int index : regex) {
            if (index >= 1 && index <= SensitiveDataMatchers.checks.length && SensitiveDataMatchers.checks[index - 1].test(value)) {
                return index;
            }
        }
        return -1;
    }

    @Override
    public final boolean trustParamExpression(String[][] zones) {
        if (locked) return false;
        trustedParams = zones;
        return true;
    }

    @Override
    public final void setLockChanges() {
        locked = true;
    }

    @Override
    public final boolean setPolicy(JSONObject clientPolicy, Context context) throws JSONException {
        if (locked) return false;
        SdkConfig.getInstance().load(clientPolicy);
        try {
            FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), "policy.json"));
            out.write(clientPolicy.toString().getBytes());
            out.close();
        } catch (IOException ignored) {
        }
        return true;
    }
}
