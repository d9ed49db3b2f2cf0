/*
 * Sends the "pkmslogout" request with the uuid and user name as path parameters and reports the
 * result to one LogoutRequestListener. A transport failure and a failed status both go to
 * onLogoutRequestFailed, and success passes the parsed SessionStatusData.
 */
package com.evnovia.discount_business.network.requests.session;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.session.SessionStatusData;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class WeakLogoutRequest extends DiscountGsonRequest<SessionStatusData> {

    private static final String REQUEST_NAME = "pkmslogout";
    private LogoutRequestListener logoutRequestListener;

    public WeakLogoutRequest(LogoutRequestListener listener) {
        super("", SessionStatusData.class);
        this.logoutRequestListener = listener;
        requestName = REQUEST_NAME;
    }

    @Override
    public void setUrl(String url) {
    }

    @Override
    public void onRequestFailed() {
        // This override does not call super and passes null, so on a transport failure the
        // listener receives a null error and must tolerate it.
        logoutRequestListener.onLogoutRequestFailed(null);
    }


    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError responseError) {
        logoutRequestListener.onLogoutRequestFailed(responseError);
    }

    @Override
    protected void onStatusSuccess() {
        logoutRequestListener.onLogoutRequestReceived(responseHandler.getResponse());
    }

    /**
     * Call this after construction. super.setParams() runs before the two path values are
     * appended, with uuid first and userName second.
     */
    public void setParams(String uuid, String userName) {
        super.setParams();
        pathParams.add(uuid);
        pathParams.add(userName);
    }

    public interface LogoutRequestListener {
        void onLogoutRequestFailed(BaseResponseData.DiscountResponseError responseError);

        void onLogoutRequestReceived(SessionStatusData sessionStatusData);
    }
}
