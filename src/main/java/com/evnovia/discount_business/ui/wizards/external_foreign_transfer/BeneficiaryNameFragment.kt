/*
 * Wizard step where the user sees saved beneficiaries or types a new beneficiary name, acting as
 * the view for ForeignTransferController. The controller is created in onViewCreated, and the step
 * hooks for loading, init, continuing, pausing and typed text are forwarded to it. Keyboard,
 * progress and input calls go straight to the host. The controller decides which of three areas is
 * shown: the beneficiary list, the step container with an error subtitle, or a footer that saves
 * the shown title as the new beneficiary name when clicked.
 */
package com.evnovia.discount_business.ui.wizards.external_foreign_transfer

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ideomobile.DiscountBusiness.R
import app.databinding.BeneficiaryStepBinding
import recycler.RecyclerSnapHelper
import tracing.ClickTracer
import wizard.WizardStepFragment

class BeneficiaryNameFragment : WizardStepFragment(), ForeignTransferController.ForeignTransferView {

    private lateinit var binding: BeneficiaryStepBinding

    private val viewModel : ExternalForeignTransferViewModel by activityViewModels()
    /**
     * Set in onViewCreated; any hook that reaches it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var logic : ForeignTransferController

    companion object Factory {
        fun create() : WizardStepFragment = BeneficiaryNameFragment()

        /**
         * Passes the clicked title to the controller as the new beneficiary name.
         */
        private fun saveBeneficiaryName(fragment : BeneficiaryNameFragment,title: String, it: View) {
            fragment.logic.setNewBeneficiaryName(title)
        }
    }

    override fun getStepSubtitle(): String  = resources.getString(R.string.transfer_to2)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reads binding, so createStepContent must already have inflated it.
        setupRecyclerView()
        // The controller is built only after the list has its layout manager.
        logic = ForeignTransferController(requireContext(), this, viewModel, this)
    }

    override fun loadStepData() {
        logic.startNewBeneficiary()
    }

    private fun setupRecyclerView() {
        binding.beneficiaryList.layoutManager = LinearLayoutManager(context)
        RecyclerSnapHelper()
            .attachToRecyclerView(binding.beneficiaryList)
    }

    override fun createInputFilters(): Array<InputFilter> {
        return logic.createInputFilters()
    }

    override fun hideProgress() = host.hideProgress()

    override fun createStepContent(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false, so the root is returned without being added to container.
        binding = BeneficiaryStepBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun showProgress() = host.showProgress()
    override fun applyStepText(text: String) {
        // Typed step text is taken as the new beneficiary name.
        logic.setNewBeneficiaryName(text)
    }

    override fun getAdapter(): RecyclerView.Adapter<*>? {
        return binding.beneficiaryList.adapter
    }

    override fun performContinue() {
        logic.finishSelection()
    }

    override fun dismissProgress() = host.dismissProgress()

    override fun onStepPaused() {
        // On pause, the controller is asked to schedule a resume.
        logic.scheduleResume()
    }

    override fun onStepDetached() {
        host.requestKeyboard()
    }

    override fun closeWizard() = host.requestKeyboard()

    override fun isBackEnabled(): Boolean = true

    override fun proceed() {
    }

    override fun clearErrors() = host.clearErrors()

    override fun canContinue(): Boolean {
        return true
    }

    override fun initStep() {
        logic.refresh()
    }

    /**
     * Hooking the watcher also sets up the host input with a keyboard listener and a hint, and
     * shows the keyboard.
     */
    override fun setSearchWatcher(searchTextWatcher: ForeignTransferController.SearchTextWatcher) {
        host.addTextWatcher(searchTextWatcher)
        host.setKeyboardListener(KeyboardListener())
        host.setInputHint(requireContext().resources.getString(R.string.insert_new_beneficiary))
        host.showKeyboard()

    }

    override fun removeSearchWatcher(searchTextWatcher: ForeignTransferController.SearchTextWatcher) {
        // Undoes only the watcher registration from setSearchWatcher; the keyboard listener and
        // hint stay as they were set.
        host.removeTextWatcher(searchTextWatcher)
    }

    override fun clearInput() {
        // The input is emptied first, then the host errors are cleared.
        host.setInputText("")
        host.clearErrors()
    }

    fun setTitle(title: String) = host.setStepTitle(title)

    override fun setInputValue(title: String?) = host.setInputValue(title)

    /**
     * List state: the list is shown, the other two areas are hidden, and the title click is
     * removed.
     */
    override fun onBeneficiariesReady() {
        binding.beneficiaryList.visibility = View.VISIBLE
        binding.stepContainer.visibility = View.INVISIBLE
        binding.footerContainer.visibility = View.INVISIBLE
        binding.titleText.setOnClickListener(null)
    }

    /**
     * A null title keeps whatever subtitle was shown before.
     */
    override fun showError(title: String?) {
        if(title != null) {
            binding.subtitleText.text = title
        }
        binding.beneficiaryList.visibility = View.INVISIBLE
        binding.stepContainer.visibility = View.VISIBLE
        binding.footerContainer.visibility = View.INVISIBLE
        binding.titleText.setOnClickListener(null)
    }

    override fun showResponseMessage(message: String?) {
        // Response messages reuse the error layout.
        showError(message)
    }

    /**
     * Empty state: only the footer is shown, and clicking it saves the displayed title.
     */
    override fun showEmptyState(title: String?) {

        binding.titleText.text = title
        binding.beneficiaryList.visibility = View.INVISIBLE
        binding.stepContainer.visibility = View.INVISIBLE
        binding.footerContainer.visibility = View.VISIBLE

        // A null title is saved as an empty name.
        binding.footerContainer.setOnClickListener { onSaveClicked(this, title.orEmpty(), it) }
    }

    override fun setBusy(inputTop: Int, pagerTop: Int, keyboardHeight: Int) {
        // The form height becomes inputTop minus pagerTop, and the width is kept; for example, 900
        // and 200 give 700.
        binding.formContainer
            .layoutParams = FrameLayout.LayoutParams(binding.formContainer.layoutParams.width, inputTop - pagerTop)

        // The controller starts only after the form has been resized.
        logic.start()
    }

    override fun isStepValid(): Boolean = true

    override fun setAdapter(adapter: BeneficiariesAdapter) {
        binding.beneficiaryList.adapter = adapter
    }

    override fun getStepTitleRes(): Int {
        return R.string.beneficiary_name_ext
    }

    override fun getKeyboardInputType(): Int {
        // Plain text with keyboard suggestions turned off.
        return InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
    }

    // Runs the click inside the tracer's enter/exit calls
    private fun onSaveClicked(fragment : BeneficiaryNameFragment, title: String, it: View) {
        ClickTracer.onClickEnter(it)
        // The finally block makes sure the tracer's exit call runs even if saving throws.
        try { saveBeneficiaryName(fragment,title, it) } finally { ClickTracer.onClickExit() }
    }
}
