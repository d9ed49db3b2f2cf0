/*
 * Builds parameters that name a company, an account and a transaction request with its type,
 * amount and currency; the class has no getters.
 */
package com.evnovia.discount_business.data.actionsStatus;

import com.evnovia.discount_business.DiscountApplication;

public class TransRequestParams {
    private String CompanyType;
    private String CompanyID;
    private String AccountNumber;
    private String TransRequestType;
    private double Amount;
    private String CurrencyCode;
    private int TransRequestID;

    public TransRequestParams(String companyType, String companyId, String transRequestType, double amount, String currencyCode, int transRequestId) {
        CompanyType = companyType;
        CompanyID = companyId;
        // The account number is read from DiscountApplication.cacheManager once, at construction,
        // so later changes in that cache are not reflected.
        AccountNumber = DiscountApplication.cacheManager.getAccountNumber();
        TransRequestType = transRequestType;
        Amount = amount;
        CurrencyCode = currencyCode;
        TransRequestID = transRequestId;
    }

    /**
     * Sets the same fields, but the account number comes from the caller and the cache is not
     * consulted.
     */
    public TransRequestParams(String companyType, String companyId, String transRequestType, double amount, String currencyCode, int transRequestId, String accountNumber) {
        CompanyType = companyType;
        CompanyID = companyId;
        TransRequestType = transRequestType;
        Amount = amount;
        CurrencyCode = currencyCode;
        TransRequestID = transRequestId;
        AccountNumber = accountNumber;
    }



}
