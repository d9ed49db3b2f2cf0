/*
 * Sends a friend money order. The caller builds a SendToFriendRequest and passes it to setParams,
 * which writes it as a raw JSON body, and getMethod makes the request a POST. The reply is parsed
 * as SendToFriendResponse: success is forwarded to the listener as that typed response, and
 * failure as the server error.
 */
package com.evnovia.discount_business.network.requests.SendToFriend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.sendToFriend.SendToFriendResponse;
import com.evnovia.discount_business.data.sendToFriend.SendToFriendRequest;
import com.evnovia.discount_business.network.DiscountHttpBodyJson;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class MoneyOrderFriendRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass>
{
	private static final String REQUEST_NAME = "moneyOrder/friend";

	private MoneyOrderFriendRequestListener moneyOrderPersonalRequestListener;

	public MoneyOrderFriendRequest(MoneyOrderFriendRequestListener moneyOrderPersonalRequestListener)
	{
		// The parser is fixed to SendToFriendResponse whatever ResponseClass is, which is why
		// onStatusSuccess casts to that type.
		super("", SendToFriendResponse.class);
		this.moneyOrderPersonalRequestListener = moneyOrderPersonalRequestListener;
		requestName = REQUEST_NAME;

	}

	@Override
	protected void onStatusFailed(BaseResponseData.DiscountResponseError discountResponseError)
	{
		moneyOrderPersonalRequestListener.onMoneyOrderFriendRequestFailed(discountResponseError);
	}

	@Override
	protected void onStatusSuccess()
	{
		moneyOrderPersonalRequestListener.onMoneyOrderFriendRequestReceived((SendToFriendResponse) responseHandler.getResponse());
	}

	public void setParams(SendToFriendRequest request)
	{
		super.setParams();
		Gson gson = new GsonBuilder().disableHtmlEscaping().create();
		String json = gson.toJson(request);
		DiscountHttpBodyJson body = (DiscountHttpBodyJson) getBodyHandler();
		body.addBodyParam("", "");
		body.setBuffer(json.getBytes());
	}

	@Override
	public String getMethod()
	{
		return "POST";
	}

	public interface MoneyOrderFriendRequestListener
	{
		void onMoneyOrderFriendRequestReceived(SendToFriendResponse sendToFriendResponse);

		void onMoneyOrderFriendRequestFailed(BaseResponseData.DiscountResponseError discountResponseError);
	}
}
