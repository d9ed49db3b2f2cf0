/*
 * Carries the details of a newly created foreign-currency account and presents them as a
 * ForeignAccount. The account number, branch and currency getters read the matching NewAcc fields,
 * and the other constructor fields are only held as data.
 */
package com.evnovia.discount_business.data.Foreign

import com.evnovia.discount_business.ui.wizards.ForeignExchange.ForeignAccount

data class CreateForeignAccount(
    val AccountTrackTaarif: String,
    val AccountTrackTaarifURL: String,
    val Date: String,
    val SolbelioModeInfo: SolbelioModeInfo,
    val NewAccBank: String,
    val NewAccBranch: String,
    val NewAccCurrency: String,
    val NewAccCurrencyDesc: String,
    val NewAccDigits: String,
    val NewAccIban: String,
    val NewAccNumber: String,
    val NewAccProd: String,
    val NewAccProdDesc: String,
    val NewAccProdFamDesc: String,
    val NewAccProdFamily: String,
    val RefNumber: String,
    val Time: String
) : ForeignAccount {
    override val accountNumber: String
        get() = NewAccNumber
    override val branchId: String
        get() = NewAccBranch
    override val currencyCode: String
        get() = NewAccCurrency
    override val currencyDescription: String
        get() = NewAccCurrencyDesc
    /**
     * No field here holds a balance or a nickname, so both balances return the string "0" and the
     * nickname is an empty string.
     */
    override val availableBalance: String
        get() = "0"
    override val balance: String
        get() = "0"
    override val nickname: String
        get() = ""
}
