/*
 * Response payload that carries an optional ReceiptsList and parcels it behind a leading presence
 * flag. Only the list is written, and nothing from BaseResponseData goes into the Parcel.
 */
package com.evnovia.discount_business.data.foreign_trade_receipts

import android.os.Parcel
import android.os.Parcelable

import com.evnovia.discount_business.data.BaseResponseData

data class ReceiptsListData(
    val ReceiptsList: ReceiptsList?
): BaseResponseData(), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out:Parcel, flags:Int) {
        val list = this.ReceiptsList
        if (list == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Flag 1 is followed directly by ReceiptsList's own layout, starting with the count
            // string.
            list.writeToParcel(out, flags)
        }
    }

    class ReceiptsListDataCreator: Parcelable.Creator<ReceiptsListData> {
        override fun createFromParcel(parcel:Parcel):ReceiptsListData = ReceiptsListData(
            if (parcel.readInt() == 0) null
            else com.evnovia.discount_business.data.foreign_trade_receipts.ReceiptsList.CREATOR.createFromParcel(parcel))
        override fun newArray(size:Int):Array<ReceiptsListData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ReceiptsListData> = ReceiptsListDataCreator()
    }
}
