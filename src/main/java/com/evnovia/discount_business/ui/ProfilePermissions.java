/*
 * Answers feature and profile questions from the profile number of the cached user profile. A
 * missing profile or event counts as number 0.
 */
package com.evnovia.discount_business.ui;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.session.UserProfileResponse;

public class ProfilePermissions {

    public static boolean isFeatureAllowed(final ActionBannerTab.MenuAction action){
        UserProfileResponse profile = DiscountApplication.cacheManager.getUserProfile();
        int profileNo = 0;

        if (profile != null){
            UserProfileResponse.UserProfileEvent event = profile.getGetUserProfileEvent();
            if (event != null){
                profileNo = event.getProfileNo();
            }
        }

        // Only Mail is restricted: it is denied for profile numbers 2, 4 and 6, and every other
        // action is allowed. With no cached profile the number is 0, so Mail is allowed.
        switch (action){
            case Mail:
                return (2 != profileNo
                        &&4 != profileNo
                        &&6 != profileNo);
            default:
                return true;
        }
    }

    public static boolean isStandardProfile(){
        UserProfileResponse profile = DiscountApplication.cacheManager.getUserProfile();
        int profileNo = 0;

        if (profile != null){
            UserProfileResponse.UserProfileEvent event = profile.getGetUserProfileEvent();
            if (event != null){
                profileNo = event.getProfileNo();
            }
        }

        // Profile numbers 2 and 3 count as non-standard. For example, 4 returns true here even
        // though Mail is denied for it above.
        return !(2 == profileNo || 3 == profileNo);
    }
}
