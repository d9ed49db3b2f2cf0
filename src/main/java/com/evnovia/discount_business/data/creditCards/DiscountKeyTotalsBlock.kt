/*
 * Holds a card key's status and its credit, debit and savings totals as non-null strings.
 */
package com.evnovia.discount_business.data.creditCards

data class DiscountKeyTotalsBlock(
    val CardKeyStatus: String,
    val TotalCredit: String,
    val TotalDiscountDebits: String,
    val TotalKeySavings: String,
    val TotalRoundedDebits: String)
