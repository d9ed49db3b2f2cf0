/*
 * Holds one transfer draft as nullable strings, one per form field, so any field may be unset; the
 * generated equals, hashCode and copy cover every field.
 */
package com.evnovia.discount_business.data.drafts

/**
 * Every value, amount included, is kept as raw text with no parsing or checks, so callers must
 * convert and validate it.
 */
data class ForeignExternalTransferDraft(
    val account: String?,
    val beneficiaryName: String?,
    val isMyAccInOtherBank: String?,
    val beneficiaryType: String?,
    val beneficiaryStatus: String?,
    val beneficiaryCountry: String?,
    val beneficiaryCity: String?,
    val beneficiaryStreet: String?,
    val currencyType: String?,
    val amount: String?,
    val Iban: String?,
    val Acc: String?,
    val israelBank: String?,
    val IsraelBranch: String?,
    val noTaxApprove: String?,
    val sameOwnersApprove: String?,
    val transferSubPurpose: String?,
    val transferCat: String?,
    val transferPurpose: String?,
    val isrBankCommission: String?,
    val abroadBankCommission: String?,
    val taxClearingType: String?,
    val taxClearingAccount: String?,
    val vatClearingType: String?,
    val Note1: String?,
    val Note2: String?,
    val Note3: String?,
    val Note4: String?
)
