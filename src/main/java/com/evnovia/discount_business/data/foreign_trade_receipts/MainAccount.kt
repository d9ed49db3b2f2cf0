/*
 * Holds an account's currency symbol, current account info and new account info, and passes each
 * unchanged through the CustomAccountProvider getters.
 */
package com.evnovia.discount_business.data.foreign_trade_receipts

data class MainAccount(
    val AccountCurrencySymbol: String,
    val AccountInfo: AccountInfo,
    val NewAccountInfo: NewAccountInfo
): CustomAccountProvider {

    override val customAccountCurrencySymbol: String get() = AccountCurrencySymbol

    override val customAccountInfo: AccountInfo get() = AccountInfo

    override val customNewAccountInfo: NewAccountInfo get() = NewAccountInfo
}
