/*
 * Pairs an optional CreditCardPastDebitData with an optional DiscountResponseError, an int index
 * and a date string, and moves them through a Parcel. Writing and reading use the same order: a
 * presence flag with the debit data, then the error through writeParcelable, then the index, then
 * the date.
 */
package com.evnovia.discount_business.data.creditCards

import android.os.Parcel
import android.os.Parcelable
import com.evnovia.discount_business.data.BaseResponseData

data class HistoricData(
        val historicDebit: CreditCardPastDebitData?,
        val error: BaseResponseData.DiscountResponseError?,
        val index: Int,
        val date: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (historicDebit == null) {
            writeInt(0)
        } else {
            writeInt(1)
            historicDebit!!.writeToParcel(this, flags)
        }
        // writeParcelable records the object's class name, and it also handles null, so the error
        // needs no separate flag. readParcelable uses this class's loader to rebuild it.
        writeParcelable(error, flags)
        writeInt(index)
        writeString(date)
    }

    companion object CREATOR : Parcelable.Creator<HistoricData> {
        class HistoricDataCreator : Parcelable.Creator<HistoricData> {
            override fun createFromParcel(parcel: Parcel): HistoricData {
                // Kotlin evaluates the arguments left to right, which matches the write order. A
                // null date string becomes an empty string because the date property cannot be
                // null.
                return HistoricData(if (parcel.readInt() == 0) null else CreditCardPastDebitData.createFromParcel(
                        parcel
                ), parcel.readParcelable(HistoricData::class.java.classLoader), parcel.readInt(),
                        parcel.readString() ?: "")
            }

            override fun newArray(size: Int): Array<HistoricData?> {
                return arrayOfNulls(size)
            }
        }

        override fun createFromParcel(source: Parcel): HistoricData {
            return HistoricDataCreator().createFromParcel(source)
        }

        override fun newArray(size: Int): Array<out HistoricData?> {
            return HistoricDataCreator().newArray(size)
        }
    }
}
