/*
 * Wraps TableEntry rows; both the list and the empty flag may be null.
 */
package com.evnovia.discount_business.data.foreign_trade_receipts

data class TableListRoot(
    val TableListEntry: List<TableEntry>?,
    val empty: Boolean?
)
