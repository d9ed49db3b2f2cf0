/*
 * Requests the total of card debits for a period in a given currency and hands the result or the
 * error to a listener. FUTURE and PAST are the public period values, and setParams sends the
 * period and then the currency as path segments.
 */
package com.evnovia.discount_business.network.requests.creditCards;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.creditCards.CreditCardPastOrFutureDebitTotalData;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class CreditCardPastOrFutureDebitTotalRequest<ResponseClass extends BaseResponseData>
		extends DiscountGsonRequest<ResponseClass> {

	public static final String FUTURE = "F";
	public static final String PAST = "P";

	public interface CreditCardPastOrFutureDebitTotalRequestListener {
		void onCreditCardPastOrFutureDebitTotalRequestListenerRequestReceived(CreditCardPastOrFutureDebitTotalData response);

		void onCreditCardPastOrFutureDebitTotalRequestFailed(BaseResponseData.DiscountResponseError error);
	}

	private CreditCardPastOrFutureDebitTotalRequestListener creditCardPastOrFutureDebitTotalRequestListener;
	private static final String REQUEST_NAME = "creditCards/cardsPastOrFutureDebitTotal";

	public CreditCardPastOrFutureDebitTotalRequest(CreditCardPastOrFutureDebitTotalRequestListener creditCardPastOrFutureDebitTotalRequestListener) {
		super("", CreditCardPastOrFutureDebitTotalData.class);

		this.creditCardPastOrFutureDebitTotalRequestListener = creditCardPastOrFutureDebitTotalRequestListener;
		requestName = REQUEST_NAME;
	}

	@Override
	protected boolean isValidResponse() {
		// Validity is reduced to the response object existing, replacing whatever check the base
		// class makes.
		return this.responseHandler.getResponse() != null;
	}

	@Override
	public void onRequestFailed() {
		super.onRequestFailed();
	}

	@Override
	protected void onStatusFailed(BaseResponseData.DiscountResponseError e) {
		creditCardPastOrFutureDebitTotalRequestListener.onCreditCardPastOrFutureDebitTotalRequestFailed(e);
	}

	@Override
	protected void onStatusSuccess() {
		// The cast back from the generic type matches the
		// CreditCardPastOrFutureDebitTotalData.class given to super; the listener has no null
		// check here.
		creditCardPastOrFutureDebitTotalRequestListener.onCreditCardPastOrFutureDebitTotalRequestListenerRequestReceived((CreditCardPastOrFutureDebitTotalData) responseHandler.getResponse());
	}

	public void setParams(String period, String currency) {

		super.setParams();
		pathParams.add(period);
		// Period goes first and currency second, so setParams(PAST, "USD") gives [P, USD].
		pathParams.add(currency);
	}
}
