/*
 * Runs the IBAN step of an external foreign transfer: it formats what the user types, looks the
 * IBAN up, and on Continue fetches currency data and moves the wizard on. Typed text passes
 * through IbanTextWatcher, which at 21 characters starts a code inquiry; its result either shows
 * branch details or clears the field. onContinue checks the dash-free text and runs the currency
 * inquiry. Shared state lives in the view model: iban, approvalRequired, the modified flag and the
 * list of wizard steps. Call attach after construction to add the watcher and restore a saved
 * IBAN, and call unbind or detachWatcher to remove it.
 */
package com.evnovia.discount_business.ui.wizards.external_foreign_transfer

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.attrs.BankDetails
import app.format.FormatUtils
import app.livedata.ResponseObserver
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.Foreign.ForeignCodeData
import com.evnovia.discount_business.data.Foreign.ForeignCurrencyData
import com.evnovia.discount_business.ui.BaseActivity
import com.evnovia.discount_business.ui.views.GenericPopupFragment

class ForeignTransferPresenter(
    private val context: Context,
    private val view: ForeignTransferView,
    private val viewModel: ExternalForeignTransferViewModel,
    private val lifecycleOwner: LifecycleOwner
) {

    /**
     * Null until attach creates it. unbind drops it, while detachWatcher keeps it so attach can
     * add the same one again.
     */
    private var ibanWatcher : IbanTextWatcher? = null
    /**
     * The IBAN without its IL prefix, kept from the view model so that attach can put it back in
     * the field.
     */
    private var savedIban : String? = null

    init {
        // The view model stores the IBAN with IL in front (see inquireAccount), so a return to
        // this step strips that prefix back off.
        var iban = viewModel.iban?.removePrefix("IL")
        if(FormatUtils.hasText(iban)) {
            rememberIban(iban)
        }

        // approvalRequired is set before the popup opens, so the warning appears only once per
        // view model instance. Every button of that popup closes the wizard.
        if(!viewModel.approvalRequired) {
            viewModel.approvalRequired = true
            showWarningPopup()
        }
    }

    /**
     * Not cancelable, so only its buttons dismiss it. context must be a BaseActivity, or the cast
     * below throws.
     */
    private fun showWarningPopup() {
        view.clearErrors()
        val popup = GenericPopupFragment.PopupBuilder(context)
            .setTitleRes(R.string.pay_attention2)
            .setTitleColor(R.color.dark_sea_green)
            .setMessageRes(R.string.ext_transfer_between_accs)
            .setRightButtonRes(R.string.continue_action)
            .build()
        popup.isCancelable = false
        view.customView?.let { popup.setCustomView(it) }
        popup.setListener(InfoPopupListener())
        popup.show((context as BaseActivity).supportFragmentManager, GenericPopupFragment.TAG)
    }

    inner class InfoPopupListener : GenericPopupFragment.PopupCallback {

        override fun onPopupCancelled() {
            view.closeWizard()
        }

        override fun onLeftClick() {
            view.closeWizard()
        }

        override fun onRightClick() {
            view.closeWizard()
        }
    }

    private fun handleIbanInquiry(result : ForeignCodeData?) {
        // A null result and isIbanValid false both count as invalid: the step is marked modified
        // and an inline error is shown, but the field keeps its text.
        if(result?.isIbanValid == true) {
            verifyBank(result)
        } else {
            viewModel.setModified(true)
            view.showError(context.resources.getString(R.string.iban_error2))
        }

    }

    /**
     * Example: the field text 12-3456-7890-1234-5678-901 loses its dashes, leaving 21 characters,
     * and passes. Empty or null text, or any other length, stops here with its own error.
     */
    private fun validateIban() {
        val userInstance = view.ibanText?.replace("-", "")

        if(!FormatUtils.hasText(userInstance)) {
            view.showError(context.resources.getString(R.string.iban_err_em))
            return
        }

        if(userInstance!!.length != 21) {
            view.showError(context.resources.getString(R.string.iban_err))
            return
        }

        inquireAccount(userInstance)
    }

    private fun inquireIban(iban : String) {
        view.showProgress()
        // The lookup receives the full IBAN: IL plus the 21 entered characters, 23 in all.
        val ibanInquiry = "IL" + iban
        viewModel.fetchCodeInquiry(ibanInquiry).observe(lifecycleOwner, ResponseObserver(IbanInquiryCallback()))
    }

    private fun verifyBank(data: ForeignCodeData) {
        /* An IBAN of the app's own bank is rejected. */

        val bankCodeText = FormatUtils.trimLeadingZerosAndSpaces(data.ForeignCodeInquiry.BankCode)

        val bank = DiscountApplication.bankDetails.getBank()
        // The trimmed bank code is compared as text, and each code is rejected only when
        // bankDetails reports the matching bank. Any other pair goes on to show branch info.
        if("11" == bankCodeText && bank == BankDetails.Bank.Discount) {
            resetIbanWithError(context.resources.getString(R.string.iban_bank_error))
        } else if("17" == bankCodeText && bank == BankDetails.Bank.Mercantile) {
            resetIbanWithError(context.resources.getString(R.string.iban_bank_error))
        } else {
            showBranchInfo(data)
        }
    }

    /**
     * Inserts a dash at each threshold in turn, and each check uses the length after the earlier
     * inserts. Example: 123456789012345678901 becomes 12-3456789012345678901, then
     * 12-3456-789012345678901, then 12-3456-7890-12345678901, then 12-3456-7890-1234-5678901, and
     * finally 12-3456-7890-1234-5678-901 at 26 characters. The last check (over 27) therefore does
     * not fire for this input.
     */
    private fun formatIban(input: String): String {
        var successValue = input

        if (successValue.length > 1) {
            val firstPart = successValue.substring(0, 2)
            val secondPart = successValue.substring(2)
            successValue = "$firstPart-$secondPart"
        }

        if (successValue.length > 7) {
            val firstPart = successValue.substring(0, 7)
            val secondPart = successValue.substring(7)
            successValue = "$firstPart-$secondPart"
        }

        if (successValue.length > 12) {
            val firstPart = successValue.substring(0, 12)
            val secondPart = successValue.substring(12)
            successValue = "$firstPart-$secondPart"
        }

        if (successValue.length > 17) {
            val firstPart = successValue.substring(0, 17)
            val secondPart = successValue.substring(17)
            successValue = "$firstPart-$secondPart"
        }

        if (successValue.length > 22) {
            val firstPart = successValue.substring(0, 22)
            val secondPart = successValue.substring(22)
            successValue = "$firstPart-$secondPart"
        }

        if (successValue.length > 27) {
            val firstPart = successValue.substring(0, 27)
            val secondPart = successValue.substring(27)
            successValue = "$firstPart-$secondPart"
        }

        return successValue
    }

    private fun inquireAccount(iban : String) {
        view.showProgress()
        // getCurrencyLiveData takes no argument, so this field is how the IBAN reaches the view
        // model for that inquiry.
        viewModel.iban = "IL" + iban
        viewModel.getCurrencyLiveData().observe(lifecycleOwner, ResponseObserver(AccountInquiryCallback()))
    }

    private fun proceedToCurrency() {
        // Currency is added as a step before goToNextStep moves there.
        viewModel.addStep(ExternalForeignTransferPresenter.WizardStep.Currency)
        view.goToNextStep()
    }

    private fun rememberIban(iban : String?) {
        // The progress started here stays up until attach finds savedIban and restoreSavedIban
        // dismisses it.
        view.showProgress()
        savedIban = iban
    }

    private fun showBranchInfo(data: ForeignCodeData) {
        // A lookup that reaches here clears the modified flag that failed lookups set.
        viewModel.setModified(false)

        val bankName = data.ForeignCodeInquiry.BankName
        val branchName = data.ForeignCodeInquiry.BranchName
        val branchCode = FormatUtils.trimLeadingZerosAndSpaces(data.ForeignCodeInquiry.BranchCode)

        // The format arguments are passed as branch name, trimmed branch code, then bank name.
        val text = context.resources.getString(R.string.ibanInfo,
            branchName,
            branchCode,
            bankName)
        view.showIbanInfo(text)
    }

    inner class IbanInquiryCallback : ResponseObserver.ResultListener<ForeignCodeData> {
        /**
         * Both outcomes dismiss progress and remove this observer before acting on the result.
         */
        override fun onSuccess(result: ForeignCodeData?) {
            view.dismissProgress()
            viewModel.removeCodeInquiryObserver(lifecycleOwner)
            handleIbanInquiry(result)
        }

        override fun onFail(error: BaseResponseData.DiscountResponseError?, result: ForeignCodeData?) {
            view.dismissProgress()
            viewModel.removeCodeInquiryObserver(lifecycleOwner)
            // A null error message clears the field without showing a popup.
            resetIbanWithError(error?.msgText)
        }
    }

    private fun showErrorPopup(text: String?) {
        view.clearErrors()
        val popup = GenericPopupFragment.PopupBuilder(context)
            .setIcon(R.drawable.wizard_warn)
            .setMessage(text)
            .setRightButtonRes(R.string.confirm)
            .build()
        // ErrorPopupListener closes the wizard on confirm or on cancel; its left button does
        // nothing.
        popup.setListener(ErrorPopupListener())
        popup.showDialog((context as BaseActivity).supportFragmentManager)
    }

    inner class ErrorPopupListener : GenericPopupFragment.PopupCallback {
        override fun onLeftClick() {
        }

        override fun onRightClick() {
            view.closeWizard()
        }

        override fun onPopupCancelled() {
            view.closeWizard()
        }
    }

    /**
     * Marks the step modified and empties the field in every case; a popup follows only when there
     * is text to show.
     */
    private fun resetIbanWithError(text: String?) {
        viewModel.setModified(true)
        view.setIbanText("")
        if(null != text) {
            showErrorPopup(text)
        }
    }

    inner class AccountInquiryCallback : ResponseObserver.ResultListener<ForeignCurrencyData> {
        /**
         * The result is cached app-wide. unbind then removes the watcher and unbinds the view
         * before the Currency step is added.
         */
        override fun onSuccess(result: ForeignCurrencyData) {
            DiscountApplication.cacheManager.setForeignCurrency(result)
            view.dismissProgress()
            viewModel.removeCurrencyObserver(lifecycleOwner)
            unbind()
            proceedToCurrency()
        }

        override fun onFail(error: BaseResponseData.DiscountResponseError?, result: ForeignCurrencyData?) {
            view.dismissProgress()
            viewModel.removeCurrencyObserver(lifecycleOwner)
            // The message may be null; confirming the popup closes the wizard.
            showErrorPopup(error?.msgText)
        }

    }

    private fun restoreSavedIban() {
        view.setIban(savedIban)
        view.dismissProgress()
    }

    inner class IbanTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        /**
         * Switches the field font between empty and non-empty text, clears any error and rewrites
         * the field through formatIban. It starts the IBAN lookup only when the text, as received,
         * is exactly 21 characters long.
         */
        override fun afterTextChanged(text: Editable) {
            val input = text.toString()
            if(FormatUtils.hasText(input)) {
                view.setIbanFont(R.string.josefinans_light)
            } else {
                view.setIbanFont(R.string.rubik_light)
            }
            view.clearIbanError()
            view.updateIbanHint()
            view.setIbanText(formatIban(input))
            if(input.length == 21) {
                inquireIban(input)
            }
        }
    }

    private fun createIbanWatcher() {
        ibanWatcher = IbanTextWatcher()
    }

    fun unbind() {
        // Unlike detachWatcher, this drops the watcher, so the next attach builds a new one; it
        // also unbinds the view.
        ibanWatcher?.let {
            view.removeWatcher(it)
            ibanWatcher = null
        }
        view.unbindView()
    }

    /**
     * Reuses a kept watcher or creates one, adds it to the view, and restores savedIban when one
     * is set.
     */
    fun attach() {
        if(null == ibanWatcher) {
            createIbanWatcher()
        }
        view.addWatcher(ibanWatcher!!)
        if(FormatUtils.hasText(savedIban)) {
            restoreSavedIban()
        }
    }

    /**
     * Removes every step that can follow this one, from Currency to Summary, then closes the
     * wizard.
     */
    fun clearSteps() {
        viewModel.removeStep(ExternalForeignTransferPresenter.WizardStep.Currency)
        viewModel.removeStep(ExternalForeignTransferPresenter.WizardStep.Amount)
        viewModel.removeStep(ExternalForeignTransferPresenter.WizardStep.Taxes)
        viewModel.removeStep(ExternalForeignTransferPresenter.WizardStep.Purpose)
        viewModel.removeStep(ExternalForeignTransferPresenter.WizardStep.Extra_Info)
        viewModel.removeStep(ExternalForeignTransferPresenter.WizardStep.Summary)
        view.closeWizard()
    }

    fun onContinue() {
        validateIban()
    }

    fun detachWatcher() {
        ibanWatcher?.let {
            view.removeWatcher(it)
        }
    }

    /**
     * The contract the IBAN screen implements; the presenter drives all of its display through
     * these members.
     */
    interface ForeignTransferView {
        val ibanText : String?
        val customView : View?
        fun showProgress()
        fun dismissProgress()
        fun clearIbanError()
        fun clearErrors()
        fun setIbanText(text: String)
        fun addWatcher(watcher: IbanTextWatcher)
        fun removeWatcher(watcher: IbanTextWatcher)
        fun showError(text: String?)
        fun setIban(iban: String?)
        fun updateIbanHint()
        fun setIbanFont(fontRes : Int)
        fun showIbanInfo(text : String)
        fun unbindView()
        fun closeWizard()
        fun goToNextStep()
    }
}
