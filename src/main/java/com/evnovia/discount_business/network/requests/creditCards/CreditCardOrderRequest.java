/*
 * Places a credit card order by sending the JSON form of an order data object, and passes the
 * typed CreditCardOrderResponse or the error to an optional listener. The caller builds the order
 * object and passes it to setParams, and the base class then sends the body and calls the status
 * callbacks.
 */
package com.evnovia.discount_business.network.requests.creditCards;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.creditCards.CreditCardOrderResponse;
import com.evnovia.discount_business.network.DiscountHttpBodyJson;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class CreditCardOrderRequest
	extends DiscountGsonRequest<CreditCardOrderResponse> {

	public interface CreditCardOrderListener {
		void onCreditCardOrderReceived(CreditCardOrderResponse response);
		void onCreditCardOrderFailed(BaseResponseData.DiscountResponseError error);
	}

	private CreditCardOrderListener creditCardOrderListener;
	private static final String REQUEST_NAME = "creditCards/order";

	public CreditCardOrderRequest(CreditCardOrderListener creditCardOrderListener) {
		super("", CreditCardOrderResponse.class);

		this.creditCardOrderListener = creditCardOrderListener;
		this.requestName = REQUEST_NAME;
	}

	@Override
	protected void onStatusSuccess() {
		if (creditCardOrderListener != null) {
			creditCardOrderListener.onCreditCardOrderReceived(
				responseHandler.getResponse());
		}
	}

	@Override
	protected void onStatusFailed(BaseResponseData.DiscountResponseError e) {
		if (creditCardOrderListener != null) {
			creditCardOrderListener.onCreditCardOrderFailed(e);
		}
	}

	/**
	 * The parameter type is written in full because its simple name is the same as this request
	 * class's name.
	 */
	public void setParams(com.evnovia.discount_business.data.creditCards.CreditCardOrderRequest request) {
		super.setParams();

		DiscountHttpBodyJson discountHttpBodyJson = (DiscountHttpBodyJson) getBodyHandler();
		GsonBuilder gsonBuilder = new GsonBuilder();
		// With HTML escaping off, characters such as <, > and & in order fields are sent
		// literally.
		Gson createdGson = gsonBuilder.disableHtmlEscaping().create();
		String json = createdGson.toJson(request);
		discountHttpBodyJson.addBodyParam("", "");
		discountHttpBodyJson.setBuffer(json.getBytes());
	}
}
