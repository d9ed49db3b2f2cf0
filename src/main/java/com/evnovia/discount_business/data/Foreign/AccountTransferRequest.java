/*
 * Carries three account strings for a transfer request: the account number, the credit account
 * number and the credit branch ID. The constructor sets all three together, and each can be
 * replaced later through its own setter. Nothing is validated, so null or empty values are stored
 * and returned exactly as given.
 */
package com.evnovia.discount_business.data.Foreign;

public class AccountTransferRequest {
    private String AccountNumber;
    private String CreditAccountNumber;
    private String CreditBranchID;

    /**
     * Arguments bind by position, so swapping the two account-number strings compiles and stores
     * them in each other's fields.
     */
    public AccountTransferRequest(String accountNumber, final String creditAccountNumber, final String pCreditBranchID) {
        AccountNumber = accountNumber;
        CreditAccountNumber = creditAccountNumber;
        CreditBranchID = pCreditBranchID;
    }

    public String getAccountNumber() {
        return AccountNumber;
    }

    public String getCreditAccountNumber() {
        return CreditAccountNumber;
    }

    public String getCreditBranchID() {
        return CreditBranchID;
    }

    public void setAccountNumber(final String accountNumber) {
        AccountNumber = accountNumber;
    }

    public void setCreditAccountNumber(final String creditAccountNumber) {
        CreditAccountNumber = creditAccountNumber;
    }

    public void setCreditBranchID(final String creditBranchID) {
        CreditBranchID = creditBranchID;
    }
}
