/*
 * Sends a device id as a path parameter to creditCards/linkToCalKeysEncryption and hands the
 * CalKeysEncryptionResponse or the server's error to a Listener. Neither hook checks the listener
 * for null, so a non-null one must be passed in.
 */
package com.evnovia.discount_business.network.requests.creditCards;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.creditCards.CalKeysEncryptionResponse;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class LinkToCalRequest extends DiscountGsonRequest<CalKeysEncryptionResponse> {

    private static final String REQUEST_NAME = "creditCards/linkToCalKeysEncryption";

    public LinkToCalRequest(Listener listener) {
        super("", CalKeysEncryptionResponse.class);
        this.listener = listener;
        requestName = REQUEST_NAME;
    }

    private Listener listener;

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        listener.onRequestFailed(error);
    }

    @Override
    protected void onStatusSuccess() {
        listener.onRequestReceived(responseHandler.getResponse());
    }

    public void setParams(String deviceId) {
        super.setParams();

        // The device id is the only path parameter, added after the superclass parameter setup.
        pathParams.add(deviceId);
    }

    //Listener Interface
    public interface Listener {
        /**
         * This callback receives a server status error only. The class does not override the
         * no-argument onRequestFailed, so other failures never reach the listener here.
         */
        public void onRequestFailed(BaseResponseData.DiscountResponseError error);
        public void onRequestReceived(CalKeysEncryptionResponse calKeysEncryptionResponse);
    }
}
