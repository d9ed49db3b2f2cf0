/*
 * Turns the text HasCards flag of a nested authentication-info object into a boolean. After the
 * raw object is filled, onDataLoaded computes hasCards, which hasCards() returns; before that call
 * it reads false.
 */
package com.evnovia.discount_business.data.ofp;

import com.evnovia.discount_business.data.BaseResponseData;

public class AuthenticationInfoResponse extends BaseResponseData {

    private AuthenticationInfo GetAuthenticationInfo;
    private boolean            hasCards;

    public class AuthenticationInfo {

        private String HasCards;

        public String getHasCards() {

            return HasCards;
        }

    }

    public AuthenticationInfo getGetAuthenticationInfo() {

        return GetAuthenticationInfo;
    }

    public boolean hasCards() {

        return hasCards;
    }

    @Override
    public void onDataLoaded() {

        // "Y" in any letter case gives true. A missing object, a null flag, or any other text such
        // as "N" gives false.
        hasCards = GetAuthenticationInfo != null && GetAuthenticationInfo.getHasCards() != null &&
                GetAuthenticationInfo.getHasCards()
                        .equalsIgnoreCase("Y");
    }


}
