package com.evnovia.discount_business.data.declarations

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

/**
 * Envelope-level details of a checks deposit: who deposited it, its barcode and deposit number,
 * the scanned total and count, and the report date and image id used to fetch a check's image.
 */
data class EnvelopeDetails(
    val Barcode: String,
    val DepositNumber: String,
    val PerformerFirstName: String,
    val PerformerLastName: String,
    val DiffAmount: String,
    val AmountScanned: BigDecimal,
    val TotalScanned: BigDecimal,
    val ReportDate: String,
    val ImageID: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match createFromParcel: the strings in declaration order around the two
     * amounts, which go through writeSerializable to keep their scale.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(Barcode)
        out.writeString(DepositNumber)
        out.writeString(PerformerFirstName)
        out.writeString(PerformerLastName)
        out.writeString(DiffAmount)
        out.writeSerializable(AmountScanned)
        out.writeSerializable(TotalScanned)
        out.writeString(ReportDate)
        out.writeString(ImageID)
    }

    companion object CREATOR : Parcelable.Creator<EnvelopeDetails> {
        override fun createFromParcel(parcel: Parcel): EnvelopeDetails {
            return EnvelopeDetails(
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readString() ?: "",
                parcel.readString() ?: ""
            )
        }

        override fun newArray(size: Int): Array<EnvelopeDetails?> {
            return arrayOfNulls(size)
        }
    }
}
