/*
 * Sends a "wsrpp.png" request to the base server, with the session id and pernum carried in a
 * Cookie header. Both status callbacks are empty, so the result is not reported anywhere.
 */
package com.evnovia.discount_business.network.requests.session;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class WsrppRequest extends DiscountGsonRequest<BaseResponseData> {

    private static final String REQUEST_NAME = "wsrpp.png";
    private static final String REQUEST_URL = "";

    private String pernum;

    private String sessionId;

    public WsrppRequest(String sessionId, String pernum) {
        super(REQUEST_URL, BaseResponseData.class);
        requestName = REQUEST_NAME;
        this.sessionId = sessionId;
        this.pernum = pernum;
    }

    @Override
    public void addHeaderToRequest() {
        // For example, a sessionId of "abc" and a pernum of "7" give the header value
        // "CSID=abc;pernum=7;". A null field becomes the text "null" in the header.
        addRequestHeader("Cookie", "CSID=" + sessionId
                + ";pernum=" + pernum + ";");
    }

    @Override
    public void setParams() {
        super.setParams();
    }

    @Override
    public void setUrl(String url) {
        // Any exception thrown while building the URL is caught and discarded, and super.setUrl is
        // then not called.
        try {
            // The incoming argument is replaced. Prefixing "" turns a null base URL into the text
            // "null" instead of throwing.
            url = "" + DiscountApplication.networkManager.getBaseServerUrl();
            super.setUrl(url + getComplexUrl());

        } catch (Exception e) {

        }
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError responseError) {

    }

    @Override
    protected void onStatusSuccess() {

    }

}
