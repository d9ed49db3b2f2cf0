/*
 * Builds a logout request for the base server's "/pkmslogout" path, sets the base isLogout flag
 * and calls setParams in the constructor, so the request is ready as soon as it is created. Both
 * status callbacks are empty, so no outcome is reported to any caller.
 */
package com.evnovia.discount_business.network.requests.session;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.session.SessionStatusData;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class WebSealLogoutRequest extends DiscountGsonRequest<SessionStatusData> {

    public WebSealLogoutRequest() {
        super("", SessionStatusData.class);
        isLogout = true;
        requestName = "/pkmslogout";
        setParams();
    }

    @Override
    public void setUrl(String url) {
        String baseServerUrl = DiscountApplication.networkManager.getBaseServerUrl();
        // The argument is overwritten. The URL is always the base server URL, read when this
        // method runs, followed by requestName, whose leading slash supplies the separator.
        url = baseServerUrl + requestName;
        super.setUrl(url);
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError responseError) {

    }

    @Override
    protected void onStatusSuccess() {
    }

}
