/*
 * Holds the quote and order-limit data returned for a foreign security, along with a few top-level
 * descriptive strings that have setters. Most values arrive as strings inside ForeignOrderInfo. A
 * handful of getters convert them: prices and rates are parsed to double, with 0 returned on any
 * parse failure, and "True"/"False" flags become booleans. The message and remark blocks hold
 * untyped lists of entries. The class checks nothing and fills no field except through the values
 * its setters receive.
 */
package com.evnovia.discount_business.data.stockMarketActions;

import com.evnovia.discount_business.data.BaseResponseData;

import java.util.List;

public class ForeignSecurityResponse extends BaseResponseData {

    /**
     * This field has no setter, unlike the three strings below, so every caller that reaches
     * through it depends on it being populated when the object is built.
     */
    private ForeignOrderInfo ForeignOrderInfo;
    /**
     * These are plain descriptive strings with getters and setters. Unlike the nested block, they
     * can be assigned after the response exists.
     */
    private String paperTypeDesc;
    private String securityName;
    private String securityNumberNumber;

    public ForeignOrderInfo getForeignOrderInfo() {
        return ForeignOrderInfo;
    }

    public String getPaperTypeDesc() {
        return paperTypeDesc;
    }

    public String getSecurityName() {
        return securityName;
    }

    public String getSecurityNumberNumber() {
        return securityNumberNumber;
    }

    public void setPaperTypeDesc(String paperTypeDesc) {
        this.paperTypeDesc = paperTypeDesc;
    }

    public void setSecurityName(String securityName) {
        this.securityName = securityName;
    }

    public void setSecurityNumberNumber(String securityNumberNumber) {
        this.securityNumberNumber = securityNumberNumber;
    }

    /**
     * Non-static inner class, so an instance is tied to an enclosing ForeignSecurityResponse. The
     * static ForeignOrderInfo below still uses this type for one of its fields.
     */
    public class BankEmployeeMessagesBlock {
        private List<Object> BankEmployeeMessageEntry;

        public List<Object> getBankEmployeeMessageEntry() {
            return BankEmployeeMessageEntry;
        }
    }


    /**
     * Static nested holder for the quote: prices, rates, limits and trade flags, all stored as
     * strings. The parsing getters never throw, while the boolean flag getters require their field
     * to be non-null.
     */
    public static class ForeignOrderInfo {
        private String AccountBalance;
        private String AskPrice;
        private String BankEmployeeFlag;
        private BankEmployeeMessagesBlock BankEmployeeMessagesBlock;
        private String BankEmployeeSuspendFlag;
        private String BidPrice;
        private BottomMessagesBlock BottomMessagesBlock;
        private String CurrencyCode;
        private String CurrencyName;
        private String CurrencyRate;
        private String CurrentPrice;
        private String CurrentRate;
        private String DaillyNetChange;
        private String DailyPercentageChange;
        private String DataQuality;
        private String DateTimeStamp;
        private String DaysToExpiration;
        private String DefultExpirationDate;
        private String DefultRequestedUnits;
        private String EnableExpirationDateFlag;
        private String EnableRequestedUnitsFlag;
        private String ExchangeName;
        private String ForeignSecurityQuotesErrorMessage;
        private String InformationType;
        private String LimitOrderFlag;
        private String MarketFlag;
        private String MaxAmount;
        private String MaxExpirationDate;
        private String MaxRateLimit;
        private String MinAmount;
        private String MinOrderDate;
        private String MinRateLimit;
        private String NumOfUnitsInProtfolio;
        private String OperationBalance;
        private String OrderMaxValue;
        private String RateDivValue;
        private String RateMultiple;
        private RemarksBlock RemarksBlock;
        private String SecurityName;
        private String SuccessForeignSecurityQuotes;
        private String Symbol;
        private String TradeStatus;
        private String UnitsMultiple;

        public String getAccountBalance() {
            return AccountBalance;
        }

        public String getAskPrice() {
            return AskPrice;
        }

        /**
         * Parses AskPrice and swallows any Throwable, including the NullPointerException from a
         * null field and the NumberFormatException from text such as "abc" or "", returning 0
         * instead. A quote of "0" and a missing quote therefore give the same result. "12.5"
         * yields 12.5.
         */
        public double getAskPriceDouble(){
            double ask = 0;
            try{
                ask = Double.parseDouble(AskPrice);
            } catch(Throwable e){}
            return ask;
        }

        public String getBankEmployeeFlag() {
            return BankEmployeeFlag;
        }

        public BankEmployeeMessagesBlock getBankEmployeeMessagesBlock() {
            return BankEmployeeMessagesBlock;
        }

        public String getBankEmployeeSuspendFlag() {
            return BankEmployeeSuspendFlag;
        }

        public String getBidPrice() {
            return BidPrice;
        }
        /**
         * Applies the same parse-or-zero rule as getAskPriceDouble to BidPrice.
         */
        public double getBidPriceDouble() {
            double Bid = 0;
            try{
                Bid = Double.parseDouble(BidPrice);
            } catch(Throwable e){}
            return Bid;
        }

        public BottomMessagesBlock getBottomMessagesBlock() {
            return BottomMessagesBlock;
        }

        public String getCurrencyCode() {
            return CurrencyCode;
        }

        public String getCurrencyName() {
            return CurrencyName;
        }

        /**
         * Unlike the other parsed values, CurrencyRate has no raw string getter. Callers only see
         * the double, which is 0 when the text is absent or not a number.
         */
        public double getCurrencyRate() {
            double rate = 0;
            try{
                rate = Double.parseDouble(CurrencyRate);
            } catch(Throwable e){}
            return rate;
        }


        public String getCurrentPrice() {
            return CurrentPrice;
        }

        /**
         * Parse-or-zero view of CurrentPrice; the raw string stays available from getCurrentPrice.
         */
        public double getCurrentPriceDouble() {
            double currentPrice = 0;
            try{
                currentPrice = Double.parseDouble(CurrentPrice);
            } catch(Throwable e){}
            return currentPrice;
        }

        public String getCurrentRate() {
            return CurrentRate;
        }

        /**
         * Parse-or-zero view of CurrentRate; the raw string stays available from getCurrentRate.
         */
        public double getCurrentRateDouble() {
            double currentRate = 0;
            try{
                currentRate = Double.parseDouble(CurrentRate);
            } catch(Throwable e){}
            return currentRate;
        }

        public String getDaillyNetChange() {
            return DaillyNetChange;
        }

        public String getDailyPercentageChange() {
            return DailyPercentageChange;
        }

        public String getDataQuality() {
            return DataQuality;
        }

        public String getDateTimeStamp() {
            return DateTimeStamp;
        }

        public String getDaysToExpiration() {
            return DaysToExpiration;
        }

        public String getDefultExpirationDate() {
            return DefultExpirationDate;
        }

        public String getDefultRequestedUnits() {
            return DefultRequestedUnits;
        }

        /**
         * Returns true only for the exact, case-sensitive text "True"; "true" or "False" give
         * false. A null field throws NullPointerException, because equals is called on it.
         */
        public boolean getEnableExpirationDateFlag() {
            return EnableExpirationDateFlag.equals("True");
        }

        /**
         * Uses the same exact "True" comparison and the same non-null requirement as
         * getEnableExpirationDateFlag.
         */
        public boolean getEnableRequestedUnitsFlag() {
            return EnableRequestedUnitsFlag.equals("True");
        }


        public String getExchangeName() {
            return ExchangeName;
        }

        public String getForeignSecurityQuotesErrorMessage() {
            return ForeignSecurityQuotesErrorMessage;
        }

        public String getInformationType() {
            return InformationType;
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

        public String getMaxExpirationDate() {
            return MaxExpirationDate;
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

        public String getRateMultiple() {
            return RateMultiple;
        }

        public RemarksBlock getRemarksBlock() {
            return RemarksBlock;
        }

        public String getSecurityName() {
            return SecurityName;
        }

        /**
         * Follows the same comparison rule: the quote counts as successful only when the field
         * reads exactly "True", and a null field throws.
         */
        public boolean getSuccessForeignSecurityQuotes() {
            return SuccessForeignSecurityQuotes.equals("True");
        }

        public String getSymbol() {
            return Symbol;
        }

        public String getTradeStatus() {
            return TradeStatus;
        }

        public String getUnitsMultiple() {
            return UnitsMultiple;
        }

        /**
         * Static holder for untyped message entries. The element type is Object, so callers must
         * cast or inspect each entry themselves. The list is null until set.
         */
        public static class BottomMessagesBlock {
            private List<Object> BottomMessageEntry;

            public List<Object> getBottomMessageEntry() {
                return BottomMessageEntry;
            }

            public void setBottomMessageEntry(List<Object> bottomMessageEntry) {
                BottomMessageEntry = bottomMessageEntry;
            }
        }

        /**
         * Has the same shape as BottomMessagesBlock but carries remark entries.
         */
        public static class RemarksBlock {
            private List<Object> RemarkEntry;

            public List<Object> getRemarkEntry() {
                return RemarkEntry;
            }

            public void setRemarkEntry(List<Object> remarkEntry) {
                RemarkEntry = remarkEntry;
            }
        }
    }








}
