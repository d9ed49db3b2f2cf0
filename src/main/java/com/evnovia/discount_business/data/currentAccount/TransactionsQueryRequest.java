package com.evnovia.discount_business.data.currentAccount;

import com.evnovia.discount_business.DiscountApplication;

/**
 * The type Transactions query request.
 */
public class TransactionsQueryRequest {
    /**
     * The Account number.
     */
    public String AccountNumber;
    /**
     * The From date.
     */
    public String FromDate;
    /**
     * The To date.
     */
    public String ToDate;
    /**
     * The Channel id.
     */
    public String ChannelID;
    /**
     * The Fetch total amount.
     */
    public String FetchTotalAmount;
    /**
     * The Fetch credit account name.
     */
    public String FetchCreditAccountName;
    /**
     * The Fetch transactions type.
     */
    public String FetchTransactionsType;

    /**
     * Instantiates a new Transactions query request.
     *
     * @param fromDate the from date
     * @param toDate the to date
     */
    public TransactionsQueryRequest(String fromDate, String toDate) {
        // Account number comes from the app-wide cache, so the cache must be set before this
        // request is built.
        AccountNumber = DiscountApplication.cacheManager.getAccountNumber();
        FromDate = fromDate;
        ToDate = toDate;
        ChannelID = "";
        // Totals are never requested and all transaction types are fetched; FetchCreditAccountName
        // stays null unless the three-argument constructor is used.
        FetchTotalAmount = "FALSE";
        FetchTransactionsType = "ALL";
    }

    /**
     * Instantiates a new Transactions query request.
     *
     * @param fromDate the from date
     * @param toDate the to date
     * @param creditAccountName the fetch credit account name
     */
    @SuppressWarnings("WeakerAccess")
    public TransactionsQueryRequest(String fromDate, String toDate, String creditAccountName) {
        this(fromDate, toDate);
        FetchCreditAccountName = creditAccountName;
    }
}
