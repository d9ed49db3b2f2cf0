package com.evnovia.discount_business.data.session

/**
 * Webservices - AnonymizedIDParam
 * Contains the data required for an anonymized ID creation request
 *
 * @param SystemName The system's designated name
 * @param AccountNumber The account number
 * @param PersonalIDList List of personal IDs to anonymize
 */
data class AnonymizedIDParam(
    val SystemName : String,
    val AccountNumber : String,
    val PersonalIDList : List<PersonalID>
)
