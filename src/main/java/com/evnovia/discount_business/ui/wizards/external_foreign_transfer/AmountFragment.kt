/*
 * Shows the amount step of the foreign transfer wizard and acts as the AmountView of an
 * AmountPresenter. The wizard host calls the step hooks, and most of them hand off to the
 * presenter. The presenter calls back to fill in the balances, the limit text, the amount field
 * and the error styling, and to drive the host's input, text watchers and progress. The view model
 * is scoped to the activity, so the selected account, the currency, the limit and the saved amount
 * are shared with the other wizard steps.
 */
package com.evnovia.discount_business.ui.wizards.external_foreign_transfer

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.activityViewModels
import app.databinding.AmountForeignTransferBinding
import com.ideomobile.DiscountBusiness.R
import wizard.WizardStepFragment

class AmountFragment : WizardStepFragment(), AmountPresenter.AmountView {

    companion object Factory {
        fun newInstance(): WizardStepFragment = AmountFragment()
    }

    private lateinit var binding: AmountForeignTransferBinding
    /**
     * This is assigned only in onViewCreated. loadStepData, applyStepText, initStep, setBusy and
     * createInputFilters all use it, so calling any of them before the view exists throws on the
     * lateinit access.
     */
    private lateinit var logic: AmountPresenter
    private val viewModel: ExternalForeignTransferViewModel by activityViewModels()

    override fun getStepTitleRes(): Int = R.string.amount_step

    override fun getKeyboardInputType(): Int = InputType.TYPE_NULL

    override fun getStepSubtitle(): String {
        return resources.getString(R.string.enter_amount4)
    }

    /**
     * The presenter removes the Purpose, Taxes, Extra_Info and Summary steps, so the wizard lacks
     * them until saveAmount adds Taxes back.
     */
    override fun loadStepData() {
        logic.clearSteps()
    }

    override fun createStepContent(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AmountForeignTransferBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The host's text is ignored here, because the presenter reads the amount from the amount
     * field through getAmount.
     */
    override fun applyStepText(stepText: String) {
        logic.onNext()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLabels()
        logic = AmountPresenter(requireContext(), this, viewModel, this)
    }

    private fun setupLabels() {
        binding.amountText.setHint(resources.getString(R.string.enter_amount4))
        binding.amountText.setCurrency(viewModel.selectedCurrency?.Code)
        binding.footerText.setText(resources.getString(R.string.acc_balance))
    }

    override fun hideProgress() {
        host.hideProgress()
    }

    /**
     * The presenter's closeWizard call is answered only by asking the host for the keyboard.
     */
    override fun closeWizard() {
        host.requestKeyboard()
    }

    override fun resetState() {
        host.setInputText("")
        host.clearErrors()
    }

    override fun setAmounts(balance: String?, availableBalance: String?, currencyCode: String?) {
        binding.thirdAmountText.setCurrency(currencyCode)
        binding.thirdAmountText.setText(balance)
        binding.secondAmountText.setCurrency(currencyCode)
        binding.secondAmountText.setText(availableBalance)
    }

    override fun getAmount(): String {
        return binding.amountText.getAmountWithoutCurrency()
    }

    override fun setInputValue(title: String?) {
        host.setInputValue(title)
    }

    override fun completeStep() {
        host.completeStep()
    }

    /**
     * Turns the amount text and the underline icon red, then shows the message. Without a context
     * the styling is skipped, but the host still shows the error.
     */
    override fun showError(message: String?) {
        context?.let {
            binding.amountText.setTextColor(ContextCompat.getColor(it, R.color.carnation))

            val drawable = ContextCompat.getDrawable(it, R.drawable.dotted_green_line)!!.let { dr ->
                DrawableCompat.wrap(dr)
            }.apply {
                DrawableCompat.setTint(this, ContextCompat.getColor(it, R.color.carnation))
            }

            binding.iconImage.setImageDrawable(drawable)
        }
        host.showError(message)
    }

    override fun removeAmountWatcher(watcher: AmountPresenter.AmountTextWatcher) {
        host.removeTextWatcher(watcher)
    }

    override fun dismissProgress() {
        host.dismissProgress()
    }

    /**
     * The layout values are ignored. The presenter adds its watcher once and puts any saved amount
     * back into the host input.
     */
    override fun setBusy(inputTop: Int, pagerTop: Int, keyboardHeight: Int) {
        logic.onResume()
    }

    override fun setMaxAmountText(amountText: String) {
        binding.valueText.apply {
            text = amountText
            // The limit text is set and shown to the user.
            visibility = View.VISIBLE
        }
    }

    override fun addAmountWatcher(watcher: AmountPresenter.AmountTextWatcher) {
        host.addTextWatcher(watcher)
        // Adding the watcher also resets the keyboard listener and the title, so each time the
        // watcher is added the host input starts clean.
        host.setKeyboardListener(KeyboardListener())
        host.setInputValue("")
    }

    override fun createInputFilters(): Array<InputFilter> {
        return logic.createInputFilters()
    }

    override fun initStep() {
        logic.resetAmount()
    }

    /**
     * Sets back the normal text colour and the green tint. The watcher calls this after every text
     * change.
     */
    override fun resetView() {
        context?.let {
            binding.amountText.setTextColor(ContextCompat.getColor(it, R.color.trout))

            val drawable = ContextCompat.getDrawable(it, R.drawable.dotted_green_line)!!.let { dr ->
                DrawableCompat.wrap(dr)
            }.apply {
                DrawableCompat.setTint(this, ContextCompat.getColor(it, R.color.dark_sea_green))
            }

            binding.iconImage.setImageDrawable(drawable)
        }
        host.resetView()
    }

    override fun performContinue() {
        // not required
    }

    /**
     * The empty and limit checks run in the presenter's onNext instead.
     */
    override fun canContinue(): Boolean = true

    // Number input with a decimal point
    fun getInputType(): Int = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL

    override fun isStepValid(): Boolean = true

    /**
     * The watcher calls this with the host's full text, and that text is what getAmount later
     * returns.
     */
    override fun setAmount(amount: String) {
        binding.amountText.setText(amount)
    }
}
