package com.soltefen.mobile.network;

import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * One network exchange the app made, as the SDK's network capture sees it.
 */
public interface HttpRequestInfo {

    long getStartTime();

    long getEndTime();

    URL getUrl();

    String getRequestMethod();

    int getStatusCode();

    Map<String, List<String>> getRequestHeaders();

    Map<String, List<String>> getResponseHeaders();

    long getRequestContentLength();

    long getResponseContentLength();

    /**
     * The captured bodies, or null when none were captured.
     */
    PayloadInfo getPayloadInfo();
}
