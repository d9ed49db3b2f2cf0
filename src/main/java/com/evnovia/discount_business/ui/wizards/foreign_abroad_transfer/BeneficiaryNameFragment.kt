/*
 * Implements one wizard step as a fragment that acts as the view for a BeneficiaryWizardPresenter.
 * It passes its step lifecycle callbacks on to that presenter, and it passes UI requests such as
 * progress, keyboard, input text and errors on to the wizard host. The presenter is built in
 * onViewCreated, so every callback that uses logic needs that method to have run first. The layout
 * switches among the beneficiaryList recycler, stepContainer and footerContainer. refreshList,
 * searchBeneficiaries and showMessage each leave one of these visible. Typed text reaches the
 * presenter through the watcher it registers with addTextWatcher.
 */
package com.evnovia.discount_business.ui.wizards.foreign_abroad_transfer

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
import app.databinding.BeneficiaryStepBinding
import com.ideomobile.DiscountBusiness.R
import recycler.RecyclerSnapHelper
import wizard.WizardStepFragment

class BeneficiaryNameFragment: WizardStepFragment(), BeneficiaryWizardPresenter.BeneficiaryListView {

    companion object{
        fun create(): WizardStepFragment = BeneficiaryNameFragment()
    }

    /**
     * Scoped to the hosting activity, so other fragments of that activity get this same instance.
     */
    private val viewModel: ForeignAbroadTransferViewModel by activityViewModels()
    /**
     * Assigned in onViewCreated, so any earlier call that uses it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var logic: BeneficiaryWizardPresenter
    /**
     * Assigned in createStepContent, so every method that touches views depends on that having
     * run.
     */
    private lateinit var binding: BeneficiaryStepBinding

    override fun showProgress() {
        host.showProgress()
    }

    override fun proceed() {}

    override fun setSearchText(s: String?) {
        host.setInputValue(s)
    }

    override fun moveToNextStep() {
        host.completeStep()
    }

    override fun dismissProgress() {
        host.dismissProgress()
    }

    override fun hideKeyboard() {
        host.hideKeyboard()
    }

    override fun getStepTitleRes() = R.string.beneficiary_name_ext

    override fun initStep() {
        logic.onDetach()
    }

    /**
     * Called from onViewCreated, after createStepContent has set binding.
     */
    private fun setupRecyclerView(){
        binding.apply{
            beneficiaryList.layoutManager = LinearLayoutManager(context)
            RecyclerSnapHelper().attachToRecyclerView(beneficiaryList)
        }
    }

    override fun onStepDetached() {
        host.requestKeyboard()
    }

    override fun performContinue() {
        logic.resetState()
    }


    /**
     * The filters come from the presenter, so the host must ask for them only after onViewCreated.
     */
    override fun createInputFilters(): Array<InputFilter> = logic.getInputFilters()

    /**
     * Returns true unconditionally, so this step never blocks continuing by itself. The presenter
     * advances through moveToNextStep instead.
     */
    override fun canContinue(): Boolean = true

    override fun clearErrors() {
        host.clearErrors()
    }

    override fun onStepPaused() {
        logic.closeWithDelay()
    }

    override fun applyStepText(text: String?) {
        logic.addNewBeneficiary(text)
    }

    override fun isStepValid(): Boolean = true

    // Input type of the step's text field: plain text without suggestions
    override fun getKeyboardInputType(): Int =
        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS

    override fun setBusy(inputTop: Int, pagerTop: Int, keyboardHeight: Int) {
        super.setBusy(inputTop, pagerTop, keyboardHeight)
        binding.apply {
            // Replaces the form's layout params with FrameLayout params, keeping the width and
            // setting the height to inputTop minus pagerTop. For example, 800 and 300 give a
            // height of 500.
            formContainer.layoutParams = FrameLayout.LayoutParams(
                formContainer.layoutParams.width, inputTop - pagerTop
            )
        }
       // The presenter is attached only after the form has been resized to the new space.
       logic.onAttach()
    }

    override fun closeWizard() {
        host.requestKeyboard()
    }

    override fun getStepSubtitle(): String = resources.getString(R.string.transfer_to2)


    override fun addTextWatcher(watcher: BeneficiaryWizardPresenter.SearchTextWatcher) {
        host.addTextWatcher(watcher)
        host.setKeyboardListener(KeyboardListener())
        host.setInputHint(requireContext().resources.getString(R.string.insert_new_beneficiary))
        // Uses the same flags that getKeyboardInputType returns, applied directly to the host's
        // field.
        host.setKeyboardInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
    }

    override fun removeTextWatcher(watcher: BeneficiaryWizardPresenter.SearchTextWatcher) {
        host.removeTextWatcher(watcher)
    }

    override fun clearBusy() {
        // Reads the text from the host field at this moment and hands it to the presenter to keep.
        logic.saveSearchText(host.getInputText())
    }

    override fun loadStepData() {
        logic.cancelWizard()
    }

    override fun createStepContent(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BeneficiaryStepBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The presenter supplies the adapter. getAdapter returns whatever was last set here, or null
     * if nothing has been set yet.
     */
    override fun showBeneficiaryList(adapter: BeneficiaryListAdapter) {
        binding.apply {
            beneficiaryList.adapter = adapter
        }
    }

    override fun refreshList() {
        binding.apply {
            beneficiaryList.visibility = View.VISIBLE
            stepContainer.visibility = View.INVISIBLE
            footerContainer.visibility = View.INVISIBLE
        }
    }

    override fun getAdapter(): RecyclerView.Adapter<*>? {
        return binding.beneficiaryList.adapter
    }

    /**
     * The name is captured when this method is called. A tap on the title adds that exact string,
     * even if the input changes afterwards.
     */
    override fun searchBeneficiaries(searchName: String) {
        binding.apply {
            titleText.text = searchName
            titleText.setOnClickListener {
                logic.addNewBeneficiary(searchName)
            }
            beneficiaryList.visibility = View.INVISIBLE
            stepContainer.visibility = View.INVISIBLE
            footerContainer.visibility = View.VISIBLE
        }
    }

    /**
     * A null message leaves the previous subtitle in place but still switches to the step
     * container.
     */
    override fun showMessage(message: String?) {
        message?.apply {
            binding.subtitleText.text = message
        }
        binding.apply {
            beneficiaryList.visibility = View.INVISIBLE
            stepContainer.visibility = View.VISIBLE
            footerContainer.visibility = View.INVISIBLE
            // Both listeners read the host's input when tapped, not when the message is shown. The
            // title listener also replaces the one set by searchBeneficiaries.
            stepIcon.setOnClickListener {
                logic.addNewBeneficiary(host.getInputText())
            }
            titleText.setOnClickListener {
                logic.addNewBeneficiary(host.getInputText())
            }
        }
    }

    override fun resetView() {
        host.resetView()
        host.clearErrors()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        // Created after setupRecyclerView, so the list already has its layout manager when the
        // presenter supplies an adapter.
        logic = BeneficiaryWizardPresenter(requireContext(), this, viewModel, this)
    }

    override fun isBackEnabled(): Boolean = true

}
