/*
 * Fetches past or future debit entries for credit cards and forwards the cast
 * CreditCardsPastOrFutureData or the error to a listener, which is called without a null check.
 * setParams fills three path segments and an optional card number query parameter.
 */
package com.evnovia.discount_business.network.requests.creditCards;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.creditCards.CreditCardsPastOrFutureData;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class CreditCardPastOrFutureDebitsRequest<ResponseClass extends BaseResponseData>
		extends DiscountGsonRequest<ResponseClass> {

	public interface CreditCardPastOrFutureDebitsRequestListener {
		void onCreditCardPastOrFutureDebitsRequestReceived(CreditCardsPastOrFutureData response);

		void onCreditCardPastOrFutureDebitsRequestFailed(BaseResponseData.DiscountResponseError error);
	}

	private CreditCardPastOrFutureDebitsRequestListener creditCardPastOrFutureDebitsRequestListener;
	private static final String REQUEST_NAME = "creditCards/pastOrFutureDebits";

	public CreditCardPastOrFutureDebitsRequest(CreditCardPastOrFutureDebitsRequestListener creditCardPastOrFutureDebitsRequestListener) {
		super("", CreditCardsPastOrFutureData.class);

		this.creditCardPastOrFutureDebitsRequestListener = creditCardPastOrFutureDebitsRequestListener;
		requestName = REQUEST_NAME;
	}

	@Override
	public void onRequestFailed() {
		super.onRequestFailed();
	}

	@Override
	protected void onStatusFailed(BaseResponseData.DiscountResponseError e) {
		creditCardPastOrFutureDebitsRequestListener.onCreditCardPastOrFutureDebitsRequestFailed(e);
	}

	@Override
	protected void onStatusSuccess() {
		creditCardPastOrFutureDebitsRequestListener.onCreditCardPastOrFutureDebitsRequestReceived((CreditCardsPastOrFutureData) responseHandler.getResponse());
	}

	public void setParams(String firstPathParam, String secondPathParam, String thirdPathParam, String fourth) {

		super.setParams();
		pathParams.add(firstPathParam);
		// The third argument is added before the second, so setParams("a", "b", "c", x) gives path
		// params [a, c, b]; callers must pass values in that order.
		pathParams.add(thirdPathParam);
		pathParams.add(secondPathParam);
		// CardNumber is added only when fourth is non-null and non-empty; otherwise no CardNumber
		// parameter is sent.
		if (fourth != null && !fourth.isEmpty())
			addQueryStringParam("CardNumber", fourth);
	}
}
