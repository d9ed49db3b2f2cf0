/*
 * One branch row pairing non-null bank account fields with branch and firm names.
 */
package com.evnovia.discount_business.data.DeclaresActions

data class BranchEntryBean(
    val AccountBranch: String,
    val AccountNum: String,
    val Bank: String,
    val BranchName: String,
    val FirmBranch: String
)
