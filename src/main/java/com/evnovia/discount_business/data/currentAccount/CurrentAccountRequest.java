/*
 * Builds a last-transaction request from the account number cached in DiscountApplication and a
 * fixed SubService text.
 */
package com.evnovia.discount_business.data.currentAccount;

import com.evnovia.discount_business.DiscountApplication;

/**
 * Current account request
 */
public class CurrentAccountRequest {

    private String AccountNumber;
    private String SubService;

    /**
     * Instantiates a new Current account request.
     */
    public CurrentAccountRequest() {
        // Read once here, so later cache changes do not reach an existing request.
        AccountNumber = DiscountApplication.cacheManager.getAccountNumber();
        SubService = "CurrentAccountLastTransaction";
    }
}
