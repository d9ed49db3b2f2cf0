package com.soltefen.mobile.transport;

import com.soltefen.mobile.config.ConfigProvider;

/**
 * What every connection to the reporting server is set up with: its timeout, the user agent and
 * the challenge key of the loaded configuration.
 */
public class RequestSettings {

    public final String baseUrl;
    public final int connectionTimeOut;
    public final ConfigProvider config;

    public RequestSettings(String baseUrl, int connectionTimeOut, ConfigProvider config) {
        this.baseUrl = baseUrl;
        this.connectionTimeOut = connectionTimeOut;
        this.config = config;
    }

    /**
     * The challenge key, or null while the configuration holds none.
     */
    public String a() {
        return config.getChallengeKey();
    }

    /**
     * Connect and read timeout, in milliseconds.
     */
    public int b() {
        return connectionTimeOut;
    }

    /**
     * The device's own HTTP user agent.
     */
    public String c() {
        return System.getProperty("http.agent", "");
    }
}
