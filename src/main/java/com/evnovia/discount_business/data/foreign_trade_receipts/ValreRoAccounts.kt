/*
 * Groups the main account with the block of linked accounts.
 */
package com.evnovia.discount_business.data.foreign_trade_receipts

data class ValreRoAccounts(
    val LinkedAccountsBlock: LinkedAccountsBlock,
    val MainAccount: MainAccount
)
