/*
 * Wizard step that lists the accounts a foreign transfer can be charged to, acting as the view for
 * BeneficiaryListPresenter. The presenter is created in onViewCreated, and while it is being built
 * it fills the list through setAdapter and may scroll it. Entering the step clears any beneficiary
 * steps added before. proceed hands off to the presenter, which checks that an account is selected
 * and then loads beneficiaries. Text input plays no part in this step: the keyboard type is none
 * and no filters are set.
 */
package com.evnovia.discount_business.ui.wizards.external_foreign_transfer

import adapters.ChargeAccAdapter
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ideomobile.DiscountBusiness.R
import app.databinding.SimpleRecyclerBinding
import recycler.RecyclerSnapHelper
import wizard.WizardStepFragment

class ChargeAccountFragment : WizardStepFragment(), BeneficiaryListPresenter.View {

    private lateinit var binding: SimpleRecyclerBinding

    private val viewModel: ExternalForeignTransferViewModel by activityViewModels()


    private lateinit var logic : BeneficiaryListPresenter

    companion object Factory {
        fun create() : WizardStepFragment = ChargeAccountFragment()
    }

    override fun loadStepData() {
        // Entering the step clears the beneficiary steps that an earlier pass added.
        logic.clearSelection()
    }

    override fun getStepTitleRes(): Int = R.string.ext_charge_acc_step

    override fun applyStepText(text: String) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        // Building the presenter calls setAdapter, so binding and the layout manager must be ready
        // first.
        logic = BeneficiaryListPresenter(requireContext(), this, viewModel, this)
    }

    private fun setupRecyclerView() {
        binding.itemList.layoutManager = LinearLayoutManager(context)
        RecyclerSnapHelper()
            .attachToRecyclerView(binding.itemList)
    }

    override fun isStepValid(): Boolean  = false
    override fun initStep() {

    }
    override fun canContinue(): Boolean = true
    override fun performContinue() {
    }
    override fun proceed() {
        // Moving on checks the selected account and starts the beneficiary load.
        logic.start()
    }

    override fun getAdapter(): ChargeAccAdapter {
        // The cast assumes setAdapter has already installed a ChargeAccAdapter; otherwise it
        // throws.
        return binding.itemList.adapter as ChargeAccAdapter
    }

    override fun setAdapter(adapter: ChargeAccAdapter) {
        binding.itemList.adapter = adapter
    }

    override fun scrollToPosition(index: Int) {
        // Scrolls with animation rather than jumping to the index.
        binding.itemList.smoothScrollToPosition(index)
    }

    override fun getKeyboardInputType(): Int = InputType.TYPE_NULL
    override fun createInputFilters(): Array<InputFilter> = arrayOf()

    override fun createStepContent(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SimpleRecyclerBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun dismissProgress() = host.dismissProgress()
    override fun showProgress() = host.showProgress()
    override fun hideProgress() = host.hideProgress()

}
