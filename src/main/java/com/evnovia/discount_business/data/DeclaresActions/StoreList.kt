/*
 * Wraps stores in one StoreEntry list; its toString prints every StoreEntryInfo.
 */
package com.evnovia.discount_business.data.DeclaresActions

data class StoreList(
        val StoreEntry: List<StoreEntryInfo>
) {
    override fun toString(): String = "StoreListBean(StoreEntry=$StoreEntry)"
}
