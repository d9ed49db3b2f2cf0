/*
 * Carries a commission response, an optional entry holding a list of per-commission rows plus rate
 * and status strings, and converts it to and from an Android Parcel. Before each nullable nested
 * object or list, a presence int is written: 1 if it is present and 0 if it is null. Each
 * writeToParcel calls its children's writeToParcel directly, so nothing records their class. Each
 * CREATOR must therefore call the matching nested createFromParcel in exactly the same order.
 */
package com.evnovia.discount_business.data.foreign_trade_receipts

import android.os.Parcel
import android.os.Parcelable
import com.evnovia.discount_business.data.BaseResponseData
import java.util.ArrayList

data class ValreRoReceiptCommissionData(
    val CommissionEntry: CommissionEntryClass?
):BaseResponseData(),Parcelable {
    /**
     * Written as a presence flag, then a row count and each row's fields inline, followed by the
     * seven strings in constructor order.
     */
    data class CommissionEntryClass(val CommissionDataEntry: List<CommissionDataEntryClass>?,
                                    val CommissionRate: String?,
                                    val DealRate: String?,
                                    val DealRateAfter: String?,
                                    val DisclosureHeader: String?,
                                    val ErrorDesc: String?,
                                    val RateDiscount: String?,
                                    val RetCode: String?):Parcelable{
        /**
         * Each of the nine nullable strings goes through writeString and readString, so a null
         * field comes back as null.
         */
        data class CommissionDataEntryClass(val CalcAmount: String?,
                                            val CalcCurrency: String?,
                                            val CalcMethod: String?,
                                            val ClacAmountIls: String?,
                                            val CommAmountMinRate: String?,
                                            val CommCalcRate: String?,
                                            val CommisionDesc: String?,
                                            val CommissionId: String?,
                                            val DiscountPercent: String?):Parcelable{
            override fun describeContents(): Int {
                return 0
            }

            /**
             * Values are positional, so this order must match the argument order in
             * createFromParcel; swapping two writes would silently swap the two fields on reading.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(CalcAmount)
                parcel.writeString(CalcCurrency)
                parcel.writeString(CalcMethod)
                parcel.writeString(ClacAmountIls)
                parcel.writeString(CommAmountMinRate)
                parcel.writeString(CommCalcRate)
                parcel.writeString(CommisionDesc)
                parcel.writeString(CommissionId)
                parcel.writeString(DiscountPercent)
            }

            /**
             * Naming the companion CREATOR gives the class the static CREATOR field that
             * Parcelable requires.
             */
            companion object CREATOR : Parcelable.Creator<CommissionDataEntryClass> {
                override fun createFromParcel(parcel: Parcel): CommissionDataEntryClass {
                    return CommissionDataEntryClass(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<CommissionDataEntryClass?> {
                    return arrayOfNulls(size)
                }
            }

        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // A null list writes only 0, but an empty list writes 1 and then a size of 0, so it is
            // restored as an empty list rather than null. For example, two rows give the ints 1
            // and 2, followed by 18 strings.
            if(CommissionDataEntry == null) {
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                parcel.writeInt(CommissionDataEntry.size)
                // Rows are written with their own writeToParcel rather than writeParcelable, so no
                // class name is stored and the reader must call
                // CommissionDataEntryClass.createFromParcel directly.
                CommissionDataEntry.forEach {entryClass ->
                    entryClass.writeToParcel(parcel,flags)
                }
            }
            parcel.writeString(CommissionRate)
            parcel.writeString(DealRate)
            parcel.writeString(DealRateAfter)
            parcel.writeString(DisclosureHeader)
            parcel.writeString(ErrorDesc)
            parcel.writeString(RateDiscount)
            parcel.writeString(RetCode)
        }

        companion object CREATOR : Parcelable.Creator<CommissionEntryClass> {
            override fun createFromParcel(parcel: Parcel): CommissionEntryClass {
                // Only 0 yields null; any other flag value is taken to mean a list follows.
                val list = if(parcel.readInt() == 0){
                    null
                }else{
                    val size = parcel.readInt()
                    // The size read from the parcel is used as the initial capacity, and then
                    // exactly that many rows are read.
                    val list = ArrayList<CommissionDataEntryClass>(size)
                    repeat(times = size){
                        list.add(CommissionDataEntryClass.createFromParcel(parcel))
                    }
                    list
                }
                // The list comes first because it was written first; the seven strings follow in
                // the order they were written.
                return CommissionEntryClass(
                    list,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<CommissionEntryClass?> {
                return arrayOfNulls(size)
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag lets the reader tell a missing entry apart from the start of the entry's own
        // fields.
        if(CommissionEntry == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            CommissionEntry.writeToParcel(parcel,flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ValreRoReceiptCommissionData> {
        override fun createFromParcel(parcel: Parcel): ValreRoReceiptCommissionData {
            return ValreRoReceiptCommissionData(
                if(parcel.readInt() == 0) {
                    null
                }else{
                    CommissionEntryClass.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<ValreRoReceiptCommissionData?> {
            return arrayOfNulls(size)
        }
    }
}
