/*
 * Shows a wizard step with two tax options. It binds their titles and click handlers, then builds
 * an ExternalTransferPresenter around the activity-scoped view model. The presenter drives the
 * screen back through the TaxScreen callbacks, which update item texts, visibility, progress and
 * errors. Taps on the first item go to startOshFlow, and taps on the second go to
 * startBeneficiaryFlow. Because logic is lateinit and only set in onViewCreated, the wizard hooks
 * that call it need the view to be created first.
 */
package com.evnovia.discount_business.ui.wizards.external_foreign_transfer

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.ideomobile.DiscountBusiness.R
import app.databinding.TaxesStepBinding
import tracing.ClickTracer
import wizard.WizardStepFragment

class TaxStepFragment : WizardStepFragment(), ExternalTransferPresenter.TaxScreen {
    companion object {
        fun createFragment(): WizardStepFragment {
            return TaxStepFragment()
        }
    }

    /**
     * Scoped to the activity, so other steps of the same wizard share this instance and its state.
     */
    private val viewModel: ExternalForeignTransferViewModel by activityViewModels()

    private lateinit var logic: ExternalTransferPresenter
    private lateinit var binding: TaxesStepBinding

    override fun isStepValid(): Boolean {
        return false
    }

    override fun getStepTitleRes(): Int {
        return R.string.taxes_step
    }

    /**
     * The step takes no typed input, which is why the input filters are empty and applyStepText
     * ignores its text.
     */
    override fun getKeyboardInputType(): Int = InputType.TYPE_NULL

    override fun createStepContent(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TaxesStepBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun createInputFilters(): Array<InputFilter> {
        return emptyArray()
    }

    override fun applyStepText(text: String?) {}

    override fun performContinue() {}

    override fun canContinue(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindTaxOptions()

        // Assigned after bindTaxOptions, but the listeners read logic only when tapped, so they
        // use this instance.
        logic = ExternalTransferPresenter(requireContext(), this, viewModel, this)
    }

    override fun showValidationError(error: String?) {
        // Safe call: if there is no bottom button, the message is dropped.
        bottomButton?.showError(error)
    }

    override fun showError(s: String?) {
        bottomButton?.showError(s)
    }

    override fun setAccountVisibility(visibility: Int) {
        binding.secondItem.contentLayout.visibility = visibility
    }

    override fun showProgress() {
        host.showProgress()
    }

    override fun dismissProgress() {
        host.dismissProgress()
    }

    override fun hideProgress() {
        host.hideProgress()
    }

    override fun finish() {
        activity?.finish()
    }

    override fun setSwitchEnabled(enabled: Boolean) {
        // Enabling puts back the same handler that bindTaxOptions sets, and disabling clears it,
        // so taps on the second item then do nothing.
        if (enabled) {
            binding.secondItem.root.setOnClickListener { view ->
                ClickTracer.onClickEnter(view)
                try {
                    logic.startBeneficiaryFlow()
                } finally {
                    ClickTracer.onClickExit()
                }
            }
        } else {
            binding.secondItem.root.setOnClickListener(null)
        }
    }

    /**
     * resetBottomButton runs before the text changes, so any state it reads from these labels still
     * sees the old value.
     */
    override fun setActionTitle(text: String) {
        resetBottomButton()
        binding.secondItem.valueText.text = text
    }

    override fun setAccountLabel(text: String) {
        resetBottomButton()
        binding.firstItem.valueText.text = text
    }

    override fun proceed() {
        logic.onContinueClicked()
    }

    override fun showCurrencyValue(i: Int) {
        host.retryWithCode(i)
    }

    override fun initStep() {
        logic.onCleared()
    }

    override fun loadStepData() {
        logic.resetPurposeField()
    }

    // Each click handler runs between the tracer's enter and exit calls.
    private fun bindTaxOptions() {
        binding.firstItem.titleText.text =
            resources.getString(R.string.tax_israel)
        // The first option shows no subtitle, unlike the second, which shows tax_oversea_info.
        binding.firstItem.subtitleText.visibility = View.GONE
        binding.firstItem.root.setOnClickListener { view ->
            ClickTracer.onClickEnter(view)
            try {
                logic.startOshFlow()
            } finally {
                ClickTracer.onClickExit()
            }
        }
        binding.secondItem.titleText.text =
            resources.getString(R.string.tax_oversea)
        binding.secondItem.subtitleText.text =
            resources.getString(R.string.tax_oversea_info)
        binding.secondItem.root.setOnClickListener { view ->
            ClickTracer.onClickEnter(view)
            try {
                logic.startBeneficiaryFlow()
            } finally {
                ClickTracer.onClickExit()
            }
        }
    }
}
