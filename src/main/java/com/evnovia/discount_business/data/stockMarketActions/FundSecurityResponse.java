/*
 * Holds the order data for a fund security: a FundOrderInfo block of string-valued rates, limits
 * and flags, plus a paper type description and security name that have setters. Three getters
 * parse rates to double and fall back to 0 on any failure. onDataLoaded only forwards to the base
 * class. The message and remark blocks wrap untyped lists.
 */
package com.evnovia.discount_business.data.stockMarketActions;

import com.evnovia.discount_business.data.BaseResponseData;

import java.util.List;

public class FundSecurityResponse extends BaseResponseData {

    /**
     * Unlike the foreign response's block, this one has a setter, so it can be assigned or
     * replaced after construction.
     */
    private FundOrderInfo FundOrderInfo;
    private String paperTypeDesc;
    private String securityName;


    public FundOrderInfo getFundOrderInfo() {
        return FundOrderInfo;
    }

    public String getPaperTypeDesc() {
        return paperTypeDesc;
    }

    public String getSecurityName() {
        return securityName;
    }

    /**
     * Adds nothing to the inherited behaviour; the call to super keeps whatever the base class
     * does on load.
     */
    @Override
    public void onDataLoaded(){
     super.onDataLoaded();
    }

    public void setFundOrderInfo(FundOrderInfo fundOrderInfo) {
        FundOrderInfo = fundOrderInfo;
    }

    public void setPaperTypeDesc(String paperTypeDesc) {
        this.paperTypeDesc = paperTypeDesc;
    }

    public void setSecurityName(String securityName) {
        this.securityName = securityName;
    }

    /**
     * This and the next two classes are non-static wrappers around untyped entry lists. Each needs
     * an enclosing FundSecurityResponse instance to be created, and its list is null unless
     * filled.
     */
    public class FundBankEmployeeMessages {
        private List<Object> BankEmployeeMessageEntry;

        public List<Object> getBankEmployeeMessageEntry() {
            return BankEmployeeMessageEntry;
        }
    }

    public class FundBottomMessages {
        private List<Object> BottomMessageEntry;

        public List<Object> getBottomMessageEntry() {
            return BottomMessageEntry;
        }
    }

    public class FundRemarks {
        private List<Object> RemarkEntry;

        public List<Object> getRemarkEntry() {
            return RemarkEntry;
        }
    }


    /**
     * Inner class, so each instance belongs to an enclosing FundSecurityResponse. Its fields have
     * no setters and are read back as the strings they hold. Only FundBuyRate, FundSellRate and
     * RateDivValue also have numeric views.
     */
    public class FundOrderInfo {
        private String AccountBalance;
        private String BankEmployeeFlag;
        /**
         * The field names differ from their types: BankEmployeeMessagesBlock, BottomMessagesBlock
         * and RemarksBlock hold the Fund-prefixed wrapper classes above.
         */
        private FundBankEmployeeMessages BankEmployeeMessagesBlock;
        private FundBottomMessages BottomMessagesBlock;
        private String BursaNumber;
        private String CurrencyCode;
        private String CurrencyName;
        private String CurrentRate;
        private String DaysToExpiration;
        private String FundBuyRate;
        private String FundDailyPercentageChange;
        private String FundSellRate;
        private String LimitOrderFlag;
        private String MarketFlag;
        private String MaxAmount;
        private String MaxRateLimit;
        private String MinAmount;
        private String MinOrderDate;
        private String MinRateLimit;
        private String NumOfUnitsInProtfolio;
        private String OperationBalance;
        private String OrderMaxValue;
        private String RateDivValue;
        private String RateMultiple;
        private FundRemarks RemarksBlock;
        private String SecurityShortName;
        private String TradeStatus;
        private String UnitsMultiple;

        public FundOrderInfo() {
        }

        public String getAccountBalance() {
            return AccountBalance;
        }

        public String getBankEmployeeFlag() {
            return BankEmployeeFlag;
        }

        public FundBankEmployeeMessages getBankEmployeeMessagesBlock() {
            return BankEmployeeMessagesBlock;
        }

        public FundBottomMessages getBottomMessagesBlock() {
            return BottomMessagesBlock;
        }

        public String getBursaNumber() {
            return BursaNumber;
        }

        public String getCurrencyCode() {
            return CurrencyCode;
        }

        public String getCurrencyName() {
            return CurrencyName;
        }

        public String getCurrentRate() {
            return CurrentRate;
        }

        public String getDaysToExpiration() {
            return DaysToExpiration;
        }

        public String getFundBuyRate() {
            return FundBuyRate;
        }
        /**
         * Parses FundBuyRate and returns 0 when the text is null, empty or not a number; "101.3"
         * gives 101.3. A zero rate therefore cannot be told apart from a missing one.
         */
        public double getFundBuyRateDouble() {
            double rate = 0;
            try{
                rate = Double.parseDouble(FundBuyRate);
            } catch(Throwable e){}
            return rate;
        }

        public String getFundDailyPercentageChange() {
            return FundDailyPercentageChange;
        }

        public String getFundSellRate() {
            return FundSellRate;
        }
        /**
         * Applies the same parse-or-zero rule as getFundBuyRateDouble to FundSellRate.
         */
        public double getFundSellRateDouble() {
            double rate = 0;
            try{
                rate = Double.parseDouble(FundSellRate);
            } catch(Throwable e){}
            return rate;
        }

        public String getLimitOrderFlag() {
            return LimitOrderFlag;
        }

        public String getMarketFlag() {
            return MarketFlag;
        }

        public String getMaxAmount() {
            return MaxAmount;
        }

        public String getMaxRateLimit() {
            return MaxRateLimit;
        }

        public String getMinAmount() {
            return MinAmount;
        }

        public String getMinOrderDate() {
            return MinOrderDate;
        }

        public String getMinRateLimit() {
            return MinRateLimit;
        }

        public String getNumOfUnitsInProtfolio() {
            return NumOfUnitsInProtfolio;
        }

        public String getOperationBalance() {
            return OperationBalance;
        }

        public String getOrderMaxValue() {
            return OrderMaxValue;
        }

        public String getRateDivValue() {
            return RateDivValue;
        }
        /**
         * Parse-or-zero view of RateDivValue, which returns 0 for null or unparsable text; the raw
         * string remains available from getRateDivValue.
         */
        public double getRateDivValueDouble() {
            double rate = 0;
            try{
                rate = Double.parseDouble(RateDivValue);
            } catch(Throwable e){}
            return rate;
        }

        public String getRateMultiple() {
            return RateMultiple;
        }

        public FundRemarks getRemarksBlock() {
            return RemarksBlock;
        }

        public String getSecurityShortName() {
            return SecurityShortName;
        }

        public String getTradeStatus() {
            return TradeStatus;
        }

        public String getUnitsMultiple() {
            return UnitsMultiple;
        }
    }
}
