/*
 * Response model for an account's recent and future transactions, post-processed once by
 * onDataLoaded. That call first runs each operation entry's and each future entry's own
 * onDataLoaded and indexes them by URN in two maps, then asks FALastTransactions to resolve the
 * account currency and reverse the lists. getOperationEntry later re-sorts the operation list in
 * place by descending operation order on every call, so the reversal only decides the order among
 * entries with equal order values.
 */
package com.evnovia.discount_business.data.Foreign;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.Currency;
import com.evnovia.discount_business.data.currentAccount.FutureTransactionEntrySingle;
import com.evnovia.discount_business.data.currentAccount.OperationEntrySingle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

public class FALastTransactionsResponse extends BaseResponseData {
    private FALastTransactions FALastTransactions;

    public FALastTransactions getFALastTransactions() {
        return FALastTransactions;
    }

    /**
     * Public and read directly or through getInfo; nothing in this class sets it.
     */
    public app.status.StatusMessage Info;

    public app.status.StatusMessage getInfo() {
        return Info;
    }

    /**
     * Expects FALastTransactions, its OperationEntry list and its CurrentAccountInfo to be
     * non-null, as each is dereferenced without a check; the future block and its list may be
     * absent and are then skipped. Entries sharing a URN keep only the last one in the map.
     */
    @Override
    public void onDataLoaded() {
        operationEntriesMap = new HashMap<>();
        for (OperationEntrySingle oes : FALastTransactions.OperationEntry) {
            oes.onDataLoaded();
            operationEntriesMap.put(oes.getUrn(), oes);
        }

        futureTransactionEntriesMap = new HashMap<>();
        if (FALastTransactions.FutureTransactionsBlock != null &&
                FALastTransactions.FutureTransactionsBlock.FutureTransactionEntry != null) {
            for (FutureTransactionEntrySingle fes : FALastTransactions.FutureTransactionsBlock.FutureTransactionEntry) {
                fes.onDataLoaded();
                futureTransactionEntriesMap.put(fes.getUrn(), fes);
            }
        }

        // Runs after the maps are filled, so the reversal changes list order but not map contents.
        FALastTransactions.onDataLoaded();
    }

    public class FALastTransactions {
        private String AdditionalTransactions;
        private String BalanceAfterOperationFrequency;
        private CurrentAccountInfo CurrentAccountInfo;
        private FutureTransactionsBlock FutureTransactionsBlock;
        private String LastTransactionsOrder;
        private ArrayList<OperationEntrySingle> OperationEntry;

        public String getAdditionalTransactions() {
            return AdditionalTransactions;
        }

        public String getBalanceAfterOperationFrequency() {
            return BalanceAfterOperationFrequency;
        }

        public com.evnovia.discount_business.data.Foreign.FALastTransactionsResponse.CurrentAccountInfo getCurrentAccountInfo() {
            return CurrentAccountInfo;
        }

        public com.evnovia.discount_business.data.Foreign.FALastTransactionsResponse.FutureTransactionsBlock getFutureTransactionsBlock() {
            return FutureTransactionsBlock;
        }

        public String getLastTransactionsOrder() {
            return LastTransactionsOrder;
        }

        public ArrayList<OperationEntrySingle> getOperationEntry() {
            // Sorts the stored list itself rather than a copy, on every call. Collections.sort is
            // stable, so A(2), B(5), C(2) becomes B(5), A(2), C(2), with the two entries of order
            // 2 keeping their prior relative order.
            Collections.sort(OperationEntry, new OperationOrderComparator());
            return OperationEntry;
        }

        /**
         * Resolves the account currency before reversing lists; Collections.reverse turns a list
         * A, B, C into C, B, A in place.
         */
        public void onDataLoaded() {
            CurrentAccountInfo.onDataLoaded();
            if (FutureTransactionsBlock != null) {
                FutureTransactionsBlock.onDataLoaded();
            }

            if (OperationEntry != null) {
                Collections.reverse(OperationEntry);
            }
        }

        /**
         * Returns -1 when o1 has the higher order, 1 when it has the lower order, and 0 when
         * the two are equal or if reading the order throws.
         */
        public class OperationOrderComparator implements Comparator<OperationEntrySingle> {
            @Override
            public int compare(OperationEntrySingle o1, OperationEntrySingle o2) {
                int result = 0;
                try {
                    // Returning -1 when o1 is larger puts larger orders first, giving a descending
                    // sort.
                    result = (o1.getOperationOrder() > o2.getOperationOrder()) ? -1
                            : (o1.getOperationOrder() < o2.getOperationOrder()) ? 1 : 0;
                } catch (Exception ignored) {
                }
                return result;
            }
        }

    }

    public class CurrentAccountInfo {
        private String AccountBalance;
        private String AccountCurrencyCode;
        private FALastTransactionsResponse.ValueCodePair AccountCurrencyDescription;
        private String AccountCustomerType;
        private String CommissionFlag;

        private String accountBalance;
        /**
         * Filled from AccountCurrencyCode by onDataLoaded and null until then; the capitalised
         * AccountBalance, not the lowercase accountBalance, backs getAccountBalance.
         */
        private Currency accountCurrency;

        public String getAccountBalance() {
            return AccountBalance;
        }

        public Currency getAccountCurrency() {
            return accountCurrency;
        }

        public String getAccountCurrencyCode() {
            return AccountCurrencyCode;
        }

        public FALastTransactionsResponse.ValueCodePair getAccountCurrencyDescription() {
            return AccountCurrencyDescription;
        }

        public String getAccountCustomerType() {
            return AccountCustomerType;
        }

        public String getCommissionFlag() {
            return CommissionFlag;
        }

        public void onDataLoaded() {
            accountCurrency = Currency.getCurrency(this.AccountCurrencyCode);
        }
    }

    public class ValueCodePair {
        private String C;
        private String Value;

        public String getC() {
            return C;
        }

        public String getValue() {
            return Value;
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
         * Reverses the future entries in place, the same way operation entries are reversed; no
         * sort follows for this list.
         */
        public void onDataLoaded() {
            if (FutureTransactionEntry != null) {
                Collections.reverse(FutureTransactionEntry);
            }
        }
    }

    /**
     * Package-visible lookups from URN to entry, created fresh by each onDataLoaded call and null
     * before the first.
     */
    HashMap<String, OperationEntrySingle> operationEntriesMap;
    HashMap<String, FutureTransactionEntrySingle> futureTransactionEntriesMap;
}
