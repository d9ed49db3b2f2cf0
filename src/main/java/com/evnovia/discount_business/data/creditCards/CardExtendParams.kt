/*
 * Request fields for a card extend call, all nullable, including the requested month.
 */
package com.evnovia.discount_business.data.creditCards

data class CardExtendParams(
    val AccountNumber: String?,
    val CardNumber: String?,
    val RequestedMonth: String?,
    val CardTypeCode: String?,
    val CardValidityDate: String?
)
