/*
 * Holds an account number and a call type as strings for a check-deposit terms request. The
 * constructor sets both, and the setters replace them without any checks.
 */
package com.evnovia.discount_business.data.checkDeposit;

public class CheckDepositsTermsManageParams {
    private String AccountNumber;
    private String CallType;

    public CheckDepositsTermsManageParams(String accountNumber, String callType) {
        this.AccountNumber = accountNumber;
        this.CallType = callType;
    }

    public String getAccountNumber() {
        return this.AccountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.AccountNumber = accountNumber;
    }

    public String getCallType() {
        return this.CallType;
    }

    public void setCallType(String callType) {
        this.CallType = callType;
    }
}
