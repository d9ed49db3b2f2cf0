/*
 * Makes a nullable list of nullable StandingOrderEntry items parcelable, so the whole block can
 * travel inside a StandingOrdersList. writeToParcel emits an outer flag, then the size, then for
 * each item a flag and the item's own data. CREATOR reads back in exactly that order and hands
 * each present item to StandingOrderEntry.CREATOR.
 */
package com.evnovia.discount_business.data.currentAccount

import android.os.Parcel
import android.os.Parcelable

data class StandingOrdersBlock(
        val StandingOrderEntry: List<StandingOrderEntry?>?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StandingOrdersBlock> = object : Parcelable.Creator<StandingOrdersBlock> {
            override fun createFromParcel(source: Parcel): StandingOrdersBlock {
                var list: ArrayList<StandingOrderEntry?>? = null
                // A zero flag means the list was null, so no size follows.
                if (source.readInt() != 0) {
                    val size = source.readInt()
                    list = ArrayList(size)
                    repeat(size) {
                        // The per-item flag keeps null slots, so [a, null] comes back as a
                        // two-element list with its null intact.
                        list.add(if (source.readInt() == 0) null else StandingOrderEntry.CREATOR.createFromParcel(source))
                    }
                }
                return StandingOrdersBlock(list)
            }

            override fun newArray(size: Int): Array<StandingOrdersBlock?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    // Each value is preceded by a 0/1 presence flag
    override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
        val list = StandingOrderEntry
        if (list == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(list.size)
            for (entry in list) {
                if (entry == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    entry.writeToParcel(this, flags)
                }
            }
        }
    }
}
