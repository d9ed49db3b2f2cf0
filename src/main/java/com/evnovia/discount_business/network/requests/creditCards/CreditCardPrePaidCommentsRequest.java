/*
 * Loads comments for prepaid cards and forwards the cast PrepaidCardCommentsResponse or the error
 * to a listener. The no-argument setParams takes no caller values and only adds a fixed pageId
 * query parameter after the base setup.
 */
package com.evnovia.discount_business.network.requests.creditCards;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.creditCards.PrepaidCardCommentsResponse;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class CreditCardPrePaidCommentsRequest<ResponseClass extends BaseResponseData>
	extends DiscountGsonRequest<ResponseClass> {

	public interface CreditCardPrePaidCommentsRequestListener {
		void onCreditCardPrePaidCommentsRequestReceived(PrepaidCardCommentsResponse response);
		void onCreditCardPrePaidCommentsRequestFailed(BaseResponseData.DiscountResponseError error);
	}

	private CreditCardPrePaidCommentsRequestListener creditCardPrePaidCommentsRequestListener;

	private static final String REQUEST_NAME = "prepaidCards/comments";

	// query string params
	private static final String PAGE_ID = "pageId";
	private static final String PREPAID_CARD_LIST = "prepaidCardList";

	public CreditCardPrePaidCommentsRequest(
		CreditCardPrePaidCommentsRequestListener creditCardPrePaidCommentsRequestListener) {

		super("", PrepaidCardCommentsResponse.class);

		this.creditCardPrePaidCommentsRequestListener = creditCardPrePaidCommentsRequestListener;
		this.requestName = REQUEST_NAME;
	}

	@Override
	protected void onStatusFailed(BaseResponseData.DiscountResponseError e) {
		// The listener is called without a null check, so the constructor needs a non-null one.
		creditCardPrePaidCommentsRequestListener.onCreditCardPrePaidCommentsRequestFailed(e);
	}

	@Override
	protected void onStatusSuccess() {
		creditCardPrePaidCommentsRequestListener.onCreditCardPrePaidCommentsRequestReceived(
			(PrepaidCardCommentsResponse) responseHandler.getResponse());
	}

	@Override
	public void setParams() {
		super.setParams();

		// Adds pageId with the value prepaidCardList to the query string once the base parameters
		// are set.
		addQueryStringParam(PAGE_ID, PREPAID_CARD_LIST);
	}
}
