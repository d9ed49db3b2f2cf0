/*
 * Monthly bill link request whose fields are all nullable vars, so they can be set after
 * construction.
 */
package com.evnovia.discount_business.data.creditCards

data class CardMonthlyBillParam(
    var AccountNumber: String?,
    var CardNumber: String?,
    var CardValidityDate: String?,
    var CardTypeCode: String?,
    var LinkType: String?
)
