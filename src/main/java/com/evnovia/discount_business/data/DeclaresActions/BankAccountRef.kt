/*
 * Read-only account number, bank and branch, each nullable, with no behavior.
 */
package com.evnovia.discount_business.data.DeclaresActions

 class BankAccountRef (
    val AccountNumber: String?,
    val Bank: String?,
    val AccountBranch: String?
)
