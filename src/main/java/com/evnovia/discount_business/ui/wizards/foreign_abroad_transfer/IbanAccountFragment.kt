/*
 * Wizard step where the user enters either an account number or an IBAN, chosen by a two-tab
 * switch. The fragment is the view for ForeignTransferWizardPresenter: host callbacks (initStep,
 * loadStepData, applyStepText, setBusy, clearBusy, onStepPaused) go to the presenter, which calls
 * back into the WizardView methods to pick a tab, set labels and show the continue button. The
 * binding is inflated in createStepContent and must exist before onViewCreated builds the switch
 * and the presenter.
 */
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

class IbanAccountFragment : WizardStepFragment(),
    ForeignTransferWizardPresenter.WizardView {

    companion object {
        fun createFragment(): WizardStepFragment = IbanAccountFragment()
    }

    /**
     * Scoped to the activity, so every step of the wizard shares this state.
     */
    private val viewModel: ForeignAbroadTransferViewModel by activityViewModels()
    /**
     * Null until onViewCreated, so host callbacks that arrive earlier do nothing because of the
     * safe calls.
     */
    private var presenter: ForeignTransferWizardPresenter? = null
    /**
     * Stays null when the fragment has no context at setup, and the tab selection methods then do
     * nothing.
     */
    private var accountIbanView: TwoTabSwitchView? = null
    private lateinit var binding: IbanAccountStepBinding

    private fun setupAccountView() {
        // The switch starts hidden and only appears when the presenter calls showBothCodesPrompt.
        hideContentLayout()
        accountIbanView = context?.let {
            TwoTabSwitchView(
                it,
                it.resources.getString(R.string.acc_num),
                it.resources.getString(R.string.ibanNumber),
                AccountViewListener()
            )
        }
        binding.contentLayout.addView(accountIbanView)
    }


    override fun showAccountStep() {
        // The right tab is the account number and the left tab is the IBAN, the same mapping that
        // AccountViewListener uses.
        accountIbanView?.selectRight()
    }

    override fun showIbanStep() {
        accountIbanView?.selectLeft()
    }

    override fun performContinue() {
        presenter?.resetState()
    }

    override fun initStep() {
        presenter?.cancel()
    }

    override fun getStepTitleRes(): Int {
        // Before the presenter exists, the title falls back to the empty string resource.
        if (presenter == null) {
            return R.string.empty_string
        }
        return presenter?.getInputLabelRes()!!
    }

    override fun createInputFilters(): Array<InputFilter>? {
        return presenter?.getInputFilters()
    }

    override fun onTextUpdated(searchText: String) {
        // The text is set in a posted runnable on titleText, so it is applied after the current
        // message, not during this call.
        binding.apply { titleText.post { applySearchText(this, searchText) } }
    }

    override fun createStepContent(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = IbanAccountStepBinding.inflateLayout(inflater, container, false)
        return binding.root
    }

    override fun applyStepText(text: String?) {
        presenter?.onInputChanged(text)
    }

    override fun loadStepData() {
        presenter?.prepareInputFields()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAccountView()
        // Built after setupAccountView, so the presenter's first calls to select a tab find the
        // switch already in place.
        presenter = ForeignTransferWizardPresenter(context, this, viewModel, this)
    }

    /**
     * Plain text with suggestions turned off, for typed account or IBAN codes.
     */
    override fun getKeyboardInputType(): Int = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS

    override fun isStepValid(): Boolean = true

    override fun canContinue(): Boolean = true

    override fun isBackEnabled(): Boolean = false

    override fun clearInputState() {
        host.onCancelled()
        host.clearErrors()
    }

    override fun hideContentLayout() {
        binding.contentLayout.visibility = View.GONE
    }

    override fun setInputText(text: String?) {
        binding.subtitleText.text = text
        binding.subtitleText.visibility = View.VISIBLE
    }

    override fun setInputLabels(title3: String?, error3: String?) {
        // The host's hint is set twice, so error3 is the value that ends up on the host.
        host.setInputHint(title3)
        host.setInputHint(error3)
        binding.titleText.apply {
            hint = error3
            // The accessibility description is error3 followed by the input hint string.
            contentDescription =
                error3 + getString(R.string.accessibility_hint_input_texy)
        }
    }

    override fun setBusy(inputTop: Int, pagerTop: Int, keyboardHeight: Int) {
        // The base busy handling runs before the presenter reloads the field setup.
        super.setBusy(inputTop, pagerTop, keyboardHeight)
        presenter?.loadFieldSetup()
    }

    override fun clearBusy() {
        // Passes the host's current input to the presenter as pending text.
        presenter?.setPendingText(
            host.getInputValue()
        )
    }

    override fun showBothCodesPrompt() {
        binding.contentLayout.visibility = View.VISIBLE
    }

    override fun showFieldsReady() {
        host.setKeyboardListener(KeyboardListener())
        host.setContinueButtonVisibility(View.VISIBLE)
        host.setContinueLabel(context?.resources?.getString(R.string.continue_action))
    }

    override fun onStepPaused() {
        presenter?.scheduleDelayedUpdate()
    }

    private fun applySearchText(binding: IbanAccountStepBinding, text: String) {
        binding.titleText.text = text
    }

    /**
     * An inner class so tab taps can reach this fragment's presenter.
     */
    inner class AccountViewListener : TwoTabSwitchView.TabSelectionListener {

        override fun onRightSelected() {
            presenter?.showAccountEntry()
        }

        override fun onLeftSelected() {
            presenter?.showIbanEntry()
        }
    }

}
