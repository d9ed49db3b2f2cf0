/*
 * Drives the currency step: it builds the ordered currency list from the view model's data, hands
 * it to a CurrencyAdapter, filters it as the user types and records the chosen currency. State
 * sits in three fields: the attached watcher, whether search text is kept and the last search
 * text. clearFields enables search and removes all later steps, and onViewReady attaches the
 * watcher and restores the text. reset, or picking a currency, disables search, detaches the
 * watcher and clears the input.
 */
package com.evnovia.discount_business.ui.wizards.foreign_abroad_transfer

import com.evnovia.discount_business.ui.wizards.external_foreign_transfer.CurrencyAdapter
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.evnovia.discount_business.data.Foreign.CurrencyEntry
import java.util.Comparator

class CurrencySelectionPresenter(
    private val context: Context,
    private val view: CurrencySelectionView,
    private val viewModel: ForeignAbroadTransferViewModel,
    private val lifecycleOwner: LifecycleOwner
) {

    /**
     * Null while no watcher is attached; onViewReady checks it so a second watcher is not added.
     */
    private var searchWatcher: SearchTextWatcher? = null
    /**
     * Gate for setSearchText, true from clearFields until the next reset.
     */
    private var searchEnabled: Boolean = false
    private var searchText: String = ""

    init {
        val currencyList = buildCurrencyList()
        // The adapter gets the list, the click handler and the view model's current selection;
        // later filtering happens inside the adapter.
        val adapter = CurrencyAdapter(
            currencyList,
            context,
            CurrencySelectedHandler(),
            viewModel.currency
        )
        view.setAdapter(adapter)
        view.dismissProgress()
    }

    fun onViewReady() {
        view.dismissProgress()
        if (searchWatcher == null) {
            createSearchWatcher()
        }
        view.setInputValue(searchText)
    }

    fun onCleared() {
        reset()
    }

    fun refreshSelection() {
        val currencyList = buildCurrencyList()
        scrollToSelected(currencyList)
    }

    fun setSearchText(text: String?) {
        // Null text, or any text while search is disabled, leaves the previous value in place.
        if (text != null && searchEnabled) {
            searchText = text
        }
    }

    fun clearFields() {
        searchEnabled = true
        // Removes each step that can follow currency; CurrencySelectedHandler adds back only
        // Amount.
        viewModel.removeStep(ForeignAbroadTransferWizardPresenter.WizardStep.Amount)
        viewModel.removeStep(ForeignAbroadTransferWizardPresenter.WizardStep.SelectedCountry)
        viewModel.removeStep(ForeignAbroadTransferWizardPresenter.WizardStep.Country)
        viewModel.removeStep(ForeignAbroadTransferWizardPresenter.WizardStep.IbanAccount)
        viewModel.removeStep(ForeignAbroadTransferWizardPresenter.WizardStep.SwiftCode)
        viewModel.removeStep(ForeignAbroadTransferWizardPresenter.WizardStep.BankDetails)
        viewModel.removeStep(ForeignAbroadTransferWizardPresenter.WizardStep.BankSwift)
        viewModel.removeStep(ForeignAbroadTransferWizardPresenter.WizardStep.SecondBankSwift)
        viewModel.removeStep(ForeignAbroadTransferWizardPresenter.WizardStep.Taxes)
        view.closeWizard()
    }

    fun reset() {
        searchText = ""
        searchEnabled = false
        // Detaches only when a watcher exists, so a repeated reset skips this part.
        searchWatcher?.let {
            view.removeTextWatcher(it)
            searchWatcher = null
        }
        view.resetInput()
    }

    private fun createSearchWatcher() {
        searchWatcher = SearchTextWatcher()
        view.addTextWatcher(searchWatcher!!)
    }

    // Popular currencies first, then the rest sorted by code; ILS is excluded
    private fun buildCurrencyList(): ArrayList<CurrencyEntry> {
        // Null data at any level yields an empty list.
        val allCurrencies = viewModel.currencyData?.ForeignCurrencyInquiry?.CurrencyEntry
        val popular = ArrayList<CurrencyEntry>()
        val other = ArrayList<CurrencyEntry>()

        allCurrencies?.forEach { currency ->
            when {
                // Popular entries keep their order in the data and only the rest are sorted, e.g.
                // USD(popular), CHF, ILS, EUR(popular), AUD gives USD, EUR, AUD, CHF.
                currency.Popular && !currency.Code.equals("ILS") -> popular.add(currency)
                !currency.Code.equals("ILS") -> other.add(currency)
            }
        }

        other.sortWith(CurrencyCodeComparator())
        popular.addAll(other)
        return popular
    }

    private fun scrollToSelected(currencyList: ArrayList<CurrencyEntry>) {
        // Without a selection there is nothing to scroll to.
        val selectedCurrency = viewModel.currency ?: return
        var selectedIndex = -1

        var index = 0
        for (currency in currencyList) {
            // If codes repeat, the last match wins.
            if (currency.Code == selectedCurrency.Code) {
                selectedIndex = index
            }
            index++
        }

        // Moves the target up to two rows past the selection, capped at the last index: in a
        // 10-item list, index 3 scrolls to 5, 8 to 9 and 9 stays 9.
        if (selectedIndex < currencyList.size - 1) selectedIndex++
        if (selectedIndex < currencyList.size - 2) selectedIndex++

        if (selectedIndex != -1) {
            view.scrollToPosition(selectedIndex)
        }
    }

    /**
     * Implemented by CurrencySelectionFragment, which passes most calls on to the wizard host.
     */
    interface CurrencySelectionView {
        fun setInputValue(title: String?)
        fun completeStep()
        fun hideEmptyState()
        fun showEmptyState()
        fun scrollToPosition(position: Int)
        fun setAdapter(adapter: CurrencyAdapter)
        fun getRecyclerAdapter(): RecyclerView.Adapter<*>?
        fun addTextWatcher(watcher: SearchTextWatcher)
        fun removeTextWatcher(watcher: SearchTextWatcher)
        fun dismissProgress()
        fun closeWizard()
        fun resetInput()
    }

    inner class CurrencySelectedHandler : CurrencyAdapter.OnCurrencySelectedListener {
        override fun onCurrencySelected(currency: CurrencyEntry) {
            // Saves the choice, then reset detaches the watcher and clears the input, and Amount
            // is added back before the step completes.
            viewModel.currency = currency
            reset()
            viewModel.addStep(ForeignAbroadTransferWizardPresenter.WizardStep.Amount)
            view.completeStep()
        }
    }

    inner class SearchTextWatcher : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            val query = s.toString()
            val adapter = view.getRecyclerAdapter()
            if (adapter != null) {
                // The only adapter this presenter sets is the CurrencyAdapter created in init.
                val currencyAdapter = adapter as CurrencyAdapter
                currencyAdapter.filter(query)
                // itemCount is read after filter, so it counts the filtered list; zero shows the
                // empty state.
                if (currencyAdapter.itemCount == 0) {
                    view.showEmptyState()
                } else {
                    view.hideEmptyState()
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    }

    inner class CurrencyCodeComparator : Comparator<CurrencyEntry> {
        override fun compare(a: CurrencyEntry?, b: CurrencyEntry?): Int {
            // Orders by String.compareTo on the code, case-sensitive, e.g. AUD before CHF; a null
            // entry or code throws.
            return a!!.Code!!.compareTo(b!!.Code!!)
        }
    }
}
