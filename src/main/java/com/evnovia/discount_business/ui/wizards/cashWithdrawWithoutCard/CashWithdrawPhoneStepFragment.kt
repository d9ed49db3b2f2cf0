/*
 * Wizard step that shows the phone used for a cardless withdrawal, then stores it and triggers the
 * pre-personal request when the user proceeds. CardlessWithdrawViewModel is taken from the
 * activity's store, so the pick-phone screen and other steps share its tags and customerPhone.
 * onViewCreated builds CashWithdrawLogic with this fragment as both callback and lifecycle owner.
 * setupViews must run after that, because it uses the logic to fill the label. The logic then
 * calls back into this step for the chosen phone, progress, completion and finishing.
 */
package com.evnovia.discount_business.ui.wizards.cashWithdrawWithoutCard

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import app.databinding.CashWithdrawSelectPhoneStepBinding
import cardless.atm.CardlessWithdrawViewModel
import com.ideomobile.DiscountBusiness.R
import wizard.WizardStepFragment

class CashWithdrawPhoneStepFragment  : WizardStepFragment(), CashWithdrawLogic.CashWithdrawCallback,
        CashWithdrawPickPhoneFragment.PhoneSelectListener {

    /**
     * Activity-scoped, so the instance outlives this fragment being replaced by the pick-phone
     * overlay.
     */
    private val sharedViewModel: CardlessWithdrawViewModel by this.createViewModelLazy(
            CardlessWithdrawViewModel::class,
            storeProducer = { requireActivity().viewModelStore },
            factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )
    private lateinit var binding: CashWithdrawSelectPhoneStepBinding
    private lateinit var logic: CashWithdrawLogic

    private fun setupViews() {
        binding.firstIcon.setOnClickListener(PickPhoneClickListener())
        // The default phone is set before the icon visibility; the icon is shown only when there
        // is more than one phone to choose from.
        logic.selectDefaultPhone()
        if(logic.hasMultiplePhones()) binding.firstIcon.visibility = View.VISIBLE
        else binding.firstIcon.visibility = View.GONE
    }

    inner class PickPhoneClickListener: View.OnClickListener {
        override fun onClick(v: View?) {
            // The picker replaces the overlay frame and is put on the back stack, so back returns
            // here. This step is passed as the listener for the selection.
            activity?.supportFragmentManager?.beginTransaction()?.replace(R.id.mainOverlayFrame,
                    CashWithdrawPickPhoneFragment(this@CashWithdrawPhoneStepFragment)
            )?.addToBackStack(null)?.commit()
        }
    }

    override fun getKeyboardInputType(): Int {
        // TYPE_NULL means no text input; the phone comes from the tag list, not the keyboard.
        return InputType.TYPE_NULL
    }

    override fun onPhoneChosen(phone: String) {
        // proceed later reads this label back as the customer phone.
        binding.labelText.setText(phone)
    }

    override fun getStepTitleRes(): Int {
        return R.string.cash_withdraw_select_phone_step_title
    }

    override fun createInputFilters(): Array<out InputFilter> {
        return arrayOf()
    }

    override fun createStepContent(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CashWithdrawSelectPhoneStepBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment itself is the lifecycle owner, so the observers follow the fragment's
        // lifecycle rather than its view's.
        logic = CashWithdrawLogic(context, this, sharedViewModel, this)
        setupViews()
    }

    override fun initStep() {

    }

    override fun canContinue(): Boolean {
        return true
    }

    override fun shouldShowProgress(): Boolean {
        return false
    }

    override fun onHostIndexChanged(stepIndex: Int) {
        // shouldShowProgress always returns false here, so the plain continue label is always
        // used.
        val buttontext = if (shouldShowProgress()) {
            requireContext().getString(R.string.wizard_continue_confirmation_button_label)
        } else {
            requireContext().getString(R.string.wizard_continue_button_label)
        }
        // Steps are reported one-based, so index 0 is sent as 1.
        sharedViewModel.navigateToProcessWithButton(requireContext(),
                getString(R.string.google_analytics_transfers_actionProcessButtonContinue),
                stepIndex + 1, requireContext().getString(stepTitleRes),
                buttontext)
    }

    override fun isStepValid(): Boolean {
        return false
    }

    override fun proceed() {
        // Saving the shown number first means selectDefaultPhone can reselect it later if it is
        // still in tags. The step completes only through the logic's success callback, not here.
        sharedViewModel.customerPhone = binding.labelText.number
        logic.loadPhones()
    }

    override fun performContinue() {

    }

    override fun createBottomButtonView(context: Context?, isLastStep: Boolean): View? {
        return createBottomButtonWidget(context, false)
    }

    override fun loadStepData() {
    }

    override fun applyStepText(text: String) {

    }

    override fun onStepRestored(stepIndex: Int) {
        // The step id is also reported one-based.
        sharedViewModel.navigateToProcess(requireContext(), "actionProcessStep", getStepId() + 1,
                getString(
                        stepTitleRes))
    }

    override fun dismissProgress() {
        host.dismissProgress()
    }

    override fun goToNextStep() {
        host.onStepCompleted()
    }

    override fun finish() {
        // This closes the whole host activity, not just this step.
        activity?.finish()
    }

    companion object  {
        fun newInstance(): WizardStepFragment {
            return CashWithdrawPhoneStepFragment()
        }
    }
}
