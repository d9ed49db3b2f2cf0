/*
 * Holds request values for an account's securities. FetchType and ReutersFlag start at the
 * constants below and OrderBy starts as an empty string, while AccountNumber stays null until set.
 * The class has setters only, and nothing in it reads the fields back.
 */
package com.evnovia.discount_business.data.securities;

public class SecuritiesRequest {

    private static final String SECURITY_NAME = "SecurityName";

    private static final String FETCH_TYPE = "Both";

    private static final String REUTERS_FLAG = "True";

    private String AccountNumber;
    private String FetchType = FETCH_TYPE;
    private String ReutersFlag = REUTERS_FLAG;
    private String OrderBy = "";

    public void setAccountNumber(String accountNumber) {
        this.AccountNumber = accountNumber;
    }

    public void setFetchType(String fetchType) {
        this.FetchType = fetchType;
    }

    public void setOrderBy(String orderBy) {
        this.OrderBy = orderBy;
    }

    public void setReutersFlag(String reutersFlag) {
        this.ReutersFlag = reutersFlag;
    }
}
