package com.evnovia.discount_business.ui.wizards.foreign_abroad_transfer

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.databinding.IbanAccountStepBinding
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.ui.views.TwoTabSwitchView
import wizard.WizardStepFragment

/**
 * Beneficiary bank code step: the SWIFT or the national clearing (NAT) code, typed in the host's
 * keyboard. ForeignAbroadTransferPresenter decides which codes the country needs and checks them;
 * when both are offered the SWIFT/NAT switch is shown.
 */
class SwiftCodeFragment : WizardStepFragment(), ForeignAbroadTransferPresenter.View2 {

    companion object {
        fun create(): WizardStepFragment = SwiftCodeFragment()
    }

    private val viewModel: ForeignAbroadTransferViewModel by activityViewModels()
    private var presenter: ForeignAbroadTransferPresenter? = null
    private var codeTypeView: TwoTabSwitchView? = null
    private lateinit var binding: IbanAccountStepBinding

    private fun setupCodeTypeView() {
        // The switch container stays hidden until showBothNotice.
        binding.contentLayout.visibility = View.GONE
        codeTypeView = context?.let {
            TwoTabSwitchView(
                it,
                it.resources.getString(R.string.swift),
                it.resources.getString(R.string.nat),
                CodeTypeListener()
            )
        }
        binding.contentLayout.addView(codeTypeView)
    }

    override fun createStepContent(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = IbanAccountStepBinding.inflateLayout(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupCodeTypeView()
        presenter = ForeignAbroadTransferPresenter(context, this, viewModel, this)
    }

    override fun getStepTitleRes(): Int {
        val res = presenter?.titleRes() ?: 0
        return if (res == 0) R.string.empty_string else res
    }

    override fun getKeyboardInputType(): Int = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS

    // The presenter sets the filters for the chosen code through setInputFilters.
    override fun createInputFilters(): Array<InputFilter> = arrayOf()

    override fun isStepValid(): Boolean = true

    override fun canContinue(): Boolean = true

    override fun isBackEnabled(): Boolean = false

    override fun applyStepText(text: String?) {
        presenter?.onContinue(text)
    }

    override fun performContinue() {
        presenter?.releaseWatcher()
    }

    override fun initStep() {
        presenter?.onCancel()
    }

    /**
     * Shown: the steps after it go (its code decides them) and the input comes back for the code.
     */
    override fun loadStepData() {
        presenter?.exitToBankDetails()
    }

    override fun setBusy(inputTop: Int, pagerTop: Int, keyboardHeight: Int) {
        super.setBusy(inputTop, pagerTop, keyboardHeight)
        presenter?.onViewReady()
    }

    override fun onStepPaused() {
        presenter?.dismissWithDelay()
    }

    override fun prepareInputs() {
        binding.subtitleText.visibility = View.GONE
    }

    override fun setInputHint(title: String?, hint: String?) {
        host.setInputHint(title)
        host.setInputHint(hint)
        binding.titleText.apply {
            this.hint = hint
            contentDescription = hint + getString(R.string.accessibility_hint_input_texy)
        }
    }

    override fun navigateToNat() {
        codeTypeView?.selectRight()
    }

    override fun navigateToSwift() {
        codeTypeView?.selectLeft()
    }

    override fun showSingleNotice() {
        binding.contentLayout.visibility = View.GONE
    }

    override fun showBothNotice() {
        binding.contentLayout.visibility = View.VISIBLE
    }

    override fun showFieldSetup() {
        host.setKeyboardListener(KeyboardListener())
        host.setContinueButtonVisibility(View.VISIBLE)
        host.setContinueLabel(context?.resources?.getString(R.string.continue_action))
    }

    override fun showBigLetterMessage(message: String?) {
        binding.subtitleText.text = message
        binding.subtitleText.visibility = View.VISIBLE
    }

    override fun showNatMessage(message: String?) {
        binding.subtitleText.text = message
        binding.subtitleText.visibility = View.VISIBLE
    }

    override fun onTextChanged(text: String) {
        binding.apply { titleText.post { titleText.text = text } }
    }

    override fun clearFieldErrors() {
        host.onCancelled()
        host.clearErrors()
    }

    inner class CodeTypeListener : TwoTabSwitchView.TabSelectionListener {

        override fun onLeftSelected() {
            presenter?.showSwiftStep()
        }

        override fun onRightSelected() {
            presenter?.showNatStep()
        }
    }
}
