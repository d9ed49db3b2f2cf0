/*
 * Holds the list of CountryEntry items returned by a foreign-countries inquiry.
 */
package com.evnovia.discount_business.data.Foreign

data class ForeignCountriesInquiry(
    val CountryEntry: List<CountryEntry>
)
