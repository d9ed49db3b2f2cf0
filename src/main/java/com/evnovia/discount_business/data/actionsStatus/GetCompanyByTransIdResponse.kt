/*
 * A response that nests one item naming the company, request type and account for a transaction,
 * alongside whatever BaseResponseData supplies.
 */
package com.evnovia.discount_business.data.actionsStatus

import com.evnovia.discount_business.data.BaseResponseData

class GetCompanyByTransIdResponse (
    val GetCompanyByTransID: GetCompanyByTransIdItem ) : BaseResponseData() {

    /**
     * All four fields are nullable, so callers must handle any of them being absent.
     */
    data class GetCompanyByTransIdItem(
        val CompanyType: String?,
        val CompanyID: String?,
        val TransRequestType: String?,
        val AccountNumber: String? ) {
        override fun toString(): String
                = "GetCompanyByTransIDClass(CompanyType=$CompanyType, CompanyID=$CompanyID, TransRequestType=$TransRequestType, AccountNumber=$AccountNumber)"
    }
}
