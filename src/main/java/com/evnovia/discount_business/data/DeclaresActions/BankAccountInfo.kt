/*
 * Mutable holder for one bank account's number, bank and branch, each nullable.
 */
package com.evnovia.discount_business.data.DeclaresActions

class BankAccountInfo (
    var AccountNum: String?,
    var Bank: String?,
    var AccountBranch: String?
)
