/*
 * Queries prepaidCards/list with an access token as its only path parameter. It hands one listener
 * the PrePaidCardsResponse, the server's status error, or a null error when the request itself
 * fails. Every hook calls the listener without a null check, so a non-null listener is a
 * precondition of construction.
 */
package com.evnovia.discount_business.network.requests.creditCards;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.creditCards.PrePaidCardsResponse;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class CreditCardsPrePaidCardListRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    private static final String REQUEST_NAME = "prepaidCards/list";

    public CreditCardsPrePaidCardListRequest(CreditCardsPrePaidCardListRequestListener creditCardsPrePaidCardListRequestListener) {
        super("", PrePaidCardsResponse.class);
        this.creditCardsPrePaidCardListRequestListener = creditCardsPrePaidCardListRequestListener;
        requestName = REQUEST_NAME;
    }

    private CreditCardsPrePaidCardListRequestListener creditCardsPrePaidCardListRequestListener;

    @Override
    public void onRequestFailed() {
        // A null error marks a failure of the request itself. onStatusFailed, by contrast, always
        // passes the server's DiscountResponseError, so listeners must handle both.
        creditCardsPrePaidCardListRequestListener.onCreditCardsPrePaidCardListRequestFailed(null);
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        creditCardsPrePaidCardListRequestListener.onCreditCardsPrePaidCardListRequestFailed(error);
    }

    @Override
    protected void onStatusSuccess() {
        // The cast relies on PrePaidCardsResponse being the class handed to the superclass
        // constructor, since ResponseClass can be any BaseResponseData subtype.
        creditCardsPrePaidCardListRequestListener.onCreditCardsPrePaidCardListRequestReceived((PrePaidCardsResponse) responseHandler.getResponse());
    }

    /**
     * The token becomes the single path parameter, appended after the superclass has done its own
     * parameter setup.
     */
    public void setParams(String accessToken) {

        super.setParams();

        pathParams.add(accessToken);
    }

    //Listener Interface
    public interface CreditCardsPrePaidCardListRequestListener {
        void onCreditCardsPrePaidCardListRequestFailed(BaseResponseData.DiscountResponseError error);

        void onCreditCardsPrePaidCardListRequestReceived(PrePaidCardsResponse response);
    }
}
