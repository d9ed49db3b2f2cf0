package com.soltefen.mobile.service.communication;

import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * Sets which servers a connection to the reporting server trusts, last of its settings.
 */
public interface SSLTrustAdapter {

    void adapt(HttpURLConnection connection) throws IOException;
}
