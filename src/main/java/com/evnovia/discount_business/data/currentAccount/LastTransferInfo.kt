/*
 * Carries the amount, currency, date and status of a last transfer and moves them across an
 * Android Parcel by hand. writeToParcel writes the four fields in declaration order, and
 * LastTransferInfoCreator reads them back in that same order, so adding or reordering a field
 * means changing both sides together.
 */
package com.evnovia.discount_business.data.currentAccount

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal

data class LastTransferInfo(
    val LastTransferAmount: BigDecimal?,
    val LastTransferCurrency: String?,
    val LastTransferDate: String?,
    val LastTransferStatus: String?
):Parcelable{
    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<LastTransferInfo> = LastTransferInfoCreator()
    }

    class LastTransferInfoCreator : Parcelable.Creator<LastTransferInfo>{
        override fun createFromParcel(parcel: Parcel) = LastTransferInfo(
            parcel.readSerializable() as BigDecimal?,
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<LastTransferInfo?> {
          return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      // Parcel has no BigDecimal writer, so the amount is written as a Serializable; a null amount
      // is read back as null by the nullable cast.
      out.writeSerializable(this.LastTransferAmount)
        out.writeString(this.LastTransferCurrency)
        out.writeString(this.LastTransferDate)
        out.writeString(this.LastTransferStatus)
    }
}
