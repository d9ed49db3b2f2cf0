/*
 * A user's banker-chat status holding a terms value, the company CSR list and a customer
 * availability status, each declared non-null.
 */
package com.evnovia.discount_business.data.chatWithBanker

data class UserCsrStatus(
    val BankerConvTermsApp: String,
    val CompanyCSRList: CompanyCsrList,
    val CustomerAvalabilityStatus: String
) {
    override fun toString(): String
            = "GetUserCSR(BankerConvTermsApp=$BankerConvTermsApp, CompanyCSRList=$CompanyCSRList, CustomerAvalabilityStatus=$CustomerAvalabilityStatus)"
}
