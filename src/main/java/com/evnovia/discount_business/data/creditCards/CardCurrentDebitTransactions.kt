/*
 * Groups a card's current debits: the debit transactions block, the discount key totals block, and
 * debit, immediate-bill, temporary and estimated online totals per currency (EUR, NIS, USD).
 */
package com.evnovia.discount_business.data.creditCards

/**
 * Every amount is a String, so callers must parse it before doing arithmetic.
 */
data class CardCurrentDebitTransactions(
    val CardDebitsTransactionsBlock: CardDebitsTransactionsBlock,
    val DiscountKeyTotalsBlock: DiscountKeyTotalsBlock,
    val EURTotalDebit: String,
    val EURTotalsEmmediateBill: String,
    val NISTotalDebit: String,
    val NISTotalsEmmediateBill: String,
    val USDTotalDebit: String,
    val USDTotalsEmmediateBill: String,
    val NISTempTotalDebit: String,
    val USDTempTotalDebit: String,
    val EURTempTotalDebit: String,
    val NISTotalEstimatedOnlineDebit: String,
    val USDTotalEstimatedOnlineDebit: String,
    val EURTotalEstimatedOnlineDebit: String
)
