/*
 * Combines a bill details block and an envelope entry into declaration data. The display values
 * come from the first bill entry, and the totals and difference come from the envelope. Parceling
 * writes the block and then the envelope, and the creator reads them back in that same order.
 */
package com.evnovia.discount_business.data.declarations

import android.os.Parcel
import android.os.Parcelable
import com.evnovia.discount_business.ui.declaresActions.DeclarationExpandData
import java.math.BigDecimal

data class BusinessCaseGetBillEnvelopeDetails(
        val BillDetailsBlock: BillDetailsBlock,
        val EnvelopeEntry: EnvelopeEntry
) : DeclarationExpandData() {

    /**
     * Because this reads index 0, this property and the other first-entry properties throw
     * IndexOutOfBoundsException when the entry list is empty.
     */
    override val barcode: String get() = this.BillDetailsBlock.BillDetailsEntry[0].BeneficiaryCode
    override val diffAmount: String get() = this.EnvelopeEntry.DiffAmount
    override val envelopeNum: String get() = this.BillDetailsBlock.BillDetailsEntry[0].RightReference
    /**
     * This is always empty, since the full beneficiary name is returned as declaresFirstName.
     */
    override val declaresLastName: String get() = ""
    override val declaresFirstName: String get() = this.BillDetailsBlock.BillDetailsEntry[0].BeneficiaryName
    override val totalAmount: BigDecimal get() = this.EnvelopeEntry.EnvBillsAmount
    override val totalQuantity: BigDecimal get() = this.EnvelopeEntry.EnvBillsCount

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        this.BillDetailsBlock.writeToParcel(dest, flags)
        this.EnvelopeEntry.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<BusinessCaseGetBillEnvelopeDetails> {
        override fun createFromParcel(parcel: Parcel): BusinessCaseGetBillEnvelopeDetails {

            // The reads must match writeToParcel, block first and then envelope, or the fields
            // will be misread.
            return BusinessCaseGetBillEnvelopeDetails(
                    BillDetailsBlock.createFromParcel(parcel),
                    EnvelopeEntry.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<out BusinessCaseGetBillEnvelopeDetails?> {
            return arrayOfNulls<BusinessCaseGetBillEnvelopeDetails?>(size)
        }
    }

}
