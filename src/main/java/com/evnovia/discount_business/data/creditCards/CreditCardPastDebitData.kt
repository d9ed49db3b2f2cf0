/*
 * A response payload, built on BaseResponseData, that holds an optional CardPastDebitTransactions.
 * onDataLoaded marks every loaded entry as not a future transaction. For the Parcel round trip, an
 * int flag goes before the nested object (0 for absent, 1 for present), so a null value is
 * restored as null.
 */
package com.evnovia.discount_business.data.creditCards

import android.os.Parcel
import android.os.Parcelable
import com.evnovia.discount_business.data.BaseResponseData

data class CreditCardPastDebitData(
        val CardPastDebitTransactions: CardPastDebitTransactions?

) :
        BaseResponseData(), Parcelable {
    override fun onDataLoaded() {
        // Each entry in the past-debit list gets setFutureTransaction(false). If the transactions
        // object is null, nothing changes, and an empty list is also left as it is.
        CardPastDebitTransactions?.CardDebitsTransactionsBlock?.CardDebitsTransactionEntry?.forEach { it.setFutureTransaction(false) }

    }

    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {

        // The flag lets the reader tell whether nested data follows.
        if (CardPastDebitTransactions == null) {
            writeInt(0)
        } else {
            writeInt(1)
            CardPastDebitTransactions?.writeToParcel(this, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<CreditCardPastDebitData> {

        class CreditCardPastDebitDataCreator :
                Parcelable.Creator<CreditCardPastDebitData> {
            override fun createFromParcel(parcel: Parcel): CreditCardPastDebitData {
                return with(parcel) {
                    // The flag is read first. A value of 0 gives null, and any other value leads
                    // to reading the nested transactions from the rest of the Parcel.
                    CreditCardPastDebitData(
                            (if (readInt() == 0) null else CardPastDebitTransactions.createFromParcel(
                                    parcel
                            ))

                    )
                }
            }

            override fun newArray(size: Int): Array<CreditCardPastDebitData?> {
                return arrayOfNulls(size)
            }
        }

        override fun createFromParcel(source: Parcel): CreditCardPastDebitData {
            return CreditCardPastDebitDataCreator().createFromParcel(source)
        }

        override fun newArray(size: Int): Array<out CreditCardPastDebitData?> {
            return CreditCardPastDebitDataCreator().newArray(size)
        }
    }
}
