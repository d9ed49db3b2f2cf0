package com.soltefen.mobile.transport;

import java.net.HttpURLConnection;

/**
 * The answer to one request: its status code (-1 when none came), the server's message, how long
 * sending took, the size of what was sent and the challenge key the answer carried.
 */
public class ResponseData implements Response {

    public final int responseCode;
    public final String message;
    public final long duration;
    public final long packageSize;
    public final String challenge;

    public ResponseData(int responseCode, String message, long duration, long packageSize, String challenge) {
        this.responseCode = responseCode;
        this.message = message;
        this.duration = duration;
        this.packageSize = packageSize;
        this.challenge = challenge;
    }

    @Override
    public boolean d() {
        return responseCode == HttpURLConnection.HTTP_OK;
    }
}
