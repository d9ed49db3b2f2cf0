/*
 * Holds the list of company entries that MultiCompanyFilterParam carries as its CompanyBlock.
 */
package com.evnovia.discount_business.data.actionsStatus

data class CompanyBlock(
    var CompanyEntry: List<CompanyEntryItem> ) {
    override fun toString(): String
            = "CompanyBlockClass(CompanyEntry=$CompanyEntry)"
}
