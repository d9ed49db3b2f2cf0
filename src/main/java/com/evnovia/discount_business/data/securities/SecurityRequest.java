/*
 * Holds request parameters for a securities call, all stored as strings. The boolean setters turn
 * true and false into "True" and "False", and the order setter turns the enum into its text value.
 * Each getter returns null until its setter has run.
 */
package com.evnovia.discount_business.data.securities;

public class SecurityRequest {

    private String AccountNumber;
    private String FetchBeginYearReturnFlag;
    private String OrderBy;
    private String ReutersFlag;

    private static final String TMURA = "Tmura";

    public String getAccountNumber() {
        return AccountNumber;
    }

    public String getFetchBeginYearReturnFlag() {
        return FetchBeginYearReturnFlag;
    }

    public String getOrderBy() {
        return OrderBy;
    }

    public String getReutersFlag() {
        return ReutersFlag;
    }

    public void setAccountNumber(String accountNumber) {
        AccountNumber = accountNumber;
    }

    public void setFetchBeginYearReturnFlag(boolean fetchBeginYearReturnFlag) {
        if (fetchBeginYearReturnFlag)
            FetchBeginYearReturnFlag = "True";
        else
            FetchBeginYearReturnFlag = "False";
    }

    /**
     * TMURA is the only constant and maps to "Tmura". A null argument throws NullPointerException
     * at the switch, as Java does for enum switches.
     */
    public void setOrderBy(OrderByType orderBy) {
        switch (orderBy) {
            case TMURA:
                OrderBy = TMURA;
                break;
        }
    }

    public void setReutersFlag(boolean reutersFlag) {
        if (reutersFlag)
            ReutersFlag = "True";
        else
            ReutersFlag = "False";
    }

    public enum OrderByType {
        TMURA
    }
}
