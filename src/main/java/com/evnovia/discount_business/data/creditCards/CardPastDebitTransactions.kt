/*
 * Carries three nullable debit totals, labelled EUR, NIS and USD, together with a
 * CardDebitsTransactionsBlock, and moves them through a Parcel. writeToParcel writes the three
 * strings and then passes the same Parcel to the block. The creator reads in that same order, so
 * the two methods must change together.
 */
package com.evnovia.discount_business.data.creditCards

import android.os.Parcel
import android.os.Parcelable

data class CardPastDebitTransactions(
        val EURTotalDebit: String?,
        val NISTotalDebit: String?,
        val USDTotalDebit: String?,
        val CardDebitsTransactionsBlock: CardDebitsTransactionsBlock
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(EURTotalDebit)
        writeString(NISTotalDebit)
        writeString(USDTotalDebit)
        // The block has no null marker because the property is non-null. Its count and entries
        // come after the three strings.
        CardDebitsTransactionsBlock.writeToParcel(this, flags)
    }

    companion object CREATOR : Parcelable.Creator<CardPastDebitTransactions> {

        class CardPastDebitTransactionsCreator :
                Parcelable.Creator<CardPastDebitTransactions> {
            override fun createFromParcel(parcel: Parcel): CardPastDebitTransactions {
                return CardPastDebitTransactions(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        CardDebitsTransactionsBlock.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<CardPastDebitTransactions?> {
                return arrayOfNulls(size)
            }
        }

        override fun createFromParcel(source: Parcel): CardPastDebitTransactions {
            return CardPastDebitTransactionsCreator().createFromParcel(source)
        }

        override fun newArray(size: Int): Array<out CardPastDebitTransactions?> {
            return CardPastDebitTransactionsCreator().newArray(size)
        }
    }
}
