/*
 * Describes one country by code, an optional description and a popularity flag.
 */
package com.evnovia.discount_business.data.Foreign

data class CountryEntry(
    val Code: String,
    val Description: String?,
    val Popular: Boolean
)
