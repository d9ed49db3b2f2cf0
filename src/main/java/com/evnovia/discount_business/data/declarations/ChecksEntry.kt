/*
 * Carries one check's fields, all as strings, and flattens them into a Parcel as a fixed sequence
 * of 22 strings that createFromParcel reads back into the constructor. Only CheckStatusDescription
 * may be null; the other 21 fields are non-null and are rebuilt with !!.
 */
package com.evnovia.discount_business.data.declarations

import android.os.Parcel
import android.os.Parcelable

/**
 * Amounts, numbers and dates are kept as String and no field is parsed or checked here, so any
 * format checks fall to the code that reads them.
 */
data class ChecksEntry(
        val AccountBranch: String,
        val AccountEntity: String,
        val AccountNum: String,
        val BarCode: String,
        val CheckAmount: String,
        val CheckFromNumber: String,
        val CheckNumber: String,
        val CheckSequenceNumber: String,
        val CheckStatus: String,
        val CheckStatusDescription: String?,
        val CheckStatus633: String,
        val Deposit633: String,
        val DepositNumber: String,
        val ImageID: String,
        val ImageType: String,
        val PaymentDate: String,
        val RejectEnvelopFlag: String,
        val RejectReason1: String,
        val RejectReason2: String,
        val ReportTime: String,
        val StatusName: String,
        val UpdateEnvelopFlag: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is the wire format: createFromParcel reads by position with no field names.
     * Adding, removing or reordering a field means changing both methods in the same way, or every
     * value after the change lands in the wrong property.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(AccountBranch)
        out.writeString(AccountEntity)
        out.writeString(AccountNum)
        out.writeString(BarCode)
        out.writeString(CheckAmount)
        out.writeString(CheckFromNumber)
        out.writeString(CheckNumber)
        out.writeString(CheckSequenceNumber)
        out.writeString(CheckStatus)
        // This is the only nullable field; writeString accepts null here and readString returns it
        // as null again.
        out.writeString(CheckStatusDescription)
        out.writeString(CheckStatus633)
        out.writeString(Deposit633)
        out.writeString(DepositNumber)
        out.writeString(ImageID)
        out.writeString(ImageType)
        out.writeString(PaymentDate)
        out.writeString(RejectEnvelopFlag)
        out.writeString(RejectReason1)
        out.writeString(RejectReason2)
        out.writeString(ReportTime)
        out.writeString(StatusName)
        out.writeString(UpdateEnvelopFlag)
    }

    companion object CREATOR : Parcelable.Creator<ChecksEntry> {
        override fun createFromParcel(parcel: Parcel): ChecksEntry {
            // Each !! throws NullPointerException if the string read at that position is null, so
            // a mismatched Parcel fails here rather than producing an entry with a null in a
            // non-null field.
            return ChecksEntry(
                    AccountBranch = parcel.readString()!!,
                    AccountEntity = parcel.readString()!!,
                    AccountNum = parcel.readString()!!,
                    BarCode = parcel.readString()!!,
                    CheckAmount = parcel.readString()!!,
                    CheckFromNumber = parcel.readString()!!,
                    CheckNumber = parcel.readString()!!,
                    CheckSequenceNumber = parcel.readString()!!,
                    CheckStatus = parcel.readString()!!,
                    CheckStatusDescription = parcel.readString(),
                    CheckStatus633 = parcel.readString()!!,
                    Deposit633 = parcel.readString()!!,
                    DepositNumber = parcel.readString()!!,
                    ImageID = parcel.readString()!!,
                    ImageType = parcel.readString()!!,
                    PaymentDate = parcel.readString()!!,
                    RejectEnvelopFlag = parcel.readString()!!,
                    RejectReason1 = parcel.readString()!!,
                    RejectReason2 = parcel.readString()!!,
                    ReportTime = parcel.readString()!!,
                    StatusName = parcel.readString()!!,
                    UpdateEnvelopFlag = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ChecksEntry?> {
            return arrayOfNulls(size)
        }
    }
}
