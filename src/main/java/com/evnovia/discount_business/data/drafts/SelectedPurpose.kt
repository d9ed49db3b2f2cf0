/*
 * Immutable purpose choice holding an integer code and a name, plus `$$hashKey`.
 */
package com.evnovia.discount_business.data.drafts

data class SelectedPurpose(
    val `$$hashKey`: String,
    val TransferPurposeCode: Int,
    val TransferPurposeName: String
)
