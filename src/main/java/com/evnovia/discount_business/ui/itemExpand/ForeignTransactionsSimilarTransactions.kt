/*
 * Supplies the similar-transactions list for one foreign-account operation, matched by its
 * description. openTransactions serves a stored reply for a retrieve type, or requests the range
 * from DateRangeCalculator's start date to today. openFilteredTransactions always requests the
 * range it is given. Replies pass through LastTransactionsListener, which stores those that carry
 * a retrieve type and hands each one to deliverOperations to build the adapter. Only the
 * description, currency and account info are parceled, so the reply cache starts empty after
 * unparceling.
 */
package com.evnovia.discount_business.ui.itemExpand

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import app.attrs.PilotScreenMapper
import app.foreign.transactions.ForeignTransactionsAdapter
import app.standingorders.ui.DateRangeCalculator
import app.standingorders.ui.SimilarTransactionsView
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.data.BaseResponseData.DiscountResponseError
import com.evnovia.discount_business.data.Foreign.CALinkedAccountsDetailsData.NewAccountInfoClass
import com.evnovia.discount_business.data.Foreign.FALastTransactionsResponse
import com.evnovia.discount_business.network.requests.Foreign.FAlastTransactionsRequest
import com.evnovia.discount_business.ui.current_account.SimilarTransactionsInterface
import com.evnovia.discount_business.ui.ActionBannerTab.MenuAction
import com.evnovia.discount_business.utils.DateHelper

class ForeignTransactionsSimilarTransactions : SimilarTransactionsInterface {
    companion object CREATOR : Parcelable.Creator<ForeignTransactionsSimilarTransactions> {
        override fun createFromParcel(parcel: Parcel): ForeignTransactionsSimilarTransactions {
            return ForeignTransactionsSimilarTransactions(parcel)
        }

        override fun newArray(size: Int): Array<ForeignTransactionsSimilarTransactions?> {
            return arrayOfNulls(size)
        }
    }

    private val operationDescription: String
    private val currency: String
    private val newAccountInfo: NewAccountInfoClass
    private var cachedResponses: HashMap<String, FALastTransactionsResponse?> = hashMapOf()

    /**
     * Reads in writeToParcel's order. The !! throws when no account info was written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readParcelable<NewAccountInfoClass>(Any::javaClass.javaClass.classLoader)!!
    )

    constructor(
        _operationDescription: String,
        _currency: String,
        _newAccountInfo: NewAccountInfoClass
    ) {
        this.operationDescription = _operationDescription
        this.currency = _currency
        this.newAccountInfo = _newAccountInfo
    }

    override fun hasSimilar(): Boolean {
        return true
    }

    override fun getSummary(): String {
        return operationDescription
    }

    override fun buildBundle(): Bundle {
        val bundle = Bundle()
        // Only the year minimum varies: it is 7 when the pilot for
        // MenuAction.TransactionsSevenYearsForeign is enabled, otherwise 1. The day limits are
        // fixed.
        bundle.putInt("yearsToSubtractMin", if (PilotScreenMapper.isPilotEnabled(MenuAction.TransactionsSevenYearsForeign)) 7 else 1)
        bundle.putInt("daysToSubtractMin", -3)
        bundle.putInt("daysToSubtractDeafult", 30)
        bundle.putInt("daysToSubtractMax", 362)
        return bundle
    }

    override fun openFilteredTransactions(context: Context, fromDate: String, toDate: String, listener: SimilarTransactionsView) {
        // Passes no retrieve type, so filtered replies are never cached.
        requestLastTransactions(context, fromDate, toDate, listener, null)
    }

    override fun openTransactions(context: Context, retrieveType: String, listener: SimilarTransactionsView) {
        // A key stored with a null reply counts as missing, so that type is requested again.
        if (cachedResponses[retrieveType] != null) {
            deliverOperations(context, cachedResponses[retrieveType], listener)
        } else {
            val calculator = DateRangeCalculator()
            val fromDate = calculator.startDateFor(retrieveType)
            val toDate = DateHelper.todayCompact()
            requestLastTransactions(context, fromDate, toDate, listener, retrieveType)
        }
    }

    private fun deliverOperations(context: Context, response: FALastTransactionsResponse?, view: SimilarTransactionsView) {
        // A null reply delivers nothing: the count is not set and no adapter is shown.
        response?.apply {
            val operationEntries = this.getFALastTransactions().getOperationEntry()
            view.setTransactionsCount(operationEntries.size)
            val adapter = ForeignTransactionsAdapter(operationEntries, context, currency, null, true, newAccountInfo)
            adapter.enableFilters()
            view.showAdapter(adapter, null)
        }
    }

    inner class LastTransactionsListener(
        private var similarTransactionsListener: SimilarTransactionsView,
        private var context: Context,
        private var status: String?
    ) : FAlastTransactionsRequest.FALastTransactionsRequestListener {
        override fun onFALastTransactionsRequestReceived(response: FALastTransactionsResponse?) {
            status?.apply {
                // Only calls made with a retrieve type store their reply, keyed by that type. A
                // reply for the same type overwrites the stored one.
                cachedResponses[this] = response
            }
            deliverOperations(context, response, similarTransactionsListener)
        }

        override fun onFALastTransactionsRequestFailed(error: DiscountResponseError?) {
            // The count is reset to 0 before any message is shown. A null error falls through to
            // the generic error.
            similarTransactionsListener.setTransactionsCount(0)
            when (error?.getReturnedCode()) {
                "T1000041", "RET010297" -> similarTransactionsListener.showMessage(context.getString(R.string.no_similar_transactions))
                "RET012429" -> similarTransactionsListener.showMessage(error.getMsgText())
                else -> similarTransactionsListener.showError()
            }
        }

    }

    /**
     * Returns the live map, so changes made by a caller alter what openTransactions serves.
     */
    fun getCachedResponses(): HashMap<String, FALastTransactionsResponse?> {
        return cachedResponses
    }

    /**
     * Sends the current account ID, the linked account's IDs and control digits, the date range
     * and the operation description. The status goes only to the listener, where it becomes the
     * cache key.
     */
    fun requestLastTransactions(context: Context, fromDate: String, toDate: String, listener: SimilarTransactionsView, status: String?) {
        val request = FAlastTransactionsRequest<FALastTransactionsResponse>(LastTransactionsListener(listener, context, status))
        request.setParams(
            DiscountApplication.cacheManager.getCurrentAccountId()
            , newAccountInfo.getAccountID()
            , newAccountInfo.getBankID()
            , newAccountInfo.getBranchID()
            , newAccountInfo.getControlDigits()
            , fromDate
            , toDate
            , ""
            , ""
            , operationDescription
            , ""
        )
        DiscountApplication.networkManager.sendAsync(request)
    }


    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order must match the parcel constructor. cachedResponses is not written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.operationDescription)
        parcel.writeString(this.currency)
        parcel.writeParcelable(this.newAccountInfo, flags)
    }
}
