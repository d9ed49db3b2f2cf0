/*
 * Holds the state behind a receipts list screen. The load methods send network requests that post
 * into new LiveData holders, and the caller hands the loaded receipts and currency table back
 * through the setters. buildSearchCriteria turns that data into amount, currency and date
 * criteria. filterEntries checks each receipt against a filter bundle and posts the matches to
 * filteredEntriesLive, and sortEntries orders entries for display. setAccountId must run before
 * selectCreditCoverageEntry. setReceiptsListData and setTableList must run before building
 * criteria or filtering, or those steps see null data.
 */
package quanoro

import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.livedata.ResponseHolder
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.data.Foreign.ActivitiesData
import com.evnovia.discount_business.data.Foreign.ForeignAccountRestrictionResponse
import com.evnovia.discount_business.data.foreign_trade_receipts.ValreRoTable
import com.evnovia.discount_business.data.foreign_trade_receipts.ReceiptsEntry
import com.evnovia.discount_business.data.foreign_trade_receipts.ReceiptsListData
import com.evnovia.discount_business.network.requests.Foreign.ActivitiesRegistrationRequest
import com.evnovia.discount_business.network.requests.Foreign.RestrictionSignsRequest
import com.evnovia.discount_business.network.requests.foreign_trade_receipts.ValreRoTableRequest
import com.evnovia.discount_business.network.requests.foreign_trade_receipts.ReceiptsListRequest
import com.evnovia.discount_business.network.requests.information.InformationRequest
import com.evnovia.discount_business.ui.BaseLobby
import com.evnovia.discount_business.ui.advanceSearch.AdvanceSearchActivity
import com.evnovia.discount_business.utils.DateHelper
import com.evnovia.discount_business.utils.InfoTextHelper
import app.content.DropalData
import kotlin.comparisons.compareValues
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class QuanoRoViewModel : ViewModel() {
    private var accountKey: String? = null
    private var amountKey: String? = null
    private var currencyKey: String? = null
    /**
     * Each load call replaces this holder, so the request posts only into the new instance.
     * Observers must fetch the holder again through its getter after every load.
     */
    private var activitiesRegistrationLive: MutableLiveData<ResponseHolder<ActivitiesData>> =
        MutableLiveData()
    private var selectedReceipt: ReceiptsEntry? = null
    private var valreRoTableLive: MutableLiveData<ResponseHolder<ValreRoTable>> =
        MutableLiveData()
    private var tableList: ValreRoTable? = null
    private var filterBundle: Bundle? = null
    private var receiptsListData: ReceiptsListData? = null
    private var receiptsListLive: MutableLiveData<ResponseHolder<ReceiptsListData>> =
        MutableLiveData()
    private var restrictionSignsLive: MutableLiveData<ResponseHolder<ForeignAccountRestrictionResponse>> =
        MutableLiveData()
    private var listState: DropalData? = null
    /**
     * Rebuilt from scratch by buildSearchCriteria. The three add methods only append to it.
     */
    private var searchCriteria: ArrayList<BaseLobby.SearchCriteria> =
        ArrayList()
    /**
     * Replaced on each filterEntries call. The list that gets posted is this same object, so later
     * changes to it show through the LiveData value.
     */
    private var filteredEntries: MutableList<ReceiptsEntry> = mutableListOf()
    private var filteredEntriesLive: MutableLiveData<List<ReceiptsEntry>> = MutableLiveData()

    enum class DateFilterMode {
        SpecificDates
    }

    class ValueDateComparator : Comparator<ReceiptsEntry?> {
        override fun compare(o1: ReceiptsEntry?, o2: ReceiptsEntry?): Int {
            // On API levels below O both dates stay null, so the comparison receives nulls; a
            // valueDate that is missing or not eight digits in yyyyMMdd form also yields null.
            val date1 = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ->
                    runCatching { LocalDate.parse(o1?.valueDate, DateTimeFormatter.ofPattern("yyyyMMdd")) }.getOrNull()

                else -> null
            }

            val date2 = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ->
                    runCatching { LocalDate.parse(o2?.valueDate, DateTimeFormatter.ofPattern("yyyyMMdd")) }.getOrNull()

                else -> null
            }

            // compareValues puts null before any date, so entries with a missing or unparseable
            // date sort first. Two nulls compare as equal, which leaves their order as it was
            // under a stable sort.
            return compareValues(date1, date2)
        }
    }

    class CreditCoverageComparator : Comparator<ReceiptsEntry?> {
        override fun compare(o1: ReceiptsEntry?, o2: ReceiptsEntry?): Int {
            // A null entry counts as not credit coverage. compareValues orders false before true,
            // so credit-coverage entries, whose flag here is false, sort ahead of all others.
            val o1NotCreditCoverage: Boolean = !(o1?.isCreditCoverage() ?: false)
            val o2NotCreditCoverage: Boolean = !(o2?.isCreditCoverage() ?: false)
            return compareValues(o1NotCreditCoverage, o2NotCreditCoverage)
        }
    }

    private fun addAmountCriteria() {
        // The amount criterion carries only a title. The amount and the comparison choice come
        // back in the filter bundle that matchesAmount reads.
        addCriteria(
            Bundle().apply { putInt("title", R.string.byAmount) },
            AdvanceSearchActivity.SearchType.Amount
        )
    }

    private fun addCurrencyCriteria(context: Context) {
        val currencyList = ArrayList<String>().apply {
            // The "all currencies" label is always at index 0. matchesCurrency treats a selected
            // index of 0 as no currency filter. If tableList is null, this label is the only item.
            add(context.getString(R.string.all_currencies))
            tableList?.TableListRoot?.TableListEntry?.forEach { item ->
                item?.PrimaryKey?.let { add(it) }
            }
        }

        val criteriaBundle = Bundle().apply {
            putInt("title", R.string.byCurrency)
            putStringArray("itemsList", currencyList.toTypedArray())
            putInt("chosenIndex", 0)
            putStringArrayList("results", currencyList)
        }

        addCriteria(criteriaBundle, AdvanceSearchActivity.SearchType.Standart)
    }

    private fun addDateCriteria() {
        val criteriaBundle = Bundle().apply {
            putInt("title", R.string.byDate)
            // The range is the earliest and latest valueDate found in the loaded receipts, passed
            // on as the raw strings.
            val dateRange = getDateRange()
            putString("fromDate", dateRange.first)
            putString("toDate", dateRange.second)
            val dateFilterList = ArrayList<String>()
            // DateFilterMode has only SpecificDates, so results holds that one name.
            for (filterMode in DateFilterMode.entries) {
                dateFilterList.add(filterMode.name)
            }
            putStringArrayList("results", dateFilterList)
        }

        addCriteria(criteriaBundle, AdvanceSearchActivity.SearchType.SimpleDates)
    }

    private fun addCriteria(criteriaBundle: Bundle, searchType: AdvanceSearchActivity.SearchType) {
        val criteria = BaseLobby.SearchCriteria()
        criteria.setFilter(searchType)
        criteria.setExtras(criteriaBundle)
        // The order of calls decides the order of the criteria in the list.
        searchCriteria.add(criteria)
    }

    private fun getDateRange(): Pair<String?, String?> {
        val entries = receiptsListData?.ReceiptsList?.ReceiptsListEntry
        // Entries are ranked by DateHelper.parseCompactDate, but the original valueDate string is
        // returned. A null or empty entry list gives null for both ends.
        val minDate =
            entries?.minByOrNull { DateHelper.parseCompactDate(it?.valueDate) }?.valueDate
        val maxDate =
            entries?.maxByOrNull { DateHelper.parseCompactDate(it?.valueDate) }?.valueDate

        return Pair(minDate, maxDate)
    }


    private fun matchesAmount(
        filterBundle: Bundle,
        it: ReceiptsEntry?,
    ): Boolean {
        // If the filter amount or the entry amount is missing or not a number, the entry passes.
        // An amount filter therefore has no effect unless both values parse.
        val filterAmount =
            filterBundle.getString("amount")?.toDoubleOrNull() ?: return true
        val entryAmount = it?.amount?.toDoubleOrNull() ?: return true
        val amountAction =
            filterBundle.getInt(
                "selected" + AdvanceSearchActivity.SearchType.Amount,
                -1
            )
        // Action 0 keeps amounts above the filter, 1 keeps amounts below it, and 2 keeps exact
        // matches. For example, filter "100" with entry "150" passes with action 0 and fails with
        // 1. Any other action, including the default of -1 when none is stored, rejects the entry.
        if ((amountAction == 0 && entryAmount > filterAmount)
            || (amountAction == 1 && entryAmount < filterAmount)
            || (amountAction == 2 && entryAmount == filterAmount)
        )
            return true
        return false
    }

    private fun matchesCurrency(
        filterBundle: Bundle,
        it: ReceiptsEntry?,
        context: Context,
    ): Boolean {
        val selectedCurrency = filterBundle.getString("chosenTypeStandart", "")
        val entryCurrency =
            it?.currencyCode ?: ""
        // The entry passes if its currency code equals the chosen string, or if the stored index
        // is 0. A missing index defaults to 0, so it also passes.
        return (entryCurrency == selectedCurrency
                || filterBundle.getInt(
            "selected" + AdvanceSearchActivity.SearchType.Standart + "chosenTypeStandart",
            0
        ) == 0
                )
    }

    private fun matchesDate(
        filterBundle: Bundle,
        it: ReceiptsEntry?,
    ): Boolean {
        // If either date bundle is missing, or the entry has no valueDate, the entry is rejected.
        // A filter bundle without both date bundles therefore empties the result.
        val fromDateBundle = filterBundle.getBundle("FromDateBundle") ?: return false
        val toDateBundle = filterBundle.getBundle("ToDateBundle") ?: return false
        val entryDate = it?.valueDate ?: return false
        // Both bounds are rebuilt as yyyyMMdd strings, the same form as valueDate, before the
        // range check.
        val fromDate = DateHelper.formatDateOf(
            fromDateBundle.getInt("Day"),
            fromDateBundle.getInt("Month"),
            fromDateBundle.getInt("Year"),
            "yyyyMMdd"
        )
        val toDate = DateHelper.formatDateOf(
            toDateBundle.getInt("Day"),
            toDateBundle.getInt("Month"),
            toDateBundle.getInt("Year"),
            "yyyyMMdd"
        )
        return DateHelper.isDateInRange(entryDate, fromDate, toDate, "yyyyMMdd")
    }

    private fun matchesBeneficiary(
        filterBundle: Bundle,
        it: ReceiptsEntry?,
    ): Boolean {
        val beneficiaryName =
            filterBundle.getString("beneficiaryName") ?: ""
        // Only the filter text is uppercased; the stored name is matched exactly as it is. An
        // empty or absent filter matches every entry that has a name, because contains("") is
        // true. An entry with a null name is rejected.
        return it?.orcBenefNameAddress
            ?.contains(beneficiaryName.uppercase()) ?: false
    }

    fun fetchInformation(
        context: Context,
        listener: InformationRequest.InformationRequestListener
    ) {
        // The information text arrives through the listener, not through any LiveData in this
        // class.
        InfoTextHelper()
            .requestInformation(
                InfoTextHelper.ModuleName.FOREIGN_CURRENCY_RECEIPTS.module,
                listener,
                context
            )
    }

    fun selectCreditCoverageEntry() {
        var selectedEntry: List<ReceiptsEntry>? = receiptsListData?.ReceiptsList?.ReceiptsListEntry
            ?.filterNotNull()?.filter {
                // This account check does not depend on the entry. If the first three characters
                // of the current account id differ from accountKey, nothing matches and the
                // selection becomes null. The amount and currency are compared as strings, so
                // "500" does not equal "500.00".
                accountKey == DiscountApplication.cacheManager.currentAccountId.take(3)
                        && it?.isCreditCoverage() == true
                        && it?.amount != null
                        && it?.amount == amountKey
                        && it?.currencyCode != null
                        && it?.currencyCode == currencyKey
            }
        // Only a single matching entry is selected
        selectedReceipt = selectedEntry?.singleOrNull()
    }

    fun setTableList(tableList: ValreRoTable?) {
        this.tableList = tableList
    }

    fun setFilterBundle(filterBundle: Bundle?) {
        this.filterBundle = filterBundle
    }

    fun setReceiptsListData(receiptsListData: ReceiptsListData?) {
        this.receiptsListData = receiptsListData
    }

    fun setAccountId(id: String?) {
        // The id is split on underscores into account, amount and currency keys
        if (id != null) {
            // Example: "123_500.00_USD" gives accountKey "123", amountKey "500.00" and currencyKey
            // "USD". With no underscore, accountKey and currencyKey become "" and amountKey
            // becomes the whole id. A null id leaves the previous keys in place.
            accountKey = id.substringBefore("_", "")
            amountKey = id.substringAfter(delimiter = "_").substringBefore(delimiter = "_")
            currencyKey = id.substringAfterLast("_", "")
        }
    }

    fun setListState(state: DropalData?) {
        listState = state
    }

    fun filterEntries(bundle: Bundle?, context: Context) {
        filterBundle = bundle
        filteredEntries = mutableListOf()
        if (bundle == null) {
            // With no bundle, every non-null receipt is kept without checks.
            filteredEntries = ArrayList(receiptsListData?.ReceiptsList?.ReceiptsListEntry?.filterNotNull() ?: listOf())
        } else {
            receiptsListData?.ReceiptsList?.ReceiptsListEntry?.filterNotNull()?.forEach { it ->
                if (matchesBeneficiary(bundle, it)
                    && matchesAmount(bundle, it)
                    && matchesCurrency(bundle, it, context)
                    && matchesDate(bundle, it)
                ) {
                    filteredEntries.add(it)
                }
            }
        }
        // postValue lets this run off the main thread; observers receive the value later on the
        // main thread.
        filteredEntriesLive.postValue(filteredEntries)
    }

    /**
     * Resets only the keys and the selected receipt. Loaded data, the filter bundle and the
     * filtered list are kept.
     */
    fun clear() {
        accountKey = null
        amountKey = null
        currencyKey = null
        selectedReceipt = null
    }

    fun getAccountKey(): String? {
        return accountKey
    }

    fun getActivitiesRegistrationLive(): MutableLiveData<ResponseHolder<ActivitiesData>> {
        return activitiesRegistrationLive
    }

    fun getSelectedReceipt(): ReceiptsEntry? {
        return selectedReceipt
    }

    fun getValreRoTableLive(): MutableLiveData<ResponseHolder<ValreRoTable>> {
        return valreRoTableLive
    }

    fun getFilterBundle(): Bundle? {
        return filterBundle
    }

    fun getReceiptsListData(): ReceiptsListData? {
        return receiptsListData
    }

    fun getReceiptsListLive(): MutableLiveData<ResponseHolder<ReceiptsListData>> {
        return receiptsListLive
    }

    fun getRestrictionSignsLive(): MutableLiveData<ResponseHolder<ForeignAccountRestrictionResponse>> {
        return restrictionSignsLive
    }

    fun getListState(): DropalData? {
        return listState
    }

    fun buildSearchCriteria(context: Context): ArrayList<BaseLobby.SearchCriteria> {
        // A new list on each call keeps repeated calls from piling up duplicate criteria.
        searchCriteria = ArrayList()
        addAmountCriteria()
        addCurrencyCriteria(context)
        addDateCriteria()
        return searchCriteria
    }

    fun getFilteredEntriesLive(): MutableLiveData<List<ReceiptsEntry>> {
        return filteredEntriesLive
    }

    fun sortEntries(entries: List<ReceiptsEntry>?): List<ReceiptsEntry> {
        // sortedWith is stable, so the second pass groups credit-coverage entries first while
        // keeping the value-date order inside each group. A null input gives an empty list.
        return entries
            ?.sortedWith(ValueDateComparator())
            ?.sortedWith(CreditCoverageComparator())
            ?: listOf()
    }

    fun loadActivitiesRegistration() {
        // The new holder must exist before the request is built, because the request gets this
        // instance to post into. The request is sent for the current account id.
        activitiesRegistrationLive = MutableLiveData()
        DiscountApplication.networkManager.sendAsync(
            ActivitiesRegistrationRequest(activitiesRegistrationLive).apply {
                setParams(DiscountApplication.cacheManager.currentAccountId)
            }
        )
    }

    fun loadValreRoTable() {
        // The parameter asks for the "currencies" table; addCurrencyCriteria later reads its
        // primary keys.
        valreRoTableLive = MutableLiveData()
        DiscountApplication.networkManager.sendAsync(
            ValreRoTableRequest(valreRoTableLive).apply {
                setParams("currencies")
            }
        )
    }

    fun loadReceiptsList() {
        // The response is handed back to this class through setReceiptsListData before criteria
        // building or filtering can use it.
        receiptsListLive = MutableLiveData()
        DiscountApplication.networkManager.sendAsync(
            ReceiptsListRequest(receiptsListLive).apply {
                setParams(DiscountApplication.cacheManager.currentAccountId)
            }
        )
    }

    fun loadRestrictionSigns() {
        // Like the other loads, this replaces the holder and sends the request for the current
        // account id.
        restrictionSignsLive = MutableLiveData()
        DiscountApplication.networkManager.sendAsync(
            RestrictionSignsRequest(restrictionSignsLive).apply {
                setParams(DiscountApplication.cacheManager.currentAccountId)
            }
        )
    }
}
