/*
 * One foreign beneficiary record; every field is nullable, so callers must handle absent values.
 */
package com.evnovia.discount_business.data.Foreign

data class ForeignBeneficiaryEntry(
    val BeneficiaryAccount: String?,
    val BeneficiaryBankCity: String?,
    val BeneficiaryBankCountry: String?,
    val BeneficiaryBankName: String?,
    val BeneficiaryName: String?,
    val RecallDate: String?,
    val RecallNumber: String?
)
