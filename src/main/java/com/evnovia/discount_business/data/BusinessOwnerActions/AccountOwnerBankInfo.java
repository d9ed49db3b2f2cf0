/*
 * Holds the four string fields of a bank account record: an ID, an account number, a bank and a
 * branch. All four are set together through the constructor and can be changed one by one through
 * the setters.
 */
package com.evnovia.discount_business.data.BusinessOwnerActions;

public class AccountOwnerBankInfo {
    private String DeclaresID;
    private String AccountNum;
    private String Bank;
    private String AccountBranch;

    /**
     * Arguments map in order to the fields. All four are Strings, so a caller that swaps two
     * arguments still compiles and stores the values under the wrong fields.
     */
    public AccountOwnerBankInfo(String declaresID, String accountNum, String bank, String accountBranch) {
        DeclaresID = declaresID;
        AccountNum = accountNum;
        Bank = bank;
        AccountBranch = accountBranch;
    }

    public String getAccountBranch() {
        return AccountBranch;
    }

    public String getAccountNum() {
        return AccountNum;
    }

    public String getBank() {
        return Bank;
    }

    public String getDeclaresID() {
        return DeclaresID;
    }

    public void setAccountBranch(String accountBranch) {
        AccountBranch = accountBranch;
    }

    public void setAccountNum(String accountNum) {
        AccountNum = accountNum;
    }

    public void setBank(String bank) {
        Bank = bank;
    }

    public void setDeclaresID(String declaresID) {
        DeclaresID = declaresID;
    }
}
