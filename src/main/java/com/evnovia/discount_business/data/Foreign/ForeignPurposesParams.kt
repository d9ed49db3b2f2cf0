/*
 * Holds five String values for a foreign purposes request, and each may be null.
 */
package com.evnovia.discount_business.data.Foreign

data class ForeignPurposesParams(
    val AccountNumber: String?,
    val LinkedAccountNumber: String?,
    val TransferType: String?,
    val BeneficiaryStatus: String?,
    val CurrencyCode: String?
)
