/*
 * Runs the currency-picking wizard step. It builds an ordered currency list from the view model's
 * data, gives it to the view in a CurrencyAdapter, and reacts to search typing and row selection.
 * The shared state is the watcher and searchText. attach installs the watcher once and pushes
 * searchText into the input. clear, which detach and a selection also run, removes the watcher and
 * resets the input, so a later attach installs a new one. Selecting a currency stores it in the
 * view model, adds the Amount step and completes the current step.
 */
package com.evnovia.discount_business.ui.wizards.external_foreign_transfer

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.evnovia.discount_business.data.Foreign.CurrencyEntry
import com.evnovia.discount_business.ui.wizards.external_foreign_transfer.ExternalForeignTransferPresenter.WizardStep
import java.util.Comparator

class CurrencyLogic(private val context: Context, listener: CurrencyView, private val viewModel: ExternalForeignTransferViewModel, private val lifecycleOwner: LifecycleOwner) {

    /**
     * Null means no watcher is installed; attach and clear check this so a watcher is never added
     * twice.
     */
    private var watcher: SearchWatcher? = null
    private val view: CurrencyView
    /**
     * clear resets this to empty, so after detach the next attach passes an empty string.
     */
    private var searchText: String = ""

    interface CurrencyView {
        fun setAdapter(adapter: CurrencyAdapter)
        fun dismissProgress()
        fun closeWizard()
        fun completeStep()
        fun setInputValue(currencyString: String?)
        fun addTextWatcher(watcher: SearchWatcher)
        fun showEmptyMessage()
        fun hideEmptyMessage()
        fun scrollToPosition(position: Int)
        fun getAdapter(): RecyclerView.Adapter<*>?
        fun removeTextWatcher(watcher: SearchWatcher)
        fun resetInput()
    }

    inner class SearchWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        /**
         * The search text is kept so attach can pass it on to setInputValue.
         */
        override fun afterTextChanged(s: Editable) {
            searchText = s.toString()
            // Nothing is filtered until the view has an adapter. The cast expects the
            // CurrencyAdapter set in init.
            val adapter: RecyclerView.Adapter<*>? = view.getAdapter()
            if (adapter != null) {
                val currencyAdapter = adapter as CurrencyAdapter?
                currencyAdapter!!.filter(searchText)
                // After filtering, itemCount counts only the new matches, so zero means the search
                // matched nothing.
                if (currencyAdapter.itemCount == 0) {
                    view.showEmptyMessage()
                } else {
                    view.hideEmptyMessage()
                }
            }
        }
    }

    inner class CurrencySelectionHandler : CurrencyAdapter.OnCurrencySelectedListener {
        override fun onCurrencySelected(currency: CurrencyEntry) {
            // The choice is saved before clear removes the watcher and resets the input. The
            // Amount step is added before completeStep is called.
            viewModel.selectedCurrency = currency
            clear()
            viewModel.addStep(WizardStep.Amount)
            view.completeStep()
        }
    }

    inner class CurrencyCodeComparator : Comparator<CurrencyEntry> {
        override fun compare(o1: CurrencyEntry, o2: CurrencyEntry): Int {
            val code1 = o1.Code
            val code2 = o2.Code
            // Codes are compared as plain strings, so the order is lexicographic and
            // case-sensitive; a null Code throws.
            return code1!!.compareTo(code2!!)
        }
    }

    private fun loadCurrencies(): ArrayList<CurrencyEntry> {
        // A null anywhere along this chain gives an empty list.
        val currencies: List<CurrencyEntry>? = viewModel.getCurrencyData()?.ForeignCurrencyInquiry?.CurrencyEntry
        val mostChosen = ArrayList<CurrencyEntry>()
        val nonChosen = ArrayList<CurrencyEntry>()
        if (currencies != null) {
            for (currency in currencies) {
                // filter out ILS currency if exist
                if (currency.Popular && !currency.Code!!.contains("ILS")) {
                    mostChosen.add(currency)
                } else if (!currency.Code!!.contains("ILS")) {
                    nonChosen.add(currency)
                }
            }
            nonChosen.sortWith(CurrencyCodeComparator())
            mostChosen.addAll(nonChosen)
        }
        return mostChosen
    }

    private fun scrollToSelected(currencies: ArrayList<CurrencyEntry>) {
        val selectedCurrency = viewModel.selectedCurrency
        if (selectedCurrency != null) {
            var selected = -1
            // The loop does not stop at a match, so with duplicate codes the last index wins.
            for ((index, currency) in currencies.withIndex()) {
                if (currency.Code == selectedCurrency.Code) {
                    selected = index
                }
            }
            // The target moves up to two rows past the selection, capped at the last index, so
            // rows after the selected one also come into view. With 10 items, index 3 scrolls to
            // 5, index 8 to 9, and index 9 stays at 9.
            if (selected < currencies.size - 1) {
                selected++
            }
            if (selected < currencies.size - 2) {
                selected++
            }
            if (selected != -1) {
                view.scrollToPosition(selected)
            }
        }
    }

    fun detach() {
        clear()
    }

    fun attach() {
        view.dismissProgress()
        // This guard stops repeated attach calls from adding a second watcher.
        if (watcher == null) {
            createWatcher()
        }
        view.setInputValue(searchText)
    }

    private fun createWatcher() {
        watcher = SearchWatcher()
        view.addTextWatcher(watcher!!)
    }

    fun validateSteps() {
        // The Amount through Summary steps are dropped from the view model before closeWizard is
        // called.
        viewModel.removeStep(WizardStep.Amount)
        viewModel.removeStep(WizardStep.Taxes)
        viewModel.removeStep(WizardStep.Purpose)
        viewModel.removeStep(WizardStep.Extra_Info)
        viewModel.removeStep(WizardStep.Summary)
        view.closeWizard()
    }

    fun scrollToSelectedCurrency() {
        // The list is rebuilt from the view model instead of read from the adapter, so positions
        // follow the full unfiltered order even while a search is active.
        scrollToSelected(loadCurrencies())
    }

    fun clear() {
        searchText = ""
        if (watcher != null) {
            view.removeTextWatcher(watcher!!)
            watcher = null
        }
        // resetInput runs even when no watcher was installed.
        view.resetInput()
    }

    init {
        // view is assigned first because the adapter is handed to it just below. The adapter
        // receives the view model's current selection and keeps it for highlighting.
        view = listener
        val currencies = loadCurrencies()
        view.setAdapter(CurrencyAdapter(currencies, context, CurrencySelectionHandler(), viewModel.selectedCurrency))
        view.dismissProgress()
    }
}
