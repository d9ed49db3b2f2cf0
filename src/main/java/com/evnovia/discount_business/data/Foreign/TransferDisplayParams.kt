/*
 * Identifies a transfer to display: TransNum may be null, but AccountNumber may not.
 */
package com.evnovia.discount_business.data.Foreign

data class TransferDisplayParams(
    val TransNum: String?,
    val AccountNumber: String
)
