/*
 * Holds a single quote for a foreign security inside a response object. The outer class carries
 * one quote record, and the nested record keeps every market figure as text except the daily net
 * change, which it stores as a float and returns as a two-decimal string. Values go in through
 * plain setters and come out through plain getters, with no parsing, checking or defaults. A field
 * that was never set reads back as null, and the float reads back as "0.00". Callers that need
 * numbers must parse the strings themselves and must handle null or non-numeric text.
 */
package com.evnovia.discount_business.data.securities;

import com.evnovia.discount_business.data.BaseResponseData;

import java.util.Locale;

/**
 * Extends BaseResponseData, so it inherits whatever shared response behaviour that class defines;
 * nothing in this class overrides any of it.
 */
public class ForeignSecurityQuotesResponse extends BaseResponseData {

    /**
     * Holds one quote object rather than a collection, and stays null until
     * setForeignSecurityQuotes is called.
     */
    private ForeignSecurityQuote ForeignSecurityQuotes;

    /**
     * Returns the stored nested object itself, so changes made through its setters are seen by
     * every holder of this response.
     */
    public ForeignSecurityQuote getForeignSecurityQuotes() {
        return ForeignSecurityQuotes;
    }

    /**
     * Replaces the held quote outright. Passing null clears it, and later reads of the getter then
     * return null.
     */
    public void setForeignSecurityQuotes(ForeignSecurityQuote foreignSecurityQuotes) {
        ForeignSecurityQuotes = foreignSecurityQuotes;
    }

    /**
     * Static nested, so a quote can be created and filled on its own without an enclosing response
     * instance.
     */
    public static class ForeignSecurityQuote {

        /**
         * Prices, sizes and volumes below are kept as raw strings, so their number format, decimal
         * separator and any empty value pass through exactly as given.
         */
        private String Ask;
        private String AskSize;
        /**
         * Flags such as BankContractFlag are strings too, not booleans, so callers must compare
         * text to read them.
         */
        private String BankContractFlag;
        private String Bid;
        private String BidSize;
        private String CrossReferenceToNews;
        private String CurrencyCode;
        private String CurrentPrice;
        private String Cusip;
        /**
         * The only numeric field. This class has no setter for it, so it starts at Java's default
         * of 0.
         */
        private float  DaillyNetChange;
        private String DailyHighPrice;
        private String DailyLowPrice;
        private String DailyPercentageChange;
        private String DailyTotalVolume;
        private String DataQuality;
        /**
         * Dates such as these are plain text with no parsing, so their format is whatever was
         * stored.
         */
        private String DateOfYearlyHighPrice;
        private String DateOfYearlyLowPrice;
        private String DividendExDate;
        private String DividendPayDate;
        private String EarningsPerShare;
        private String EarningsPriceRatio;
        private String ExchangeIdentifier2;
        private String ExchangeName;
        /**
         * The historical close date and price are separate strings; nothing here ties them
         * together or checks that both are set.
         */
        private String HistoricalCloseDate;
        private String HistoricalClosePrice;
        /**
         * Identifiers such as Idbnumber, Isin, Ric, Cusip and Symbol are stored as given; nothing
         * checks their length or format.
         */
        private String Idbnumber;
        private String Isin;
        private String LastTradeDate;
        private String LastTradePrice;
        private String LastTradeTime;
        private String MessageID;
        private String OpenPrice;
        private String PointerToBackGroundInfo;
        private String RequestedDataQuality;
        private String ReutersDisplayName;
        private String Ric;
        private String SecurityName;
        private String Symbol;
        /**
         * The yearly high and low prices are stored independently of their dates above, so either
         * can be set without the other.
         */
        private String YearlyHighPrice;
        private String YearlyLowPrice;
        private String Yield;

        /**
         * Getters from here on return the stored reference unchanged, so each returns null for a
         * field that was never set.
         */
        public String getAsk() {
            return Ask;
        }

        public String getAskSize() {
            return AskSize;
        }

        public String getBankContractFlag() {
            return BankContractFlag;
        }

        public String getBid() {
            return Bid;
        }

        public String getBidSize() {
            return BidSize;
        }

        public String getCrossReferenceToNews() {
            return CrossReferenceToNews;
        }

        public String getCurrencyCode() {
            return CurrencyCode;
        }

        public String getCurrentPrice() {
            return CurrentPrice;
        }

        public String getCusip() {
            return Cusip;
        }

        /**
         * Formats the float with two decimals using Locale.US, so the separator is always a dot
         * whatever the device locale. For example, 1.5f gives "1.50", -0.126f gives "-0.13", and
         * an unset field gives "0.00", so this getter never returns null, unlike the others.
         */
        public String getDaillyNetChange() {
            return String.format(Locale.US, "%.2f", DaillyNetChange);
        }

        public String getDailyHighPrice() {
            return DailyHighPrice;
        }

        public String getDailyLowPrice() {
            return DailyLowPrice;
        }

        public String getDailyPercentageChange() {
            return DailyPercentageChange;
        }

        public String getDailyTotalVolume() {
            return DailyTotalVolume;
        }

        public String getDataQuality() {
            return DataQuality;
        }

        public String getDateOfYearlyHighPrice() {
            return DateOfYearlyHighPrice;
        }

        public String getDateOfYearlyLowPrice() {
            return DateOfYearlyLowPrice;
        }

        public String getDividendExDate() {
            return DividendExDate;
        }

        public String getDividendPayDate() {
            return DividendPayDate;
        }

        public String getEarningsPerShare() {
            return EarningsPerShare;
        }

        public String getEarningsPriceRatio() {
            return EarningsPriceRatio;
        }

        public String getExchangeIdentifier2() {
            return ExchangeIdentifier2;
        }

        public String getExchangeName() {
            return ExchangeName;
        }

        public String getHistoricalCloseDate() {
            return HistoricalCloseDate;
        }

        public String getHistoricalClosePrice() {
            return HistoricalClosePrice;
        }

        public String getIdbnumber() {
            return Idbnumber;
        }

        public String getIsin() {
            return Isin;
        }

        public String getLastTradeDate() {
            return LastTradeDate;
        }

        public String getLastTradePrice() {
            return LastTradePrice;
        }

        public String getLastTradeTime() {
            return LastTradeTime;
        }

        public String getMessageID() {
            return MessageID;
        }

        public String getOpenPrice() {
            return OpenPrice;
        }

        public String getPointerToBackGroundInfo() {
            return PointerToBackGroundInfo;
        }

        public String getRequestedDataQuality() {
            return RequestedDataQuality;
        }

        public String getReutersDisplayName() {
            return ReutersDisplayName;
        }

        public String getRic() {
            return Ric;
        }

        public String getSecurityName() {
            return SecurityName;
        }

        public String getSymbol() {
            return Symbol;
        }

        public String getYearlyHighPrice() {
            return YearlyHighPrice;
        }

        public String getYearlyLowPrice() {
            return YearlyLowPrice;
        }

        public String getYield() {
            return Yield;
        }

        /**
         * Setters from here on store the argument as given, including null or empty strings, with
         * no trimming or validation.
         */
        public void setAsk(String ask) {
            Ask = ask;
        }

        public void setAskSize(String askSize) {
            AskSize = askSize;
        }

        public void setBankContractFlag(String bankContractFlag) {
            BankContractFlag = bankContractFlag;
        }

        public void setBid(String bid) {
            Bid = bid;
        }

        public void setBidSize(String bidSize) {
            BidSize = bidSize;
        }

        public void setCrossReferenceToNews(String crossReferenceToNews) {
            CrossReferenceToNews = crossReferenceToNews;
        }

        public void setCurrencyCode(String currencyCode) {
            CurrencyCode = currencyCode;
        }

        public void setCurrentPrice(String currentPrice) {
            CurrentPrice = currentPrice;
        }

        public void setCusip(String cusip) {
            Cusip = cusip;
        }

        public void setDailyHighPrice(String dailyHighPrice) {
            DailyHighPrice = dailyHighPrice;
        }

        public void setDailyLowPrice(String dailyLowPrice) {
            DailyLowPrice = dailyLowPrice;
        }

        public void setDailyPercentageChange(String dailyPercentageChange) {
            DailyPercentageChange = dailyPercentageChange;
        }

        public void setDailyTotalVolume(String dailyTotalVolume) {
            DailyTotalVolume = dailyTotalVolume;
        }

        public void setDataQuality(String dataQuality) {
            DataQuality = dataQuality;
        }

        public void setDateOfYearlyHighPrice(String dateOfYearlyHighPrice) {
            DateOfYearlyHighPrice = dateOfYearlyHighPrice;
        }

        public void setDateOfYearlyLowPrice(String dateOfYearlyLowPrice) {
            DateOfYearlyLowPrice = dateOfYearlyLowPrice;
        }

        public void setDividendExDate(String dividendExDate) {
            DividendExDate = dividendExDate;
        }

        public void setDividendPayDate(String dividendPayDate) {
            DividendPayDate = dividendPayDate;
        }

        public void setEarningsPerShare(String earningsPerShare) {
            EarningsPerShare = earningsPerShare;
        }

        public void setEarningsPriceRatio(String earningsPriceRatio) {
            EarningsPriceRatio = earningsPriceRatio;
        }

        public void setExchangeIdentifier2(String exchangeIdentifier2) {
            ExchangeIdentifier2 = exchangeIdentifier2;
        }

        public void setExchangeName(String exchangeName) {
            ExchangeName = exchangeName;
        }

        public void setHistoricalCloseDate(String historicalCloseDate) {
            HistoricalCloseDate = historicalCloseDate;
        }

        public void setHistoricalClosePrice(String historicalClosePrice) {
            HistoricalClosePrice = historicalClosePrice;
        }

        public void setIdbnumber(String idbnumber) {
            Idbnumber = idbnumber;
        }

        public void setIsin(String isin) {
            Isin = isin;
        }

        public void setLastTradeDate(String lastTradeDate) {
            LastTradeDate = lastTradeDate;
        }

        public void setLastTradePrice(String lastTradePrice) {
            LastTradePrice = lastTradePrice;
        }

        public void setLastTradeTime(String lastTradeTime) {
            LastTradeTime = lastTradeTime;
        }

        public void setMessageID(String messageID) {
            MessageID = messageID;
        }

        public void setOpenPrice(String openPrice) {
            OpenPrice = openPrice;
        }

        public void setPointerToBackGroundInfo(String pointerToBackGroundInfo) {
            PointerToBackGroundInfo = pointerToBackGroundInfo;
        }

        public void setRequestedDataQuality(String requestedDataQuality) {
            RequestedDataQuality = requestedDataQuality;
        }

        public void setReutersDisplayName(String reutersDisplayName) {
            ReutersDisplayName = reutersDisplayName;
        }

        public void setRic(String ric) {
            Ric = ric;
        }

        public void setSecurityName(String securityName) {
            SecurityName = securityName;
        }

        public void setSymbol(String symbol) {
            Symbol = symbol;
        }

        public void setYearlyHighPrice(String yearlyHighPrice) {
            YearlyHighPrice = yearlyHighPrice;
        }

        public void setYearlyLowPrice(String yearlyLowPrice) {
            YearlyLowPrice = yearlyLowPrice;
        }

        /**
         * Like the other setters, it overwrites any earlier value, so when a setter is called
         * twice only the latest value is kept.
         */
        public void setYield(String aYield) {
            Yield = aYield;
        }
    }
}
