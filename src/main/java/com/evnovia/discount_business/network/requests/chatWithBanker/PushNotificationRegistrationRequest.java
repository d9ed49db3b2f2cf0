/*
 * Registers a push token by POSTing it as JSON to pushNotification/registration and reports the
 * result to a listener. The caller builds the request with its listener and then calls setParams
 * with the token. setParams is the only place the JSON body is built, so it must run before the
 * request is sent. The status callbacks then pass the listener either the parsed
 * NewCardActivationData or the server error.
 */
package com.evnovia.discount_business.network.requests.chatWithBanker;

import com.google.gson.GsonBuilder;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.chatWithBanker.NewCardActivationData;
import com.evnovia.discount_business.data.chatWithBanker.PushTokenRequest;
import com.evnovia.discount_business.network.DiscountHttpBodyJson;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class PushNotificationRegistrationRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    private static final String REQUEST_NAME = "pushNotification/registration";
    private PushNotificationRegistrationRequest.PushNotificationRegistrationRequestListener pushNotificationRegistrationRequestListener;

    public PushNotificationRegistrationRequest(PushNotificationRegistrationRequest.PushNotificationRegistrationRequestListener pushNotificationRegistrationRequestListener) {
        // Responses are parsed as NewCardActivationData, which is why onStatusSuccess casts to
        // that type.
        super("", NewCardActivationData.class);
        this.pushNotificationRegistrationRequestListener = pushNotificationRegistrationRequestListener;
        requestName = REQUEST_NAME;
    }


    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        pushNotificationRegistrationRequestListener.onPushNotificationRegistrationFailed(error);
    }

    @Override
    protected void onStatusSuccess() {
        NewCardActivationData data = (NewCardActivationData) responseHandler.getResponse();
        pushNotificationRegistrationRequestListener.onPushNotificationRegistrationReceived(data);
    }

    public void setParams(String pushToken){
        super.setParams();
        PushTokenRequest pushTokenRequest = new PushTokenRequest(pushToken);
        String jsonBody = new GsonBuilder().disableHtmlEscaping().create().toJson(pushTokenRequest);
        // The cast assumes the body handler from the base request is a DiscountHttpBodyJson. Any
        // other handler type would throw ClassCastException here.
        DiscountHttpBodyJson discountHttpBodyJson = (DiscountHttpBodyJson)getBodyHandler();
        discountHttpBodyJson.addBodyParam("", "");
        // The JSON string becomes the raw body buffer. getBytes() is called without a charset, so
        // the platform default encoding is used.
        discountHttpBodyJson.setBuffer(jsonBody.getBytes());
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    public interface PushNotificationRegistrationRequestListener{
        void onPushNotificationRegistrationReceived(NewCardActivationData response);
        void onPushNotificationRegistrationFailed(BaseResponseData.DiscountResponseError error);
    }
}
