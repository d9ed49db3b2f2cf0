/*
 * Shows the future card credits lobby, backed by a CreditCardsLobbyViewModel and a host that owns
 * the loading, empty and list views. loadData shows loading, sets the info icon listener and
 * starts observing cardFutureCreditsLiveData. Each value goes through updateCredits, which either
 * hands a new CardCreditsAdapter to the host or shows an empty or no-results view. After a
 * response with data the observer removes itself, so later values are ignored until loadData runs
 * again.
 */
package credits.future

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.livedata.ResponseHolder
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.data.creditCards.CardFutureCreditsData
import com.evnovia.discount_business.ui.BaseLobby
import com.evnovia.discount_business.ui.contextual_options.ContextualItemInterface
import com.evnovia.discount_business.ui.credit_cards_nabat.CreditCardsBaseLobby
import com.evnovia.discount_business.ui.credit_cards_nabat.CreditCardsLobbyViewModel
import com.evnovia.discount_business.ui.ActionBannerTab.MenuAction
import com.evnovia.discount_business.ui.views.NoResultsView

class FutureCreditsLobby(
    activity: FragmentActivity,
    creditCardsListener: CreditCardsBaseLobby.LobbyCallback,
    host: BaseLobby.LobbyHost?,
    private val mainViewModel: CreditCardsLobbyViewModel
) : CreditCardsBaseLobby(
    host,
    activity,
    creditCardsListener,
    mainViewModel,
    activity
) {

    /**
     * Stays null until a non-empty list arrives, so refreshData does nothing before that.
     */
    private var adapter: CardCreditsAdapter? = null
    private val context: Context = activity
    /**
     * The activity serves as both context and lifecycle owner, so LiveData stops delivering once
     * the activity is destroyed.
     */
    private val lifeCycleOwner: LifecycleOwner = activity

    override fun createEmptyView(context: Context?): NoResultsView? {
        return createNoResultsView(context)
            .setImageResId(R.drawable.contact_card_no_cards)
            .setActionButtonText(R.string.move_to_cal)
            .setActionButtonDescription("${context?.getString(R.string.move_to_cal)} ${context?.getString(R.string.link_acc)}")
            .setActionButtonListener { openCalendarUrl() }
            .setNoResultText(R.string.future_refunds_not_found_no_credit_cards)
            .build()
    }
    override fun getIconResource(): Int {
        return 0
    }

    /**
     * Nothing is restored, and getState returns null, so no lobby state survives recreation.
     */
    override fun restoreState(bundle: Bundle?) {

    }

    /**
     * The error text comes from the error code in futureCreditsLiveData. Any code other than
     * RET010011 and RET010012 first gets the general message, and the when may then replace it:
     * RET010014 shows no debits found, and "1" with severity "9" shows the no-cards text, while
     * "1" with another severity keeps the general message. With no error present, no text is set.
     */
    override fun createErrorView(context: Context?): NoResultsView? {
        return createNoResultsView(context)
            .setImageResId(R.drawable.contact_card_no_cards)
            .setActionButtonText(R.string.move_to_cal)
            .setActionButtonDescription("${context?.getString(R.string.move_to_cal)} ${context?.getString(R.string.link_acc)}")
            .setActionButtonListener { openCalendarUrl() }
            .apply {
                (this@FutureCreditsLobby.mainViewModel.futureCreditsLiveData?.value as ResponseHolder<*>?)?.error?.let { error ->
                    val returnedCode: String = error.returnedCode
                    if ("RET010011" != returnedCode && "RET010012" != returnedCode) {
                        setNoResultText(R.string.general_credits_error_message)
                    }
                    when (returnedCode) {
                        "RET010011" -> setNoResultText(R.string.credits_error_message_no_cards_for_account)
                        "RET010012" -> setNoResultText(R.string.credits_error_message_no_cards_for_account)
                        "RET010014" -> setNoResultText(R.string.dashboard_creditCards_no_debits_found)
                        "1" -> {
                            if (error.severityCode == "9") {
                                setNoResultText(R.string.future_refunds_not_found_no_credit_cards)
                            }
                        }
                        else -> setNoResultText(R.string.general_credits_error_message)
                    }
                }
            }.build()
    }

    /**
     * Search is off: no criteria, no search empty view, no hint, and isSearchEnabled returns
     * false.
     */
    override fun getSearchCriteria(): ArrayList<BaseLobby.SearchCriteria>? {
        return null
    }

    override fun createSearchEmptyView(context: Context?, text: String?): NoResultsView? {
        return null
    }

    override fun getState() = null
    override fun onContextualAction(
        contextualItemInterface: ContextualItemInterface?,
        action: MenuAction?,
    ) {

    }

    override fun getTitleResource() = R.string.credits

    override fun getSearchHint(): String? {
        return null
    }

    override fun isSearchEnabled(): Boolean {
        return false
    }

    /**
     * Convenience method to display credits list and total amount.
     *
     * @param data The received credits data.
     */
    private fun showCreditsList(data: CardFutureCreditsData) {
        // Stays true when any link of the chain is null or the list is empty, which leads to the
        // empty view.
        var isEmpty = true
        data.cardFutureCredits
            ?.cardCreditsBlock
            ?.cardCreditEntry
            ?.let { creditsList ->
                if (creditsList.isNotEmpty()) {
                    isEmpty = false
                    showTotalAmount(data)
                    // A new adapter is built for every response that reaches here and is handed to
                    // the host to display.
                    adapter = CardCreditsAdapter(creditsList, context)
                    host.onLobbyChanged(adapter)
                }
            }

        if (isEmpty) {
            host.showLobbyEmpty()
        }
        // The response has been handled, stop observing further updates
        mainViewModel.cardFutureCreditsLiveData.removeObserver(creditsObserver)
    }

    /**
     * Convenience method to display total credits amount.
     */
    private fun showTotalAmount(data: CardFutureCreditsData) {
        val amount = data.cardFutureCredits.allCardsTotalDaysAmount
        host.setSummaryAmount(amount, "ILS")
        host.setSubtitleText(context.getString(R.string.totalCredits))
    }

    /**
     * Function to handle new Credits Amount.
     *
     * @param dataWrapper The ResponseWrapper with possible data.
     */
    fun updateCredits(dataWrapper: ResponseHolder<CardFutureCreditsData>) {
        // Null data shows the no-results view, and the observer is not removed on this path, so a
        // later value is still handled; loading is hidden in both cases.
        if (dataWrapper.data != null) {
            showCreditsList(dataWrapper.data)
        } else {
            host.showLobbyNoResults()
        }
        host.hideLobbyLoading()
    }

    override fun clearData() {
    }

    override fun loadData() {
        // Loading is shown before observing, because LiveData may deliver an already set value at
        // once while the owner is active, and that hides it again.
        host.showLobbyLoading()
        // The info dialog title formats credit_cards_info_title with this lobby's title string.
        val serviceId: String = context.resources
            .getString(getTitleResource())
        val title: String = context.resources
            .getString(R.string.credit_cards_info_title, serviceId)
        val iconUrl = context.resources
            .getString(R.string.credit_cards_credits_lobby_world_summary_info_icon)
        host.setInfoIconListener(DialogClickListener(title, iconUrl), true)
        mainViewModel.cardFutureCreditsLiveData.observe(lifeCycleOwner, creditsObserver)
    }

    override fun refreshData() {
        // Only redraws the current adapter; it does not fetch or observe again.
        adapter?.notifyDataSetChanged()
    }

    override fun onHide() {
    }

    /**
     * Held as one instance so removeObserver in showCreditsList detaches the same observer that
     * loadData registered.
     */
    private val creditsObserver = Observer<ResponseHolder<CardFutureCreditsData>> { responseHolder -> updateCredits(responseHolder) }
}
