/*
 * Response that exposes one nested ShortTermLoanInfo object through a getter. That object holds
 * per-security trading statistics for month, week and year periods, together with fields prefixed
 * Stl, and every value is a string. This class has no setters or computation, so the values are
 * whatever populated the fields, and any one of them is null if nothing did.
 */
package com.evnovia.discount_business.data.securities;

import com.evnovia.discount_business.data.BaseResponseData;

public class ShortTermLoanResponse extends BaseResponseData {
    /**
     * No setter exists in this class, so the getter returns null unless the field is populated
     * from outside this code.
     */
    private ShortTermLoanInfo ShortTermLoanInfo;

    public ShortTermLoanInfo getShortTermLoanInfo() {
        return ShortTermLoanInfo;
    }

    /**
     * A non-static inner class, so an instance needs an enclosing response. Its getters sit inside
     * this class even though their indentation suggests otherwise.
     */
    public class ShortTermLoanInfo{ 
        /**
         * The fields form three groups with the same five kinds of value: down-day percentage,
         * high rate, low rate, no-change days and up-day percentage, one group each for month,
         * week and year.
         */
        private String MonthDownTradeDaysPercetage;
        private String MonthHighRate;
        private String MonthLowRate;
        private String MonthNoChangeTradeDays;
        private String MonthUpTradeDaysPercetage;
        private String SecurityName;
        private String SecurityNumber;
        private String StlbuyCommission;
        /**
         * The fields prefixed Stl sit between the security identifiers and the week statistics and
         * describe redemption, yield, commission and tax, each kept as text.
         */
        private String StldaysToRedemption;
        private String StleffectiveYield;
        private String StleffectiveYieldAfterCommission;
        private String StlredemptionDate;
        private String StlredemptionYield;
        private String StlregisteredCapitalForTrading;
        private String StltaxRate;
        private String StlyieldAfterCommission;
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
     * Each getter returns its field's raw string unchanged, so numeric comparisons or arithmetic
     * require parsing by the caller, who must also handle null.
     */
    public String getMonthDownTradeDaysPercetage() { return MonthDownTradeDaysPercetage;}

    public String getMonthHighRate() { return MonthHighRate;}

    public String getMonthLowRate() { return MonthLowRate;}

    public String getMonthNoChangeTradeDays() { return MonthNoChangeTradeDays;}

    public String getMonthUpTradeDaysPercetage() { return MonthUpTradeDaysPercetage;}

    public String getSecurityName() { return SecurityName;}

    public String getSecurityNumber() { return SecurityNumber;}

    public String getStlbuyCommission() { return StlbuyCommission;}

    public String getStldaysToRedemption() { return StldaysToRedemption;}

    public String getStleffectiveYield() { return StleffectiveYield;}

    public String getStleffectiveYieldAfterCommission() { return StleffectiveYieldAfterCommission;}

    /**
     * The redemption date is plain text; no format is parsed or checked here.
     */
    public String getStlredemptionDate() { return StlredemptionDate;}

    public String getStlredemptionYield() { return StlredemptionYield;}

    public String getStlregisteredCapitalForTrading() { return StlregisteredCapitalForTrading;}

    public String getStltaxRate() { return StltaxRate;}

    public String getStlyieldAfterCommission() { return StlyieldAfterCommission;}

    public String getWeekDownTradeDaysPercetage() { return WeekDownTradeDaysPercetage;}

    public String getWeekHighRate() { return WeekHighRate;}

    public String getWeekLowRate() { return WeekLowRate;}

    public String getWeekNoChangeTradeDays() { return WeekNoChangeTradeDays;}

    public String getWeekUpTradeDaysPercetage() { return WeekUpTradeDaysPercetage;}

    public String getYearDownTradeDaysPercetage() { return YearDownTradeDaysPercetage;}

    public String getYearHighRate() { return YearHighRate;}

    public String getYearLowRate() { return YearLowRate;}

    public String getYearNoChangeTradeDays() { return YearNoChangeTradeDays;}

    /**
     * Last getter of the inner class; the closing brace that follows ends ShortTermLoanInfo, not
     * the outer response.
     */
    public String getYearUpTradeDaysPercetage() { return YearUpTradeDaysPercetage;}
    }
}
