/*
 * Wraps a list of CardDebitsTransactionEntry items so the list can travel through a Parcel.
 * writeToParcel writes the entry count and then each entry in turn, and createFromParcel reads
 * them back in that same order. The companion CREATOR passes each call to a new instance of its
 * nested creator class.
 */
package com.evnovia.discount_business.data.creditCards

import android.os.Parcel
import android.os.Parcelable

data class CardDebitsTransactionsBlock(val CardDebitsTransactionEntry: List<CardDebitsTransactionEntry>) :
        Parcelable {
    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The count goes first so the reader knows how many entries follow. Each entry then writes
        // its own fields, so this order must stay in step with createFromParcel.
        writeInt(CardDebitsTransactionEntry.size)
        CardDebitsTransactionEntry.forEach { it.writeToParcel(this, flags) }
    }

    companion object CREATOR : Parcelable.Creator<CardDebitsTransactionsBlock> {

        class CardDebitsTransactionsBlockCreator :
                Parcelable.Creator<CardDebitsTransactionsBlock> {
            override fun createFromParcel(parcel: Parcel): CardDebitsTransactionsBlock {
                val entryLength = parcel.readInt()
                // The list is sized to the count. A count of 0 skips the loop and gives an empty
                // list.
                val cardDebitEntries = ArrayList<CardDebitsTransactionEntry>(entryLength)
                for (i in 0 until entryLength) {
                    // Each call reads one entry's fields from where the last read stopped.
                    cardDebitEntries.add(com.evnovia.discount_business.data.creditCards.CardDebitsTransactionEntry.CREATOR.createFromParcel(
                            parcel
                    ))

                }
                return CardDebitsTransactionsBlock(cardDebitEntries)
            }

            override fun newArray(size: Int): Array<CardDebitsTransactionsBlock?> {
                return arrayOfNulls<CardDebitsTransactionsBlock>(size)
            }
        }

        override fun createFromParcel(source: Parcel): CardDebitsTransactionsBlock {
            return CardDebitsTransactionsBlockCreator().createFromParcel(source)
        }

        override fun newArray(size: Int): Array<out CardDebitsTransactionsBlock?> {
            return CardDebitsTransactionsBlockCreator().newArray(size)
        }
    }
}
