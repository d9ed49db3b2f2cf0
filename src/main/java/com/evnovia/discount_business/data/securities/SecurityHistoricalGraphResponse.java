/*
 * Turns a comma-separated list of dates (X) and a matching list of prices (Y) into two
 * index-aligned lists with one point per calendar day. onDataLoaded first drops runs of repeated
 * dates and parses the prices, with unparsable ones becoming 0. It then maps each kept date to its
 * price and walks day by day from the first date to the last. A day with no price repeats the last
 * known price. The results are exposed through getXValues and getYValues once loading has run.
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

public class SecurityHistoricalGraphResponse extends BaseResponseData {
    public class SecurityGraphInfo {
        private String MDupEmpty;
        private String SecurityFirstUpdateDate;
        private String SecurityLastUpdateDate;
        private String SecurityName;
        private String SecurityPeriodLowerRate;
        private String SecurityPeriodUpperRate;
        private String X;
        private String Y;
        private String Y2;

        public String getMDupEmpty() {
            return MDupEmpty;
        }

        public String getSecurityFirstUpdateDate() {
            return SecurityFirstUpdateDate;
        }

        public String getSecurityLastUpdateDate() {
            return SecurityLastUpdateDate;
        }

        public String getSecurityName() {
            return SecurityName;
        }

        public String getSecurityPeriodLowerRate() {
            return SecurityPeriodLowerRate;
        }

        public String getSecurityPeriodUpperRate() {
            return SecurityPeriodUpperRate;
        }

        public String getX() {
            return X;
        }

        public String getY() {
            return Y;
        }

        public String getY2() {
            return Y2;
        }
    }

    private SecurityGraphInfo SecurityHistoricalGraph;

    public SecurityGraphInfo getSecurityHistoricalGraph() {
        return SecurityHistoricalGraph;
    }

    /**
     * XValues.get(i) is the yyyyMMdd date for price YValues.get(i); both lists are null until
     * onDataLoaded runs and are then filled in step.
     */
    private List<String> XValues;
    private List<Float> YValues;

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

        //Drop repeated dates, then fill each missing day with the last known value
        List<String> tempX = new ArrayList<>();
        List<Float> tempY = new ArrayList<>();
        Map<String,Float> tempHM = new HashMap<>();

        // Dates and prices are paired by position, and the loop below is bounded by the price
        // count, so X must have at least as many entries as Y.
        String[] yVals = SecurityHistoricalGraph.getY().split(",");
        String[] xVals = SecurityHistoricalGraph.getX().split(",");
        if(yVals.length > 0 ) {

            // The first pair is always kept; a price that does not parse is stored as 0 instead of
            // aborting the load.
            String prevDate = xVals[0];
            String firstPrice = yVals[0];

            tempX.add(prevDate);
            try{
                tempY.add(Float.parseFloat(firstPrice));
            }catch (Throwable e){
                tempY.add((float)0);
            }

            for (int i = 1; i < yVals.length; i++) {
                // Only consecutive repeats are dropped, and the first price of a run is kept: X
                // "a,a,b" with Y "5,6,7" keeps a=5 and b=7. prevDate is updated on every step, so
                // it always holds the raw previous date, kept or not.
                if (!prevDate.equals(xVals[i]) ) {
                    tempX.add(xVals[i]);
                    try{
                        tempY.add(Float.parseFloat(yVals[i]));
                    }catch (Throwable e){
                        tempY.add((float)0);
                    }


                }
                prevDate= xVals[i];
            }
        }

        // A date that repeats non-consecutively appears twice in tempX; the map keeps the later
        // price, and that price is what the day walk uses.
        for (int i=0; i<tempX.size();i++){
            tempHM.put(tempX.get(i),tempY.get(i));
        }

        // Skipped when nothing was kept, leaving both result lists empty but non-null.
        if(tempX.size()>0) {
            String prevDate = tempX.get(0);
            float prevPrice = tempY.get(0);

            XValues.add(prevDate);
            YValues.add(prevPrice);

            //Get Dates
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
            Date prev = null;
            try {

                // If the first date does not parse, the method returns with only that first point
                // in the results.
                prev = simpleDateFormat.parse(prevDate);

            } catch (ParseException e) {
                e.printStackTrace();
                return;
            }

            try {

                Locale curLocale = Locale.forLanguageTag("he");
                // Calendar.add steps one calendar day at a time, so each step lands on the same
                // midnight wall time that SimpleDateFormat parses, even across a daylight-saving
                // change.
                Calendar c = Calendar.getInstance(curLocale);
                c.setTime(prev);
                c.add(Calendar.DATE, 1);
                Date nextFirstDate = c.getTime();

                Date nextLastDate = simpleDateFormat.parse(tempX.get(tempX.size() - 1));

                // Strictly before the last date, so the last day is left for the step after the
                // loop. The lookup uses the re-formatted day, so only raw dates written exactly as
                // yyyyMMdd match. Example: kept days 1=5 and 3=7 give day 2 a carried price of 5,
                // so the output is 5, 5, 7.
                while (nextFirstDate.before(nextLastDate)) {
                    String curDate= simpleDateFormat.format(nextFirstDate);
                    XValues.add(curDate);
                    if(tempHM.containsKey(curDate)){
                        YValues.add(tempHM.get(curDate));
                        prevPrice = tempHM.get(curDate);
                    }else{
                        YValues.add(prevPrice);
                    }
                    c.add(Calendar.DATE, 1);
                    nextFirstDate = c.getTime();
                }
                // The last point is appended after the loop, unless it is the first date itself,
                // which was already added before the loop.
                if (nextLastDate.after(prev)) {
                    String lastDate = simpleDateFormat.format(nextLastDate);
                    XValues.add(lastDate);
                    // Looked up by the re-formatted last date, so a raw date written in another
                    // form yields a null price here. If the last date is not after the first, for
                    // example with dates out of order, the loop never runs and only the first
                    // point remains.
                    YValues.add(tempHM.get(lastDate));
                }
            }catch (ParseException e){
                // last date unparsable: keep the values collected so far
            }

        }
    }



}
