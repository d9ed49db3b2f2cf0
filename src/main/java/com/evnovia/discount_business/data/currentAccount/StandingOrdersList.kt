/*
 * Middle layer of the standing-orders chain: wraps an optional StandingOrdersBlock and parcels it
 * as a presence flag plus the block's own encoding. StandingOrdersData writes and reads this class
 * in turn, so the three classes nest their flags in a fixed order.
 */
package com.evnovia.discount_business.data.currentAccount

import android.os.Parcel
import android.os.Parcelable

data class StandingOrdersList(
        val StandingOrdersBlock: StandingOrdersBlock?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StandingOrdersList> = object : Parcelable.Creator<StandingOrdersList> {
            override fun createFromParcel(source: Parcel): StandingOrdersList =
                    StandingOrdersList(
                            if (source.readInt() == 0) null else StandingOrdersBlock.CREATOR.createFromParcel(source)
                    )

            override fun newArray(size: Int): Array<StandingOrdersList?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    // A 0/1 presence flag precedes the value
    override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
        val block = StandingOrdersBlock
        if (block == null) {
            writeInt(0)
        } else {
            writeInt(1)
            block.writeToParcel(this, flags)
        }
    }
}
