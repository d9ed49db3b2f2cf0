/*
 * Describes one table row: a name, two keys, six value columns and two date fields held as
 * strings.
 */
package com.evnovia.discount_business.data.foreign_trade_receipts

/**
 * Every property defaults to null, so any subset can be given by name.
 */
data class TableEntry(
    val ExpirationDate: String? = null,
    val PrimaryKey: String? = null,
    val SecondaryKey: String? = null,
    val TableEntry: String? = null,
    val TableEntry1: String? = null,
    val TableEntry2: String? = null,
    val TableEntry3: String? = null,
    val TableEntry4: String? = null,
    val TableEntry5: String? = null,
    val TableName: String? = null,
    val UpdateDate: String? = null
)
