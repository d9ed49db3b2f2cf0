/*
 * Fetches future credits for one card and reports them to an optional listener; setParams(cardId)
 * must fill the path before sending. The superclass is typed to CardFutureCreditsData, so the
 * response needs no cast, and with a null listener the result is dropped.
 */
package com.evnovia.discount_business.network.requests.creditCards;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.creditCards.CardFutureCreditsData;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class CardFutureCreditsRequest extends DiscountGsonRequest<CardFutureCreditsData> {

	private static final String REQUEST_NAME = "creditCards/cardFutureCredits";

	public interface CardFutureCreditsListener {

		void onCardFutureCreditsReceived(CardFutureCreditsData response);

		void onCardFutureCreditsFailed(BaseResponseData.DiscountResponseError error);
	}

	private CardFutureCreditsListener cardListListener;

	public CardFutureCreditsRequest(CardFutureCreditsListener cardListListener) {
		super("", CardFutureCreditsData.class);

		this.cardListListener = cardListListener;
		this.requestName = REQUEST_NAME;
	}

	@Override
	protected void onStatusSuccess() {

		if (cardListListener != null) {
			cardListListener.onCardFutureCreditsReceived(this.responseHandler.getResponse());
		}
	}

	@Override
	protected void onStatusFailed(BaseResponseData.DiscountResponseError e) {

		if (cardListListener != null) {
			cardListListener.onCardFutureCreditsFailed(e);
		}
	}

	public void setParams(String cardId) {
		super.setParams();
		pathParams.add(cardId);
		// The card id comes first, then the literal "True", so cardId "7" gives path params [7,
		// True].
		pathParams.add("True");
	}
}
