/*
 * Drives a screen for one external credit card, the entry whose cardId equals
 * viewModel.getPastOrFuture(). loadData observes the past and future debit totals, and each
 * callback only raises a flag. Once both flags are up, refreshView reads the cards from
 * DiscountApplication.cacheManager and not from the callback data; it then fills the title,
 * header, debit summary, validity date and operator text, or finishes the screen when no card
 * matches. Rename and the debit or charge link actions first check isHeldByUser; they then open an
 * action sheet, the nickname editor, or fetch URL entries and open the entry whose LinkType
 * matches.
 */
package com.evnovia.discount_business.ui.credit_cards_nabat.non_bank_credit_card_expand

import com.evnovia.discount_business.ui.ActionBannerTab
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import app.creditcard.CreditCardDebitViewModel
import app.creditcard.CreditCardView
import app.creditcard.DebitSummaryView
import app.creditcard.UrlEntriesProvider
import app.format.FormatUtils
import app.livedata.ResponseObserver
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.creditCards.CreditCardPastOrFutureDebitTotalData
import com.evnovia.discount_business.ui.BaseActivity
import com.evnovia.discount_business.ui.contextual_options.EditNickNameActivity
import com.evnovia.discount_business.ui.views.GenericPopupFragment
import com.evnovia.discount_business.utils.DateHelper
import com.evnovia.discount_business.data.creditCards.UrlEntry

/**
 * Holds no card state of its own beyond two load flags; every card lookup goes back to the view
 * model and the application cache.
 */
internal class NonBankCardExpandPresenter(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: CreditCardDebitViewModel,
    private val view: NonBankCardExpandView
) {

    /**
     * Compared against cardFamilyCode to choose the header logos; the short codes in getIssuerName
     * are matched against issuerCode instead.
     */
    private val visaIssuerCode = "01"
    private val dinersIssuerCode = "03"
    private val mastercardIssuerCode = "06"

    /**
     * Each flag is set once its source has answered, whether it succeeded or failed, and no shown
     * code clears it again.
     */
    private var cardsLoaded: Boolean = false
    private var detailsLoaded: Boolean = false

    /**
     * Passed as MAX_LETTERS inside the inner card-info bundle, while the outer nickname bundle
     * passes its own limit of 50.
     */
    private val maxNameLetters = 16

    interface NonBankCardExpandView {
        fun showProgress()
        fun hideProgress()
        fun finish()

        fun onCardFound()
        fun showCardHeader(card: CreditCardView)
        fun showDebitSummary(summary: DebitSummaryView)
        fun showValidityDate(data: String)
        fun hideOperatorDescription()
        fun showOperatorDescription(info: String?)

        fun startActivityForResult(intent: Intent, requestCode: Int)
        fun openLinkSelection(entry: UrlEntry?, issuerName: String?)
        fun openAction(action: ActionBannerTab.MenuAction, bundle: Bundle?)
        fun showPopupMessage(msg: String, callback: GenericPopupFragment.PopupCallback)
        fun setTitle(title: String?)
    }

    /**
     * Nothing is drawn until both sources have answered. After that, each further answer redraws
     * the whole screen, because the flags stay true.
     */
    fun refreshIfReady() {
        if (cardsLoaded && detailsLoaded) refreshView()
    }

    fun loadData() {
        view.showProgress()
        // The observers are bound to lifecycleOwner, so they stop once it is destroyed. Their
        // payloads are ignored, and refreshView reads the cache instead.
        viewModel.getPastDebitTotal().observe(lifecycleOwner, ResponseObserver(CardListCallback()))
        viewModel.getFutureDebitTotal().observe(lifecycleOwner, ResponseObserver(CardDetailCallback()))
    }

    inner class CardListCallback : ResponseObserver.ResultListener<CreditCardPastOrFutureDebitTotalData> {
        override fun onSuccess(data: CreditCardPastOrFutureDebitTotalData) {
            cardsLoaded = true
            refreshIfReady()
        }

        override fun onFail(error: BaseResponseData.DiscountResponseError, data: CreditCardPastOrFutureDebitTotalData) {
            // A failed load still counts as answered, so the screen is drawn once the other
            // source has answered too.
            cardsLoaded = true
            refreshIfReady()
        }
    }

    inner class CardDetailCallback : ResponseObserver.ResultListener<CreditCardPastOrFutureDebitTotalData> {
        override fun onSuccess(data: CreditCardPastOrFutureDebitTotalData) {
            detailsLoaded = true
            refreshIfReady()
        }

        override fun onFail(error: BaseResponseData.DiscountResponseError, data: CreditCardPastOrFutureDebitTotalData) {
            detailsLoaded = true
            refreshIfReady()
        }
    }


    // Without an explicit choice, the view model's flag decides whether the past or the future debit data is searched
    fun findExternalCard(past: Boolean? = null): CreditCardPastOrFutureDebitTotalData.CardsPastOrFutureDebitTotalEntity.ExternalCardsEntryBean? {
        // An explicit true or false wins. With null, for example, isLoaded() true selects
        // pastDebitTotal.
        val loadPastData = past ?: viewModel.isLoaded()
        val cardId = viewModel.getPastOrFuture()
        val data = if (loadPastData) {
            DiscountApplication.cacheManager.pastDebitTotal
        } else {
            DiscountApplication.cacheManager.futureDebitTotal
        }
        // Returns null when the cached total, its entity or its list is missing, or when no
        // entry's cardId equals the selected id; with duplicate ids, the first match wins.
        return data?.cardsPastOrFutureDebitTotal?.externalCardsEntry?.firstOrNull { it.cardId.equals(cardId) }
    }

    /**
     * Null card number or name is stored as an empty string, so the receiving screen always finds
     * both keys.
     */
    fun createCardInfoBundle(externalCard: CreditCardPastOrFutureDebitTotalData.CardsPastOrFutureDebitTotalEntity.ExternalCardsEntryBean): Bundle =
        Bundle().apply {
            putString("CARD_NUMBER", externalCard.cardNumber ?: "")
            putString("CARD_NAME", externalCard.cardName ?: "")
            putInt("MAX_LETTERS", maxNameLetters)
        }

    /**
     * The card-info bundle is nested under extraDataBundle. The success text is passed as a string
     * resource id, not as resolved text.
     */
    fun createEditNickNameBundle(externalCard: CreditCardPastOrFutureDebitTotalData.CardsPastOrFutureDebitTotalEntity.ExternalCardsEntryBean): Bundle =
        Bundle().apply {
            putString("ErrorText",
                context.resources.getString(R.string.credit_card_change_name_error))
            putString("TITLE",
                context.resources.getString(R.string.edit_credit_card_nickname))
            putInt("MAX_LETTERS", 50)
            putString("HINT", context.getString(R.string.credit_card_nickname_hint))
            putBundle("extraDataBundle", createCardInfoBundle(externalCard))

            putInt("successMassage", R.string.credit_card_name_changed)
        }

    /**
     * hideProgress runs on both branches, so the spinner from loadData is cleared even when the
     * screen finishes.
     */
    fun refreshView() {

        val cardData = findExternalCard()
        if (viewModel.getPastOrFuture() == null || cardData == null) {
            view.finish()
        } else {
            handleCardRetrieved(cardData)
            // showDebitSummary sets the title again from the past-data card, so that value is the
            // one left on screen.
            view.setTitle(getOwnerName(cardData))
            showCardHeader(cardData)
            showDebitSummary()
            showDataValidity()
        }
        view.hideProgress()
    }

    /**
     * An unknown or null family code gives null, and that null is passed on to CreditCardView.
     */
    private fun getBrightLogoRes(issuerCode: String?): Int? =
        when (issuerCode) {
            visaIssuerCode -> R.drawable.visa_bright_logo_background
            dinersIssuerCode -> R.drawable.diners_bright_logo_background
            mastercardIssuerCode -> R.drawable.mastercard_bright_logo_background
            else -> null
        }

    private fun getLogoWhiteRes(issuerCode: String?): Int? =
        when (issuerCode) {
            visaIssuerCode -> R.drawable.visa_logo_white
            dinersIssuerCode -> R.drawable.diners_logo_white
            mastercardIssuerCode -> R.drawable.mastercard_logo_white
            else -> null
        }

    /**
     * A name is built only when the card has no text in cardName: first "A" and last "B" give "A
     * B". A card with a cardName, or a null card, gives an empty string, which is then passed
     * through FormatUtils.trimLeadingSpaces.
     */
    private fun getOwnerName(data: CreditCardPastOrFutureDebitTotalData.CardsPastOrFutureDebitTotalEntity.ExternalCardsEntryBean?): String {
        val name = data?.run {
            if (!FormatUtils.hasText(cardName))
                "$ownerHebFirstName $ownerHebLastName" else ""
        } ?: ""
        return FormatUtils.trimLeadingSpaces(name)
    }

    inner class LinkTypeCallback(private val linkType: String, private val issuerName: String) :
        ResponseObserver.ResultListener<UrlEntriesProvider> {
        /**
         * The response is ignored, and the entries are read from viewModel.getUrlEntries(). When
         * no entry has the requested LinkType, nothing happens.
         */
        override fun onSuccess(response: UrlEntriesProvider) {
            viewModel.getUrlEntries()?.firstOrNull { it.LinkType == linkType }?.let {
                view.openLinkSelection(it, issuerName)
            }
        }

        override fun onFail(error: BaseResponseData.DiscountResponseError, response: UrlEntriesProvider) {
            val msg = context.getString(R.string.non_bank_card_expand_link_popup_error_info_not_available)
            view.showPopupMessage(msg, EmptyPopupListener())
        }
    }

    fun onRenameClicked() {
        // Looks the card up in the current value of the future-debit LiveData rather than in the
        // cache. A null value or no match ends the method silently.
        val externalCard = viewModel.getFutureDebitTotal().value?.data?.cardsPastOrFutureDebitTotal?.externalCardsEntry
            ?.firstOrNull { it.cardId.equals(viewModel.getPastOrFuture()) }

        externalCard?.let {
            // Only "N" and "Y" are acted on; any other value does nothing.
            if (it.isHeldByUser == "N") {
                val msg = context.getString(R.string.non_bank_card_expand_contextual_popup_only_owner_can_preform_actions)
                view.showPopupMessage(msg, EmptyPopupListener())
            } else if (it.isHeldByUser == "Y") {
                openRenameDialog()
            }
        }
    }

    fun onDebitDetailsClicked() {
        // "D" and "C" are matched against UrlEntry.LinkType in LinkTypeCallback.
        requestLink("D")
    }

    fun onChargeDetailsClicked() {
        requestLink("C")
    }

    private fun requestLink(linkType: String) {
        val selectedExternalCard = findExternalCard()
        val issuerName = getIssuerName(selectedExternalCard?.issuerCode)

        // A missing card is not "N", so in that case the URL request is still made, with a null
        // card.
        if (selectedExternalCard?.isHeldByUser == "N") {
            val msg = context.getString(R.string.non_bank_card_expand_contextual_popup_only_owner_can_preform_this_action)
            view.showPopupMessage(msg, EmptyPopupListener())
        } else {
            viewModel.requestUrlEntries(selectedExternalCard).observe(lifecycleOwner,
                ResponseObserver(LinkTypeCallback(linkType, issuerName)))
        }

    }

    /**
     * Unknown or null codes give an empty issuer name, which is passed on to openLinkSelection.
     */
    private fun getIssuerName(issuerCode: String?): String =
        when (issuerCode) {
            "1" -> context.getString(R.string.non_bank_card_expand_cal)
            "2" -> context.getString(R.string.non_bank_card_expand_max)
            "3" -> context.getString(R.string.non_bank_card_expand_isracard)
            else -> ""
        }

    inner class CardActionListener : ActionsBottomSheetFragment.ActionListener {
        override fun onActionSelected(action: ActionBannerTab.MenuAction) {
            // Only the rename action is handled here; every other action goes to the view with no
            // bundle.
            when (action) {
                ActionBannerTab.MenuAction.RENAME_CREDIT_CARD -> openEditNickName()
                else -> view.openAction(action, null)
            }
        }
    }

    /**
     * Gives popups a callback whose handlers all do nothing, so dismissing the popup has no
     * effect.
     */
    inner class EmptyPopupListener : GenericPopupFragment.PopupCallback {
        override fun onRightClick() {}
        override fun onLeftClick() {}
        override fun onPopupCancelled() {}
    }

    private fun openRenameDialog() {
        val actionsSheet = ActionsBottomSheetFragment.create()
        val tabs: ArrayList<ActionBannerTab.MenuAction> = ArrayList()
        tabs.add(ActionBannerTab.MenuAction.RENAME_CREDIT_CARD)
        // The sheet's single action is set on the view model before the sheet is created or shown.
        viewModel.setCardActions(tabs)
        actionsSheet.setListener(CardActionListener())
        // Requires the context to be a BaseActivity; any other context makes the cast throw.
        actionsSheet.showIn((context as BaseActivity).supportFragmentManager)
    }

    /**
     * The card is not used; this only tells the view that a card was found.
     */
    private fun handleCardRetrieved(externalCard: CreditCardPastOrFutureDebitTotalData.CardsPastOrFutureDebitTotalEntity.ExternalCardsEntryBean) {
        view.onCardFound()
    }

    private fun showCardHeader(externalCard: CreditCardPastOrFutureDebitTotalData.CardsPastOrFutureDebitTotalEntity.ExternalCardsEntryBean) {
        val cardView = CreditCardView(context)
        cardView.run {
            setCreditCardCompanyIcon(getLogoWhiteRes(externalCard.cardFamilyCode))
            setCardBackgroundLogoImage(getBrightLogoRes(externalCard.cardFamilyCode))
            setCreditCardLastDigits(externalCard.cardNumber)
            setCreditCardCompanyName(externalCard.issuerDescription)
            setCardOwnerName(getOwnerName(externalCard))
            // Converts the stored yyyyMMdd date to dd/MM/yyyy for the header.
            setNextDebitDate(DateHelper.convertDate(externalCard.debitDate, "yyyyMMdd", "dd/MM/yyyy"))
            setNextDebitAmount(externalCard.nisTotalDebit)
        }
        view.showCardHeader(cardView)
    }

    private fun showDebitSummary() {
        // Reads both caches directly, whatever the view model's flag says, so the summary shows
        // the last debit and the next debit side by side.
        val pastExternalCard = findExternalCard(true)
        val futureExternalCard = findExternalCard(false)

        val cardOwnerName = getOwnerName(pastExternalCard)
        view.setTitle(cardOwnerName)
        val summaryView = DebitSummaryView(context)
        summaryView.run {
            // A missing card or date gives an empty string, which is still passed through the
            // MM/yy conversion.
            setNextDebitDate(DateHelper.convertDate(futureExternalCard?.debitDate ?: "", "yyyyMMdd", "MM/yy"))
            setNextDebitAmount(futureExternalCard?.nisTotalDebit ?: "")
            setLastDebitDate(DateHelper.convertDate(pastExternalCard?.debitDate ?: "", "yyyyMMdd", "MM/yy"))
            setLastDebitAmount(pastExternalCard?.nisTotalDebit ?: "")
        }
        view.showDebitSummary(summaryView)
    }

    private fun showDataValidity() {
        val externalCard = findExternalCard()

        val dateString = externalCard?.dataValidityDate ?: ""
        // Without a date, showValidityDate is never called, and no hide call is made either.
        if (!FormatUtils.isNullOrEmpty(dateString)) {
            val displayedDateString = DateHelper.convertDate(dateString, "yyyyMMdd", "dd/MM/yyyy")
            view.showValidityDate(displayedDateString)
        }
        if (FormatUtils.hasText(externalCard?.issuerOperatorDescription)) {
            view.showOperatorDescription(externalCard?.issuerOperatorDescription)
        } else {
            view.hideOperatorDescription()
        }
    }

    private fun openEditNickName() {
        val editNickNameIntent = Intent(context, EditNickNameActivity::class.java)
        // Always edits the card found in the past-debit cache. If none is found, no activity is
        // started.
        val pastDebitExternalCard = findExternalCard(true)
        pastDebitExternalCard?.let {
            editNickNameIntent.apply {
                putExtra("extraInfoBundle", createEditNickNameBundle(it))
                putExtra("otherRequest", "creditCards")
            }
            view.startActivityForResult(editNickNameIntent, 5555)
        }
    }

}
