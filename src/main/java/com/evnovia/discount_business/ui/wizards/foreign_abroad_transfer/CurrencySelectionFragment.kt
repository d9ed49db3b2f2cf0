/*
 * Shows a searchable list of currencies as one wizard step and acts as the view for a
 * CurrencySelectionPresenter, forwarding the host's lifecycle and input callbacks to it. The
 * presenter is created in onViewCreated after the recycler is set up, so clearBusy, initStep,
 * loadStepData and setBusy rely on the view already existing. Typed text reaches the presenter
 * through a SearchTextWatcher registered on the host input. The chosen currency is shared with
 * other steps through the activity-scoped view model.
 */
package com.evnovia.discount_business.ui.wizards.foreign_abroad_transfer

import com.evnovia.discount_business.ui.wizards.external_foreign_transfer.CurrencyAdapter
import android.os.Bundle
import android.os.Handler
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

class CurrencySelectionFragment : WizardStepFragment(),
    CurrencySelectionPresenter.CurrencySelectionView {

    private lateinit var presenter: CurrencySelectionPresenter
    private lateinit var binding: SimpleRecyclerBinding
    /**
     * Scoped to the activity, so the selected currency and the step list are shared with the
     * wizard's other steps.
     */
    private val viewModel by activityViewModels<ForeignAbroadTransferViewModel>()

    companion object {
        fun createFragment(): WizardStepFragment {
            return CurrencySelectionFragment()
        }
    }

    override fun performContinue() {
        // No-op
    }

    override fun canContinue(): Boolean = true

    override fun getStepTitleRes(): Int = R.string.currency_step

    override fun createInputFilters(): Array<InputFilter> = arrayOf()

    override fun getKeyboardInputType(): Int = InputType.TYPE_CLASS_TEXT

    override fun applyStepText(value: String) {
        // No-op
    }

    override fun isStepValid(): Boolean = true

    override fun createStepContent(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SimpleRecyclerBinding.inflateWithParent(inflater, parent, false)
        return binding.root
    }

    /**
     * Hands the host's current input to the presenter, which keeps it only while search is enabled
     * by clearFields.
     */
    override fun clearBusy() {
        presenter.setSearchText(host.getInputText())
    }

    private fun setupRecycler() {
        // A null context, as when the fragment is detached, leaves the list with no background.
        binding.itemList.background = context?.let {
            ContextCompat.getDrawable(
                it,
                R.color.ice_blue
            )
        }
        binding.itemList.layoutManager = LinearLayoutManager(context)
        RecyclerSnapHelper().attachToRecyclerView(binding.itemList)
        // Set once here; showEmptyState and hideEmptyState only toggle contentLayout's visibility.
        binding.titleText.text = getString(R.string.no_currency)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecycler()
        // Must follow setupRecycler, because the presenter's init calls setAdapter and
        // dismissProgress at once and needs binding inflated; this fragment serves as both the
        // view and the lifecycle owner.
        presenter =
            CurrencySelectionPresenter(requireContext(), this, viewModel, this)
    }

    override fun initStep() {
        // Clears the search text, disables search, detaches any watcher and resets the host input.
        presenter.onCleared()
    }

    override fun loadStepData() {
        // Enables search, removes every later wizard step from the view model, then asks the host
        // for the keyboard.
        presenter.clearFields()
    }

    override fun onStepPaused() {
        // The no-argument Handler uses the current thread's looper, and the keyboard request runs
        // 200 ms later rather than at once.
        val handler = Handler()
        handler.postDelayed({ host.requestKeyboard() }, 200)
    }

    override fun closeWizard() {
        host.requestKeyboard()
    }

    /**
     * INVISIBLE keeps the layout's space instead of removing it.
     */
    override fun hideEmptyState() {
        binding.contentLayout.visibility = View.INVISIBLE
    }

    override fun getStepSubtitle(): String {
        return resources.getString(R.string.enter_curr2)
    }

    override fun completeStep() {
        host.completeStep()
    }

    override fun setInputValue(title: String?) {
        host.setInputValue(title)
    }

    override fun scrollToPosition(position: Int) {
        binding.itemList.smoothScrollToPosition(position)
    }

    override fun showEmptyState() {
        binding.contentLayout.visibility = View.VISIBLE
    }

    override fun setAdapter(adapter: CurrencyAdapter) {
        binding.itemList.adapter = adapter
    }

    override fun resetInput() {
        // Shows the suffix again after addTextWatcher hid it.
        host.setInputText("")
        host.setSuffixVisibility(View.VISIBLE)
        host.clearErrors()
    }

    override fun addTextWatcher(watcher: CurrencySelectionPresenter.SearchTextWatcher) {
        // Also installs a KeyboardListener and hides the input suffix until resetInput.
        host.addTextWatcher(watcher)
        host.setKeyboardListener(KeyboardListener())
        host.setSuffixVisibility(View.INVISIBLE)
    }

    override fun removeTextWatcher(watcher: CurrencySelectionPresenter.SearchTextWatcher) {
        host.removeTextWatcher(watcher)
    }

    override fun dismissProgress() {
        host.dismissProgress()
    }

    override fun getRecyclerAdapter(): RecyclerView.Adapter<*>? {
        return binding.itemList.adapter
    }

    override fun setBusy(inputTop: Int, pagerTop: Int, keyboardHeight: Int) {
        super.setBusy(inputTop, pagerTop, keyboardHeight)
        // The header fills the gap between the pager top and the input top, e.g. inputTop 400 and
        // pagerTop 150 give a 250-pixel header.
        binding.headerLayout.layoutParams.height = inputTop - pagerTop
        binding.itemList.addOnLayoutChangeListener(LayoutChangeListener())
        // Attaches the search watcher if none exists and restores the saved search text.
        presenter.onViewReady()
    }

    /**
     * One-shot listener that runs refreshSelection after the list's next layout, once the list has
     * a size to scroll within.
     */
    inner class LayoutChangeListener : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            view: View?,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // Removed first so later layout passes, including any caused by the scroll, do not run
            // it again.
            binding.itemList.removeOnLayoutChangeListener(this)
            presenter.refreshSelection()
        }
    }
}
