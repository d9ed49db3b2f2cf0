/*
 * Hosts the wizard step where the user enters the second bank's SWIFT code. All input logic goes
 * to a SwiftCodePresenter, and this fragment acts as that presenter's view. The layout is inflated
 * in createStepContent and the presenter is built in onViewCreated, so wizard callbacks that use
 * logic only work once the view exists. The presenter calls back into the show and
 * onSwiftTextChanged methods to update the labels and the host's continue button. The step itself
 * always reports that it is valid and can continue.
 */
package com.evnovia.discount_business.ui.wizards.foreign_abroad_transfer

import android.os.Bundle
import android.os.Handler
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.ideomobile.DiscountBusiness.R
import app.databinding.SwiftLayoutBinding
import wizard.WizardStepFragment

/**
 * Wizard step that asks for the SWIFT code of the second bank.
 */
class BankDetailsFragment : WizardStepFragment(), SwiftCodePresenter.SwiftCodeView {

    /**
     * Scoped to the activity, so every step fragment hosted by the same activity shares this
     * instance and the data entered earlier in the wizard.
     */
    private val viewModel: ForeignAbroadTransferViewModel by activityViewModels()

    /**
     * Assigned only in onViewCreated; a step callback that reaches it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var logic: SwiftCodePresenter
    private lateinit var binding: SwiftLayoutBinding

    override fun getStepTitleRes(): Int = R.string.second_bank_swift

    override fun isBackEnabled(): Boolean = false

    override fun createStepContent(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = SwiftLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupHints()
        // Built here, after the binding is inflated and the hints are set; this fragment serves as
        // the presenter's view.
        logic = SwiftCodePresenter(context, this, viewModel, this)
    }

    override fun initStep() {
        logic.clearPending()
    }

    override fun loadStepData() {}

    override fun isStepValid(): Boolean = true

    override fun canContinue(): Boolean = true

    override fun performContinue() {
        logic.detachWatcher()
    }

    override fun onStepShown() {
        logic.refreshSwiftFields()
    }

    override fun createInputFilters(): Array<InputFilter> = logic.getInputFilters()

    override fun getKeyboardInputType(): Int = R.layout.swift_layout

    fun getInputType(): Int = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS

    override fun getStepSubtitle(): String? =
        context?.resources?.getString(R.string.swift_hint_bank2)

    override fun applyStepText(swiftErrorText: String?) {
        logic.onSwiftInput(swiftErrorText)
    }

    override fun clearSwiftFields() {
        host.clearErrors()
        host.onCancelled()
    }

    /**
     * Lets the base class handle the layout values first, then has the presenter refresh the SWIFT
     * fields.
     */
    override fun setBusy(inputTop: Int, pagerTop: Int, keyboardHeight: Int) {
        super.setBusy(inputTop, pagerTop, keyboardHeight)
        logic.refreshSwiftFields()
    }

    override fun onStepPaused() {
        // Waits 200 ms on the current thread's looper before asking the host for the keyboard.
        Handler().postDelayed({
            host.requestKeyboard()
        }, 200)
    }

    override fun showSwiftFieldVisible() {
        // The required and not-required texts share the same second line from big_letter; only the
        // first line changes.
        binding.thirdLabel.text = context?.resources?.getString(R.string.must_swift) +
                "\n" + context?.resources?.getString(R.string.big_letter)
        binding.thirdLabel.visibility = View.VISIBLE
    }

    override fun showSwiftFieldHidden() {
        binding.thirdLabel.text = context?.resources?.getString(R.string.not_must) +
                "\n" + context?.resources?.getString(R.string.big_letter)
        binding.thirdLabel.visibility = View.VISIBLE
    }

    override fun showSwiftLoaded() {
        // Once the SWIFT data is loaded, installs a new keyboard listener and shows the continue
        // button with its text.
        host.setKeyboardListener(KeyboardListener())
        host.setContinueButtonVisibility(View.VISIBLE)
        host.setContinueButtonText(context?.resources?.getString(R.string.continue_action))
    }

    override fun onSwiftTextChanged(searchText: String) {
        binding.firstLabel.text = searchText
    }

    /**
     * Fills the hint and note texts and reveals the content container; runs on each view creation,
     * before the presenter exists.
     */
    private fun setupHints() {
        val v = binding
        v.firstLabel.hint = context?.resources?.getString(R.string.swift_hint_bank2)
        v.secondLabel.text = resources.getString(R.string.bank_swift_note)
        v.content.visibility = View.VISIBLE
    }

    companion object Factory {
        fun create(): WizardStepFragment = BankDetailsFragment()
    }
}
