/*
 * Lets the user choose a withdrawal amount from a wheel picker and shows the order maximum and
 * account balances beside it. onViewCreated creates an AmountListPresenter, and updateSummary has
 * it build the amount list. The presenter hands the list back through showAmounts, which fills the
 * picker and ends the progress indicator. When the user continues, the selected text has its
 * commas removed and is parsed into viewModel.amount. The presenter reads that value to preselect
 * the matching entry the next time the list is built.
 */
package com.evnovia.discount_business.ui.wizards.cashWithdrawWithoutCard

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.databinding.CashWithdrawSelectAmountBinding
import app.format.FormatUtils
import cardless.atm.CardlessWithdrawViewModel
import com.ideomobile.DiscountBusiness.R
import wizard.WizardStepFragment

class CashWithdrawSelectAmountFragment(): WizardStepFragment(), AmountListPresenter.AmountListView {

    private lateinit var binding: CashWithdrawSelectAmountBinding
    private val viewModel: CardlessWithdrawViewModel by activityViewModels()
    /**
     * Set in onViewCreated before updateSummary runs, because updateSummary calls load on it.
     */
    private lateinit var logic: AmountListPresenter
    companion object{

        fun create(): WizardStepFragment {
            return CashWithdrawSelectAmountFragment()

        }
    }

    override fun performContinue() {
        // removeCommas undoes the thousands formatting used for the picker items, for example
        // "1,000" becomes "1000" and then 1000; text that is still not numeric makes toInt throw
        // NumberFormatException.
        val amt = FormatUtils.removeCommas(binding.wheelPicker.getSelectedItem()).toInt()
        viewModel.amount = amt
    }

    override fun finish() {
        getActivity()?.finish()
    }

    override fun createBottomButtonView(context: Context, shouldShowProgress: Boolean): View? {

        // The progress flag is fixed to false, the same value shouldShowProgress returns.
        return createBottomButtonWidget(context, false)
    }

    override fun createStepContent(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CashWithdrawSelectAmountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun getKeyboardInputType(): Int {
        return InputType.TYPE_NULL

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The fragment serves as both the view callback and the lifecycle owner.
        logic = AmountListPresenter(context, this, viewModel, this)
        updateSummary()
        super.onViewCreated(view, savedInstanceState)
    }

    fun updateSummary(){
        // Progress is shown before load; load calls showAmounts directly, which dismisses it, so
        // the indicator is closed again before this method returns.
        host.showProgress()
        logic.load()

        binding.apply {
            // A missing maximum leaves the text empty.
            val orderMax = viewModel.moneyOrderInfoData.value?.data?.moneyOrderInfo?.orderMax
            // A present maximum is formatted with formatThousandsTwo.
            amountThree.text = if (orderMax == null) "" else FormatUtils.formatThousandsTwo(orderMax.toString())

            val accountBalance = viewModel.infoAndBalanceData.value?.data?.accountBalance
            // Only an empty string hides the row; a null balance takes the else branch and is
            // passed to the formatter.
            if (accountBalance == ""){
                binding.rowTwo.visibility = View.GONE
            } else {
                binding.rowTwo.visibility = View.VISIBLE
                // The leading space separates the amount from the text before it in the row.
                amountTwo.text = " " + FormatUtils.formatThousandsTwo(accountBalance)
            }
            val accountAvailableBalance = viewModel.infoAndBalanceData.value?.data?.accountAvailableBalance
            if (accountAvailableBalance == ""){
                binding.rowOne.visibility = View.GONE
            } else {
                binding.rowOne.visibility = View.VISIBLE
                amountOne.text = " " + FormatUtils.formatThousandsTwo(accountAvailableBalance)
            }

        }
    }

    override fun loadStepData() {

    }

    override fun applyStepText(text: String) {

    }

    override fun createInputFilters(): Array<InputFilter> {
        return arrayOf()
    }

    override fun initStep() {

    }

    override fun isStepValid(): Boolean {
        return false
    }

    override fun canContinue(): Boolean {
        return true
    }

    override fun shouldShowProgress(): Boolean {
        return false
    }

    override fun getStepTitleRes(): Int {
        return R.string.cash_withdraw_select_amount_step_title
    }

    override fun showAmounts(values: ArrayList<String>, indexToSelect: Int) {
        binding.apply {
            // indexToSelect comes from the presenter; with items 200, 400, 600 and a stored amount
            // of 400, the index is 1.
            this.wheelPicker.setItems(values, indexToSelect)
        }

        dismissProgress()

    }

    override fun proceed() {
        // The amount is stored before super.proceed, so steps reached afterwards find it in the
        // shared view model.
        val amt = FormatUtils.removeCommas(binding.wheelPicker.getSelectedItem()).toInt()
        viewModel.amount = amt

        super.proceed()

    }

    override fun dismissProgress() {
        host.dismissProgress()
    }

    override fun onHostIndexChanged(hostIndex: Int) {
        // shouldShowProgress always returns false in this class, so the plain continue label is
        // always chosen.
        val continueText = if (shouldShowProgress()) requireContext().getString(R.string.wizard_continue_confirmation_button_label) else requireContext().getString(R.string.wizard_continue_button_label)
        // hostIndex + 1 is passed, so host index 0 is reported as 1.
        viewModel.navigateToProcessWithButton(requireContext(),
            getString(R.string.google_analytics_transfers_actionProcessButtonContinue), hostIndex + 1,
            requireContext().getString(getStepTitleRes()), continueText )

    }

    override fun onStepRestored(hostIndex: Int) {
        // Unlike onHostIndexChanged, this uses getStepId() + 1 rather than the host index.
        viewModel.navigateToProcess(requireContext(),
            "actionProcessStep", getStepId() + 1 , getString(getStepTitleRes() ) )


    }

}
