/*
 * Response payload that holds two SSO site link results of the same type, one per field, on top of
 * BaseResponseData.
 */
package com.evnovia.discount_business.data.creditCards

import com.evnovia.discount_business.data.BaseResponseData

data class CardMonthlyBillData(
    val GetCalInternalCreditCardSSOSiteLinks: GetInternalCreditCardSSOSiteLinksClass,
    val GetMaxInternalCreditCardSSOSiteLinks: GetInternalCreditCardSSOSiteLinksClass
): BaseResponseData()
