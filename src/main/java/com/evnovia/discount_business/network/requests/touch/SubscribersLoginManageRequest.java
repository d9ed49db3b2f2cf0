/*
 * Reports a login event to touchID/subscribersLoginManage and parses the reply as
 * TouchIdResponseData. The event is an account number, a device ID and a login type. setParams
 * wraps the three values in a private holder object and passes it to setBody. The base class then
 * calls onStatusSuccess or onStatusFailed, and each forwards to the listener only when one was
 * given. getMethod is not overridden here, so the HTTP method is whatever DiscountGsonRequest uses
 * by default.
 */
package com.evnovia.discount_business.network.requests.touch;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.touchId.TouchIdResponseData;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class SubscribersLoginManageRequest extends DiscountGsonRequest<TouchIdResponseData> {
    private final static String REQUEST_NAME = "touchID/subscribersLoginManage";

    public interface SubscribersLoginManageRequestListener {
        void onSubscribersLoginManageRequestReceived(TouchIdResponseData dsResponse);

        void onSubscribersLoginManageRequestFailed(BaseResponseData.DiscountResponseError discountResponseError);
    }

    /**
     * Sent as text through toString: TouchID becomes "TouchID" and Manual becomes "Manual".
     */
    public enum LoginType {
        TouchID, Manual
    }

    /**
     * Body holder passed to setBody; its capitalized field names are kept exactly as written.
     */
    private class SubscribersLoginManageRequestParams {
        String AccountNumber;
        String DeviceID;
        String LogInType;

        public SubscribersLoginManageRequestParams(String accountNumber, String deviceID, String logInType) {
            AccountNumber = accountNumber;
            DeviceID = deviceID;
            LogInType = logInType;
        }
    }

    private SubscribersLoginManageRequestListener subscribersLoginManageRequestListener;

    public SubscribersLoginManageRequest(SubscribersLoginManageRequestListener subscribersLoginManageRequestListener) {
        super("", TouchIdResponseData.class);
        this.subscribersLoginManageRequestListener = subscribersLoginManageRequestListener;
        requestName = REQUEST_NAME;
    }

    @Override
    protected void onStatusSuccess() {
        // A null listener is allowed; the request still runs, but its outcome is dropped.
        if (subscribersLoginManageRequestListener != null)
            subscribersLoginManageRequestListener.onSubscribersLoginManageRequestReceived(responseHandler.getResponse());
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError responseError) {
        if (subscribersLoginManageRequestListener != null)
            subscribersLoginManageRequestListener.onSubscribersLoginManageRequestFailed(responseError);
    }

    /**
     * loginType.toString() runs before setBody, so a null loginType throws NullPointerException
     * and no body is set.
     */
    public void setParams(String accountNumber, String deviceID, LoginType loginType) {
        super.setParams();
        SubscribersLoginManageRequestParams touchIdDataParam =
                new SubscribersLoginManageRequestParams(accountNumber, deviceID, loginType.toString());
        setBody(touchIdDataParam);
    }
}
