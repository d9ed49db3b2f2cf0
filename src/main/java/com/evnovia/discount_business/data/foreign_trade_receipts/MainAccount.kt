package com.evnovia.discount_business.data.foreign_trade_receipts

/**
 * Each interface getter simply returns the matching constructor value. All three are non-null.
 */
data class MainAccount(
    val AccountCurrencySymbol: String,
    val AccountInfo: AccountInfo,
    val NewAccountInfo: NewAccountInfo
): CustomAccountProvider {

    override fun getCustomAccountCurrencySymbol():String = AccountCurrencySymbol

    override fun getCustomAccountInfo():AccountInfo = AccountInfo

    override fun getCustomNewAccountInfo():NewAccountInfo = NewAccountInfo
}
