/*
 * Groups linked account entries into one list held in a property named after the entry type.
 */
package com.evnovia.discount_business.data.foreign_trade_receipts

data class LinkedAccountsBlock(
    val LinkedAccountEntry: List<LinkedAccountEntry>
)
