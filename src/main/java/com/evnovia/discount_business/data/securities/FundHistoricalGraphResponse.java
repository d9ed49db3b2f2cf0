/*
 * Turns a fund's price history into two parallel lists with one point per calendar day for
 * charting. The history arrives as two comma-separated strings, one of dates and one of values.
 * onDataLoaded first drops consecutive repeated dates, keeping the first value of each run. It
 * then walks from the first date to the last one day at a time, reusing the latest known value on
 * days with no data. Both lists are null until onDataLoaded runs, and each call rebuilds them from
 * FundHistoricalGraph, whose X and Y must already be set.
 */
package com.evnovia.discount_business.data.securities;

import com.evnovia.discount_business.data.BaseResponseData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class FundHistoricalGraphResponse extends BaseResponseData {

    private FundHistoricalGraphData FundHistoricalGraph;

    /**
     * Filled only by onDataLoaded. XValues holds yyyyMMdd date keys and YValues holds the value at
     * the same index, so both always end up the same size.
     */
    private List<String> XValues;
    private List<Float>  YValues;


    public FundHistoricalGraphData getFundHistoricalGraph() {
        return FundHistoricalGraph;
    }

    public List<String> getXValues() {
        return XValues;
    }

    public List<Float> getYValues() {
        return YValues;
    }

    @Override
    public void onDataLoaded() {
        super.onDataLoaded();

        XValues = new ArrayList<>();
        YValues = new ArrayList<>();
        List<String>       xValues      = new ArrayList<>();
        List<Float>        yList        = new ArrayList<>();
        Map<String, Float> resultValues = new HashMap<>();
        // Non-numeric Y entries become 0 rather than failing. X is read at the same indexes as Y,
        // so the two strings are expected to have matching counts.
        String[] yArray = FundHistoricalGraph.getY().split(",");
        String[] xArray = FundHistoricalGraph.getX().split(",");

        if (yArray.length > 0) {
            String lastX = xArray[0];
            String lastY = yArray[0];
            xValues.add(lastX);
            try {
                Float value = Float.parseFloat(lastY);
                yList.add(value);
            } catch (Throwable throwable) {
                yList.add(0f);
            }
            // Starts at 1 because the first pair has already been added. A pair is kept only when
            // its date differs from the one just before it, so X "20200101,20200101" with Y "1,2"
            // keeps only 1.
            for (int i = 1; i < yArray.length; i++) {
                String currentX = xArray[i];
                if (!lastX.equals(currentX)) {
                    xValues.add(xArray[i]);
                    try {
                        Float value = Float.parseFloat(yArray[i]);
                        yList.add(value);
                    } catch (Throwable throwable) {
                        yList.add(0f);
                    }
                }
                lastX = currentX;
            }
        }
        // Lets the daily walk look up a value by date key. A date that reappears after a different
        // date in between overwrites its earlier entry.
        for (int i=0; i<xValues.size(); i++)
            resultValues.put(xValues.get(i), yList.get(i));

        if (xValues.size() > 0) {
            String firstX = xValues.get(0);
            float  firstY = yList.get(0);
            XValues.add(firstX);
            YValues.add(firstY);
            // Example: the kept points 20200101→1 and 20200103→3 yield XValues 20200101, 20200102,
            // 20200103 and YValues 1, 1, 3, with the middle day repeating the previous value.
            SimpleDateFormat parser = new SimpleDateFormat("yyyyMMdd", Locale.US);
            Date rangeStartDate = null;
            // If the first date can't be parsed, the stack trace is printed and the lists keep
            // only the first point.
            try {
                rangeStartDate = parser.parse(firstX);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // With a single kept point, the day after the start already passes the end, so the
            // lists stay at one point.
            if (rangeStartDate != null) {
                try {
                    Locale   locale   = Locale.forLanguageTag("he");
                    Calendar mCal     = Calendar.getInstance(locale);
                    mCal.setTime(rangeStartDate);
                    // Starts one day after the first date because that date has already been
                    // added.
                    mCal.add(Calendar.DATE, 1);
                    Date iteratorDate = mCal.getTime();
                    Date rangeEnd = parser.parse(xValues.get(xValues.size() - 1));
                    // fill every day of the range, repeating the last known value where none was sent
                    while (iteratorDate.before(rangeEnd)) {
                        String nextKey = parser.format(iteratorDate);
                        XValues.add(nextKey);
                        if (resultValues.containsKey(nextKey)) {
                            YValues.add(resultValues.get(nextKey));
                            // From here on, firstY holds the carried value used to fill later
                            // gaps.
                            firstY = resultValues.get(nextKey);
                        } else {
                            YValues.add(firstY);
                        }
                        mCal.add(Calendar.DATE, 1);
                        iteratorDate = mCal.getTime();
                    }
                    // Appends the final date when the loop landed exactly on it, since the loop
                    // stops before it; that date is always one of the sent X values.
                    if (rangeEnd.compareTo(iteratorDate) == 0) {
                        String nextKey = parser.format(rangeEnd);
                        XValues.add(nextKey);
                        YValues.add(resultValues.get(nextKey));
                    }
                } catch (ParseException e) {
                    // an unparsable end date keeps the points collected so far
                }
            }
        }
    }

    /**
     * Holds the raw strings: onDataLoaded reads X as comma-separated yyyyMMdd dates and Y as the
     * matching numbers, and the other fields pass through untouched.
     */
    public static class FundHistoricalGraphData {

        private String FundFirstUpdateDate;
        private String FundLastUpdateDate;
        private String FundName;
        private String FundPeriodLowerRate;
        private String FundPeriodUpperRate;
        private String X;
        private String Y;

        public String getFundFirstUpdateDate() {
            return FundFirstUpdateDate;
        }

        public String getFundLastUpdateDate() {
            return FundLastUpdateDate;
        }

        public String getFundName() {
            return FundName;
        }

        public String getFundPeriodLowerRate() {
            return FundPeriodLowerRate;
        }

        public String getFundPeriodUpperRate() {
            return FundPeriodUpperRate;
        }

        public String getX() {
            return X;
        }

        public String getY() {
            return Y;
        }

        public void setFundFirstUpdateDate(String fundFirstUpdateDate) {
            FundFirstUpdateDate = fundFirstUpdateDate;
        }

        public void setFundLastUpdateDate(String fundLastUpdateDate) {
            FundLastUpdateDate = fundLastUpdateDate;
        }

        public void setFundName(String fundName) {
            FundName = fundName;
        }

        public void setFundPeriodLowerRate(String fundPeriodLowerRate) {
            FundPeriodLowerRate = fundPeriodLowerRate;
        }

        public void setFundPeriodUpperRate(String fundPeriodUpperRate) {
            FundPeriodUpperRate = fundPeriodUpperRate;
        }

        public void setX(String x) {
            X = x;
        }

        public void setY(String y) {
            Y = y;
        }
    }

    /**
     * Replaces the raw graph without rebuilding XValues or YValues; that needs another
     * onDataLoaded call.
     */
    public void setFundHistoricalGraph(FundHistoricalGraphData fundHistoricalGraph) {
        FundHistoricalGraph = fundHistoricalGraph;
    }
}
