/*
 * Activates a new card by sending a CardIdentityData body with POST to
 * creditCards/newCardActivation. It reports the NewCardActivationData result or the server's error
 * to a listener. The caller passes the listener at construction and then calls setParams with the
 * card identity. Both hooks do nothing when the listener is null.
 */
package com.evnovia.discount_business.network.requests.creditCards;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.creditCards.CardIdentityData;
import com.evnovia.discount_business.data.chatWithBanker.NewCardActivationData;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

/**
 * The declared type is BaseResponseData, but the response is parsed as NewCardActivationData, which
 * the listener callback receives.
 */
public class NewCardActivationRequest extends DiscountGsonRequest<BaseResponseData> {

    private static final String REQUEST_NAME = "creditCards/newCardActivation";

    public NewCardActivationRequest(NewCardActivationListener newCardActivationListener) {
        super("", NewCardActivationData.class);
        this.newCardActivationListener = newCardActivationListener;
        requestName = REQUEST_NAME;
    }

    private NewCardActivationListener newCardActivationListener;

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        if(newCardActivationListener != null) {
            newCardActivationListener.onNewCardActivationFailed(error);
        }
    }

    @Override
    protected void onStatusSuccess() {
        if(newCardActivationListener != null) {
            // The constructor's class argument and this cast must change together. If the response
            // object were of another type, the cast would throw ClassCastException.
            newCardActivationListener.onNewCardActivationReceived((NewCardActivationData) responseHandler.getResponse());
        }
    }
    @Override
    public String getMethod() {
        // Fixes the HTTP method to POST so the card identity set as the body in setParams is sent
        // with it.
        return "POST";
    }

    public void setParams(CardIdentityData cardIdentityData) {

        super.setParams();

        // The object itself goes to setBody. Unlike the prepaid requests, this class builds no
        // manual JSON buffer.
        setBody(cardIdentityData);
    }

    //Listener Interface
    public interface NewCardActivationListener {
        void onNewCardActivationFailed(BaseResponseData.DiscountResponseError error);
        void onNewCardActivationReceived(NewCardActivationData newCardActivation);
    }
}
