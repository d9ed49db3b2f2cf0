/*
 * Carries the nullable fields that describe one receipt, and Text defaults to null.
 */
package com.evnovia.discount_business.data.foreign_trade_receipts

import com.evnovia.discount_business.DiscountApplication

class ReceiptDetail(
    val BankRefNo: String?,
    val ReceiptCurrency: String?,
    val CapitalAccount: String?,
    val CapitalCurrency: String?,
    val CommissionCurrency: String?,
    val CommissionAccount: String?,
    val DealPurpose: String?,
    val Simul: String?,
    val TransferToMyself: String?,
    val Text: String? = null,
    val AccountNumber: String? = DiscountApplication.cacheManager.getAccountNumber())
