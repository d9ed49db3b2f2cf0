/*
 * POSTs a DeviceActionRequest to touchID/subscriptionManage and parses the reply as
 * ServiceStatusData. The DeviceActionRequest holds a device ID, a token and an action code. Call
 * setParams before sending. The base class then routes the result to the listener. Unlike the
 * login-manage request, the listener here is not null-checked, so it must be non-null.
 */
package com.evnovia.discount_business.network.requests.touch;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.touchId.ServiceStatusData;
import com.evnovia.discount_business.data.touchId.DeviceActionRequest;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class SubscriptionManageRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {
    private final static String REQUEST_NAME = "touchID/subscriptionManage";

    public interface SubscriptionManageRequestListener {
        void onSubscriptionManageRequestReceived(ServiceStatusData dsResponse);

        void onSubscriptionManageRequestFailed(BaseResponseData.DiscountResponseError discountResponseError);
    }

    /**
     * Each constant is sent as its own name through toString: "S" or "U".
     */
    public enum ActionType {
        S, U
    }

    private SubscriptionManageRequestListener subscriptionManageRequestListener;

    public SubscriptionManageRequest(SubscriptionManageRequestListener subscriptionManageRequestListener) {
        super("", ServiceStatusData.class);
        this.subscriptionManageRequestListener = subscriptionManageRequestListener;
        requestName = REQUEST_NAME;
    }

    @Override
    protected void onStatusSuccess() {
        // The cast matches ServiceStatusData.class given to super; a null listener throws here.
        subscriptionManageRequestListener.onSubscriptionManageRequestReceived((ServiceStatusData) responseHandler.getResponse());
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError responseError) {
        subscriptionManageRequestListener.onSubscriptionManageRequestFailed(responseError);
    }

    public void setParams(String deviceID, String token, ActionType actionType) {
        super.setParams();
        // The action code is the enum's name; a null actionType throws before setBody runs.
        DeviceActionRequest deviceActionRequest = new DeviceActionRequest(deviceID, token, actionType.toString());
        setBody(deviceActionRequest);
    }

    @Override
    public String getMethod() {
        return "POST";
    }
}
