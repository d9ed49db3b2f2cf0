/*
 * Retrieves the cards available to order and passes the typed AvailableCreditCardsResponse or the
 * error to a listener. setParams(CardId) has to be called before sending to fill the path.
 */
package com.evnovia.discount_business.network.requests.creditCards;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.creditCards.AvailableCreditCardsResponse;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class CreditCardOrderInfoRequest
	extends DiscountGsonRequest<AvailableCreditCardsResponse> {

	public interface CreditCardOrderInfoListener {
		void onCreditCardOrderInfoReceived(AvailableCreditCardsResponse response);
		void onCreditCardOrderInfoFailed(BaseResponseData.DiscountResponseError error);
	}

	private static final String REQUEST_NAME = "creditCards/orderInfo";

	private CreditCardOrderInfoListener creditCardOrderInfoListener;

	public CreditCardOrderInfoRequest(
		CreditCardOrderInfoListener creditCardOrderInfoListener) {
		super("", AvailableCreditCardsResponse.class);

		this.creditCardOrderInfoListener = creditCardOrderInfoListener;
		this.requestName = REQUEST_NAME;
	}

	@Override
	protected void onStatusSuccess() {
		// A null listener is allowed on both paths; the result is then discarded.
		if (creditCardOrderInfoListener != null) {
			creditCardOrderInfoListener.onCreditCardOrderInfoReceived(
				responseHandler.getResponse());
		}
	}

	@Override
	protected void onStatusFailed(BaseResponseData.DiscountResponseError e) {
		if (creditCardOrderInfoListener != null) {
			creditCardOrderInfoListener.onCreditCardOrderInfoFailed(e);
		}
	}

	public void setParams(String CardId) {
		super.setParams();
		pathParams.add(CardId);
		// The card id is followed by the literal "True", so CardId "5" yields path params [5,
		// True].
		pathParams.add("True");
	}
}
