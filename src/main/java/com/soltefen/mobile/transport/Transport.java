package com.soltefen.mobile.transport;

import com.soltefen.mobile.monitor.TimingListener;

import java.util.Map;

/**
 * A connection to the reporting server: GET, POST of a recorded payload, and a reachability check.
 */
public interface Transport {

    Response get(String path, RequestInfo requestInfo, Map<String, String> headers);

    boolean isReachable(String path, RequestInfo requestInfo);

    Response post(String path, Object data, Map<String, String> headers, RequestInfo requestInfo,
                  TimingListener pingListener);

    boolean sendPost(String path, String data, RequestInfo requestInfo);
}
