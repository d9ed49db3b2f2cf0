/*
 * Implementers supply an AccountInfo, a NewAccountInfo and a currency symbol.
 */
package com.evnovia.discount_business.data.foreign_trade_receipts

interface CustomAccountProvider {
    val customAccountInfo: AccountInfo
    val customNewAccountInfo: NewAccountInfo
    val customAccountCurrencySymbol: String
}
