package com.evnovia.discount_business.ui.my_profile.definitions_lobby

import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.data.Foreign.CALinkedAccountsDetailsData
import com.evnovia.discount_business.data.session.UserAccountData

/**
 * Data holder for account details. Can handle both ILS and foreign accounts
 */
data class ExpandAccount(var accNumber: String?,
    var accNickname: String?,
    var branch: String?,
    var oldAcc: String?,
    var currency: String?,
    var ibanNumber: String?,
    var comments: String?,
    val type: AccountKind,
    val companyNumber: String?,
    val oldBranchID: String?,
    val ilsAccNumber: String?,
    val foreignAccInfo: CALinkedAccountsDetailsData.AccountInfoClass?,
    val foreignCurrencyLongDesc: String?, // currency long description
    val foreignAccountCurrencyDescription: String?, // currency description
    val currencyID: String?, // currency id
    var accountType: String?) {

    /**
     * Builds an ILS entry where the shown account number comes from the new account info and the
     * old account and branch come from the old info, and the IBAN is always an empty string.
     */
    constructor(acc: UserAccountData.UserAccountsBean) :
            this(acc.newAccountInfo.accountID,
                acc.accountNickName,
                acc.newAccountInfo.branchID + " " + DiscountApplication.cacheManager.getBranchName(
                    acc.newAccountInfo.bankID,
                    acc.newAccountInfo.branchID
                ),
                acc.accountInfo.accountID, // old account id
                "ש\"ח",
                "",
                acc.personalComment,
                AccountKind.ILS,
                acc.newAccountInfo.companyIdentityNumber, // company identification number
                acc.accountInfo.branchID, // old branch number
                acc.newAccountInfo.accountID,
                null, // foreign account info not used in ils
                null, // foreign currency long description not used in ils
                null, // currency description not used in ils
                currencyID = acc.accountInfo.currencyID, // currency id
                accountType = acc.accountInfo.accountType)

    /**
     * Builds a FOREIGN entry from a linked-account entry that may be null, in which case the
     * account fields come out null and the branch text reads "null " followed by whatever the
     * cache returns for null ids.
     */
    constructor(laec: CALinkedAccountsDetailsData.LinkedAccountEntryClass?, s: String?) : this(
        laec?.newAccountInfo?.accountID,
        laec?.accountNickName,
        "${laec?.newAccountInfo?.branchID} ${
            DiscountApplication.cacheManager.getBranchName(
                laec?.newAccountInfo?.bankID,
                laec?.newAccountInfo?.branchID
            )
        }",
        laec?.accountInfo?.accountID, // old account id
        laec?.accountCurrencyCode, // foreign currency rep in string format
        "",
        "",
        AccountKind.FOREIGN,
        "",
        laec?.accountInfo?.branchID, // old branch number
        s,
        laec?.accountInfo, // foreign account info
        laec?.currencyLongDesc, // currency long description
        laec?.currencyDescription, // currency description
        currencyID = laec?.accountInfo?.currencyID, // currency id
        accountType = laec?.accountInfo?.accountType
    )

    /**
     * This runs after either constructor, so both ILS and FOREIGN entries get the same account
     * type trimming.
     */
    init {
        // drop the leading zero of a four-character account type
        if(accountType!=null) {
            // Only a value of exactly four characters that starts with "0" loses that first
            // character, so "0123" becomes "123" while "123" and "00123" stay unchanged.
            if (4 == accountType?.length) if (accountType?.startsWith("0") == true)
                accountType = accountType?.substring(1)
        }
    }

    /**
     * ILS and FOREIGN are set only by the matching secondary constructor.
     */
    enum class AccountKind {
        ILS, FOREIGN
    }
}
