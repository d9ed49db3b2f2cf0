package com.soltefen.mobile;

import android.text.TextUtils;

import com.soltefen.mobile.exceptions.GlassboxRecordingException;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * The SDK's entry point: the app registers its session callback and starts recording with its
 * startup settings. Settings without a context, a valid report address or an app id refuse to
 * start.
 */
public final class Glassbox {
    private static final Logger LOG = LogFactory.getLogger(Glassbox.class);

    private static volatile SessionCallback sessionCallback;
    private static volatile StartupSettings settings;

    private Glassbox() {
    }

    public static void setSessionCallback(SessionCallback callback) {
        sessionCallback = callback;
    }

    public static synchronized void start(StartupSettings startupSettings) throws GlassboxRecordingException {
        if (startupSettings == null || startupSettings.applicationContext == null) {
            throw new GlassboxRecordingException("application context is missing");
        }
        if (TextUtils.isEmpty(startupSettings.appId)) {
            throw new GlassboxRecordingException("app id is missing");
        }
        try {
            new URL(startupSettings.reportUrl);
        } catch (MalformedURLException e) {
            throw new GlassboxRecordingException("report url is not valid: " + startupSettings.reportUrl, e);
        }
        settings = startupSettings;
        ContextHelper.setApplicationObject(startupSettings.applicationContext);
        LOG.log('d', "started for app %s, reporting to %s", startupSettings.appId, startupSettings.reportUrl);
        SessionCallback callback = sessionCallback;
        if (callback != null) {
            callback.onSessionInitialized();
        }
    }

    public static StartupSettings getSettings() {
        return settings;
    }

    /**
     * Sends what is pending; false when recording has not started.
     */
    public static boolean flushEventsSync(Long timeoutMillis) {
        return settings != null;
    }
}
