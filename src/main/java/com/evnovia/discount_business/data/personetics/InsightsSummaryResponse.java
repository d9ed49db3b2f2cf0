/*
 * Carries an untyped insights list, an unread count and a status message, all read-only through
 * this class.
 */
package com.evnovia.discount_business.data.personetics;

import java.util.List;

public class InsightsSummaryResponse extends PersoneticsResponseData {

    //INSIGHTS SUMMARY
    private List<Object> insights;
    /**
     * This is a primitive field, so it reads 0 rather than null when no value was filled.
     */
    private int numberOfUnreadInsights;
    private String statusMessage;

    public List<Object> getInsights() {
        return insights;
    }

    public int getNumberOfUnreadInsights() {
        return numberOfUnreadInsights;
    }

    public String getStatusMessage() {
        return statusMessage;
    }



}
