package com.evnovia.discount_business.data.foreign_trade_receipts

import android.os.Parcel
import android.os.Parcelable

data class ReceiptsEntry(
    val Amount: String?,
    val BankRefNo: String?,
    val BeneficiaryNameAddress: String?,
    val Comments: String?,
    val CreditCoverage: String?,
    val CurrencyCode: String?,
    val OrcBenefNameAddress: String?,
    val ReceiptDate: String?,
    val TransferToMyself:String?,
    val ValueDate: String?
): Parcelable {

    /**
     * Only an exact uppercase "Y" counts as true, so null, "y" or any other value is false.
     */
    fun isCreditCoverage(): Boolean = CreditCoverage == "Y"

    override fun describeContents(): Int = 0

    /**
     * Fields are written in constructor order, and the creator reads them back positionally.
     * Adding, removing or reordering a field means changing both sides together, or every later
     * field shifts.
     */
    override fun writeToParcel(out:Parcel, flags:Int) {
        out.writeString(Amount)
        out.writeString(BankRefNo)
        out.writeString(BeneficiaryNameAddress)
        out.writeString(Comments)
        out.writeString(CreditCoverage)
        out.writeString(CurrencyCode)
        out.writeString(OrcBenefNameAddress)
        out.writeString(ReceiptDate)
        out.writeString(TransferToMyself)
        out.writeString(ValueDate)
    }

    class ReceiptsEntryCreator: Parcelable.Creator<ReceiptsEntry> {
        /**
         * Ten readString calls match the ten writeString calls. writeString accepts null, and
         * readString returns it, so null fields survive the round trip.
         */
        override fun createFromParcel(parcel:Parcel):ReceiptsEntry = ReceiptsEntry(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString())
        override fun newArray(size:Int):Array<ReceiptsEntry?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ReceiptsEntry> = ReceiptsEntryCreator()
    }
}
