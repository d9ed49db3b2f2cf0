package com.evnovia.discount_business.ui.wizards.standing_order_transfer

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import androidx.lifecycle.LifecycleOwner
import app.format.FormatUtils
import app.livedata.ResponseObserver
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.session.AccountBalanceResponse
import com.evnovia.discount_business.ui.wizards.single_transfer.SingleTransferViewModel
import com.evnovia.discount_business.ui.wizards.single_transfer.SingleTransferWizardLogic.WizardStep
import solbelio.CyclicMaxAmountData
import solbelio.CyclicSimulationResponse
import java.math.BigDecimal

/**
 * Drives the amount step of a standing order: shows the account balance and the largest amount
 * allowed for the transfer, follows the typed amount, and once the amount is submitted stores it
 * and requests the simulation that the confirmation step shows.
 */
class StandingOrderLogic(
    private val context: Context?,
    private val view: StandingOrderView,
    private val viewModel: StandingOrderTransferViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val stepsVM: SingleTransferViewModel,
    private val step: Int?
) {

    private val item = StandingOrderItem()
    private var busy = false

    interface StandingOrderView {
        fun showTwoLabels(firstText: String?, secondText: String?)
        fun updateTitle(title: String?)
        fun showDisplay(display: String)
        fun showAmount(amountText: String)
        fun hideProgress()
        fun showProgress()
        fun dismissProgress()
        fun showDialog(message: String?)
        fun onItemSelected(item: StandingOrderItem)
        fun getStepIndex(): Int
        fun setStep(step: Int)
        fun showPurposesError() {}
        fun showErrorMessage(message: String?)
        fun getInputType(): Int
        fun onCancelClicked()
        fun onStepReset()
        fun showStepAndFinish(item: StandingOrderItem)
        fun showStep(item: StandingOrderItem)
    }

    /**
     * Follows the amount typed in the keyboard field and shows it formatted in the step.
     */
    inner class StandingOrderItem : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            view.showAmount(FormatUtils.formatThousandsTwo(FormatUtils.removeCommas(s?.toString() ?: "")))
        }
    }

    fun init() {
        view.updateTitle(context?.getString(R.string.amount2))
        viewModel.getAmount()?.let { view.showAmount(FormatUtils.formatThousandsTwo(it)) }
        view.showProgress()
        viewModel.fetchInfoAndBalance(null).observe(lifecycleOwner, ResponseObserver(BalanceCallback()))
        viewModel.fetchMaxAmount().observe(lifecycleOwner, ResponseObserver(MaxAmountCallback()))
        view.showStep(item)
    }

    /**
     * The beneficiary's name is the step's subtitle.
     */
    fun getSubtitle(): String? = viewModel.getBeneficiary()?.name

    fun getInputFilters(): Array<InputFilter> = arrayOf(InputFilter.LengthFilter(12))

    fun setBusyState() {
        busy = true
    }

    fun clearBusyState() {
        busy = false
    }

    /**
     * Leaving the step backwards detaches the watcher and drops the confirmation step the amount
     * added.
     */
    fun reset() {
        view.onItemSelected(item)
        stepsVM.removeStep(WizardStep.Confirmation)
        clearBusyState()
    }

    /**
     * The submitted amount must be positive and, once the maximum is known, not above it; a valid
     * amount is stored and simulated before the confirmation step is shown.
     */
    fun applyText(text: String?) {
        if (busy) return
        val amountText = FormatUtils.removeCommas(text ?: "")
        val amount = amountText.toBigDecimalOrNull()
        val maxAmount = viewModel.getMaxAmount()
        when {
            amount == null || amount.signum() <= 0 -> view.showErrorMessage(context?.getString(R.string.amount_error))
            maxAmount != null && amount > maxAmount -> view.showErrorMessage(context?.getString(R.string.max_amount_alowed) + " " +
                    context?.getString(R.string.nis_symbol) + FormatUtils.formatUpToTwoDecimals(maxAmount))
            else -> {
                setBusyState()
                viewModel.setAmount(amountText)
                view.showProgress()
                viewModel.requestCyclicSimulation(context, null).observe(lifecycleOwner, ResponseObserver(SimulationCallback()))
            }
        }
    }

    inner class BalanceCallback : ResponseObserver.ResultListener<AccountBalanceResponse> {
        override fun onSuccess(data: AccountBalanceResponse?) {
            viewModel.observeInfoAndBalance(lifecycleOwner)
            view.showTwoLabels(context?.getString(R.string.acc_balance), data?.accountBalance?.let { FormatUtils.formatThousandsTwo(it) })
        }

        override fun onFail(error: BaseResponseData.DiscountResponseError?, data: AccountBalanceResponse?) {
            viewModel.observeInfoAndBalance(lifecycleOwner)
        }
    }

    inner class MaxAmountCallback : ResponseObserver.ResultListener<CyclicMaxAmountData> {
        override fun onSuccess(data: CyclicMaxAmountData?) {
            viewModel.observeMaxAmount(lifecycleOwner)
            view.dismissProgress()
            val maxAmount: BigDecimal? = data?.StandingOrderMaxAmount?.MaxAmountAllowedForThisTransfer
            maxAmount?.let {
                view.showDisplay(context?.getString(R.string.maxAmount3) + " " + context?.getString(R.string.nis_symbol) +
                        FormatUtils.formatUpToTwoDecimals(it))
            }
        }

        override fun onFail(error: BaseResponseData.DiscountResponseError?, data: CyclicMaxAmountData?) {
            viewModel.observeMaxAmount(lifecycleOwner)
            view.dismissProgress()
            view.showDialog(error?.msgText ?: context?.getString(R.string.general_error2))
        }
    }

    inner class SimulationCallback : ResponseObserver.ResultListener<CyclicSimulationResponse> {
        override fun onSuccess(data: CyclicSimulationResponse?) {
            viewModel.observeSimulation(lifecycleOwner)
            view.dismissProgress()
            clearBusyState()
            stepsVM.addStep(WizardStep.Confirmation)
            view.showStepAndFinish(item)
        }

        override fun onFail(error: BaseResponseData.DiscountResponseError?, data: CyclicSimulationResponse?) {
            viewModel.observeSimulation(lifecycleOwner)
            view.dismissProgress()
            clearBusyState()
            view.showErrorMessage(error?.msgText ?: context?.getString(R.string.general_error2))
        }
    }
}
