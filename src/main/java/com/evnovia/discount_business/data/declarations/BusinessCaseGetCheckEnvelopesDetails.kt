/*
 * Wraps a block of check entries and one envelope's details. It exposes the envelope's fields
 * through the overridden DeclarationExpandData properties and flattens both parts into a Parcel.
 * writeToParcel and CREATOR.createFromParcel must handle ChecksBlock first and EnvelopeDetails
 * second, because the Parcel holds no markers between them.
 */
package com.evnovia.discount_business.data.declarations

import android.os.Parcel
import android.os.Parcelable
import com.evnovia.discount_business.ui.declaresActions.DeclarationExpandData
import java.math.BigDecimal

data class BusinessCaseGetCheckEnvelopesDetails(
    val ChecksBlock: ChecksBlock,
    val EnvelopeDetails: EnvelopeDetails
) :
        DeclarationExpandData() {

    /**
     * Each override reads straight from EnvelopeDetails on every access, so nothing is cached, and
     * ChecksBlock feeds none of these values.
     */
    override val barcode: String
        get() = EnvelopeDetails.Barcode

    override val declaresFirstName: String
        get() = EnvelopeDetails.PerformerFirstName

    override val declaresLastName: String
        get() = EnvelopeDetails.PerformerLastName

    override val diffAmount: String
        get() = EnvelopeDetails.DiffAmount

    override val envelopeNum: String
        get() = EnvelopeDetails.DepositNumber

    override val totalAmount: BigDecimal
        get() = EnvelopeDetails.AmountScanned

    override val totalQuantity: BigDecimal
        get() = EnvelopeDetails.TotalScanned

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        ChecksBlock.writeToParcel(out, flags)
        EnvelopeDetails.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<BusinessCaseGetCheckEnvelopesDetails> {
        override fun createFromParcel(parcel: Parcel): BusinessCaseGetCheckEnvelopesDetails {
            // Reads in the same order writeToParcel wrote; swapping these two arguments would
            // misread every value that follows.
            return BusinessCaseGetCheckEnvelopesDetails(
                    ChecksBlock.CREATOR.createFromParcel(parcel),
                    EnvelopeDetails.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<BusinessCaseGetCheckEnvelopesDetails?> {
            return arrayOfNulls(size)
        }
    }
}
