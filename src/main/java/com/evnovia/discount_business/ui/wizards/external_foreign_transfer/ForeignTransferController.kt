/*
 * Drives the beneficiary-selection step of the foreign-transfer wizard between a view, the view
 * model and BeneficiariesAdapter. On construction it either shows the view model's response error
 * or builds the adapter from the stored beneficiaries; start then attaches a watcher whose
 * upper-cased text filters that adapter. Choosing a row fetches transfer display data: on success
 * the IBAN and beneficiary are stored and the Iban_Number step is added, and on failure an error
 * popup closes the wizard when confirmed or dismissed. Typing a new name instead stores it and
 * adds the New_Beneficiary step, and finishSelection detaches the watcher and clears the input.
 */
package com.evnovia.discount_business.ui.wizards.external_foreign_transfer

import android.content.Context
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.format.FormatUtils
import app.livedata.ResponseObserver
import com.evnovia.discount_business.ui.wizards.external_foreign_transfer.ExternalForeignTransferPresenter.WizardStep
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.Foreign.ForeignBeneficiaryEntry
import com.evnovia.discount_business.data.Foreign.TransferDisplayData
import com.evnovia.discount_business.ui.BaseActivity
import com.evnovia.discount_business.ui.views.GenericPopupFragment
import java.util.Locale

class ForeignTransferController(
    private val context: Context,
    private val listener: ForeignTransferView,
    private val viewModel: ExternalForeignTransferViewModel,
    private val lifecycleOwner: LifecycleOwner
) {

    /**
     * Null until start runs; finishSelection uses it to detach the same watcher instance.
     */
    private var searchWatcher: SearchTextWatcher? = null

    /**
     * Building the adapter runs its filter(""), so the view gets onBeneficiariesReady from
     * AdapterListener before setAdapter, and again from showBeneficiaries.
     */
    init {
        val beneficiaries = viewModel.beneficiaries
        if (beneficiaries.isEmpty()) {
            listener.showResponseMessage(viewModel.responseError?.msgText)
        } else {
            showBeneficiaries(beneficiaries)
        }
    }

    private fun beginBeneficiaryTransfer(beneficiary: ForeignBeneficiaryEntry) {
        listener.hideProgress()
        // Each selection registers a new observer with a TransferCallback bound to that entry;
        // both callback paths remove the display observer afterwards.
        viewModel.fetchTransferDisplay(beneficiary)
            .observe(lifecycleOwner, ResponseObserver(TransferCallback(beneficiary)))
    }

    private fun notifyNoResults(searchText: String?) {
        // Used only when no adapter exists, and a blank term shows nothing.
        if (FormatUtils.hasText(searchText)) {
            listener.showEmptyState(searchText)
        }
    }

    private fun dismissPopup() {
        // The context must be a BaseActivity or this cast throws ClassCastException; if no popup
        // with the tag is found, nothing happens.
        val fragment = (context as BaseActivity)
            .supportFragmentManager
            .findFragmentByTag(GenericPopupFragment.TAG)
        if (fragment != null) {
            (fragment as GenericPopupFragment).dismiss()
        }
    }

    private fun showBeneficiaries(beneficiaries: ArrayList<ForeignBeneficiaryEntry>) {
        val adapter = BeneficiariesAdapter(context, beneficiaries, AdapterListener())
        listener.setAdapter(adapter)
        listener.onBeneficiariesReady()
    }

    private fun submitTransfer(
        beneficiary: ForeignBeneficiaryEntry,
        foreignData: TransferDisplayData?
    ) {
        // Stores the chosen entry and clears beneficiaryName, the reverse of
        // setNewBeneficiaryName, then adds Iban_Number before completeStep so the wizard advances
        // to it.
        dismissPopup()
        viewModel.approvalRequired = false
        viewModel.beneficiary = beneficiary
        viewModel.beneficiaryName = null
        viewModel.addStep(WizardStep.Iban_Number)
        listener.completeStep()
    }

    private fun showErrorPopup(errorMessage: String?) {
        listener.clearErrors()
        val popup = GenericPopupFragment.PopupBuilder(context)
            .setIcon(R.drawable.cancel)
            .setMessage(errorMessage)
            .setRightButtonRes(R.string.confirm)
            .build()
        // PopupCloseListener closes the wizard on confirm or cancel, so a failed fetch ends the
        // wizard.
        popup.setListener(PopupCloseListener())
        popup.showDialog((context as BaseActivity).supportFragmentManager)
    }

    fun refresh() {
        finishSelection()
    }

    fun createInputFilters(): Array<InputFilter> {
        // The character filter runs before the 35-character limit.
        return arrayOf(AllowedCharsFilter(), InputFilter.LengthFilter(35))
    }

    fun start() {
        searchWatcher = SearchTextWatcher()
        listener.setSearchWatcher(searchWatcher!!)

        // Prefill order: the selected beneficiary's name, then a stored typed name, then an empty
        // string.
        val beneficiary = viewModel.beneficiary
        if (beneficiary != null) {
            listener.setInputValue(beneficiary.BeneficiaryName.orEmpty())
        } else {
            val name = viewModel.beneficiaryName
            if (name != null) {
                listener.setInputValue(name)
            } else {
                listener.setInputValue("")
            }
        }
    }

    fun scheduleResume() {
        // Posts closeWizard 200 ms later on the calling thread's looper.
        Handler().postDelayed({ listener.closeWizard() }, 200)
    }

    fun startNewBeneficiary() {
        // Removes both possible next steps before closing.
        viewModel.removeStep(WizardStep.New_Beneficiary)
        viewModel.removeStep(WizardStep.Iban_Number)
        listener.closeWizard()
    }

    fun setNewBeneficiaryName(name: String?) {
        listener.clearErrors()
        // Upper-cased with the default locale, so "acme ltd" becomes "ACME LTD"; null stays null,
        // and the stored beneficiary is cleared so only one path is active.
        val upperName = name?.uppercase(Locale.getDefault())
        viewModel.beneficiaryName = upperName
        viewModel.beneficiary = null
        viewModel.addStep(WizardStep.New_Beneficiary)
        listener.completeStep()
    }

    fun finishSelection() {
        if (searchWatcher != null) {
            listener.removeSearchWatcher(searchWatcher!!)
        }
        listener.clearInput()
    }

    interface ForeignTransferView {
        fun setSearchWatcher(watcher: SearchTextWatcher)
        fun onBeneficiariesReady()
        fun showResponseMessage(message: String?)
        fun getAdapter(): RecyclerView.Adapter<*>?
        fun dismissProgress()
        fun removeSearchWatcher(watcher: SearchTextWatcher)
        fun completeStep()
        fun setAdapter(adapter: BeneficiariesAdapter)
        fun clearInput()
        fun setInputValue(title: String?)
        fun showEmptyState(searchText: String?)
        fun closeWizard()
        fun hideProgress()
        fun clearErrors()
    }

    inner class SearchTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) {
            // Upper-casing does not change which rows match, since the adapter compares without
            // case: typed "acme" becomes "ACME" and still matches "Acme Corp".
            val searchText = s.toString().uppercase(Locale.getDefault())
            // Whatever the view returns here must be a BeneficiariesAdapter or the cast below
            // throws; it is null when init found no beneficiaries.
            val adapter = listener.getAdapter()
            if (adapter == null) {
                notifyNoResults(searchText)
            } else {
                (adapter as BeneficiariesAdapter).filter(searchText)
            }
        }
    }

    inner class PopupCloseListener : GenericPopupFragment.PopupCallback {
        override fun onLeftClick() {
            // No action needed
        }

        override fun onRightClick() {
            listener.closeWizard()
        }

        override fun onPopupCancelled() {
            listener.closeWizard()
        }
    }

    /**
     * onEmptySearch fires whenever at least one row matches, so the view returns to the list.
     */
    inner class AdapterListener : BeneficiariesAdapter.BeneficiaryListener {
        override fun onEmptySearch() {
            listener.onBeneficiariesReady()
        }

        override fun onNoResults(searchText: String) {
            listener.showEmptyState(searchText)
        }

        override fun onBeneficiarySelected(beneficiary: ForeignBeneficiaryEntry) {
            beginBeneficiaryTransfer(beneficiary)
        }
    }

    /**
     * Holds the entry chosen when the fetch began so that result is applied to it.
     */
    inner class TransferCallback(private val beneficiary: ForeignBeneficiaryEntry) :
        ResponseObserver.ResultListener<TransferDisplayData> {
        override fun onSuccess(displayData: TransferDisplayData?) {
            listener.dismissProgress()
            viewModel.removeDisplayObserver(lifecycleOwner)
            // The IBAN is copied only when the data, ForeignTransfer and BeneficieryIBAN are all
            // non-null; otherwise viewModel.iban keeps its earlier value, and submitTransfer still
            // runs.
            if (displayData != null) {
                val foreignTransfer = displayData.ForeignTransfer
                if (foreignTransfer != null) {
                    val beneficieryIBAN = foreignTransfer.BeneficieryIBAN
                    if (beneficieryIBAN != null) {
                        viewModel.iban = beneficieryIBAN
                    }
                }
            }
            submitTransfer(beneficiary, displayData)
        }

        override fun onFail(
            responseError: BaseResponseData.DiscountResponseError?,
            foreignTransferData: TransferDisplayData?
        ) {
            listener.dismissProgress()
            // On failure nothing is stored and no step is added.
            viewModel.removeDisplayObserver(lifecycleOwner)
            showErrorPopup(responseError?.msgText)
        }
    }

    // Rejects edits that would leave characters other than letters, digits, space, comma or double quote
    private class AllowedCharsFilter : InputFilter {
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // Rebuilds the text as it would be after the edit: dest with dstart to dend replaced
            // by the source slice.
            val sb = StringBuilder(dest)
            sb.replace(dstart, dend, source.subSequence(start, end).toString())

            // An edit that empties the field, such as deleting everything, is accepted.
            if (sb.toString() == "") {
                return null
            }

            val newText = sb.toString()
            // Only ASCII letters, digits, space, comma and double quote pass; typing "é" after
            // "ABC" gives "ABCé", which fails.
            return if (newText.matches("[A-Za-z0-9 \\,\\u0022]*".toRegex())) {
                null
            } else {
                // Returns the replaced span of dest unchanged, so an insertion adds nothing and a
                // replacement keeps the old text.
                dest.subSequence(dstart, dend)
            }
        }
    }
}
