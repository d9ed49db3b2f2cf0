/*
 * Top-level response object carrying an optional StandingOrdersList. It is parceled as a presence
 * flag followed by the list's own encoding. CREATOR reads the flag and passes the rest of the
 * parcel to StandingOrdersList.CREATOR.
 */
package com.evnovia.discount_business.data.currentAccount

import android.os.Parcel
import android.os.Parcelable

import com.evnovia.discount_business.data.BaseResponseData

data class StandingOrdersData(
        val StandingOrdersList: StandingOrdersList?
) : BaseResponseData(),Parcelable {
    override fun describeContents() = 0

    // A 0/1 presence flag precedes the value
    override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
        val list = StandingOrdersList
        if (list == null) {
            writeInt(0)
        } else {
            writeInt(1)
            list.writeToParcel(this, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StandingOrdersData> = object : Parcelable.Creator<StandingOrdersData> {
            // Reads the flag before delegating, mirroring writeToParcel; a zero flag gives a null
            // list and consumes nothing more.
            override fun createFromParcel(source: Parcel): StandingOrdersData =
                    StandingOrdersData(
                            if (source.readInt() == 0) null else StandingOrdersList.CREATOR.createFromParcel(source)
                    )

            override fun newArray(size: Int): Array<StandingOrdersData?> = arrayOfNulls(size)
        }
    }
}
