/*
 * Gives one company's type and ID number as listed inside a CompanyBlock; either value may be
 * null.
 */
package com.evnovia.discount_business.data.actionsStatus

data class CompanyEntryItem(
    var CompanyType: String?,
    var CompanyIDNumber: String? ) {
    override fun toString(): String
            = "CompanyEntryItemClass(CompanyType=$CompanyType, CompanyIDNumber=$CompanyIDNumber)"
}
