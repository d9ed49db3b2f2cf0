/*
 * Response model holding the maximum amount allowed for a foreign internal transfer, wrapped in a
 * MaxAmountInfo object. Two convenience getters flatten it to strings, returning an empty string
 * instead of null when the info or amount is absent.
 */
package com.evnovia.discount_business.data.Foreign;

import com.evnovia.discount_business.data.BaseResponseData;

import java.math.BigDecimal;

public class ForeignMaxAmountResponse extends BaseResponseData {

    public static class MaxAmountInfo {
        private String BusinessDate;
        /**
         * BigDecimal keeps the exact decimal amount, with no binary rounding.
         */
        private BigDecimal MaxAmountAllowedForThisTransfer;
        private String MaxAmountCurrency;

        public String getBusinessDate() {
            return BusinessDate;
        }

        public BigDecimal getMaxAmountAllowedForThisTransfer() {
            return MaxAmountAllowedForThisTransfer;
        }

        public String getMaxAmountCurrency() {
            return MaxAmountCurrency;
        }

        public void setBusinessDate(String businessDate) {
            BusinessDate = businessDate;
        }

        public void setMaxAmountAllowedForThisTransfer(BigDecimal maxAmountAllowedForThisTransfer) {
            MaxAmountAllowedForThisTransfer = maxAmountAllowedForThisTransfer;
        }

        public void setMaxAmountCurrency(String maxAmountCurrency) {
            MaxAmountCurrency = maxAmountCurrency;
        }
    }

    private MaxAmountInfo ForeignInternalTransferMaxAmount;

    /**
     * Gives "" only when the info object is null; a present info with no currency still returns
     * null.
     */
    public String getCurrency() {
        MaxAmountInfo info = getForeignInternalTransferMaxAmount();
        return info != null ? info.getMaxAmountCurrency() : "";
    }

    public MaxAmountInfo getForeignInternalTransferMaxAmount() {
        return ForeignInternalTransferMaxAmount;
    }

    /**
     * BigDecimal.toString keeps the scale, so 1500.50 yields "1500.50", and a value like 1E+3
     * prints in exponent form as "1E+3".
     */
    public String getMaxAmountAllowedForThisTransfer() {
        MaxAmountInfo info = getForeignInternalTransferMaxAmount();
        if (info != null) {
            BigDecimal amount = info.getMaxAmountAllowedForThisTransfer();
            if (amount != null) {
                return amount.toString();
            }
        }
        return "";
    }

    public void setForeignInternalTransferMaxAmount(MaxAmountInfo foreignInternalTransferMaxAmount) {
        ForeignInternalTransferMaxAmount = foreignInternalTransferMaxAmount;
    }
}
