/*
 * Request payload for a currency-list query: the constructor copies the account number, currency
 * group and sub-service from its arguments, while IsSimulation, FormatFlag and IsAllLanguages
 * always receive fixed strings whatever is passed.
 */
package com.evnovia.discount_business.data.Foreign;

public class CurrencyListRequest {
    private String AccountNumber;
    private String IsSimulation;
    private String FormatFlag;
    private String CurrencyGroup;
    private String IsAllLanguages;
    private String SubService;

    public CurrencyListRequest(String accountNumber, String isSimulation, String formatFlag, String currencyGroup, String isAllLanguages, String subService) {
        this.AccountNumber = accountNumber;
        this.IsSimulation = "False";
        this.FormatFlag = "U";
        this.CurrencyGroup = currencyGroup;
        this.IsAllLanguages = "True";
        this.SubService = subService;
    }
}
