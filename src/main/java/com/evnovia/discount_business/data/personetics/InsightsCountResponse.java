/*
 * Holds an insight count, a status message and an ok flag. Only the count has a setter, so
 * statusMessage and ok are read-only through this class.
 */
package com.evnovia.discount_business.data.personetics;

import com.evnovia.discount_business.data.BaseResponseData;

public class InsightsCountResponse extends BaseResponseData {

    //INSIGHTS COUNT
    private int numberOfInsights;
    private String statusMessage;
    private boolean ok;

    public InsightsCountResponse() {
        super();
    }

    public int getNumberOfInsights() {
        return numberOfInsights;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public boolean isOk() {
        return ok;
    }

    public void setNumberOfInsights(int numberOfInsights) {
        this.numberOfInsights = numberOfInsights;
    }
}
