/*
 * Shows the expanded view of one non-bank credit card. It reads the chosen card id and the
 * past/future flag from the launching intent into CreditCardDebitViewModel.
 * NonBankCardExpandPresenter then loads the data and drives the screen through the
 * NonBankCardExpandView callbacks implemented here. The card image, title and subtitle forward
 * rename, debit-details and charge-details clicks to the presenter, and the back icon closes the
 * activity. A successful return from the card edit request clears cached debit totals and
 * relaunches the screen with its original intent.
 */
package com.evnovia.discount_business.ui.credit_cards_nabat.non_bank_credit_card_expand

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.creditcard.CreditCardDebitViewModel
import app.creditcard.CreditCardView
import app.creditcard.DebitSummaryView
import app.databinding.ExternalBankCreditCardExpandBinding
import com.evnovia.discount_business.data.creditCards.UrlEntry
import app.format.FormatUtils
import tracing.ClickTracer
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.ui.ActionBannerTab
import com.evnovia.discount_business.ui.views.GenericPopupFragment

class ExternalBankCardExpandActivity : ActionBannerTab(),
	NonBankCardExpandPresenter.NonBankCardExpandView {
	private var presenter: NonBankCardExpandPresenter? = null
	private var expandBinding: ExternalBankCreditCardExpandBinding? = null
	private val viewModel: CreditCardDebitViewModel by viewModels()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		this.expandBinding = ExternalBankCreditCardExpandBinding.inflate(layoutInflater, null, false)
		setContentView(expandBinding!!.root)
		// Must run before the presenter is built and loadData is called, so the view model already
		// holds the request state when the load starts.
		setRequestState()
		presenter = NonBankCardExpandPresenter(this, this, viewModel, this)
		presenter!!.loadData()

		// Each listener goes through a dispatch wrapper so ClickTracer.onClickExit runs even if the
		// handler throws.
		expandBinding!!.iconImage.setOnClickListener { dispatchCancelClick(it) }
		expandBinding!!.iconImage.contentDescription = getString(R.string.accessibility_back)

		expandBinding!!.cardImage.setOnClickListener { dispatchFirstOptionClick(it) }
		expandBinding!!.titleText.setOnClickListener { dispatchSecondOptionClick(it) }
		expandBinding!!.subtitleText.setOnClickListener { dispatchThirdOptionClick(it) }
	}

	override fun setTitle(expandTitle: String?) {
		expandBinding!!.valueText.text = expandTitle
	}

	override fun showValidityDate(date: String) {
		expandBinding!!.labelText.text = date
	}

	override fun showProgress() {
		expandBinding!!.loadingView.visibility = View.VISIBLE
	}

	override fun hideProgress() {
		expandBinding!!.loadingView.visibility = View.GONE
	}

	override fun showDebitSummary(debitCubesLayout: DebitSummaryView) {
		// addView appends, so each call adds another child to the frame rather than replacing an
		// earlier one; showCardHeader behaves the same way.
		expandBinding!!.secondFrameLayout.addView(debitCubesLayout)
	}

	override fun showCardHeader(creditCardLayout: CreditCardView) {
		expandBinding!!.frameLayout.addView(creditCardLayout)
	}

	/**
	 * The card image opens rename; showing it once a card is found offers that entry point.
	 */
	override fun onCardFound() {
		expandBinding!!.cardImage.visibility = View.VISIBLE
	}

	override fun openLinkSelection(chosenLink: UrlEntry?, issuerName: String?) {
		if (chosenLink != null)
			showLinkPopup(chosenLink, issuerName)
	}

	override fun showOperatorDescription(text: String?) {
		// A null text leaves the footer's current text unchanged.
		if (text != null) {
			expandBinding!!.footerText.text = text
		}
	}

	override fun hideOperatorDescription() {
		// Hides the whole container, not only the footer text set in showOperatorDescription.
		expandBinding!!.containerLayout.visibility = View.GONE
	}

	override fun showPopupMessage(text: String, clickListener: GenericPopupFragment.PopupCallback) {
		val popupFragment: GenericPopupFragment = GenericPopupFragment.PopupBuilder(this)
			.setIcon(-1)
			.setMessage(text)
			.build()
		popupFragment.setListener(clickListener)
		popupFragment.show(supportFragmentManager, "")
	}


	/**
	 * Only REQUEST_CODE_EDIT_CARD is handled here. For that code, any result other than RESULT_OK
	 * is consumed without reaching super, and every other request code goes to the superclass.
	 */
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		if (requestCode == REQUEST_CODE_EDIT_CARD) {
			if (resultCode == Activity.RESULT_OK) {
				// The three cached totals are reset to null before the reload. The restart then
				// uses the same intent, which reruns onCreate and setRequestState with the
				// original extras.
				DiscountApplication.cacheManager.setPastDebitTotal(null)
				DiscountApplication.cacheManager.setFutureDebitTotal(null)
				DiscountApplication.cacheManager.setAccountFutureDebitsTotal(null)
				presenter?.loadData()
				finish()
				startActivity(intent)
			}
			return
		}
		super.onActivityResult(requestCode, resultCode, data)
	}

	private fun setRequestState() {
		val chosenLinkId = intent?.getStringExtra("ChosenExternalCardID")
		// Only the exact value "F" marks a future charge; a missing extra or any other value gives
		// false. A missing card id is passed on as null.
		val isFutureCharge = intent?.getStringExtra("PastOrFuture") == "F"
		viewModel.setRequestState(chosenLinkId, isFutureCharge)
	}

	/**
	 * The popup's right button opens the link through ChosenLinkClickListener; the left button and
	 * cancelling do nothing.
	 */
	fun showLinkPopup(chosenLink: UrlEntry, issuerName: String?) {
		val popupText =
			getString(R.string.non_bank_card_expand_link_popup_text, issuerName)
		val popupFragment = GenericPopupFragment.PopupBuilder(this)
			.setIcon(R.drawable.ic_alert_icon)
			.setTitleRes(R.string.non_bank_card_expand_link_popup_title)
			.setMessage(popupText)
			.setRightButtonRes(R.string.sso_alert_message_ok)
			.setLeftButtonRes(R.string.sso_alert_message_cancel)
			.build()
		popupFragment.setListener(
			ChosenLinkClickListener(chosenLink)
		)
		popupFragment.showDialog(supportFragmentManager)
	}

	private fun onCancelClicked(v: View) {
		finish()
	}

	private fun onFirstOptionClicked(view: View?) {
		presenter?.onRenameClicked()
	}

	private fun onSecondOptionClicked(view: View?) {
		presenter?.onDebitDetailsClicked()
	}

	private fun onThirdOptionClicked(view: View?) {
		presenter?.onChargeDetailsClicked()
	}

	private fun dispatchCancelClick(view: View) {
		ClickTracer.onClickEnter(view)
		try {
			onCancelClicked(view)
		} finally {
			ClickTracer.onClickExit()
		}
	}

	private fun dispatchFirstOptionClick(view: View) {
		ClickTracer.onClickEnter(view)
		try {
			onFirstOptionClicked(view)
		} finally {
			ClickTracer.onClickExit()
		}
	}

	private fun dispatchSecondOptionClick(view: View) {
		ClickTracer.onClickEnter(view)
		try {
			onSecondOptionClicked(view)
		} finally {
			ClickTracer.onClickExit()
		}
	}

	private fun dispatchThirdOptionClick(view: View) {
		ClickTracer.onClickEnter(view)
		try {
			onThirdOptionClicked(view)
		} finally {
			ClickTracer.onClickExit()
		}
	}

	inner class ChosenLinkClickListener(private val chosenLink: UrlEntry) :
		GenericPopupFragment.PopupCallback {
		override fun onLeftClick() {}
		override fun onPopupCancelled() {}
		/**
		 * Only a link with text is opened, as an ACTION_VIEW intent on the parsed URI; otherwise
		 * the tap does nothing.
		 */
		override fun onRightClick() {
			val link = chosenLink.Url
			if (FormatUtils.hasText(link)) {
				val uri = Uri.parse(link)
				val intent = Intent(Intent.ACTION_VIEW, uri)
				startActivity(intent)
			}
		}
	}

	companion object {
		private const val REQUEST_CODE_EDIT_CARD = 5555
	}
}
