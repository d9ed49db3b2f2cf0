/*
 * Drives a wizard step where the user enters a bank code for a foreign transfer, either a SWIFT
 * code or a national clearing ID, and checks it with a server inquiry before moving on to bank
 * details. onViewReady reads the field setup block that matches the transfer kind, picks a field
 * mode and inquiry type, and sends the view to the matching step, where showSwiftStep or
 * showNatStep sets filters, hint and value. onContinue validates the typed text, the inquiry
 * callbacks store the confirmed code, and goToBankDetails advances. The view model carries the
 * field mode, inquiry type, swift and clearing values between these calls.
 */
package com.evnovia.discount_business.ui.wizards.foreign_abroad_transfer

import android.content.Context
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import androidx.lifecycle.LifecycleOwner
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.Foreign.ForeignCodeData
import fieldsetup.FieldSetupBlock
import app.format.FormatUtils
import app.livedata.ResponseObserver
import wizard.ErrorPopupPresenter

class ForeignAbroadTransferPresenter(
        private val hostContext: Context?,
        private val view: View2,
        private val viewModel: ForeignAbroadTransferViewModel,
        private val lifecycleOwner: LifecycleOwner
) : ErrorPopupPresenter(hostContext, view) {
    /**
     * Block chosen in handleFieldSetup; its natmsg is shown later in showNatStep.
     */
    private var selectedBlock: FieldSetupBlock? = null
    private var watcher: InputTextWatcher? = null
    /**
     * Input text saved by releaseWatcher so onViewReady can put it back when the view returns.
     */
    private var pendingText: String? = null

    interface View2 : ErrorPopupPresenter.ErrorPopupView {
        fun prepareInputs()
        fun setInputHint(title: String?, hint: String?)
        fun navigateToNat()
        fun navigateToSwift()
        fun showSingleNotice()
        fun showBothNotice()
        fun showFieldSetup()
        fun showBigLetterMessage(message: String?)
        fun showNatMessage(message: String?)
        fun onTextChanged(text: String)
        fun clearFieldErrors()
    }

    fun onViewReady() {
        view.dismissProgress()
        // Guards against adding a second watcher when the view becomes ready again while one is
        // still attached.
        if (watcher == null) attachWatcher()
        view.showFieldSetup()
        handleFieldSetup(viewModel.fieldSetup?.foreignTransferFieldSetup?.fieldSetupBlockList)
        pendingText?.let { view.setInputValue(it) }
    }

    private fun attachWatcher() {
        watcher = InputTextWatcher()
        view.addTextWatcher(watcher!!)
    }

    /**
     * Unlike clearWatcher, this keeps the current text in pendingText and leaves field errors
     * alone.
     */
    fun releaseWatcher() {
        watcher?.let {
            view.removeTextWatcher(it)
            watcher = null
            pendingText = view.getReference()
        }
    }

    fun clearWatcher() {
        watcher?.let {
            view.removeTextWatcher(it)
            watcher = null
        }
        view.clearFieldErrors()
    }

    fun onContinue(text: String?) {
        // With no field mode set, pressing continue does nothing.
        when (viewModel.fieldMode) {
            FieldMode.SwiftOnly -> validateSwiftCode(text)
            FieldMode.NatOnly -> validateNatCode(text)
            FieldMode.Both -> handleInputByType(text)
            else -> {}
        }
    }

    fun onCancel() {
        clearWatcher()
    }

    private fun handleFieldSetup(blocks: List<FieldSetupBlock>?) {
        // Offline forces Both first, but any branch below can still overwrite the mode.
        if (DiscountApplication.isOffline()) {
            viewModel.fieldMode = FieldMode.Both
        }

        // Picks the block for an IBAN inquiry when one exists, otherwise the other kind; if
        // several blocks match, the last one wins.
        val type = if (viewModel.ibanInquiry != null) "I" else "A"
        blocks?.forEach { if (it.trans.equals(type)) selectedBlock = it }

        val swift = selectedBlock?.swift
        val nat = selectedBlock?.natid

        // Branch order matters: if swift is "M" and nat is "P", the first matching branch (the
        // swift one) wins, so NAT never gets a chance. If neither value matches, nothing is shown
        // or navigated.
        when {
            swift.equals("M") && nat.equals("M") ->
                handleBothFields(swift, nat, selectedBlock)
            swift.equals("O") && nat.equals("O") ->
                handleBothFields(swift, nat, selectedBlock)
            swift.equals("M") -> handleSwiftOnly()
            nat.equals("P") -> handleSwiftOnly()
            swift.equals("P") -> handleNatOnly()
            nat.equals("M") -> handleNatOnly()
        }
    }

    private fun handleBothFields(swift: String?, nat: String?, block: FieldSetupBlock?) {
        view.showBothNotice()
        viewModel.fieldMode = FieldMode.Both
        view.showBigLetterMessage(hostContext?.resources?.getString(R.string.big_letter))

        // An inquiry type already chosen is kept; only a fresh step decides from the transfer
        // details.
        when (viewModel.inquiryType) {
            InquiryType.Swift -> goToSwift()
            InquiryType.Nat -> goToNat()
            null -> handleAutoSelect()
        }
    }

    private fun handleSwiftOnly() {
        view.showSingleNotice()
        viewModel.fieldMode = FieldMode.SwiftOnly
        view.showBigLetterMessage(hostContext?.resources?.getString(R.string.big_letter))
        goToSwift()
    }

    private fun handleNatOnly() {
        view.showSingleNotice()
        viewModel.fieldMode = FieldMode.NatOnly
        view.showBigLetterMessage(hostContext?.resources?.getString(R.string.big_letter))
        goToNat()
    }

    private fun handleAutoSelect() {
        val details = viewModel.transferDetails?.ForeignTransfer

        val swiftCode = details?.BeneficieryBankSwift
        val natId = details?.BeneficiaryBankNatID

        // Goes to SWIFT only when the transfer has a SWIFT code and no NAT ID; if both or neither
        // are present, NAT is used.
        if (FormatUtils.hasText(swiftCode) && !FormatUtils.hasText(natId)) {
            goToSwift()
        } else {
            goToNat()
        }
    }

    private fun goToNat() {
        val details = viewModel.transferDetails?.ForeignTransfer
        val code = details?.BeneficiaryBankNatID

        // A clearing value the user already confirmed or typed is not replaced by the one from the
        // transfer.
        if (viewModel.clearing == null) {
            viewModel.clearing = code
        }

        viewModel.inquiryType = InquiryType.Nat
        view.navigateToNat()
    }

    private fun goToSwift() {
        val details = viewModel.transferDetails?.ForeignTransfer
        val inquiry = viewModel.ibanInquiry

        // Sources in order of priority: the current value, then the code from the IBAN inquiry,
        // then the SWIFT code saved on the transfer.
        if (viewModel.swift == null) {
            viewModel.swift = inquiry?.ForeignCodeInquiry?.SwiftCode
        }

        if (viewModel.swift == null) {
            viewModel.swift = details?.BeneficieryBankSwift
        }

        viewModel.inquiryType = InquiryType.Swift
        view.navigateToSwift()
    }

    fun showNatStep() {
        viewModel.inquiryType = InquiryType.Nat
        view.showNatMessage(selectedBlock?.natmsg)
        // NAT input is limited to 15 characters, against 11 for SWIFT in showSwiftStep.
        view.setInputFilters(buildInputFilters(15))
        view.setInputHint(
                hostContext?.resources?.getString(titleRes()),
                currentHint()
        )
        view.setInputValue(viewModel.clearing)
    }

    fun showSwiftStep() {
        viewModel.inquiryType = InquiryType.Swift
        view.prepareInputs()
        view.setInputFilters(buildInputFilters(11))
        view.setInputHint(
                hostContext?.resources?.getString(titleRes()),
                currentHint()
        )
        view.setInputValue(viewModel.swift)
    }

    fun exitToBankDetails() {
        // Closes the wizard and drops the bank details step, the reverse of what goToBankDetails
        // adds.
        view.closeWizard()
        viewModel.removeStep(ForeignAbroadTransferWizardPresenter.WizardStep.BankDetails)
    }

    private fun goToBankDetails() {
        // Detaches the watcher before completing the step so later text changes do not reach this
        // step.
        clearWatcher()
        viewModel.addStep(ForeignAbroadTransferWizardPresenter.WizardStep.BankDetails)
        view.completeStep()
    }

    private fun inquireNat(nat: String) {
        view.showProgress()
        // The result arrives asynchronously through NatInquiryCallback, which is given the typed
        // code so it can store it on success.
        viewModel.getNatLiveData(nat).observe(
                lifecycleOwner,
                ResponseObserver(NatInquiryCallback(nat))
        )
    }

    private fun inquireSwift(swift: String) {
        view.showProgress()
        viewModel.getSwiftLiveData(swift).observe(
                lifecycleOwner,
                ResponseObserver(SwiftInquiryCallback())
        )
    }

    private fun handleInputByType(text: String?) {
        // Offline skips the server check and goes straight on, since Both is the mode set for
        // offline in handleFieldSetup.
        if (DiscountApplication.isOffline()) {
            goToBankDetails()
        } else when (viewModel.inquiryType) {
            InquiryType.Swift -> validateSwiftCode(text)
            InquiryType.Nat -> validateNatCode(text)
            else -> {}
        }
    }

    private fun validateNatCode(text: String?) {
        if (FormatUtils.hasText(text)) {
            inquireNat(text!!)
        } else {
            view.showError(
                    hostContext?.resources?.getString(R.string.nat_len_err)
            )
        }
    }

    private fun handleNatResult(
            data: ForeignCodeData?,
            nat: String
    ) {
        if (data?.isNatValid == true) {
            // Only one code is kept: a confirmed NAT ID clears any SWIFT value.
            viewModel.clearing = nat
            viewModel.swift = null
            goToBankDetails()
        } else {
            view.showError(hostContext?.resources?.getString(R.string.nat_error))
        }
    }

    private fun validateSwiftCode(text: String?) {
        // Example: "ABCDEFGH" (8 characters) becomes "ABCDEFGHXXX" and is checked; 9 or 10
        // characters give the length error; 11 go to the inquiry.
        if (FormatUtils.hasText(text)) {
            var swift = text!!

            // Pad an 8-character code to the full 11-character form
            if (swift.length == 8) {
                swift += "XXX"
            }

            if (swift.length < 11) {
                view.showError(
                        hostContext?.resources?.getString(R.string.swift_len_err)
                )
                return
            }

            inquireSwift(swift)
        } else {
            view.showError(hostContext?.resources?.getString(R.string.swift_err))
        }
    }

    private fun handleSwiftResult(data: ForeignCodeData?) {
        if (data?.isSwiftValid == true) {
            // Stores the code returned by the server, not the typed text, and clears the NAT value
            // so only one code remains.
            viewModel.swift = data.ForeignCodeInquiry?.SwiftCode
            viewModel.clearing = null
            goToBankDetails()
        } else {
            view.showError(hostContext?.resources?.getString(R.string.swift_error))
        }
    }

    inner class NatInquiryCallback(private val nat: String) :
            ResponseObserver.ResultListener<ForeignCodeData> {
        /**
         * Progress is dismissed and observers removed before acting, for success and failure
         * alike.
         */
        override fun onSuccess(data: ForeignCodeData?) {
            view.dismissProgress()
            viewModel.removeNatObservers(lifecycleOwner)
            handleNatResult(data, nat)
        }

        override fun onFail(
                error: BaseResponseData.DiscountResponseError?,
                data: ForeignCodeData?
        ) {
            view.dismissProgress()
            viewModel.removeNatObservers(lifecycleOwner)
            // A server failure shows a popup with the server's message, unlike an invalid code,
            // which shows an inline error.
            showErrorPopup(error?.msgText, PopupDismissListener())
        }
    }

    inner class SwiftInquiryCallback :
            ResponseObserver.ResultListener<ForeignCodeData> {
        override fun onSuccess(data: ForeignCodeData?) {
            view.dismissProgress()
            viewModel.removeSwiftObservers(lifecycleOwner)
            handleSwiftResult(data)
        }

        override fun onFail(
                error: BaseResponseData.DiscountResponseError?,
                data: ForeignCodeData?
        ) {
            view.dismissProgress()
            viewModel.removeSwiftObservers(lifecycleOwner)
            showErrorPopup(error?.msgText, PopupDismissListener())
        }
    }

    fun dismissWithDelay() {
        // Handler() with no arguments posts to the current thread's looper; the wizard closes 200
        // ms later.
        Handler().postDelayed(
                { view.closeWizard() },
                DELAY_MILLIS
        )
    }

    inner class InputTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) {
            val text = s.toString()
            // Each edit resets the view first and then passes the full text on to it.
            view.resetView()
            view.onTextChanged(text)
        }
    }

    private fun currentHint(): String? {
        return if (viewModel.inquiryType == InquiryType.Swift) {
            hostContext?.resources?.getString(R.string.swift_hint)
        } else {
            hostContext?.resources?.getString(R.string.nat_hint)
        }
    }

    /**
     * Returns 0 when no inquiry type is set.
     */
    fun titleRes(): Int {
        return when (viewModel.inquiryType) {
            InquiryType.Swift -> R.string.swift_code
            InquiryType.Nat -> R.string.nat_code
            else -> 0
        }
    }

    /**
     * The character filter runs before the length cap, and both apply to every edit.
     */
    fun buildInputFilters(maxLen: Int): Array<InputFilter> = arrayOf(
            InputCharsFilter(),
            InputFilter.LengthFilter(maxLen)
    )

    // Rejects an edit whose resulting text falls outside the allowed character set
    private class InputCharsFilter : InputFilter {
        override fun filter(
                source: CharSequence,
                start: Int,
                end: Int,
                dest: Spanned,
                dstart: Int,
                dend: Int
        ): CharSequence? {
            // Builds the text as it would be after the edit, so the whole result is checked, not
            // just the inserted characters.
            val sb = StringBuilder(dest)
            sb.replace(dstart, dend, source.subSequence(start, end).toString())
            // An empty result is accepted, so clearing the field always works.
            if (sb.toString() == "") return null
            val test = sb.toString()
            val pattern = "[a-zA-Z0-9\\u002c\\u002b\\u0027\\u002e\\u003a\\u0028\\u0029\\u003f\\u002f][a-zA-Z0-9\\u0020\\u002c\\u002b\\u0027\\u002e\\u003a\\u0028\\u0029\\u003f\\u002f\\u002d]*"
            // Returning null keeps the edit; returning the replaced part of dest cancels it and
            // leaves the text as it was.
            return if (test.matches(Regex(pattern))) null else dest.subSequence(dstart, dend)
        }
    }

    enum class InquiryType {
        Swift,
        Nat
    }

    enum class FieldMode {
        SwiftOnly,
        NatOnly,
        Both
    }

    companion object {
        private const val DELAY_MILLIS = 200L
    }
}
