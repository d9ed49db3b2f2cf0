/*
 * Models a current-account transactions response and prepares it once loaded. onDataLoaded lets
 * each posted operation and each future transaction finish its own loading and indexes them by URN
 * in two lookup maps. It then has the nested transactions object derive the currency and reorder
 * both lists. The maps and lists share the same entry objects, so reordering leaves URN lookups
 * unchanged. URN lookups need onDataLoaded to have run first, and setFutureOnly drops only the
 * operation list, not its map.
 */
package com.evnovia.discount_business.data.currentAccount;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.utils.DateHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;

public class CurrentAccountLastTransactionsResponse extends BaseResponseData {
    /**
     * Each onDataLoaded call builds a new map, so entries from an earlier call do not linger.
     */
    HashMap<String, OperationEntrySingle> operationEntriesMap;
    HashMap<String, FutureTransactionEntrySingle> futureTransactionEntriesMap;
    public app.status.StatusMessage Info;
    /**
     * The totals, info and list getters all dereference this object, so the loaded data must
     * include it.
     */
    public CurrentAccountLastTransactions CurrentAccountLastTransactions;

    /**
     * Returns the lower-case accountCurrency, which holds the currency code only after
     * onDataLoaded has copied it there.
     */
    public String getAccountCurrency() {
        return CurrentAccountLastTransactions.CurrentAccountInfo.accountCurrency;
    }

    public String getAdditionalTransactions() {
        return CurrentAccountLastTransactions.AdditionalTransactions;
    }

    public String getBalanceAfterOperationFrequency() {
        return CurrentAccountLastTransactions.BalanceAfterOperationFrequency;
    }

    public CurrentAccountInfo getCurrentAccountInfo() {
        return CurrentAccountLastTransactions.CurrentAccountInfo;
    }

    /**
     * Returns null for an unknown URN. Calling it before onDataLoaded dereferences a map that was
     * never built and throws.
     */
    public FutureTransactionEntrySingle getFutureTransactionEntry(String urn) {
        return futureTransactionEntriesMap.get(urn);
    }

    public app.status.StatusMessage getInfo() {
        return Info;
    }

    public OperationEntrySingle getOperationEntry(String urn) {
        return operationEntriesMap.get(urn);
    }

    public String getTotalCredit() {
        return CurrentAccountLastTransactions.TotalCredit;
    }

    public String getTotalCreditOrDebitAmount() {
        return CurrentAccountLastTransactions.TotalCreditOrDebitAmount;
    }

    public String getTotalDebit() {
        return CurrentAccountLastTransactions.TotalDebit;
    }

    @Override
    public void onDataLoaded() {

            operationEntriesMap = new HashMap<String, OperationEntrySingle>();
            // The operation list may be absent; the map then stays empty.
            if(CurrentAccountLastTransactions.OperationEntry != null)
            for(OperationEntrySingle o : CurrentAccountLastTransactions.OperationEntry)
            {
                // The operation finishes its own loading before getUrn supplies the key. A later
                // entry with the same URN replaces an earlier one in the map.
                o.onDataLoaded();
                operationEntriesMap.put(o.getUrn(), o);
            }

        futureTransactionEntriesMap = new HashMap<String, FutureTransactionEntrySingle>();
        // Both the block and its list are optional; if either is missing, the future map stays
        // empty.
        if(CurrentAccountLastTransactions.FutureTransactionsBlock != null && CurrentAccountLastTransactions.FutureTransactionsBlock.FutureTransactionEntry != null ) {
            for (FutureTransactionEntrySingle f : CurrentAccountLastTransactions.FutureTransactionsBlock.FutureTransactionEntry) {
                f.onDataLoaded();
                futureTransactionEntriesMap.put(f.getUrn(), f);
            }
        }
        // Runs after both maps are filled. It reorders the same list objects in place, so every
        // URN still maps to the same entry.
        CurrentAccountLastTransactions.onDataLoaded();
    }

    /**
     * Clears only the list. The operation map keeps answering URN lookups, while
     * getOperationEntry() now returns null. If this is called before onDataLoaded, the operation
     * map stays empty.
     */
    public void setFutureOnly(){
        CurrentAccountLastTransactions.OperationEntry = null;
    }

    /**
     * After onDataLoaded this list runs in reverse of its received order. The future block must be
     * present for this call.
     */
    public ArrayList<FutureTransactionEntrySingle> getFutureTransactionEntry(){
        return CurrentAccountLastTransactions.FutureTransactionsBlock.FutureTransactionEntry;
    }

    /**
     * Ordered by the two sorts in onDataLoaded: newest item date first, with ties in descending
     * operation order.
     */
    public ArrayList<OperationEntrySingle> getOperationEntry(){
            return CurrentAccountLastTransactions.OperationEntry;
    }

    /**
     * getAccountBalance returns the upper-case AccountBalance. accountCurrency is the one field
     * here derived in code.
     */
    public class CurrentAccountInfo {
        private String AccountBalance;
        private String AccountCurrencyCode;
        private String AccountCustomerType;
        private String CommissionFlag;
        private String accountBalance;
        private String accountCurrency;

        public String getAccountBalance() {
            return AccountBalance;
        }

        public String getAccountCurrency() {
            return accountCurrency;
        }

        public String getAccountCurrencyCode() {
            return AccountCurrencyCode;
        }

        public String getAccountCustomerType() {
            return AccountCustomerType;
        }

        public String getCommissionFlag() {
            return CommissionFlag;
        }

        /**
         * Overwrites whatever accountCurrency held, so afterwards it always equals
         * AccountCurrencyCode, null included.
         */
        public void onDataLoaded()
        {
            accountCurrency = AccountCurrencyCode;
        }

    }

    public class FutureTransactionsBlock {
        private ArrayList<FutureTransactionEntrySingle> FutureTransactionEntry;
        private String FutureTransactionStatus;

        public ArrayList<FutureTransactionEntrySingle> getFutureTransactionEntry() {
            return FutureTransactionEntry;
        }

        public String getFutureTransactionStatus() {
            return FutureTransactionStatus;
        }

        /**
         * Reversal is not idempotent: running onDataLoaded twice puts the future entries back in
         * their received order.
         */
        public void onDataLoaded()
        {
            if(FutureTransactionEntry != null)
                Collections.reverse(FutureTransactionEntry);
        }
    }

    public class CurrentAccountLastTransactions {
        private String AdditionalTransactions;
        private String BalanceAfterOperationFrequency;
        private CurrentAccountInfo CurrentAccountInfo;
        private FutureTransactionsBlock FutureTransactionsBlock;
        private ArrayList<com.evnovia.discount_business.data.currentAccount.OperationEntrySingle> OperationEntry;
        private String TotalCredit;
        private String TotalCreditOrDebitAmount;
        private String TotalDebit;

        /**
         * Requires CurrentAccountInfo to be present; the future block and the operation list are
         * optional.
         */
        public void onDataLoaded()
        {
            CurrentAccountInfo.onDataLoaded();
            if (FutureTransactionsBlock != null)
                FutureTransactionsBlock.onDataLoaded();
            if(OperationEntry != null) {
                // First pass sorts ascending by operation order, using relational operators rather
                // than subtraction.
                Collections.sort(OperationEntry, new Comparator<OperationEntrySingle>() {
                    @Override
                    public int compare(OperationEntrySingle o1, OperationEntrySingle o2) {
                        return (o1.getOperationOrder() > o2.getOperationOrder() ? 1 : (o1.getOperationOrder() < o2.getOperationOrder() ? -1 : 0));
                    }
                });
                // Reversing gives descending operation order, which the stable date sort below
                // keeps as the tie-breaker within one date.
                Collections.reverse(OperationEntry);
                // Sort by item date, newest first; entries with the same date keep the order above
                Collections.sort(OperationEntry, new Comparator<OperationEntrySingle>() {
                    // Example: A (order 1, 05/03/24), B (order 2, 05/03/24) and C (order 3,
                    // 01/03/24) become A, B, C, then C, B, A, and finally B, A, C. That holds
                    // because Collections.sort is stable.
                    Date firstDate;
                    Date secondDate;

                    @Override
                    public int compare(OperationEntrySingle o1, OperationEntrySingle o2) {
                        // Two-digit year, for example "05/03/24" parses to 5 March 2024. An entry
                        // whose date is missing or cannot be parsed sorts after all dated entries.
                        firstDate = DateHelper.parseDate(o1.getItemDateString(), "dd/MM/yy");
                        // Both strings are parsed again on every comparison; nothing is cached
                        // between calls.
                        secondDate = DateHelper.parseDate(o2.getItemDateString(), "dd/MM/yy");
                        if (firstDate == null || secondDate == null) {
                            return firstDate == null ? (secondDate == null ? 0 : 1) : -1;
                        }
                        // Equal dates return 0, so the stable sort keeps operation-order ties as
                        // arranged.
                        if (firstDate.equals(secondDate)) {
                            return 0;
                        } else if (firstDate.before(secondDate)) {
                            return 1;
                        } else {
                            return -1;
                        }
                    }
                });
            }
        }
    }
}
