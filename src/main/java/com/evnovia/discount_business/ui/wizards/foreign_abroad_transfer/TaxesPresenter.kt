/*
 * Handles the tax-commission step of the wizard, which holds two choices in the view model.
 * isrCommission takes OshAcc, TransferAcc or TransferAmount, and abroadCommission takes
 * BeneficiaryAcc or MyAcc. Each prepare method stores the offered options and the current choice,
 * then opens TransferActionSheet, whose selection comes back through applyStep to update both the
 * view and the view model. Validation checks the first choice, then the second, then requests
 * purposes for the view's account number. Success adds the Purpose step and completes; failure
 * shows either a confirm popup or the generic error popup.
 */
package com.evnovia.discount_business.ui.wizards.foreign_abroad_transfer

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.livedata.ResponseObserver
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.Foreign.ForeignPurposesData
import com.evnovia.discount_business.ui.BaseActivity
import com.evnovia.discount_business.ui.views.GenericPopupFragment
import com.evnovia.discount_business.ui.wizards.foreign_abroad_transfer.ForeignAbroadTransferWizardPresenter.WizardStep
import wizard.ErrorPopupPresenter
import wizard.ErrorPopupPresenter.ErrorPopupView

class TaxesPresenter(
    private val context: Context?,
    private val listener: TransferStepView,
    private val viewModel: ForeignAbroadTransferViewModel,
    private val lifecycleOwner: LifecycleOwner
) : ErrorPopupPresenter(context, listener){

    init{
        // The abroad choice is applied before the domestic one so that a stored TransferAmount
        // wins. For example, with isrCommission TransferAmount and abroadCommission MyAcc, MyAcc's
        // label is set first. applyAmountStep then overwrites abroadCommission with BeneficiaryAcc
        // and locks the control.
        val transferStep = viewModel.isrCommission
        val overseasStep = viewModel.abroadCommission

        if(overseasStep != null){
            applyStep(overseasStep)
        }

        if(transferStep != null){
            applyStep(transferStep)
        }
    }

    fun prepareTransferSteps(){
        val actions = ArrayList<TransferStep>().also {
            it.add(TransferStep.OshAcc)
            it.add(TransferStep.TransferAcc)
            it.add(TransferStep.TransferAmount)
        }

        viewModel.transferSteps = actions
        // The sheet reads previousStep to highlight the current choice; it is null when nothing
        // has been chosen yet.
        viewModel.previousStep = viewModel.isrCommission
        openActionSheet()
    }

    fun prepareBeneficiarySteps(){
        val actions = ArrayList<TransferStep>().also {
            it.add(TransferStep.BeneficiaryAcc)
            it.add(TransferStep.MyAcc)
        }

        viewModel.transferSteps = actions
        viewModel.previousStep = viewModel.abroadCommission
        openActionSheet()
    }

    fun onReady(){

    }

    private fun openActionSheet(){
        TransferActionSheet.create().also {
            it.setListener(TransferStepSelectionListener())
            // The context must be a BaseActivity. The sheet builds its rows from the shared view
            // model, so transferSteps and previousStep are set before this call.
            it.showIn((context as BaseActivity).supportFragmentManager)
        }
    }

    private fun applyStep(step: TransferStep){
        // Both account options share applyAccountStep, and both abroad options share
        // applyBeneficiaryStep.
        when(step){
            TransferStep.OshAcc -> applyAccountStep(step)
            TransferStep.TransferAcc -> applyAccountStep(step)
            TransferStep.TransferAmount -> applyAmountStep(step)
            TransferStep.BeneficiaryAcc -> applyBeneficiaryStep(step)
            TransferStep.MyAcc -> applyBeneficiaryStep(step)
        }
    }

    private fun applyAccountStep(step: TransferStep){
        saveStepSelection(step)

        // Choosing either account option lifts the lock set by applyAmountStep and shows the
        // second choice again, but keeps the abroadCommission it forced.
        listener.setSecondaryVisibility(View.VISIBLE)
        listener.setEditable(true)
    }

    private fun applyBeneficiaryStep(step: TransferStep){
        viewModel.abroadCommission = step

        // Label text is set only when a context is available; the view model is updated either
        // way.
        context?.resources?.getString(step.displayRes)?.let { listener.setLabelText(it) }
    }

    // A transfer-amount step forces the beneficiary account and locks the secondary selection
    private fun applyAmountStep(step: TransferStep){
        saveStepSelection(step)

        viewModel.abroadCommission = TransferStep.BeneficiaryAcc

        context?.resources?.getString(TransferStep.BeneficiaryAcc.displayRes)?.let { listener.setLabelText(it) }
        listener.setEditable(false)
        listener.setSecondaryVisibility(View.INVISIBLE)
    }

    private fun saveStepSelection(step: TransferStep){
        viewModel.isrCommission = step

        context?.resources?.getString(step.displayRes)?.let { listener.setDisplayText(it) }
    }

    fun validateTransferAccount(){
        val main = viewModel.isrCommission

        // Only the first choice is checked here. validateOverseas checks the second, and the
        // request starts only when both are set.
        if (main == null) {
            listener.showValidationError(context?.resources?.getString(R.string.tax_err))
            return
        }

        validateOverseas()
    }

    private fun validateOverseas(){
        val overseas = viewModel.abroadCommission

        if (overseas == null) {
            listener.showValidationError(context?.resources?.getString(R.string.tax_err_oversea))
            return
        }

        loadAccountInfo()
    }

    private fun loadAccountInfo(){
        listener.showProgress()

        // The account number is read from the view at request time, not from the view model.
        val accNumber = listener.getAccountNumber()
        viewModel.getPurposesLiveData(accNumber)
            .observe(lifecycleOwner, ResponseObserver(TransferRequestCallback()))
    }

    private fun submitPurpose() {
        viewModel.addStep(WizardStep.Purpose)
        listener.completeStep()
    }

    fun requestPurposeInput() {
        // Removes the Purpose step that submitPurpose adds, so a later successful request can add
        // it again.
        viewModel.removeStep(WizardStep.Purpose)
    }

    private fun showPopup(message: String?){
        GenericPopupFragment.PopupBuilder(context)
            .setIcon(R.drawable.ic_alert_red_round)
            .setMessage(message)
            .setRightButtonRes(R.string.confirm)
            .build().also {
                it.setListener(PopupActionListener())
                it.showDialog((context as BaseActivity).supportFragmentManager)
            }
    }

    inner class PopupActionListener : GenericPopupFragment.PopupCallback{
        override fun onRightClick() {
            // Confirming or cancelling the popup passes the Currency step's index to
            // setVisibility; the left button does nothing.
            listener.setVisibility(viewModel.getStepIndex(WizardStep.Currency))
        }

        override fun onLeftClick() {
        }

        override fun onPopupCancelled() {
            listener.setVisibility(viewModel.getStepIndex(WizardStep.Currency))
        }
    }

    inner class TransferStepSelectionListener : TransferActionSheet.ActionSelectionListener{
        override fun onActionSelected(action: TransferStep) {
            applyStep(action)
        }
    }

    inner class TransferRequestCallback : ResponseObserver.ResultListener<ForeignPurposesData> {
        override fun onSuccess(data: ForeignPurposesData?) {
            listener.dismissProgress()
            viewModel.removePurposesObservers(lifecycleOwner)

            submitPurpose()
        }

        override fun onFail(error: BaseResponseData.DiscountResponseError?, data: ForeignPurposesData?) {
            listener.dismissProgress()
            viewModel.removePurposesObservers(lifecycleOwner)

            // This one return code gets the red confirm popup, whose actions go to
            // PopupActionListener. Any other failure, including a null error, uses the shared
            // error popup.
            if(error?.returnedCode == "RET011286"){
                showPopup(error?.msgText)
            }else{
                showErrorPopup(error?.msgText?: null, PopupDismissListener())
            }
        }

    }

    interface TransferStepView : ErrorPopupView {
        fun setDisplayText(text: String)

        fun setLabelText(text: String)

        fun setSecondaryVisibility(visibility: Int)

        fun setEditable(editable: Boolean)

        fun setVisibility(visibility: Int)
    }

    /**
     * displayRes is the label shown in the view and the sheet. displayCode repeats across
     * constants, since OshAcc, BeneficiaryAcc and MyAcc are all "1", so it does not identify a
     * step on its own.
     */
    enum class TransferStep(val displayRes: Int, val displayCode: String){
        OshAcc(R.string.tax_main_acc, "1"),
        TransferAcc(R.string.tax_acc, "2"),
        TransferAmount(R.string.tax_amount, "3"),
        BeneficiaryAcc(R.string.beneficiary_acc, "1"),
        MyAcc(R.string.my_acc, "1")
    }
}
