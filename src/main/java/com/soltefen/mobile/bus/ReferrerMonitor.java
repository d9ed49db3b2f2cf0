/*
 * Watches activity loads for view intents that carry a URI and forwards that URI as a referrer to
 * DeviceInfo. Before forwarding, the URI is cut to a maximum length. That maximum comes from the
 * referrerMonitor config section and falls back to 4096 when the key is missing. The started,
 * resumed and appear callbacks only log.
 */
package com.soltefen.mobile.bus;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.soltefen.mobile.config.ConfigListener;
import com.soltefen.mobile.config.ConfigNode;
import com.soltefen.mobile.device.DeviceInfo;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.masking.ViewEventListeners;
import com.soltefen.mobile.util.Keep;

import java.util.Collection;

@Keep
public class ReferrerMonitor implements ViewEventListeners.LoadedViewListener, ConfigListener {

    public static final String REFERRER_MONITOR_KEY = "referrerMonitor";
    public static final String MAX_REFERRER_URL_LENGTH_KEY = "maxReferrerUrlLength";
    public static final int DEFAULT_MAX_REFERRER_URL_LENGTH = 4096;

    public static final Logger LOG = LogFactory.getLogger(ReferrerMonitor.class);
    public final DeviceInfo dispatcher;
    /**
     * Volatile because onConfig may write it while handleAppLink reads it.
     */
    public volatile int maxReferrerUrlLength = DEFAULT_MAX_REFERRER_URL_LENGTH;

    public ReferrerMonitor(final DeviceInfo dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void onActivityStarted(Object caller, Activity activity, String activityName) {
        LOG.log('d', "onActivityStarted");
    }

    @Override
    public void onActivityLoaded(Object caller, Activity activity, String activityName) {
        // Only the loaded callback inspects the intent. An activity without an intent produces no
        // referrer.
        if (null != activity && null != activity.getIntent()) {
            handleAppLink(activity.getIntent());
        }
    }

    @Override
    public void onActivityResumed(Object caller, Activity activity, String activityName) {
        LOG.log('d', "onActivityResumed");
    }

    @Override
    public void onActivityAppear(Object caller, Activity activity, String activityName) {
        LOG.log('d', "onActivityAppear");
    }

    /**
     * Requires ACTION_VIEW and non-null data. Any other intent is ignored without logging.
     */
    public final void handleAppLink(Intent intent) {
        String action = intent.getAction();
        Uri appLinkData = intent.getData();
        if (Intent.ACTION_VIEW.equals(action) && appLinkData != null) {
            LOG.log('i', "received appLinkData");
            String urlString = appLinkData.toString();
            // The limit is read once into a local so the length check and the substring use the
            // same value even if onConfig changes the field in between.
            int maxLength = maxReferrerUrlLength;
            // With the default 4096, a URI of 5000 characters is sent as its first 4096
            // characters. Shorter URIs are sent unchanged.
            if (!TextUtils.isEmpty(urlString) && urlString.length() > maxLength) {
                LOG.log('w', "cut referrer url:" + urlString);
                urlString = urlString.substring(0, maxLength);
            }
            LOG.log('i', "send referrer event, appLinkData =" + urlString);
            dispatcher.sendReferrer(urlString);
        }
    }

    @Override
    public Collection<Integer> getEventTypes() {
        return ConfigNode.DEFAULT_EVENT_TYPES;
    }

    @Override
    public void onConfig(final ConfigNode config) {
        ConfigNode referrerNode = config.section(REFERRER_MONITOR_KEY);
        // Each config resets the limit, so a config without the key brings back 4096.
        maxReferrerUrlLength = (int) referrerNode.getOrDefault(MAX_REFERRER_URL_LENGTH_KEY, (Object) DEFAULT_MAX_REFERRER_URL_LENGTH);
    }
}
