/*
 * Holds one security's quote fields as plain strings, with a getter and a setter for each, under a
 * single SecurityQuotes object. It does no load-time processing, so values stay exactly as
 * delivered or as set.
 */
package com.evnovia.discount_business.data.securities;

import com.evnovia.discount_business.data.BaseResponseData;

public class SecurityQuotesResponse extends BaseResponseData {
    /**
     * Static nested class, so it can be created without an outer response, filled through its
     * setters and passed to setSecurityQuotes.
     */
    public static class SecurityQuotesInfo {
        /**
         * All 69 fields are Strings that are never parsed or checked here; numeric-looking values
         * must be converted by the caller, and any field never filled or set stays null.
         */
        private String ClosingStageChange;
        private String ClosingStageRate;
        private String ClosingStageVolume;
        private String CompanyType;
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
        /**
         * The ordinal fields (First to Fifth) each come in six forms, Buy or Sell combined with
         * Amount, Limit and LimitChange, making 30 fields. They are listed alphabetically, so the
         * levels appear as Fifth, First, Fourth, Second, Third rather than in numeric order.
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
        private String FourthBuyAmount;
        private String FourthBuyLimit;
        private String FourthBuyLimitChange;
        private String FourthSellAmount;
        private String FourthSellLimit;
        private String FourthSellLimitChange;
        private String LastBuyTime;
        private String LastCloseRateDate;
        private String LastDealVolume;
        private String LastSellTime;
        private String LastTradeRate;
        private String MarketBuyAmount;
        private String MarketSellAmount;
        private String MarketValue;
        private String OpenVolume;
        private String SecondBuyAmount;
        private String SecondBuyLimit;
        private String SecondBuyLimitChange;
        private String SecondSellAmount;
        private String SecondSellLimit;
        private String SecondSellLimitChange;
        private String SecurityBaseRate;
        private String SecurityCloseRate;
        private String SecurityDailyPercentageChange;
        private String SecurityLastRate;
        private String SecurityLastTradeTime;
        private String SecurityName;
        private String SecurityNumber;
        private String SecurityOpenChange;
        private String SecurityOpenRate;
        private String SecurityStatus;
        private String SecurityTradeType;
        private String SecurityTypeName;
        private String ThirdBuyAmount;
        private String ThirdBuyLimit;
        private String ThirdBuyLimitChange;
        private String ThirdSellAmount;
        private String ThirdSellLimit;
        private String ThirdSellLimitChange;
        private String TradeStage;
        private String TradeStageCode;
        private String TradeStatus;
        private String TradeStopTime;

        /**
         * Each getter returns its stored string as is, including null when the field was never
         * set.
         */
        public String getClosingStageChange() {
            return ClosingStageChange;
        }

        public String getClosingStageRate() {
            return ClosingStageRate;
        }

        public String getClosingStageVolume() {
            return ClosingStageVolume;
        }

        public String getCompanyType() {
            return CompanyType;
        }

        public String getDailyAverageRate() {
            return DailyAverageRate;
        }

        public String getDailyHighChange() {
            return DailyHighChange;
        }

        public String getDailyHighRate() {
            return DailyHighRate;
        }

        public String getDailyLowChange() {
            return DailyLowChange;
        }

        public String getDailyLowRate() {
            return DailyLowRate;
        }

        public String getDailyNumberOfDeals() {
            return DailyNumberOfDeals;
        }

        public String getDailyTradeAmount() {
            return DailyTradeAmount;
        }

        public String getDailyVolume() {
            return DailyVolume;
        }

        public String getDetailsUpToDate() {
            return DetailsUpToDate;
        }

        public String getExpirationDate() {
            return ExpirationDate;
        }

        public String getFifthBuyAmount() {
            return FifthBuyAmount;
        }

        public String getFifthBuyLimit() {
            return FifthBuyLimit;
        }

        public String getFifthBuyLimitChange() {
            return FifthBuyLimitChange;
        }

        public String getFifthSellAmount() {
            return FifthSellAmount;
        }

        public String getFifthSellLimit() {
            return FifthSellLimit;
        }

        public String getFifthSellLimitChange() {
            return FifthSellLimitChange;
        }

        public String getFirstBuyAmount() {
            return FirstBuyAmount;
        }

        public String getFirstBuyLimit() {
            return FirstBuyLimit;
        }

        public String getFirstBuyLimitChange() {
            return FirstBuyLimitChange;
        }

        public String getFirstSellAmount() {
            return FirstSellAmount;
        }

        public String getFirstSellLimit() {
            return FirstSellLimit;
        }

        public String getFirstSellLimitChange() {
            return FirstSellLimitChange;
        }

        public String getFourthBuyAmount() {
            return FourthBuyAmount;
        }

        public String getFourthBuyLimit() {
            return FourthBuyLimit;
        }

        public String getFourthBuyLimitChange() {
            return FourthBuyLimitChange;
        }

        public String getFourthSellAmount() {
            return FourthSellAmount;
        }

        public String getFourthSellLimit() {
            return FourthSellLimit;
        }

        public String getFourthSellLimitChange() {
            return FourthSellLimitChange;
        }

        public String getLastBuyTime() {
            return LastBuyTime;
        }

        public String getLastCloseRateDate() {
            return LastCloseRateDate;
        }

        public String getLastDealVolume() {
            return LastDealVolume;
        }

        public String getLastSellTime() {
            return LastSellTime;
        }

        public String getLastTradeRate() {
            return LastTradeRate;
        }

        public String getMarketBuyAmount() {
            return MarketBuyAmount;
        }

        public String getMarketSellAmount() {
            return MarketSellAmount;
        }

        public String getMarketValue() {
            return MarketValue;
        }

        public String getOpenVolume() {
            return OpenVolume;
        }

        public String getSecondBuyAmount() {
            return SecondBuyAmount;
        }

        public String getSecondBuyLimit() {
            return SecondBuyLimit;
        }

        public String getSecondBuyLimitChange() {
            return SecondBuyLimitChange;
        }

        public String getSecondSellAmount() {
            return SecondSellAmount;
        }

        public String getSecondSellLimit() {
            return SecondSellLimit;
        }

        public String getSecondSellLimitChange() {
            return SecondSellLimitChange;
        }

        public String getSecurityBaseRate() {
            return SecurityBaseRate;
        }

        public String getSecurityCloseRate() {
            return SecurityCloseRate;
        }

        public String getSecurityDailyPercentageChange() {
            return SecurityDailyPercentageChange;
        }

        public String getSecurityLastRate() {
            return SecurityLastRate;
        }

        public String getSecurityLastTradeTime() {
            return SecurityLastTradeTime;
        }

        public String getSecurityName() {
            return SecurityName;
        }

        public String getSecurityNumber() {
            return SecurityNumber;
        }

        public String getSecurityOpenChange() {
            return SecurityOpenChange;
        }

        public String getSecurityOpenRate() {
            return SecurityOpenRate;
        }

        public String getSecurityStatus() {
            return SecurityStatus;
        }

        public String getSecurityTradeType() {
            return SecurityTradeType;
        }

        public String getSecurityTypeName() {
            return SecurityTypeName;
        }

        public String getThirdBuyAmount() {
            return ThirdBuyAmount;
        }

        public String getThirdBuyLimit() {
            return ThirdBuyLimit;
        }

        public String getThirdBuyLimitChange() {
            return ThirdBuyLimitChange;
        }

        public String getThirdSellAmount() {
            return ThirdSellAmount;
        }

        public String getThirdSellLimit() {
            return ThirdSellLimit;
        }

        public String getThirdSellLimitChange() {
            return ThirdSellLimitChange;
        }

        public String getTradeStage() {
            return TradeStage;
        }

        public String getTradeStageCode() {
            return TradeStageCode;
        }

        public String getTradeStatus() {
            return TradeStatus;
        }

        public String getTradeStopTime() {
            return TradeStopTime;
        }

        /**
         * Each setter stores its argument without validation or trimming; passing null clears the
         * field.
         */
        public void setClosingStageChange(String closingStageChange) {
            this.ClosingStageChange = closingStageChange;
        }

        public void setClosingStageRate(String closingStageRate) {
            this.ClosingStageRate = closingStageRate;
        }

        public void setClosingStageVolume(String closingStageVolume) {
            this.ClosingStageVolume = closingStageVolume;
        }

        public void setCompanyType(String companyType) {
            this.CompanyType = companyType;
        }

        public void setDailyAverageRate(String dailyAverageRate) {
            this.DailyAverageRate = dailyAverageRate;
        }

        public void setDailyHighChange(String dailyHighChange) {
            this.DailyHighChange = dailyHighChange;
        }

        public void setDailyHighRate(String dailyHighRate) {
            this.DailyHighRate = dailyHighRate;
        }

        public void setDailyLowChange(String dailyLowChange) {
            this.DailyLowChange = dailyLowChange;
        }

        public void setDailyLowRate(String dailyLowRate) {
            this.DailyLowRate = dailyLowRate;
        }

        public void setDailyNumberOfDeals(String dailyNumberOfDeals) {
            this.DailyNumberOfDeals = dailyNumberOfDeals;
        }

        public void setDailyTradeAmount(String dailyTradeAmount) {
            this.DailyTradeAmount = dailyTradeAmount;
        }

        public void setDailyVolume(String dailyVolume) {
            this.DailyVolume = dailyVolume;
        }

        public void setDetailsUpToDate(String detailsUpToDate) {
            this.DetailsUpToDate = detailsUpToDate;
        }

        public void setExpirationDate(String expirationDate) {
            this.ExpirationDate = expirationDate;
        }

        public void setFifthBuyAmount(String fifthBuyAmount) {
            this.FifthBuyAmount = fifthBuyAmount;
        }

        public void setFifthBuyLimit(String fifthBuyLimit) {
            this.FifthBuyLimit = fifthBuyLimit;
        }

        public void setFifthBuyLimitChange(String fifthBuyLimitChange) {
            this.FifthBuyLimitChange = fifthBuyLimitChange;
        }

        public void setFifthSellAmount(String fifthSellAmount) {
            this.FifthSellAmount = fifthSellAmount;
        }

        public void setFifthSellLimit(String fifthSellLimit) {
            this.FifthSellLimit = fifthSellLimit;
        }

        public void setFifthSellLimitChange(String fifthSellLimitChange) {
            this.FifthSellLimitChange = fifthSellLimitChange;
        }

        public void setFirstBuyAmount(String firstBuyAmount) {
            this.FirstBuyAmount = firstBuyAmount;
        }

        public void setFirstBuyLimit(String firstBuyLimit) {
            this.FirstBuyLimit = firstBuyLimit;
        }

        public void setFirstBuyLimitChange(String firstBuyLimitChange) {
            this.FirstBuyLimitChange = firstBuyLimitChange;
        }

        public void setFirstSellAmount(String firstSellAmount) {
            this.FirstSellAmount = firstSellAmount;
        }

        public void setFirstSellLimit(String firstSellLimit) {
            this.FirstSellLimit = firstSellLimit;
        }

        public void setFirstSellLimitChange(String firstSellLimitChange) {
            this.FirstSellLimitChange = firstSellLimitChange;
        }

        public void setFourthBuyAmount(String fourthBuyAmount) {
            this.FourthBuyAmount = fourthBuyAmount;
        }

        public void setFourthBuyLimit(String fourthBuyLimit) {
            this.FourthBuyLimit = fourthBuyLimit;
        }

        public void setFourthBuyLimitChange(String fourthBuyLimitChange) {
            this.FourthBuyLimitChange = fourthBuyLimitChange;
        }

        public void setFourthSellAmount(String fourthSellAmount) {
            this.FourthSellAmount = fourthSellAmount;
        }

        public void setFourthSellLimit(String fourthSellLimit) {
            this.FourthSellLimit = fourthSellLimit;
        }

        public void setFourthSellLimitChange(String fourthSellLimitChange) {
            this.FourthSellLimitChange = fourthSellLimitChange;
        }

        public void setLastBuyTime(String lastBuyTime) {
            this.LastBuyTime = lastBuyTime;
        }

        public void setLastCloseRateDate(String lastCloseRateDate) {
            this.LastCloseRateDate = lastCloseRateDate;
        }

        public void setLastDealVolume(String lastDealVolume) {
            this.LastDealVolume = lastDealVolume;
        }

        public void setLastSellTime(String lastSellTime) {
            this.LastSellTime = lastSellTime;
        }

        public void setLastTradeRate(String lastTradeRate) {
            this.LastTradeRate = lastTradeRate;
        }

        public void setMarketBuyAmount(String marketBuyAmount) {
            this.MarketBuyAmount = marketBuyAmount;
        }

        public void setMarketSellAmount(String marketSellAmount) {
            this.MarketSellAmount = marketSellAmount;
        }

        public void setMarketValue(String marketValue) {
            this.MarketValue = marketValue;
        }

        public void setOpenVolume(String openVolume) {
            this.OpenVolume = openVolume;
        }

        public void setSecondBuyAmount(String secondBuyAmount) {
            this.SecondBuyAmount = secondBuyAmount;
        }

        public void setSecondBuyLimit(String secondBuyLimit) {
            this.SecondBuyLimit = secondBuyLimit;
        }

        public void setSecondBuyLimitChange(String secondBuyLimitChange) {
            this.SecondBuyLimitChange = secondBuyLimitChange;
        }

        public void setSecondSellAmount(String secondSellAmount) {
            this.SecondSellAmount = secondSellAmount;
        }

        public void setSecondSellLimit(String secondSellLimit) {
            this.SecondSellLimit = secondSellLimit;
        }

        public void setSecondSellLimitChange(String secondSellLimitChange) {
            this.SecondSellLimitChange = secondSellLimitChange;
        }

        public void setSecurityBaseRate(String securityBaseRate) {
            this.SecurityBaseRate = securityBaseRate;
        }

        public void setSecurityCloseRate(String securityCloseRate) {
            this.SecurityCloseRate = securityCloseRate;
        }

        public void setSecurityDailyPercentageChange(String securityDailyPercentageChange) {
            this.SecurityDailyPercentageChange = securityDailyPercentageChange;
        }

        public void setSecurityLastRate(String securityLastRate) {
            this.SecurityLastRate = securityLastRate;
        }

        public void setSecurityLastTradeTime(String securityLastTradeTime) {
            this.SecurityLastTradeTime = securityLastTradeTime;
        }

        public void setSecurityName(String securityName) {
            this.SecurityName = securityName;
        }

        public void setSecurityNumber(String securityNumber) {
            this.SecurityNumber = securityNumber;
        }

        public void setSecurityOpenChange(String securityOpenChange) {
            this.SecurityOpenChange = securityOpenChange;
        }

        public void setSecurityOpenRate(String securityOpenRate) {
            this.SecurityOpenRate = securityOpenRate;
        }

        public void setSecurityStatus(String securityStatus) {
            this.SecurityStatus = securityStatus;
        }

        public void setSecurityTradeType(String securityTradeType) {
            this.SecurityTradeType = securityTradeType;
        }

        public void setSecurityTypeName(String securityTypeName) {
            this.SecurityTypeName = securityTypeName;
        }

        public void setThirdBuyAmount(String thirdBuyAmount) {
            this.ThirdBuyAmount = thirdBuyAmount;
        }

        public void setThirdBuyLimit(String thirdBuyLimit) {
            this.ThirdBuyLimit = thirdBuyLimit;
        }

        public void setThirdBuyLimitChange(String thirdBuyLimitChange) {
            this.ThirdBuyLimitChange = thirdBuyLimitChange;
        }

        public void setThirdSellAmount(String thirdSellAmount) {
            this.ThirdSellAmount = thirdSellAmount;
        }

        public void setThirdSellLimit(String thirdSellLimit) {
            this.ThirdSellLimit = thirdSellLimit;
        }

        public void setThirdSellLimitChange(String thirdSellLimitChange) {
            this.ThirdSellLimitChange = thirdSellLimitChange;
        }

        public void setTradeStage(String tradeStage) {
            this.TradeStage = tradeStage;
        }

        public void setTradeStageCode(String tradeStageCode) {
            this.TradeStageCode = tradeStageCode;
        }

        public void setTradeStatus(String tradeStatus) {
            this.TradeStatus = tradeStatus;
        }

        public void setTradeStopTime(String tradeStopTime) {
            this.TradeStopTime = tradeStopTime;
        }
    }

    /**
     * Null until filled or set through setSecurityQuotes.
     */
    private SecurityQuotesInfo SecurityQuotes;

    public SecurityQuotesInfo getSecurityQuotes() {
        return SecurityQuotes;
    }

    /**
     * Stores the given object by reference, so later changes made through that reference are
     * visible through getSecurityQuotes.
     */
    public void setSecurityQuotes(SecurityQuotesInfo SecurityQuotes) {
        this.SecurityQuotes = SecurityQuotes;
    }
}
