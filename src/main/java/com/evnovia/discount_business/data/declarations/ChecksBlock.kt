/*
 * Holds an ordered list of ChecksEntry items and moves it through a Parcel as a count followed by
 * each entry in list order.
 */
package com.evnovia.discount_business.data.declarations

import android.os.Parcel
import android.os.Parcelable

data class ChecksBlock(
        val ChecksEntry: List<ChecksEntry>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count comes first so createFromParcel knows how many entries to read; an empty list
        // writes only 0 and reads back as an empty list.
        out.writeInt(ChecksEntry.size)
        ChecksEntry.forEach {
            it.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ChecksBlock> {
        override fun createFromParcel(parcel: Parcel): ChecksBlock {
            val size = parcel.readInt()
            val list = ArrayList<ChecksEntry>(size)
            for (i in 0 until size) {
                list.add(ChecksEntry.CREATOR.createFromParcel(parcel))
            }
            return ChecksBlock(list)
        }

        override fun newArray(size: Int): Array<ChecksBlock?> {
            return arrayOfNulls(size)
        }
    }
}
