/*
 * Holds the key names and request name for a notification-center indicator call, along with a
 * failure hook that forwards an error to its listener. The class declares no superclass, so these
 * protected methods are plain methods and do not override the request pipeline's callbacks.
 */
package com.evnovia.discount_business.network.requests;

import com.evnovia.discount_business.data.BaseResponseData;

public class NotificationsCenterIndicatorRequest {

    /* PARAMS KEYS */
    private static final String PARAM_ACCOUNT_NUMBER_KEY = "AccountNumber";
    private static final String PARAM_FETCH_MAIL_KEY = "FetchMail";
    private static final String PARAM_FETCH_PAYMENTS_KEY = "FetchPayments";
    private static final String PARAM_FETCH_FAMILY_KEY = "FetchFamily";
    private static final String REQUEST_NAME = "notificationsCenter/indicator";

    private static final String PARAM_NUMBER_OF_BACK_DAYS_KEY = "NumberOfBackDays";

    protected void onStatusSuccess() {

    }

    /**
     * With no listener set, the failure is dropped silently.
     */
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {

        if (notificationsCenterIndicatorListener != null) {
            notificationsCenterIndicatorListener.onNotificationsCenterIndicatorFailed(error);
        }
    }

    public interface NotificationsCenterIndicatorListener {
        void onNotificationsCenterIndicatorFailed(BaseResponseData.DiscountResponseError error);
    }

    private NotificationsCenterIndicatorListener notificationsCenterIndicatorListener;

}
