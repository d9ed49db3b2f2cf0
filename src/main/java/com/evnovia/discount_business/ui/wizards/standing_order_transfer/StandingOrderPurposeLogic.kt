/*
 * Drives the transfer purpose step of the standing order wizard. On creation it asks the view to
 * initialise and observes the purpose list, then offers the loaded purposes in a dialog or lets
 * the user type a free comment instead. Either path stores a comment and a purpose code in the
 * view model, pushes the Date wizard step and moves to the next screen, and resetDate undoes that
 * push. A failed load shows an error popup whose confirm or cancel finishes the wizard.
 */
package com.evnovia.discount_business.ui.wizards.standing_order_transfer

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.format.FormatUtils
import app.livedata.ResponseObserver
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.transfers.TransferPurposesResponse
import com.evnovia.discount_business.ui.BaseActivity
import com.evnovia.discount_business.ui.views.GenericPopupFragment
import com.evnovia.discount_business.ui.views.GenericPopupFragment.PopupBuilder
import com.evnovia.discount_business.ui.wizards.single_transfer.PurposesAdapter
import com.evnovia.discount_business.ui.wizards.single_transfer.SingleTransferBeneficiary
import com.evnovia.discount_business.ui.wizards.single_transfer.SingleTransferWizardLogic
import com.evnovia.discount_business.ui.wizards.single_transfer.SingleTransferViewModel

internal class StandingOrderPurposeLogic(
    private val context: Context?,
    private val listener: StandingOrderView,
    private val viewModel: StandingOrderTransferViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val stepsVm: SingleTransferViewModel
) {

    /**
     * Keeps a reference to the watcher handed to the view; it is replaced each time
     * setupAmountWatcher runs.
     */
    private var amountWatcher: ClearTextWatcher? = null

    interface StandingOrderView {
        fun initView()
        fun showLoading()
        fun showPurposeDialog(adapter: PurposesAdapter)
        fun setAmountWatcher(clearWatcher: ClearTextWatcher)
        fun setAmountText(text: String?)
        fun hideLoading()
        fun setErrorVisibility(visibility: Int)
        fun goNext()
        fun finish()
        fun showDateStep()
    }

    init {
        listener.initView()

        // The observation is tied to lifecycleOwner, so LiveData stops delivering results once
        // that owner is destroyed.
        viewModel.getPurposes().observe(lifecycleOwner, ResponseObserver(ResponseCallback()))
    }

    fun confirmAmount(comment: String) {
        viewModel.setTransferComment(comment)
        // A typed comment is always sent with the fixed purpose code "99", unlike dialog choices,
        // which carry their own code.
        viewModel.setTransferPurposeCode("99")
        stepsVm.addStep(SingleTransferWizardLogic.WizardStep.Date)
        listener.showLoading()
        listener.goNext()
    }

    fun buildAmountFilters(): Array<InputFilter?>? {
        val inputFilters = arrayOfNulls<InputFilter>(2)
        inputFilters[0] = CharacterFilter()
        val beneficiary: SingleTransferBeneficiary? = viewModel.getBeneficiary()
        // Leading zeros are trimmed before comparing, so a bank of "011" matches "11" and gets the
        // 30-character cap; any other code gets 40.
        val bankCode = FormatUtils.trimLeadingZerosAndSpaces(beneficiary?.bank)
        if (bankCode == "11" || bankCode == "17") {
            inputFilters[1] = InputFilter.LengthFilter(30)
        } else {
            inputFilters[1] = InputFilter.LengthFilter(40)
        }
        return inputFilters
    }

    fun setupAmountWatcher() {
        val watcher = ClearTextWatcher()
        amountWatcher = watcher
        listener.setAmountWatcher(watcher)

        val transferComment: String? = viewModel.getTransferComment()
        // When the user returns to the step, an earlier comment is put back and the error view is
        // shown, matching what the watcher does for non-empty text.
        if (FormatUtils.hasText(transferComment)) {
            listener.setAmountText(transferComment)
            listener.setErrorVisibility(View.VISIBLE)
        }
    }

    fun resetDate() {
        stepsVm.removeStep(SingleTransferWizardLogic.WizardStep.Date)
        listener.showDateStep()
    }

    internal inner class ResponseCallback : ResponseObserver.ResultListener<TransferPurposesResponse> {
        override fun onSuccess(response: TransferPurposesResponse?) {
            listener.hideLoading()
            viewModel.observePurposes(lifecycleOwner)

            // The response is cached even when it is null, but showTransferPurposes opens a dialog
            // only for a non-null response.
            DiscountApplication.cacheManager.setTransferPurposes(response)

            showTransferPurposes(response)
        }

        override fun onFail(error: BaseResponseData.DiscountResponseError, response: TransferPurposesResponse?) {
            listener.hideLoading()
            viewModel.observePurposes(lifecycleOwner)

            showErrorPopup()
        }
    }

    private fun showTransferPurposes(response: TransferPurposesResponse?) {
        if (response != null) {
            val purposes = response.transferPurposesList
            val adapter = PurposesAdapter(purposes, context, PurposeSelectionListener(), null)
            listener.showPurposeDialog(adapter)
        }
    }

    private fun showErrorPopup() {
        listener.showLoading()
        val fragment: GenericPopupFragment =
            PopupBuilder(context).setTitleRes(R.string.general_error_title)
                .setMessageRes(R.string.error_obtaining_information).setRightButtonRes(R.string.confirm).build()

        fragment.setListener(PopupCallback())
        // The context must be a BaseActivity here; any other Context makes this cast throw, and a
        // null context throws as well.
        fragment.showDialog((context as BaseActivity).supportFragmentManager)
    }

    inner class PopupCallback : GenericPopupFragment.PopupCallback {
        override fun onLeftClick() {}
        /**
         * Both confirming and cancelling the popup close the wizard, so a failed purpose load does
         * not return to the step.
         */
        override fun onRightClick() {
            listener.finish()
        }

        override fun onPopupCancelled() {
            listener.finish()
        }
    }

    inner class PurposeSelectionListener : PurposesAdapter.PurposeSelectionListener {
        /**
         * Runs the same sequence as confirmAmount, but with the code chosen in the dialog.
         */
        override fun onPurposeSelected(purposeComment: String, purposeCode: String) {
            viewModel.setTransferComment(purposeComment)
            viewModel.setTransferPurposeCode(purposeCode)

            stepsVm.addStep(SingleTransferWizardLogic.WizardStep.Date)
            listener.showLoading()
            listener.goNext()
        }
    }

    internal inner class ClearTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            val amountStr = s.toString()
            if (FormatUtils.hasText(amountStr)) {
                listener.setErrorVisibility(View.VISIBLE)
            } else {
                // INVISIBLE rather than GONE keeps the error view's space in the layout, so the
                // form does not shift while the user types.
                listener.setErrorVisibility(View.INVISIBLE)
            }
        }
    }

    private class CharacterFilter : InputFilter {
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // Rebuilds the full text the edit would produce, so the pattern checks the whole field
            // and not just the inserted characters.
            val sb = StringBuilder(dest)
            val replacement = source.subSequence(start, end).toString()
            sb.replace(dstart, dend, replacement)
            // Accepting an edit that empties the field lets the user delete everything.
            if (sb.toString() == "") {
                return null
            }
            val result = sb.toString()
            // Allows ASCII letters, digits, space, double and single quotes, and code points
            // U+0590 to U+05FE. The star permits any length, so length is left to the
            // LengthFilter.
            val pattern = "[a-zA-Z0-9 \\u0022\\'\\u0590-\\u05fe]*"
            // For example, typing "@" after "ab" gives "ab@", which fails. The returned dest span
            // is then empty, so nothing is inserted. A null return accepts source unchanged.
            return if (!result.matches(pattern.toRegex())) {
                // reject the change and keep the existing text
                dest.subSequence(dstart, dend)
            } else null
        }
    }
}
