/*
 * Groups an account's identifiers and currency into five non-null, read-only strings.
 */
package com.evnovia.discount_business.data.foreign_trade_receipts

data class AccountInfo(
    val AccountID: String,
    val AccountType: String,
    val BankID: String,
    val BranchID: String,
    val CurrencyID: String
)
