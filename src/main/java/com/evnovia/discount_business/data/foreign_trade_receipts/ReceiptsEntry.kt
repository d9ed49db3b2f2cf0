/*
 * Models one receipt row that Gson reads, where SerializedName maps the capitalised JSON keys onto
 * camel-case properties, and lets it move between Android components as a Parcelable.
 * writeToParcel and the nested creator must handle the ten strings in the same order, because a
 * Parcel carries no field names.
 */
package com.evnovia.discount_business.data.foreign_trade_receipts

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class ReceiptsEntry(
    @SerializedName("Amount") val amount: String?,
    @SerializedName("BankRefNo") val bankRefNo: String?,
    @SerializedName("BeneficiaryNameAddress") val beneficiaryNameAddress: String?,
    @SerializedName("Comments") val comments: String?,
    @SerializedName("CreditCoverage") val creditCoverage: String?,
    @SerializedName("CurrencyCode") val currencyCode: String?,
    @SerializedName("OrcBenefNameAddress") val orcBenefNameAddress: String?,
    @SerializedName("ReceiptDate") val receiptDate: String?,
    @SerializedName("TransferToMyself") val transferToMyself:String?,
    @SerializedName("ValueDate") val valueDate: String?
): Parcelable {

    /**
     * Only the exact string "Y" counts as true, so null, "y" or "N" all give false.
     */
    fun isCreditCoverage(): Boolean = creditCoverage == "Y"

    override fun describeContents(): Int = 0

    /**
     * writeString accepts null, so absent fields come back as null after a round trip.
     */
    override fun writeToParcel(out:Parcel, flags:Int) {
        out.writeString(amount)
        out.writeString(bankRefNo)
        out.writeString(beneficiaryNameAddress)
        out.writeString(comments)
        out.writeString(creditCoverage)
        out.writeString(currencyCode)
        out.writeString(orcBenefNameAddress)
        out.writeString(receiptDate)
        out.writeString(transferToMyself)
        out.writeString(valueDate)
    }

    class ReceiptsEntryCreator: Parcelable.Creator<ReceiptsEntry> {
        /**
         * Arguments follow the constructor order, which matches the write order above.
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
