/*
 * Runs one wizard step for a standing-order amount and leaves the decisions to a
 * StandingOrderLogic built in onViewCreated from two activity-scoped view models and the step
 * number in the arguments. The logic calls back through the StandingOrderView methods here, which
 * either write text into the inflated balance card or forward to the wizard host.
 * createStepContent must inflate the binding before onViewCreated hides the optional row and
 * creates the logic. Hooks that reach logic or binding before then throw on the uninitialized
 * lateinit property.
 */
package com.evnovia.discount_business.ui.wizards.standing_order_transfer

import android.os.Bundle
import android.os.Handler
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.databinding.AccountBalanceCardBinding
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.ui.wizards.single_transfer.SingleTransferViewModel
import com.evnovia.discount_business.utils.AccessibilityHelper
import wizard.WizardStepFragment
import java.util.TimerTask

class StandingOrderStepFragment : WizardStepFragment(), StandingOrderLogic.StandingOrderView {

    companion object {
        /**
         * Stores the step under "step", which onViewCreated reads back for the logic; if a
         * fragment is built without this factory, the logic gets null.
         */
        fun newInstance(step: Int): WizardStepFragment {
            return StandingOrderStepFragment().apply {
                arguments = Bundle().apply { putInt("step", step) }
            }
        }
    }

    /**
     * Assigned only in onViewCreated, so each delegating override needs the view to exist first.
     */
    private lateinit var logic: StandingOrderLogic
    /**
     * Assigned in createStepContent and used by every text-writing callback.
     */
    private lateinit var binding: AccountBalanceCardBinding

    /**
     * Scoped to the activity, so these view models are shared with the wizard's other fragments
     * and outlive this fragment's recreation.
     */
    private val logicViewModel: StandingOrderTransferViewModel by activityViewModels()
    private val transferViewModel: SingleTransferViewModel by activityViewModels()

    override fun showTwoLabels(firstText: String?, secondText: String?) {
        binding.balanceTitle.text = firstText
        binding.balance.text = secondText
    }

    /**
     * The input top, pager top and keyboard height arguments are ignored; only the logic's busy
     * state changes.
     */
    override fun setBusy(inputTop: Int, pagerTop: Int, keyboardHeight: Int) {
        logic.setBusyState()
    }

    override fun updateTitle(title: String?) {
        host.setStepTitle(title)
    }

    override fun showDisplay(display: String) {
        binding.maxAmount.text = display
    }

    override fun showAmount(amountText: String) {
        binding.amount.text = amountText
    }

    override fun hideProgress() {
        host.hideProgress()
    }

    override fun showDialog(message: String?) {
        host.setInputHint(message)
    }

    override fun onStepRestored(stepIndex: Int) {
        // The step index counts from zero, but the event carries it counting from one: index 0 is
        // sent as "1".
        val event = logicViewModel.buildAnalyticsEvent(requireContext(), getString(R.string.google_analytics_transfers_actionProcessStep), (stepIndex + 1).toString())
        DiscountApplication.googleAnalyticsTracker.sendEvent(requireContext(), event)
    }

    /**
     * Differs from getInputType below, which asks for a decimal number keyboard.
     */
    override fun getKeyboardInputType(): Int = InputType.TYPE_NULL

    // Shown as the current step: the balance and the maximum load and the amount input opens.
    override fun loadStepData() {
        logic.init()
    }

    override fun getStepTitleRes(): Int {
        return R.string.amount2
    }

    override fun getStepSubtitle(): String? {
        return logic.getSubtitle()
    }

    /**
     * Both this and loadStepData call logic.init, so init can run more than once for the same
     * step.
     */
    override fun initStep() {
        logic.init()
    }

    override fun performContinue() {}

    override fun isStepValid(): Boolean {
        return true
    }

    override fun canContinue(): Boolean {
        return true
    }

    override fun createInputFilters(): Array<InputFilter> {
        return logic.getInputFilters()
    }

    /**
     * Only its Runnable side is used: showErrorMessage posts it to the view, so run executes on
     * the main thread and never on a Timer.
     */
    internal inner class DelayedTextTask(private val text: String?) : TimerTask() {
        override fun run() {
            host.showError(this.text)
        }
    }

    override fun onItemSelected(item: StandingOrderLogic.StandingOrderItem) {
        host.removeTextWatcher(item)
    }

    override fun getStepIndex(): Int {
        return host.stepId
    }

    override fun onStepPaused() {
        // The keyboard request is delayed 200 ms on the looper of the calling thread.
        Handler().postDelayed({ host.requestKeyboard() }, 200L)
    }

    override fun setStep(step: Int) {
        host.setContinueButtonVisibility(step)
    }

    override fun showPurposesError() {
        super<WizardStepFragment>.showPurposesError()
    }

    override fun closeWizard() {
        host.requestKeyboard()
    }

    override fun dismissProgress() {
        host.dismissProgress()
    }

    override fun showErrorMessage(message: String?) {
        // The red colour is applied only while a context is attached; the delayed error text is
        // posted either way.
        context?.resources?.getColor(R.color.carnation)?.let { binding.amount.setTextColor(it) }
        // The error text is shown 200 ms after the amount turns red, posted on the main thread.
        binding.root.postDelayed(DelayedTextTask(message), 200L)
    }

    // numeric keyboard with decimal point
    override fun getInputType(): Int {
        return InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
    }

    override fun createStepContent(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = AccountBalanceCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun showProgress() {
        host.showProgress()
    }

    override fun finish() {
        activity?.finish()
    }

    override fun onCancelClicked() {
        host.requestKeyboard()
    }

    override fun onStepReset() {
        logic.reset()
    }

    override fun showStepAndFinish(item: StandingOrderLogic.StandingOrderItem) {
        host.removeTextWatcher(item)
        // Passes 4 straight to the host's continue-button visibility; the watcher is removed first
        // so the clean-up below cannot trigger it.
        setStep(4)
        host.onCancelled()
        host.clearErrors()
        // The simulated order goes on to its confirmation step.
        proceed()
    }

    override fun getAccountNumber(): String {
        return host.accountNumber
    }

    override fun retryWithCode(errorCode: Int) {
        host.retryWithCode(errorCode)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // GONE, so the optional row takes no layout space, unlike INVISIBLE.
        binding.osh.visibility = View.GONE
        // The fragment is passed twice, once for each view role the constructor takes, along with
        // the step from the arguments, which may be null.
        this.logic = StandingOrderLogic(getContext(), this, logicViewModel, this, transferViewModel, arguments?.getInt("step"))
    }

    override fun clearBusy() {
        logic.clearBusyState()
    }

    override fun applyStepText(text: String?) { logic.applyText(text) }

    override fun showStep(item: StandingOrderLogic.StandingOrderItem) {
        // Wires the step's input: the continue label, the item's text watcher and a fresh keyboard
        // listener on each call.
        host.setContinueButtonText(context?.resources?.getString(R.string.continue_action))
        host.addTextWatcher(item)
        host.setKeyboardListener(KeyboardListener())
        // The spoken hint is set only when accessibility is enabled; otherwise the input keeps its
        // existing description.
        if (AccessibilityHelper.isAccessibilityEnabled(context)) {
            host.setInputContentDescription(requireContext().resources.getString(R.string.enter_amount))
        }
    }
}
