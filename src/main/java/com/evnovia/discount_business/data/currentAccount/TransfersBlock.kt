/*
 * Makes a nullable list of nullable TransferEntry items parcelable. writeToParcel emits an outer
 * flag, then the size, then for each slot a flag and, if the entry is present, its fields. CREATOR
 * reads the same sequence and rebuilds an ArrayList presized to the stored count.
 */
package com.evnovia.discount_business.data.currentAccount

import android.os.Parcel
import android.os.Parcelable

data class TransfersBlock(
        val TransferEntry: List<TransferEntry?>?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransfersBlock> = object : Parcelable.Creator<TransfersBlock> {
            override fun createFromParcel(source: Parcel): TransfersBlock {
                var list: ArrayList<TransferEntry?>? = null
                // Zero means the list itself was null.
                if (source.readInt() != 0) {
                    val size = source.readInt()
                    list = ArrayList(size)
                    repeat(size) {
                        // Example: [e, null] is written as 1, 2, 1, e's fields, 0, and this loop
                        // restores both slots, keeping the null.
                        list.add(if (source.readInt() == 0) null else TransferEntry.CREATOR.createFromParcel(source))
                    }
                }
                return TransfersBlock(list)
            }

            override fun newArray(size: Int): Array<TransfersBlock?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    // Each value is preceded by a 0/1 presence flag
    override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
        val list = TransferEntry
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
