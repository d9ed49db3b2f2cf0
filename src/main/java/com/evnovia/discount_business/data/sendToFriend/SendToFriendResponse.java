/*
 * Holds a friend money order's number, valid date and valid time, reached through
 * getFriendMoneyOrder. onDataLoaded does nothing, so the values stay exactly as loaded.
 */
package com.evnovia.discount_business.data.sendToFriend;

import com.evnovia.discount_business.data.BaseResponseData;

public class SendToFriendResponse extends BaseResponseData {
    FriendMoneyOrderInfo FriendMoneyOrder;

    @Override
    public void onDataLoaded() {

    }

    /**
     * Nothing in this class assigns the field, so this returns whatever loading put there, or
     * null.
     */
    public FriendMoneyOrderInfo getFriendMoneyOrder() {
        return FriendMoneyOrder;
    }

    public class FriendMoneyOrderInfo{
        String OrderNumber;
        String ValidDate;
        String ValidTime;

        public String getOrderNumber() {
            return OrderNumber;
        }
        public String getValidDate() {
            return ValidDate;
        }
        public String getValidTime() {
            return ValidTime;
        }
    }
}
