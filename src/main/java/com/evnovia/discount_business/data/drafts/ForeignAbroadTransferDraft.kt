/*
 * Holds the values of an abroad transfer draft (payer account, beneficiary, beneficiary bank,
 * correspondent bank, purpose, commissions, tax clearing and four notes) as one immutable value
 * with no behaviour of its own.
 */
package com.evnovia.discount_business.data.drafts

/**
 * All 33 properties are nullable Strings with no defaults, so every one must be passed, and amount
 * and the approval flags stay unparsed text. Generated equals, hashCode and copy cover all 33.
 */
data class ForeignAbroadTransferDraft (
    val account: String?,
    val beneficiaryName: String?,
    val beneficiaryType: String?,
    val beneficiaryStatus: String?,
    val beneficiaryCountry: String?,
    val beneficiaryCity: String?,
    val beneficiaryStreet: String?,
    val currencyType: String?,
    val amount: String?,
    val benBankCountry: String?,
    val Iban: String?,
    val benAccount: String?,
    val swift: String?,
    val clearing: String?,
    val benBankName: String?,
    val benBankCity: String?,
    val benBankStreet: String?,
    val corrBankSwift: String?,
    val corrBankSwiftAnother: String?,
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
