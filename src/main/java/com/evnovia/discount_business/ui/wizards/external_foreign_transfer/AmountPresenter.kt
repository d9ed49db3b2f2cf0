/*
 * Holds the amount step's logic: it checks the entered amount against a transfer limit, saves it
 * into the shared view model and changes the wizard's steps. On creation it fills in the balances,
 * then either observes the limits request or uses the stored commissionAmount as the limit. A text
 * watcher added through the view copies the host's input into the amount field. onNext reads that
 * field, rejects it when empty and compares it with decimalAmount when one is set. On success it
 * stores the amount, adds the Taxes step and completes the step.
 */
package com.evnovia.discount_business.ui.wizards.external_foreign_transfer

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import androidx.lifecycle.LifecycleOwner
import app.format.FormatUtils
import app.livedata.ResponseObserver
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.Currency
import com.evnovia.discount_business.data.Foreign.ForeignTransferLimitsData
import java.math.BigDecimal

class AmountPresenter(private val context: Context,
                      private val listener: AmountView,
                      private val viewModel: ExternalForeignTransferViewModel,
                      private val lifecycleOwner: LifecycleOwner) {

    /**
     * This is non-null only while a watcher is registered, which stops onResume from adding a
     * second one.
     */
    private var textWatcher: AmountTextWatcher? = null

    interface AmountView {
        fun completeStep()
        fun showError(message: String?)
        fun getAmount(): String
        fun setInputValue(title: String?)
        fun closeWizard()
        fun dismissProgress()
        fun hideProgress()
        fun resetState()
        fun setAmounts(balance: String?, availableBalance: String?, currencyCode: String?)
        fun addAmountWatcher(watcher: AmountTextWatcher)
        fun removeAmountWatcher(watcher: AmountTextWatcher)
        fun resetView()
        fun setMaxAmountText(amountText: String)
        fun setAmount(amount: String)
    }

    init {
        with(viewModel) {
            val selectedAccountInfo = selectedAccount

            with(listener) {
                setAmounts(selectedAccountInfo?.balance,
                        selectedAccountInfo?.availableBalance,
                        selectedAccountInfo?.name)
                // A stored commissionAmount becomes the limit at once. Otherwise decimalAmount
                // keeps its current value until the limits arrive.
                if (commissionAmount == null) {
                    loadLimits()
                } else {
                    applyDefaultAmount()
                }
            }
        }
    }

    fun createInputFilters(): Array<InputFilter> {
        return arrayOf(AmountInputFilter())
    }

    fun resetAmount() {
        // Clearing this makes the next presenter created for the step fetch the limits again.
        viewModel.commissionAmount = null
        removeWatcher()
    }

    fun clearSteps() {
        with(viewModel) {
            removeStep(ExternalForeignTransferPresenter.WizardStep.Purpose)
            removeStep(ExternalForeignTransferPresenter.WizardStep.Taxes)
            removeStep(ExternalForeignTransferPresenter.WizardStep.Extra_Info)
            removeStep(ExternalForeignTransferPresenter.WizardStep.Summary)
        }
        listener.closeWizard()
    }

    private fun submitAmount(amountText: String) {
        // When no limit is known, for example after the limits request fails or when the OTP limit
        // is absent, the amount is saved without any check.
        if (viewModel.decimalAmount == null) {
            saveAmount(amountText)
        } else {
            checkAgainstLimit(amountText)
        }
    }

    fun onResume() {
        listener.dismissProgress()
        if (textWatcher == null) createWatcher()
        viewModel.amount?.apply {
            listener.setInputValue(this)
        }
    }

    private fun checkAgainstLimit(amountText: String) {
        // compareTo returns 1 only when the amount is larger, so an amount equal to the limit
        // passes. With a limit of 1000, "1,500.00" compares as 1 and shows the error, while
        // "1,000" is saved.
        if (BigDecimal(FormatUtils.removeCommas(amountText))
                        .compareTo(viewModel.decimalAmount) == BigDecimal.ONE.toInt()) {
            showMaxExceeded()
        } else {
            saveAmount(amountText)
        }
    }

    fun onNext() {
        listener.getAmount().apply {
            if (!FormatUtils.hasText(this)) listener.showError(context.resources.getString(R.string.no_amount))
            else submitAmount(this)
        }
    }

    private fun saveAmount(amountText: String) {
        // Commas are removed before storing, so "12,345.50" becomes "12345.50", and this is the
        // value onResume puts back into the host input.
        viewModel.amount = FormatUtils.removeCommas(amountText)
        removeWatcher()
        viewModel.addStep(ExternalForeignTransferPresenter.WizardStep.Taxes)
        listener.completeStep()
    }

    private fun loadLimits() {
        // The result listener removes this observer on both success and failure, so the result is
        // handled once.
        listener.hideProgress()
        viewModel.getLimitsLiveData().observe(lifecycleOwner, ResponseObserver(LimitsResultListener()))
    }

    private fun applyLimits(data: ForeignTransferLimitsData?) {
        // Uses the larger of the OTP and daily limits, so 5000 and 20000 give 20000. A missing
        // daily limit leaves the OTP limit, and a missing OTP limit leaves no limit.
        viewModel.decimalAmount = data?.ForeignTransferLimits?.OTPDailyLimit
                ?.let { otp -> data?.ForeignTransferLimits?.DailyLimit?.let { otp.max(it) } ?: otp }
        listener.setMaxAmountText(context.resources.getString(R.string.to) + " " +
                Currency.getCurrencySymbol(viewModel.selectedCurrency?.Code) +
                FormatUtils.formatBigDecimalTwo(viewModel.decimalAmount) + " " +
                context.resources.getString(R.string.to_transfer))
    }

    private fun applyDefaultAmount() {
        listener.dismissProgress()
        viewModel.decimalAmount = viewModel.commissionAmount
        listener.setMaxAmountText(context.resources.getString(R.string.to) + " " +
                Currency.getCurrencySymbol(viewModel.selectedCurrency?.Code) +
                FormatUtils.formatBigDecimalTwo(viewModel.decimalAmount))
    }

    private fun createWatcher() {
        // Inside apply, the view registers the watcher and clears the host input before the
        // reference is stored.
        textWatcher = AmountTextWatcher().apply {
            listener.addAmountWatcher(this)
        }
    }

    private fun showMaxExceeded() {
        listener.showError(context.resources.getString(R.string.can_transfer) + " " +
                Currency.getCurrencySymbol(viewModel.selectedCurrency?.Code) +
                FormatUtils.formatBigDecimalTwo(viewModel.decimalAmount))
    }

    fun removeWatcher() {
        textWatcher?.let {
            listener.removeAmountWatcher(it)
            textWatcher = null
        }
        // This runs even when no watcher exists, so it always clears the host text and errors.
        listener.resetState()
    }

    private class AmountInputFilter : InputFilter {

        companion object {
            private const val maxDigits = 15
            private const val maxDecimals = 2
        }

        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int,
                            dend: Int): CharSequence? {

            // The filter checks the whole text as it would be after the edit, not just the
            // inserted characters.
            val builder = StringBuilder(dest)
            builder.replace(dstart, dend, source.subSequence(start, end).toString())

            return when {
                // Both parts are optional, and up to 15 integer digits and 2 decimals are allowed.
                // "123.4" plus "5" gives "123.45", which passes, while "123.456" fails.
                builder.toString().matches("([0-9]([0-9]{0,${maxDigits - 1}})?)?(\\.[0-9]{0,$maxDecimals})?".toRegex()) -> {
                    when {
                        // A valid edit is kept as typed (null), except text that starts with the
                        // point, which is dropped as in DecimalInputFilter, so "." alone never
                        // reaches BigDecimal in checkAgainstLimit.
                        builder.toString().startsWith(".") -> ""
                        else -> null
                    }
                }
                else -> {
                    when {
                        // A rejected deletion returns the removed text, so nothing changes.
                        // Deleting the point in "999999999999999.99" would leave 17 digits, so
                        // that deletion is undone.
                        source.isEmpty() -> dest.subSequence(dstart, dend)
                        else -> ""
                    }
                }
            }
        }
    }

    /**
     * On failure no limit is set, so a later amount is saved unchecked.
     */
    inner class LimitsResultListener : ResponseObserver.ResultListener<ForeignTransferLimitsData> {

        override fun onSuccess(data: ForeignTransferLimitsData?) {
            listener.dismissProgress()
            viewModel.removeLimitsObserver(lifecycleOwner)
            applyLimits(data)
        }

        override fun onFail(error: BaseResponseData.DiscountResponseError?, data: ForeignTransferLimitsData?) {
            listener.dismissProgress()
            viewModel.removeLimitsObserver(lifecycleOwner)
        }
    }

    inner class AmountTextWatcher : TextWatcher {

        /**
         * Every change clears the error styling and copies the full text into the amount field.
         */
        override fun afterTextChanged(s: Editable) {
            listener.resetView()
            listener.setAmount(s.toString())
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            // not required
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // not required
        }
    }
}
