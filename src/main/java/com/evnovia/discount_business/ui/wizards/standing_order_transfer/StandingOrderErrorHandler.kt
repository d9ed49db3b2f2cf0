/*
 * Turns a failed cyclic-simulation response for a standing order into user feedback and follow-up
 * actions. handleResponseError records the returned code in the view model, then dispatches on it
 * to an inline message through the listener, a popup, or a generic error dialog. Each popup
 * carries an inner callback that either resubmits the view model's params, jumps back to a wizard
 * step by its index in stepsVM, goes back, or finishes. Resubmissions either set CheckFlag to
 * "False" or replace the business date. Every popup is shown through a cast of context to
 * BaseActivity, so context must be one.
 */
package com.evnovia.discount_business.ui.wizards.standing_order_transfer

import android.content.Context
import app.format.FormatUtils
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.data.BaseResponseData.DiscountResponseError
import com.evnovia.discount_business.ui.BaseActivity
import com.evnovia.discount_business.ui.views.GenericPopupFragment
import com.evnovia.discount_business.ui.wizards.single_transfer.SingleTransferViewModel
import com.evnovia.discount_business.ui.wizards.single_transfer.SingleTransferWizardLogic.WizardStep
import solbelio.CyclicSimulationParams
import solbelio.CyclicSimulationResponse
import java.math.BigDecimal

/**
 * Holds the shared popup and routing logic, while a subclass decides how params are sent by
 * implementing submitOrder, which the resubmit callbacks call back into.
 */
abstract class StandingOrderErrorHandler(
    private val context: Context?,
    private val viewModel: StandingOrderTransferViewModel,
    private val listener: StandingOrderListener,
    private val stepsVM: SingleTransferViewModel
) {

    /**
     * Callbacks to the hosting screen; in every call made here, retryWithCode receives a step
     * index taken from stepsVM, not an error code.
     */
    interface StandingOrderListener {
        fun retryWithCode(code: Int)
        fun hideProgress()
        fun finish()
        fun showErrorMessage(e: String?)
        fun dismissProgress()
        fun onBack()
    }

    /**
     * Called by the resubmit callbacks with the view model's params after they are adjusted;
     * params may be null.
     */
    abstract fun submitOrder(params: CyclicSimulationParams?)


    /**
     * Accessors that let subclasses and the inner callbacks reach the private constructor values.
     */
    protected fun getContext(): Context? = context
    protected fun getViewModel(): StandingOrderTransferViewModel = viewModel
    protected fun getStepsVM(): SingleTransferViewModel = stepsVM

    /**
     * The returned code is stored before dispatch, so it is recorded even for codes that fall
     * through to the generic error. A null error gives a null code and also ends in the generic
     * error dialog.
     */
    protected fun handleResponseError(error: DiscountResponseError?, response: CyclicSimulationResponse?) {
        viewModel.setTransferKind(error?.getReturnedCode())
        when (error?.getReturnedCode()) {
            "100" -> showSeverityError(error, response)
            "RET011567" -> showDayChangeConfirm(response)
            "RET011568" -> {
                // Shown inline with errorValue placed into the string; RET011527 below reuses this
                // same string resource.
                val errorMessage: String? = context?.resources?.getString(
                    R.string.RET011568,
                    response?.standingOrderCreation?.errorValue
            )
                listener.showErrorMessage(errorMessage)
            }

            "RET011529" -> {
                val errorMessage = context?.resources?.getString(R.string.end_of_month_error2)
                // The popup's only button resubmits with CheckFlag "False"; cancelling goes back.
                showPopup(null, errorMessage, R.string.confirm,
                    ResubmitListener(response))
            }
            "RET011562" -> {
                val errorMessage: String? = context?.resources?.getString(
                    R.string.end_of_month_error,
                    response?.standingOrderCreation?.errorValue
            )
                showPopup(null, errorMessage, R.string.confirm,
                    ResubmitListener(response))
            }
            "RET011530" -> {
                val title = context?.resources?.getString(R.string.attention)
                val errorMessage: String? = context?.resources?.getString(
                    R.string.far_transfer,
                    response?.standingOrderCreation?.errorValue
            )
                // Here the continue button resubmits, while cancelling the popup jumps back to the
                // Date step.
                showPopup(title, errorMessage, R.string.continue_action,
                    DateChoiceListener(response))
            }
            "RET011527" -> {
                val errorMessage: String? = context?.resources?.getString(
                    R.string.RET011568,
                    response?.standingOrderCreation?.errorValue
            )
                listener.showErrorMessage(errorMessage)
            }
            "RET011569" -> {
                val errorMessage = context?.resources?.getString(R.string.same_bene)
                // Codes are handled in pairs (RET011569 with T1000033, RET011570 with T1000032);
                // pressing the button returns the user to the BeneficiaryChoose step by its index.
                showPopup(null, errorMessage, R.string.confirm,
                    BeneficiaryChoiceListener(WizardStep.BeneficiaryChoose))
            }
            "T1000033" -> {
                val errorMessage = context?.resources?.getString(R.string.same_bene)
                showPopup(null, errorMessage, R.string.confirm,
                    BeneficiaryChoiceListener(WizardStep.BeneficiaryChoose))
            }
            "RET011570" -> {
                val errorMessage = context?.resources?.getString(R.string.bene_error)
                showPopup(null, errorMessage, R.string.confirm,
                    BeneficiaryChoiceListener(WizardStep.BeneficiaryChoose))
            }
            "T1000032" -> {
                val errorMessage = context?.resources?.getString(R.string.bene_error)
                showPopup(null, errorMessage, R.string.continue_action,
                    BeneficiaryChoiceListener(WizardStep.BeneficiaryChoose))
            }
            "RET011606" -> {
                val maxAmnt: String? = context?.resources?.getString(R.string.maxAmount3)
                val symbol: String? = context?.resources?.getString(R.string.nis_symbol)
                val errorAmount: BigDecimal? = response?.standingOrderCreation?.errorValue
                // Built by concatenation, not a format string: the label, a space, then the symbol
                // directly followed by errorValue formatted by formatUpToTwoDecimals.
                val errorMessage: String = "$maxAmnt $symbol${FormatUtils.formatUpToTwoDecimals(errorAmount)}"
                listener.showErrorMessage(errorMessage)
            }

            "RET011607" -> {
                // Same layout as RET011606, but with a different label resource.
                val maxAmnt: String? = context?.resources?.getString(R.string.max_amount_alowed)
                val symbol: String? = context?.resources?.getString(R.string.nis_symbol)
                val errorAmount: BigDecimal? = response?.standingOrderCreation?.errorValue
                val errorMessage: String = "$maxAmnt $symbol${FormatUtils.formatUpToTwoDecimals(errorAmount)}"
                listener.showErrorMessage(errorMessage)
            }

            else -> {
                // Unknown codes and a null error end here, in a dialog whose button or cancel
                // finishes the flow.
                showCyclicTransferError()
            }
        }
    }

    /**
     * For code "100", severity "2" is treated like RET011567 and asks the user to confirm a day
     * change. Any other severity shows the server's message text and finishes on confirm or
     * cancel.
     */
    private fun showSeverityError(error: DiscountResponseError?, response: CyclicSimulationResponse?) {
        when (error?.getSeverityCode()) {
            "2" -> {
                showDayChangeConfirm(response)
            }
            else -> {
                showPopup(null, error?.getMsgText(), R.string.confirm,
                    DismissListener())
            }
        }
    }

    private fun showDayChangeConfirm(response: CyclicSimulationResponse?) {
        // The message is the two resource strings joined by " , ".
        val message: String? =
            context?.resources?.getString(R.string.changes_day) +
                " , " + context?.resources?.getString(R.string.do_you_wish)


        // The left button approves and the right one cancels; ConfirmSubmitListener maps left to a
        // resubmission that uses the response's value date.
        val builder = GenericPopupFragment.PopupBuilder(context)
            .setIcon(R.drawable.popup_error_icon)
            .setTitleRes(R.string.to_your_attention2)
            .setMessage(message)
            .setRightButtonRes(R.string.cancel_button)
            .setLeftButtonRes(R.string.general_approval)


        val popup = builder.build()
        popup.setListener(ConfirmSubmitListener(response))
        popup.showDialog((context as BaseActivity).supportFragmentManager)
    }

    private fun showCyclicTransferError() {
        val builder =
            GenericPopupFragment.PopupBuilder(context)
                .setTitleRes(R.string.error)
                .setRightButtonRes(R.string.confirm)
                .setMessageRes(R.string.general_error_cyclic_transfer)

        val popup: GenericPopupFragment = builder.build()
        // Not cancelable, so the user must press the button, which finishes the flow through
        // DismissListener.
        popup.setCancelable(false)
        popup.setListener(DismissListener())

        popup.showDialog((context as BaseActivity).supportFragmentManager)
    }

    /**
     * Builds a popup with only a right button; title may be null and button is a string resource
     * id.
     */
    protected fun showPopup(title: String?, message: String?, button: Int, callback: GenericPopupFragment.PopupCallback?) {
        val builder =
            GenericPopupFragment.PopupBuilder(context)
                .setTitle(title)
                .setMessage(message)
                .setRightButtonRes(button)

        val popup: GenericPopupFragment = builder.build()

        popup.setListener(callback)
        popup.showDialog((context as BaseActivity).supportFragmentManager)
    }

    // Popup callbacks
    inner class ResubmitListener(private val standingOrder: CyclicSimulationResponse?) : GenericPopupFragment.PopupCallback {
        /**
         * Cancelling goes back; the left handler also goes back, although showPopup sets only a
         * right button.
         */
        override fun onPopupCancelled() {
            listener.onBack()
        }


        override fun onLeftClick() {
            listener.onBack()
        }

        override fun onRightClick() {
            //resubmit
            val params: CyclicSimulationParams? = getViewModel().getParams()
            // Sets CheckFlag to "False" on the view model's params and submits them; if params is
            // null, submitOrder receives null.
            params?.CheckFlag = "False"
            submitOrder(params)
        }

    }


    inner class DateChoiceListener(private val standingOrder: CyclicSimulationResponse?) : GenericPopupFragment.PopupCallback {
        override fun onPopupCancelled() {

            // Cancelling here reopens the Date step at its index in stepsVM; the right button
            // resubmits the same way as ResubmitListener.
            val position: Int = getStepsVM().indexOfStep(WizardStep.Date)
            listener.retryWithCode(position)
        }


        override fun onLeftClick() {
            listener.onBack()
        }

        override fun onRightClick() {
            //resubmit
            val params: CyclicSimulationParams? = getViewModel().getParams()
            params?.CheckFlag = "False"
            submitOrder(params)
        }

    }

    inner class BeneficiaryChoiceListener
        (private val step: WizardStep) : GenericPopupFragment.PopupCallback {
        override fun onPopupCancelled() {
            listener.onBack()
        }

        override fun onLeftClick() {
            listener.onBack()
        }

        override fun onRightClick() {
            // Looks up the configured step's index in stepsVM and hands it to retryWithCode.
            val position: Int = getStepsVM().indexOfStep(step)
            listener.retryWithCode(position)
        }
    }




    /**
     * The left click does nothing, while the right click and cancel both finish the flow.
     */
    inner class DismissListener : GenericPopupFragment.PopupCallback {
        override fun onLeftClick() {

        }

        override fun onRightClick() {
            listener.finish()
        }

        override fun onPopupCancelled() {
            listener.finish()
        }
    }

    inner class ConfirmSubmitListener(private val standingOrder: CyclicSimulationResponse?) : GenericPopupFragment.PopupCallback {
        override fun onPopupCancelled() {
            listener.onBack()
        }


        override fun onLeftClick() {
            //resubmit
            val params: CyclicSimulationParams? = getViewModel().getParams()
            if (params != null) {
                // Before resubmitting, replaces the business date with the response's
                // transactionValueDate, accepting the day change; left is the approval button set
                // in showDayChangeConfirm.
                params.BusinessDate = standingOrder?.standingOrderCreation?.transactionValueDate
            }
            submitOrder(params)
        }

        /**
         * The right button is the cancel button from showDayChangeConfirm, so it goes back.
         */
        override fun onRightClick() {
            listener.onBack()
        }

    }
}
