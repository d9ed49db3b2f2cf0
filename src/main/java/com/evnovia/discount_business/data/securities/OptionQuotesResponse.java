/*
 * Holds a single option quote, reached through getOptionQuotes as one OptionQuoteDetails object.
 * Every value is stored as a raw String and returned unchanged, including rates, amounts, dates,
 * times, codes and flags. Callers therefore parse, compare and validate the values themselves. No
 * constructor or setter here assigns any field, so each one stays null until it is filled from
 * outside, for example by reflection. The class keeps the base onDataLoaded as it is and adds no
 * derived state.
 */
package com.evnovia.discount_business.data.securities;

import com.evnovia.discount_business.data.BaseResponseData;

public class OptionQuotesResponse extends BaseResponseData {
    /**
     * Null until it is set from outside, and getOptionQuotes then returns null. Check for null
     * before reading any detail.
     */
    private OptionQuoteDetails OptionQuotes;

    public OptionQuoteDetails getOptionQuotes() {
        return OptionQuotes;
    }

    /**
     * Static, so it can be created without an enclosing OptionQuotesResponse, unlike the inner
     * classes in MarketLineResponse.
     */
    public static class OptionQuoteDetails {
        /**
         * Fields are declared in alphabetical order, so related values such as the five buy and
         * sell ranks are spread among unrelated ones. Find a field by its name, not by its
         * position.
         */
        private String AnafCode;
        private String AssetNgzrState;
        private String AssetNumber;
        /**
         * The daily values come in pairs: a high rate with its change and a low rate with its
         * change. They are also separate from the average, deal count, trade amount and volume.
         * Nothing here checks that they agree with one another.
         */
        private String DailyAverageRate;
        private String DailyHighChange;
        private String DailyHighRate;
        private String DailyLowChange;
        private String DailyLowRate;
        private String DailyNumberOfDeals;
        private String DailyTradeAmount;
        private String DailyVolume;
        private String DetailsUpToDate;
        private String ExpirationDate;
        private String ExpirationPrice;
        /**
         * The ranks First to Fifth each hold Amount, Limit and LimitChange for both buy and sell.
         * That gives 5 × 2 × 3 = 30 fields, declared here and in the blocks for First, Fourth,
         * Second and Third.
         */
        private String FifthBuyAmount;
        private String FifthBuyLimit;
        private String FifthBuyLimitChange;
        private String FifthSellAmount;
        private String FifthSellLimit;
        private String FifthSellLimitChange;
        private String FirstBuyAmount;
        private String FirstBuyLimit;
        private String FirstBuyLimitChange;
        private String FirstSellAmount;
        private String FirstSellLimit;
        private String FirstSellLimitChange;
        private String FittedAgreementMark;
        private String FourthBuyAmount;
        private String FourthBuyLimit;
        private String FourthBuyLimitChange;
        private String FourthSellAmount;
        private String FourthSellLimit;
        private String FourthSellLimitChange;
        /**
         * Times and dates are plain strings, so their format depends entirely on the supplied data
         * and nothing here checks it.
         */
        private String LastBuyTime;
        private String LastCloseRateDate;
        private String LastDealVolume;
        private String LastSellTime;
        private String LastTradeRate;
        private String Multiplier;
        /**
         * Base, close and last rates and the daily percentage change are kept apart from
         * LastTradeRate, and nothing here links or compares them.
         */
        private String OptionBaseRate;
        private String OptionCloseRate;
        private String OptionDailyPercentageChange;
        private String OptionLastRate;
        private String OptionLastTradeTime;
        private String OptionTypeCode;
        private String OptionTypeName;
        private String SecondBuyAmount;
        private String SecondBuyLimit;
        private String SecondBuyLimitChange;
        private String SecondSellAmount;
        private String SecondSellLimit;
        private String SecondSellLimitChange;
        private String SecurityName;
        private String SecurityNumber;
        private String ThirdBuyAmount;
        private String ThirdBuyLimit;
        private String ThirdBuyLimitChange;
        private String ThirdSellAmount;
        private String ThirdSellLimit;
        private String ThirdSellLimitChange;
        /**
         * Stage, status, stop and suspension values are separate strings. A flag here is text, not
         * a boolean, so test its content explicitly.
         */
        private String TradeStage;
        private String TradeStageCode;
        private String TradeStatus;
        private String TradeStopCauseCode;
        private String TradeStopOpenTime;
        private String TradingSuspendingFlag;
        private String TradingSuspendingTime;
        private String WeekFlag;
        private String WeekNumber;

        /**
         * Each getter returns the stored reference as it is, with no default, trimming or
         * conversion, so a missing value comes back as null.
         */
        public String getAnafCode() {
            return this.AnafCode;
        }

        public String getAssetNgzrState() {
            return this.AssetNgzrState;
        }

        public String getAssetNumber() {
            return this.AssetNumber;
        }

        public String getDailyAverageRate() {
            return this.DailyAverageRate;
        }

        public String getDailyHighChange() {
            return this.DailyHighChange;
        }

        public String getDailyHighRate() {
            return this.DailyHighRate;
        }

        public String getDailyLowChange() {
            return this.DailyLowChange;
        }

        public String getDailyLowRate() {
            return this.DailyLowRate;
        }

        public String getDailyNumberOfDeals() {
            return this.DailyNumberOfDeals;
        }

        public String getDailyTradeAmount() {
            return this.DailyTradeAmount;
        }

        public String getDailyVolume() {
            return this.DailyVolume;
        }

        public String getDetailsUpToDate() {
            return this.DetailsUpToDate;
        }

        public String getExpirationDate() {
            return this.ExpirationDate;
        }

        public String getExpirationPrice() {
            return this.ExpirationPrice;
        }

        /**
         * The buy and sell rank getters follow the fixed pattern rank + side +
         * Amount/Limit/LimitChange. To read all five levels, call the five rank-named getters in
         * turn.
         */
        public String getFifthBuyAmount() {
            return this.FifthBuyAmount;
        }

        public String getFifthBuyLimit() {
            return this.FifthBuyLimit;
        }

        public String getFifthBuyLimitChange() {
            return this.FifthBuyLimitChange;
        }

        public String getFifthSellAmount() {
            return this.FifthSellAmount;
        }

        public String getFifthSellLimit() {
            return this.FifthSellLimit;
        }

        public String getFifthSellLimitChange() {
            return this.FifthSellLimitChange;
        }

        public String getFirstBuyAmount() {
            return this.FirstBuyAmount;
        }

        public String getFirstBuyLimit() {
            return this.FirstBuyLimit;
        }

        public String getFirstBuyLimitChange() {
            return this.FirstBuyLimitChange;
        }

        public String getFirstSellAmount() {
            return this.FirstSellAmount;
        }

        public String getFirstSellLimit() {
            return this.FirstSellLimit;
        }

        public String getFirstSellLimitChange() {
            return this.FirstSellLimitChange;
        }

        /**
         * Returned exactly as supplied; nothing here interprets it.
         */
        public String getFittedAgreementMark() {
            return this.FittedAgreementMark;
        }

        public String getFourthBuyAmount() {
            return this.FourthBuyAmount;
        }

        public String getFourthBuyLimit() {
            return this.FourthBuyLimit;
        }

        public String getFourthBuyLimitChange() {
            return this.FourthBuyLimitChange;
        }

        public String getFourthSellAmount() {
            return this.FourthSellAmount;
        }

        public String getFourthSellLimit() {
            return this.FourthSellLimit;
        }

        public String getFourthSellLimitChange() {
            return this.FourthSellLimitChange;
        }

        public String getLastBuyTime() {
            return this.LastBuyTime;
        }

        public String getLastCloseRateDate() {
            return this.LastCloseRateDate;
        }

        public String getLastDealVolume() {
            return this.LastDealVolume;
        }

        public String getLastSellTime() {
            return this.LastSellTime;
        }

        public String getLastTradeRate() {
            return this.LastTradeRate;
        }

        /**
         * A String, so it must be converted to a number before it is used in any arithmetic, such
         * as scaling a rate.
         */
        public String getMultiplier() {
            return this.Multiplier;
        }

        public String getOptionBaseRate() {
            return this.OptionBaseRate;
        }

        public String getOptionCloseRate() {
            return this.OptionCloseRate;
        }

        /**
         * Returned as supplied; whether it holds a sign or a percent symbol depends on the data,
         * not on this class.
         */
        public String getOptionDailyPercentageChange() {
            return this.OptionDailyPercentageChange;
        }

        public String getOptionLastRate() {
            return this.OptionLastRate;
        }

        public String getOptionLastTradeTime() {
            return this.OptionLastTradeTime;
        }

        /**
         * The code and the name are stored independently, so a caller that needs both should read
         * both, since one is not derived from the other.
         */
        public String getOptionTypeCode() {
            return this.OptionTypeCode;
        }

        public String getOptionTypeName() {
            return this.OptionTypeName;
        }

        public String getSecondBuyAmount() {
            return this.SecondBuyAmount;
        }

        public String getSecondBuyLimit() {
            return this.SecondBuyLimit;
        }

        public String getSecondBuyLimitChange() {
            return this.SecondBuyLimitChange;
        }

        public String getSecondSellAmount() {
            return this.SecondSellAmount;
        }

        public String getSecondSellLimit() {
            return this.SecondSellLimit;
        }

        public String getSecondSellLimitChange() {
            return this.SecondSellLimitChange;
        }

        public String getSecurityName() {
            return this.SecurityName;
        }

        /**
         * SecurityNumber and SecurityName are separate from AssetNumber, and nothing here links
         * them.
         */
        public String getSecurityNumber() {
            return this.SecurityNumber;
        }

        public String getThirdBuyAmount() {
            return this.ThirdBuyAmount;
        }

        public String getThirdBuyLimit() {
            return this.ThirdBuyLimit;
        }

        public String getThirdBuyLimitChange() {
            return this.ThirdBuyLimitChange;
        }

        public String getThirdSellAmount() {
            return this.ThirdSellAmount;
        }

        public String getThirdSellLimit() {
            return this.ThirdSellLimit;
        }

        public String getThirdSellLimitChange() {
            return this.ThirdSellLimitChange;
        }

        public String getTradeStage() {
            return this.TradeStage;
        }

        /**
         * TradeStage and TradeStageCode are separate strings, so one is not computed from the
         * other.
         */
        public String getTradeStageCode() {
            return this.TradeStageCode;
        }

        public String getTradeStatus() {
            return this.TradeStatus;
        }

        public String getTradeStopCauseCode() {
            return this.TradeStopCauseCode;
        }

        public String getTradeStopOpenTime() {
            return this.TradeStopOpenTime;
        }

        /**
         * A String rather than a boolean; a null return means no value was supplied.
         */
        public String getTradingSuspendingFlag() {
            return this.TradingSuspendingFlag;
        }

        public String getTradingSuspendingTime() {
            return this.TradingSuspendingTime;
        }

        public String getWeekFlag() {
            return this.WeekFlag;
        }

        /**
         * Returned as a String, unparsed, and it sits alongside WeekFlag with no check between
         * them.
         */
        public String getWeekNumber() {
            return this.WeekNumber;
        }
    }
}
