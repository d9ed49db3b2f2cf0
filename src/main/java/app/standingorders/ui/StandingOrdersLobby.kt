/*
 * Drives a lobby screen that lists the standing orders of the current account. On load it first
 * makes sure standing-order comments are available, fetching them if they are not cached and
 * continuing either way, and then shows cached orders or fetches them. Fetched orders and
 * per-order details are stored in the application cache manager, then filtered, sorted and handed
 * to the host as a StandingOrdersAdapter. Each fetch creates a fresh MutableLiveData, observes it
 * with a result listener and sends the request asynchronously. Selecting an order expands its row,
 * loading details first when transfers exist, and restoreState reapplies the saved name, amount
 * and type filters to the cached orders.
 */
package app.standingorders.ui

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.Currency
import com.evnovia.discount_business.data.currentAccount.CommentEntry
import com.evnovia.discount_business.data.currentAccount.StandingOrderDetailsData
import com.evnovia.discount_business.data.currentAccount.StandingOrderDetailsParams
import com.evnovia.discount_business.data.currentAccount.StandingOrderEntry
import com.evnovia.discount_business.data.currentAccount.StandingOrdersCommentsData
import com.evnovia.discount_business.data.currentAccount.StandingOrdersData
import com.evnovia.discount_business.network.requests.DiscountGsonRequest
import com.evnovia.discount_business.network.requests.currentAccount.StandingOrderDetailsRequest
import com.evnovia.discount_business.network.requests.currentAccount.StandingOrdersCommentsRequest
import com.evnovia.discount_business.network.requests.currentAccount.StandingOrdersRequest
import com.evnovia.discount_business.ui.BaseLobby
import com.evnovia.discount_business.ui.advanceSearch.AdvanceSearchActivity.SearchType
import com.evnovia.discount_business.ui.contextual_options.ContextualItemInterface
import com.evnovia.discount_business.ui.contextual_options.StandingOrdersContextual
import com.evnovia.discount_business.ui.itemExpand.StandingOrderExpand
import com.evnovia.discount_business.ui.ActionBannerTab.MenuAction
import com.evnovia.discount_business.ui.views.NoResultsView
import com.evnovia.discount_business.utils.DateHelper
import app.format.FormatUtils
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Collections
import java.util.Comparator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.livedata.ResponseHolder
import app.livedata.ResponseObserver

/**
 * All display changes go through host, while context supplies strings, arrays and resources for
 * the views and adapters this class builds.
 */
class StandingOrdersLobby(
    host: BaseLobby.LobbyHost?,
    private val context: Context?
) : BaseLobby(host) {

    /**
     * Holds the server message from the last failed orders fetch for createErrorView to show;
     * loadData resets it to null at the start of every load.
     */
    private var errorMessage: String? = null

    /**
     * Replaced by a new instance on every comments fetch, so an observer is only ever attached to
     * the request that created it.
     */
    private var commentsLiveData: MutableLiveData<ResponseHolder<StandingOrdersCommentsData>> = MutableLiveData()

    /**
     * Replaced on every orders fetch; StandingOrdersCallback removes the host's observers from
     * whichever instance is current when a result arrives.
     */
    private var standingOrdersLiveData: MutableLiveData<ResponseHolder<StandingOrdersData>> = MutableLiveData()

    /**
     * Replaced on every details fetch; StandingOrderDetailsCallback removes its observers on both
     * success and failure, so each tap is answered once.
     */
    private var detailsLiveData: MutableLiveData<ResponseHolder<StandingOrderDetailsData>> = MutableLiveData()
    /**
     * Rebuilt from scratch by getSearchCriteria and filled by the add helpers below, which write
     * into this field rather than into a returned list.
     */
    private var searchCriteria: ArrayList<BaseLobby.SearchCriteria> = ArrayList()

    override fun isSearchEnabled(): Boolean {
        return false
    }

    /**
     * A new list is created on each call, so repeated calls never pile up duplicate criteria; the
     * amount criterion is always added before the type criterion.
     */
    override fun getSearchCriteria(): ArrayList<BaseLobby.SearchCriteria> {
        searchCriteria = ArrayList()
        addAmountCriteria()
        addTypeCriteria()
        return searchCriteria
    }

    override fun createEmptyView(context: Context?): NoResultsView {
        return createNoResultsView(context)
            .setImageResId(R.drawable.no_items_image)
            .setNoResultText(R.string.no_movements_hok)
            .build()
    }

    override fun createErrorView(context: Context?): NoResultsView {
        return createNoResultsView(context)
            .setImageResId(R.drawable.osh_pop_error_icon)
            .setNoResultText(errorMessage)
            .build()
    }

    /**
     * If resultsString is null or empty, the generic no-results string is used instead, and the
     * action button clears the search through ReloadClickListener.
     */
    override fun createSearchEmptyView(context: Context?, resultsString: String?): NoResultsView {
        val message =
            resultsString.takeIf { !it.isNullOrEmpty() } ?: context?.getString(R.string.current_account_no_results)

        return createNoResultsView(context)
            .setImageResId(R.drawable.no_search_results_image)
            .setActionButtonText(R.string.clear_search)
            .setActionButtonListener(ReloadClickListener())
            .setNoResultText(message)
            .build()
    }

    /**
     * Any null along the nested response path, or an empty list, leads to the empty view;
     * otherwise showSortedOrders builds the list and hides the loading indicator itself.
     */
    private fun displayStandingOrders(data: StandingOrdersData?) {
        val orders: List<StandingOrderEntry?>? = data?.StandingOrdersList?.StandingOrdersBlock?.StandingOrderEntry
        when {
            orders.isNullOrEmpty() -> {
                host.hideLobbyLoading()
                host.showLobbyEmpty()
            }

            else -> showSortedOrders(orders)
        }
    }

    override fun getTitle(): String? {
        return context?.resources?.getString(R.string.advanced_search_title_short)
    }

    /**
     * cii must be a StandingOrdersContextual, or the cast throws. Another_Future_Transfer becomes
     * FutureTransfer and pre-fills account, bank, branch and name with leading zeros and spaces
     * trimmed. The other two lobby actions map to their plain counterparts, and any other action
     * reaches openAction with a null action.
     */
    override fun onContextualAction(cii: ContextualItemInterface?, menuAction: MenuAction?) {
        val data = Bundle()
        val order: StandingOrderEntry = (cii as StandingOrdersContextual).getOrder()
        data.putParcelable("selected_order", order)
        var chosen: MenuAction? = null
        when (menuAction) {
            MenuAction.Another_Future_Transfer -> {
                chosen = MenuAction.FutureTransfer
                data.putString("account", FormatUtils.trimLeadingZerosAndSpaces(order.AccountNumber))
                data.putString("bank", FormatUtils.trimLeadingZerosAndSpaces(order.BankID))
                data.putString("branch", FormatUtils.trimLeadingZerosAndSpaces(order.BranchID))
                data.putString("name", FormatUtils.trimLeadingZerosAndSpaces(order.OpositeName))
            }

            MenuAction.Another_Cyclic_Transfer -> chosen = MenuAction.CyclicTransfer
            MenuAction.CancelFutureTransferFromLobby -> chosen = MenuAction.CancelFutureTransfer
            else -> {}
        }

        host.openAction(chosen, data)
    }

    /**
     * Comments are loaded before orders. When none are cached, the comments callback calls
     * loadStandingOrders on both success and failure, so the orders still load if the comments
     * request fails.
     */
    override fun loadData() {
        errorMessage = null
        host.showLobbyLoading()

        val commentsData = DiscountApplication.cacheManager.standingOrdersComments

        when (commentsData) {
            null -> fetchComments()
            else -> loadStandingOrders()
        }
    }

    override fun getTitleResource(): Int {
        return R.string.standing_orders
    }

    fun getTransfersTitleResId(): Int {
        return R.string.freeOperationTransfers
    }

    /**
     * Reuses the cached response when there is one, so returning to the lobby needs no network
     * call.
     */
    private fun loadStandingOrders() {
        val previouslyLoadedData = DiscountApplication.cacheManager.standingOrders
        if (previouslyLoadedData == null) {
            fetchStandingOrders()
        } else {
            displayStandingOrders(previouslyLoadedData)
        }
    }

    /**
     * Runs posted on the main looper from showSortedOrders. The currency code falls back to "ILS"
     * when null. A balance that FormatUtils does not see as numeric is blanked, and in that case
     * setSummaryAmount is skipped, but the subtitle is still cleared and the total limit is still
     * reported.
     */
    private fun showAccountBalance() {
        host.setTitleText(context!!.getString(R.string.osh_title))
        val generalData = DiscountApplication.cacheManager.getAccountSession()
        if (generalData != null) {
            var balance =
                FormatUtils.formatUpToTwoDecimals(generalData.accountInfoAndBalance.accountBalance)
            val currencySymbol = generalData.accountInfoAndBalance.accountCurrencyCode ?: "ILS"
            val currencyName: String? = Currency.getCurrencySymbol(generalData.accountInfoAndBalance.accountCurrencyCode)
            if (!FormatUtils.isNumeric(balance)) {
                balance = ""
            }
            if (balance.isNotEmpty()) {
                host.setSummaryAmount(balance, currencySymbol)
            }
            host.setSubtitleText("")
            host.onAmountChanged(generalData.accountInfoAndBalance.totalAccountLimit, currencySymbol)
        }
    }

    /**
     * Receives the standing-orders response. On success it caches the data before displaying it,
     * so refreshData and restoreState can later work from the cache.
     */
    inner class StandingOrdersCallback : ResponseObserver.ResultListener<StandingOrdersData> {
        override fun onFail(error: BaseResponseData.DiscountResponseError?, data: StandingOrdersData?) {
            standingOrdersLiveData.removeObservers(host.getLifecycleOwner())
            host.hideLobbyLoading()
            // A returned code of "-100" means the account simply has no orders, so the empty view
            // is shown instead of an error. A null error compares false here and goes to the error
            // branch with a null message.
            if (error?.returnedCode.equals("-100")) {
                host.showLobbyEmpty()
            } else {
                errorMessage = error?.msgText
                host.showLobbyNoResults()
            }
        }

        override fun onSuccess(responseData: StandingOrdersData?) {
            standingOrdersLiveData.removeObservers(host.getLifecycleOwner())
            DiscountApplication.cacheManager.standingOrders = responseData
            displayStandingOrders(responseData)
        }
    }

    /**
     * A failed comments request does not block the screen: orders load anyway, and only the
     * info-icon dialog is left unset.
     */
    inner class StandingOrdersCommentsCallback : ResponseObserver.ResultListener<StandingOrdersCommentsData> {
        override fun onFail(error: BaseResponseData.DiscountResponseError?, data: StandingOrdersCommentsData?) {
            loadStandingOrders()
        }

        override fun onSuccess(responseData: StandingOrdersCommentsData?) {
            showComments(responseData)
            loadStandingOrders()
        }
    }

    /**
     * Only a TransfersExist value of exactly "True" (case-sensitive) triggers a details lookup;
     * every other value, including null, expands the row without details.
     */
    inner class OrderSelectionListener : StandingOrdersAdapter.OrderActionListener {
        override fun onOrderSelected(
            order: StandingOrderEntry,
            adapter: StandingOrdersAdapter,
            contextual: StandingOrdersContextual
        ) {
            if (order.TransfersExist.equals("True")) {
                openOrderDetails(order, adapter, contextual)
            } else {
                expandOrder(order, null, adapter, contextual)
            }
        }
    }

    /**
     * Keeps the tapped order, its adapter and its contextual item, so the response expands the
     * same row that was selected.
     */
    inner class StandingOrderDetailsCallback(
        private val order: StandingOrderEntry,
        private val adapter: StandingOrdersAdapter,
        private val contextual: StandingOrdersContextual
    ) : ResponseObserver.ResultListener<StandingOrderDetailsData> {
        /**
         * On failure the row still expands, using whatever data arrived with the error, which may
         * be null.
         */
        override fun onFail(error: BaseResponseData.DiscountResponseError?, data: StandingOrderDetailsData?) {
            host.hideLobbyLoading()
            detailsLiveData.removeObservers(host.getLifecycleOwner())
            expandOrder(order, data, adapter, contextual)
        }

        override fun onSuccess(responseData: StandingOrderDetailsData?) {
            host.hideLobbyLoading()
            detailsLiveData.removeObservers(host.getLifecycleOwner())
            // Cached under the sequence number as a string, the same key openOrderDetails looks
            // up, so the next tap on this order skips the request.
            DiscountApplication.cacheManager.putStandingOrderDetails(order.SequenceNumber.toString(), responseData)
            expandOrder(order, responseData, adapter, contextual)
        }
    }

    /**
     * Each comment is followed by a blank line. When the comment list is missing, the text is
     * empty, and the info icon still opens a dialog titled with the screen title.
     */
    private fun showComments(x: StandingOrdersCommentsData?) {
        val comments: List<CommentEntry?>? = x?.standingOrdersComments?.CommentsBlock?.CommentEntry
        var commentsText = ""
        if (comments != null) {
            for (d in comments) {
                commentsText += d?.Comment + "\n\n"
            }
        }
        val title: String? = context?.resources?.getString(getTitleResource())
        host.setInfoIconListener(DialogClickListener(title, commentsText), true)
    }

    /**
     * Drops null entries and entries whose status is "D" or "C", then sorts the rest with
     * NextPaymentComparator. The adapter is handed to the host before loading is hidden, and the
     * balance header is posted to the main thread.
     */
    private fun showSortedOrders(sos: List<StandingOrderEntry?>?) {
        val orders: ArrayList<StandingOrderEntry> = ArrayList()
        if (sos != null) {
            for (so in sos) {
                val status: String? = so?.StandingOrderStatus
                if ("D" != status && "C" != status) {
                    so?.let { orders.add(it) }
                }
            }
        }
        Collections.sort(
            orders,
            NextPaymentComparator()
        )

        val standingOrdersAdapter = StandingOrdersAdapter(
            context,
            orders,
            OrderSelectionListener()
        )
        Handler(Looper.getMainLooper()).post { showAccountBalance() }
        host.onLobbyChanged(standingOrdersAdapter)
        host.hideLobbyLoading()
    }

    /**
     * Rebuilds the list from the cached orders using the filter values stored in savedState. An
     * order is kept only if it passes the beneficiary-name, amount and transfer-type checks
     * together.
     */
    override fun restoreState(savedState: Bundle?) {
        host.showLobbyLoading()
        this.savedState = savedState

        val data = DiscountApplication.cacheManager.standingOrders
        val sos: List<StandingOrderEntry?>? = data?.StandingOrdersList?.StandingOrdersBlock?.StandingOrderEntry

        val beneficiaryName = this.savedState.getString("beneficiaryName")
        val amount = this.savedState.getString("amount")
        // Reads the selected amount comparison under the key "selected" plus the Amount search
        // type name; a missing key reads as 0, which means greater than.
        val amountOption = this.savedState.getInt("selected" + SearchType.Amount.toString())
        val type = this.savedState.getString("chosenTypeStandart")
        val filteredOrders = ArrayList<StandingOrderEntry>()

        if (sos != null) {
            for (so in sos) {
                if (FormatUtils.containsIgnoreCase(so?.OpositeName, beneficiaryName) &&
                    matchesAmountFilter(so?.StandingOrderAmount, amount, amountOption) &&
                    matchesTransferType(so, type)
                ) {
                    if (so != null) {
                        filteredOrders.add(so)
                    }
                }
            }
        }

        // When nothing passes the filters, the host shows its no-results state instead of an empty
        // adapter.
        if (filteredOrders.isEmpty()) {
            host.showNoResults(null)
        } else {
            showSortedOrders(filteredOrders)
        }
        host.hideLobbyLoading()
    }

    /**
     * Drops the saved filters and redisplays the cached orders without a network call, then hides
     * the filter panel.
     */
    override fun refreshData() {
        savedState = null
        displayStandingOrders(DiscountApplication.cacheManager.standingOrders)
        host.hideFilter()
    }

    override fun getState(): Bundle? {
        return savedState
    }

    /**
     * Offers the standingOrdersTypes array with the first item preselected. The first three items
     * are stored as results, and matchesTransferType compares the chosen type against those same
     * three positions, so the array must hold at least three items.
     */
    private fun addTypeCriteria() {
        val typeSearch = Bundle()
        typeSearch.putInt("title", R.string.transferTypeTitle)
        val searchTypes = context?.resources?.getStringArray(R.array.standingOrdersTypes)
        typeSearch.putStringArray("itemsList", searchTypes)
        typeSearch.putInt("chosenIndex", 0)
        val chosenTypeStandart = ArrayList<String?>()
        chosenTypeStandart.add(searchTypes?.get(0))
        chosenTypeStandart.add(searchTypes?.get(1))
        chosenTypeStandart.add(searchTypes?.get(2))
        typeSearch.putStringArrayList("results", chosenTypeStandart)
        addSearchCriteria(searchCriteria, typeSearch, SearchType.Standart)
    }

    private fun addAmountCriteria() {
        val amountSearch =  Bundle()
        amountSearch.putInt("title", R.string.amount3)
        addSearchCriteria(searchCriteria, amountSearch, SearchType.Amount)
    }

    /**
     * Observation is set up before the request is sent, and the request carries the cached account
     * number.
     */
    private fun fetchStandingOrders() {
        standingOrdersLiveData = MutableLiveData<ResponseHolder<StandingOrdersData>>()
        standingOrdersLiveData.observe(host.getLifecycleOwner(), ResponseObserver(StandingOrdersCallback()))
        val request = StandingOrdersRequest(standingOrdersLiveData).apply {
            setParams(DiscountApplication.cacheManager.getAccountNumber())
        }
        DiscountApplication.networkManager.sendAsync(request)
    }

    /**
     * Runs on the main dispatcher because LiveData.observe must be called on the main thread.
     */
    private fun fetchComments() {
        GlobalScope.launch(Dispatchers.Main) {
            commentsLiveData = MutableLiveData()
            commentsLiveData.observe(host.getLifecycleOwner(), ResponseObserver(StandingOrdersCommentsCallback()))
            val request: DiscountGsonRequest<StandingOrdersCommentsData> =
                StandingOrdersCommentsRequest(commentsLiveData).apply {
                    setParams()
                }
            DiscountApplication.networkManager.sendAsync(request)
        }
    }

    /**
     * details may be null, in which case the row opens without the details response. The expand
     * object gets the context before the adapter receives it.
     */
    private fun expandOrder(
        order: StandingOrderEntry,
        details: StandingOrderDetailsData?,
        adapter: StandingOrdersAdapter,
        contextual: StandingOrdersContextual
    ) {
        val expand = StandingOrderExpand(order, details, ArrayList(), contextual)
        expand.setContext(context)
        adapter.expandOrder(expand)
    }

    /**
     * The cache is checked first; a network fetch happens only when no details are stored for this
     * sequence number.
     */
    private fun openOrderDetails(
        entry: StandingOrderEntry,
        adapter: StandingOrdersAdapter,
        contextual: StandingOrdersContextual
    ) {
        val sn = entry.SequenceNumber.toString()
        val details: StandingOrderDetailsData? = DiscountApplication.cacheManager.getStandingOrderDetails(sn)
        if (details == null) {
            fetchOrderDetails(entry, adapter, contextual)
        } else {
            expandOrder(entry, details, adapter, contextual)
        }
    }

    /**
     * The loading indicator shown here is hidden by StandingOrderDetailsCallback on both outcomes.
     * The request covers a range from one year ago to today, in compact date form.
     */
    private fun fetchOrderDetails(
        order: StandingOrderEntry,
        adapter: StandingOrdersAdapter,
        contextual: StandingOrdersContextual
    ) {
        host.showLobbyLoading()
        detailsLiveData = MutableLiveData<ResponseHolder<StandingOrderDetailsData>>()
        detailsLiveData.observe(
            host.getLifecycleOwner(), ResponseObserver<StandingOrderDetailsData>(
                StandingOrderDetailsCallback(order, adapter, contextual)
            )
        )
        val request = StandingOrderDetailsRequest(detailsLiveData)
        val account = DiscountApplication.cacheManager.getAccountNumber()
        val details = StandingOrderDetailsParams(
            account, order.SequenceNumber.toString(),
            DateHelper.oneYearAgoCompact(), DateHelper.todayCompact(),
            order.BankID, order.BranchID, order.AccountNumber
        )
        request.setParams(details)
        DiscountApplication.networkManager.sendAsync(request)
    }

    /**
     * Index 0 of standingOrdersTypes matches every order, index 1 only orders whose
     * NumOfOriginTransfers equals BigDecimal.ONE, and index 2 every other count. A null count, or
     * a type outside those three, never matches.
     */
    private fun matchesTransferType(so: StandingOrderEntry?, type: String?): Boolean {
        val typesResults = context?.resources?.getStringArray(R.array.standingOrdersTypes)
        var matches = false
        if (so?.NumOfOriginTransfers != null) {
            if (type == typesResults?.get(0)) {
                matches = true
            } else if (type == typesResults?.get(1)) {
                if (so.NumOfOriginTransfers == BigDecimal.ONE) {
                    matches = true
                }
            } else if (type == typesResults?.get(2)) {
                if (so.NumOfOriginTransfers != BigDecimal.ONE) {
                    matches = true
                }
            }
        }
        return matches
    }

    // amountOption: 0 = greater than, 1 = less than, 2 = equal to the entered amount
    private fun matchesAmountFilter(amount: BigDecimal?, text: String?, amountOption: Int): Boolean {
        // A null or empty amount text applies no amount filter. Any non-empty text must parse as a
        // BigDecimal, and an order with a null amount fails every amount filter.
        if (text.isNullOrEmpty()) {
            return true
        }
        // BigDecimal.compareTo returns only -1, 0 or 1. For example, an amount of 150 against the
        // text "100" with option 0 gives 1 and passes.
        if (amountOption == 0 && amount != null && amount.compareTo(BigDecimal(text)) == 1) {
            return true
        }
        if (amountOption == 1 && amount != null && amount.compareTo(BigDecimal(text)) == -1) {
            return true
        }
        return amountOption == 2 && amount != null && amount.compareTo(BigDecimal(text)) == 0
    }

    /**
     * Orders with status "A" sort ahead of all others. Within the same group, NextPaymentDate
     * strings are compared as numbers, so for example an "A" order against any other status
     * returns -1 regardless of its date.
     */
    class NextPaymentComparator : Comparator<StandingOrderEntry?> {

        override fun compare(o1: StandingOrderEntry?, o2: StandingOrderEntry?): Int {
            val status1 = o1?.StandingOrderStatus
            val status2 = o2?.StandingOrderStatus
            return when {
                status1.equals("A") && !status2.equals("A") -> -1
                !status1.equals("A") && status2.equals("A") -> 1
                else -> BigDecimal(o1?.NextPaymentDate).compareTo(BigDecimal(o2?.NextPaymentDate))
            }
        }
    }

    /**
     * Nothing is released here; the cached orders, comments and details stay in the cache manager
     * for later loads.
     */
    override fun clearData() {
        // no-op
    }

    override fun onHide() {
        // no-op
    }
}
