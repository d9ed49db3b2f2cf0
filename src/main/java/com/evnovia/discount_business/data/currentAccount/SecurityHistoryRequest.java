/*
 * Request for security history over a begin/end date range. The account number is read from the
 * cache manager as each object is created.
 */
package com.evnovia.discount_business.data.currentAccount;

import com.evnovia.discount_business.DiscountApplication;

public class SecurityHistoryRequest {

    public String AccountNumber = DiscountApplication.cacheManager.getAccountNumber();
    private String BeginDate;
    private String EndDate;
    private String Period;
    private String SecurityID;
    public String Symbol;

    /**
     * Leaves Period, SecurityID and Symbol null; the longer constructor sets them.
     */
    public SecurityHistoryRequest(String beginDate, String endDate)
    {
        BeginDate = beginDate;
        EndDate = endDate;
    }

    public SecurityHistoryRequest(String beginDate, String endDate, String period, String securityID,  String symbol)
    {
        BeginDate = beginDate;
        EndDate = endDate;
        Period = period;
        SecurityID = securityID;
        Symbol = symbol;
    }

}
