package com.evnovia.discount_business.ui.wizards.foreign_abroad_transfer

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SimpleRecyclerBinding
import com.ideomobile.DiscountBusiness.R
import recycler.RecyclerSnapHelper
import wizard.WizardStepFragment

/**
 * Bank country step: the country list of CountrySelectionPresenter, searched through the host's
 * input field. Choosing a country loads the field setup and moves on to the IBAN step.
 */
class CountrySelectionFragment : WizardStepFragment(), CountrySelectionPresenter.CountrySelectionView {

    private lateinit var presenter: CountrySelectionPresenter
    private lateinit var binding: SimpleRecyclerBinding
    private val viewModel by activityViewModels<ForeignAbroadTransferViewModel>()

    companion object {
        fun create(): WizardStepFragment = CountrySelectionFragment()
    }

    override fun getStepTitleRes(): Int = R.string.country_step

    // Text input: the host's field searches the list.
    override fun getKeyboardInputType(): Int = InputType.TYPE_CLASS_TEXT

    override fun createInputFilters(): Array<InputFilter> =
        if (::presenter.isInitialized) presenter.getSearchFilters() else arrayOf()

    override fun isStepValid(): Boolean = true

    override fun canContinue(): Boolean = true

    override fun performContinue() {
        // The step moves on when a country is chosen from the list.
    }

    override fun applyStepText(text: String?) {
        presenter.setSearchText(text)
    }

    override fun initStep() {
        presenter.clearSearch()
    }

    override fun loadStepData() {
        presenter.resetSearch()
    }

    override fun createStepContent(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SimpleRecyclerBinding.inflateWithParent(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.itemList.background = context?.let { ContextCompat.getDrawable(it, R.color.ice_blue) }
        binding.itemList.layoutManager = LinearLayoutManager(context)
        RecyclerSnapHelper().attachToRecyclerView(binding.itemList)
        // The presenter's init sets the adapter, so the list must be ready first.
        presenter = CountrySelectionPresenter(requireContext(), this, viewModel, this)
    }

    override fun setBusy(inputTop: Int, pagerTop: Int, keyboardHeight: Int) {
        super.setBusy(inputTop, pagerTop, keyboardHeight)
        binding.headerLayout.layoutParams.height = inputTop - pagerTop
        presenter.attachSearchWatcher()
    }

    override fun showAdapter(adapter: CountryListAdapter) {
        binding.itemList.adapter = adapter
    }

    override fun addSearchWatcher(textWatcher: CountrySelectionPresenter.SearchTextWatcher) {
        host.addTextWatcher(textWatcher)
        host.setKeyboardListener(KeyboardListener())
    }

    override fun getAdapter(): RecyclerView.Adapter<*>? = binding.itemList.adapter

    override fun clearInput() {
        host.setInputText("")
        host.clearErrors()
    }
}
