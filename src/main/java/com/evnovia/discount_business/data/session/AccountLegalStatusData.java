/*
 * Response body for the account legal status request. It holds one LegalStatusBean whose two flag
 * getters turn the raw strings into booleans.
 */
package com.evnovia.discount_business.data.session;

import app.format.FormatUtils;
import com.evnovia.discount_business.data.BaseResponseData;

public class AccountLegalStatusData extends BaseResponseData {


    private LegalStatusBean AccountLegalStatus;

    public LegalStatusBean getAccountLegalStatus() {
        return AccountLegalStatus;
    }

    public static class LegalStatusBean {

        private String AccountConfiscated;
        private String AccountLegalTreatment;
        private String IdentityNumber;

        /**
         * Returns true only when the raw value is exactly "Y". Any other text, such as "N" or a
         * lower-case "y", gives false. getAccountLegalTreatment below applies the same rule.
         */
        public boolean getAccountConfiscated() {
            return FormatUtils.hasText(AccountConfiscated) && AccountConfiscated.equals("Y");
        }

        public boolean getAccountLegalTreatment() {
            return FormatUtils.hasText(AccountLegalTreatment) && AccountLegalTreatment.equals("Y");
        }

        public String getIdentityNumber() {
            return IdentityNumber;
        }
    }


}
