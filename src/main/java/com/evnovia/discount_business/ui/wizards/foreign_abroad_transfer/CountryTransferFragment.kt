package com.evnovia.discount_business.ui.wizards.foreign_abroad_transfer

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.databinding.CountryStepBinding
import com.ideomobile.DiscountBusiness.R
import tracing.ClickTracer
import wizard.WizardStepFragment

/**
 * Selected bank country step: shows the country BankDetailsLogic picked (the one already chosen,
 * or the transfer's or beneficiary's bank country). The card's edit opens the country list;
 * continuing loads the field setup for that country and moves on to the IBAN step.
 */
class CountryTransferFragment : WizardStepFragment(), BankDetailsLogic.BankDetailsView {

    private lateinit var binding: CountryStepBinding
    private val viewModel: ForeignAbroadTransferViewModel by activityViewModels()
    private var logic: BankDetailsLogic? = null

    companion object Factory {
        fun create(): WizardStepFragment = CountryTransferFragment()
    }

    override fun getStepTitleRes(): Int = R.string.country_step

    override fun getKeyboardInputType(): Int = InputType.TYPE_NULL

    override fun createInputFilters(): Array<InputFilter> = arrayOf()

    override fun createStepContent(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CountryStepBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.list.visibility = View.GONE
        binding.card.setOnClickListener { v ->
            ClickTracer.onClickEnter(v)
            try {
                logic?.clearCountry()
            } finally {
                ClickTracer.onClickExit()
            }
        }
        logic = BankDetailsLogic(requireContext(), this, viewModel, this)
    }

    /**
     * The logic calls this once it has added the step that follows (the country list, or the IBAN step after the
     * field setup): this step is done.
     */
    override fun showProgress() {
        host.completeStep()
    }

    override fun showDescription(description: String?) {
        binding.nameText.text = description
    }

    override fun isStepValid(): Boolean = true

    override fun canContinue(): Boolean = true

    override fun initStep() {
        logic?.onIdle()
    }

    override fun performContinue() {
    }

    override fun proceed() {
        logic?.loadCountries()
    }

    override fun loadStepData() {
        logic?.clearLoadedData()
    }

    override fun applyStepText(text: String?) {
    }
}
