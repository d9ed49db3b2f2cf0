/*
 * Holds three string values for a revaluation request: an account number, a currency and a rate
 * type. Each has a plain getter and setter with no checks, so any value, null included, is stored
 * and returned exactly as given.
 */
package com.evnovia.discount_business.data.securities;

public class RevaluationRequest {

    private String AccountNumber;
    private String RevaluationCurrency;
    private String RevaluationRateType;

    public String getAccountNumber() {
        return this.AccountNumber;
    }

    public String getRevaluationCurrency() {
        return this.RevaluationCurrency;
    }

    public String getRevaluationRateType() {
        return this.RevaluationRateType;
    }

    public void setAccountNumber(String accountNumber) {
        this.AccountNumber = accountNumber;
    }

    public void setRevaluationCurrency(String revaluationCurrency) {
        this.RevaluationCurrency = revaluationCurrency;
    }

    public void setRevaluationRateType(String revaluationRateType) {
        this.RevaluationRateType = revaluationRateType;
    }
}
