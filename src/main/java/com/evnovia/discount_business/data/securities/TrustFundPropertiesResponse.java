/*
 * Holds the properties of one trust fund as a response object, with every figure, rate, percentage
 * and name kept as a string inside a nested FundProperties record. The class exposes getters only,
 * so values read back exactly as stored, with no parsing. Any field never filled reads as null,
 * and callers must convert numbers themselves.
 */
package com.evnovia.discount_business.data.securities;

import com.evnovia.discount_business.data.BaseResponseData;

public class TrustFundPropertiesResponse extends BaseResponseData {

    /**
     * Null until filled. This class has no setter for it, so getTrustFundProperties may return
     * null and callers should check before reading properties.
     */
    private FundProperties TrustFundProperties;

    public FundProperties getTrustFundProperties() {
        return TrustFundProperties;
    }

    /**
     * A non-static inner class, so each instance is bound to an enclosing
     * TrustFundPropertiesResponse and can't be created without one.
     */
    public class FundProperties {
        /**
         * Returns, rates and commissions are text, so their decimal separator and any empty value
         * pass through unchanged, and comparing funds by these values needs parsing first.
         */
        private String Fund3YearReturn;
        private String FundBeginYearReturn;
        private String FundBuyCommission;
        private String FundBuyRate;
        private String FundConvertionBondPercentage;
        private String FundDailyPercentageChange;
        private String FundDailyRateChange;
        private String FundForeignCurrencyLinkedPercentage;
        private String FundIndexLinkedPercentage;
        private String FundLastYearReturn;
        /**
         * FundMaalotRating and FundTaxStatus are free text here; nothing limits them to a fixed
         * set of values.
         */
        private String FundMaalotRating;
        private String FundManagementCommission;
        private String FundManagerName;
        private String FundMonthReturn;
        private String FundName;
        private String FundNominalPercentage;
        private String FundNumber;
        private String FundSaleRate;
        private String FundSharpIndex;
        private String FundStandardDeviation;
        private String FundStockAndOptionsPercentage;
        private String FundTaxStatus;
        /**
         * FundTotalAssetsValue is text as well, so sorting or summing funds by size requires
         * converting it to a number first.
         */
        private String FundTotalAssetsValue;
        private String FundTrusteeName;
        private String FundType;
        private String FundYearReturn;

        /**
         * Each getter returns the stored string as is, with no default or formatting, so null
         * means the value was never filled.
         */
        public String getFund3YearReturn() {
            return Fund3YearReturn;
        }

        public String getFundBeginYearReturn() {
            return FundBeginYearReturn;
        }

        public String getFundBuyCommission() {
            return FundBuyCommission;
        }

        public String getFundBuyRate() {
            return FundBuyRate;
        }

        public String getFundConvertionBondPercentage() {
            return FundConvertionBondPercentage;
        }

        public String getFundDailyPercentageChange() {
            return FundDailyPercentageChange;
        }

        public String getFundDailyRateChange() {
            return FundDailyRateChange;
        }

        public String getFundForeignCurrencyLinkedPercentage() {
            return FundForeignCurrencyLinkedPercentage;
        }

        public String getFundIndexLinkedPercentage() {
            return FundIndexLinkedPercentage;
        }

        public String getFundLastYearReturn() {
            return FundLastYearReturn;
        }

        public String getFundMaalotRating() {
            return FundMaalotRating;
        }

        public String getFundManagementCommission() {
            return FundManagementCommission;
        }

        public String getFundManagerName() {
            return FundManagerName;
        }

        public String getFundMonthReturn() {
            return FundMonthReturn;
        }

        public String getFundName() {
            return FundName;
        }

        public String getFundNominalPercentage() {
            return FundNominalPercentage;
        }

        public String getFundNumber() {
            return FundNumber;
        }

        public String getFundSaleRate() {
            return FundSaleRate;
        }

        public String getFundSharpIndex() {
            return FundSharpIndex;
        }

        public String getFundStandardDeviation() {
            return FundStandardDeviation;
        }

        public String getFundStockAndOptionsPercentage() {
            return FundStockAndOptionsPercentage;
        }

        public String getFundTaxStatus() {
            return FundTaxStatus;
        }

        public String getFundTotalAssetsValue() {
            return FundTotalAssetsValue;
        }

        public String getFundTrusteeName() {
            return FundTrusteeName;
        }

        public String getFundType() {
            return FundType;
        }

        public String getFundYearReturn() {
            return FundYearReturn;
        }
    }
}
