/*
 * Sends a prepaid card account, serialised to JSON, with POST to prepaidCards/transactions. The
 * PrePaidCardTransactionsResponse or the server's error goes to a listener. setParams builds the
 * JSON with its own Gson instance and writes the bytes into the DiscountHttpBodyJson body handler
 * instead of calling setBody. Both status hooks call the listener without a null check.
 */
package com.evnovia.discount_business.network.requests.creditCards;

import com.google.gson.GsonBuilder;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.creditCards.PrePaidCardAccount;
import com.evnovia.discount_business.data.creditCards.PrePaidCardTransactionsResponse;
import com.evnovia.discount_business.network.DiscountHttpBodyJson;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class PrePaidCardTransactionsRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    private static final String REQUEST_NAME = "prepaidCards/transactions";

    public PrePaidCardTransactionsRequest(PrePaidCardTransactionsListener prePaidCardTransactionsListener) {
        super("", PrePaidCardTransactionsResponse.class);
        this.prePaidCardTransactionsListener = prePaidCardTransactionsListener;
        requestName = REQUEST_NAME;
    }

    private PrePaidCardTransactionsListener prePaidCardTransactionsListener;

    @Override
    public void onRequestFailed() {
        // No listener method is called here, so handling a failed request is left entirely to
        // DiscountGsonRequest.onRequestFailed.
        super.onRequestFailed();
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        prePaidCardTransactionsListener.onPrePaidCardTransactionsRequestFailed(error);
    }

    @Override
    protected void onStatusSuccess() {
        // The cast matches the PrePaidCardTransactionsResponse class given to the superclass
        // constructor, whatever ResponseClass is declared as.
        prePaidCardTransactionsListener.onPrePaidCardTransactionsRequestReceived((PrePaidCardTransactionsResponse) responseHandler.getResponse());
    }

    public void setParams(PrePaidCardAccount account) {

        super.setParams();

        String accountString = new GsonBuilder().disableHtmlEscaping().create().toJson(account);

        // The cast assumes this request's body handler is a DiscountHttpBodyJson. Any other
        // handler throws ClassCastException here.
        DiscountHttpBodyJson httpBodyJson = (DiscountHttpBodyJson) getBodyHandler();
        httpBodyJson.addBodyParam("", "");
        httpBodyJson.setBuffer(accountString.getBytes());
    }

    @Override
    public String getMethod() {
        // POST is what carries the JSON buffer filled in setParams.
        return "POST";
    }

    //Listener Interface
    public interface PrePaidCardTransactionsListener {
        void onPrePaidCardTransactionsRequestFailed(BaseResponseData.DiscountResponseError error);
        void onPrePaidCardTransactionsRequestReceived(PrePaidCardTransactionsResponse prePaidCardTransactionsResponse);
    }
}
