/*
 * Sends a logout to the pkmslogout path through the declares gateway with no listener. The
 * constructor sets params itself, so the request is ready to send once built, and both status
 * callbacks ignore the outcome.
 */
package com.evnovia.discount_business.network.requests.DeclaresActions;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.session.SessionStatusData;

public class BCWebSealLogoutRequest extends BusinessCaseDeclaresBaseRequest<SessionStatusData> {

    public BCWebSealLogoutRequest() {
        super("", SessionStatusData.class);
        isLogout = true;
        requestName = "/pkmslogout";
        setParams();
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError e) {

    }

    @Override
    protected void onStatusSuccess() {

    }

}
