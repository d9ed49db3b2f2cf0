/*
 * Turns server errors from a foreign transfer simulation into popups and decides where the wizard
 * goes after the user answers. handleError picks a message and a popup callback from the returned
 * code. Each callback either jumps back to a wizard step through ErrorListener.retryWithCode,
 * re-runs the simulation with onConfirm, moves to the summary with onProceed, or finishes the
 * screen. Subclasses supply onConfirm and onProceed, and the context must be a BaseActivity,
 * because every popup casts it to get the fragment manager.
 */
package com.evnovia.discount_business.ui.wizards.external_foreign_transfer

import android.content.Context
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.Currency
import com.evnovia.discount_business.data.Foreign.ForeignTransferSimulationData
import com.evnovia.discount_business.ui.BaseActivity
import com.evnovia.discount_business.ui.views.GenericPopupFragment
import com.evnovia.discount_business.utils.DateHelper
import app.format.FormatUtils
import java.math.BigDecimal

/**
 * The view model is shared with subclasses so both sides read and write the same wizard state,
 * such as selectedCurrency and commissionAmount.
 */
abstract class TransferErrorHandler(
    protected val context: Context,
    protected val viewModel: ExternalForeignTransferViewModel,
    private val listener: ErrorListener
) {

    private fun showAmountDialog(text: String?, max: BigDecimal?) {
        // Stores the maximum allowed amount on the view model before showing the popup; max may be
        // null when the response has no limit, and null is stored as well.
        viewModel.commissionAmount = max

        showDialog(text, StepDialogListener(ExternalForeignTransferPresenter.WizardStep.Amount))
    }

    private fun showDateErrorDialog(response: ForeignTransferSimulationData?) {
        // The server's value date is reformatted from yyyy-MM-dd to dd/MM/yy, which reorders it to
        // day, month, year with a two-digit year, before it goes into the date_error message.
        val valueDate = response?.ForeignTransfer?.ValueDate
        val popup = GenericPopupFragment.PopupBuilder(context)
            .setIcon(R.drawable.ic_message_failed)
            .setMessage(
                context.resources.getString(
                    R.string.date_error,
                    DateHelper.convertDate(valueDate, "yyyy-MM-dd", "dd/MM/yy")
                )
            )
            .setLeftButtonRes(R.string.yes)
            .setRightButtonRes(R.string.no)
            .build()
        // Choosing yes, the left button, runs onConfirm again; choosing no or cancelling leaves
        // the user on the current step.
        popup.setListener(ContinueDialogListener())
        popup.showDialog((context as BaseActivity).supportFragmentManager)
    }

    private fun showSameTransferDialog() {
        val popup = GenericPopupFragment.PopupBuilder(context)
            .setIcon(R.drawable.ic_message_failed)
            .setMessageRes(R.string.same_trans)
            .setLeftButtonRes(R.string.yes)
            .setRightButtonRes(R.string.no)
            .build()
        // Choosing yes, the left button, calls onProceed and skips to the summary despite the
        // duplicate warning; no and cancel do nothing.
        popup.setListener(SummaryDialogListener())
        popup.showDialog((context as BaseActivity).supportFragmentManager)
    }

    // Maps a server error code to a dialog; most codes send the user back to the matching wizard step.
    protected fun handleError(
        error: BaseResponseData.DiscountResponseError?,
        response: ForeignTransferSimulationData?
    ) {
        // Currency symbol, maximum amount and its formatted text are computed for every error,
        // even for codes whose messages don't use them.
        val code = viewModel.selectedCurrency?.Code
        val symbol = Currency.getCurrencySymbol(code)
        val max = response?.ForeignTransfer?.MaxAmountAllowedForThisTransfer
        val formatted = FormatUtils.formatBigDecimalTwo(max)
        // A null error or returnedCode falls to the else branch. Several codes share one message
        // resource, for example T1000184 and RET011358 both show the RET011300 text, yet every
        // amount code returns to the Amount step.
        when (error?.returnedCode) {
            "RET011299" -> {
                val msg = context.resources.getString(R.string.RET011299, formatted, symbol)
                showAmountDialog(msg, max)
            }
            "RET011300" -> {
                val msg = context.resources.getString(R.string.RET011300, formatted, symbol)
                showAmountDialog(msg, max)
            }
            "T1000184" -> {
                val msg = context.resources.getString(R.string.RET011300, formatted, symbol)
                showAmountDialog(msg, max)
            }
            "RET011358" -> {
                val msg = context.resources.getString(R.string.RET011300, formatted, symbol)
                showAmountDialog(msg, max)
            }
            "RET011359" -> {
                val msg = context.resources.getString(R.string.RET011300, formatted, symbol)
                showAmountDialog(msg, max)
            }
            "RET011364" -> {
                val msg = context.resources.getString(R.string.RET011300, formatted, symbol)
                showAmountDialog(msg, max)
            }
            "RET011298" -> {
                val msg = context.resources.getString(R.string.RET011298, formatted, symbol)
                showAmountDialog(msg, max)
            }
            "RET011534" -> {
                val msg = context.resources.getString(R.string.RET011534)
                showAmountDialog(msg, max)
            }
            "RET011356" -> if (formatted.isNotEmpty()) {
                val msg = context.resources.getString(R.string.RET011356, formatted, symbol)
                showAmountDialog(msg, max)
            } else {
                val msg = context.resources.getString(R.string.RET011356_no_amount)
                showAmountDialog(msg, max)
            }
            "RET011357" -> {
                val msg = context.resources.getString(R.string.RET011357, formatted, symbol)
                showAmountDialog(msg, max)
            }
            "RET011360" -> {
                val msg = context.resources.getString(R.string.RET011357, formatted, symbol)
                showAmountDialog(msg, max)
            }
            "RET011361" -> {
                val msg = context.resources.getString(R.string.RET011357, formatted, symbol)
                showAmountDialog(msg, max)
            }
            "RET011362" -> {
                val msg = context.resources.getString(R.string.RET011357, formatted, symbol)
                showAmountDialog(msg, max)
            }
            "RET011363" -> {
                val msg = context.resources.getString(R.string.RET011357, formatted, symbol)
                showAmountDialog(msg, max)
            }
            "RET011388" -> {
                showDateErrorDialog(response)
            }
            "RET011389" -> {
                showSameTransferDialog()
            }
            "RET011304" -> {
                // These codes all return the user to the Iban_Number step, using either the
                // RET011405 or the RET011319 message.
                val msg = context.resources.getString(R.string.RET011405)
                showDialog(msg, StepDialogListener(ExternalForeignTransferPresenter.WizardStep.Iban_Number))
            }
            "RET011305" -> {
                val msg = context.resources.getString(R.string.RET011405)
                showDialog(msg, StepDialogListener(ExternalForeignTransferPresenter.WizardStep.Iban_Number))
            }
            "RET011311" -> {
                val msg = context.resources.getString(R.string.RET011405)
                showDialog(msg, StepDialogListener(ExternalForeignTransferPresenter.WizardStep.Iban_Number))
            }
            "RET011343" -> {
                val msg = context.resources.getString(R.string.RET011319)
                showDialog(msg, StepDialogListener(ExternalForeignTransferPresenter.WizardStep.Iban_Number))
            }
            "RET011319" -> {
                val msg = context.resources.getString(R.string.RET011319)
                showDialog(msg, StepDialogListener(ExternalForeignTransferPresenter.WizardStep.Iban_Number))
            }
            "RET011405" -> {
                val msg = context.resources.getString(R.string.RET011405)
                showDialog(msg, StepDialogListener(ExternalForeignTransferPresenter.WizardStep.Iban_Number))
            }
            "RET011338" -> {
                // This code is the only one that returns to the Purpose step.
                val msg = context.resources.getString(R.string.RET011338)
                showDialog(msg, StepDialogListener(ExternalForeignTransferPresenter.WizardStep.Purpose))
            }
            else -> {
                // Any other code shows the server's own msgText, and both approving and cancelling
                // finish the screen.
                showDialog(error?.msgText, FinishDialogListener())
            }
        }
    }

    /**
     * Single-button popup; only the right button exists, so callbacks should act on onRightClick
     * and onPopupCancelled.
     */
    protected fun showDialog(text: String?, callback: GenericPopupFragment.PopupCallback) {
        val popup = GenericPopupFragment.PopupBuilder(context)
            .setIcon(R.drawable.ic_message_failed)
            .setMessage(text)
            .setRightButtonRes(R.string.general_approval)
            .build()
        popup.setListener(callback)
        // The cast throws a ClassCastException when the context is not a BaseActivity.
        popup.showDialog((context as BaseActivity).supportFragmentManager)
    }

    abstract fun onConfirm()
    abstract fun onProceed()

    /**
     * retryWithCode receives a position from viewModel.getStepPosition, not a server code.
     */
    interface ErrorListener {
        fun finish()
        fun retryWithCode(code: Int)
    }

    /**
     * Finishes the screen on both approve and cancel, so the user cannot stay on the failed step
     * after an unknown error.
     */
    inner class FinishDialogListener : GenericPopupFragment.PopupCallback {
        override fun onLeftClick() {
        }

        override fun onRightClick() {
            listener.finish()
        }

        override fun onPopupCancelled() {
            listener.finish()
        }
    }

    /**
     * Used only with the two-button date popup, where the left button means yes and runs the
     * simulation again through onConfirm.
     */
    inner class ContinueDialogListener : GenericPopupFragment.PopupCallback {
        override fun onLeftClick() {
            onConfirm()
        }

        override fun onRightClick() {
        }

        override fun onPopupCancelled() {
        }
    }

    /**
     * Used only with the two-button duplicate-transfer popup, where the left button means yes and
     * continues to the summary.
     */
    inner class SummaryDialogListener : GenericPopupFragment.PopupCallback {
        override fun onLeftClick() {
            onProceed()
        }

        override fun onRightClick() {
        }

        override fun onPopupCancelled() {
        }
    }

    inner class StepDialogListener(private val step: ExternalForeignTransferPresenter.WizardStep) :
        GenericPopupFragment.PopupCallback {
        override fun onLeftClick() {
        }

        override fun onRightClick() {
            // The step position is looked up when the button is clicked, not when the popup is
            // built, so it reflects the steps present at that moment. Cancelling the popup does
            // not navigate.
            val stepPosition = viewModel.getStepPosition(step)
            listener.retryWithCode(stepPosition)
        }

        override fun onPopupCancelled() {
        }
    }
}
