/*
 * Plain holder for an account number and a prepaid card number.
 */
package com.evnovia.discount_business.data.creditCards;

public class PrePaidCardAccount {

    private String AccountNumber;
    private String PrePaidCardNumber;

    public String getAccountNumber() {
        return AccountNumber;
    }

    public void setAccountNumber(String AccountNumber) {
        this.AccountNumber = AccountNumber;
    }

    /**
     * The card number has a setter but no getter, so code outside the class cannot read it back.
     */
    public void setPrePaidCardNumber(String prePaidCardNumber) {
        PrePaidCardNumber = prePaidCardNumber;
    }
}
