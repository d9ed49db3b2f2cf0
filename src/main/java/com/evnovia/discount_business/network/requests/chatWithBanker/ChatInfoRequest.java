/*
 * Fetches chat information from the chat/comments/chatInfo endpoint and reports the result to a
 * ChatInfoRequestListener supplied by the caller. On a successful status the listener gets the
 * parsed ChatWithBankerData. On a failed status it gets the server error.
 */
package com.evnovia.discount_business.network.requests.chatWithBanker;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.chatWithBanker.ChatWithBankerData;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class ChatInfoRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    private static final String REQUEST_NAME = "chat/comments/chatInfo";
    private ChatInfoRequestListener chatInfoRequestListener;

    public ChatInfoRequest(ChatInfoRequestListener chatInfoRequestListener) {
        // The class passed here is the type the response is parsed into, and the cast in
        // onStatusSuccess depends on it staying ChatWithBankerData.
        super("", ChatWithBankerData.class);
        this.chatInfoRequestListener = chatInfoRequestListener;
        requestName = REQUEST_NAME;
    }


    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        chatInfoRequestListener.onChatInfoRequestFailed(error);
    }

    @Override
    protected void onStatusSuccess() {
        ChatWithBankerData data = (ChatWithBankerData) responseHandler.getResponse();
        chatInfoRequestListener.onChatInfoRequestReceived(data);
    }

    @Override
    public void setParams() {
        // A plain pass-through: this request adds no path segments, query values or body of its
        // own.
        super.setParams();
    }

    public interface ChatInfoRequestListener{
        void onChatInfoRequestReceived(ChatWithBankerData chatResponse);
        void onChatInfoRequestFailed(BaseResponseData.DiscountResponseError error);
    }
}
