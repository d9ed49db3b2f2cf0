/*
 * Runs the beneficiary-selection step of a foreign transfer wizard. On construction it either
 * shows the view model's stored error text or builds a list adapter from the view model's
 * beneficiaries. Typed text goes through SearchTextWatcher into the adapter's filter, or into a
 * view search when there is no adapter. Picking an entry chains two observed requests, transfer
 * details and then currencies, and each callback removes its own observers before it acts. On
 * currency success the presenter caches the data, clears the search state and adds the Currency
 * step, while a name not in the list goes through addNewBeneficiary. onAttach registers the
 * watcher and resetState removes it, so they are meant to run in pairs.
 */
package com.evnovia.discount_business.ui.wizards.foreign_abroad_transfer

import android.content.Context
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.Foreign.ForeignBeneficiaryEntry
import com.evnovia.discount_business.data.Foreign.ForeignCurrencyData
import com.evnovia.discount_business.data.Foreign.TransferDisplayData
import com.evnovia.discount_business.ui.BaseActivity
import com.evnovia.discount_business.ui.views.GenericPopupFragment
import app.format.FormatUtils
import app.livedata.ResponseObserver

/**
 * Presenter for the Foreign Abroad Transfer beneficiary search and selection step.
 * Manages beneficiary list filtering, search, and the pre-fetch of the selected
 * beneficiary's transfer data and currencies before the wizard moves on.
 */
class BeneficiaryWizardPresenter(
    private val context: Context,
    private val listener: BeneficiaryListView,
    private val viewModel: ForeignAbroadTransferViewModel,
    private val lifecycleOwner: LifecycleOwner
) {

    /**
     * Kept so that resetState removes the same instance onAttach registered; each onAttach
     * replaces it.
     */
    private var textWatcher: SearchTextWatcher? = null

    // Search text restored into the field when no beneficiary is selected
    private var searchText: String = ""

    init {
        val beneficiaries = viewModel.beneficiaries
        // With an empty list no adapter is built, so getAdapter stays null and typing later falls
        // back to searchBeneficiaries; the shown message may be null.
        if (beneficiaries.isEmpty()) {
            listener.showMessage(viewModel.responseError?.msgText)
        } else {
            initAdapter(beneficiaries)
        }
    }

    /**
     * Shows progress and requests the transfer data of the selected beneficiary.
     */
    private fun fetchBeneficiary(beneficiary: ForeignBeneficiaryEntry) {
        listener.showProgress()
        // Both TransferCallback branches remove the transfer observers before doing anything else,
        // so this observer acts on a single result per selection.
        viewModel.getTransferDetailsLiveData(beneficiary)
            .observe(lifecycleOwner, ResponseObserver(TransferCallback(beneficiary)))
    }

    private fun handleTransferSuccess(data: TransferDisplayData?, beneficiary: ForeignBeneficiaryEntry) {
        // reset runs before transferData is assigned, so the freshly fetched data is what remains
        // in the view model after this method.
        viewModel.reset()
        viewModel.transferData = data
        listener.hideKeyboard()
        // Progress was dismissed in TransferCallback and is not shown again, so the currency
        // request runs with no indicator until BeneficiaryCallback finishes.
        loadCurrencies(beneficiary)
    }

    private fun searchBeneficiaries(searchText: String) {
        // Empty or blank text never triggers a view search.
        if (FormatUtils.hasText(searchText)) {
            listener.searchBeneficiaries(searchText)
        }
    }

    private fun initAdapter(beneficiaries: ArrayList<ForeignBeneficiaryEntry>) {
        val adapter = BeneficiaryListAdapter(context, beneficiaries, AdapterCallbacks())
        listener.showBeneficiaryList(adapter)
        listener.refreshList()
    }

    /**
     * Stores the selected beneficiary and preloads the currencies for the next page.
     */
    private fun loadCurrencies(beneficiary: ForeignBeneficiaryEntry) {
        viewModel.beneficiary = beneficiary
        // A chosen list entry and a typed new-beneficiary name are kept mutually exclusive;
        // addNewBeneficiary clears them the other way round.
        viewModel.beneficiaryName = null
        viewModel.getCurrencyLiveData().observe(lifecycleOwner, ResponseObserver(BeneficiaryCallback()))
    }

    private fun selectCurrencyStep() {
        viewModel.addStep(ForeignAbroadTransferWizardPresenter.WizardStep.Currency)
        listener.moveToNextStep()
    }

    private fun showErrorPopup(message: String?) {
        listener.hideKeyboard()
        val popup = GenericPopupFragment.PopupBuilder(context)
            .setIcon(R.drawable.popup_error_icon)
            .setMessage(message)
            .setRightButtonRes(R.string.confirm)
            .build()
        popup.setListener(PopupCallback())
        // Requires context to be a BaseActivity; any other Context throws ClassCastException at
        // this cast.
        popup.showDialog((context as BaseActivity).supportFragmentManager)
    }

    fun onDetach() {
        resetState()
    }

    fun getInputFilters(): Array<InputFilter> {
        // NameInputFilter enforces the character pattern, and LengthFilter caps the field at 35
        // characters.
        return arrayOf(NameInputFilter(), InputFilter.LengthFilter(35))
    }

    /**
     * Attaches the search text watcher and fills the field with the current beneficiary name.
     */
    fun onAttach() {
        val watcher = SearchTextWatcher()
        textWatcher = watcher
        listener.addTextWatcher(watcher)
        val selectedBeneficiary = viewModel.beneficiary
        // Precedence for the field text is the selected list entry, then a typed new name, then
        // the last saved search text.
        if (selectedBeneficiary != null) {
            listener.setSearchText(selectedBeneficiary.BeneficiaryName)
        } else {
            val newBeneficiaryName = viewModel.beneficiaryName
            if (newBeneficiaryName != null) {
                listener.setSearchText(newBeneficiaryName)
            } else {
                listener.setSearchText(searchText)
            }
        }
    }

    fun closeWithDelay() {
        // Handler() binds to the calling thread's Looper, so this must be called on a thread that
        // has one; the wizard closes 200 ms later.
        Handler().postDelayed({ listener.closeWizard() }, 200L)
    }

    fun cancelWizard() {
        // Both follow-up steps this presenter can add are removed before the wizard closes.
        viewModel.removeStep(ForeignAbroadTransferWizardPresenter.WizardStep.New_Beneficiary)
        viewModel.removeStep(ForeignAbroadTransferWizardPresenter.WizardStep.Currency)
        listener.closeWizard()
    }

    fun saveSearchText(text: String?) {
        // A null argument leaves the previously saved text in place.
        if (text != null) {
            searchText = text
        }
    }

    /**
     * Continues the wizard with a beneficiary that is not in the list.
     */
    fun addNewBeneficiary(name: String?) {
        listener.hideKeyboard()
        viewModel.transferData = null
        viewModel.beneficiaryName = name
        viewModel.beneficiary = null
        // In edit mode the existing view model state is kept; otherwise reset clears it before the
        // New_Beneficiary step is pushed.
        if (!viewModel.editMode) {
            viewModel.reset()
        }
        viewModel.addStep(ForeignAbroadTransferWizardPresenter.WizardStep.New_Beneficiary)
        listener.moveToNextStep()
    }

    fun resetState() {
        // Clearing the saved text makes the next onAttach without a beneficiary or name show an
        // empty field.
        searchText = ""
        val watcher = textWatcher
        // The watcher is null only before the first onAttach; the field is not cleared afterwards,
        // so repeated calls remove the same watcher again.
        if (watcher != null) {
            listener.removeTextWatcher(watcher)
        }
        listener.resetView()
    }

    /**
     * Adapter listener callbacks for beneficiary list interactions.
     */
    inner class AdapterCallbacks : BeneficiaryListAdapter.BeneficiaryListListener {

        override fun onBeneficiarySelected(beneficiary: ForeignBeneficiaryEntry) {
            fetchBeneficiary(beneficiary)
        }

        override fun onNoResults(searchText: String) {
            // When the local filter finds no match, the search is handed to the view.
            listener.searchBeneficiaries(searchText)
        }

        override fun onFilterComplete() {
            listener.refreshList()
        }
    }

    /**
     * Response callbacks for the selectBeneficiary API call.
     */
    inner class TransferCallback(
        private val beneficiary: ForeignBeneficiaryEntry
    ) : ResponseObserver.ResultListener<TransferDisplayData> {

        override fun onFail(
            error: BaseResponseData.DiscountResponseError?,
            data: TransferDisplayData?
        ) {
            listener.dismissProgress()
            viewModel.removeTransferDetailsObservers(lifecycleOwner)
            // Both the confirm button and cancelling this popup close the whole wizard (see
            // PopupCallback).
            showErrorPopup(error?.msgText)
        }

        override fun onSuccess(data: TransferDisplayData?) {
            listener.dismissProgress()
            viewModel.removeTransferDetailsObservers(lifecycleOwner)

            // Beneficiary found - carry pre-fetched data into the ViewModel
            handleTransferSuccess(data, beneficiary)
        }
    }

    /**
     * Response callbacks for the currency API call (preload for the next page).
     */
    inner class BeneficiaryCallback
        : ResponseObserver.ResultListener<ForeignCurrencyData> {

        override fun onFail(
            error: BaseResponseData.DiscountResponseError?,
            data: ForeignCurrencyData?
        ) {
            listener.dismissProgress()
            viewModel.removeCurrencyObservers(lifecycleOwner)
            showErrorPopup(error?.msgText)
        }

        override fun onSuccess(data: ForeignCurrencyData?) {
            // The currencies are cached before the step changes; resetState then clears the search
            // text and detaches the watcher.
            DiscountApplication.cacheManager.setForeignCurrency(data)
            listener.dismissProgress()
            viewModel.removeCurrencyObservers(lifecycleOwner)
            resetState()

            // Advance to the currency step
            selectCurrencyStep()
        }
    }

    /**
     * Popup callback for the error message popup.
     */
    inner class PopupCallback : GenericPopupFragment.PopupCallback {
        override fun onPopupCancelled() {
            listener.closeWizard()
        }

        override fun onRightClick() {
            listener.closeWizard()
        }

        override fun onLeftClick() {
            // No action
        }
    }

    /**
     * Text watcher for beneficiary search input.
     */
    inner class SearchTextWatcher : TextWatcher {

        override fun afterTextChanged(s: Editable) {
            val searchText = s.toString()
            val adapter = listener.getAdapter()
            // A null adapter means init found no beneficiaries; otherwise the cast assumes the
            // view returns the BeneficiaryListAdapter passed to showBeneficiaryList.
            if (adapter == null) {
                searchBeneficiaries(searchText)
            } else {
                (adapter as BeneficiaryListAdapter).filterBeneficiaries(searchText)
            }
        }

        override fun beforeTextChanged(
            charSequence: CharSequence,
            start: Int, count: Int, after: Int
        ) { /* unused */ }

        override fun onTextChanged(
            charSequence: CharSequence,
            start: Int, before: Int, count: Int
        ) { /* unused */ }
    }

    /**
     * Contract the presenter requires from the view layer.
     */
    interface BeneficiaryListView {
        fun getAdapter(): RecyclerView.Adapter<*>?
        fun addTextWatcher(watcher: SearchTextWatcher)
        fun removeTextWatcher(watcher: SearchTextWatcher)
        fun setSearchText(text: String?)
        fun showBeneficiaryList(adapter: BeneficiaryListAdapter)
        fun showProgress()
        fun hideKeyboard()
        fun dismissProgress()
        fun showMessage(error: String?)
        fun moveToNextStep()
        fun refreshList()
        fun searchBeneficiaries(searchText: String)
        fun resetView()
        fun closeWizard()
    }

    /**
     * Rule:
     * - Only allow letters, numbers, spaces, and commas
     * - Must start with a letter
     * A rejected edit keeps the replaced text unchanged.
     */
    private class NameInputFilter : InputFilter {
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {

            // Builds the text the field would hold by splicing source[start, end) into dest over
            // [dstart, dend). For example, dest "Ab" with "1" typed at 2 gives "Ab1".
            val newValue = StringBuilder(dest)
            newValue.replace(dstart, dend, source.subSequence(start, end).toString())

            // An edit that empties the field, such as deleting the last character, is accepted by
            // returning null.
            if (newValue.toString() == "") {
                return null
            }

            val text = newValue.toString()
            // Requires at least one leading ASCII letter, followed only by letters, digits, spaces
            // or commas. For example, "Ab, 12" passes, while "1A" and "Ab-1" fail.
            return if (!text.matches("[A-Za-z]+[A-Za-z0-9 ,]*".toRegex())) {
                // Returning the replaced slice of dest turns the edit into a no-op. For example,
                // typing "1" into an empty field returns "", and replacing a selected "b" in "Ab"
                // with "-" returns "b".
                dest.subSequence(dstart, dend)
            } else null
        }
    }
}
