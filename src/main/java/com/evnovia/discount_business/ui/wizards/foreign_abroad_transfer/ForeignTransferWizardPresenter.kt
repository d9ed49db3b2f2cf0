/*
 * Runs the wizard step where the user enters a foreign transfer beneficiary's IBAN or account
 * number. loadFieldSetup picks a field setup block from the view model, which sets codeMode and
 * the view model's entryType and shows the matching input. onInputChanged dispatches on codeMode,
 * and on entryType when both codes are allowed. Account text is stored directly, while an IBAN is
 * first checked through view model LiveData, and either success clears the other identifier and
 * adds the SwiftCode step. The text watcher and pendingText are shared presenter state that
 * resetState clears, and pendingText is only recorded after prepareInputFields enables capture.
 */
package com.evnovia.discount_business.ui.wizards.foreign_abroad_transfer

import android.content.Context
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import androidx.lifecycle.LifecycleOwner
import app.format.FormatUtils
import app.livedata.ResponseObserver
import fieldsetup.FieldSetupBlock
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.Foreign.ForeignCodeData
import wizard.ErrorPopupPresenter

class ForeignTransferWizardPresenter(
    context: Context?,
    view: WizardView,
    private val viewModel: ForeignAbroadTransferViewModel,
    private val lifecycleOwner: LifecycleOwner
) : ErrorPopupPresenter(context, view) {
    private val context: Context? = context
    private val view: WizardView = view
    /**
     * Null means no watcher is attached; loadFieldSetup attaches one only when null, and
     * resetState detaches and nulls it, so repeated loads never stack watchers on the view.
     */
    private var textWatcher: InputTextWatcher? = null

    /**
     * Fallback text used by showIbanEntry and showAccountEntry when the view model holds no usable
     * value; setPendingText writes it only while textCaptureEnabled is true.
     */
    private var pendingText: String = ""
    private var textCaptureEnabled: Boolean = false

    // Which identifiers the field setup allows: IBAN only, account only or both
    private var codeMode: CodeMode? = null

    /**
     * Before loadFieldSetup has routed, or when routing matched no mode, codeMode is null and the
     * input is silently ignored.
     */
    fun onInputChanged(text: String?) {
        when (codeMode) {
            CodeMode.IbanOnly -> checkIbanRemotely(text)
            CodeMode.AccountOnly -> handleAccountInput(text)
            CodeMode.Both -> handleInputByMode(text)
            else -> {}
        }
    }

    /**
     * Also called by advanceToSwiftCode and cancel, so leaving the step always drops captured
     * text, disables capture and detaches the watcher.
     */
    fun resetState() {
        pendingText = ""
        textCaptureEnabled = false
        textWatcher?.let {
            view.removeTextWatcher(it)
            textWatcher = null
        }
        view.clearInputState()
    }

    private fun advanceToSwiftCode() {
        resetState()
        viewModel.addStep(ForeignAbroadTransferWizardPresenter.WizardStep.SwiftCode)
        view.completeStep()
    }

    private fun showAccountInput() {
        val transferData = viewModel.transferData
        val foreignTransfer = transferData?.ForeignTransfer
        // An account already chosen is kept; transfer data only seeds it when the view model value
        // is null.
        if (viewModel.benAccount == null) {
            viewModel.benAccount = foreignTransfer?.BeneficieryAccount
        }
        viewModel.entryType = EntryType.Account
        view.setInputText("")
        view.showAccountStep()
    }

    private fun attachTextWatcher() {
        textWatcher = InputTextWatcher().also { watcher ->
            view.addTextWatcher(watcher)
        }
    }

    fun showIbanEntry() {
        viewModel.entryType = EntryType.Iban
        view.setInputLabels(context?.resources?.getString(getInputLabelRes()), getInputHintText())
        // If the stored IBAN fails FormatUtils.hasText, the text captured through setPendingText
        // is shown instead.
        val iban = viewModel.iban.takeIf { FormatUtils.hasText(it) } ?: pendingText
        view.setInputText(context?.resources?.getString(R.string.big_letter))
        view.setInputValue(iban)
    }

    fun showAccountEntry() {
        viewModel.entryType = EntryType.Account
        view.setInputLabels(context?.resources?.getString(getInputLabelRes()), getInputHintText())
        val account = viewModel.benAccount.takeIf { FormatUtils.hasText(it) } ?: pendingText
        view.setInputText("")
        view.setInputValue(account)
    }

    private fun handleAccountInput(text: String?) {
        if (FormatUtils.hasText(text)) {
            viewModel.benAccount = text
            // Clearing the IBAN keeps only one beneficiary identifier in the view model;
            // handleIbanValidation does the reverse.
            viewModel.iban = null
            advanceToSwiftCode()
        } else {
            view.showError(context?.resources?.getString(R.string.acc_err2))
        }
    }

    /**
     * A null response or an isIbanValid of false or null both end in the error message, and the
     * step does not advance.
     */
    private fun handleIbanValidation(data: ForeignCodeData?, iban: String) {
        if (data?.isIbanValid == true) {
            viewModel.iban = iban
            viewModel.benAccount = null
            advanceToSwiftCode()
        } else {
            view.showError(context?.resources?.getString(R.string.iban_error3))
        }
    }

    fun cancel() {
        resetState()
    }

    /**
     * A null entryType drops the input without an error.
     */
    private fun handleInputByMode(text: String?) {
        when (viewModel.entryType) {
            EntryType.Iban -> checkIbanRemotely(text)
            EntryType.Account -> handleAccountInput(text)
            else -> {}
        }
    }

    private fun checkIbanRemotely(iban: String?) {
        if (FormatUtils.hasText(iban)) {
            this.view.hideProgress()
            // IbanCallback removes the IBAN observers on both success and failure, so each check's
            // result is handled once.
            viewModel.getIbanLiveData(iban!!).observe(lifecycleOwner, ResponseObserver(IbanCallback(iban)))
        } else {
            this.view.showError(context?.resources?.getString(R.string.iban_err3))
        }
    }

    /**
     * Holds the exact string sent for checking, so a valid result stores that value rather than
     * whatever the field holds later.
     */
    inner class IbanCallback(private val text: String) : ResponseObserver.ResultListener<ForeignCodeData> {
        override fun onSuccess(data: ForeignCodeData?) {
            view.dismissProgress()
            viewModel.removeIbanObservers(lifecycleOwner)
            handleIbanValidation(data, text)
        }

        override fun onFail(error: BaseResponseData.DiscountResponseError?, data: ForeignCodeData?) {
            view.dismissProgress()
            viewModel.removeIbanObservers(lifecycleOwner)

            // A failed request stores nothing and leaves the step in place; only the server
            // message is shown in a popup.
            showErrorPopup(error?.msgText, PopupDismissListener())
        }
    }

    /**
     * A null entryType maps to the empty string resource.
     */
    fun getInputLabelRes(): Int {
        return when {
            viewModel.entryType == EntryType.Iban -> R.string.iban_number
            viewModel.entryType == EntryType.Account -> R.string.account
            else -> R.string.empty_string
        }
    }

    fun getInputFilters(): Array<InputFilter> {
        // The length filter caps the field at 34 characters, and CharacterFilter checks the whole
        // text that would result from each edit.
        return arrayOf<InputFilter>(CharacterFilter(), InputFilter.LengthFilter(34))
    }

    fun loadFieldSetup() {
        this.view.dismissProgress()
        if (textWatcher == null) {
            attachTextWatcher()
        }
        this.view.showFieldsReady()
        val transferSetup = viewModel.fieldSetup
        val fieldSetupBlocks = transferSetup?.foreignTransferFieldSetup?.fieldSetupBlockList

        routeByFieldSetup(fieldSetupBlocks)
    }

    private fun routeByFieldSetup(blocks: List<FieldSetupBlock>?) {
        // A single block is used whatever its trans value. Otherwise the last block with trans "I"
        // is chosen, so for blocks with trans "I", "X", "I" the third wins; no match gives null.
        val block = when {
            blocks == null -> null
            blocks.size == 1 -> blocks[0]
            else -> blocks.lastOrNull { it.trans == "I" }
        }

        val accountType = block?.account
        val ibanType = block?.iban

        // The account type is tested first, so if both types are "P" the IBAN-only mode is used.
        when {
            accountType == "P" -> showIbanOnlyMode()
            ibanType == "P" -> showAccountOnlyMode()
            else -> routeBothCodes(accountType, ibanType, block)
        }
    }

    private fun routeBothCodes(accountType: String?, ibanType: String?, block: FieldSetupBlock?) {
        // Only combinations of "D" and "O" on both sides enter Both mode. Any other pair,
        // including both null, leaves codeMode unchanged and shows no input.
        if ((accountType == "D" || accountType == "O") &&
            (ibanType == "D" || ibanType == "O")) {
            this.view.showBothCodesPrompt()
            codeMode = CodeMode.Both

            // An entry type chosen earlier is kept; chooseInputMode runs only when none has been
            // set.
            when (viewModel.entryType) {
                EntryType.Iban -> showIbanInput()
                EntryType.Account -> showAccountInput()
                else -> chooseInputMode(accountType, ibanType)
            }

        }
    }

    private fun showAccountOnlyMode() {
        this.view.hideContentLayout()
        codeMode = CodeMode.AccountOnly
        val accNum = context?.resources?.getString(R.string.acc_num)
        view.setInputText(accNum)
        showAccountInput()
    }

    private fun showIbanOnlyMode() {
        this.view.hideContentLayout()
        val transferIban = context?.resources?.getString(R.string.transferIBAN)
        val bigLetter = context?.resources?.getString(R.string.big_letter)
        this.view.setInputText("$transferIban\n$bigLetter")
        codeMode = CodeMode.IbanOnly
        showIbanInput()
    }

    private fun showIbanInput() {
        val transferData = viewModel.transferData
        val foreignTransfer = transferData?.ForeignTransfer
        if (viewModel.iban == null) {
            viewModel.iban = foreignTransfer?.BeneficieryIBAN
        }
        viewModel.entryType = EntryType.Iban
        view.setInputText(context?.resources?.getString(R.string.big_letter))
        view.showIbanStep()
    }

    private fun chooseInputMode(accountType: String?, ibanType: String?) {
        val transferData = viewModel.transferData
        val foreignTransfer = transferData?.ForeignTransfer

        // Priority runs from a saved beneficiary IBAN, to a saved account, to an ibanType of "D",
        // to an accountType of "D". For example, with both types "O" and nothing saved, the final
        // branch opens IBAN entry.
        when {
            FormatUtils.hasText(foreignTransfer?.BeneficieryIBAN) -> {
                showIbanInput()
            }

            FormatUtils.hasText(foreignTransfer?.BeneficieryAccount) -> {
                showAccountInput()
            }

            ibanType == "D" -> {
                showIbanInput()
            }

            accountType == "D" -> {
                showAccountInput()
            }

            else -> {
                showIbanInput()
            }
        }
    }

    fun scheduleDelayedUpdate() {
        // The no-argument Handler posts to the calling thread's looper, and the wizard closes 200
        // ms later.
        Handler().postDelayed({
            this.view.closeWizard()
        }, 200L)
    }

    fun prepareInputFields() {
        // Enables capture before closing, so text passed to setPendingText afterwards becomes the
        // fallback for the entry screens. Every step after this one is then removed from the view
        // model's wizard.
        textCaptureEnabled = true
        view.closeWizard()
        viewModel.removeStep(ForeignAbroadTransferWizardPresenter.WizardStep.SwiftCode)
        viewModel.removeStep(ForeignAbroadTransferWizardPresenter.WizardStep.BankDetails)
        viewModel.removeStep(ForeignAbroadTransferWizardPresenter.WizardStep.BankSwift)
        viewModel.removeStep(ForeignAbroadTransferWizardPresenter.WizardStep.SecondBankSwift)
        viewModel.removeStep(ForeignAbroadTransferWizardPresenter.WizardStep.Taxes)
        viewModel.removeStep(ForeignAbroadTransferWizardPresenter.WizardStep.Purpose)
        viewModel.removeStep(ForeignAbroadTransferWizardPresenter.WizardStep.Extra_Info)
        viewModel.removeStep(ForeignAbroadTransferWizardPresenter.WizardStep.Summary)
    }

    fun setPendingText(text: String?) {
        // Null text is ignored, and anything sent while capture is off is dropped.
        if (text != null && textCaptureEnabled) {
            pendingText = text
        }
    }

    private fun getInputHintText(): String? {
        return when {
            // Any entryType other than Account, including null, gets the IBAN hint.
            viewModel.entryType == EntryType.Account -> context?.resources?.getString(R.string.account_hint)
            else -> context?.resources?.getString(R.string.iban_number_hint)
        }
    }

    inner class InputTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(newText: Editable) {
            // The watcher only resets the view and forwards the text; submitting still happens
            // through onInputChanged.
            this@ForeignTransferWizardPresenter.view.resetView()
            val text = newText.toString()
            this@ForeignTransferWizardPresenter.view.onTextUpdated(text)
        }


    }

    // Rejects an edit when the resulting text contains characters outside the allowed set
    private class CharacterFilter : InputFilter {
        /**
         * Builds the field's text as it would look after the edit. An edit that would leave the
         * field empty is accepted. Otherwise the first character must match the first bracket
         * class and every later character the second, wider class. Returning the replaced slice of
         * dest keeps the old text and rejects the edit, while null accepts it.
         */
        override fun filter(
            src: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            val builder = StringBuilder(dest)
            builder.replace(dstart, dend, src.subSequence(start, end).toString())
            if (builder.toString() == "") {
                return null
            }
            val replacedResult = builder.toString()
            val pattern =
                "[a-zA-Z0-9\\u002c\\u002b\\u0027\\u002e\\u003a\\u0028\\u0029\\u003f\\u002f][a-zA-Z0-9\\u0020\\u002c\\u002b\\u0027\\u002e\\u003a\\u0028\\u0029\\u003f\\u002f\\u002d]*"
            return if (!replacedResult.matches(Regex(pattern))) {
                dest.subSequence(dstart, dend)
            } else null
        }
    }

    /**
     * Callbacks the presenter drives; the error popup and progress calls come from ErrorPopupView.
     */
    interface WizardView : ErrorPopupView {
        fun onTextUpdated(text: String)
        fun setInputLabels(label: String?, hint: String?)
        fun setInputText(text: String?)
        fun showBothCodesPrompt()
        fun clearInputState()
        fun showIbanStep()
        fun showAccountStep()

        fun showFieldsReady()
        fun hideContentLayout()
    }

    enum class EntryType {
        Account, Iban
    }

    /**
     * Set only by routeByFieldSetup and read by onInputChanged to choose how submitted text is
     * handled.
     */
    enum class CodeMode {
        AccountOnly, IbanOnly, Both
    }
}
