package com.lanrara;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.preference.PreferenceManager;
import android.util.Log;

import com.lanrara.sdk.LanraRa;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Arrays;
import java.util.Timer;
import java.util.UUID;

import tracing.ClickTracer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static loader that reads manifest settings, keeps segment, device id and backend in preferences,
 * and fetches the policy file.
 */
public final class PolicyLoader {
    public static boolean initialized = false;
    public static boolean policyTimerStarted = false;
    public static String savedValue;
    public static String savedLabel;

    public static final class SdkState {
        public static String appInfo;
        public static String buildInfo;
        public static String uniqueId;
        public static String backendUrl;
        public static long segmentHash;
        public static String segmentKey;

        static {
            segmentHash = -1L;
            uniqueId = "";
            appInfo = "";
        }
    }

    public static boolean isPolicyStale(Context context) {
        long lastUpdatePolicy = PreferenceManager.getDefaultSharedPreferences(context).getLong("lastUpdatePolicy", -1);
        // A policy is fresh for 604800000 ms, seven days; a missing timestamp (-1) always counts
        // as stale.
        if (lastUpdatePolicy != -1 && System.currentTimeMillis() - lastUpdatePolicy <= 604800000) {
            return false;
        }
        return true;
    }

    public static void initialize(Context context) {
        // The interceptor is installed before any manifest check, so it is set even when setup
        // returns early.
        PlatformBridge.instance = new PrivacyInterceptor();
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = defaultSharedPreferences.edit();
        Bundle metaData;
        String segment;
        String server;
        try {
            metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (metaData == null) {
                throw new PackageManager.NameNotFoundException("failed to load metadata");
            }
            // A true QPKillSwitch ends setup before any state, preference or thread is created.
            if (metaData.containsKey("QPKillSwitch") && metaData.getBoolean("QPKillSwitch")) {
                Log.d("QP", "disable! In kill mode from manifest");
                return;
            }
            segment = metaData.getString("QPSegment");
            if (segment == null || segment.isEmpty()) {
                throw new PackageManager.NameNotFoundException("failed to load segment");
            }
            if (metaData.getString("QPServer") == null) {
                throw new PackageManager.NameNotFoundException("failed to load backend");
            }
            // validates the server address
            new URL(metaData.getString("QPServer"));
            server = metaData.getString("QPServer");
        } catch (PackageManager.NameNotFoundException | MalformedURLException e) {
            Log.d("QP", "failed to load required config from manifest: " + e.getMessage());
            return;
        }
        // A stored segment wins over the manifest one, so a segment set through updateSegment
        // survives restarts.
        if (defaultSharedPreferences.contains("segmentHashKey")) {
            SdkState.segmentHash = defaultSharedPreferences.getLong("segmentHashKey", 0);
            SdkState.segmentKey = defaultSharedPreferences.getString("segmentKey", null);
        } else {
            SdkState.segmentKey = segment;
            // hashString must return a decimal string that fits in a long, or parseLong throws and
            // setup fails.
            SdkState.segmentHash = Long.parseLong(SensitiveDataMatchers.hashString(segment));
            // backendUrl is set only on first run; later runs rely on the stored "backend"
            // preference below, else endsWith meets null.
            SdkState.backendUrl = server;
        }
        // Written back each run so the stored key and hash always match SdkState.
        edit.putString("segmentKey", SdkState.segmentKey).putLong("segmentHashKey", SdkState.segmentHash).apply();
        if (defaultSharedPreferences.contains("uqid")) {
            // The id is made once per install and reused; "not_unique" is only a fallback default.
            SdkState.uniqueId = defaultSharedPreferences.getString("uqid", "not_unique");
        } else {
            String uuid = UUID.randomUUID().toString();
            SdkState.uniqueId = uuid;
            edit.putString("uqid", uuid).apply();
        }
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            SdkState.appInfo = context.getPackageName() + "::" + packageInfo.versionName + "::" + packageInfo.versionCode;
        } catch (Exception unused) {
        }
        String string = defaultSharedPreferences.getString("backend", null);
        if (string != null) {
            SdkState.backendUrl = string;
        }
        if (!SdkState.backendUrl.endsWith(".json")) {
            if (!SdkState.backendUrl.endsWith("/")) {
                string = SdkState.backendUrl + "/";
            } else {
                string = SdkState.backendUrl;
            }
            SdkState.backendUrl = string + "connect/static/" + SdkState.segmentHash + ".json";
        }
        edit.putString("backend", SdkState.backendUrl).apply();
        // Comma-separated domains are lowercased; empty entries such as from "a,,b" are skipped.
        string = metaData.getString("QPTrustedDomains");
        if (string != null) {
            for (String domain : string.split(",")) {
                SdkConfig sdkConfig = SdkConfig.getInstance();
                if (domain != null && domain.length() > 0) {
                    sdkConfig.trustedDomains.add(domain.toLowerCase());
                }
            }
        }
        // Masking and encryption are switched off only when the key exists and is false; a missing
        // key leaves them on.
        if (metaData.containsKey("QPMask") && !metaData.getBoolean("QPMask")) {
            LanraRa.api().setMaskInterface(new IdentityEventMask());
            Log.d("QP", "disabling mask from manifest");
        }
        if (metaData.containsKey("QPEncrypt") && !metaData.getBoolean("QPEncrypt")) {
            Log.d("QP", "disabling encrypt from manifest");
            LanraRa.api().setEncryptInterface(new IdentityEventEncrypt());
        }
        if (metaData.containsKey("QPPassword")) {
            Log.d("QP", "setting password from manifest");
            LanraRa.api().setGuid(metaData.getString("QPPassword"));
        }
        String ignoreEvents = metaData.getString("QPIgnoreEvents");
        if (ignoreEvents != null) {
            // Every entry must be a plain integer; a bad one throws NumberFormatException out of
            // initialize.
            String[] split = ignoreEvents.split(",");
            int[] eventTypes = new int[split.length];
            for (int i = 0; i < eventTypes.length; i++) {
                eventTypes[i] = Integer.parseInt(split[i]);
            }
            Log.d("QP", "setting ignore events from manifest: " + Arrays.toString(eventTypes));
            LanraRa.api().setIgnoreEvents(eventTypes);
        }
        if (metaData.getBoolean("QPScanLibs")) {
            PrivacyInterceptor.enabled = true;
        }
        if (metaData.getBoolean("QPlock")) {
            LanraRa.api().setLockChanges();
            Log.d("QP", "config changes are locked from manifest");
        }
        LogUploader logUploader = LogUploader.getInstance();
        if (FilterEventDbHelper.instance == null) {
            FilterEventDbHelper.instance = new FilterEventDbHelper(context);
        }
        logUploader.db = FilterEventDbHelper.instance;
        LogUploader uploader = LogUploader.getInstance();
        // The uploading flag keeps a second initialize call from starting another reporter thread
        // and timer.
        if (!uploader.uploading) {
            uploader.uploading = true;
            HandlerThread handlerThread = new HandlerThread("reporter");
            Timer timer = new Timer();
            handlerThread.start();
            // First upload after 30 s, then every 30 s.
            timer.schedule(new ForegroundLogTask(uploader, new Handler(handlerThread.getLooper()), context), 30000, 30000);
        }
        JSONObject jSONObject = null;
        try {
            File file = new File(context.getFilesDir(), "policy.json");
            if (file.exists()) {
                InputStream fileInputStream = new FileInputStream(file);
                String content = null;
                try {
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(fileInputStream));
                    StringBuilder stringBuilder = new StringBuilder();
                    while (true) {
                        String readLine = bufferedReader.readLine();
                        if (readLine == null) {
                            break;
                        }
                        stringBuilder.append(readLine);
                    }
                    content = stringBuilder.toString();
                } catch (Exception unused3) {
                } finally {
                    try {
                        fileInputStream.close();
                    } catch (IOException unused4) {
                    }
                }
                // If reading fails content stays null and the JSONObject call throws; the catch
                // below then leaves jSONObject null.
                jSONObject = new JSONObject(content);
            }
        } catch (IOException | JSONException unused5) {
        }
        if (jSONObject != null) {
            try {
                SdkConfig.getInstance().load(jSONObject);
            } catch (Exception unused6) {
            }
        }
        // Without a cached policy a stub with empty lists is loaded so SdkConfig always has some
        // policy.
        if (jSONObject == null) {
            try {
                SdkConfig.getInstance().load(new JSONObject("{\"v\":\"stub\",\"n\":\"stub, v1\",\"s\":\"\",\"wl\":[],\"m\":3,\"d\":{}}"));
            } catch (JSONException unused7) {
            }
        }
        // A fresh download is always started, whatever the cached policy's age.
        new Thread(new PolicyUpdateRunnable(context)).start();
        if (!policyTimerStarted) {
            policyTimerStarted = true;
            HandlerThread policyHandlerThread = new HandlerThread("policy");
            policyHandlerThread.start();
            Timer policyTimer = new Timer();
            // Periodic check every 300000 ms, five minutes, started once per process.
            policyTimer.schedule(new ForegroundCheckTask(new Handler(policyHandlerThread.getLooper()), context), 300000, 300000);
        }
    }

    /**
     * Fetches the policy with conditional headers; a 304 keeps the current policy and every error
     * is only logged.
     */
    public static void downloadPolicy(Context context) {
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        String policyJson = null;
        String cachedEtag = defaultSharedPreferences.getString("CacheTag", null);
        String cachedLastModified = defaultSharedPreferences.getString("CacheLastModifies", null);
        StringBuilder stringBuilder = new StringBuilder(SdkState.backendUrl);
        // Adding "?" when absent lets every parameter start with "&", giving e.g.
        // "x.json?&sdkv=5.0.4&sdkm=3...".
        if (stringBuilder.indexOf("?") == -1) {
            stringBuilder.append("?");
        }
        try {
            stringBuilder.append("&sdkv=").append("5.0.4");
            stringBuilder.append("&sdkm=");
            if (SdkConfig.getInstance() == null) {
                stringBuilder.append(-1);
            } else {
                stringBuilder.append(SdkConfig.getInstance().mode);
            }
            stringBuilder.append("&sdkid=").append(SdkState.uniqueId);
            stringBuilder.append("&group=").append(SdkState.segmentKey);
            URLConnection urlConnection = new URL(stringBuilder.toString()).openConnection();
            ClickTracer.trackUrlConnection(urlConnection);
            HttpURLConnection httpURLConnection = (HttpURLConnection) urlConnection;
            httpURLConnection.setRequestMethod("GET");
            if (cachedEtag != null && cachedEtag.length() > 0) {
                httpURLConnection.setRequestProperty("If-None-Match", cachedEtag);
            }
            if (cachedLastModified != null && cachedLastModified.length() > 0) {
                httpURLConnection.setRequestProperty("If-Modified-Since", cachedLastModified);
            }
            httpURLConnection.setConnectTimeout(10000);
            int responseCode = ClickTracer.getResponseCode(httpURLConnection);
            // 304 means the stored ETag or Last-Modified still matches, so nothing is parsed or
            // saved.
            if (responseCode == HttpURLConnection.HTTP_NOT_MODIFIED) {
                DebugLog.log("Policy is already up to date");
                return;
            }
            if (responseCode != HttpURLConnection.HTTP_OK) {
                throw new Exception("Error Downloading Policy (http code: " + responseCode + ")");
            }
            InputStream policyStream = ClickTracer.getInputStream(httpURLConnection);
            try {
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(policyStream));
                StringBuilder stringBuilder2 = new StringBuilder();
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    stringBuilder2.append(readLine);
                }
                policyJson = stringBuilder2.toString();
            } catch (Exception unused) {
            } finally {
                try {
                    policyStream.close();
                } catch (IOException unused2) {
                }
            }
            JSONObject jSONObject = new JSONObject(policyJson);
            // The policy is applied before saving, so a parse failure leaves both the file and
            // cache headers untouched.
            SdkConfig.getInstance().load(jSONObject);
            String etag = httpURLConnection.getHeaderField("etag");
            String lastModified = httpURLConnection.getHeaderField("Last-Modified");
            boolean saved;
            if (policyJson != null && policyJson.length() != 0) {
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(new File(context.getFilesDir(), "policy.json"));
                    fileOutputStream.write(policyJson.getBytes());
                    fileOutputStream.close();
                    saved = true;
                } catch (IOException unused3) {
                    saved = false;
                }
            } else {
                saved = false;
            }
            // Cache headers are stored only after the file is written, so they never point at a
            // policy that is not on disk.
            if (saved) {
                if (etag != null && etag.length() > 0) {
                    defaultSharedPreferences.edit().putString("CacheTag", etag).apply();
                }
                if (lastModified != null && lastModified.length() > 0) {
                    defaultSharedPreferences.edit().putString("CacheLastModifies", lastModified).apply();
                }
            }
            DebugLog.log("Policy updated. version(policy id): " + SdkConfig.getInstance().getVersion() + ", segment: " + SdkState.segmentKey);
        } catch (Exception e) {
            DebugLog.log("Failed to load policy: " + e);
        }
    }

    /**
     * Changes segment and/or backend; returns true and starts a download only when something
     * changed.
     */
    public static boolean updateSegment(String backend, String segment, Context context) {
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = defaultSharedPreferences.edit();
        boolean segmentChanged = false;
        if (segment != null && segment.length() > 0) {
            long parseLong = Long.parseLong(SensitiveDataMatchers.hashString(segment));
            // An unchanged segment hash is not a change, so the same segment twice does nothing.
            if (!defaultSharedPreferences.contains("segmentHashKey") || defaultSharedPreferences.getLong("segmentHashKey", -1) != parseLong) {
                segmentChanged = true;
                SdkState.segmentHash = parseLong;
                SdkState.segmentKey = segment;
                edit.putString("segmentKey", SdkState.segmentKey).putLong("segmentHashKey", SdkState.segmentHash);
            }
        }
        // a given backend always counts as a change
        boolean changed = true;
        if (backend != null && backend.length() > 0) {
            if (!backend.endsWith(".json")) {
                if (!backend.endsWith("/")) {
                    backend = backend + "/";
                }
                // Uses the hash set just above, so a new segment and backend given together build
                // the new segment's path.
                backend = backend + "connect/static/" + SdkState.segmentHash + ".json";
            }
            SdkState.backendUrl = backend;
            edit.putString("backend", SdkState.backendUrl);
        } else {
            // With no backend given, only a segment change counts.
            changed = segmentChanged;
        }
        if (changed) {
            edit.apply();
            new Thread(new PolicyUpdateRunnable(context)).start();
        }
        return changed;
    }

    public static long getSegmentHash() {
        return SdkState.segmentHash;
    }

    public static String getSdkIdentity() {
        // Identity is id, build info, SDK version, device model and OS codename joined by "::".
        return SdkState.uniqueId + "::" + SdkState.buildInfo + "::5.0.4::" + Build.MODEL + ", " + Build.VERSION.CODENAME;
    }
}
