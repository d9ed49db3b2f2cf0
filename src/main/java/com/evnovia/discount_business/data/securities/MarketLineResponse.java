/*
 * Holds a market-line response and turns its flat list of rates into two paired lists.
 * onDataLoaded runs the base step, then splits the rates by item type code. Rates with code "1"
 * become the measures rates and all other rates become the coins rates. Each list is then grouped
 * two at a time into MarketPair objects. getComment joins every comment entry into one string. The
 * pair getters return null until onDataLoaded has run.
 */
package com.evnovia.discount_business.data.securities;

import com.evnovia.discount_business.data.BaseResponseData;

import java.util.ArrayList;
import java.util.List;

public class MarketLineResponse extends BaseResponseData {

    /**
     * Nothing in this class assigns this field, so it must be filled from outside before
     * getComment or onDataLoaded run. Both methods dereference it and throw NullPointerException
     * if it is null.
     */
    private MarketLine MarketLine;

    /**
     * Stays null until onDataLoaded builds it, and each call to onDataLoaded replaces it with a
     * new list.
     */
    private List<MarketPair> marketLineCoinsPairs;
    private List<MarketPair> marketLineMeasuresPairs;

    // Groups consecutive rates two by two: the first goes right, the second (if any) left.
    private void toPairs(List<MarketPair> output, List<MarketRate> input) {
        // The index moves by two, so an odd count leaves the last pair without a left rate. For
        // example, 5 rates give pairs (0,1), (2,3) and (4, none). The output list is appended to
        // and never cleared.
        for (int i = 0; i < input.size(); i = i + 2) {
            MarketPair pair = new MarketPair();
            pair.setRightMarket(input.get(i));
            if (i + 1 < input.size()) {
                pair.setLeftMarket(input.get(i + 1));
            }
            output.add(pair);
        }
    }

    public String getComment() {
        String comments = "";
        for (MarketLineComment commentNote : MarketLine.MarketLineCommentsBlock.MarketLineCommentEntry) {
            // Every entry, including the last, is followed by two newlines, so the result ends
            // with "\n\n". An empty entry list returns "".
            comments += commentNote.getComment() + "\n\n";
        }
        return comments;
    }

    public List<MarketPair> getMarketLineCoinsPairs() {
        return marketLineCoinsPairs;
    }

    public List<MarketPair> getMarketLineMeasuresPairs() {
        return marketLineMeasuresPairs;
    }

    @Override
    public void onDataLoaded() {
        // The base step runs before the split, so anything it sets is in place first.
        super.onDataLoaded();
        List<MarketRate> measuresRates = new ArrayList<>();
        List<MarketRate> coinsRates = new ArrayList<>();
        marketLineMeasuresPairs = new ArrayList<>();
        marketLineCoinsPairs = new ArrayList<>();
        for (MarketRate rate : MarketLine.RatesEntry) {
            // equals is called on the code itself, so a rate with a null code throws
            // NullPointerException. Any value other than "1" goes to coins.
            if (rate.getItemTypeCode().equals("1")) {
                measuresRates.add(rate);
            } else {
                coinsRates.add(rate);
            }
        }

        // Each list keeps the order the rates had in RatesEntry, so a pair's right rate always
        // comes before its left rate in the source.
        toPairs(marketLineMeasuresPairs, measuresRates);
        toPairs(marketLineCoinsPairs, coinsRates);

    }

    /**
     * These nested classes are not static, so each instance is tied to an enclosing
     * MarketLineResponse.
     */
    public class MarketLine {
        private MarketLineCommentsBlock MarketLineCommentsBlock;
        List<MarketRate> RatesEntry;
    }

    public class MarketLineCommentsBlock {
        private List<MarketLineComment> MarketLineCommentEntry;
    }

    /**
     * Every value is kept as a raw String, so callers must parse numbers and dates themselves.
     */
    public class MarketRate {
        private String ChangeInRate;
        private String DateTime;
        private String ItemTypeCode;
        private String MoneyValue;
        private String Name;

        public String getChangeInRate() {
            return this.ChangeInRate;
        }

        public String getDateTime() {
            return this.DateTime;
        }

        public String getItemTypeCode() {
            return this.ItemTypeCode;
        }

        public String getMoneyValue() {
            return this.MoneyValue;
        }

        public String getName() {
            return this.Name;
        }
    }

    public class MarketLineComment {
        private String Comment;

        public String getComment() {
            return this.Comment;
        }
    }
}
