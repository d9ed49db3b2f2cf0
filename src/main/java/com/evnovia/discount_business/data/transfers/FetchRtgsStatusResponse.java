/*
 * Response body for an RTGS status lookup. It adds one nested status object to the shared base
 * response, and that object's open flag arrives as text and is turned into a boolean when read.
 */
package com.evnovia.discount_business.data.transfers;

import com.evnovia.discount_business.data.BaseResponseData;

public class FetchRtgsStatusResponse extends BaseResponseData {

    private RtgsStatus FetchRTGSStatus;

    public RtgsStatus getFetchRTGSStatus() {
        return FetchRTGSStatus;
    }

    public void setFetchRTGSStatus(RtgsStatus FetchRTGSStatus) {
        this.FetchRTGSStatus = FetchRTGSStatus;
    }


    public static class RtgsStatus {

        private String IsRTGSOpen;

        /**
         * Only the exact text "True" gives true, so "true" or any other text gives false.
         */
        public boolean getIsRTGSOpen() {
            if (IsRTGSOpen.equals("True"))
                return true;
            else
                return false;
        }

        public void setIsRTGSOpen(String isRTGSOpen) {
            IsRTGSOpen = isRTGSOpen;
        }
    }
}
