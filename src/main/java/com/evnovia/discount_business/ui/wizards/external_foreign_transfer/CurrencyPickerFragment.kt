/*
 * Hosts the currency list as one wizard step and acts as the CurrencyView that CurrencyLogic
 * drives. Most view calls go to the wizard host, which handles progress, keyboard, input text,
 * watchers and the continue button, while the list and the empty message are handled here. The
 * order is: onViewCreated configures the list and then creates CurrencyLogic, which sets the
 * adapter; setBusy sizes the header, schedules a one-time scroll to the selected currency and
 * calls attach; initStep calls detach. The view model is scoped to the activity, so the chosen
 * currency and the step list outlive this fragment.
 */
package com.evnovia.discount_business.ui.wizards.external_foreign_transfer

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ideomobile.DiscountBusiness.R
import app.databinding.SimpleRecyclerBinding
import recycler.RecyclerSnapHelper
import wizard.WizardStepFragment

class CurrencyPickerFragment : WizardStepFragment(), CurrencyLogic.CurrencyView {
    /**
     * This is assigned in createStepContent, and every view method uses it, so none of them may
     * run before that.
     */
    private lateinit var binding: SimpleRecyclerBinding

    /**
     * Get the wizard step title
     */
    override fun getStepTitleRes(): Int = R.string.currency_step

    /**
     * Get the wizard step subtitle
     */
    override fun getStepSubtitle(): String = resources.getString(R.string.enter_curr2)

    private val viewModel: ExternalForeignTransferViewModel by activityViewModels()
    /**
     * This is created in onViewCreated; setBusy, initStep and loadStepData all need it to exist
     * first.
     */
    private lateinit var logic: CurrencyLogic

    /**
     * Apply the configured value
     */
    override fun applyStepText(value: String?) {}

    /**
     * Get if the step data is valid
     */
    override fun isStepValid(): Boolean = true

    /**
     * Return a list of input filters needed to be applied for this wizard step
     *
     * @return an array of input filters
     */
    override fun createInputFilters(): Array<InputFilter> {
        // An empty array means the search input gets no filters.
        return arrayOf()
    }

    /**
     * Remove the following wizard steps and close the wizard
     */
    override fun loadStepData() {
        logic.validateSteps()
    }

    override fun initStep() {
        // Entering the step clears any previous search text and watcher through detach.
        logic.detach()
    }

    override fun performContinue() {}
    override fun canContinue(): Boolean {
        return true
    }

    /**
     * A plain text keyboard is used for typing codes or names.
     */
    override fun getKeyboardInputType(): Int = InputType.TYPE_CLASS_TEXT

    override fun getAdapter(): RecyclerView.Adapter<*>? {
        return binding.itemList.adapter
    }

    override fun showEmptyMessage() {
        // contentLayout is visible only when the search matches nothing; hideEmptyMessage makes it
        // invisible but keeps its space.
        binding.contentLayout.setVisibility(View.VISIBLE)
    }

    override fun dismissProgress() {
        host.dismissProgress()
    }

    override fun closeWizard() {
        host.requestKeyboard()
    }

    override fun completeStep() {
        host.completeStep()
    }

    override fun setInputValue(subTitle: String?) {
        host.setInputValue(subTitle)
    }

    override fun addTextWatcher(watcher: CurrencyLogic.SearchWatcher) {
        host.addTextWatcher(watcher)
        // Attaching the watcher also installs a keyboard listener and hides the host's continue
        // button. resetInput shows it again.
        host.setKeyboardListener(KeyboardListener())
        host.setContinueButtonVisibility(View.INVISIBLE)
    }

    override fun hideEmptyMessage() {
        binding.contentLayout.setVisibility(View.INVISIBLE)
    }

    override fun scrollToPosition(position: Int) {
        // A smooth scroll animates the move toward the selected row.
        binding.itemList.smoothScrollToPosition(position)
    }

    override fun setAdapter(adapter: CurrencyAdapter) {
        binding.itemList.setAdapter(adapter)
    }

    override fun removeTextWatcher(watcher: CurrencyLogic.SearchWatcher) {
        host.removeTextWatcher(watcher)
    }

    override fun resetInput() {
        // Clearing the text here does not filter the list again, because clear removes the watcher
        // before it calls this.
        host.setInputText("")
        host.setContinueButtonVisibility(View.VISIBLE)
        host.clearErrors()
    }

    override fun createStepContent(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        // This is inflated with the fragment's own layoutInflater instead of the one passed in,
        // and it is not attached to parent.
        binding = SimpleRecyclerBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list is configured before CurrencyLogic is created, because its init sets the
        // adapter on itemList right away.
        setupList()
        logic = CurrencyLogic(requireContext(), this, viewModel, this)
    }

    private fun setupList() {
        // The background drawable comes from a colour resource; with no context, the background is
        // set to null.
        binding.itemList.setBackground(getContext()?.let { ContextCompat.getDrawable(it, R.color.ice_blue) })
        binding.itemList.setLayoutManager(LinearLayoutManager(getContext()))
        binding.itemList.addItemDecoration(DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL))
        val snapHelper = RecyclerSnapHelper()
        snapHelper.attachToRecyclerView(binding.itemList)
        binding.titleText.setText(getString(R.string.no_currency))
    }

    override fun setBusy(inputTop: Int, pagerTop: Int, keyboardHeight: Int) {
        // The header fills the space between the pager top and the input top; for example,
        // inputTop 420 and pagerTop 120 give a height of 300 pixels.
        binding.headerLayout.getLayoutParams().height = inputTop - pagerTop
        // Each call adds a new listener, and each listener removes itself after its first layout
        // pass.
        binding.itemList.addOnLayoutChangeListener(LayoutChangeListener())
        logic.attach()
    }

    inner class LayoutChangeListener : View.OnLayoutChangeListener {
        override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            // The listener removes itself first, so the scroll runs once per registration, after
            // the list has been laid out.
            binding.itemList.removeOnLayoutChangeListener(this)
            logic.scrollToSelectedCurrency()
        }
    }

    companion object {
        /**
         * Create a new CurrencyPickerFragment instance
         *
         * @return a new CurrencyPickerFragment
         */
        fun create(): WizardStepFragment? {
            return CurrencyPickerFragment()
        }
    }
}
