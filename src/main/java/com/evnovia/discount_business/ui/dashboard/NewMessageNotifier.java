/*
 * Asks the server whether there are new messages and shares the answer through the cache manager
 * and an in-app broadcast. requestIndicator sends an asynchronous request for the current account.
 * IndicatorResponseListener then sets the cached new-messages flag and broadcasts the newMailEvent
 * action so receivers can reread it.
 */
package com.evnovia.discount_business.ui.dashboard;

import android.content.Context;
import android.content.Intent;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.dashboard.MailFetchRequest;
import com.evnovia.discount_business.data.dashboard.NotificationsCenterResponse;
import com.evnovia.discount_business.network.requests.dashboard.IndicatorRequest;

public class NewMessageNotifier {

    private Context context;
    private String messageStatus;
    /**
     * Filled at construction but read again on each requestIndicator, so a change of current
     * account is picked up.
     */
    private String sessionKey = DiscountApplication.cacheManager.getCurrentAccountId();

    NewMessageNotifier(Context context) {
        this.context = context;
    }

    private void sendNewMessageBroadcast() {
        Intent i = new Intent();
        i.setAction("newMailEvent");
        // Limiting the intent to this app's package keeps other apps from receiving it.
        i.setPackage(context.getPackageName());
        context.sendBroadcast(i);
    }

    public void requestIndicator() {
        IndicatorRequest request = new IndicatorRequest<>(new IndicatorResponseListener());
        sessionKey = DiscountApplication.cacheManager.getCurrentAccountId();
        request.setParams(new MailFetchRequest("3", sessionKey, "R"));
        DiscountApplication.networkManager.sendAsync(request);
    }

    private class IndicatorResponseListener implements IndicatorRequest.IndicatorRequestRequestListener {

        @Override
        public void onIndicatorRequestRequestFailed(BaseResponseData.DiscountResponseError error) {
            // A failed request is treated as having new messages, and receivers are still
            // notified.
            DiscountApplication.cacheManager.setHasNewMessages(true);
            sendNewMessageBroadcast();
        }

        @Override
        public void onIndicatorRequestRequestReceived(NotificationsCenterResponse notificationsCenterResponse) {
            // A null response leaves the cached flag as it was, yet the broadcast below is still
            // sent.
            if (notificationsCenterResponse != null) {
                messageStatus = notificationsCenterResponse.getNotificationsCenterIndicator().getNewMessagesStatus();
                // Only the exact value Y sets the flag; any other status clears it.
                if (messageStatus.equals("Y")) {
                    DiscountApplication.cacheManager.setHasNewMessages(true);
                } else {
                    DiscountApplication.cacheManager.setHasNewMessages(false);
                }
            }
            sendNewMessageBroadcast();
        }
    }
}
