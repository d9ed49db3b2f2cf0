/*
 * Loads the notices shown with a friend money order, from either the regular or the ATM variant of
 * the comments endpoint. The endpoint is chosen once in the constructor, and setParams adds
 * nothing beyond the base parameters. The parsed CommentsResponse, or the server error, goes to
 * the listener.
 */
package com.evnovia.discount_business.network.requests.SendToFriend;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.sendToFriend.CommentsResponse;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class SendToFriendCommentsRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass>
{
	private static final String REQUEST_NAME = "moneyOrder/friendComments/orderNotices";

	private static final String REQUEST_NAME_ATM = "moneyOrder/friendComments/orderNoticesATM";

	private SendToFriendCommentsRequestListener sendToFriendCommentsRequestListener;

	public SendToFriendCommentsRequest(boolean isATM, SendToFriendCommentsRequestListener sendToFriendCommentsRequestListener)
	{
		super("", CommentsResponse.class);
		this.sendToFriendCommentsRequestListener = sendToFriendCommentsRequestListener;
		// The choice is fixed for the object's lifetime. For example, isATM true sends the request
		// to moneyOrder/friendComments/orderNoticesATM, so each variant needs its own instance.
		requestName = isATM ? REQUEST_NAME_ATM : REQUEST_NAME;
	}

	@Override
	protected void onStatusFailed(BaseResponseData.DiscountResponseError discountResponseError)
	{
		sendToFriendCommentsRequestListener.onSendToFriendCommentsRequestFailed(discountResponseError);
	}

	@Override
	protected void onStatusSuccess()
	{
		sendToFriendCommentsRequestListener.onSendToFriendCommentsRequestReceived((CommentsResponse) responseHandler.getResponse());
	}

	@Override
	public void setParams()
	{
		super.setParams();
	}

	public interface SendToFriendCommentsRequestListener
	{
		void onSendToFriendCommentsRequestReceived(CommentsResponse sendToFriendInfoResponse);

		void onSendToFriendCommentsRequestFailed(BaseResponseData.DiscountResponseError discountResponseError);
	}
}
