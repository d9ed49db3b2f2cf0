/*
 * Lets a list of bill entries travel through an Android Parcel by writing a count followed by each
 * entry, then reading that count back and rebuilding the same number of entries in order.
 */
package com.evnovia.discount_business.data.declarations

import android.os.Parcel
import android.os.Parcelable

data class BillDetailsBlock(
        val BillDetailsEntry: List<BillDetailsEntry>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The size must be written first, because createFromParcel reads it to know how many
        // entries follow.
        dest.writeInt(BillDetailsEntry.size)
        BillDetailsEntry.forEach {
           it.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<BillDetailsBlock> {
        override fun createFromParcel(parcel: Parcel): BillDetailsBlock {
            val size = parcel.readInt()
            val entries = ArrayList<BillDetailsEntry>(size)
            repeat(size) {
                // Entries come back in the order they were written, since a Parcel stores values
                // by position.
                entries.add(BillDetailsEntry.createFromParcel(parcel))
            }

            return BillDetailsBlock(
                entries
            )
        }

        override fun newArray(size: Int): Array<out BillDetailsBlock?> {
            return arrayOfNulls<BillDetailsBlock?>(size)
        }

    }

}
