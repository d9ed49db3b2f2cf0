/*
 * Pairs a deal group code and description with its DealPurposeEntry list.
 */
package com.evnovia.discount_business.data.foreign_trade_receipts

data class DealGroupListEntry(
    val DealGroup: String,
    val DealGroupDesc: String,
    val DealPurposesEntry: List<DealPurposeEntry>,
    val empty: Boolean
)
