/*
 * Loads the transactions similar to one transfer for a date range and hands them to a
 * SimilarTransactionsView. With more than one beneficiary it queries salary events and keeps those
 * whose beneficiary count matches. With one beneficiary it also queries transfers to the same
 * name, and fetches each salary event's details to keep only events paid to that single name.
 * Async callbacks update shared flags, counters and lists, and results are shown only once both
 * the salaries side and the transfer side are done. A generation counter makes callbacks from an
 * earlier load ignore themselves.
 */
package com.evnovia.discount_business.ui.itemExpand

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import app.format.FormatUtils
import app.standingorders.ui.DateRangeCalculator
import app.standingorders.ui.SimilarTransactionsView
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.currentAccount.EventDetails
import com.evnovia.discount_business.data.currentAccount.EventRequest
import com.evnovia.discount_business.data.currentAccount.SalariesEventsDetailsData
import com.evnovia.discount_business.data.currentAccount.SalariesEventsQueryData
import com.evnovia.discount_business.data.currentAccount.TransactionsQueryRequest
import com.evnovia.discount_business.data.currentAccount.TransferListQueryData
import com.evnovia.discount_business.network.requests.currentAccount.SalariesEventDetailsRequest
import com.evnovia.discount_business.network.requests.currentAccount.SalariesEventsQueryRequest
import com.evnovia.discount_business.network.requests.currentAccount.TransferListQueryRequest
import com.evnovia.discount_business.ui.current_account.SimilarTransactionsInterface
import com.evnovia.discount_business.ui.current_account.TransfersAdapter
import com.evnovia.discount_business.utils.DateHelper

/**
 * totalBeneficiariesNumber must parse as an Int, or toInt throws wherever the branch is chosen.
 * These two values are the only state written to a Parcel.
 */
class TransfersSimilarTransactions(val totalBeneficiariesNumber: String, val name: String) : SimilarTransactionsInterface {

    private var salariesQueryDone: Boolean = false
    private var transferListDone: Boolean = false
    /**
     * Counts detail requests sent for the current load, so checkDetailsComplete can tell when
     * every response, success or failure, has arrived.
     */
    private var totalDetailsRequests: Int = 0
    private var completedDetailsRequests: Int = 0
    private var failed: Boolean = false
    /**
     * Incremented on each load; every callback captures it when created and drops its response if
     * it no longer matches.
     */
    private var loadGeneration: Int = 0
    private lateinit var listener: SimilarTransactionsView
    private lateinit var context: Context
    private var retrieveType: String? = null
    private val dateRangeCalculator = DateRangeCalculator()
    /**
     * Keyed by retrieveType and kept for the life of this object, so a repeated preset range is
     * shown without any network call.
     */
    private val resultsCache: MutableMap<String, DataClass> = hashMapOf()
    private var transfersList: ArrayList<TransferListQueryData.TransferEntryClass> = arrayListOf()
    private var salariesList: ArrayList<SalariesEventsQueryData.SalariesEventEntryClass> = arrayListOf()
    private var salaryDetailsMap: HashMap<String, SalariesEventsDetailsData.SalariesEventDetailsBean.SalaryPaymentBlockBean.SalaryPaymentEntryBean> = hashMapOf()

    constructor(parcel: Parcel) : this(parcel.readString().toString(), parcel.readString().toString())

    /**
     * Always true, whatever the beneficiary count or name.
     */
    override fun hasSimilar(): Boolean = true

    /**
     * Loads the similar transactions for the date range derived from the retrieve type.
     * For transfers with more than one beneficiary: show Salaries Events filtered by the
     * exact totalBeneficiariesNumber.
     * For transfers with exactly one beneficiary: call SalariesEventDetails for each event and
     * include only those whose single beneficiary name matches this transfer's beneficiary name,
     * together with the transfers to that name.
     */
    override fun openTransactions(context: Context, retrieveType: String, listener: SimilarTransactionsView) {
        this.listener = listener
        this.context = context
        this.retrieveType = retrieveType

        // Start date is derived from the retrieve type; the range ends today.
        val fromDate = dateRangeCalculator.startDateFor(retrieveType)
        val today = DateHelper.todayCompact()

        loadResults(fromDate, today)
    }

    /**
     * Loads the similar transactions for an explicit date range.
     * Reuses the same data loading pipeline as openTransactions; results are not cached.
     */
    override fun openFilteredTransactions(context: Context, fromDate: String, toDate: String, listener: SimilarTransactionsView) {
        this.listener = listener
        this.context = context
        this.retrieveType = null
        loadResults(fromDate, toDate)
    }

    /**
     * Shared data loading: clears previous state, checks cache, fetches salary events and transfer list.
     * Called by both openTransactions (with preset date range) and openFilteredTransactions (with custom range).
     */
    fun loadResults(fromDate: String, toDate: String) {
        // resetState assigns new collections instead of clearing the old ones, because a cached
        // DataClass holds the previous lists by reference and clearing them would empty the cache.
        resetState()
        // Bumped before any callback for this load is created, so new callbacks capture the new
        // value and any still in flight from a previous load mismatch.
        loadGeneration++
        salariesQueryDone = false

        // A null retrieveType, as set by openFilteredTransactions, skips the cache here and also
        // when results are stored.
        val cached = retrieveType?.let { resultsCache[it] }
        // A cache hit shows results at once; the generation was still bumped, so late callbacks
        // from the previous load are discarded.
        if (cached != null) {
            salariesList = cached.listOfSalariesItems
            transfersList = cached.listOfTransfersItems
            salaryDetailsMap = cached.salariesBeneficiaryDetailsMap
            failed = cached.isFailed
            showResults()
            return
        }

        salariesQueryDone = false
        transferListDone = false
        requestSalariesEvents(fromDate, toDate)

        // For example "3" gives 3 and takes the multi-beneficiary path, while "1" and "0" both
        // take the single-beneficiary path.
        if (totalBeneficiariesNumber.toInt() > 1) {
            // Multiple beneficiaries: only salary events are shown, so no transfer list is requested
            transferListDone = true
        }
        else {
            // Single beneficiary: also request the transfers to this beneficiary name
            requestTransferList(fromDate, toDate)
        }
    }

    /**
     * Requests the salaries events between fromDate and toDate.
     */
    private fun requestSalariesEvents(fromDate: String, toDate: String) {
        val salariesEventsRequest = SalariesEventsQueryRequest<SalariesEventsQueryData>(SalariesEventsQueryCallback())
        val customerId = DiscountApplication.cacheManager.customerId
        val eventRequest = EventRequest(customerId, fromDate, toDate, "1", "A")
        salariesEventsRequest.setParams(eventRequest)
        DiscountApplication.networkManager.sendAsync(salariesEventsRequest)
    }

    /**
     * Requests the transfers to this beneficiary name between fromDate and toDate.
     */
    private fun requestTransferList(fromDate: String, toDate: String) {
        val transferListQueryRequest = TransferListQueryRequest<TransferListQueryData>(TransferListQueryCallback())
        val transactionsQueryRequest = TransactionsQueryRequest(fromDate, toDate, name)
        transferListQueryRequest.setParams(transactionsQueryRequest)
        DiscountApplication.networkManager.sendAsync(transferListQueryRequest)
    }

    private fun showResults() {
        // When both lists are empty, only the no-similar message is shown, even if failed is set.
        if (salariesList.size == 0 && transfersList.size == 0) {
            listener.setTransactionsCount(0)
            listener.showMessage(context.getString(R.string.no_similar_transactions))
        }
        else {
            // A partial failure still shows the rows that did arrive, with a warning message.
            val message = if(failed) context.getString(R.string.not_all_transfers_are_shown) else null
            val adapter = TransfersAdapter(transfersList, salariesList, salaryDetailsMap, true)
            // The count comes from the adapter, so it reflects the transfers and salary events
            // actually passed to it.
            listener.setTransactionsCount(adapter.itemCount)
            listener.showAdapter(adapter, message)
        }
    }

    private fun checkDetailsComplete() {
        // Failed detail responses also increment completedDetailsRequests, so one error cannot
        // stop the salaries side from finishing.
        if (totalDetailsRequests == completedDetailsRequests) {
            salariesQueryDone = true
            cacheAndShowIfReady()
        }
    }

    private fun requestSalaryDetails(seec: SalariesEventsQueryData.SalariesEventEntryClass) {
        // The detail request is built from the event's own parameters, read by key, plus a fixed
        // "1".
        val hashMap = seec.paramsForSalariesEventDetailsRequest()
        val eventDetails = EventDetails(hashMap.getString("urn"),
                                        hashMap.getString("eventStatus"),
                                        hashMap.getString("eventStatusDesc"),
                                        "1" )
        // The callback keeps the event entry so a matching response can add that entry and key its
        // beneficiary by urn.
        val salariesEventDetailsRequest = SalariesEventDetailsRequest<SalariesEventsDetailsData>(SalariesEventDetailsCallback(seec))
        salariesEventDetailsRequest.setParams(eventDetails)
        DiscountApplication.networkManager.sendAsync(salariesEventDetailsRequest)
    }

    private fun resetState() {
        transfersList = arrayListOf()
        salariesList = arrayListOf()
        salaryDetailsMap = hashMapOf()
        salariesQueryDone = false
        transferListDone = false
        totalDetailsRequests = 0
        completedDetailsRequests = 0
        failed = false
    }

    private fun cacheAndShowIfReady() {
        // Both flags must be true; whichever callback finishes last triggers the cache store and
        // showResults. The cache stores the current list references.
        if (salariesQueryDone && transferListDone) {
            retrieveType?.let {
                resultsCache[it] = DataClass(transfersList, salariesList, salaryDetailsMap, failed)
            }
            showResults()
        }
    }

    // Cached results of one retrieve type
    data class DataClass(
            val listOfTransfersItems: ArrayList<TransferListQueryData.TransferEntryClass>,
            val listOfSalariesItems: ArrayList<SalariesEventsQueryData.SalariesEventEntryClass>,
            val salariesBeneficiaryDetailsMap: HashMap<String, SalariesEventsDetailsData.SalariesEventDetailsBean.SalaryPaymentBlockBean.SalaryPaymentEntryBean>,
            val isFailed: Boolean
    )

    /**
     * Both the minimum and the default months to subtract are 6.
     */
    override fun buildBundle(): Bundle {
        val bundle = Bundle()
        bundle.putInt("monthsToSubtractMin", 6)
        bundle.putInt("monthsToSubtractDeafult", 6)
        return bundle
    }

    /**
     * With "005" beneficiaries, toInt gives 5 > 1, so the summary is the trimmed count, a space
     * and the beneficiaries label. Otherwise it is the name. Uses context, so it needs a prior
     * open call.
     */
    override fun getSummary(): String {
        return if (totalBeneficiariesNumber.toInt() > 1) FormatUtils.trimLeadingZeros(totalBeneficiariesNumber) + ' ' + context.getString(R.string.transfer_similar_transaction_beneficiaries)
        else name
    }

    override fun describeContents(): Int = 0

    /**
     * Write order must match the read order in the Parcel constructor: count first, then name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(totalBeneficiariesNumber)
        writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<TransfersSimilarTransactions> {
        override fun createFromParcel(parcel: Parcel): TransfersSimilarTransactions = TransfersSimilarTransactions(parcel)
        override fun newArray(size: Int): Array<TransfersSimilarTransactions?> = arrayOfNulls(size)
    }

    inner class SalariesEventsQueryCallback : SalariesEventsQueryRequest.SalariesEventsQueryListener {
        /**
         * Captured when requestSalariesEvents constructs this callback, after the load's
         * generation bump.
         */
        private val generation = loadGeneration

        override fun onSalariesEventsQueryFailed(error: BaseResponseData.DiscountResponseError?) {
            if (generation != loadGeneration) return
            salariesQueryDone = true
            // error must be non-null here. Returned code "201" leaves failed unset; any other code
            // marks the results as incomplete.
            if (error!!.returnedCode != "201") {
                failed = true
            }
            cacheAndShowIfReady()
        }

        override fun onSalariesEventsQueryReceived(data: SalariesEventsQueryData?) {
            if (generation != loadGeneration) return
            if (totalBeneficiariesNumber.toInt() > 1) {
                for (seec in data!!.salariesEvents.salariesEventsBlock.salariesEventEntry) {
                    // Plain string comparison, so the event's count must have exactly the same
                    // formatting, leading zeros included, to match.
                    if(seec.totalBenefNumber.equals(totalBeneficiariesNumber)) {
                        salariesList.add(seec)
                    }
                }
                salariesQueryDone = true
                cacheAndShowIfReady()
            }
            // Single beneficiary: fetch each event's details to match the beneficiary name
            else {
                for (seec in data!!.salariesEvents.salariesEventsBlock.salariesEventEntry) {
                    // The total is incremented once per event before its detail request is sent.
                    totalDetailsRequests++
                    requestSalaryDetails(seec)
                }
                // With no events, no detail callback will ever run, so completion is checked
                // directly to set salariesQueryDone.
                if (totalDetailsRequests == 0) checkDetailsComplete()
            }
        }

    }

    /**
     * Marks the transfer list query done and adds all received transfers to transfersList.
     * If both async queries complete, triggers showResults().
     */
    inner class TransferListQueryCallback : TransferListQueryRequest.TransferListQueryRequestListener {
        private val generation = loadGeneration

        override fun onTransferListQueryRequestFailed(error: BaseResponseData.DiscountResponseError) {
            if (generation != loadGeneration) return
            transferListDone = true
            // Returned code "1" leaves failed unset; any other code flags the results as
            // incomplete.
            if (error.returnedCode != "1") {
                failed = true
            }
            cacheAndShowIfReady()
        }

        override fun onTransferListQueryRequestReceived(transferListQueryData: TransferListQueryData) {
            if (generation != loadGeneration) return
            transferListDone = true
            // Appends to the list that resetState created for this load.
            transfersList.addAll(transferListQueryData.transfersListQuery.transferBlock.transferEntry)
            cacheAndShowIfReady()
        }
    }

    inner class SalariesEventDetailsCallback(private val salary: SalariesEventsQueryData.SalariesEventEntryClass) : SalariesEventDetailsRequest.SalariesEventDetailsRequestListener {
        private val generation = loadGeneration

        override fun onSalariesEventDetailsRequestFailed(error: BaseResponseData.DiscountResponseError) {
            if (generation != loadGeneration) return
            // Counted before the check so that the total and completed counts meet even on errors.
            completedDetailsRequests++
            if (error.returnedCode != "201") {
                failed = true
            }
            checkDetailsComplete()
        }

        override fun onSalariesEventDetailsRequestReceived(salariesEventDetails: SalariesEventsDetailsData) {
            if (generation != loadGeneration) return
            completedDetailsRequests++
            val beneficiaries = salariesEventDetails.salariesEventDetails.salaryPaymentBlock.salaryPaymentEntry
            // Events paying more than one beneficiary, or none, never match a single-name transfer
            // and are left out.
            if (beneficiaries.size == 1) {
                val beneficiary = beneficiaries[0]
                val salaryBenefName = FormatUtils.trimLeadingZerosAndSpaces(beneficiary.beneficiaryLastName)
                // Despite its name this holds the full name: first name "AB" and last name "CD"
                // give "AB CD", which must equal name exactly.
                val benefLastName = FormatUtils.trimLeadingZerosAndSpaces(beneficiary.beneficiaryFirstName) + " " + salaryBenefName
                if (benefLastName == name) {
                    salariesList.add(salary)
                    // Keyed by the event urn so the adapter can show the matched beneficiary for
                    // that event.
                    salaryDetailsMap[salary.urn] = beneficiary
                }
            }
            checkDetailsComplete()
        }
    }
}
