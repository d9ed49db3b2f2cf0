package com.evnovia.discount_business.data.transfers

/**
 * Webservices - BankEntry
 * Represents a single bank entry, along with its code and textual description
 *
 * @param BankCode A string representing that bank's code
 * @param BankDescription A textual description of that bank
 */
data class BankEntry(
    val BankCode: String,
    val BankDescription: String
)
