package com.evnovia.discount_business.data.Foreign

/**
 * Only CountryCode may be null, so Mode and Code must always be supplied for an inquiry.
 */
data class ForeignCodeInquiryParams(
    val Mode: String,
    val Code: String,
    val CountryCode: String?
)
