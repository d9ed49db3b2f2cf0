/*
 * Holds the allowed maximum and minimum deposit amounts as text in a nested ProductDepositLimits
 * object, and gives each either as that text or as a BigDecimal that falls back to zero.
 */
package com.evnovia.discount_business.data.depsoits;

import com.evnovia.discount_business.data.BaseResponseData;

import java.math.BigDecimal;

public class DepositLimitsResponse extends BaseResponseData {

    private ProductDepositLimits ProductDepositLimits;

    public String getMaxLimit() {
        // The bare name means the field here, not the type, so a null ProductDepositLimits throws
        // NullPointerException.
        return ProductDepositLimits.MaxAmountAllowedForDeposit;
    }

    public BigDecimal getMaxLimitDecimal() {
        // Starts at zero and keeps it when parsing fails; because any Throwable is caught, null
        // text, text such as "abc" and a null nested object all give zero, and getMinLimitDecimal
        // works the same way.
        BigDecimal maxLimit = new BigDecimal(0);
        try {
            maxLimit = new BigDecimal(getMaxLimit());
        } catch (Throwable throwable) {
            // Invalid number.
        }

        return maxLimit;
    }


    public String getMinLimit() {
        return ProductDepositLimits.MinAmountAllowedForDeposit;
    }

    public BigDecimal getMinLimitDecimal() {
        BigDecimal minLimit = new BigDecimal(0);
        try {
            minLimit = new BigDecimal(getMinLimit());
        } catch (Throwable throwable) {
            // Invalid number.
        }

        return minLimit;
    }

    public class ProductDepositLimits {

        private String MaxAmountAllowedForDeposit;
        private String MinAmountAllowedForDeposit;

    }
}
