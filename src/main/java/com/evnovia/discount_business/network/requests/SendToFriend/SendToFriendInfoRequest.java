/*
 * Retrieves the terms for a friend money order from the orderTerms endpoint. It passes the parsed
 * PersonalMoneyOrderInfo, or the server error, to the listener. It takes no request-specific
 * parameters, so setParams only applies the base ones.
 */
package com.evnovia.discount_business.network.requests.SendToFriend;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.sendToFriend.PersonalMoneyOrderInfo;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class SendToFriendInfoRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass>
{
	private static final String REQUEST_NAME = "moneyOrder/friendComments/orderTerms";

	private SendToFriendInfoRequestListener sendToFriendInfoRequestListener;

	public SendToFriendInfoRequest(SendToFriendInfoRequestListener sendToFriendInfoRequestListener)
	{
		// The parser is bound to PersonalMoneyOrderInfo regardless of ResponseClass, so
		// onStatusSuccess casts the response to that class before handing it on.
		super("", PersonalMoneyOrderInfo.class);
		this.sendToFriendInfoRequestListener = sendToFriendInfoRequestListener;
		requestName = REQUEST_NAME;

	}

	@Override
	protected void onStatusFailed(BaseResponseData.DiscountResponseError discountResponseError)
	{
		sendToFriendInfoRequestListener.onSendToFriendInfoRequestFailed(discountResponseError);
	}

	@Override
	protected void onStatusSuccess()
	{
		sendToFriendInfoRequestListener.onSendToFriendInfoRequestReceived((PersonalMoneyOrderInfo) responseHandler.getResponse());
	}

	@Override
	public void setParams()
	{
		super.setParams();
	}

	public interface SendToFriendInfoRequestListener
	{
		void onSendToFriendInfoRequestReceived(PersonalMoneyOrderInfo sendToFriendInfoResponse);

		void onSendToFriendInfoRequestFailed(BaseResponseData.DiscountResponseError discountResponseError);
	}
}
