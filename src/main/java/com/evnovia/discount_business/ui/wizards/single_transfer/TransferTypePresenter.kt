/*
 * Presenter for choosing between immediate and recurring transfers, built on
 * SingleTransferPresenter with empty strings for two of its values. The chosen type sits in the
 * view model's bankNumber as "I" or "R". isDraftOpened acts as a flag that picks the type icon and
 * decides whether the type is saved to shared preferences. Each selection recomputes the flag,
 * then the icon, then the tints, so the icon reads the fresh flag. save checks that a type is
 * chosen, then clears confirmation and params and submits the transfer.
 */
package com.evnovia.discount_business.ui.wizards.single_transfer

import android.content.Context
import android.preference.PreferenceManager
import androidx.lifecycle.LifecycleOwner
import app.transfer.cryptoerror.InfoViewModel
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.DiscountApplication

/**
 * accountIndex and automaticCommit must be non-null; the !! in the superclass call throws
 * NullPointerException otherwise.
 */
class TransferTypePresenter(
	private val listener: TransferTypePresenter.TransferTypeView,
	private val context: Context?,
	private val viewModel: SingleTransferViewModel,
	private val lifecycleowner: LifecycleOwner,
	accountIndex: Int?,
	automaticCommit: Boolean?,
	beneficiary: SingleTransferBeneficiary?,
	cryptoErrorViewModel: InfoViewModel
) : SingleTransferPresenter(listener, context, accountIndex!!, beneficiary, "", "", viewModel, lifecycleowner, automaticCommit!!, cryptoErrorViewModel) {

	interface TransferTypeView : SingleTransferPresenter.SingleTransferView {
		fun setTypeIcon(iconRes: Int)

		fun setImmediateTint(colorRes: Int)

		fun setRecurringTint(colorRes: Int)

		override fun showError(message: String?)

		fun showImmediateDetails()

		fun showRecurringDetails()

		fun isEditMode(): Boolean

        fun isNewTransfer(): Boolean
    }

	init {
		updateSelectionState()
		updateTypeIcon()
		updateTypeUi()
	}

	private fun updateTypeUi() {
		val transferType: String? = viewModel.bankNumber
		// Only "R" and "I" change the tints; null, "N" or any other value leaves the view as it
		// is.
		if (transferType == "R") {
			setRecurringSelected()
		} else if (transferType == "I") {
			setImmediateSelected()
		}
	}

	private fun updateTypeIcon() {
		if (viewModel.isDraftOpened) {
			listener.setTypeIcon(R.drawable.bank_icon)
		} else {
			listener.setTypeIcon(R.drawable.edit_icon)
		}
	}

	private fun saveTransferType() {
		// The type is written only while the flag is on; otherwise the stored value is left
		// unchanged.
		if (viewModel.isDraftOpened) {
			val transferType: String? = viewModel.bankNumber
			val pref = PreferenceManager.getDefaultSharedPreferences(context)
			val edit = pref.edit()
			// The key is suffixed with the user id, the key SingleTransferConfirmationPresenter reads the stored type
			// with, so each user's type is kept separately.
			edit.putString("TransferType" + DiscountApplication.cacheManager.getUserId(), transferType)
			edit.apply()
		}
	}

	private fun updateSelectionState() {
		// The flag is on only when the existing transfer's type matches the selected one
		var isChecked = false
		// If the stored type is "I" and the user picks "I", the flag turns on; picking "R" instead
		// turns it off. Any other stored value also turns it off.
		val transferType: String? = getTransferType()
		if (transferType != null) {
			when (transferType) {
				"I" -> isChecked = viewModel.bankNumber == "I"
				"N" -> isChecked = viewModel.bankNumber == "N"
				"R" -> isChecked = viewModel.bankNumber == "R"
				else -> {}
			}
		}
		viewModel.isDraftOpened = isChecked
	}

	private fun validateAndSave() {
		// Without a chosen type an error is shown and nothing is submitted.
		if (null == viewModel.bankNumber) {
			val msg = context?.resources?.getString(R.string.trnasfer_type_error)
			listener.showError(msg)
		} else {
			// The order clears the confirmation, persists the type, drops old params and then
			// submits with the cached timestamp.
			viewModel.isConfirmed = false
			saveTransferType()
			viewModel.transferParams = null
			submitTransfer(viewModel.timestampData, viewModel.bankNumber)
		}
	}

	private fun setImmediateSelected() {
		listener.setImmediateTint(R.color.greenish_teal_55)
		listener.setRecurringTint(R.color.light_blue_grey)
		listener.showImmediateDetails()
	}

	private fun setRecurringSelected() {
		listener.setRecurringTint(R.color.greenish_teal_55)
		listener.setImmediateTint(R.color.light_blue_grey)
		listener.showRecurringDetails()
	}

	override fun resetTransferState() {
		// The view is told to close and start a regular transfer before the superclass resets its
		// own state.
		listener.closeAndStartRegular()
		super.resetTransferState()
	}

	fun toggleFlag() {
		// Toggling works only for a new transfer or in edit mode; otherwise the call does nothing.
		// It updates the icon but not the tints.
		if ((listener.isNewTransfer()) || (listener.isEditMode())) {
			viewModel.isDraftOpened = !viewModel.isDraftOpened
			updateTypeIcon()
		}
	}

	fun save() {
		validateAndSave()
	}

	fun selectImmediate() {
		viewModel.setBankNumber("I")
		updateSelectionState()
		updateTypeIcon()
		updateTypeUi()
	}

	fun selectRecurring() {
		viewModel.setBankNumber("R")
		updateSelectionState()
		updateTypeIcon()
		updateTypeUi()
	}
}
