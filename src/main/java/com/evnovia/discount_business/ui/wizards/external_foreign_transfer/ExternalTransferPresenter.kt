/*
 * Drives the tax commission step of the external foreign transfer wizard: it keeps a domestic
 * choice (isrCommission) and an abroad choice (abroadCommission) in the view model and mirrors
 * them onto the TaxScreen. The start flows put an option list and the current choice into the view
 * model, then open a bottom sheet. A pick in that sheet comes back through ActionPickListener into
 * handleTransferSelection. Continue checks that both choices exist, then observes the purposes
 * request. Success adds the Purpose step and completes; failure shows a popup that either closes
 * the wizard or returns to the currency step.
 */
package com.evnovia.discount_business.ui.wizards.external_foreign_transfer

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.livedata.ResponseObserver
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.Foreign.ForeignPurposesData
import com.evnovia.discount_business.ui.BaseActivity
import com.evnovia.discount_business.ui.views.GenericPopupFragment

class ExternalTransferPresenter(
        private val context: Context,
        private val listener: TaxScreen,
        private val viewModel: ExternalForeignTransferViewModel,
        private val lifecycleOwner: LifecycleOwner
) {

    interface TaxScreen {
        fun completeStep()
        fun finish()
        fun setActionTitle(title: String)
        fun dismissProgress()
        fun setSwitchEnabled(enabled: Boolean)
        fun setAccountVisibility(visibility: Int)
        fun setAccountLabel(value: String)
        fun showValidationError(error: String?)
        fun hideProgress()
        fun showCurrencyValue(currencyError: Int)
    }

    enum class ActionType(val displayRes: Int) {
        OshAcc(R.string.tax_main_acc),
        TransferAcc(R.string.tax_acc),
        TransferAmount(R.string.tax_amount),
        BeneficiaryAcc(R.string.beneficiary_acc),
        MyAcc(R.string.my_acc),
    }

    init {
        // apply the selections already stored in the view model
        val isr = viewModel.isrCommission
        val abroad = viewModel.abroadCommission
        // Abroad is applied before isr because a stored TransferAmount choice overwrites
        // abroadCommission with BeneficiaryAcc, so the domestic choice must run last to win.
        abroad?.let { handleTransferSelection(it) }
        isr?.let { handleTransferSelection(it) }
    }

    fun onCleared() {
        // nothing to dispose
    }

    fun startOshFlow() {
        val options = ArrayList<ActionType>()
        options += ActionType.OshAcc
        options += ActionType.TransferAcc
        options += ActionType.TransferAmount
        viewModel.commissionOptions = options
        // The current domestic choice becomes selectedCommission, which the sheet highlights in
        // its list.
        viewModel.selectedCommission = viewModel.isrCommission
        displaySheet()
    }

    fun startBeneficiaryFlow() {
        val options = ArrayList<ActionType>()
        options += ActionType.BeneficiaryAcc
        options += ActionType.MyAcc
        viewModel.commissionOptions = options
        // Same as the Osh flow, but it offers only the two abroad options and marks the stored
        // abroad choice.
        viewModel.selectedCommission = viewModel.abroadCommission
        displaySheet()
    }

    fun onContinueClicked() {
        // The domestic choice is checked first, so with both missing only the tax_err message is
        // shown.
        if (viewModel.isrCommission == null) {
            followUpWithError(context.resources.getString(R.string.tax_err))
        } else {
            verifyAbroadPaymentAvailability()
        }
    }

    private fun verifyAbroadPaymentAvailability() {
        if (viewModel.abroadCommission != null) {
            submitRequest()
        } else {
            followUpWithError(context.resources.getString(R.string.tax_err_oversea))
        }
    }

    private fun submitRequest() {
        listener.hideProgress()
        // ResponseObserver routes the result to ApiResultHandler, which calls onSuccess or onFail.
        viewModel.getPurposesLiveData().observe(lifecycleOwner, ResponseObserver(ApiResultHandler()))

    }

    private fun handleResponseSuccess() {
        listener.dismissProgress()
        // Both result paths dismiss progress and remove the purposes observer before they act on
        // the result.
        viewModel.removePurposesObserver(lifecycleOwner)
        selectPurposeAndClose()
    }

    private fun handleResponserError(error: BaseResponseData.DiscountResponseError?) {
        listener.dismissProgress()
        viewModel.removePurposesObserver(lifecycleOwner)
        val errorMessage = error?.msgText
        // Only this returned code leads to the currency popup. Any other code, or a null error,
        // shows the finish popup with the possibly null message.
        if (error?.returnedCode == "RET011286") {
            showCurrencyPopup(errorMessage)
        } else {
            showFinishPopup(errorMessage)
        }
    }

    /**
     * Cancelling the popup or pressing its right button finishes the screen. The left button does
     * nothing.
     */
    inner class PopupBackListener : GenericPopupFragment.PopupCallback {
        override fun onPopupCancelled() {
            navigateBack()
        }

        override fun onLeftClick() {
        }

        override fun onRightClick() {
            navigateBack()
        }
    }

    /**
     * Cancel or right button sends the user back to the currency step instead of closing the
     * wizard.
     */
    inner class PopupCurrencyListener : GenericPopupFragment.PopupCallback {
        override fun onPopupCancelled() {
            cancelCurrencyFlow()
        }

        override fun onLeftClick() {
        }

        override fun onRightClick() {
            cancelCurrencyFlow()
        }
    }

    inner class ActionPickListener : ExternalTransferSheet.ActionListener {
        override fun onActionSelected(action: ActionType) {
            handleTransferSelection(action)
        }

    }

    inner class ApiResultHandler : ResponseObserver.ResultListener<ForeignPurposesData> {
        /**
         * The second data argument is ignored; only the error decides which popup appears.
         */
        override fun onFail(e: BaseResponseData.DiscountResponseError?, data2: ForeignPurposesData?) {
            handleResponserError(e)
        }

        override fun onSuccess(data: ForeignPurposesData?) {
            handleResponseSuccess()
        }
    }

    private fun handleTransferSelection(action: ActionType) {
        // OshAcc and TransferAcc share the account handling, and BeneficiaryAcc and MyAcc share
        // the beneficiary handling.
        when (action) {
            ActionType.BeneficiaryAcc -> {
                processBeneficiarySelection(action)
            }
            ActionType.OshAcc -> {
                processAccountSelection(action)
            }
            ActionType.TransferAcc -> {
                processAccountSelection(action)
            }
            ActionType.TransferAmount -> {
                processAmountSelection(action)
            }
            ActionType.MyAcc -> {
                processBeneficiarySelection(action)
            }
            else -> {
            }
        }
    }

    /**
     * For example, picking TransferAmount stores it as isrCommission, sets the label, forces
     * abroadCommission to BeneficiaryAcc with its title, then disables the switch and hides the
     * account. The account remains in the layout because the visibility is INVISIBLE rather than
     * gone.
     */
    private fun processAmountSelection(action: ActionType) {
        updateSelection(action) { viewModel.isrCommission = it }
        val beneficiaryAction = ActionType.BeneficiaryAcc
        viewModel.abroadCommission = beneficiaryAction
        listener.setActionTitle(context.resources.getString(beneficiaryAction.displayRes))
        listener.setSwitchEnabled(false)
        listener.setAccountVisibility(View.INVISIBLE)
    }

    private fun processBeneficiarySelection(action: ActionType) {
        viewModel.abroadCommission = action
        listener.setActionTitle(context.resources.getString(action.displayRes))
    }

    /**
     * Reverses the amount case by showing the account and enabling the switch, but it leaves the
     * forced abroadCommission in place.
     */
    private fun processAccountSelection(action: ActionType) {
        updateSelection(action) { viewModel.isrCommission = it }
        listener.setAccountVisibility(View.VISIBLE)
        listener.setSwitchEnabled(true)
    }

    private fun followUpWithError(message: String) {
        listener.showValidationError(message)
    }

    private fun navigateBack() {
        listener.finish()
    }

    private fun cancelCurrencyFlow() {
        // The index of the Currency step in the view model's step list is what gets passed to the
        // screen.
        listener.showCurrencyValue(viewModel.indexOfStep(ExternalForeignTransferPresenter.WizardStep.Currency))
    }


    /**
     * The value is stored through the callback before the account label is updated from the
     * action's display string.
     */
    private fun updateSelection(action: ActionType, callback: (ActionType) -> Unit) {
        callback(action)
        listener.setAccountLabel(context.resources.getString(action.displayRes))
    }

    private fun displaySheet() {
        val sheet = ExternalTransferSheet.newInstance()
        sheet.setActionListener(ActionPickListener())
        // The context must be a BaseActivity; any other context throws on this cast.
        sheet.showSheet((context as BaseActivity).supportFragmentManager)
    }

    private fun selectPurposeAndClose() {
        // The Purpose step is added before completeStep, so the screen moves on with the step
        // already present.
        viewModel.addStep(ExternalForeignTransferPresenter.WizardStep.Purpose)
        listener.completeStep()
    }

    private fun showFinishPopup(message: String?) {
        val popup = GenericPopupFragment.PopupBuilder(context)
                .setIcon(R.drawable.d2)
                .setMessage(message)
                .setRightButtonRes(R.string.confirm)
                .build()
        popup.setListener(PopupBackListener())
        popup.showDialog((context as BaseActivity).supportFragmentManager)
    }

    private fun showCurrencyPopup(message: String?) {
        val popup = GenericPopupFragment.PopupBuilder(context)
                .setIcon(R.drawable.d2)
                .setMessage(message)
                .setRightButtonRes(R.string.confirm)
                .build()
        popup.setListener(PopupCurrencyListener())
        popup.showDialog((context as BaseActivity).supportFragmentManager)
    }


    /**
     * Undoes what selectPurposeAndClose added by removing the Purpose step from the view model.
     */
    fun resetPurposeField() {
        viewModel.removeStep(ExternalForeignTransferPresenter.WizardStep.Purpose)
    }
}
