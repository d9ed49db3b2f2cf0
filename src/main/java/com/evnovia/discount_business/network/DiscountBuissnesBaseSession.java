/*
 * Supplies BaseSession with the Discount_Buissnes session's keep-alive, logout and web-seal logout
 * requests, its network error text and its restart rule.
 */
package com.evnovia.discount_business.network;

import android.content.Context;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.network.base.requests.NGSHttpBaseRequest;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;
import com.evnovia.discount_business.network.requests.session.KeepAliveRequest;
import com.evnovia.discount_business.network.requests.session.LogoutRequest;
import com.evnovia.discount_business.network.requests.session.WebSealLogoutRequest;

public class DiscountBuissnesBaseSession extends BaseSession {

    public DiscountBuissnesBaseSession(Context context) {
        super(context);
    }

    @Override
    protected DiscountGsonRequest getKeepAliveRequest() {

        KeepAliveRequest request = new KeepAliveRequest();
        request.setParams();
        return request;
    }

    @Override
    protected DiscountGsonRequest getLogoutRequest(LogoutReason logoutReason) {
        // The logout is sent with IMMEDIATE priority and no listener, carrying the reason string,
        // while the web-seal logout below uses LOW priority.
        LogoutRequest request = new LogoutRequest(null);
        request.setPriority(NGSHttpBaseRequest.Priority.IMMEDIATE);
        request.setParams(logoutReason.getReason());
        return  request;
    }

    @Override
    protected String getNetworkError() {
        return context.getString(R.string.network_error);
    }

    @Override
    public SessionType getSessiongType() {
        return SessionType.Discount_Buissnes;
    }

    @Override
    protected DiscountGsonRequest getWebSealLogoutRequest() {
        WebSealLogoutRequest logoutRequest = new WebSealLogoutRequest();
        logoutRequest.setPriority(NGSHttpBaseRequest.Priority.LOW);
        return logoutRequest;
    }

    @Override
    public boolean isAppNeedToRestart() {
        // A restart is needed exactly when the cache holds no session data.
        return DiscountApplication.cacheManager.getSessionData() == null;
    }
}
