/*
 * Adapts an OkHttp Response to the HttpRequestInfo view used by filtering and reporting, reading
 * request details through the response's request and carrying the start and end times given at
 * construction. Header getters build a fresh map on each call, and content-length getters return
 * -1 when there is no body or the length cannot be read.
 */
package com.soltefen.mobile.network;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Headers;
import okhttp3.Response;

public class HttpExchange implements HttpRequestInfo {

    public static final Logger LOG = LogFactory.getLogger(HttpExchange.class);

    public final Response okHttpResponse;
    public final long startTime;
    public final long endTime;


    public HttpExchange(Response okResponse, long startTime, long endTime ) {
        okHttpResponse = okResponse;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * Each header name maps to all its values in order; a null Headers yields an empty map. The
     * map is new per call, so callers may change it.
     */
    public Map<String, List<String>> headersToMap(Headers headers) {
        Map<String,List<String>> headersMap = new HashMap<>();
        if ( headers != null ) {
            Set<String> headerNames = headers.names();
            for ( final String name : headerNames ) {
                headersMap.put(name, headers.values(name ));
            }
        }

        return headersMap;
    }

    @Override
    public long getStartTime() {
        return startTime;
    }

    @Override
    public int getStatusCode() {
        return okHttpResponse.code();
    }

    @Override
    public long getResponseContentLength() {
        long length;

        if ( okHttpResponse.body() == null ) {
            // -1 is also what OkHttp reports for an unknown length, so callers treat both cases
            // the same.
            length = -1;
        } else {
            try {
                length = okHttpResponse.body().contentLength();
            } catch (Exception e) {
                LOG.log('e', "reponse body is empty failed to get contentLength");
                length = -1;
            }
        }
        return length;
    }

    @Override
    public long getRequestContentLength() {

        long length;
        // RequestBody.contentLength declares IOException, hence the narrower catch than for the
        // response.
        if ( okHttpResponse.request().body() == null ) {
            length = -1;
        } else {
            try {
                length = okHttpResponse.request().body().contentLength();
            } catch (IOException e) {
                LOG.log('e', "request body is empty failed to get contentLength");
                length = -1;
            }
        }
        return length;
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        Headers responseHeaders = okHttpResponse.headers();
        return headersToMap(responseHeaders);
    }

    @Override
    public String getRequestMethod() {
        return okHttpResponse.request().method();
    }

    @Override
    public Map<String, List<String>> getRequestHeaders() {
        Headers requestHeaders = okHttpResponse.request().headers();
        return headersToMap(requestHeaders);
    }

    @Override
    public long getEndTime() {
        return endTime;
    }

    @Override
    public URL getUrl() {
        return okHttpResponse.request().url().url();
    }

    @Override
    public PayloadInfo getPayloadInfo() {
        // No payload info is provided here; callers get null.
        return null;
    }
}
