package com.lanrara;

import android.content.Context;
import android.content.Intent;
import android.net.Network;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.util.Map;

/**
 * Single slot for the platform hooks; PolicyLoader.initialize fills it with a PrivacyInterceptor.
 */
public abstract class PlatformBridge {
    public static PlatformBridge instance;

    public abstract boolean dispatchEvent(DirtyValue intentValue, Context context);

    public abstract int getVersion();

    public abstract void logMessage(String event, Object[] params);

    public abstract HttpURLConnection openConnection(Network network, URL url, Proxy proxy) throws IOException;

    public abstract boolean sendIntent(DirtyValue<Intent> intentValue, Context context);

    public abstract boolean submitRequest(DirtyValue<URL> urlValue, DirtyValue<Map<String, String>> headersValue, DirtyValue<String> contentValue);
}
