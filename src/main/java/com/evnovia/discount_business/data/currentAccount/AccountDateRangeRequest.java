/*
 * Holds an account number and a from/to date pair as strings, set once by the constructor, which
 * takes the account first.
 */
package com.evnovia.discount_business.data.currentAccount;

public class AccountDateRangeRequest {
    private String FromDate;
    private String ToDate;
    private String AccountNumber;


    public AccountDateRangeRequest (String acc, String fromDate, String toDate)
    {
        FromDate = fromDate;
        ToDate = toDate;
        AccountNumber = acc;
    }
}
