/*
 * Sends a CardLoadRequest, serialised to JSON, with POST to prepaidCards/loading and reports the
 * LoadingPrePaidCardData result or the server's error to a listener. The body is built the same
 * way as in the prepaid transactions request: Gson without HTML escaping, then raw bytes placed in
 * the DiscountHttpBodyJson handler. Neither hook guards against a null listener.
 */
package com.evnovia.discount_business.network.requests.creditCards;

import com.google.gson.GsonBuilder;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.creditCards.CardLoadRequest;
import com.evnovia.discount_business.data.creditCards.LoadingPrePaidCardData;
import com.evnovia.discount_business.network.DiscountHttpBodyJson;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class PrepaidCardsLoadingRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    private static final String REQUEST_NAME = "prepaidCards/loading";

    public PrepaidCardsLoadingRequest(PrepaidCardsLoadingRequestListener prepaidCardsLoadingRequestListener) {
        super("", LoadingPrePaidCardData.class);
        this.prepaidCardsLoadingRequestListener = prepaidCardsLoadingRequestListener;
        requestName = REQUEST_NAME;
    }

    /**
     * This field is package-private, unlike the private listener fields of the sibling requests,
     * so classes in this package can read or replace it after construction.
     */
    PrepaidCardsLoadingRequestListener prepaidCardsLoadingRequestListener;

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        prepaidCardsLoadingRequestListener.onPrepaidCardsLoadingRequestFailed(error);
    }

    @Override
    protected void onStatusSuccess() {
        // The cast relies on LoadingPrePaidCardData being the class given to the superclass
        // constructor, since ResponseClass is not tied to it.
        prepaidCardsLoadingRequestListener.onPrepaidCardsLoadingRequestReceived((LoadingPrePaidCardData) responseHandler.getResponse());
    }

    public void setParams(CardLoadRequest cardLoadRequest) {

        super.setParams();

        String cardLoadRequestString = new GsonBuilder().disableHtmlEscaping().create().toJson(cardLoadRequest);

        // This line throws ClassCastException unless the body handler is a DiscountHttpBodyJson.
        DiscountHttpBodyJson httpBodyJson = (DiscountHttpBodyJson) getBodyHandler();
        httpBodyJson.addBodyParam("", "");
        httpBodyJson.setBuffer(cardLoadRequestString.getBytes());
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    //Listener Interface
    public interface PrepaidCardsLoadingRequestListener {
        void onPrepaidCardsLoadingRequestFailed(BaseResponseData.DiscountResponseError error);
        void onPrepaidCardsLoadingRequestReceived(LoadingPrePaidCardData loadingPrePaidCardData);
    }
}
