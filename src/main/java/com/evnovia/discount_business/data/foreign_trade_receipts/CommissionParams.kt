/*
 * Carries the request fields for a commission call; each field is a nullable string that defaults
 * to null, so callers set only the ones they need.
 */
package com.evnovia.discount_business.data.foreign_trade_receipts

class CommissionParams(
    val BankRefNo: String? = null,
    val AccountNumber: String? = null,
    val CapitalCurrency: String? = null,
    val CommissionCurrency: String? = null,
    val DealPurpose: String? = null,
    val Simul: String? = null,
    val TransferToMyself: String? = null
) {
}
