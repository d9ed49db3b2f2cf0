/*
 * Wraps the receipt count string and an optional list of entries that may be null, and parcels
 * both so that a null list and a null slot stay distinct from an empty one. The creator must read
 * fields back in the exact order that writeToParcel wrote them.
 */
package com.evnovia.discount_business.data.foreign_trade_receipts

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class ReceiptsList(
    val NumOfReceipts: String?,
    val ReceiptsListEntry: List<ReceiptsEntry?>?
): Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out:Parcel,
        flags:Int
    ) {
        out.writeString(NumOfReceipts)
        // presence flag for the list, then size, then a presence flag before each entry
        val list = ReceiptsListEntry
        if (list == null) {
            // A null list writes only the 0 flag and no size, so the reader must skip the size as
            // well.
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // For the list [entry, null], the ints after the count are 1, 2, 1, then the entry's
            // strings, then 0.
            out.writeInt(list.size)
            for (entry in list) {
                if (entry == null) {
                    out.writeInt(0)
                    continue
                }
                out.writeInt(1)
                entry.writeToParcel(out, flags)
            }
        }
    }

    class ReceiptsListCreator: Parcelable.Creator<ReceiptsList> {
        override fun createFromParcel(parcel:Parcel):ReceiptsList {
            val numOfReceipts = parcel.readString()
            var list: ArrayList<ReceiptsEntry?>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                list = ArrayList(size)
                for (i in 0 until size) {
                    // Each slot's flag decides whether ten strings follow, and a null slot keeps
                    // its position in the list.
                    list.add(if (parcel.readInt() == 0) null else ReceiptsEntry.CREATOR.createFromParcel(parcel))
                }
            }
            return ReceiptsList(numOfReceipts, list)
        }
        override fun newArray(size:Int):Array<ReceiptsList?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ReceiptsList> = ReceiptsListCreator()
    }
}
