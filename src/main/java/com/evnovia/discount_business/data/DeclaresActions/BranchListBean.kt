/*
 * Wraps the branch entries that an entry bean's BranchList exposes through getBranches.
 */
package com.evnovia.discount_business.data.DeclaresActions

data class BranchListBean(
    val BranchEntry: List<BranchEntryBean>
)
