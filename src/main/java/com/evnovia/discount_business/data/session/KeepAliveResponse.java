/*
 * Turns the keep-alive text into a result. After onDataLoaded runs, getResult is SUCCESS only when
 * KeepAlive is exactly "OK", case-sensitive, and FAILED otherwise, including null. Before that
 * call it is null.
 */
package com.evnovia.discount_business.data.session;

import com.evnovia.discount_business.data.BaseResponseData;

/**
 * Encapsulates the keep alive result
 *
 */
public class KeepAliveResponse extends BaseResponseData {

    public enum KeepAliveResult {
        SUCCESS,
        FAILED
    }

    private String KeepAlive;

    private KeepAliveResult result;

    public KeepAliveResult getResult() {
        return result;
    }

    @Override
    public void onDataLoaded() {
        if (KeepAlive != null && KeepAlive.equals("OK"))
            result = KeepAliveResult.SUCCESS;
        else
            result = KeepAliveResult.FAILED;
    }
}
