/*
 * Holds seven nullable string fields whose names describe approvals. Each is a var, so callers can
 * set or clear it after construction.
 */
package com.evnovia.discount_business.data.Foreign

data class CheckBoxBlock(
    var TransferToMyOwnAccInOtherIsraeliBankApproval: String?,
    var TaxExemptApproval: String?,
    var TransferForeignCuurencyToMyAccApproval: String?,
    var TransferPurposeIncludingTaxApproval: String?,
    var TransferPurposeIncludingVAXApproval: String?,
    var TaxPaymentIn30daysApproval: String?,
    var NonPaymentTaxIsCriminalOffenseApprove: String?
)
