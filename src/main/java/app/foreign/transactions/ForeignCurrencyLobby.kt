/*
 * Provides a loans-style lobby that holds no list data of its own. It supplies only a title
 * resource and turns off search, saved state, and empty and error views. When the lobby is shown,
 * it displays the loading indicator and asks the host to hide its content. loadData only hides
 * that indicator again, so the spinner stays up until loadData runs.
 */
package app.foreign.transactions

import android.content.Context
import android.os.Bundle
import app.loans.lobby.BaseLoansLobby
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.ui.ActionBannerTab
import com.evnovia.discount_business.ui.BaseLobby
import com.evnovia.discount_business.ui.contextual_options.ContextualItemInterface
import com.evnovia.discount_business.ui.views.NoResultsView

class ForeignCurrencyLobby(
    private val lobbyListener: BaseLobby.LobbyHost,
    private var extendedListener: BaseLoansLobby.LobbyView,
    private val context: Context
) : BaseLoansLobby(lobbyListener, extendedListener) {

    /**
     * Fetches nothing. Its one effect is hiding the loading indicator that onShown turned on.
     */
    override fun loadData() {
        view.hideLoading()
    }

    /**
     * The quick links are shown in place of the list; only the host hides them again.
     */
    override fun onShown() {
        view.showLoading()
        lobbyListener.hideContent()
    }

    override fun onContextualAction(
        contextualItem: ContextualItemInterface?,
        action: ActionBannerTab.MenuAction?
    ) {
    }

    override fun onHide() {

    }

    override fun clearData() {

    }

    /**
     * getTitle returns null, which leaves this string resource as the lobby's only title.
     */
    override fun getTitleResource(): Int {
        return R.string.foreign_currency_world_more_info_lobby_title
    }

    override fun getTitle(): String? = null

    override fun getSearchCriteria(): ArrayList<BaseLobby.SearchCriteria>? = null

    override fun createSearchEmptyView(context: Context?, content: String?): NoResultsView? = null

    override fun createErrorView(context: Context?): NoResultsView? = null

    override fun createEmptyView(context: Context?): NoResultsView? = null

    /**
     * Search is off, which agrees with the null search criteria and the null search empty view.
     */
    override fun isSearchEnabled(): Boolean = false

    /**
     * No state is kept. Nothing is restored and getState returns null, so the lobby starts blank
     * after being recreated.
     */
    override fun restoreState(restore: Bundle?) {}

    override fun getState(): Bundle? = null

    override fun getDefaultTabIndex(): Int = 0
}
