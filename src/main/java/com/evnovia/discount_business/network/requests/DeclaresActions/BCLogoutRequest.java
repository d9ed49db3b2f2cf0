/*
 * Logs out a business-case session through the gateway and reports to an optional
 * LogoutRequestListener. Every callback checks the listener for null, so passing null gives a
 * logout whose outcome nobody hears. A failure reported through onRequestFailed carries no error
 * object, while onStatusFailed passes one along, so onLogoutRequestFailed must accept a null
 * error.
 */
package com.evnovia.discount_business.network.requests.DeclaresActions;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.session.SessionStatusData;

public class BCLogoutRequest extends BusinessCaseDeclaresBaseRequest<SessionStatusData> {
    private static final String REQUEST_NAME = "logout";
    private LogoutRequestListener logoutRequestListener;

    public BCLogoutRequest(LogoutRequestListener logoutRequestListener) {
        super("", SessionStatusData.class);
        isLogout = true;
        this.logoutRequestListener = logoutRequestListener;
        requestName = REQUEST_NAME;
    }

    @Override
    public void onRequestFailed() {
        if (logoutRequestListener != null) {
            logoutRequestListener.onLogoutRequestFailed(null);
        }
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError e) {
        if (logoutRequestListener != null) {
            logoutRequestListener.onLogoutRequestFailed(e);
        }

    }

    @Override
    protected void onStatusSuccess() {
        if (logoutRequestListener != null) {
            logoutRequestListener.onLogoutRequestReceived(responseHandler.getResponse());
        }

    }

    public void setParams(String value) {
        super.setParams();
        pathParams.add("Mobile");
        pathParams.add(value);
        // For setParams("abc"), the path parameters gain "Mobile" then "abc" in that order, and
        // EndWebActivity=True is added to the query string.
        addQueryStringParam("EndWebActivity", "True");
    }

    public interface LogoutRequestListener {
        public void onLogoutRequestFailed(BaseResponseData.DiscountResponseError error);

        public void onLogoutRequestReceived(SessionStatusData data);
    }
}
