package com.evnovia.discount_business.data.currentAccount;

import java.util.ArrayList;
import java.util.Collections;

/**
 * ملخص بيانات كشف الحساب
 *
 * @see OshAggregationData
 */
public class CurrentAccountSummary {

    /**
     * اسم الشركة
     */
    public String CompanyName;
    /**
     * رقم الحساب
     */
    public String accountNumber;
    /**
     * رصيد الحساب
     */
    public String balance;
    /**
     * كود العملة
     */
    public String currencyCode;
    /**
     * الحركات الأخيرة
     */
    public ArrayList<OshAggregationData.LastTransactionsAggregationBean.AccountLastTransactionsBlockBean.
            AccountLastTransactionsEntryBean.LastTransactionsBean.OperationEntryBean> transactionsDetails;

    /**
     * هل قائمة الحركات مفتوحة
     */
    public boolean expanded;


    /**
     * Instantiates a new Current account summary.
     *
     * @param companyName the company name
     * @param accountEntry the account entry
     */
    public CurrentAccountSummary(String companyName,
                                 OshAggregationData.LastTransactionsAggregationBean.AccountLastTransactionsBlockBean
                                         .AccountLastTransactionsEntryBean accountEntry) {
        // Builds the summary row for one account from the aggregated last-transactions reply.
        this.CompanyName = companyName;
        // Throws when the entry has no new account info; the account number is required.
        this.accountNumber = accountEntry.getNewAccountInfo().getAccountID();

        // With no last-transactions block, balance and currency fall back to empty strings and the
        // list to an empty one, so the row still renders.
        if (accountEntry.getLastTransactions() != null) {
            this.balance = accountEntry.getLastTransactions().getCurrentAccountInfo().getAccountBalance();
            this.currencyCode = accountEntry.getLastTransactions().getCurrentAccountInfo().getAccountCurrencyCode();
            // Casts the list in place: it must really be an ArrayList, and later changes are
            // shared with the reply object.
            this.transactionsDetails = (ArrayList<OshAggregationData.LastTransactionsAggregationBean.AccountLastTransactionsBlockBean.
                    AccountLastTransactionsEntryBean.LastTransactionsBean.OperationEntryBean>) accountEntry.
                    getLastTransactions().getOperationEntry();
            if (this.transactionsDetails == null) {
                this.transactionsDetails = new ArrayList<>();
            }
        } else {
            this.balance = "";
            this.currencyCode = "";
            this.transactionsDetails = new ArrayList<>();
        }

        this.expanded = false;

        // Reverses the reply's order in place, changing the shared list too.
        Collections.reverse(transactionsDetails);
    }
}
