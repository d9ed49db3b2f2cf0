/*
 * Sends a request to the creditCards/comments/newCardActivationInfo endpoint and passes the result
 * to a CreditCardsCommentsListener. The caller builds the request with a listener and calls
 * setParams, and the overridden hooks then forward the outcome. A failure of the request itself
 * reports a null error, a failed status reports the server's error, and success passes the
 * CreditCardsCommentsResponse.
 */
package com.evnovia.discount_business.network.requests.creditCards;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.creditCards.CreditCardsCommentsResponse;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class CreditCardsCommentsRequest extends DiscountGsonRequest<CreditCardsCommentsResponse> {

    private static final String REQUEST_NAME = "creditCards/comments/newCardActivationInfo";

    public CreditCardsCommentsRequest(CreditCardsCommentsListener creditCardsCommentsListener) {
        // The empty string and the response class go to DiscountGsonRequest. requestName is
        // assigned afterwards because Java requires the superclass constructor call to come first.
        super("", CreditCardsCommentsResponse.class);
        this.creditCardsCommentsListener = creditCardsCommentsListener;
        requestName = REQUEST_NAME;
    }

    private CreditCardsCommentsListener creditCardsCommentsListener;

    @Override
    public void onRequestFailed() {
        // Passing null instead of an error object lets the listener tell a failed request apart
        // from a failed status. The listener must therefore accept a null error.
        creditCardsCommentsListener.onCreditCardsCommentsFailed(null);
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        if(creditCardsCommentsListener != null) {
            creditCardsCommentsListener.onCreditCardsCommentsFailed(error);
        }
    }

    @Override
    protected void onStatusSuccess() {
        if(creditCardsCommentsListener != null) {
            creditCardsCommentsListener.onCreditCardsCommentsReceived(responseHandler.getResponse());
        }
    }

    @Override
    public void setParams() {

        // This endpoint takes no path parameters or body of its own, so the request carries only
        // what the superclass setParams sets.
        super.setParams();
    }

    //Listener Interface
    public interface CreditCardsCommentsListener {
        void onCreditCardsCommentsFailed(BaseResponseData.DiscountResponseError error);
        void onCreditCardsCommentsReceived(CreditCardsCommentsResponse response);
    }
}
