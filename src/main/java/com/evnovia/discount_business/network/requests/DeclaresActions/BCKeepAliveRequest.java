/*
 * Sends a keep-alive call to the business portfolio server with fixed mobile headers and ignores
 * the result. Both status callbacks are empty, so neither success nor failure reaches any caller.
 * It does not extend BusinessCaseDeclaresBaseRequest, but it sends the same four headers and also
 * omits the UUID header. Its address is built without that class's gateway path.
 */
package com.evnovia.discount_business.network.requests.DeclaresActions;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.session.KeepAliveResponse;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class BCKeepAliveRequest extends DiscountGsonRequest<KeepAliveResponse> {
    private static final String REQUEST_NAME = "keepalive.json";

    public BCKeepAliveRequest() {
        super("", KeepAliveResponse.class);
        isKeepAlive = true;
        requestName = REQUEST_NAME;
    }

    @Override
    public void addHeaderToRequest() {
        addRequestHeader("t", "P");
        addRequestHeader("caller", "Mobile");
        addRequestHeader("site", "mobRetail");
        addRequestHeader("clientVer", "2.49.0");
    }

    @Override
    protected boolean isNeedToAddUUIDToHeader() {
        return false;
    }

    @Override
    public void setParams() {
        super.setParams();
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError e) {

    }

    @Override
    protected void onStatusSuccess() {

    }

    // The passed url is ignored; the keep-alive always goes to the business portfolio server.
    @Override
    public void setUrl(String businessPortfolioServerUrl) {
        try {
            // If the network manager or URL building throws, the exception is dropped and
            // super.setUrl is never reached.
            super.setUrl(DiscountApplication.networkManager.getBusinessPortfolioUrl() + getComplexUrl());
        } catch (Exception e) {
        }
    }
}
