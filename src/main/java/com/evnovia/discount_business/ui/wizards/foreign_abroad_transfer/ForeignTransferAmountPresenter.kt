/*
 * Drives the amount step of the foreign transfer wizard through the AmountView interface and the
 * shared ForeignAbroadTransferViewModel, which holds the amount, limit, currency and step list.
 * Typed text first passes DecimalInputFilter, and then AmountTextWatcher copies it into the view
 * model. On Continue the amount must have text. It is compared with limitAmount when one is known,
 * and then the countries LiveData is observed. TransferCallback then either adds the next country
 * step or shows an error popup that finishes the screen. onViewReady must run before edits are
 * tracked, and resetSteps loads limits only while limitAmount is still null.
 */
package com.evnovia.discount_business.ui.wizards.foreign_abroad_transfer

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import androidx.lifecycle.LifecycleOwner
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.Currency
import com.evnovia.discount_business.data.Foreign.ForeignCountriesData
import com.evnovia.discount_business.data.Foreign.ForeignTransferLimits
import com.evnovia.discount_business.data.Foreign.ForeignTransferLimitsData
import com.evnovia.discount_business.ui.BaseActivity
import com.evnovia.discount_business.ui.views.GenericPopupFragment
import app.format.FormatUtils
import app.livedata.ResponseObserver
import java.math.BigDecimal

/**
 * MVP presenter for the Foreign Transfer amount step.
 *
 * Owns:
 * - Amount input validation (empty, numeric pattern)
 * - Limit checks (entered amount vs limit)
 * - Limits loading
 * - TextWatcher lifecycle (attach on view ready, detach on cleanup)
 * - Step navigation after successful check
 *
 * Does NOT hold any View references -- all UI updates go through [AmountView].
 */
class ForeignTransferAmountPresenter(
    private val context: Context,
    private val view: AmountView,
    private val viewModel: ForeignAbroadTransferViewModel,
    private val lifecycleOwner: LifecycleOwner,
) {

    /** Single inline filter allowing up to 15 integer digits and max 2 decimal places. */
    private class DecimalInputFilter : InputFilter {

        private val integerDigits = 15
        private val decimalDigits = 2

        /**
         * Builds the text the edit would produce and matches all of it: an optional integer part
         * of 1 to 15 digits, then an optional dot with up to 2 digits, so an empty result also
         * matches. Returning null keeps the edit as typed. For example, with "12.3" in the field,
         * typing "4" gives "12.34" and is kept, while a further "5" gives "12.345", which fails.
         */
        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
            val builder = StringBuilder(dest)
            builder.replace(dstart, dend, source.subSequence(start, end).toString())
            val result =
                Regex("([0-9]([0-9]{0," + (integerDigits - 1) + "})?)?(\\.[0-9]{0," + decimalDigits + "})?").matches(builder.toString())
            // A rejected deletion (empty source) returns the text being removed, so the deletion
            // is undone. A rejected insertion returns an empty string, so nothing is inserted. For
            // example, deleting the dot from fifteen digits followed by ".5" would leave sixteen
            // digits and is refused.
            return if (!result) {
                if (source.isEmpty()) {
                    dest.subSequence(dstart, dend)
                } else {
                    ""
                }
            } else {
                val amount: String = builder.toString()
                // The pattern allows an empty integer part, so a text starting with a dot matches
                // it; this check drops such an insertion.
                if (amount.startsWith(".")) "" else null
            }
        }
    }

    /**
     * Implemented by the screen that owns the amount field. attachWatcher and detachWatcherView
     * receive the same AmountTextWatcher instance that the presenter keeps in amountWatcher.
     */
    interface AmountView {
        fun dismissProgress()
        fun hideProgress()
        fun onStepDone()
        fun showError(message: String?)
        fun closeWizard()
        fun getAmount(): String
        fun resetView()
        fun showCurrencyText(text: String)
        fun showSelectedCountry(countryIcon: String?, countryCode: String?, countryName: String?)
        fun setAmount(amount: String)
        fun attachWatcher(watcher: AmountTextWatcher)
        fun detachWatcherView(watcher: AmountTextWatcher)
        fun clearErrors()
        fun setTitle(title: String)
        fun finishScreen()
    }

    inner class AmountTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        /**
         * Resets the view on every edit. The text goes into viewModel.amountString only when
         * FormatUtils.hasText accepts it, so clearing the field keeps the last stored amount. The
         * raw text is still passed back through setAmount on every edit.
         */
        override fun afterTextChanged(s: Editable) {
            view.resetView()
            val text: String = s.toString()
            if (FormatUtils.hasText(text)) {
                viewModel.amountString = text
            }
            view.setAmount(text)
        }
    }

    /**
     * Holds the watcher currently attached to the view, or null when none is. onViewReady creates
     * one only while this is null, and detachWatcher sets it back to null.
     */
    private var amountWatcher: AmountTextWatcher? = null

    init {
        val selectedAccount = viewModel.selectedAccount
        // Runs at construction; each argument is null when viewModel.selectedAccount is null.
        view.showSelectedCountry(selectedAccount?.balance, selectedAccount?.availableBalance, selectedAccount?.getName())
    }

    /**
     * Called when user clicks Continue in the amount step.
     * Validates the entered amount and checks it against the limit.
     */
    fun onContinueClicked() {
        val amount: String = view.getAmount()
        // Text that FormatUtils.hasText rejects stops here with the no_amount message, and no
        // limit check runs.
        if (FormatUtils.hasText(amount)) {
            checkAgainstLimit(amount)
        } else {
            view.showError(context.getResources().getString(R.string.no_amount))
        }
    }

    private fun checkAgainstLimit(amount: String) {
        // A null limitAmount skips the comparison and submits directly; this is also what happens
        // after LimitsCallback.onFail, which leaves a null limit unset.
        if (viewModel.limitAmount == null) {
            submitAmount(amount)
        } else {
            checkAvailable(amount)
        }
    }

    private fun checkAvailable(amount: String) {
        // Commas are removed before parsing, so "12,500.50" becomes 12500.50. The BigDecimal
        // constructor throws NumberFormatException if what remains is not a number.
        val cleanAmount: String = FormatUtils.removeCommas(amount)
        val entered: BigDecimal = BigDecimal(cleanAmount)
        val limit: BigDecimal = viewModel.limitAmount!!
        // compareTo returns 1 only when entered is greater than limit, so an amount equal to the
        // limit is still submitted. With a limit of 10000, 10000.01 shows the can_transfer message
        // and 10000.00 continues.
        if (entered.compareTo(limit) == BigDecimal.ONE.toInt()) {
            showCanTransfer()
        } else {
            submitAmount(amount)
        }
    }

    private fun submitAmount(amount: String) {
        val cleanAmount: String = FormatUtils.removeCommas(amount)
        // Overwrites the raw, comma-formatted text that the watcher stored with the comma-free
        // form.
        viewModel.amountString = cleanAmount
        // ResponseObserver hands the countries result to TransferCallback, and navigation happens
        // only there.
        viewModel.getCountriesLiveData().observe(lifecycleOwner, ResponseObserver(TransferCallback()))
    }

    private fun loadLimits() {
        view.hideProgress()
        // The result reaches LimitsCallback, which removes the limits observers before applying
        // the data.
        viewModel.getLimitsLiveData().observe(lifecycleOwner, ResponseObserver(LimitsCallback()))
    }

    /** Called after a successful availability check -- navigates to country step. */
    private fun continueToCountry() {
        detachWatcher()
        // With no bankCountry in the view model the SelectedCountry step is added, otherwise the
        // Country step. The watcher is detached first, so later edits no longer reach the view
        // model.
        if (viewModel.bankCountry == null) {
            viewModel.addStep(ForeignAbroadTransferWizardPresenter.WizardStep.SelectedCountry)
        } else {
            viewModel.addStep(ForeignAbroadTransferWizardPresenter.WizardStep.Country)
        }
        view.onStepDone()
    }

    private fun applyLimits(data: ForeignTransferLimitsData?) {
        val limits: ForeignTransferLimits? = data?.ForeignTransferLimits
        val transferNewLimit: BigDecimal? = limits?.OTPDailyLimit
        val dailyLimit: BigDecimal? = limits?.DailyLimit
        // Takes the larger of the OTP daily limit and the daily limit, so 5000 and 20000 give
        // 20000. A null daily limit leaves the OTP limit alone. A null OTP limit gives null
        // whatever the daily limit is, and checkAgainstLimit then skips the comparison.
        viewModel.limitAmount = if (dailyLimit == null) transferNewLimit else transferNewLimit?.max(dailyLimit)
        // The line reads: the "to" string, currency symbol, two-decimal limit and the to_transfer
        // string. resetAmountText builds the same line without the trailing to_transfer part.
        view.showCurrencyText(
            context.getResources().getString(R.string.to) + ' ' + Currency.getCurrencySymbol(viewModel.currency?.Code) + FormatUtils.formatBigDecimalTwo(viewModel.limitAmount) + ' ' + context.getResources().getString(R.string.to_transfer)
        )
    }

    private fun resetAmountText() {
        view.dismissProgress()
        viewModel.limitAmount = viewModel.limitAmount
        view.showCurrencyText(context.getResources().getString(R.string.to) + ' ' + Currency.getCurrencySymbol(viewModel.currency?.Code) + FormatUtils.formatBigDecimalTwo(viewModel.limitAmount))
    }

    private fun createWatcher() {
        val watcher = AmountTextWatcher()
        amountWatcher = watcher
        view.attachWatcher(watcher)
    }

    /** Removes the TextWatcher from the view, if attached, and clears errors. */
    fun detachWatcher() {
        // Reads the field once, so the null check and the detach use the same instance. Errors are
        // cleared even when no watcher was attached.
        val watcher: AmountTextWatcher? = amountWatcher
        if (watcher != null) {
            view.detachWatcherView(watcher)
            amountWatcher = null
        }
        view.clearErrors()
    }

    /**
     * Creates the input filters for the amount field.
     * @return Array of InputFilter instances
     */
    fun getInputFilters(): Array<InputFilter> {
        // Returns a new array and filter on every call; the filter holds only constant digit
        // counts.
        return arrayOf<InputFilter>(DecimalInputFilter())
    }

    fun onViewReady() {
        view.dismissProgress()
        // The null check keeps a repeated call from attaching a second watcher.
        if (amountWatcher == null) {
            createWatcher()
        }
        val amount: String? = viewModel.amountString
        if (amount != null) {
            // The stored amount, when there is one, is shown through setTitle.
            view.setTitle(amount)
        }
    }

    /** Clears the following wizard steps and refreshes the limit text. */
    fun resetSteps() {
        // Removes eleven wizard steps, one call each, from the view model before the limit text is
        // refreshed and the wizard is closed.
        viewModel.removeStep(ForeignAbroadTransferWizardPresenter.WizardStep.SelectedCountry)
        viewModel.removeStep(ForeignAbroadTransferWizardPresenter.WizardStep.Country)
        viewModel.removeStep(ForeignAbroadTransferWizardPresenter.WizardStep.SwiftCode)
        viewModel.removeStep(ForeignAbroadTransferWizardPresenter.WizardStep.BankSwift)
        viewModel.removeStep(ForeignAbroadTransferWizardPresenter.WizardStep.BankDetails)
        viewModel.removeStep(ForeignAbroadTransferWizardPresenter.WizardStep.Extra_Info)
        viewModel.removeStep(ForeignAbroadTransferWizardPresenter.WizardStep.Purpose)
        viewModel.removeStep(ForeignAbroadTransferWizardPresenter.WizardStep.IbanAccount)
        viewModel.removeStep(ForeignAbroadTransferWizardPresenter.WizardStep.Taxes)
        viewModel.removeStep(ForeignAbroadTransferWizardPresenter.WizardStep.SecondBankSwift)
        viewModel.removeStep(ForeignAbroadTransferWizardPresenter.WizardStep.Summary)
        // A known limit is only redrawn; a missing one starts a new limits load.
        if (viewModel.limitAmount == null) {
            loadLimits()
        } else {
            resetAmountText()
        }
        view.closeWizard()
    }

    fun resetForm() {
        // Only amountValue is cleared; amountString and limitAmount keep their values.
        viewModel.amountValue = null
        detachWatcher()
    }

    private fun showErrorPopup(errorText: String?) {
        val popup: GenericPopupFragment = GenericPopupFragment.PopupBuilder(context)
            .setIcon(R.drawable.popup_error_icon)
            .setMessage(errorText)
            .setRightButtonRes(R.string.general_approval)
            .build()
        popup.setListener(PopupActionListener())
        // Precondition: context must be a BaseActivity, since the cast used to reach the fragment
        // manager throws ClassCastException otherwise.
        popup.showDialog((context as BaseActivity).getSupportFragmentManager())
    }

    /**
     * Both the approval button and cancelling the popup finish the screen; the left button does
     * nothing.
     */
    inner class PopupActionListener : GenericPopupFragment.PopupCallback {
        override fun onLeftClick() {
        }

        override fun onRightClick() {
            view.finishScreen()
        }

        override fun onPopupCancelled() {
            view.finishScreen()
        }
    }

    private fun showCanTransfer() {
        // Reports the limit through showError, so the user stays on this step to change the
        // amount.
        view.showError(context.getResources().getString(R.string.can_transfer) + ' ' + Currency.getCurrencySymbol(viewModel.currency?.Code) + FormatUtils.formatBigDecimalTwo(viewModel.limitAmount))
    }

    inner class TransferCallback : ResponseObserver.ResultListener<ForeignCountriesData> {
        override fun onSuccess(data: ForeignCountriesData?) {
            view.dismissProgress()
            // observeCountries is called on success and on failure alike, before navigating or
            // showing the popup.
            viewModel.observeCountries(lifecycleOwner)
            continueToCountry()
        }

        override fun onFail(error: BaseResponseData.DiscountResponseError?, data: ForeignCountriesData?) {
            view.dismissProgress()
            viewModel.observeCountries(lifecycleOwner)
            showErrorPopup(error?.getMsgText())
        }
    }

    inner class LimitsCallback : ResponseObserver.ResultListener<ForeignTransferLimitsData> {
        override fun onSuccess(data: ForeignTransferLimitsData?) {
            view.dismissProgress()
            // The limits observers are removed on both outcomes. After a failure limitAmount keeps
            // whatever value it had.
            viewModel.removeLimitsObservers(lifecycleOwner)
            applyLimits(data)
        }

        override fun onFail(error: BaseResponseData.DiscountResponseError?, data: ForeignTransferLimitsData?) {
            view.dismissProgress()
            viewModel.removeLimitsObservers(lifecycleOwner)
        }
    }
}
