/*
 * Loads the list of cards that can be activated, stores it in the application-wide cache and then
 * notifies an optional listener. setParams(cardId) adds the card id as the only path segment.
 */
package com.evnovia.discount_business.network.requests.creditCards;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.creditCards.CardListForActivationData;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

import java.util.Objects;

public class CardListForActivationRequest extends DiscountGsonRequest<CardListForActivationData> {

	private static final String REQUEST_NAME = "creditCards/cardListForActivation";

	public interface CardListForActivationListener {

		void onCardListForActivationReceived(CardListForActivationData response);

		void onCardListForActivationFailed(BaseResponseData.DiscountResponseError error);
	}

	private CardListForActivationListener cardListForActivationListener;

	public CardListForActivationRequest(CardListForActivationListener cardListForActivationListener) {
		super("", CardListForActivationData.class);

		this.cardListForActivationListener = cardListForActivationListener;
		this.requestName = REQUEST_NAME;
	}

	@Override
	protected void onStatusSuccess() {
		// The response is cached, with or without cards, before the listener gets it.
		DiscountApplication.cacheManager.setCardsForActivation(responseHandler.getResponse());
		if (cardListForActivationListener != null) {
			cardListForActivationListener.onCardListForActivationReceived(this.responseHandler.getResponse());
		}
	}

	@Override
	protected void onStatusFailed(BaseResponseData.DiscountResponseError e) {
		// For any of the three listed returned codes, the failure path also writes the current
		// response to the cache before the listener hears of it; other codes leave the cache as it
		// was. Objects.equals keeps a null returned code from throwing.
		if (Objects.equals(e.getReturnedCode(), "RET010012") || Objects.equals(e.getReturnedCode(), "RET010011") ||
			Objects.equals(e.getReturnedCode(), "RetNNNN"))
			DiscountApplication.cacheManager.setCardsForActivation(responseHandler.getResponse());

		if (cardListForActivationListener != null) {
			cardListForActivationListener.onCardListForActivationFailed(e);

		}
	}

	public void setParams(String cardId) {
		super.setParams();
		pathParams.add(cardId);
	}
}
