/*
 * Holds one standing order record as nullable strings and BigDecimal amounts and lets it pass
 * between Android components as a Parcelable. writeToParcel writes all 32 fields in declaration
 * order: strings with writeString, BigDecimals with writeSerializable, and the nested
 * LastTransferInfo behind an int marker. StandingOrderEntryCreator rebuilds an entry by reading
 * that same sequence back by position. Adding, removing or reordering a field in one method
 * without the other shifts every later read. The companion CREATOR exposes the creator to the
 * framework.
 */
package com.evnovia.discount_business.data.currentAccount

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class StandingOrderEntry(
    val AccountNumber: String?,
    val ActionType: String?,
    val ActionTypeDescription: String?,
    val BankID: String?,
    val BankName: String?,
    val BranchID: String?,
    val BranchName: String?,
    val BursaNumber: String?,
    val CreationDate: String?,
    val Currency: String?,
    val CurrencyName: String?,
    val Deletable: String?,
    val ErechNakuv: BigDecimal?,
    val LastTransferInfo: LastTransferInfo?,
    val NextPaymentDate: String?,
    val NumOfLeftTransfers: BigDecimal?,
    val NumOfOriginTransfers: BigDecimal?,
    val OpositeName: String?,
    val Product: String?,
    val ProductType: String?,
    val ProductTypeDescription: String?,
    val RegChannel: String?,
    val SecurityName: String?,
    val SecurityNumber: BigDecimal?,
    val SequenceNumber: BigDecimal?,
    val StandingOrderAmount: BigDecimal?,
    val StandingOrderStatus: String?,
    val StandingOrderStatusDescription: String?,
    val TermDepositFlag: String?,
    val TransfersExist: String?,
    val TransfersFrequency: String?,
    val TransfersFrequencyCode: String?
) : Parcelable {

    class StandingOrderEntryCreator : Parcelable.Creator<StandingOrderEntry> {
        /**
         * Reads feed the constructor positionally, so each one matches a parameter only by its
         * count. For example, the thirteenth read is readSerializable for ErechNakuv, matching the
         * thirteenth write. A marker of 0 gives null; any other value hands the parcel to
         * LastTransferInfo.CREATOR at its current position.
         */
        override fun createFromParcel(parcel: Parcel): StandingOrderEntry =
            StandingOrderEntry(
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readSerializable() as BigDecimal?,
                if(parcel.readInt() == 0) null else LastTransferInfo.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?,
                parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(),
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?,
                parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString())
        /**
         * Returns an all-null array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<StandingOrderEntry?> = arrayOfNulls(size)
    }

    /**
     * Zero declares no special objects, such as file descriptors, in the flattened form.
     */
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.AccountNumber)
        out.writeString(this.ActionType)
        out.writeString(this.ActionTypeDescription)
        out.writeString(this.BankID)
        out.writeString(this.BankName)
        out.writeString(this.BranchID)
        out.writeString(this.BranchName)
        out.writeString(this.BursaNumber)
        out.writeString(this.CreationDate)
        out.writeString(this.Currency)
        out.writeString(this.CurrencyName)
        out.writeString(this.Deletable)
        // BigDecimal goes through Java serialization here, and a null value round-trips.
        // readSerializable returns a Serializable, which the creator casts back with as
        // BigDecimal?.
        out.writeSerializable(this.ErechNakuv)
        // presence marker: 0 when there is no last transfer info, 1 followed by its data otherwise
        if(this.LastTransferInfo == null) out.writeInt(0)
        else {
            out.writeInt(1)
            // Passes the caller's flags through. The nested bytes follow the marker directly,
            // which is where createFromParcel expects them.
            this.LastTransferInfo.writeToParcel(out, flags)
        }
        out.writeString(this.NextPaymentDate)
        out.writeSerializable(this.NumOfLeftTransfers)
        out.writeSerializable(this.NumOfOriginTransfers)
        out.writeString(this.OpositeName)
        out.writeString(this.Product)
        out.writeString(this.ProductType)
        out.writeString(this.ProductTypeDescription)
        out.writeString(this.RegChannel)
        out.writeString(this.SecurityName)
        out.writeSerializable(this.SecurityNumber)
        out.writeSerializable(this.SequenceNumber)
        out.writeSerializable(this.StandingOrderAmount)
        out.writeString(this.StandingOrderStatus)
        out.writeString(this.StandingOrderStatusDescription)
        out.writeString(this.TermDepositFlag)
        out.writeString(this.TransfersExist)
        out.writeString(this.TransfersFrequency)
        out.writeString(this.TransfersFrequencyCode)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<StandingOrderEntry> =
            StandingOrderEntryCreator()
    }
}
