/*
 * Builds an HttpConnector for each createConnection call from a fixed base URL, cookie listener,
 * config and metrics node. Each call gets its own RequestSettings and trust adapter, and all
 * connectors share the listener and DEFAULT_URL_FACTORY.
 */
package com.soltefen.mobile.transport;

import android.content.Context;

import com.soltefen.mobile.config.ConfigNode;
import com.soltefen.mobile.config.ConfigProvider;
import com.soltefen.mobile.service.communication.SSLTrustAdapter;
import com.soltefen.mobile.util.CollectionUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

public class HttpConnectorFactory implements TransportFactory {

    /**
     * Stateless and shared, so each path passed to HttpConnector must already be a full URL.
     */
    public static final HttpConnector.UrlFactory DEFAULT_URL_FACTORY = new HttpConnector.UrlFactory() {
        @Override
        public URL createUrl(String urlPath) throws MalformedURLException {
            return new URL(urlPath);
        }
    };
    
    public final String baseUrl;
    public final CookieListener cookieListener;
    public final ConfigNode metrics;
    public final ConfigProvider config;
    public final Context context;

    public HttpConnectorFactory(String baseUrl, CookieListener cookieListener,
                                Context context, ConfigProvider config, ConfigNode metrics) {
        this.baseUrl = baseUrl;
        this.cookieListener = cookieListener;
        this.context = context;
        this.config = config;
        this.metrics = metrics;
    }

    @Override
    public Transport createConnection(int connectionTimeOut, List<String> backupHosts, List<byte[]> rootCertificates) {
        RequestSettings settings = new RequestSettings(baseUrl, connectionTimeOut, config);
        SSLTrustAdapter adapter;
        // DefaultTrustAdapter is used only when both lists are null or empty; a single backup host
        // or root certificate selects PinnedTrustAdapter.
        if (CollectionUtils.isNullOrEmpty(backupHosts) && CollectionUtils.isNullOrEmpty(rootCertificates)){
            adapter = new DefaultTrustAdapter(metrics);
        } else {
            adapter = new PinnedTrustAdapter(context, backupHosts, rootCertificates);
        }
        return new HttpConnector(adapter, settings, cookieListener, DEFAULT_URL_FACTORY);
    }
}
