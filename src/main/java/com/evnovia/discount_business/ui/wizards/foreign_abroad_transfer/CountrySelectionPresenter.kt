/*
 * Drives the country step of the foreign transfer wizard. It builds the country list from the view
 * model's inquiry data, hands it to the view inside an adapter, and filters that adapter as the
 * user types letters into the search box. Picking a country stores it as bankCountry, shows
 * progress and observes the field-setup request. IbanValidationCallback then either adds the
 * IbanAccount step and completes, or shows an error popup. The typed text is kept in searchText so
 * attachSearchWatcher can put it back into the input; resetSearch clears it, detaches the watcher
 * and empties the input.
 */
package com.evnovia.discount_business.ui.wizards.foreign_abroad_transfer

import foreigntransfer.ForeignTransferSetup
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.livedata.ResponseObserver
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.Foreign.CountryEntry
import com.evnovia.discount_business.ui.wizards.foreign_abroad_transfer.ForeignAbroadTransferWizardPresenter.WizardStep
import java.util.Collections
import wizard.ErrorPopupPresenter
import wizard.ErrorPopupPresenter.ErrorPopupView

class CountrySelectionPresenter(
    context: Context,
    private val listener : CountrySelectionView,
    private val viewModel: ForeignAbroadTransferViewModel,
    private val lifecycleOwner: LifecycleOwner
) : ErrorPopupPresenter(context, listener) {

    private var searchText: String = ""

    init{
        // The list is built once, here, and the current viewModel.bankCountry is passed along so
        // the adapter receives any existing selection.
        val items = loadCountries()

        listener.showAdapter(CountryListAdapter(items, CountrySelectedListener(), viewModel.bankCountry, context))
    }

    // Popular countries first, then the rest sorted by description; Israel is left out
    private fun loadCountries() : ArrayList<CountryEntry>{
        // Any null link in this chain leaves data null, and the method then returns an empty list.
        val data = viewModel.countriesData?.ForeignCountriesInquiry?.CountryEntry

        val popular = ArrayList<CountryEntry>()
        val regular = ArrayList<CountryEntry>()
        data?.forEach {
            if(it.Code == "IL") return@forEach

            if(it.Popular == true){
                popular.add(it)
            }else{
                regular.add(it)
            }
        }

        // Only the non-popular group is sorted; popular entries keep the order they had in the
        // inquiry data.
        val comparator = CountryDescriptionComparator()
        Collections.sort(regular, comparator)

        val items = ArrayList<CountryEntry>()
        items.addAll(popular)
        items.addAll(regular)

        return items
    }

    fun clearSearch(){
        resetSearch()
    }

    fun getSearchFilters(): Array<InputFilter> {
        return arrayOf(LettersOnlyInputFilter())
    }

    fun attachSearchWatcher(){
        // A new watcher replaces the earlier reference, and resetSearch removes only the one held
        // in searchWatcher.
        searchWatcher = SearchTextWatcher()
        listener.addSearchWatcher(searchWatcher!!)

        // Puts the saved text back into the input once the watcher is registered.
        listener.setInputValue(searchText)
    }

    private var searchWatcher : SearchTextWatcher? = null

    inner class SearchTextWatcher : TextWatcher{
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            val text = s.toString()

            // A null adapter is skipped by the safe call, so typing then filters nothing.
            val adapter = listener.getAdapter() as CountryListAdapter?
            adapter?.filterBy(text)
        }

    }

    /**
     * Finishes without any request: it hides progress, closes the wizard and then adds the
     * IbanAccount step.
     */
    fun onIbanSelected() {
        listener.dismissProgress()
        listener.closeWizard()
        viewModel.addStep(WizardStep.IbanAccount)
    }

    fun setSearchText(text: String?) {
        // A null argument leaves the previously saved text unchanged.
        if(text != null){
            this.searchText = text
        }
    }

    private class LettersOnlyInputFilter : InputFilter {
        override fun filter(
            source: CharSequence, start: Int, end: Int,
            dest: Spanned, dstart: Int, dend: Int
        ): CharSequence? {
            // Builds the text the field would hold after the edit and checks that whole result,
            // not only the typed characters.
            val sb = StringBuilder(dest)
            sb.replace(dstart, dend, source.subSequence(start, end).toString())
            // An edit that leaves the field empty, such as deleting the last letter, is always
            // accepted.
            if (sb.toString() == "") return null

            // Rejecting returns the slice of dest being replaced, which keeps the old text. Typing
            // "1" after "ab" gives "ab1", which fails the pattern, so dest.subSequence(2, 2) is
            // returned, an empty string, and nothing is inserted. Returning null accepts the edit
            // as typed.
            return if (!sb.toString().matches(Regex("[a-zA-Z]*"))) dest.subSequence(
                dstart,
                dend
            ) else null
        }
    }

    class CountryDescriptionComparator : Comparator<CountryEntry> {
        override fun compare(first: CountryEntry?, second: CountryEntry?): Int {
            // Plain String comparison of Description, so the order is case-sensitive and follows
            // character codes.
            return first?.Description?.compareTo(second?.Description!!)!!
        }
    }

    interface CountrySelectionView : ErrorPopupView {
        fun showAdapter(adapter: CountryListAdapter)

        fun addSearchWatcher(textWatcher: SearchTextWatcher)

        fun getAdapter(): RecyclerView.Adapter<*>?

        fun clearInput()
    }

    inner class CountrySelectedListener : CountryListAdapter.StepCallbacks {
        override fun onCountrySelected(data: CountryEntry) {
            viewModel.bankCountry = data

            listener.showProgress()

            viewModel.getFieldSetupLiveData()
                .observe(lifecycleOwner, ResponseObserver(IbanValidationCallback()))
        }
    }

    inner class IbanValidationCallback : ResponseObserver.ResultListener<ForeignTransferSetup> {
        override fun onSuccess(data: ForeignTransferSetup?) {
            listener.dismissProgress()
            // Observers are removed on both outcomes before the result is acted on.
            viewModel.removeFieldSetupObservers(lifecycleOwner)

            viewModel.addStep(WizardStep.IbanAccount)
            // Clearing searchText on success means a later attachSearchWatcher restores an empty
            // input.
            resetSearch()

            listener.completeStep()
        }

        override fun onFail(error: BaseResponseData.DiscountResponseError?, data: ForeignTransferSetup?) {
            listener.dismissProgress()
            viewModel.removeFieldSetupObservers(lifecycleOwner)

            // No step is added on failure, so the user stays on the country list with the chosen
            // bankCountry already stored.
            showErrorPopup(error?.msgText, PopupDismissListener())
        }
    }

    fun resetSearch() {
        searchText = ""
        searchWatcher?.let { listener.removeTextWatcher(it) }

        listener.clearInput()
    }
}
