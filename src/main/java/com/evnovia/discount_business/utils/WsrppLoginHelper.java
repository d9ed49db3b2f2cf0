package com.evnovia.discount_business.utils;

import android.content.Context;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.network.requests.session.WsrppRequest;

/**
 * Reports a login to the web server's tracking page (wsrpp): the login id and the performer
 * number go as the request's cookie.
 */
public class WsrppLoginHelper {

    public static void sendWsrppLogin(Context context, String performerNumber, String loginId) {
        if (!DiscountApplication.isOffline() && !DiscountApplication.networkManager.isNetworkAvailable(context)) {
            return;
        }
        WsrppRequest request = new WsrppRequest(loginId, performerNumber);
        DiscountApplication.networkManager.sendAsync(request);
    }
}
