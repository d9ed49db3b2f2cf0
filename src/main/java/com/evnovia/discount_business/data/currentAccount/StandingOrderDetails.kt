/*
 * Holds nineteen scalar fields of one standing order plus an optional nested TransfersBlock, and
 * serializes them by hand for Android Parcels. writeToParcel writes strings with writeString, the
 * three BigDecimal amounts as Serializable values, and the nested block behind an int presence
 * flag. StandingOrderDetailsCreator reads back exactly the same sequence. The field order in both
 * methods is the wire format, so the two must stay in step; transfer counts are carried as
 * strings, not ints.
 */
package com.evnovia.discount_business.data.currentAccount

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal

data class StandingOrderDetails(
    val BankID: String?,
    val BankName: String?,
    val BranchID: String?,
    val BranchName: String?,
    val Currency: String?,
    val CurrencyName: String?,
    val DataInitialDate: String?,
    val FailedTransferAmount: BigDecimal?,
    val FailedTransferCurrency: String?,
    val NumOfFailedTransfers: String?,
    val NumOfTransfers: String?,
    val OpositeAccountNumber: String?,
    val OpositeID: String?,
    val OpositeName: String?,
    val Product: String?,
    val StandingOrderAmount: BigDecimal?,
    val StandingOrderNatureDescription: String?,
    val TotalTransferAmount: BigDecimal?,
    val TotalTransferCurrency: String?,
    val TransfersBlock: TransfersBlock?
):Parcelable{
    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<StandingOrderDetails> = StandingOrderDetailsCreator()
    }
    class StandingOrderDetailsCreator : Parcelable.Creator<StandingOrderDetails>{
        /**
         * Arguments are read by position, matching both the constructor and writeToParcel; for
         * example, the eighth read is the FailedTransferAmount Serializable, paired with the
         * eighth write.
         */
        override fun createFromParcel(parcel: Parcel) = StandingOrderDetails(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readSerializable() as BigDecimal?,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readSerializable() as BigDecimal?,
            parcel.readString(),
            parcel.readSerializable() as BigDecimal?,
            parcel.readString(),
            if (parcel.readInt() == 0) null else TransfersBlock.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<StandingOrderDetails?> {
           return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.BankID)
            out.writeString(this.BankName)
            out.writeString(this.BranchID)
            out.writeString(this.BranchName)
            out.writeString(this.Currency)
            out.writeString(this.CurrencyName)
            out.writeString(this.DataInitialDate)
            // Amounts use Serializable, like the other BigDecimal fields; null is allowed and
            // comes back as null.
            out.writeSerializable(this.FailedTransferAmount)
            out.writeString(this.FailedTransferCurrency)
            out.writeString(this.NumOfFailedTransfers)
            out.writeString(this.NumOfTransfers)
            out.writeString(this.OpositeAccountNumber)
            out.writeString(this.OpositeID)
            out.writeString(this.OpositeName)
            out.writeString(this.Product)
            out.writeSerializable(this.StandingOrderAmount)
            out.writeString(this.StandingOrderNatureDescription)
            out.writeSerializable(this.TotalTransferAmount)
            out.writeString(this.TotalTransferCurrency)
            // A 0 marks an absent block, and a 1 is followed by the block's own fields;
            // createFromParcel reads this int first and calls TransfersBlock.CREATOR only when it
            // is non-zero.
            if (this.TransfersBlock == null) out.writeInt(0) else {
                out.writeInt(1)
                this.TransfersBlock.writeToParcel(out,flags)
            }
    }
}
