/*
 * Exposes the user profile number from the nested event object. getProfileNo returns 0 both when
 * the event is absent and when the event holds the default 0, so a result of 0 does not tell the
 * two cases apart.
 */
package com.evnovia.discount_business.data.session;

import com.evnovia.discount_business.data.BaseResponseData;

/**
 * Encapsulates the user profile number
 *
 */
public class UserProfileResponse extends BaseResponseData {
    private UserProfileEvent GetUserProfileEvent;

    public UserProfileEvent getGetUserProfileEvent() {
        return GetUserProfileEvent;
    }

    public int getProfileNo() {
        UserProfileEvent userProfileEvent = getGetUserProfileEvent();
        return userProfileEvent != null ? userProfileEvent.getProfileNo() : 0;
    }

    public static class UserProfileEvent {
        private int ProfileNo;

        public int getProfileNo() {
            return ProfileNo;
        }

    }
}
