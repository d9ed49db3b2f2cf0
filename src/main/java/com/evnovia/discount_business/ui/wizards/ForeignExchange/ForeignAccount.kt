package com.evnovia.discount_business.ui.wizards.ForeignExchange

/**
 * An account the foreign-exchange wizard can debit or credit: a linked foreign-currency account,
 * the main account, or one just opened.
 */
interface ForeignAccount {
    val accountNumber: String
    val branchId: String
    val currencyCode: String
    val currencyDescription: String
    val availableBalance: String
    val balance: String
    val nickname: String
}
