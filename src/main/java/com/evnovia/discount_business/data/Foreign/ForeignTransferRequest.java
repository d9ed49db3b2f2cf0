/*
 * Carries the eight string parameters of a foreign transfer request: account number, debit account
 * number, credit branch, credit account number, credit currency symbol, credit account name,
 * transfer currency symbol and business date. The constructor takes all eight in that order. Each
 * field also has a getter and a setter that store and return values unchanged, with no validation
 * or null checks.
 */
package com.evnovia.discount_business.data.Foreign;

/**
 * AccountNumber and DebitAccountNumber are separate fields that can hold equal or different
 * values; nothing here links or compares them.
 */
public class ForeignTransferRequest {
    private String AccountNumber;
    private String DebitAccountNumber;
    private String CreditBranchID;
    private String CreditAccountNumber;
    private String CreditCurrencySymbol;
    private String CreditAccountName;
    private String TransferCurrencySymbol;
    /**
     * Kept as a plain string; no date format is applied or checked here.
     */
    private String BusinessDate;

    /**
     * All eight parameters are strings bound by position, so swapping two of them, such as the two
     * currency symbols or the two leading account numbers, compiles without warning and stores the
     * values in the wrong fields.
     */
    public ForeignTransferRequest(final String accountNumber, final String debitAccountNumber,
                                  final String creditBranchID, final String creditAccountNumber,
                                  final String creditCurrencySymbol, final String creditAccountName,
                                  final String transferCurrencySymbol, final String businessDate) {
        AccountNumber = accountNumber;
        DebitAccountNumber = debitAccountNumber;
        CreditBranchID = creditBranchID;
        CreditAccountNumber = creditAccountNumber;
        CreditCurrencySymbol = creditCurrencySymbol;
        CreditAccountName = creditAccountName;
        TransferCurrencySymbol = transferCurrencySymbol;
        BusinessDate = businessDate;
    }

    public String getAccountNumber() {
        return AccountNumber;
    }

    public String getBusinessDate() {
        return BusinessDate;
    }

    public String getCreditAccountName() {
        return CreditAccountName;
    }

    public String getCreditAccountNumber() {
        return CreditAccountNumber;
    }

    public String getCreditBranchID() {
        return CreditBranchID;
    }

    public String getCreditCurrencySymbol() {
        return CreditCurrencySymbol;
    }

    public String getDebitAccountNumber() {
        return DebitAccountNumber;
    }

    public String getTransferCurrencySymbol() {
        return TransferCurrencySymbol;
    }

    public void setAccountNumber(final String accountNumber) {
        AccountNumber = accountNumber;
    }

    public void setBusinessDate(final String businessDate) {
        BusinessDate = businessDate;
    }

    public void setCreditAccountName(final String creditAccountName) {
        CreditAccountName = creditAccountName;
    }

    public void setCreditAccountNumber(final String creditAccountNumber) {
        CreditAccountNumber = creditAccountNumber;
    }

    public void setCreditBranchID(final String creditBranchID) {
        CreditBranchID = creditBranchID;
    }

    public void setCreditCurrencySymbol(final String creditCurrencySymbol) {
        CreditCurrencySymbol = creditCurrencySymbol;
    }

    public void setDebitAccountNumber(final String debitAccountNumber) {
        DebitAccountNumber = debitAccountNumber;
    }

    public void setTransferCurrencySymbol(final String transferCurrencySymbol) {
        TransferCurrencySymbol = transferCurrencySymbol;
    }

}
