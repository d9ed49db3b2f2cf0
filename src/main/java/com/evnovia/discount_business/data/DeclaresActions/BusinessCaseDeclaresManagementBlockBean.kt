/*
 * Wraps the list of business-case declares management entries, one bean per item.
 */
package com.evnovia.discount_business.data.DeclaresActions

data class BusinessCaseDeclaresManagementBlockBean(
    val BusinessCaseDeclaresManagementEntry: List<BusinessCaseDeclaresManagementEntryBean>
)
