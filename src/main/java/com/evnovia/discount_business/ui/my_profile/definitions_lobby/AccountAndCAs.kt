package com.evnovia.discount_business.ui.my_profile.definitions_lobby

import com.evnovia.discount_business.data.Foreign.CALinkedAccountsDetailsData
import com.evnovia.discount_business.data.session.UserAccountData
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup

/**
 * One group of the linked-accounts list: a main account and its linked foreign-currency accounts
 * (CAs), which are the group's child rows. sortOrder is the main account's place in the user's
 * account list.
 */
class AccountAndCAs(
    private val mainAccount: UserAccountData.UserAccountsBean,
    private val linkedAccounts: List<CALinkedAccountsDetailsData.LinkedAccountEntryClass?>?,
    private val sortOrder: Int
) : ExpandableGroup<CALinkedAccountsDetailsData.LinkedAccountEntryClass?>(
    mainAccount.newAccountInfo.accountID, linkedAccounts ?: emptyList()
) {

    fun getMainAccount(): UserAccountData.UserAccountsBean = mainAccount

    fun getLinkedAccounts(): List<CALinkedAccountsDetailsData.LinkedAccountEntryClass?>? = linkedAccounts

    fun getSortOrder(): Int = sortOrder
}
