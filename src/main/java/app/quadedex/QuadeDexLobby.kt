/*
 * Loads deposit declaration entries through a view model scoped to the activity, caches them
 * there, and shows them in a list adapter inside this lobby. `loadData` must run first, because it
 * sets the `lateinit` view model that every later path reads. `restoreState` then applies a saved
 * search. It either re-queries a date range or reuses the cached entries, and in both cases passes
 * the result through the local filters in `filterEntries`. `reload` drops the saved search and
 * shows the full cached list. `getSearchCriteria` rebuilds the criteria list stored in the view
 * model on each call.
 */
package app.quadedex

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.deposit2.QuadeDexEntry
import app.deposit2.QuadeDexResponse
import app.livedata.ResponseHolder
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.ui.ActionBannerTab
import com.evnovia.discount_business.ui.BaseLobby
import com.evnovia.discount_business.ui.advanceSearch.AdvanceSearchActivity.SearchType
import com.evnovia.discount_business.ui.contextual_options.ContextualItemInterface
import com.evnovia.discount_business.ui.views.NoResultsView
import java.util.ArrayList
import java.util.Calendar

/**
 * The `activity` serves as both the `ViewModelStoreOwner` and the lifecycle owner for every
 * observer registered here.
 */
class QuadeDexLobby(
    private val host: BaseLobby.LobbyHost,
    private val activity: ActionBannerTab,
    private val context: Context
) : BaseLobby(host) {

    // region Fields

    lateinit var viewModel: QuadeDexViewModel

    // endregion

    // region BaseLobby Implementation

    override fun getTitleResource(): Int = R.string.current_account_deposit_statement_lobby_name

    override fun getSearchHint(): String = context.getString(R.string.BusinessCaseViewQuadeDexNameSearch)

    override fun isSearchEnabled(): Boolean = true

    override fun loadData() {
        // Scoping to the activity gives each lobby created in that activity the same view model
        // instance, so the entry cache outlives this object.
        val viewModel = ViewModelProvider(activity).get(QuadeDexViewModel::class.java)
        this.viewModel = viewModel
        host.showLobbyLoading()

        viewModel.fetchQuadeDex()?.observe(activity) { response ->
            host.hideLobbyLoading()
            // `handleResponseError` has already shown the error message when it returns true, so
            // the entries are skipped only in that case.
            if (!handleResponseError(response)) {
                // A missing level anywhere in the nested response gives an empty list, which
                // `displayEntries` turns into the empty view.
                val entries = response
                    ?.data
                    ?.businessCaseViewQuadeDex
                    ?.businessCaseViewQuadeDexBlock
                    ?.businessCaseViewQuadeDexEntry
                    ?: emptyList()
                // The list is cached so `restoreState` and `reload` can filter or redisplay
                // without a new request.
                viewModel.cacheEntries(entries)
                displayEntries(entries)
            }
            // Clearing the activity's observers after the first delivery means a later emission on
            // `quadeDexData()` will not redraw the list.
            viewModel.quadeDexData().removeObservers(activity)
        }
    }

    override fun restoreState(savedState: Bundle?) {
        host.showLobbyLoading()
        // The bundle is stored because `filterEntries` and `getState` read the search values from
        // this field.
        this.savedState = savedState
        val allEntries = viewModel.cachedEntries() ?: emptyList()

        val fromDate = this.savedState.getString("fromDate")
        val toDate = this.savedState.getString("toDate")
        val searchChoice = this.savedState.getString("SearchChoiceView")

        // A new server query runs only when a search choice exists and both dates are present;
        // otherwise the cached entries are filtered locally.
        if (!searchChoice.isNullOrEmpty() && fromDate != null && toDate != null) {
            host.showLobbyLoading()
            viewModel.searchQuadeDex(fromDate, toDate)?.observe(activity) { response ->
                host.hideLobbyLoading()
                if (handleResponseError(response)) {
                    host.showLobbyEmpty()
                } else {
                    val entries = response
                        ?.data
                        ?.businessCaseViewQuadeDex
                        ?.businessCaseViewQuadeDexBlock
                        ?.businessCaseViewQuadeDexEntry

                    // A null or empty entry list shows the empty view rather than the filtered
                    // message.
                    if (entries.isNullOrEmpty()) {
                        host.showLobbyEmpty()
                    } else {
                        // Entries from the date query still pass through the amount, status, type
                        // and name filters.
                        filterEntries(entries)
                    }
                }
                viewModel.quadeDexData().removeObservers(activity)
            }
        } else {
            filterEntries(allEntries)
        }
    }

    override fun reload() {
        // Clearing the saved search makes `getState` return null, so the unfiltered list is what
        // gets restored next.
        savedState = null
        val entries = viewModel.cachedEntries() ?: emptyList()
        displayEntries(entries)
        host.setSearchEnabled(false)
    }

    override fun onHide() = Unit

    override fun onContextualAction(contextualItem: ContextualItemInterface?, menuAction: ActionBannerTab.MenuAction?) = Unit

    override fun getTitle(): String = context.getString(R.string.advanced_search_title_short)

    override fun getSearchCriteria(): ArrayList<SearchCriteria> {
        // The criteria list is replaced, not appended to, so repeated calls do not duplicate
        // criteria. The add calls below fix the order as date, amount, status, then deposit type.
        viewModel.replaceSearchCriteria(ArrayList())
        addDateCriterion()
        addAmountCriterion()
        addStatusCriterion()
        addDepositTypeCriterion()
        return viewModel.searchCriteria()
    }

    override fun createSearchEmptyView(context: Context?, type: String?): NoResultsView {
        // Despite its name, this is the message text: the given `type` string, or the default
        // text. `context` must be non-null whenever `type` is null.
        val messageResId = type ?: context!!.getString(R.string.osh_business_case_no_search_results)
        return createNoResultsView(context)
            .setImageResId(R.drawable.no_search_results_image)
            .setActionButtonText(R.string.clear_search)
            .setActionButtonListener(ReloadClickListener())
            .setNoResultText(messageResId)
            .build()
    }

    fun onSearchCleared() {
        host.setSearchEnabled(false)
    }

    override fun createErrorView(context: Context?): NoResultsView =
        NoResultsView.Builder(context)
            .setImageResId(R.drawable.no_search_results_image)
            .setNoResultText(R.string.no_checks_for_this_period)
            .setActionButtonText(null)
            .build()

    override fun createEmptyView(context: Context?): NoResultsView =
        createNoResultsView(context)
            .setImageResId(R.drawable.no_items_image)
            .setNoResultText(R.string.osh_business_case_no_results)
            .build()

    override fun getState(): Bundle? = savedState

    // endregion

    // region Filtering

    private fun filterEntries(entries: List<QuadeDexEntry>) {
        val filtered = entries.filterTo(ArrayList()) { entry ->
            val amount = entry.declarationAmount?.toDouble()
            val fromAmount = savedState.getString("fromAmount")?.toDoubleOrNull() ?: 0.0
            // Missing or unparsable bounds default to `0.0` and `1E15`. For example, a
            // `fromAmount` of "100" with no `toAmount` gives the range 100.0..1E15, so an entry of
            // 50 is dropped.
            val toAmount = savedState.getString("toAmount")?.toDoubleOrNull() ?: 1E15

            if (amount != null && amount !in fromAmount..toAmount) return@filterTo false

            val statuses = savedState.getStringArrayList("statusList") ?: arrayListOf()
            if (statuses.isNotEmpty()) {
                val statusCode = entry.declarationStatusCode
                // `firstOrNull` returns the matching code, and a null result means no match. For
                // example, statuses ["A","B"] with an entry code of "C" reject the entry.
                if (statuses.firstOrNull { it == statusCode }.isNullOrEmpty()) return@filterTo false
            }

            val depositTypes = savedState.getStringArrayList("depositType") ?: arrayListOf()
            if (depositTypes.isNotEmpty()) {
                val barcode = entry.barcode
                // Deposit types match as barcode prefixes, so type "12" accepts barcode "1234". A
                // null barcode never matches.
                if (depositTypes.firstOrNull { type -> barcode?.startsWith(type) == true }.isNullOrEmpty()) return@filterTo false
            }

            val declareNames = savedState.getStringArrayList("declareName") ?: arrayListOf()
            if (declareNames.isNotEmpty()) {
                // An exact match on first and last name joined by one space. A null part becomes
                // the text "null" through string concatenation.
                val expectedName = entry.declaresFirstName + " " + entry.declaresLastName
                if (declareNames.firstOrNull { it == expectedName }.isNullOrEmpty()) return@filterTo false
            }

            val filteredBeneficiary = savedState.getString("beneficiaryName")
            if (!filteredBeneficiary.isNullOrEmpty()) {
                val displayName = context.getString(
                    R.string.deposit_statement_lobby_recycer_item_name_tamplate,
                    entry.declaresFirstName,
                    entry.declaresLastName
                )
                // A case-sensitive substring test against the name as formatted by the resource
                // template.
                if (!displayName.contains(filteredBeneficiary)) return@filterTo false
            }

            true
        }

        // When nothing passes the filters, a message with null text is shown instead of the empty
        // view.
        if (filtered.isNotEmpty()) displayEntries(filtered) else {
            host.hideLobbyLoading()
            host.showLobbyMessage(null)
        }
    }

    // endregion

    // region UI

    private fun showInfoMessage() {
        host.setInfoIcon(false, null, context.resources.getString(R.string.deposit_statement_lobby_info_text), null, null)
    }

    private fun handleResponseError(response: ResponseHolder<QuadeDexResponse>?): Boolean {
        host.hideLobbyLoading()
        // An error inside the response data takes precedence, but an error at either level counts
        // as a failure.
        val error = response?.data?.error ?: response?.error
        if (error != null) {
            host.showLobbyMessage(context.getString(R.string.declarations_error))
            return true
        }
        return false
    }

    private fun addAmountCriterion() {
        val args = Bundle().apply {
            putInt("title", R.string.osh_business_case_search_amount)
            putStringArrayList("results", arrayListOf("string"))
        }
        addSearchCriteria(viewModel.searchCriteria(), args, SearchType.Amount)
    }

    private fun addDateCriterion() {
        val args = Bundle().apply {
            val calendar = Calendar.getInstance()
            putInt("title", R.string.osh_business_case_search_date)
            putInt("IS_DEPOSITS_DECLARATIONS_SEARCH", 1)
            putInt("specific", 0)
            putInt("yearsToSubtractMin", 1)
            putInt("monthsToSubtractDeafult", 1)
            putInt("MONTH_FIRST_DAY_DEFAULT", 1)
            // The number of days left in the current month: in a 30-day month on day 12 this gives
            // 18.
            putInt("daysToDateMaxLimit", calendar.getActualMaximum(Calendar.DATE) - calendar[Calendar.DATE])
            putInt("monthsToDateMaxLimit", 1)
            putString("fromDate", "fromDate")
            putString("toDate", "toDate")
            putStringArrayList("results", arrayListOf(context.resources.getString(R.string.osh_business_case_search_date)))
        }
        addSearchCriteria(viewModel.searchCriteria(), args, SearchType.Date)
    }

    private fun addDepositTypeCriterion() {
        val args = Bundle().apply {
            putInt("title", R.string.osh_business_case_search_deposit_type)
            putStringArray("itemsList", context.resources.getStringArray(R.array.quadeDex))

            // The same codes serve as all item codes, the default selection and the initial
            // results, so every deposit type starts selected.
            val codes = viewModel.depositTypeCodes(context)
            putStringArray("ItemsCodesList", codes)
            putBoolean("isNeedToShowAllSelectedItems", true)
            putStringArray("DefaultSelectedValues", codes)
            putInt("chosenIndex", 0)
            putString("StatusSearchCriterionBlock", "depositType")
            putStringArrayList("results", arrayListOf(*codes))
        }
        addSearchCriteria(viewModel.searchCriteria(), args, SearchType.MultipleSelection)
    }

    private fun addStatusCriterion() {
        val args = Bundle().apply {
            putInt("title", R.string.osh_business_case_search_status)

            // This reads the last value delivered to `quadeDexData()`. Before any load the block
            // is null, and the lists hold only the leading "all" item.
            val block = viewModel.quadeDexData().value
                ?.data
                ?.businessCaseViewQuadeDex
                ?.businessCaseViewQuadeDexBlock

            val names = arrayListOf(context.getString(R.string.osh_business_case_search_all_status))
            names.addAll(block?.declarationStatusDescriptionList ?: emptyArray())

            val codes = arrayListOf("ALL_CODE")
            codes.addAll(block?.declarationStatusCodeList ?: emptyArray())

            // The item arrays are supplied only when names and codes line up index by index.
            // Otherwise only the block key and results are stored.
            if (codes.size == names.size) {
                putStringArray("itemsList", names.toTypedArray())
                putStringArray("ItemsCodesList", codes.toTypedArray())
                putBoolean("isNeedToShowAllSelectedItems", true)
                putStringArray("DefaultSelectedValues", codes.toTypedArray())
            }

            putString("StatusSearchCriterionBlock", "statusList")
            putStringArrayList("results", codes)
        }
        addSearchCriteria(viewModel.searchCriteria(), args, SearchType.MultipleSelection)
    }

    private fun displayEntries(entries: List<QuadeDexEntry>) {
        host.hideLobbyLoading()
        // A new fragment is created and attached on every display, including the empty case.
        val quadeDexFragment = WorldQuadeDexFragment.create(null)
        host.onChildAttached(quadeDexFragment)
        host.onHeaderReady()

        if (entries.isEmpty()) {
            host.showLobbyEmpty()
        } else {
            // Only entries whose barcode maps to a known deposit type are listed
            val validEntries = ArrayList<QuadeDexEntry>()
            for (entry in entries) {
                val barcode = entry.barcode
                // Entries whose barcode `QuadeDexHelper.kindOf` does not recognise are dropped
                // silently, so a non-empty input can still produce an empty adapter.
                if (barcode != null && QuadeDexHelper.kindOf(barcode) != null) {
                    validEntries.add(entry)
                }
            }
            host.onLobbyChanged(QuadeDexAdapter(validEntries, context))
        }

        // The info icon is set again after every display, whether the list was empty or not.
        showInfoMessage()
    }

    // endregion
}
