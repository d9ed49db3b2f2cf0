/*
 * Turns a server error from a foreign transfer simulation into a popup and sends the user back to
 * the matching wizard step. handleError reads the currency and the simulation's maximum allowed
 * amount, then picks a message by the error's returned code. It passes that message to a helper,
 * which may set a flag on the view model before showing the popup. The inner listener classes
 * react to the popup buttons: step errors call retryWithCode with the step's index, and unmatched
 * codes finish the screen. The date and same-transfer popups hand off to onRetry and onContinue,
 * which subclasses supply.
 */
package com.evnovia.discount_business.ui.wizards.foreign_abroad_transfer

import android.content.Context
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.Currency
import com.evnovia.discount_business.data.Foreign.ForeignTransferSimulationData
import com.evnovia.discount_business.ui.BaseActivity
import com.evnovia.discount_business.ui.views.GenericPopupFragment
import com.evnovia.discount_business.ui.wizards.foreign_abroad_transfer.ForeignAbroadTransferWizardPresenter.WizardStep
import com.evnovia.discount_business.utils.DateHelper
import app.format.FormatUtils
import wizard.ErrorPopupPresenter
import java.math.BigDecimal

/**
 * Subclasses must implement onRetry and onContinue. The context must be a BaseActivity, because
 * the date and same-transfer popups cast it to reach the fragment manager.
 */
abstract class ForeignTransferErrorHandler(
    protected val context: Context,
    protected val viewModel: ForeignAbroadTransferViewModel,
    private val listener: ErrorPopupPresenter.ErrorPopupView
) : ErrorPopupPresenter(context, listener) {

    /**
     * Both parameters may be null. A null error, or one whose code matches no branch, falls to the
     * else branch, which shows its text and finishes the screen.
     */
    protected fun handleError(
        error: BaseResponseData.DiscountResponseError?,
        simulation: ForeignTransferSimulationData?
    ) {
        val currencyEntry = viewModel.currency
        val currencySymbol = Currency.getCurrencySymbol(currencyEntry?.Code)
        // maxAmount is null when the simulation or its transfer is absent, and every amount branch
        // still passes it on.
        val maxAmount = simulation?.ForeignTransfer?.MaxAmountAllowedForThisTransfer
        // The amount is formatted once and inserted with the currency symbol into the templated
        // messages. Messages without placeholders ignore both values.
        val formattedAmount = FormatUtils.formatUpToTwoDecimals(maxAmount)

        // Several codes share one message resource and target step. Every amount-related code goes
        // through showAmountError, so the limit is stored before the popup opens.
        when (error?.returnedCode) {
            "RET011298" -> showAmountError(
                context.resources.getString(R.string.RET011298, formattedAmount, currencySymbol),
                maxAmount
            )
            "RET011534" -> showAmountError(
                context.resources.getString(R.string.RET011534),
                maxAmount
            )
            "RET011299" -> showAmountError(
                context.resources.getString(R.string.RET011299, formattedAmount, currencySymbol),
                maxAmount
            )
            "RET011356" -> if (formattedAmount.isEmpty()) {
                // RET011356 uses a message without placeholders when formatting produced an empty
                // string, rather than filling the template with an empty amount.
                showAmountError(
                    context.resources.getString(R.string.RET011356_no_amount),
                    maxAmount
                )
            } else {
                showAmountError(
                    context.resources.getString(R.string.RET011356, formattedAmount, currencySymbol),
                    maxAmount
                )
            }
            "RET011357" -> showAmountError(
                context.resources.getString(R.string.RET011357, formattedAmount, currencySymbol),
                maxAmount
            )
            "RET011360" -> showAmountError(
                context.resources.getString(R.string.RET011357, formattedAmount, currencySymbol),
                maxAmount
            )
            "RET011338" -> {
                // This branch bypasses showAmountError, so limitAmount keeps its previous value
                // and the user is sent to the Purpose step.
                showErrorPopup(
                    context.resources.getString(R.string.RET011338),
                    StepErrorListener(WizardStep.Purpose)
                )
            }
            "RET011364" -> showAmountError(
                context.resources.getString(R.string.RET011300, formattedAmount, currencySymbol),
                maxAmount
            )
            "RET011361" -> showAmountError(
                context.resources.getString(R.string.RET011357, formattedAmount, currencySymbol),
                maxAmount
            )
            "T1000184", "RET011300" -> showAmountError(
                context.resources.getString(R.string.RET011300, formattedAmount, currencySymbol),
                maxAmount
            )
            "RET011358" -> showAmountError(
                context.resources.getString(R.string.RET011300, formattedAmount, currencySymbol),
                maxAmount
            )
            "RET011359" -> showAmountError(
                context.resources.getString(R.string.RET011300, formattedAmount, currencySymbol),
                maxAmount
            )
            "RET011362", "RET011363" -> showAmountError(
                context.resources.getString(R.string.RET011357, formattedAmount, currencySymbol),
                maxAmount
            )
            "RET011388" -> showDateError(simulation)
            "RET011305", "RET011311", "RET011405", "RET011304" -> showErrorPopup(
                context.resources.getString(R.string.RET011405),
                StepErrorListener(WizardStep.IbanAccount)
            )
            "RET011319", "RET011343" -> showErrorPopup(
                context.resources.getString(R.string.RET011319),
                StepErrorListener(WizardStep.IbanAccount)
            )
            "RET011681" -> showSecondBankSwiftError(error.msgText)
            "RET011389" -> showSameTransferPopup()
            "RET011403" -> showBankSwiftError(error.msgText)
            "RET011406" -> showBankSwiftError(error.msgText)
            else -> showErrorPopup(error?.msgText, FinishScreenListener())
        }
    }

    /**
     * Overwrites the view model's limit, with null too, before the popup appears. A right-button
     * tap then returns to the Amount step.
     */
    private fun showAmountError(message: String, maxAmount: BigDecimal?) {
        viewModel.limitAmount = maxAmount
        showErrorPopup(message, StepErrorListener(WizardStep.Amount))
    }

    /**
     * Marks the SWIFT as checked on the view model, then offers a return to the BankSwift step
     * using the server's own message text.
     */
    private fun showBankSwiftError(message: String) {
        viewModel.swiftChecked = true
        showErrorPopup(message, StepErrorListener(WizardStep.BankSwift))
    }

    /**
     * Same as the first SWIFT error, but it sets the separate secondSwiftChecked flag and targets
     * the SecondBankSwift step.
     */
    private fun showSecondBankSwiftError(message: String) {
        viewModel.secondSwiftChecked = true
        showErrorPopup(message, StepErrorListener(WizardStep.SecondBankSwift))
    }

    /**
     * The simulation's value date is converted from yyyy-MM-dd to dd/MM/yy for the message. Only
     * the right (yes) button acts, by calling onRetry.
     */
    private fun showDateError(simulation: ForeignTransferSimulationData?) {
        val dialog = GenericPopupFragment.PopupBuilder(context)
            .setIcon(R.drawable.popup_attention_icon)
            .setMessage(
                context.resources.getString(
                    R.string.date_error,
                    DateHelper.convertDate(
                        simulation?.ForeignTransfer?.ValueDate,
                        "yyyy-MM-dd",
                        "dd/MM/yy"
                    )
                )
            )
            .setRightButtonRes(R.string.yes)
            .setLeftButtonRes(R.string.no)
            .build()
        dialog.setListener(RetryListener())
        // The cast throws ClassCastException if the context is not a BaseActivity.
        dialog.showDialog((context as BaseActivity).supportFragmentManager)
    }

    /**
     * The button labels are reversed compared with the date popup, with yes on the left.
     * ContinueListener reacts only to that side.
     */
    private fun showSameTransferPopup() {
        val dialog = GenericPopupFragment.PopupBuilder(context)
            .setIcon(R.drawable.popup_attention_icon)
            .setMessageRes(R.string.same_trans)
            .setRightButtonRes(R.string.no)
            .setLeftButtonRes(R.string.yes)
            .build()
        dialog.setListener(ContinueListener())
        dialog.showDialog((context as BaseActivity).supportFragmentManager)
    }

    // region Listeners

    inner class StepErrorListener(
        private val step: WizardStep
    ) : GenericPopupFragment.PopupCallback {
        override fun onRightClick() {
            // The view model turns the step into an index at click time, not when the popup is
            // built.
            val stepCode = viewModel.getStepIndex(step)
            listener.retryWithCode(stepCode)
        }

        /**
         * The left button and cancelling just close the popup without navigating.
         */
        override fun onLeftClick() {}
        override fun onPopupCancelled() {}
    }

    inner class FinishScreenListener : GenericPopupFragment.PopupCallback {
        /**
         * Either button finishes the screen. Only cancelling the popup leaves it open.
         */
        override fun onRightClick() {
            listener.finish()
        }

        override fun onLeftClick() {
            listener.finish()
        }

        override fun onPopupCancelled() {
            // No-op
        }
    }

    inner class RetryListener : GenericPopupFragment.PopupCallback {
        /**
         * Only the right (yes) button retries, and the retry itself is left to the subclass.
         */
        override fun onRightClick() {
            onRetry()
        }

        override fun onLeftClick() {
            // No-op
        }

        override fun onPopupCancelled() {
            // No-op
        }
    }

    /**
     * Runs when the user confirms the value-date popup shown for RET011388.
     */
    abstract fun onRetry()

    inner class ContinueListener : GenericPopupFragment.PopupCallback {
        // Only the left ("yes") button continues; "no" and cancel leave the wizard where it is.
        override fun onPopupCancelled() {
            // No-op
        }

        override fun onRightClick() {
            // No-op
        }

        override fun onLeftClick() {
            onContinue()
        }
    }

    /**
     * Runs when the user chooses yes in the same-transfer popup shown for RET011389.
     */
    abstract fun onContinue()

    // endregion
}
