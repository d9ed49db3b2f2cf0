/*
 * Performs a predefined transfer by POSTing LocalTransferParams, serialized to JSON with Gson. The
 * parsed LocalTransferPerformData or the error goes to a listener supplied at construction.
 * Instead of calling setBody, setParams writes the raw JSON bytes straight into the
 * DiscountHttpBodyJson body handler.
 */
package com.evnovia.discount_business.network.requests.transfers;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.transfers.LocalTransferParams;
import com.evnovia.discount_business.data.transfers.LocalTransferPerformData;
import com.evnovia.discount_business.network.DiscountHttpBodyJson;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class PredefinedTransferRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    private static final String REQUEST_NAME = "transfers/predefinedTransfer/perform";
    private PredefinedTransferRequestListener predefinedTransferRequestListener;

    public PredefinedTransferRequest(PredefinedTransferRequestListener listener) {
        super("", LocalTransferPerformData.class);

        // The listener must be non-null, because both status hooks call it without a check.
        this.predefinedTransferRequestListener = listener;

        this.requestName = REQUEST_NAME;
    }

    @Override
    public void onRequestFailed() {
        super.onRequestFailed();
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        predefinedTransferRequestListener.onPredefinedTransferRequestFailed(error);
    }

    @Override
    protected void onStatusSuccess() {
        // onStatusSuccess casts the response to LocalTransferPerformData, and the cast throws
        // ClassCastException for any other type.
        predefinedTransferRequestListener.onPredefinedTransferRequestListenerRequestReceived((LocalTransferPerformData) responseHandler.getResponse());
    }

    public void setParams(LocalTransferParams transferParams) {
        super.setParams();

        GsonBuilder gsonbuilder = new GsonBuilder().disableHtmlEscaping();
        Gson gson = gsonbuilder.create();
        String json = gson.toJson(transferParams);
        // The cast assumes the base request's body handler is a DiscountHttpBodyJson. Any other
        // handler type throws ClassCastException here.
        DiscountHttpBodyJson bodyHandler = (DiscountHttpBodyJson) getBodyHandler();
        bodyHandler.addBodyParam("", "");
        // getBytes encodes with the platform default charset, which is UTF-8 on Android.
        bodyHandler.setBuffer(json.getBytes());
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    /**
     * onStatusSuccess calls the first method with the parsed data, and onStatusFailed calls the
     * second with the server error.
     */
    public interface PredefinedTransferRequestListener {
        void onPredefinedTransferRequestListenerRequestReceived(LocalTransferPerformData data);

        void onPredefinedTransferRequestFailed(BaseResponseData.DiscountResponseError responseError);
    }

}
