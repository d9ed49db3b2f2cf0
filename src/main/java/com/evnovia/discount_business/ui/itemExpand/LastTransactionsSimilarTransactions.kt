/*
 * Loads transactions that resemble one operation description and shows them in a
 * SimilarTransactionsView as a TransactionsListAdapter. openTransactions and
 * openFilteredTransactions both send a LastTransactionsRequest through the application's network
 * manager, and the inner listener passes each reply to renderResult. Replies fetched by retrieve
 * type are stored in resultsCache, so a repeat call with the same type renders from memory without
 * a request. Date-filtered replies are never cached. Only the description is parcelled, so a
 * recreated instance starts with an empty cache.
 */
package com.evnovia.discount_business.ui.itemExpand

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import app.attrs.PilotScreenMapper
import app.standingorders.ui.SimilarTransactionsView
import app.standingorders.ui.TransactionsListAdapter
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.currentAccount.CurrentAccountLastTransactionsResponse
import com.evnovia.discount_business.network.requests.currentAccount.LastTransactionsRequest
import com.evnovia.discount_business.ui.ActionBannerTab
import com.evnovia.discount_business.ui.current_account.SimilarTransactionsInterface

class LastTransactionsSimilarTransactions(private val operationDescription: String) : SimilarTransactionsInterface {

    // Responses already loaded, keyed by retrieve type
    private var resultsCache:java.util.HashMap<String, CurrentAccountLastTransactionsResponse> = java.util.HashMap()

    override fun buildBundle(): Bundle {
        val bundle = Bundle()
        // The minimum lookback is 7 years when the TransactionsSevenYears pilot is enabled and 1
        // year otherwise.
        bundle.putInt("yearsToSubtractMin", if (PilotScreenMapper.isPilotEnabled(ActionBannerTab.MenuAction.TransactionsSevenYears))7 else 1)
        bundle.putInt("daysToSubtractMin", -3)
        bundle.putInt("daysToSubtractDeafult", 30)
        bundle.putInt("daysToSubtractMax", 365)

        // These values are the extras key names, matching the keys that openTransactions and
        // openFilteredTransactions write into their requests.
        bundle.putString("chosenTypeDate", "retrieveType")
        bundle.putString("fromDate", "FromDate")
        bundle.putString("toDate", "ToDate")
        return bundle
    }

    override fun openTransactions(context: Context, retrieveType: String, listener: SimilarTransactionsView) {
        // A cached type renders at once on the caller's thread. An uncached type's result arrives
        // later through TransactionsResponseListener.
        if (resultsCache.containsKey(retrieveType)) {
            val similarTransactionsResponse = resultsCache.containsKey(retrieveType)
            renderResult(resultsCache[retrieveType]!!, listener, context)
            return
        }

        val request = LastTransactionsRequest<CurrentAccountLastTransactionsResponse>(TransactionsResponseListener(listener, context, retrieveType))
        val extras = Bundle()
        extras.putString("retrieveType", retrieveType)
        // The operation description is sent as the beneficiary name, which ties the results to
        // this operation.
        extras.putString("beneficiaryName", getSummary())
        extras.putString("CategoryDescCode", "0")
        request.setParams(DiscountApplication.cacheManager.accountNumber, extras)
        DiscountApplication.networkManager.sendAsync(request)
    }

    override fun openFilteredTransactions(context: Context, fromDate: String, toDate: String, listener: SimilarTransactionsView) {
        // A null retrieve type tells the listener not to cache, since date-range results have no
        // type key to store them under.
        val request = LastTransactionsRequest<CurrentAccountLastTransactionsResponse>(TransactionsResponseListener(listener, context, null))
        val extras = Bundle()
        extras.putString("retrieveType", LastTransactionsRequest.eRetrieveType.ByDate.name)
        extras.putString("FromDate", fromDate)
        extras.putString("ToDate", toDate)
        extras.putString("beneficiaryName", getSummary())
        extras.putString("CategoryDescCode", "0")
        request.setParams(DiscountApplication.cacheManager.accountNumber, extras)
        DiscountApplication.networkManager.sendAsync(request)
    }

    override fun getSummary(): String {
        return this.operationDescription
    }

    /**
     * It is an inner class so it can write the outer instance's cache and call renderResult.
     */
    inner class TransactionsResponseListener(private val listener: SimilarTransactionsView, private val appContext: Context, private val retrieveType: String?) :
        LastTransactionsRequest.LastTransactionsRequestListener {

        override fun onLastTransactionsRequestReceived(transactionsData: CurrentAccountLastTransactionsResponse) {
            if (retrieveType != null) {
                // A repeated type overwrites the earlier stored reply.
                getResultsCache().put(retrieveType, transactionsData)
            }
            renderResult(transactionsData, listener, appContext)
        }

        override fun onLastTransactionsRequestFailed(error: BaseResponseData.DiscountResponseError) {
            // The count is reset to zero before any message, so the view never keeps a count from
            // an earlier result.
            listener.setTransactionsCount(0)
            // Two codes show the local no-similar-transactions text, a third shows the server's
            // message text, and any other code shows the generic error.
            when (error.returnedCode) {
                "T1000041", "RET010297" -> listener.showMessage(appContext.getString(R.string.no_similar_transactions))
                "RET012429" -> listener.showMessage(error.msgText)
                else -> listener.showError()
            }
        }
    }

    private fun renderResult(transactionsData: com.evnovia.discount_business.data.currentAccount.CurrentAccountLastTransactionsResponse?, listener: SimilarTransactionsView, appContext: Context) {
        if (transactionsData != null) {
            // The count is the number of operation entries; for example, a reply with 12 entries
            // shows 12.
            listener.setTransactionsCount(transactionsData.operationEntry.size)
            listener.showAdapter(
                TransactionsListAdapter(
                    appContext,
                    transactionsData,
                    true,
                    true
                ),
                null
            )
        } else {
            // A null reply is treated like an empty result rather than as an error.
            listener.setTransactionsCount(0)
            listener.showMessage(appContext.getString(R.string.no_similar_transactions))
        }
    }

    fun getResultsCache(): HashMap<String, CurrentAccountLastTransactionsResponse> {
        return resultsCache
    }

    /**
     * It returns true regardless of whether any data has been loaded.
     */
    override fun hasSimilar(): Boolean {
        return true
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the description is written; the parcel constructor reads it back as the single
        // value.
        dest.writeString(operationDescription)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this(parcel.readString().toString())

    companion object CREATOR : Parcelable.Creator<LastTransactionsSimilarTransactions> {
        override fun createFromParcel(source: Parcel) = LastTransactionsSimilarTransactions(source)

        // Slots are null until the framework fills them.
        override fun newArray(size: Int) = arrayOfNulls<LastTransactionsSimilarTransactions>(size)
    }

}
