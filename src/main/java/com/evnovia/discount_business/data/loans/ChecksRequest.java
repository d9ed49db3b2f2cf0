/*
 * Bundles a postponed-checks query: the date range and account number come from the constructor,
 * while the flag strings and the check type keep fixed values.
 */
package com.evnovia.discount_business.data.loans;

public class ChecksRequest {
    String LastTransactionFlag = "False";
    String SecurityCheckFlag = "False";
    String PostponedCheckFlag = "False";
    String DiscountCheckFlag = "True";
    String CheckType = "PostponedChecks";
    private String FromDate;
    private String ToDate;
    private String AccountNumber;

    public ChecksRequest(String fromDate, String toDate, String accountNumber)
    {
        FromDate = fromDate;
        ToDate = toDate;
        AccountNumber = accountNumber;
    }
}
