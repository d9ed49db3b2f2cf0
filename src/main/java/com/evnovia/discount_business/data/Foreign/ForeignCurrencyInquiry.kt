/*
 * Holds the non-null CurrencyEntry list that ForeignCurrencyData carries.
 */
package com.evnovia.discount_business.data.Foreign

data class ForeignCurrencyInquiry(
    val CurrencyEntry: List<CurrencyEntry>
)
