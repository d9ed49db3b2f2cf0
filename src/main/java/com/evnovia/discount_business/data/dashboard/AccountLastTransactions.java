/*
 * Holds the current-account last-transactions section of a dashboard response: a status string, a
 * block wrapping a list of operation entries, and account info with the balance and a currency
 * code string. Callers read the balance and the entry list through the two getters.
 */
package com.evnovia.discount_business.data.dashboard;

import com.evnovia.discount_business.data.Currency;

import java.util.ArrayList;

public class AccountLastTransactions {

    String StatusCurrentAccountLastTransactions;

    OperationEntryBlock OperationBlock;

    AccountInfo CurrentAccountInfo;

    public String getAccountBalance() {
        // Returns an empty string when the account info or its balance is missing, so this getter
        // never returns null.
        if (CurrentAccountInfo != null && CurrentAccountInfo.AccountBalance != null) {
            return CurrentAccountInfo.AccountBalance;
        }
        return "";
    }

    public ArrayList<Object> getOperationEntry() {
        return OperationBlock.OperationEntry;
    }

    public void onDataLoaded() {

    }

    private class AccountInfo{
        String AccountCurrencyCode;
        String AccountBalance;

        Currency accountCurrencyCode;

        public void onDataLoaded() {
            // Maps ILS, USD and EUR to the matching Currency; any other code leaves
            // accountCurrencyCode unchanged.
            switch (AccountCurrencyCode){
                case "ILS":
                    accountCurrencyCode = Currency.NIS;
                    break;
                case "USD":
                    accountCurrencyCode = Currency.DOLLAR;
                    break;
                case "EUR":
                    accountCurrencyCode = Currency.EURO;
                    break;
            }
        }
    }

    private class OperationEntryBlock{
        ArrayList<Object> OperationEntry;
    }
}
