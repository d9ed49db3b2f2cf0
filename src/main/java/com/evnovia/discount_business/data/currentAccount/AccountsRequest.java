/*
 * Builds a request body listing the accounts to fetch, alongside fixed retrieval flags held as
 * strings and a transaction count of 32.
 */
package com.evnovia.discount_business.data.currentAccount;

public class AccountsRequest {


    private String RetrieveType = "forHomePage";
    private String IsTransactionDetails = "True";
    private String IsCategoryDescCode = "True";
    private String IsEventNames = "True";

    private static final int NUMBER_OF_TRANSACTIONS=32;
    private int NumberOfTransactions = NUMBER_OF_TRANSACTIONS;
    private AccountsBlock AccountsBlock;


    public AccountsRequest(String[] accNumbers)
    {
        AccountsBlock = new AccountsBlock(accNumbers);
    }

    /**
     * Inner, non-static class, so each block belongs to the request that creates it.
     */
    private class AccountsBlock {
        private AccountEntry[] AccountEntry;

        AccountsBlock(String[] arr)
        {
            // There is one entry per given number, in the same order. An empty array gives an
            // empty entry array, and a null array throws here.
            AccountEntry = new AccountEntry[arr.length];
            for(int i=0; i< arr.length; i++)
                AccountEntry[i] = new AccountEntry(arr[i]);
        }

        private class AccountEntry {
            String AccountNumber;

            AccountEntry(String num)
            {
                AccountNumber = num;
            }
        }
    }
}
