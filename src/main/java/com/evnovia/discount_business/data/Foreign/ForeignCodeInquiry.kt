/*
 * Holds a bank account lookup result with bank, branch and SWIFT details; validity flags are
 * strings, and ID code, city and street may be null.
 */
package com.evnovia.discount_business.data.Foreign

data class ForeignCodeInquiry(
    val AccountNumber: String,
    val BankCode: String,
    val BankName: String,
    val BranchCode: String,
    val BranchName: String,
    val SwiftCode: String,
    val NatlIDCode: String?,
    val ValidIBAN: String,
    val ValidNatlID: String,
    val ValidSwift: String,
    val City: String?,
    val Street: String?
)
