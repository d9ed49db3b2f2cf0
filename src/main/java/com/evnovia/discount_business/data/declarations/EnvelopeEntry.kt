/*
 * Carries one envelope row as a Parcelable value: a difference text, plus the bill amount and bill
 * count as BigDecimal. writeToParcel and the nested creator must keep the same field order.
 */
package com.evnovia.discount_business.data.declarations

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class EnvelopeEntry(
    val DiffAmount: String,
    val EnvBillsAmount: BigDecimal,
    val EnvBillsCount: BigDecimal) : Parcelable {


    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(DiffAmount)
        out.writeSerializable(EnvBillsAmount)
        out.writeSerializable(EnvBillsCount)
    }

    override fun describeContents(): Int {
       return 0
    }

    class EnvelopeEntryCreator: Parcelable.Creator<EnvelopeEntry>{
        override fun createFromParcel(parcel: Parcel): EnvelopeEntry {
            // A null string read back becomes empty, while both BigDecimals are cast directly.
            val DiffAmount = parcel.readString() ?: ""
            val EnvBillsAmount = parcel.readSerializable() as BigDecimal
            val EnvBillsCount = parcel.readSerializable() as BigDecimal
            return EnvelopeEntry(DiffAmount, EnvBillsAmount, EnvBillsCount )
        }

        override fun newArray(size: Int): Array<EnvelopeEntry?> {
            return arrayOfNulls(size)
        }

    }
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<EnvelopeEntry> = EnvelopeEntryCreator()
    }
}
