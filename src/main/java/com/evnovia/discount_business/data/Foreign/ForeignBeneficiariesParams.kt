package com.evnovia.discount_business.data.Foreign

/**
 * Request parameters for a foreign beneficiaries lookup; all three fields are required and
 * non-null.
 */
data class ForeignBeneficiariesParams(
    val TransferType: String,
    val AccountNumber: String,
    val Mode: String
)
