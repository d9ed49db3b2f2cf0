/*
 * Holds bank, branch and account number as strings, each set through its own setter; the class
 * declares no getters.
 */
package com.evnovia.discount_business.data.talmelia;

public class BankAccountInfo {
    private String AccountNumber;
    private String Bank;
    private String Branch;

    public void setAccountNumber(String accountNumber) {
        AccountNumber = accountNumber;
    }

    public void setBank(String bank) {
        Bank = bank;
    }

    public void setBranch(String branch) {
        Branch = branch;
    }
}
