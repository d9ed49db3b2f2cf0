/*
 * Builds a minute-by-minute intraday chart for a security from the first entry of its daily graph,
 * whose X and Y are comma-separated times and values. onDataLoaded collapses runs of equal times
 * to one point each and turns each time into an HH:mm key. It then walks from the first key to the
 * last one minute at a time, repeating the latest known value on minutes with no data. Finally the
 * first label is blanked, so XValues and YValues stay the same length while the chart's first tick
 * shows no time. Both lists are null until onDataLoaded runs.
 */
package com.evnovia.discount_business.data.securities;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.utils.DateHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SecurityDailyGraphResponse extends BaseResponseData {

    private SecurityDailyGraphData SecurityDailyGraph;

    private List<String> XValues;
    private List<Float>  YValues;

    public SecurityDailyGraphData getSecurityDailyGraph() {
        return SecurityDailyGraph;
    }

    public List<String> getXValues() {
        return XValues;
    }

    public List<Float> getYValues() {
        return YValues;
    }

    /**
     * Adds the key and its value as a pair so the two lists stay aligned. Text that
     * Float.parseFloat rejects, including null or empty, becomes 0.
     */
    private static void addPoint(List<String> xValues, List<Float> yList, String key, String y) {
        xValues.add(key);
        try {
            yList.add(Float.parseFloat(y));
        } catch (Throwable throwable) {
            yList.add(0f);
        }
    }

    @Override
    public void onDataLoaded() {
        super.onDataLoaded();

        XValues = new ArrayList<>();
        YValues = new ArrayList<>();
        List<String>               xValues      = new ArrayList<>();
        List<String>               timeLabels   = new ArrayList<>();
        List<Float>                yList        = new ArrayList<>();
        Map<String, Float>         resultValues = new HashMap<>();
        // Only the entry at index 0 is used, so the entry list must be non-null and non-empty. X
        // is read at the same indexes as Y.
        List<SecurityDailyGraphData.SecurityDailyGraphEntry> entries = SecurityDailyGraph.getSecurityDailyGraphEntries();
        String[] yArray = entries.get(0).getY().split(",");
        String[] xArray = SecurityDailyGraph.getSecurityDailyGraphEntries().get(0).getX().split(",");

        if (yArray.length > 0) {
            String lastX = xArray[0];
            String lastY = yArray[0];
            // Keeps only the last Y of each run of equal X values. A point is written when X
            // changes, and the final run is added after the loop.
            for (int i = 0; i < yArray.length; i++) {
                String currentX = xArray[i];
                String currentY = yArray[i];
                if (!lastX.equals(currentX)) {
                    // The key must come out in HH:mm form, because the parser below reads keys
                    // with that pattern. Example: X "t1,t1,t2" with Y "1,2,3" writes t1→2 here and
                    // t2→3 after the loop.
                    addPoint(xValues, yList, DateHelper.reformatDate(lastX, new SimpleDateFormat("HH:mm"), "HHmmSS"), lastY);
                }
                lastX = currentX;
                lastY = currentY;
            }
            // An empty or unparsable final time (e.g. no samples yet) adds no point.
            String lastKey = DateHelper.reformatDate(lastX, new SimpleDateFormat("HH:mm"), "HHmmSS");
            if (lastKey != null) {
                addPoint(xValues, yList, lastKey, lastY);
            }
        }
        // Maps each HH:mm key to its value for lookups during the walk. Two raw times that fall in
        // the same minute leave the later value.
        for (int i=0; i<xValues.size(); i++)
            resultValues.put(xValues.get(i), yList.get(i));

        if (xValues.size() > 0) {
            String firstX = xValues.get(0);
            float  firstY = yList.get(0);
            timeLabels.add(firstX);
            YValues.add(firstY);
            // Parsed times carry only hours and minutes, so every key lands on the same reference
            // day and the walk never crosses midnight.
            SimpleDateFormat parser = new SimpleDateFormat("HH:mm");
            Date rangeStartDate;
            try {
                rangeStartDate = parser.parse(firstX);
                Locale       locale   = Locale.forLanguageTag("he");
                Calendar     mCal     = Calendar.getInstance(locale);
                mCal.setTime(rangeStartDate);
                // Example: the kept points 09:30→2 and 09:32→3 give labels 09:30, 09:31, 09:32
                // with values 2, 2, 3.
                mCal.add(Calendar.MINUTE, 1);
                Date iteratorDate = mCal.getTime();
                Date rangeEnd = parser.parse(xValues.get(xValues.size() - 1));
                // fill every minute of the range, repeating the last known value where none was sent
                while (iteratorDate.before(rangeEnd)) {
                    String nextKey = parser.format(iteratorDate);
                    timeLabels.add(nextKey);
                    if (resultValues.containsKey(nextKey)) {
                        YValues.add(resultValues.get(nextKey));
                        // The value found here becomes the one carried into later gaps.
                        firstY = resultValues.get(nextKey);
                    } else {
                        YValues.add(firstY);
                    }
                    mCal.add(Calendar.MINUTE, 1);
                    iteratorDate = mCal.getTime();
                }
                // Adds the last sample when the loop stopped exactly on it.
                if (rangeEnd.compareTo(iteratorDate) == 0) {
                    String nextKey = parser.format(rangeEnd);
                    timeLabels.add(nextKey);
                    YValues.add(resultValues.get(nextKey));
                }
            } catch (ParseException e) {
                // an unparsable time keeps the points collected so far
            }
        }

        // Copies the labels, writing an empty string in place of the first one. With the example
        // above, XValues becomes "", 09:31, 09:32 while YValues stays 2, 2, 3.
        for (int i=0; i<timeLabels.size(); i++) {
            if (i != 0)
                XValues.add(timeLabels.get(i));
            else
                XValues.add("");
        }
    }

    /**
     * A non-static inner class, so each instance belongs to an enclosing response object. It
     * exposes getters only.
     */
    public class SecurityDailyGraphData {

        private String GraphUpdateDate;
        /**
         * onDataLoaded feeds only the first element's X and Y into the chart.
         */
        private List<SecurityDailyGraphEntry> SecurityDailyGraphEntries;
        private String TradeStage;

        public String getGraphUpdateDate() {
            return GraphUpdateDate;
        }

        public List<SecurityDailyGraphEntry> getSecurityDailyGraphEntries() {
            return SecurityDailyGraphEntries;
        }

        public String getTradeStage() {
            return TradeStage;
        }

        /**
         * Also an inner class, tied to a SecurityDailyGraphData instance. X and Y are the
         * comma-separated time and value strings, and the other fields are returned as stored.
         */
        public class SecurityDailyGraphEntry {

            private String SecurityDailyLowerChange;
            private String SecurityDailyUpperChange;
            private String SecurityFirstUpdateHour;
            private String SecurityLastUpdateHour;
            private String SecurityName;
            private String X;
            private String Y;

            public String getSecurityDailyLowerChange() {
                return SecurityDailyLowerChange;
            }

            public String getSecurityDailyUpperChange() {
                return SecurityDailyUpperChange;
            }

            public String getSecurityFirstUpdateHour() {
                return SecurityFirstUpdateHour;
            }

            public String getSecurityLastUpdateHour() {
                return SecurityLastUpdateHour;
            }

            public String getSecurityName() {
                return SecurityName;
            }

            public String getX() {
                return X;
            }

            public String getY() {
                return Y;
            }
        }
    }
}
