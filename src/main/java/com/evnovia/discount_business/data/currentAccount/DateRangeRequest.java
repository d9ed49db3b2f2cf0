/*
 * Request body for a date range. The account number is read from the shared cache manager as each
 * object is created, and the total-amount flag is always "False".
 */
package com.evnovia.discount_business.data.currentAccount;

import com.evnovia.discount_business.DiscountApplication;

public class DateRangeRequest {

    public String AccountNumber = DiscountApplication.cacheManager.getAccountNumber();
    public String fromDate;
    public String toDate;
    public String fetchTotalAmountFlag;

    public DateRangeRequest(String fromDate, String toDate) {
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.fetchTotalAmountFlag = "False";
    }
}
