package com.evnovia.discount_business.data.loans;

/**
 * A request body that carries only the account number.
 */
public class AccountNumberBody {
    public String AccountNumber;
}
