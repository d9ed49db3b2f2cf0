/*
 * Handles the correspondent SWIFT code step of the abroad transfer wizard through a SwiftCodeView.
 * At construction it uses the view model to decide whether a SWIFT code is mandatory and whether
 * the field is shown. Typed text flows through SwiftTextWatcher to the view. A submitted value
 * goes through onSwiftInput, then local checks in validateSwift, then a server check through the
 * view model's live data. A valid code, or an empty one when the code is optional, adds the Taxes
 * step and completes this step. The watcher field and pendingSwift carry the field state between
 * detachWatcher and refreshSwiftFields.
 */
package com.evnovia.discount_business.ui.wizards.foreign_abroad_transfer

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
import com.evnovia.discount_business.data.Foreign.ForeignCodeData
import wizard.ErrorPopupPresenter

class SwiftCodePresenter(
    private val screenContext: Context?,
    private val swiftView: SwiftCodeView,
    private val viewModel: ForeignAbroadTransferViewModel,
    private val lifecycleOwner: LifecycleOwner
) : ErrorPopupPresenter(screenContext, swiftView) {

    private var watcher: SwiftTextWatcher? = null
    /**
     * True when a SWIFT code must be entered; in that case onSwiftInput rejects empty input
     * instead of moving on to Taxes.
     */
    private var correspondent = false
    /**
     * Text saved by detachWatcher that refreshSwiftFields puts back over the view model's value.
     */
    private var pendingSwift: String? = null

    init {
        viewModel.fieldMode = ForeignAbroadTransferPresenter.FieldMode.SwiftOnly
        val swiftSetup = viewModel.fieldSetup?.foreignTransferFieldSetup?.fieldSetupBlockList
        // When correspondentSwift is set, blocks with trans "I" apply; otherwise blocks with trans
        // "A" apply.
        val transferType = if (viewModel.correspondentSwift != null) "I" else "A"
        // The last block matching the transfer type decides
        val corrValue = swiftSetup?.lastOrNull { it.trans == transferType }?.CORR

        // A checked second SWIFT makes the code mandatory and shows the field. Otherwise CORR "M"
        // makes it mandatory without changing visibility. Any other value, including a missing
        // setup or no matching block, makes it optional and hides the field.
        if (viewModel.secondSwiftChecked) {
            correspondent = true
            swiftView.showSwiftFieldVisible()
        } else {
            if (corrValue == "M") {
                correspondent = true
            } else {
                correspondent = false
                swiftView.showSwiftFieldHidden()
            }
        }
    }

    inner class SwiftValidationCallback(
        private val code: String
    ) : ResponseObserver.ResultListener<ForeignCodeData> {

        override fun onSuccess(result: ForeignCodeData?) {
            swiftView.hideProgress()
            // Observers are removed on both outcomes, so a later emission of the same live data
            // does not run this callback again.
            viewModel.removeSwiftObservers(lifecycleOwner)
            applySwiftResult(result, code)
        }

        override fun onFail(error: BaseResponseData.DiscountResponseError?, result: ForeignCodeData?) {
            swiftView.hideProgress()
            viewModel.removeSwiftObservers(lifecycleOwner)
            showErrorPopup(error?.msgText, this@SwiftCodePresenter.PopupDismissListener())
        }
    }

    inner class SwiftTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) {
            val swiftValue = s.toString()
            // Each edit first clears any error styling left from the previous text.
            swiftView.resetView()
            swiftView.onSwiftTextChanged(swiftValue)
        }
    }

    // Rejects an edit whose result contains characters outside the allowed set
    private class SwiftCodeInputFilter : InputFilter {
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // Builds the text as it would be after the edit: dest with dstart..dend replaced by
            // the new characters.
            val builder = StringBuilder(dest)
            builder.replace(dstart, dend, source.subSequence(start, end).toString())
            // An edit that empties the field is always accepted.
            if (builder.toString() == "") {
                return null
            }
            // Returning the replaced part of dest keeps the old text, so the edit is dropped,
            // while null accepts it. The first character is checked against a narrower class than
            // the ones after it. For example, typing a character outside both classes into "AB"
            // leaves "AB".
            return if (!Regex("[a-zA-Z0-9\\u002c\\u002b\\u0027\\u002e\\u003a\\u0028\\u0029\\u003f\\u002f][a-zA-Z0-9\\u0020\\u002c\\u002b\\u0027\\u002e\\u003a\\u0028\\u0029\\u003f\\u002f\\u002d]*")
                    .matches(builder.toString())
            ) dest.subSequence(dstart, dend) else null
        }
    }

    interface SwiftCodeView : ErrorPopupPresenter.ErrorPopupView {
        fun showSwiftFieldVisible()
        fun showSwiftFieldHidden()
        fun showSwiftLoaded()
        fun clearSwiftFields()
        fun onSwiftTextChanged(value: String)
    }

    fun clearPending() {
        resetWatcher()
    }

    fun getInputFilters(): Array<InputFilter> {
        // The pattern filter runs first, then input is capped at 11 characters, the length
        // validateSwift requires.
        return arrayOf(SwiftCodeInputFilter(), InputFilter.LengthFilter(11))
    }

    fun refreshSwiftFields() {
        swiftView.hideProgress()
        if (watcher == null) {
            attachWatcher()
        }

        swiftView.showSwiftLoaded()

        // correspondentSwift2 is used first; the saved transfer details are used only when it has
        // no text.
        var swiftValue = viewModel.correspondentSwift2
        if (!FormatUtils.hasText(swiftValue)) {
            swiftValue = viewModel.transferDetails?.ForeignTransfer?.CorrespondentBankSwift2
        }
        swiftView.setInputValue(swiftValue)

        // A value saved by detachWatcher overrides both sources.
        if (pendingSwift != null) {
            swiftView.setInputValue(pendingSwift)
        }
    }

    fun cancelTaxes() {
        swiftView.closeWizard()
        viewModel.removeStep(ForeignAbroadTransferWizardPresenter.WizardStep.Taxes)
    }

    fun detachWatcher() {
        val current = watcher
        if (current != null) {
            swiftView.removeTextWatcher(current)
            watcher = null
            // Unlike resetWatcher, this keeps the fields and saves their current text for
            // refreshSwiftFields.
            pendingSwift = swiftView.getReference()
        }
    }

    fun onSwiftInput(value: String?) {
        // When the code is mandatory, empty input shows swift_bank_err2, and other input has
        // leading zeros and spaces trimmed before checking. When it is optional, empty input skips
        // validation and goes straight to Taxes, and other input is checked as typed.
        if (correspondent) {
            if (FormatUtils.hasText(value)) {
                validateSwift(FormatUtils.trimLeadingZerosAndSpaces(value!!))
            } else {
                swiftView.showError(screenContext?.resources?.getString(R.string.swift_bank_err2))
            }
        } else if (FormatUtils.hasText(value)) {
            validateSwift(value!!)
        } else {
            proceedToTaxes()
        }
    }

    private fun attachWatcher() {
        watcher = SwiftTextWatcher()
        swiftView.addTextWatcher(watcher!!)
    }

    fun resetWatcher() {
        // Works with or without an attached watcher; the fields are cleared either way.
        if (watcher != null) {
            swiftView.removeTextWatcher(watcher!!)
            watcher = null
        }
        swiftView.clearSwiftFields()
    }

    private fun validateSwift(value: String?) {
        var swift = value
        // An 8-character SWIFT code is completed with the "XXX" branch suffix
        if (swift != null && swift.length == 8) {
            swift += "XXX"
        }

        // A value equal to the known viewModel.swift is refused. For example, "ABCDEF12" becomes
        // "ABCDEF12XXX" (11 characters) and is sent if it differs, while "ABCDEF123" stays at 9
        // characters and gets swift_len_err.
        val knownSwift = FormatUtils.trimLeadingZerosAndSpaces(viewModel.swift)
        if (swift.equals(knownSwift)) {
            swiftView.showError(screenContext?.resources?.getString(R.string.swift_same_err))
        } else if (swift != null) {
            if (swift.length < 11) {
                swiftView.showError(screenContext?.resources?.getString(R.string.swift_len_err))
            } else {
                submitSwiftCode(swift)
            }
        }
    }

    private fun applySwiftResult(result: ForeignCodeData?, swift: String) {
        // Taxes is added before correspondentSwift2 is stored, and the stored value is the padded
        // code.
        if (result != null && result.isSwiftValid) {
            proceedToTaxes()
            viewModel.correspondentSwift2 = swift
        } else {
            swiftView.showError(screenContext?.resources?.getString(R.string.swift_error))
        }
    }

    private fun proceedToTaxes() {
        // Also reached for optional empty input, so Taxes can be added without any server call.
        resetWatcher()
        viewModel.addStep(ForeignAbroadTransferWizardPresenter.WizardStep.Taxes)
        swiftView.completeStep()
    }

    private fun submitSwiftCode(swift: String) {
        swiftView.showProgress()
        // Progress stays visible until SwiftValidationCallback hides it on success or failure.
        viewModel.getSwiftLiveData(swift)
            .observe(lifecycleOwner, ResponseObserver(SwiftValidationCallback(swift)))
    }
}
