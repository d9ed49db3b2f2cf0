package com.evnovia.discount_business.data.Foreign

/**
 * All three fields are nullable, so any of them may be passed as null.
 */
data class ForeignTransferLimitsParams(
    val AccountNumber: String?,
    val LinkedAccountNumber: String?,
    val CurrencyID: String?,
)
