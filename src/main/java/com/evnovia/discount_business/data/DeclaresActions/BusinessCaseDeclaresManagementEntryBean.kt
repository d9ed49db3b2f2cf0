/*
 * Describes one business-case declares entry with its account, company, declarer, status and store
 * fields, plus nested branch and store lists. Two helpers unwrap those lists so callers skip the
 * wrapper objects. NumberOfBranches and NumberOfStores are plain strings and are never compared
 * with the list sizes here.
 */
package com.evnovia.discount_business.data.DeclaresActions

data class BusinessCaseDeclaresManagementEntryBean(
    val AccountBranch: String,
    val AccountName: String,
    val AccountNum: String,
    val Bank: String,
    val BranchList: BranchListBean,
    val BranchName: String?,
    val CompStringBranch: String,
    val CompStringName: String,
    val DeclaresFirstName: String,
    val DeclaresLastName: String,
    val FirmCode: String,
    val NumberOfBranches: String,
    val NumberOfStores: String,
    val Status: String,
    val StoreId: String,
    val StoreList: StoreList,
    val StoreName: String?
) {
    /**
     * Returns the wrapped list itself rather than a copy, so it reflects whatever BranchList
     * holds.
     */
    fun getBranches(): List<BranchEntryBean> {
        return BranchList.BranchEntry
    }

    /**
     * Same shortcut for stores, returning the StoreEntry list held inside StoreList.
     */
    fun getStores(): List<StoreEntryInfo> {
        return this.StoreList.StoreEntry
    }
}
