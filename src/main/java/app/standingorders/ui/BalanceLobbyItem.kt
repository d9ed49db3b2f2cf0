/*
 * Shows the balance of the account session held by DiscountApplication.cacheManager in a lobby
 * header. loadData sets the info icon and shows loading. showBalance then passes the title,
 * summary amount, subtitle and account limit to the lobby host, and onHeaderReady follows. Search,
 * saved state, contextual actions and the custom empty, error and no-results views are turned off:
 * their methods return null or false, or do nothing.
 */
package app.standingorders.ui

import android.content.Context
import android.os.Bundle
import app.format.FormatUtils
import app.loans.lobby.BaseLoansLobby
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.data.Currency
import com.evnovia.discount_business.data.session.AccountBalanceResponse
import com.evnovia.discount_business.ui.ActionBannerTab
import com.evnovia.discount_business.ui.BaseLobby
import com.evnovia.discount_business.ui.contextual_options.ContextualItemInterface
import com.evnovia.discount_business.ui.views.NoResultsView

/**
 * Both listeners are also handed to BaseLoansLobby, and context is used here only to read string
 * resources.
 */
class BalanceLobbyItem(
    private val listener: BaseLobby.LobbyHost,
    private val extendedListener: BaseLoansLobby.LobbyView,
    private val context: Context
) : BaseLoansLobby(listener, extendedListener) {

    override fun getTitleResource(): Int {
        return R.string.current_account_osh_more_info_lobby_name
    }

    override fun getSearchCriteria(): ArrayList<BaseLobby.SearchCriteria>? {
        return null
    }

    override fun getState(): Bundle? {
        return null
    }

    override fun restoreState(state: Bundle?) {}

    fun onPause() {}

    fun onResume() {}

    override fun onContextualAction(
        item: ContextualItemInterface?,
        action: ActionBannerTab.MenuAction?
    ) {

    }

    fun headerCount(): Int {
        return 0
    }

    override fun loadData() {
        // The info icon text is set first, so it is in place whether or not a cached session
        // exists.
        listener.setInfoIcon(
            false,
            context.resources.getString(R.string.current_account_last_transaction_lobby_name),
            context.resources.getString(R.string.info_icon_osh),
            null,
            null
        )
        // Loading is shown and the balance is read in the same call, so hiding it is left to
        // hideProgress.
        view.showLoading()

        showBalance()
        // This runs right after showBalance returns, even when no session was found and only the
        // title was set.
        listener.onHeaderReady()
    }

    override fun hideProgress() {
        view.hideLoading()
    }

    fun emptyMessage(): String? {
        return null
    }

    override fun createNoResultsView(context: Context?): NoResultsView.Builder? {
        return null
    }

    override fun createSearchEmptyView(
        context: Context?,
        text: String?
    ): NoResultsView? {
        return null
    }

    override fun createErrorView(context: Context?): NoResultsView? {
        return null
    }

    override fun createEmptyView(context: Context?): NoResultsView? {
        return null
    }

    override fun isSearchEnabled(): Boolean {
        return false
    }

    /**
     * Reads the balance synchronously through the cache manager. When getAccountSession returns
     * null, only the title is set.
     */
    private fun showBalance() {

        listener.setTitleText(context.getString(R.string.osh_title))

        val balance: AccountBalanceResponse? =
            DiscountApplication.cacheManager.getAccountSession()

        balance?.let {
            var balanceValue = FormatUtils.setDecimalsWithTrim(it.accountInfoAndBalance.accountBalance?.toPlainString())
            var currencyCode = it.accountInfoAndBalance.accountCurrencyCode
            Currency.getCurrencySymbol(it.accountInfoAndBalance.accountCurrencyCode)

            // If FormatUtils.hasText rejects the formatted balance, it becomes empty, and the
            // check below skips setSummaryAmount.
            balanceValue = if (FormatUtils.hasText(balanceValue)) balanceValue else ""
            // A null currency code falls back to ILS for both the summary and the limit.
            currencyCode = currencyCode ?: "ILS"

            if (balanceValue.isNotEmpty()) {
                listener.setSummaryAmount(balanceValue, currencyCode)
            }

            listener.setSubtitleText("")
            // The limit is sent even when the balance was empty and not shown.
            listener.onAmountChanged(
                it.accountInfoAndBalance.totalAccountLimit,
                currencyCode
            )
        }
    }
}
