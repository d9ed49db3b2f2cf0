package com.evnovia.discount_business.data.currentAccount;

/**
 * Account urn request
 */
public class AccountUrnRequest {
    private String AccountNumber;
    private String Urn;

    /**
     * Instantiates a new Account urn request.
     *
     * @param accountNumber the account number
     * @param Urn           the urn
     */
    public AccountUrnRequest(String accountNumber, String Urn) {
        // Account number is passed in here rather than read from the cache.
        this.AccountNumber = accountNumber;
        this.Urn = Urn;
    }
}
