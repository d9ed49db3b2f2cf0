/*
 * Drives the screen that lets the user pick a credit card for an action (secret code or freeze)
 * and hand it off to an SSO page. On creation it shows progress and observes the card list loaded
 * by the view model; each load result is handled once and then its observers are removed. Failures
 * and empty lists end in an error popup that finishes the screen. For secret code, cards that all
 * share one issuer go straight to the SSO popup and mixed issuers show a list. Freeze always shows
 * a list, and a click there launches the SSO page with the card's details. Whether `cardsAdapter`
 * is set decides if closing the SSO popup finishes the screen or returns to the list.
 */
package com.evnovia.discount_business.ui.credit_cards_nabat.credit_cards_actions

import com.evnovia.discount_business.ui.ActionBannerTab
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.livedata.ResponseObserver
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.creditCards.CardActionsData
import com.evnovia.discount_business.data.creditCards.CardActionsData.CardEntryClass
import com.evnovia.discount_business.ui.BaseActivity
import com.evnovia.discount_business.ui.credit_cards_nabat.credit_cards_actions.CreditCardActionActivity.ActionType
import com.evnovia.discount_business.ui.login.BannerManager
import com.evnovia.discount_business.ui.views.GenericPopupFragment
import com.evnovia.discount_business.utils.SsoLauncher

internal class CreditCardActionPresenter(
	private val context: Context,
	private val view: CreditCardActionView,
	private val viewModel: CreditCardActionViewModel,
	private val lifecycleOwner: LifecycleOwner,
	private val actionType: ActionType
) {

	/**
	 * Stays null until `showCardsList` runs, so it also records whether a card list is on screen.
	 */
	private var cardsAdapter: CreditCardAdapter? = null

	interface CreditCardActionView {
		fun showProgress()
		fun hideProgress()
		fun showCardsAdapter(adapter: CreditCardAdapter)
		fun finish()
		fun openPage(pageUrl: String?)
	}

	init {
		view.showProgress()
		// Progress is shown first and hidden by whichever callback fires; the observation ends
		// when `lifecycleOwner` is destroyed.
		viewModel.loadCardActions(actionType)
			.observe(lifecycleOwner, ResponseObserver(CardsLoadCallback()))
	}

	private inner class CardsLoadCallback : ResponseObserver.ResultListener<CardActionsData> {

		override fun onFail(error: BaseResponseData.DiscountResponseError?, data: CardActionsData?) {
			view.hideProgress()
			// Removes this owner's observers from the current load's live data, so this result is
			// not handled again.
			viewModel.observeCardActions(lifecycleOwner)

			var msg: String? = error?.msgText
			// Only this exact code with `BUSINESS_ERROR` severity gets an action-specific message.
			// Any other failure shows the server's `msgText`, which may be null.
			if (error != null && error.returnedCode == "RET010017" && error.severityCode == "BUSINESS_ERROR") {
				when (actionType) {
					ActionType.SecretCode ->
						msg = context.resources.getString(R.string.code_error)
					ActionType.Freeze ->
						msg = context.resources.getString(R.string.freeze_error)
				}
			}
			showErrorPopup(msg)
		}

		override fun onSuccess(data: CardActionsData?) {
			view.hideProgress()
			viewModel.observeCardActions(lifecycleOwner)

			// Null entries are dropped. A null at any level, or no cards left, gives the generic
			// error popup, which finishes the screen.
			val cardList = data?.CardsListForAction?.CardsList?.CardEntry?.filterNotNull()
			if (cardList.isNullOrEmpty()) {
				showErrorPopup(context.resources.getString(R.string.code_error))
				return
			}

			when (actionType) {
				ActionType.SecretCode ->
					validateIssuerCodes(cardList)
				ActionType.Freeze ->
					showCardsList(cardList)
			}
		}
	}

	/**
	 * Checks cards in order and stops at the first decisive one. Issuer codes ["A","A"] open the
	 * SSO popup for the first card, ["A",""] or ["",...] show the no-issuer error, and
	 * ["A","B",""] show the list because the stop comes at "B". The caller guarantees the list is
	 * non-empty, so index 0 is valid.
	 */
	private fun validateIssuerCodes(cardList: List<CardEntryClass>) {
		val firstIssuerCode = cardList[0].IssuerCode

		for (card in cardList) {
			if (card.IssuerCode.isNullOrEmpty()) {
				// Error, no code
				showErrorPopup(context.resources.getString(R.string.code_error_no_issure))
				return
			}

			if (firstIssuerCode != card.IssuerCode) {
				// More than 1 issuer present, show list
				showCardsList(cardList)
				return
			}
		}

		showSsoPopup(cardList[0])
	}

	private fun showCardsList(cardList: List<CardEntryClass>) {
		cardsAdapter = CreditCardAdapter(context, cardList, CardSelectListener(), actionType)
		view.showCardsAdapter(cardsAdapter!!)
	}

	/**
	 * Requires `context` to be a `BaseActivity`. A null card puts null values into every
	 * parameter.
	 */
	private fun freezeCard(card: CardEntryClass?) {
		val ssoLauncher = SsoLauncher(
			context as BaseActivity,
			ActionBannerTab.MenuAction.FreezeDefrostCreditCard.actionPageKey, null
		)

		val paramsMap: HashMap<String, String?> = HashMap()
		paramsMap["issuerCode"] = card?.IssuerCode
		paramsMap["lastDigits"] = card?.CardNumber
		paramsMap["cardValidityDate"] = card?.CardValidityDate
		paramsMap["cardStatus"] = card?.CardStatus
		ssoLauncher.setParams(paramsMap)

		ssoLauncher.launch()
	}

	/**
	 * List clicks follow the same split as the load result: secret code asks for confirmation
	 * first, while freeze launches right away.
	 */
	private inner class CardSelectListener : CreditCardAdapter.OnCardClickListener {
		override fun onCardClick(card: CardEntryClass?) {
			when (actionType) {
				ActionType.SecretCode -> showSsoPopup(card)
				ActionType.Freeze -> freezeCard(card)
			}
		}
	}

	private inner class SsoPopupCallback(private val cardEntry: CardEntryClass?): GenericPopupFragment.PopupCallback {
		override fun onRightClick() {
			finishIfNotHandled()
		}

		override fun onLeftClick() {
			// Uses the `PageURL` of the first entry whose `PageCode` is "RECOVER", or "" when
			// there is none.
			val url = if (cardEntry?.IssuerURLsBlock?.IssuerURLsEntry?.firstOrNull { it?.PageCode == "RECOVER" } != null) {
				cardEntry?.IssuerURLsBlock?.IssuerURLsEntry?.firstOrNull{it?.PageCode == "RECOVER"}!!.PageURL
			} else {
				""
			}
			when(actionType){
				ActionType.SecretCode -> {
					BannerManager.sendRtmEvent(context, "Start", "CreditCard_ChangeFrame", null, false)
				}
				else -> {}
			}
			view.openPage(url)
			finishIfNotHandled()
		}

		override fun onPopupCancelled() {
			finishIfNotHandled()
		}

		/**
		 * When the popup was opened from the list, closing it leaves the user on the list instead
		 * of ending the screen.
		 */
		private fun finishIfNotHandled() {
			// Only finish when no cards list is being shown
			if (cardsAdapter == null) view.finish()
		}
	}

	/**
	 * Every way out of an error popup ends the screen.
	 */
	private inner class FinishPopupCallback: GenericPopupFragment.PopupCallback {
		override fun onRightClick() {
			view.finish()
		}

		override fun onLeftClick() {
			view.finish()
		}

		override fun onPopupCancelled() {
			view.finish()
		}
	}

	private fun showSsoPopup(card: CardEntryClass?) {
		val title = context.resources.getString(R.string.card_action_sso_popup_title)
		val message = context.resources.getString(R.string.card_action_sso_popup_msg)

		// The left (OK) button opens the recovery page and the right button cancels.
		val popup = GenericPopupFragment.PopupBuilder(context)
			.setTitle(title)
			.setMessage(message)
			.setLeftButtonRes(R.string.sso_alert_message_ok)
			.setRightButtonRes(R.string.sso_alert_message_cancel)
			.build()
		popup.setListener(SsoPopupCallback(card))
		popup.showDialog((context as BaseActivity).supportFragmentManager)
	}

	/**
	 * Has only one button, and all its outcomes finish through `FinishPopupCallback`.
	 */
	private fun showErrorPopup(msg: String?) {
		val popup = GenericPopupFragment.PopupBuilder(context)
			.setIcon(R.drawable.secret_code_error)
			.setMessage(msg)
			.setRightButtonRes(R.string.general_approval)
			.build()
		popup.setListener(FinishPopupCallback())
		popup.showDialog((context as BaseActivity).supportFragmentManager)
	}
}
