/*
 * Carries an optional block of account restriction signs and reduces it to one boolean through
 * isForeignFlag. The block has three string fields, and only ValreRoFlag is read here; the other
 * two pass through their getters and setters untouched.
 */
package com.evnovia.discount_business.data.Foreign;

import app.format.FormatUtils;
import com.evnovia.discount_business.data.BaseResponseData;

public class ForeignAccountRestrictionResponse extends BaseResponseData {
    public AccountRestrictionSigns getAccountRestrictionSigns() {
        return AccountRestrictionSigns;
    }

    /**
     * True only when the restriction block exists and ValreRoFlag has text equal to "Y",
     * ignoring case. Null, empty or any other value gives false.
     */
    public boolean isForeignFlag() {
        AccountRestrictionSigns foreignAccountRestrictionResponse = getAccountRestrictionSigns();
        if (foreignAccountRestrictionResponse != null) {
            String valreRoFlag = foreignAccountRestrictionResponse.getValreRoFlag();
            // The hasText check runs before equalsIgnoreCase, and && stops at the first false, so
            // the string method is reached only for values hasText accepts; swapping the two would
            // call a method on a possibly null flag.
            if ((FormatUtils.hasText(valreRoFlag)) && (valreRoFlag.equalsIgnoreCase("Y"))) {
                return true;
            }
        }
        return false;
    }

    public void setAccountRestrictionSigns(AccountRestrictionSigns accountRestrictionSigns) {
        AccountRestrictionSigns = accountRestrictionSigns;
    }

    /**
     * Shares its name with its nested type; in expressions the name means this field, and in
     * declarations it means the type.
     */
    private AccountRestrictionSigns AccountRestrictionSigns;


    public static class AccountRestrictionSigns {
        public String getValreRoFlag() {
            return ValreRoFlag;
        }

        public String getPerformerParticipationType() {
            return PerformerParticipationType;
        }

        public String getRestrictionCategory() {
            return RestrictionCategory;
        }

        public void setValreRoFlag(String valreRoFlag) {
            ValreRoFlag = valreRoFlag;
        }

        public void setPerformerParticipationType(String performerParticipationType) {
            PerformerParticipationType = performerParticipationType;
        }

        public void setRestrictionCategory(String restrictionCategory) {
            RestrictionCategory = restrictionCategory;
        }

        private String ValreRoFlag;
        private String PerformerParticipationType;
        private String RestrictionCategory;
    }
}
