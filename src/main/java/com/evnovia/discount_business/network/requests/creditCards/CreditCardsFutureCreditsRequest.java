/*
 * Asks the creditCards/cardFutureCredits endpoint about one card at one billing date and reports
 * the result to a listener. Both values are appended as path parameters. The class is generic over
 * ResponseClass, but the constructor always names CardFutureCreditsResponse, so the success hook
 * casts to that type. Neither hook checks the listener for null, so one must be supplied.
 */
package com.evnovia.discount_business.network.requests.creditCards;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.creditCards.CardFutureCreditsResponse;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class CreditCardsFutureCreditsRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    private static final String REQUEST_NAME = "creditCards/cardFutureCredits";

    public CreditCardsFutureCreditsRequest(CreditCardsFutureCreditsRequestListener requestListener) {
        super("", CardFutureCreditsResponse.class);
        this.requestListener = requestListener;
        requestName = REQUEST_NAME;
    }

    private CreditCardsFutureCreditsRequestListener requestListener;

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        requestListener.onCreditCardsFutureCreditsRequestFailed(error);
    }

    @Override
    protected void onStatusSuccess() {
        // The cast depends on the class given to the superclass constructor. If the two are
        // changed independently, this line throws ClassCastException.
        requestListener.onCreditCardsFutureCreditsRequestReceived((CardFutureCreditsResponse) responseHandler.getResponse());
    }

    /**
     * The superclass setup runs first. Then cardToken is appended before billingDate, so callers
     * must pass the two values in that order.
     */
    public void setParams(String cardToken, String billingDate) {

        super.setParams();

        pathParams.add(cardToken);

        pathParams.add(billingDate);
    }

    //Listener Interface
    public interface CreditCardsFutureCreditsRequestListener {
        void onCreditCardsFutureCreditsRequestFailed(BaseResponseData.DiscountResponseError error);

        void onCreditCardsFutureCreditsRequestReceived(CardFutureCreditsResponse response);
    }
}
