/*
 * Request whose only constructor fixes all four fields to constant strings; with no setters, every
 * instance carries identical values.
 */
package com.evnovia.discount_business.data.Foreign;

public class CurrencyRateRequest {
    private String IsSimulation;
    private String FormatFlag;
    private String CurrencyRateType;
    private String CurrencyGroup;

    public CurrencyRateRequest() {
        this.IsSimulation = "False";
        this.FormatFlag = "U";
        this.CurrencyRateType = "Current";
        this.CurrencyGroup = "All";
    }

}
