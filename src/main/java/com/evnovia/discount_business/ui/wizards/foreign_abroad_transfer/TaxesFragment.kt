package com.evnovia.discount_business.ui.wizards.foreign_abroad_transfer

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

/**
 * Commissions step of the abroad transfer: who pays the Israeli commission (first row) and the
 * overseas one (second row). Each row opens the TransferActionSheet through the presenter.
 */
class TaxesFragment : WizardStepFragment(), TaxesPresenter.TransferStepView {
    companion object {
        fun create(): WizardStepFragment {
            return TaxesFragment()
        }
    }

    private val viewModel: ForeignAbroadTransferViewModel by activityViewModels()

    private lateinit var logic: TaxesPresenter
    private lateinit var binding: TaxesStepBinding

    override fun isStepValid(): Boolean = false

    override fun getStepTitleRes(): Int = R.string.taxes_step

    override fun getKeyboardInputType(): Int = InputType.TYPE_NULL

    override fun createStepContent(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TaxesStepBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun createInputFilters(): Array<InputFilter> = emptyArray()

    override fun applyStepText(text: String?) {}

    override fun performContinue() {}

    override fun canContinue(): Boolean = true

    override fun initStep() {}

    override fun loadStepData() {
        logic.onReady()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindTaxOptions()
        logic = TaxesPresenter(requireContext(), this, viewModel, this)
    }

    override fun proceed() {
        logic.validateTransferAccount()
    }

    override fun setDisplayText(text: String) {
        binding.firstItem.valueText.text = text
    }

    override fun setLabelText(text: String) {
        binding.secondItem.valueText.text = text
    }

    override fun setSecondaryVisibility(visibility: Int) {
        binding.secondItem.contentLayout.visibility = visibility
    }

    // A locked overseas row (commission taken from the transfer amount) does not open the sheet.
    override fun setEditable(editable: Boolean) {
        if (editable) {
            binding.secondItem.root.setOnClickListener(BeneficiaryStepsClickListener())
        } else {
            binding.secondItem.root.setOnClickListener(null)
        }
    }

    // The code is the step to go back to, as the host's retry expects.
    override fun setVisibility(visibility: Int) {
        host.retryWithCode(visibility)
    }

    private fun bindTaxOptions() {
        binding.firstItem.titleText.text = resources.getString(R.string.tax_israel)
        binding.firstItem.subtitleText.visibility = View.GONE
        binding.firstItem.root.setOnClickListener(TransferStepsClickListener())
        binding.secondItem.titleText.text = resources.getString(R.string.tax_oversea)
        binding.secondItem.subtitleText.text = resources.getString(R.string.tax_oversea_info)
        binding.secondItem.root.setOnClickListener(BeneficiaryStepsClickListener())
    }

    inner class TransferStepsClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            ClickTracer.onClickEnter(view)
            try {
                logic.prepareTransferSteps()
            } finally {
                ClickTracer.onClickExit()
            }
        }
    }

    inner class BeneficiaryStepsClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            ClickTracer.onClickEnter(view)
            try {
                logic.prepareBeneficiarySteps()
            } finally {
                ClickTracer.onClickExit()
            }
        }
    }
}
