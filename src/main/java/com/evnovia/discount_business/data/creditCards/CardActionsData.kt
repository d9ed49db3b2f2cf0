/*
 * Nested nullable data classes hold a list of card entries, reached through CardActionsData (which
 * extends BaseResponseData), then CardsListForAction, CardsList and CardEntry. Every property and
 * every list element can be null, so reading a card means null-checking each level along that
 * chain.
 */
package com.evnovia.discount_business.data.creditCards

import com.evnovia.discount_business.data.BaseResponseData

data class CardActionsData(
    val CardsListForAction: CardsListForActionClass?

): BaseResponseData() {
    /**
     * A wrapper with no field besides the list holder, adding one more nullable level above the
     * entries.
     */
    data class CardsListForActionClass(
        val CardsList: CardsListClass?
    )

    data class CardsListClass(
        val CardEntry: List<CardEntryClass?>?
    )

    /**
     * Each card field, including amounts, dates, days and flags, is stored as a nullable String,
     * so any numeric parsing, date handling or flag comparison is left to the code that reads it.
     */
    data class CardEntryClass(
        val CardNumber: String?,
        val OrderNumber: String?,
        val OrderSequence: String?,
        val OwnerName: String?,
        val CardStatus: String?,
        val CardFamilyCode: String?,
        val CardFamilyDescription: String?,
        val CardTypeCode: String?,
        val CardTypeDescription: String?,
        val CardAddress: String?,
        val CardPinAddress: String?,
        val DebitDay: String?,
        val DebitDayNew1: String?,
        val DebitDayNew2: String?,
        val DebitDayNew3: String?,
        val DebitDayUpdatesAmount: String?,
        val CardName: String?,
        val CreditFrameworkManageType: String?,
        val IssuerCode: String?,
        val AccountCreditFramework: String?,
        val CardCreditFramework: String?,
        val TempAccountCreditFramework: String?,
        val TempCardCreditFramework: String?,
        val TempCreditFrameworkExpirationDate: String?,
        val MaxCreditFramework: String?,
        val MaxTempCreditFramework: String?,
        val CreditFrameworkCurrentType: String?,
        val MinCreditFramework: String?,
        val CardCreditFrameworkUpdateFlg: String?,
        val CardCreditEnlargmentRangeParam: String?,
        val TempCardCreditEnlargmentRangeParam: String?,
        val CoolingOffPeriodFlg: String?,
        val CoolingOffPeriodEndDate: String?,
        val CardValidityDate: String?,
        val IssuingCompanyName: String?,
        val DateOfUpcomingDebit: String?,
        val IssuingCompanyHomePage: String?,
        val IssuingCompanyRestoreCode: String?,
        val IssuerURLsBlock: IssuerURLsBlockClass?
    )

    data class IssuerURLsBlockClass(
        val IssuerURLsEntry: List<IssuerURLsEntryClass?>?
    )

    /**
     * Pairs a PageCode with its PageURL; finding a page means scanning IssuerURLsEntry for the
     * matching code.
     */
    data class IssuerURLsEntryClass(
        val PageCode: String?,
        val PageURL: String?
    )
}
