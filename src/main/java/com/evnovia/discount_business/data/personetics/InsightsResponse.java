/*
 * Adds an untyped insights list to its parent response class; getInsights returns null when the
 * list was never filled.
 */
package com.evnovia.discount_business.data.personetics;

import java.util.List;

public class InsightsResponse extends PersoneticsResponseData {

    //INSIGHTS LIST
    private List<Object> insights;
    public List<Object> getInsights() {
        return insights;
    }
}
