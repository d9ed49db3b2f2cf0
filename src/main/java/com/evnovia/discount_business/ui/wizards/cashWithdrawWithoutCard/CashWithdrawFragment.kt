package com.evnovia.discount_business.ui.wizards.cashWithdrawWithoutCard

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.databinding.CashWithdrawUpdateStepBinding
import app.format.FormatUtils
import app.livedata.ResponseObserver
import cardless.atm.CardlessWithdrawViewModel
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.data.BaseResponseData
import moneyorder.MoneyOrderCancelData
import wizard.WizardStepFragment

/**
 * The first step when the account already has a pending cash withdraw order: it shows the order's
 * amount and phone, lets the user keep it (close), cancel it, or continue to update it.
 */
class CashWithdrawFragment : WizardStepFragment() {
    companion object {
        fun newInstance(): WizardStepFragment = CashWithdrawFragment()
    }

    private lateinit var binding: CashWithdrawUpdateStepBinding
    private val viewModel: CardlessWithdrawViewModel by activityViewModels()

    override fun getStepTitleRes(): Int = R.string.cash_withdraw_cancel_title

    override fun getKeyboardInputType(): Int = InputType.TYPE_NULL

    override fun createStepContent(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CashWithdrawUpdateStepBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val order = viewModel.moneyOrderInfoData.value?.data?.moneyOrderInfo?.personalOrderInfo
        binding.amountText.text = FormatUtils.formatThousandsTwo(order?.amount ?: viewModel.amount?.toString())
        binding.buttonText.text = viewModel.customerPhone
        // The branch locator part of the layout is not used by this step.
        binding.secondLayout.visibility = View.GONE
        binding.thirdLayout.visibility = View.GONE
        binding.subtitleText.setOnClickListener { activity?.finish() }
        binding.titleText.setOnClickListener { cancelOrder() }
    }

    /**
     * Cancels the pending order; the wizard closes once the bank confirms, and an error is shown
     * otherwise.
     */
    private fun cancelOrder() {
        host.showProgress()
        viewModel.cancelMoneyOrder().observe(viewLifecycleOwner, ResponseObserver(CancelListener()))
    }

    inner class CancelListener : ResponseObserver.ResultListener<MoneyOrderCancelData> {
        override fun onSuccess(result: MoneyOrderCancelData?) {
            viewModel.observeMoneyOrderCancel(viewLifecycleOwner)
            host.dismissProgress()
            activity?.finish()
        }

        override fun onFail(error: BaseResponseData.DiscountResponseError?, data: MoneyOrderCancelData?) {
            viewModel.observeMoneyOrderCancel(viewLifecycleOwner)
            host.dismissProgress()
            host.showError(error?.msgText ?: getString(R.string.cash_withdraw_simulation_general_error))
        }
    }

    override fun createBottomButtonView(context: Context, shouldShowProgress: Boolean): View? =
        createBottomButtonWidget(context, false)

    override fun createInputFilters(): Array<InputFilter> = arrayOf()

    override fun isStepValid(): Boolean = false

    override fun canContinue(): Boolean = true

    override fun performContinue() {}

    override fun initStep() {}

    override fun loadStepData() {}

    override fun applyStepText(text: String) {}
}
