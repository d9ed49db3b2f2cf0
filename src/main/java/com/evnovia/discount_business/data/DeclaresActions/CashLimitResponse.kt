/*
 * Holds a cash declaration limit, kept as a string, together with the management block bean that
 * it belongs to.
 */
package com.evnovia.discount_business.data.DeclaresActions

/**
 * As a data class, equality and hashing cover both properties.
 */
data class CashLimitResponse(
        val BusinessCaseDeclaresManagementBlock: BusinessCaseDeclaresManagementBlockBean,
        val CashDeclarationLimit:String
) {
    override fun toString(): String =
            "ResponseBean(BusinessCaseDeclaresManagementBlock=$BusinessCaseDeclaresManagementBlock, " +
                    "CashDeclarationLimit=$CashDeclarationLimit)"
}
