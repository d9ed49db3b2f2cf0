/*
 * Holds one bond's details as a BondDetails object inside the response. Every figure, including
 * yields, rates, percentages and dates, is kept as a String and passed through getters and setters
 * unchanged, so parsing and formatting are left to the caller. The outer class only stores and
 * returns the BondDetails reference.
 */
package com.evnovia.discount_business.data.securities;

import com.evnovia.discount_business.data.BaseResponseData;

/**
 * Response for Bond Info
 */
public class BondInfoResponse extends BaseResponseData {

    /**
     * The class is static, so it can be created and filled on its own, without an outer
     * BondInfoResponse instance, and then attached with setBondInfo.
     */
    public static class BondDetails {

        /**
         * These are the bond-specific values. None is given a default, so a value that was never
         * set stays null.
         */
        private String BondAverageDurationOfLife;
        private String BondGrossPari;
        private String BondGrossYield;
        private String BondGrossYieldCoefficient;
        private String BondLinkedType;
        private String BondMaalotRating;
        private String BondNetPari;
        private String BondNetYield;
        private String BondNetYieldCoefficient;
        private String BondNextInterestPayDate;
        private String BondRedemptionDate;
        private String BondRedemptionType;
        private String BondRegisteredCapitalForTrading;
        private String BondStatedInterest;
        private String BondTaxRate;
        private String BondTimeToRedemption;
        /**
         * From here the fields continue in alphabetical order. Month, Week and Year each have the
         * same five fields, and SecurityName and SecurityNumber sit between the Month and Week
         * groups.
         */
        private String MonthDownTradeDaysPercetage;
        private String MonthHighRate;
        private String MonthLowRate;
        private String MonthNoChangeTradeDays;
        private String MonthUpTradeDaysPercetage;
        /**
         * Both identifiers are held as text, so a number with leading zeros keeps them.
         */
        private String SecurityName;
        private String SecurityNumber;
        private String WeekDownTradeDaysPercetage;
        private String WeekHighRate;
        private String WeekLowRate;
        private String WeekNoChangeTradeDays;
        private String WeekUpTradeDaysPercetage;
        private String YearDownTradeDaysPercetage;
        private String YearHighRate;
        private String YearLowRate;
        private String YearNoChangeTradeDays;
        private String YearUpTradeDaysPercetage;


        /**
         * Each getter returns the stored String as it is, or null when it was never set, with no
         * trimming or parsing.
         */
        public String getBondAverageDurationOfLife() {
            return BondAverageDurationOfLife;
        }

        public String getBondGrossPari() {
            return BondGrossPari;
        }

        public String getBondGrossYield() {
            return BondGrossYield;
        }

        public String getBondGrossYieldCoefficient() {
            return BondGrossYieldCoefficient;
        }

        public String getBondLinkedType() {
            return BondLinkedType;
        }

        public String getBondMaalotRating() {
            return BondMaalotRating;
        }

        public String getBondNetPari() {
            return BondNetPari;
        }

        public String getBondNetYield() {
            return BondNetYield;
        }

        public String getBondNetYieldCoefficient() {
            return BondNetYieldCoefficient;
        }

        /**
         * The date comes back in whatever text form it was stored in, because this class defines
         * no date format.
         */
        public String getBondNextInterestPayDate() {
            return BondNextInterestPayDate;
        }

        public String getBondRedemptionDate() {
            return BondRedemptionDate;
        }

        public String getBondRedemptionType() {
            return BondRedemptionType;
        }

        public String getBondRegisteredCapitalForTrading() {
            return BondRegisteredCapitalForTrading;
        }

        public String getBondStatedInterest() {
            return BondStatedInterest;
        }

        public String getBondTaxRate() {
            return BondTaxRate;
        }

        /**
         * BondTimeToRedemption is stored separately from BondRedemptionDate, and neither is
         * derived from the other here.
         */
        public String getBondTimeToRedemption() {
            return BondTimeToRedemption;
        }

        /**
         * The Percetage getters return their values as text, so any percent sign or decimal form
         * is exactly what was stored.
         */
        public String getMonthDownTradeDaysPercetage() {
            return MonthDownTradeDaysPercetage;
        }

        public String getMonthHighRate() {
            return MonthHighRate;
        }

        public String getMonthLowRate() {
            return MonthLowRate;
        }

        public String getMonthNoChangeTradeDays() {
            return MonthNoChangeTradeDays;
        }

        public String getMonthUpTradeDaysPercetage() {
            return MonthUpTradeDaysPercetage;
        }

        public String getSecurityName() {
            return SecurityName;
        }

        public String getSecurityNumber() {
            return SecurityNumber;
        }

        /**
         * The Week getters match the Month and Year ones field for field.
         */
        public String getWeekDownTradeDaysPercetage() {
            return WeekDownTradeDaysPercetage;
        }

        public String getWeekHighRate() {
            return WeekHighRate;
        }

        public String getWeekLowRate() {
            return WeekLowRate;
        }

        public String getWeekNoChangeTradeDays() {
            return WeekNoChangeTradeDays;
        }

        public String getWeekUpTradeDaysPercetage() {
            return WeekUpTradeDaysPercetage;
        }

        public String getYearDownTradeDaysPercetage() {
            return YearDownTradeDaysPercetage;
        }

        public String getYearHighRate() {
            return YearHighRate;
        }

        public String getYearLowRate() {
            return YearLowRate;
        }

        public String getYearNoChangeTradeDays() {
            return YearNoChangeTradeDays;
        }

        public String getYearUpTradeDaysPercetage() {
            return YearUpTradeDaysPercetage;
        }

        /**
         * Each setter overwrites its field with the given value, null included, and does no
         * checks, so a later getter returns exactly what was set.
         */
        public void setBondAverageDurationOfLife(String BondAverageDurationOfLife) {
            this.BondAverageDurationOfLife = BondAverageDurationOfLife;
        }

        public void setBondGrossPari(String BondGrossPari) {
            this.BondGrossPari = BondGrossPari;
        }

        public void setBondGrossYield(String BondGrossYield) {
            this.BondGrossYield = BondGrossYield;
        }

        public void setBondGrossYieldCoefficient(String BondGrossYieldCoefficient) {
            this.BondGrossYieldCoefficient = BondGrossYieldCoefficient;
        }

        public void setBondLinkedType(String BondLinkedType) {
            this.BondLinkedType = BondLinkedType;
        }

        public void setBondMaalotRating(String BondMaalotRating) {
            this.BondMaalotRating = BondMaalotRating;
        }

        public void setBondNetPari(String BondNetPari) {
            this.BondNetPari = BondNetPari;
        }

        public void setBondNetYield(String BondNetYield) {
            this.BondNetYield = BondNetYield;
        }

        public void setBondNetYieldCoefficient(String BondNetYieldCoefficient) {
            this.BondNetYieldCoefficient = BondNetYieldCoefficient;
        }

        public void setBondNextInterestPayDate(String BondNextInterestPayDate) {
            this.BondNextInterestPayDate = BondNextInterestPayDate;
        }

        public void setBondRedemptionDate(String BondRedemptionDate) {
            this.BondRedemptionDate = BondRedemptionDate;
        }

        public void setBondRedemptionType(String BondRedemptionType) {
            this.BondRedemptionType = BondRedemptionType;
        }

        public void setBondRegisteredCapitalForTrading(String BondRegisteredCapitalForTrading) {
            this.BondRegisteredCapitalForTrading = BondRegisteredCapitalForTrading;
        }

        public void setBondStatedInterest(String BondStatedInterest) {
            this.BondStatedInterest = BondStatedInterest;
        }

        public void setBondTaxRate(String BondTaxRate) {
            this.BondTaxRate = BondTaxRate;
        }

        public void setBondTimeToRedemption(String BondTimeToRedemption) {
            this.BondTimeToRedemption = BondTimeToRedemption;
        }

        public void setMonthDownTradeDaysPercetage(String MonthDownTradeDaysPercetage) {
            this.MonthDownTradeDaysPercetage = MonthDownTradeDaysPercetage;
        }

        public void setMonthHighRate(String MonthHighRate) {
            this.MonthHighRate = MonthHighRate;
        }

        public void setMonthLowRate(String MonthLowRate) {
            this.MonthLowRate = MonthLowRate;
        }

        public void setMonthNoChangeTradeDays(String MonthNoChangeTradeDays) {
            this.MonthNoChangeTradeDays = MonthNoChangeTradeDays;
        }

        public void setMonthUpTradeDaysPercetage(String MonthUpTradeDaysPercetage) {
            this.MonthUpTradeDaysPercetage = MonthUpTradeDaysPercetage;
        }

        public void setSecurityName(String SecurityName) {
            this.SecurityName = SecurityName;
        }

        public void setSecurityNumber(String SecurityNumber) {
            this.SecurityNumber = SecurityNumber;
        }

        public void setWeekDownTradeDaysPercetage(String WeekDownTradeDaysPercetage) {
            this.WeekDownTradeDaysPercetage = WeekDownTradeDaysPercetage;
        }

        public void setWeekHighRate(String WeekHighRate) {
            this.WeekHighRate = WeekHighRate;
        }

        public void setWeekLowRate(String WeekLowRate) {
            this.WeekLowRate = WeekLowRate;
        }

        public void setWeekNoChangeTradeDays(String WeekNoChangeTradeDays) {
            this.WeekNoChangeTradeDays = WeekNoChangeTradeDays;
        }

        public void setWeekUpTradeDaysPercetage(String WeekUpTradeDaysPercetage) {
            this.WeekUpTradeDaysPercetage = WeekUpTradeDaysPercetage;
        }

        /**
         * The setters can be called in any order, because no field is computed from another.
         */
        public void setYearDownTradeDaysPercetage(String YearDownTradeDaysPercetage) {
            this.YearDownTradeDaysPercetage = YearDownTradeDaysPercetage;
        }

        public void setYearHighRate(String YearHighRate) {
            this.YearHighRate = YearHighRate;
        }

        public void setYearLowRate(String YearLowRate) {
            this.YearLowRate = YearLowRate;
        }

        public void setYearNoChangeTradeDays(String YearNoChangeTradeDays) {
            this.YearNoChangeTradeDays = YearNoChangeTradeDays;
        }

        public void setYearUpTradeDaysPercetage(String YearUpTradeDaysPercetage) {
            this.YearUpTradeDaysPercetage = YearUpTradeDaysPercetage;
        }
    }

    /**
     * Member variables
     */
    private BondDetails BondInfo;

    /**
     * Constructor
     */
    public BondInfoResponse() {
        // Runs BaseResponseData's constructor; BondInfo starts as null.
        super();
    }

    /**
     * Getters
     */
    public BondDetails getBondInfo() {
        // Returns null until setBondInfo is called or the field is filled. It returns the stored
        // object itself, so changes made through it show up in later calls.
        return BondInfo;
    }

    /**
     * Setters
     */
    public void setBondInfo(BondDetails BondInfo) {
        // Stores the reference as given, without copying, so later changes to that BondDetails
        // object are visible through getBondInfo.
        this.BondInfo = BondInfo;
    }

}
