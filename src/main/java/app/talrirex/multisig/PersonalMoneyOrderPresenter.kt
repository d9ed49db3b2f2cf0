/*
 * Runs the simulation step for a personal money order in the multi-signature flow and turns its
 * outcome into a state for the screen. Authorizing an item stores it, builds its request
 * parameters once and sends an asynchronous request that writes into a fresh LiveData watched by a
 * SimulationCallback. That callback stops watching, maps the success or failure into a
 * MultiSignatureState and posts it to stateLiveData. The item must be stored before the callback
 * is created, because the callback copies it at construction. Commission rows for a finished state
 * are built separately from the item's wizard values.
 */
package app.talrirex.multisig

import androidx.lifecycle.MutableLiveData
import app.livedata.ResponseHolder
import app.livedata.ResponseObserver
import app.multisignature.MultiSignatureRow
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.SolbelioData.SolbelioData
import com.evnovia.discount_business.network.requests.cashWithdrawWithoutCard.MoneyOrderBsPrePersonalRequest
import com.evnovia.discount_business.ui.actions_status.ActionsStatusItemClass
import com.evnovia.discount_business.ui.actions_status.multi_signature.ActionStatusMultiSignatureActivity
import com.evnovia.discount_business.ui.actions_status.multi_signature.MultiSignatureState
import com.evnovia.discount_business.ui.wizards.cashWithdrawWithoutCard.CashWithdrawSimulationHelper
import com.evnovia.discount_business.ui.wizards.cashWithdrawWithoutCard.CashWithdrawWizard
import moneyorder.MoneyOrderPersonalData
import moneyorder.MoneyOrderPersonalParams

open class PersonalMoneyOrderPresenter(activity: ActionStatusMultiSignatureActivity) :
	ActionStatusMultiSignaturePresenter(activity) {

	/**
	 * Replaced on every authorization, so each request gets its own holder that earlier callbacks
	 * keep pointing at.
	 */
	var resultLiveData: MutableLiveData<ResponseHolder<MoneyOrderPersonalData>> = MutableLiveData()
		private set

	// Joins the Solbelio text lines and footer lines of the simulation result, one per line.
	private fun getSolbelioText(resultLiveData: MutableLiveData<ResponseHolder<MoneyOrderPersonalData>>): String {
		// A null at any step of either chain gives a null list, and that list is skipped.
		val topSolbelioList: List<SolbelioData.SolbelioTextBlock.SolbelioText?>? = resultLiveData.value?.data?.personalMoneyOrder?.solbelioModeInfo?.SolbelioTextBlockList?.SolbelioTextList
		val bottomSolbelioList: List<SolbelioData.SolbelioFooterBlock.SolbelioFooter?>? = resultLiveData.value?.data?.personalMoneyOrder?.solbelioModeInfo?.SolbelioFooterBlockList?.SolbelioFooterList

		// Null entries are skipped, and every line ends with a newline; for example, text lines
		// "A" and "B" with footer "C" give "A\nB\nC\n", while no lines at all give an empty
		// string.
		var solbelioText = ""
		topSolbelioList?.forEach { solbelioLine ->
			solbelioLine?.let {
				solbelioText += "${it.SolbelioTextLine}\n"
			}
		}
		bottomSolbelioList?.forEach { footerLine ->
			footerLine?.let {
				solbelioText += "${it.SolbelioFooterLine}\n"
			}
		}
		return solbelioText
	}

	override fun onAuthorized(selectedItem: ActionsStatusItemClass) {
		// Must come before the observer at 49, since SimulationCallback reads item when it is
		// constructed and a lateinit read before assignment throws.
		item = selectedItem
		resultLiveData = MutableLiveData()
		resultLiveData.observe(activity, ResponseObserver(SimulationCallback()))
		// Parameters are built only on the first authorization, so later ones reuse the same
		// object and its transRequestID.
		if (selectedItem.attachedObject == null) {
			selectedItem.attachedObject = MoneyOrderPersonalParams.createParamsFromJson(selectedItem.buildWizardParams())
			(selectedItem.attachedObject as MoneyOrderPersonalParams).transRequestID = selectedItem.draftId
		}

		// The request delivers its response into this holder, which triggers the observer
		// registered above.
		val cashWithdrawWithoutCardSimulationRequest = MoneyOrderBsPrePersonalRequest(resultLiveData)
		cashWithdrawWithoutCardSimulationRequest.setParams(selectedItem.attachedObject as MoneyOrderPersonalParams)
		DiscountApplication.networkManager.sendAsync(cashWithdrawWithoutCardSimulationRequest)
	}

	open fun buildCommissionItems(action: MultiSignatureState): ArrayList<MultiSignatureRow> {
		val params = action.item.buildWizardParams()
		// The validity period is read from the item's wizard parameters under the
		// "ValidityDuration" key.
		val withdrawValidityDays = CashWithdrawWizard.getSimulationValue("ValidityDuration", params)
		val validityNotice = CashWithdrawSimulationHelper.buildDurationText(activity, withdrawValidityDays)

		// Rows go in this order: separator, title, the note and a fixed info text split by a blank
		// line, separator, then the validity notice.
		return arrayListOf(
			MultiSignatureRow(MultiSignatureRow.RowType.LINE_SEPARATOR),
			MultiSignatureRow(MultiSignatureRow.RowType.TITLE, activity.getString(R.string.cash_withdraw_commission_title)),
			MultiSignatureRow(MultiSignatureRow.RowType.TEXT, text = "${action.note}\n\n${activity.getString(R.string.cash_withdraw_commission_info)}"),
			MultiSignatureRow(MultiSignatureRow.RowType.LINE_SEPARATOR),
			MultiSignatureRow(MultiSignatureRow.RowType.NOTICE_TEXT, spannableText = validityNotice)
		)
	}

	/**
	 * Stays unset until onAuthorized runs.
	 */
	private lateinit var item: ActionsStatusItemClass

	inner class SimulationCallback : ResponseObserver.ResultListener<MoneyOrderPersonalData> {
		// The request's own LiveData and item are kept, so a later authorization does not change them.
		private val resultLiveData = this@PersonalMoneyOrderPresenter.resultLiveData
		private val item = this@PersonalMoneyOrderPresenter.item

		override fun onSuccess(result: MoneyOrderPersonalData?) {
			// Detaches every observer this activity holds on the holder, so a response is handled
			// only once.
			resultLiveData.removeObservers(activity)
			// A null result on success is reported as the generic error with a false flag, but the
			// Solbelio text is still built from whatever the holder carries.
			if (result != null) {
				// A null error and null flag mark success, and the joined Solbelio text travels as
				// the note.
				stateLiveData.postValue(MultiSignatureState(item, null, null, note = getSolbelioText(resultLiveData), data = result))
			} else {
				val discountResponseData = BaseResponseData()
				discountResponseData.setError(activity.getString(R.string.cash_withdraw_simulation_general_error), null)
				stateLiveData.postValue(MultiSignatureState(item, discountResponseData.error, false, note = getSolbelioText(resultLiveData), data = result))
			}
		}

		override fun onFail(error: BaseResponseData.DiscountResponseError?, result: MoneyOrderPersonalData?) {
			resultLiveData.removeObservers(activity)
			val discountResponseData = BaseResponseData()

			// A null error gives the generic message with no code, this one code gives the generic
			// message but keeps the code, and any other code shows the server's own text.
			if (error == null)
				discountResponseData.setError(activity.getString(R.string.cash_withdraw_simulation_general_error), null)
			else when (error.returnedCode) {
				"RET011105" -> discountResponseData.setError(activity.getString(R.string.cash_withdraw_simulation_general_error), error.returnedCode)
				else -> discountResponseData.setError(error.msgText, error.returnedCode)
			}
			// Failure states carry no note or data.
			stateLiveData.postValue(MultiSignatureState(item, discountResponseData.error, false))
		}
	}
}
