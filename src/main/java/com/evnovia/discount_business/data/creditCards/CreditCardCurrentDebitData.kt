/*
 * Wraps the current-debit response and, in onDataLoaded, sets futureTransaction to true on each
 * listed debit entry.
 */
package com.evnovia.discount_business.data.creditCards

import com.evnovia.discount_business.data.BaseResponseData

data class CreditCardCurrentDebitData(val CardCurrentDebitTransactions: CardCurrentDebitTransactions):
    BaseResponseData() {
    override fun onDataLoaded() {
        // A null block or a null entry list marks nothing.
        CardCurrentDebitTransactions.CardDebitsTransactionsBlock?.CardDebitsTransactionEntry?.forEach {
            it.futureTransaction = true
        }
    }
}
