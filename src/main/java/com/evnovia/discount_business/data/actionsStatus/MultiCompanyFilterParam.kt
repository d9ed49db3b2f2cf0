/*
 * A request filter that pairs an account number and an all-companies flag with an optional
 * CompanyBlock of specific companies, and every field may be null.
 */
package com.evnovia.discount_business.data.actionsStatus

data class MultiCompanyFilterParam (
    var AccountNumber : String?,
    var AllCompaniesFilterFlag : String?,
    var CompanyBlock : CompanyBlock? ) {
    /**
     * The printed label is GetMyWaitingTransRequestsMultiCompanyParam, not the class name.
     */
    override fun toString()
            = "GetMyWaitingTransRequestsMultiCompanyParam(AccountNumber=$AccountNumber, AllCompaniesFilterFlag=$AllCompaniesFilterFlag, CompanyBlock=$CompanyBlock)"
}
