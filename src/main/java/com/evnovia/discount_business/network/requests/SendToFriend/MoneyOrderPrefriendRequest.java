/*
 * Runs the pre-friend step of a money order. setParams serializes a SendCashRequest into the body
 * handler's JSON buffer, and getMethod makes the request a POST. The onStatusSuccess and
 * onStatusFailed overrides route the result to one of the two listener methods. It follows the
 * same pattern as MoneyOrderFriendRequest, with its own endpoint, request model and response type.
 */
package com.evnovia.discount_business.network.requests.SendToFriend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.sendToFriend.SolbelioResponse;
import com.evnovia.discount_business.data.sendToFriend.SendCashRequest;
import com.evnovia.discount_business.network.DiscountHttpBodyJson;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

/**
 * Posts a SendCashRequest as JSON and reports the decoded SolbelioResponse to the listener.
 */
public class MoneyOrderPrefriendRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass>
{
	private static final String REQUEST_NAME = "moneyOrder/prefriend";

	private MoneyOrderPrefriendRequestListener moneyOrderPrefriendRequestListener;

	public MoneyOrderPrefriendRequest(MoneyOrderPrefriendRequestListener moneyOrderPrefriendRequestListener)
	{
		// The response is parsed as SolbelioResponse whatever ResponseClass is, so onStatusSuccess
		// casts to that type.
		super("", SolbelioResponse.class);
		this.moneyOrderPrefriendRequestListener = moneyOrderPrefriendRequestListener;
		requestName = REQUEST_NAME;

	}

	@Override
	protected void onStatusFailed(BaseResponseData.DiscountResponseError discountResponseError)
	{
		moneyOrderPrefriendRequestListener.onMoneyOrderPrefriendRequestFailed(discountResponseError);
	}

	@Override
	protected void onStatusSuccess()
	{
		moneyOrderPrefriendRequestListener.onMoneyOrderPrefriendRequestReceived((SolbelioResponse) responseHandler.getResponse());
	}

	public void setParams(SendCashRequest request)
	{
		super.setParams();
		Gson gson = new GsonBuilder().disableHtmlEscaping().create();
		String json = gson.toJson(request);
		// The cast assumes the base request created a DiscountHttpBodyJson body handler; any other
		// handler type throws ClassCastException here.
		DiscountHttpBodyJson body = (DiscountHttpBodyJson) getBodyHandler();
		body.addBodyParam("", "");
		body.setBuffer(json.getBytes());
	}

	@Override
	public String getMethod()
	{
		// This override makes the request a POST, so the JSON buffer written in setParams travels
		// as the request body.
		return "POST";
	}

	public interface MoneyOrderPrefriendRequestListener
	{
		void onMoneyOrderPrefriendRequestReceived(SolbelioResponse solbelioResponse);

		void onMoneyOrderPrefriendRequestFailed(BaseResponseData.DiscountResponseError discountResponseError);
	}
}
