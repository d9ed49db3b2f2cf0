/*
 * Declares a Parcelable contract that supplies a bundle and a summary, reports whether similar
 * transactions exist, and opens them either by number or by a date and sum filter, reporting to a
 * SimilarTransactionsView.
 */
package com.evnovia.discount_business.ui.current_account

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import app.standingorders.ui.SimilarTransactionsView

interface SimilarTransactionsInterface : Parcelable {
    fun buildBundle(): Bundle?
    fun getSummary(): String?
    fun openTransactions(
        context: Context,
        zapNumber: String,
        callback: SimilarTransactionsView
    )

    fun openFilteredTransactions(
        context: Context,
        filterDate: String,
        filterSum: String,
        callback: SimilarTransactionsView
    )

    fun hasSimilar(): Boolean
}
