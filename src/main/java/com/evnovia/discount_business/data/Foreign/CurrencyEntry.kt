/*
 * Describes one currency; only Code is nullable, and Decimal is an Int.
 */
package com.evnovia.discount_business.data.Foreign

data class CurrencyEntry(
    val Code: String?,
    val CurrencyID: String,
    val Decimal: Int,
    val Description: String,
    val Popular: Boolean
)
