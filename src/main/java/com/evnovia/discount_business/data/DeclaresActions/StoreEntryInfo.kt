/*
 * Describes one store by its id and name plus bank, branch and account number, all required, with
 * equality over all five.
 */
package com.evnovia.discount_business.data.DeclaresActions

data class StoreEntryInfo(
        val AccountBranch: String,
        val AccountNum: String,
        val Bank: String,
        val StoreId: String,
        val StoreName: String
) {
    override fun toString(): String =
            "StoreEntryBean(AccountBranch=$AccountBranch, AccountNum=$AccountNum, Bank=$Bank, " +
                    "StoreId=$StoreId, StoreName=$StoreName)"
}
