/*
 * Groups the account, bank, branch and control-digit identifiers as plain strings.
 */
package com.evnovia.discount_business.data.foreign_trade_receipts

data class NewAccountInfo(
    val AccountID: String,
    val BankID: String,
    val BranchID: String,
    val ControlDigits: String
)
