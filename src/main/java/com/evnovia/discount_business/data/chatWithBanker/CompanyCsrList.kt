/*
 * Holds a company's CSR entries as an untyped list of Any.
 */
package com.evnovia.discount_business.data.chatWithBanker

data class CompanyCsrList(
    val CompanyCSREntry: List<Any>
) {
    override fun toString(): String
            = "CompanyCSRList(CompanyCSREntry=$CompanyCSREntry)"
}
