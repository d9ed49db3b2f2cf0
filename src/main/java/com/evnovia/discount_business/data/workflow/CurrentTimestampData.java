/*
 * Response data that adds a Date string and a CurrentTimestamp long to BaseResponseData. Both are
 * exposed through plain getters and setters, and neither value is checked or converted.
 */
package com.evnovia.discount_business.data.workflow;

import com.evnovia.discount_business.data.BaseResponseData;

public class CurrentTimestampData extends BaseResponseData {

    private String Date;
    private long CurrentTimestamp;

    public long getCurrentTimestamp() {
        return CurrentTimestamp;
    }

    public String getDate() {
        return Date;
    }

    public void setCurrentTimestamp(long CurrentTimestamp) {
        this.CurrentTimestamp = CurrentTimestamp;
    }

    public void setDate(String Date) {
        this.Date = Date;
    }
}
