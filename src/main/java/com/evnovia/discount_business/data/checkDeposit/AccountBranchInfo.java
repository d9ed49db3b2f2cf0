/*
 * Holds an account number paired with its handling branch ID as two mutable strings, set together
 * by the constructor and changeable one at a time through the setters.
 */
package com.evnovia.discount_business.data.checkDeposit;

public class AccountBranchInfo {

    private String AccountNumber;
    private String HandlingBranchID;

    /**
     * Both arguments are stored as given, with no check for null or empty values.
     */
    public AccountBranchInfo(String accountNumber, String handlingBranchID)
    {
        AccountNumber=accountNumber;
        HandlingBranchID=handlingBranchID;
    }


    public String getAccountNumber()
    {
        return AccountNumber;
    }
    public String getHandlingBranchID()
    {
        return HandlingBranchID;
    }

    public void setAccountNumber(String accountNumber) {
        AccountNumber = accountNumber;
    }

    public void setHandlingBranchID(String handlingBranchID) {
        HandlingBranchID = handlingBranchID;
    }
}
