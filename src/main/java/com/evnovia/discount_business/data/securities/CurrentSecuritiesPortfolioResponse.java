/*
 * Models a securities portfolio response: one CurrentSecuritiesPortfolioData block holding
 * balances, comments, a lending block and a list of SecurityEntry items, each with nested
 * currency, sector and trade-state values. onDataLoaded runs top-down. The response hands off to
 * the block, which replaces a missing securities list with an empty one and then lets each entry
 * turn its raw Titan doubles into values that default to zero. The response's getters read
 * straight through to the block's fields, convert a "1" flag to a boolean, and getComment joins
 * all comments into one string.
 */
package com.evnovia.discount_business.data.securities;

import com.evnovia.discount_business.data.BaseResponseData;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CurrentSecuritiesPortfolioResponse extends BaseResponseData {


    /**
     * This inner class has no getters of its own; its fields are read directly by the outer
     * response's getters.
     */
    public class CurrentSecuritiesPortfolioData {

        private String             AccountBalance;
        /**
         * This is a primitive double, so it reads 0.0 when no value was filled, unlike the String
         * fields beside it, which stay null.
         */
        private double             BeginYearReturn;
        /**
         * The text flag read by getBeginYearReturnFlag, which treats only "1" as true.
         */
        private String             BeginYearReturnFlag;
        private String             Collaterals;
        private CommentsBlock      CurrentSecuritiesPortfolioCommentsBlock;
        private LendingBlock       LendingBlock;
        private String             LendingFlag;
        private String             OperationsAvailableBalance;
        private String             PortfolioValue;
        private String             PortfolioValueTitan;
        private ArrayList<SecurityEntry> SecuritiesEntry;
        private String             TotalPayAmount;
        private String             TotalPayFlag;
        private String             TransactionTime;

        /**
         * Must run before getSecuritiesEntry can be relied on to be non-null, and before entry
         * values such as getDailyChangePercentTitan are read.
         */
        public void onDataLoaded() {

            // A missing list becomes empty, so callers and the loop below can iterate without a
            // null check. For example, data with no SecuritiesEntry yields a list of size 0.
            if (SecuritiesEntry == null) {
                SecuritiesEntry = new ArrayList<>();
            }
            // Each entry derives its own defaulted Titan values. An entry skipped here would
            // return null from getDailyChangePercentTitan.
            for (SecurityEntry security : SecuritiesEntry) {
                security.onDataLoaded();
            }
        }


    }

    /**
     * Wraps the comment list. It has no getter, so getComment reaches into its field directly.
     */
    public class CommentsBlock {

        private ArrayList<CommentEntry> CurrentSecuritiesPortfolioCommentEntry;
    }

    public class CommentEntry {

        private String Comment;


        public String getComment() {

            return Comment;
        }
    }

    /**
     * Keeps lending entries as untyped objects and returns the same list reference without
     * conversion.
     */
    public class LendingBlock {

        private List<Object> LendingEntry;

        public List<Object> getLendingEntry() {

            return LendingEntry;
        }
    }

    /**
     * One security in the portfolio. Most values are raw strings returned as they are; the
     * exceptions are the two Titan doubles, set up by onDataLoaded, and the two flags converted to
     * booleans.
     */
    public class SecurityEntry {

        private String         AdjustedBuyRate;
        private String         AnafCode;
        private String         BaseRate;
        private String         BidRateFlag;
        private String         ClosingRate;
        private String         CountryCode;
        private String         CountryName;
        private CurrencyEntry  Currency;
        private String         CurrencyRate;
        private String         CurrentUnits;
        /**
         * The raw boxed value, null when absent. It is never returned directly, only copied into
         * dailyChangePercentTitan.
         */
        private Double         DailyChangePercentTitan;
        private String         DelayedRatesFlag;
        private String         ExchangeName;
        private String         ExecutionsTodayFlag;
        private String         ExercisePrice;
        private String         ExpirationDate;
        private String         FittedAgreementMark;
        private String         ForeignBondExpirationDate;
        private String         ForeignBondInterestFrequency;
        private String         ForeignBondInterestPercantage;
        private String         ForeignOptionSymbol;
        private String         LastOperationDate;
        private String         LastOperationRate;
        /**
         * The raw boxed value, read only by onDataLoaded, which copies it into
         * lastOperationRateTitan.
         */
        private Double         LastOperationRateTitan;
        private String         LocalOptionType;
        private String         LongAnafCode;
        private String         ManualUpdateFlag;
        private String         ManualUpdateFlagDate;
        private String         MaofType;
        private String         MaofTypeName;
        private String         Multiplier;
        private String         PaperNameEngTitan;
        private String         PaperNameLongTitan;
        private String         PaperNameTitan;
        private String         PaperSubTypeDescTitan;
        private String         PaperSubTypeTitan;
        private String         PaperTypeDescTitan;
        private String         PaperTypeTitan;
        private String         PercentFromBuyRate;
        private String         PercentFromPortfolio;
        private String         PreviousDayUnits;
        private String         Ric;
        private String         Sector;
        private SectorNameEntry SectorName;
        private String         SecurityLanguageCode;
        private String         SecurityLendingFlag;
        private String         SecurityName;
        private String         SecurityNumber;
        private String         Status;
        private String         StockMarket;
        private String         StockMarketName;
        private String         Symbol;
        private String         Tmura;
        private String         TmuraTitan;
        private String         TradeState;
        private TradeStateNameEntry TradeStateName;
        private String         TradeType;
        private String         WeekNumber;
        /**
         * These two fields differ from the raw ones above only in letter case. They hold the
         * values the getters actually use, with 0.0 in place of a missing raw value.
         */
        private Double         dailyChangePercentTitan;
        private Double         lastOperationRateTitan;

        // Missing Titan values default to zero
        public void onDataLoaded() {

            // Resetting to 0.0 first makes each call reflect the current raw value: a raw null
            // gives 0.0, and a raw 1.5 gives 1.5.
            dailyChangePercentTitan = 0.0;
            if (DailyChangePercentTitan != null)
                dailyChangePercentTitan = DailyChangePercentTitan;

            lastOperationRateTitan = 0.0;
            if (LastOperationRateTitan != null)
                lastOperationRateTitan = LastOperationRateTitan;

        }

        public String getAdjustedBuyRate() {

            return AdjustedBuyRate;
        }

        public String getAnafCode() {

            return AnafCode;
        }

        public String getBaseRate() {

            return BaseRate;
        }

        /**
         * Returns a Boolean that is never null: "1" gives true, while null, "0" or any other text
         * gives false.
         */
        public Boolean getBidRateFlag() {

            return BidRateFlag != null && BidRateFlag.equals("1");
        }

        public String getClosingRate() {

            return ClosingRate;
        }

        public String getCountryCode() {

            return CountryCode;
        }

        public String getCountryName() {

            return CountryName;
        }

        public CurrencyEntry getCurrency() {

            return Currency;
        }

        public String getCurrencyRate() {

            return CurrencyRate;
        }

        public String getCurrentUnits() {

            return CurrentUnits;
        }

        /**
         * Returns the derived field, not the raw one. It is null until onDataLoaded has run, and
         * 0.0 after that if the raw value was missing.
         */
        public Double getDailyChangePercentTitan() {

            return dailyChangePercentTitan;
        }

        public String getDelayedRatesFlag() {

            return DelayedRatesFlag;
        }

        public String getExchangeName() {

            return ExchangeName;
        }

        public String getExecutionsTodayFlag() {

            return ExecutionsTodayFlag;
        }

        public String getExercisePrice() {

            return ExercisePrice;
        }

        public String getExpirationDate() {

            return ExpirationDate;
        }

        public String getFittedAgreementMark() {

            return FittedAgreementMark;
        }

        public String getForeignBondExpirationDate() {

            return ForeignBondExpirationDate;
        }

        public String getForeignBondInterestFrequency() {

            return ForeignBondInterestFrequency;
        }

        public String getForeignBondInterestPercantage() {

            return ForeignBondInterestPercantage;
        }

        public String getForeignOptionSymbol() {

            return ForeignOptionSymbol;
        }

        public String getLastOperationDate() {

            return LastOperationDate;
        }

        /**
         * This is the raw text rate; getLastOperationRateTitan returns a separate, formatted value
         * built from the Titan double.
         */
        public String getLastOperationRate() {

            return LastOperationRate;
        }

        /**
         * Formats with two decimals under Locale.US, so the decimal separator is always a dot
         * whatever the device locale. For example, 3.14159 gives "3.14" and 5.0 gives "5.00"; a
         * missing raw value gives "0.00" once onDataLoaded has run.
         */
        public String getLastOperationRateTitan() {

            return String.format(Locale.US, "%.2f", lastOperationRateTitan);
        }

        public String getLocalOptionType() {

            return LocalOptionType;
        }

        public String getLongAnafCode() {

            return LongAnafCode;
        }

        /**
         * Calls equals on the field itself, so ManualUpdateFlag must be non-null. "1" gives true
         * and any other text gives false.
         */
        public boolean getManualUpdateFlag() {

            return ManualUpdateFlag.equals("1");
        }

        public String getManualUpdateFlagDate() {

            return ManualUpdateFlagDate;
        }

        public String getMaofType() {

            return MaofType;
        }

        public String getMaofTypeName() {

            return MaofTypeName;
        }

        public String getMultiplier() {

            return Multiplier;
        }

        public String getPaperNameEngTitan() {

            return PaperNameEngTitan;
        }

        public String getPaperNameLongTitan() {

            return PaperNameLongTitan;
        }

        public String getPaperNameTitan() {

            return PaperNameTitan;
        }

        public String getPaperSubTypeDescTitan() {

            return PaperSubTypeDescTitan;
        }

        public String getPaperSubTypeTitan() {

            return PaperSubTypeTitan;
        }

        public String getPaperTypeDescTitan() {

            return PaperTypeDescTitan;
        }

        public String getPercentFromBuyRate() {

            return PercentFromBuyRate;
        }

        public String getPercentFromPortfolio() {

            return PercentFromPortfolio;
        }

        public String getPreviousDayUnits() {

            return PreviousDayUnits;
        }

        public String getRic() {

            return Ric;
        }

        public String getSector() {

            return Sector;
        }

        public SectorNameEntry getSectorName() {

            return SectorName;
        }

        public String getSecurityLanguageCode() {

            return SecurityLanguageCode;
        }

        public String getSecurityLendingFlag() {

            return SecurityLendingFlag;
        }

        public String getSecurityName() {

            return SecurityName;
        }

        public String getSecurityNumber() {

            return SecurityNumber;
        }

        public String getStatus() {

            return Status;
        }

        public String getStockMarket() {

            return StockMarket;
        }

        public String getStockMarketName() {

            return StockMarketName;
        }

        public String getSymbol() {

            return Symbol;
        }

        public String getTmura() {

            return Tmura;
        }

        public String getTmuraTitan() {

            return TmuraTitan;
        }

        public String getTradeState() {

            return TradeState;
        }

        public TradeStateNameEntry getTradeStateName() {

            return TradeStateName;
        }

        public String getTradeType() {

            return TradeType;
        }

        public String getWeekNumber() {

            return WeekNumber;
        }
    }

    /**
     * Has the same two-field shape as SectorNameEntry and TradeStateNameEntry: C and Value, both
     * returned unchanged by their getters.
     */
    public class CurrencyEntry {

        private String C;
        private String Value;

        public String getC() {

            return C;
        }

        public String getValue() {

            return Value;
        }

    }

    public class SectorNameEntry {

        private String C;
        private String Value;

        public String getC() {

            return C;
        }

        public String getValue() {

            return Value;
        }
    }

    public class TradeStateNameEntry {

        private String C;
        private String Value;

        public String getC() {

            return C;
        }

        public String getValue() {

            return Value;
        }


    }

    /**
     * This may be null. onDataLoaded guards against that, and every getter below expects it to be
     * non-null.
     */
    private CurrentSecuritiesPortfolioData CurrentSecuritiesPortfolio;

    public String getAccountBalance() {

        return CurrentSecuritiesPortfolio.AccountBalance;
    }

    /**
     * Returns the block's primitive double, which is 0.0 when it was not filled.
     */
    public double getBeginYearReturn() {

        return CurrentSecuritiesPortfolio.BeginYearReturn;
    }

    /**
     * Requires BeginYearReturnFlag to be non-null. "1" gives true, and "0" or any other text gives
     * false.
     */
    public boolean getBeginYearReturnFlag() {

        return CurrentSecuritiesPortfolio.BeginYearReturnFlag.equals("1");
    }

    public String getCollaterals() {

        return CurrentSecuritiesPortfolio.Collaterals;
    }

    /**
     * Appends a blank line after every comment, the last one included: comments "A" and "B" give
     * "A\n\nB\n\n", and an empty list gives "". The comments block and its list must both be
     * present.
     */
    public String getComment() {

        String resString = "";
        for (CommentEntry commentEntry : CurrentSecuritiesPortfolio.CurrentSecuritiesPortfolioCommentsBlock.CurrentSecuritiesPortfolioCommentEntry) {
            resString += (commentEntry.getComment() + "\n\n");
        }
        return resString;
    }

    public LendingBlock getLendingBlock() {

        return CurrentSecuritiesPortfolio.LendingBlock;
    }

    public String getLendingFlag() {

        return CurrentSecuritiesPortfolio.LendingFlag;
    }

    public String getOperationsAvailableBalance() {

        return CurrentSecuritiesPortfolio.OperationsAvailableBalance;
    }

    public String getPortfolioValue() {

        return CurrentSecuritiesPortfolio.PortfolioValue;
    }

    public String getPortfolioValueTitan() {

        return CurrentSecuritiesPortfolio.PortfolioValueTitan;
    }

    /**
     * Returns the block's own list, not a copy, so changes made through it alter the response.
     * Once onDataLoaded has run on the block, it is never null.
     */
    public ArrayList<SecurityEntry> getSecuritiesEntry() {

        return CurrentSecuritiesPortfolio.SecuritiesEntry;
    }

    public String getTotalPayAmount() {

        return CurrentSecuritiesPortfolio.TotalPayAmount;
    }

    public String getTotalPayFlag() {

        return CurrentSecuritiesPortfolio.TotalPayFlag;
    }

    public String getTransactionTime() {

        return CurrentSecuritiesPortfolio.TransactionTime;
    }

    @Override
    public void onDataLoaded() {

        // Hands off only when the block exists; without a block there is no list to default.
        if (CurrentSecuritiesPortfolio != null) {
            CurrentSecuritiesPortfolio.onDataLoaded();
        }
    }
}
