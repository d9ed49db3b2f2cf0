/*
 * Carries one bill's thirteen text fields across an Android Parcel. writeToParcel and
 * createFromParcel must handle the fields in the same order, because a Parcel stores values by
 * position rather than by name. Adding, removing or reordering a field means changing both methods
 * together.
 */
package com.evnovia.discount_business.data.declarations

import android.os.Parcel
import android.os.Parcelable

data class BillDetailsEntry(
        val BeneficiaryCode: String,
        val BeneficiaryName: String,
        val BillAmount: String,
        val BillSequence: String,
        val BillType: String,
        val GroupNumber: String,
        val LeftReference: String,
        val OperationDescription: String,
        val OtherReference: String,
        val PaymentMethod: String,
        val ReadFlag: String,
        val RightReference: String,
        val SequenceNumber: String
) : Parcelable {
    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in constructor order. BillDetailsBlock relies on each entry using exactly
     * thirteen strings, so the next entry starts at the right position in the parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(BeneficiaryCode)
        dest.writeString(BeneficiaryName)
        dest.writeString(BillAmount)
        dest.writeString(BillSequence)
        dest.writeString(BillType)
        dest.writeString(GroupNumber)
        dest.writeString(LeftReference)
        dest.writeString(OperationDescription)
        dest.writeString(OtherReference)
        dest.writeString(PaymentMethod)
        dest.writeString(ReadFlag)
        dest.writeString(RightReference)
        dest.writeString(SequenceNumber)

    }

    companion object CREATOR : Parcelable.Creator<BillDetailsEntry> {
        override fun createFromParcel(parcel: Parcel): BillDetailsEntry {
            // Arguments follow constructor order. Each !! throws NullPointerException if
            // readString returns null, so a parcel holding a null string here cannot be read back.
            return BillDetailsEntry(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
            )
        }

        /**
         * The framework uses this to allocate typed arrays, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<out BillDetailsEntry?> {
            return arrayOfNulls<BillDetailsEntry?>(size)
        }
    }

}
