package com.evnovia.discount_business.ui.wizards.foreign_abroad_transfer

import adapters.AbroadChargeAccAdapter
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.SimpleRecyclerBinding
import com.ideomobile.DiscountBusiness.R
import recycler.RecyclerSnapHelper
import wizard.WizardStepFragment

/**
 * Charge account step of the abroad transfer: the account list of ForeignBeneficiaryController.
 * Continuing with an account chosen loads the beneficiaries and moves on to a beneficiary step.
 */
class ForeignChargeAccountFragment : WizardStepFragment(), ForeignBeneficiaryController.ForeignBeneficiaryListener {

    private lateinit var binding: SimpleRecyclerBinding
    private val viewModel: ForeignAbroadTransferViewModel by activityViewModels()
    private var controller: ForeignBeneficiaryController? = null

    companion object Factory {
        fun create(): WizardStepFragment = ForeignChargeAccountFragment()
    }

    override var adapter: AbroadChargeAccAdapter?
        get() = binding.itemList.adapter as AbroadChargeAccAdapter?
        set(value) {
            binding.itemList.adapter = value
        }

    override fun getStepTitleRes(): Int = R.string.account_to_charge

    override fun getKeyboardInputType(): Int = InputType.TYPE_NULL

    override fun createInputFilters(): Array<InputFilter> = arrayOf()

    override fun createStepContent(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SimpleRecyclerBinding.inflateWithParent(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.itemList.layoutManager = LinearLayoutManager(context)
        RecyclerSnapHelper().attachToRecyclerView(binding.itemList)
        // The controller's init sets the adapter, so the list must be ready first.
        controller = ForeignBeneficiaryController(requireContext(), this, viewModel, this)
    }

    /**
     * The account the list starts from: the one already chosen, since the pager rebuilds this step's view when the
     * wizard adds a step; else the wizard's own.
     */
    override fun getAccountNumber(): String = viewModel.selectedAccount?.accountNumber ?: host.accountNumber

    override fun isStepValid(): Boolean = false

    override fun canContinue(): Boolean = true

    override fun initStep() {
    }

    override fun performContinue() {
    }

    override fun proceed() {
        controller?.proceed()
    }

    override fun loadStepData() {
        controller?.resetSelection()
    }

    override fun applyStepText(text: String?) {
    }

    override fun onListReady() {
        host.completeStep()
    }

    override fun scrollToPosition(pos: Int) {
        binding.itemList.smoothScrollToPosition(pos)
    }
}
