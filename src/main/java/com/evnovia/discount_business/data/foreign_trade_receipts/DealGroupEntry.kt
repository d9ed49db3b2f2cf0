/*
 * Wraps deal-group entries; empty is passed in, not computed from the list.
 */
package com.evnovia.discount_business.data.foreign_trade_receipts

data class DealGroupEntry(
    val DealGroupListEntry: List<DealGroupListEntry>,
    val empty: Boolean
)
