/*
 * Holds a seven-field draft as nullable strings; the amount stays as text and data-class equality
 * compares every field.
 */
package com.evnovia.discount_business.data.drafts

data class ForeignInternalTransferDraft(
    val account: String?,
    val beneficiaryNameDiscount: String?,
    val discountAccount: String?,
    val discountAmount: String?,
    val discountBranch: String?,
    val discountCurrencyType: String?,
    val discountTransferPurpose: String?
)
