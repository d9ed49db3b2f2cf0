/*
 * Holds one transfer's amounts, currencies, rate, date, status and execution error as nullable
 * fields, and parcels them flatly with no presence flags. Strings use writeString and readString,
 * and BigDecimal values go through Java serialization; both encode null themselves. TransfersBlock
 * embeds each entry by calling writeToParcel and CREATOR directly.
 */
package com.evnovia.discount_business.data.currentAccount

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal

data class TransferEntry(
        val ExecErrCode: String?,
        val ExecErrDesc: String?,
        val TmuraAmount: BigDecimal?,
        val TmuraCurrency: String?,
        val TransferAmount: BigDecimal?,
        val TransferCurrency: String?,
        val TransferCurrencyCode: String?,
        val TransferDate: String?,
        val TransferRate: BigDecimal?,
        val TransferStatus: String?,
        val TransferStatusCode: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransferEntry> = object : Parcelable.Creator<TransferEntry> {
            // Reads the eleven values by position, so this order must match writeToParcel exactly;
            // swapping two string fields would silently mix their values.
            override fun createFromParcel(source: Parcel): TransferEntry =
                    TransferEntry(
                            source.readString(),
                            source.readString(),
                            source.readSerializable() as BigDecimal?,
                            source.readString(),
                            source.readSerializable() as BigDecimal?,
                            source.readString(),
                            source.readString(),
                            source.readString(),
                            source.readSerializable() as BigDecimal?,
                            source.readString(),
                            source.readString()
                    )

            override fun newArray(size: Int): Array<TransferEntry?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
        writeString(ExecErrCode)
        writeString(ExecErrDesc)
        // BigDecimal has no Parcel primitive, so it is written as a Serializable.
        writeSerializable(TmuraAmount)
        writeString(TmuraCurrency)
        writeSerializable(TransferAmount)
        writeString(TransferCurrency)
        writeString(TransferCurrencyCode)
        writeString(TransferDate)
        writeSerializable(TransferRate)
        writeString(TransferStatus)
        writeString(TransferStatusCode)
    }
}
