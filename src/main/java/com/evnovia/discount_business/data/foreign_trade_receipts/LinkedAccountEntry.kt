/*
 * Exposes a linked account through CustomAccountProvider by returning its own currency symbol,
 * account info and new account info from the interface properties.
 */
package com.evnovia.discount_business.data.foreign_trade_receipts

data class LinkedAccountEntry(
    val AccountCurrencySymbol: String,
    val AccountInfo: AccountInfo,
    val NewAccountInfo: NewAccountInfo
): CustomAccountProvider {
    /**
     * Each getter reads the backing constructor property on every access rather than keeping a
     * separate value.
     */
    override val customAccountCurrencySymbol: String
        get() = AccountCurrencySymbol

    override val customAccountInfo: AccountInfo
        get() = AccountInfo

    override val customNewAccountInfo: NewAccountInfo
        get() = NewAccountInfo
}
