/*
 * Groups five optional strings about the beneficiary and accounts. Any of them may be null.
 */
package com.evnovia.discount_business.data.Foreign

data class ForeignCommentsParams(
    val BeneficiaryState: String?,
    val AccountNumber: String?,
    val BenAccountNumber: String?,
    val BeneficiaryBankSwift: String?,
    val BeneficiaryBankNatID: String?
)
