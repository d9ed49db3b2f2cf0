/*
 * Fetches the card list for a card id and forwards the typed CardListResponse or the error to a
 * listener. Both callbacks check the listener for null, so null is allowed and results are then
 * ignored.
 */
package com.evnovia.discount_business.network.requests.creditCards;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.creditCards.CardListResponse;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class CardListRequest extends DiscountGsonRequest<CardListResponse> {

	private static final String REQUEST_NAME = "creditCards/cardList";

	public interface CardListListener {
		void onCardListReceived(CardListResponse response);

		void onCardListFailed(BaseResponseData.DiscountResponseError error);
	}

	private CardListListener cardListListener;

	public CardListRequest(CardListListener cardListListener) {
		super("", CardListResponse.class);

		this.cardListListener = cardListListener;
		this.requestName = REQUEST_NAME;
	}

	@Override
	protected void onStatusSuccess() {

		if (cardListListener != null) {
			cardListListener.onCardListReceived(this.responseHandler.getResponse());
		}
	}

	@Override
	protected void onStatusFailed(BaseResponseData.DiscountResponseError e) {

		if (cardListListener != null) {
			cardListListener.onCardListFailed(e);
		}
	}

	public void setParams(String cardId) {
		super.setParams();
		// The card id is the sole path segment added after the base setup.
		pathParams.add(cardId);

	}
}
