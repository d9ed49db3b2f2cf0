package com.soltefen.mobile.transport;

import com.soltefen.mobile.config.ConfigNode;
import com.soltefen.mobile.service.communication.SSLTrustAdapter;

import java.net.HttpURLConnection;

/**
 * Trust as the platform has it: a connection keeps the device's trusted certificates and host
 * name check.
 */
public class DefaultTrustAdapter implements SSLTrustAdapter {

    public final ConfigNode metrics;

    public DefaultTrustAdapter(ConfigNode metrics) {
        this.metrics = metrics;
    }

    @Override
    public void adapt(HttpURLConnection connection) {
    }
}
