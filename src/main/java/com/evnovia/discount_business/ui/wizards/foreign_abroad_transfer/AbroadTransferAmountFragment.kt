/*
 * Runs the amount step of a foreign transfer wizard. It inflates the amount layout, fills it from
 * the activity-scoped view model and hands user actions to a ForeignTransferAmountPresenter, which
 * drives the screen back through the AmountView methods here. Keyboard, title, progress, error and
 * step-completion work is mostly passed on to host. The presenter is created in onViewCreated, so
 * initStep, loadStepData, createInputFilters, setBusy and applyStepText must not run before the
 * view exists, or reading the lateinit logic throws.
 */
package com.evnovia.discount_business.ui.wizards.foreign_abroad_transfer

import android.os.Bundle
import android.os.Handler
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.activityViewModels
import app.databinding.AmountForeignTransferBinding
import com.ideomobile.DiscountBusiness.R
import wizard.WizardStepFragment

class AbroadTransferAmountFragment : WizardStepFragment(),
    ForeignTransferAmountPresenter.AmountView {

    /**
     * Scoped to the activity, so other wizard steps read and write the same transfer state,
     * including the currency shown below.
     */
    private val viewModel: ForeignAbroadTransferViewModel by activityViewModels()
    /**
     * Assigned only in onViewCreated; the presenter receives this fragment in two argument
     * positions plus the shared view model.
     */
    private lateinit var logic: ForeignTransferAmountPresenter
    private lateinit var binding: AmountForeignTransferBinding

    override fun getStepTitleRes(): Int = R.string.amount_step

    override fun createStepContent(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false, so the caller of this method adds the returned root to
        // its parent.
        binding = AmountForeignTransferBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initStep() {
        logic.resetForm()
    }

    override fun loadStepData() {
        logic.resetSteps()
    }

    /**
     * Both checks always pass; the step completes only when the presenter calls onStepDone after
     * its own checks.
     */
    override fun isStepValid(): Boolean = true

    override fun canContinue(): Boolean = true

    override fun getKeyboardInputType(): Int = R.layout.amount_forigen_transfer

    /**
     * Continue does nothing here; the continue action arrives through applyStepText instead.
     */
    override fun performContinue() = Unit

    override fun onStepPaused() {
        // The no-argument Handler binds to the current thread's looper, and host is asked for the
        // keyboard again 200 ms later.
        Handler().postDelayed({ closeWizardAfterPause() }, 200)
    }

    override fun createInputFilters(): Array<InputFilter> = logic.getInputFilters()

    fun isAmountStep(): Boolean = true

    // Numeric input type with the decimal flag
    fun amountInputType(): Int = 8194

    override fun getStepSubtitle(): String = resources.getString(R.string.enter_amount4)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Field setup runs before the presenter exists, so it reads only the view model and
        // resources.
        setupAmountField()
        logic = ForeignTransferAmountPresenter(requireContext(), this, viewModel, this)
    }

    private fun closeWizardAfterPause() {
        host.requestKeyboard()
    }

    private fun setupAmountField() {
        binding.amountText.setHint(resources.getString(R.string.enter_amount4))
        binding.amountText.setCurrency(viewModel.currency?.Code)
        binding.footerText.text = resources.getString(R.string.acc_balance)
    }

    override fun closeWizard() {
        host.requestKeyboard()
    }

    /**
     * firstText goes to thirdAmountText and secondText to secondAmountText, and both are labelled
     * with the same currencyCode.
     */
    override fun showSelectedCountry(firstText: String?, secondText: String?, currencyCode: String?) {
        binding.thirdAmountText.setCurrency(currencyCode)
        binding.secondAmountText.setCurrency(currencyCode)
        binding.thirdAmountText.text = firstText
        binding.secondAmountText.text = secondText
    }

    override fun setAmount(text: String) {
        binding.amountText.setText(text)
    }

    /**
     * Returns the typed amount without the currency set by setCurrency.
     */
    override fun getAmount(): String = binding.amountText.amountWithoutCurrency

    override fun setTitle(text: String) {
        host.setInputText(text)
    }

    override fun hideProgress() {
        host.hideProgress()
    }

    override fun showCurrencyText(maxAmountText: String) {
        binding.valueText.text = maxAmountText
        // The text is set and the view is made visible so the limit is shown.
        binding.valueText.visibility = View.VISIBLE
    }

    /**
     * Marks the field as invalid by turning the text and the dotted-line icon carnation. If the
     * fragment is detached, only host is told. A missing drawable makes the !! throw.
     */
    override fun showError(message: String?) {
        val context = context
        if (context != null) {
            binding.amountText.setTextColor(ContextCompat.getColor(context, R.color.carnation))
            val drawable = AppCompatResources.getDrawable(context, R.drawable.dotted_green_line)
            val tinted = DrawableCompat.wrap(drawable!!)
            DrawableCompat.setTint(tinted, ContextCompat.getColor(context, R.color.carnation))
            binding.iconImage.setImageDrawable(tinted)
        }
        host.showError(message)
    }

    override fun finishScreen() {
        val activity = getActivity()
        activity?.finish()
    }

    /**
     * Undoes showError: the text becomes trout and the same icon is tinted dark_sea_green, then
     * host resets its own state.
     */
    override fun resetView() {
        val context = context
        if (context != null) {
            binding.amountText.setTextColor(ContextCompat.getColor(context, R.color.trout))
            val drawable = AppCompatResources.getDrawable(context, R.drawable.dotted_green_line)
            val tinted = DrawableCompat.wrap(drawable!!)
            DrawableCompat.setTint(tinted, ContextCompat.getColor(context, R.color.dark_sea_green))
            binding.iconImage.setImageDrawable(tinted)
        }
        host.resetView()
    }

    /**
     * The presenter calls this once the amount is checked and the next step added: the step is done.
     */
    override fun onStepDone() {
        host.completeStep()
    }

    /**
     * Completes the step the same way onStepDone does, but it is not one of the overridden view
     * methods.
     */
    fun goToNextStep() {
        host.completeStep()
    }

    /**
     * Detaches the keyboard listener and empties the host's input text.
     */
    fun clearAmountFields() {
        host.clearKeyboardListener()
        host.setInputText("")
    }

    /**
     * Each call installs a new KeyboardListener and shows the continue button labelled
     * continue_action. To undo the registration, pass the same watcher instance to
     * detachWatcherView.
     */
    override fun attachWatcher(watcher: ForeignTransferAmountPresenter.AmountTextWatcher) {
        host.addTextWatcher(watcher)
        host.setKeyboardListener(KeyboardListener())
        host.setInputValue(context?.resources?.getString(R.string.continue_action))
        host.setContinueButtonVisibility(View.VISIBLE)
    }

    override fun detachWatcherView(watcher: ForeignTransferAmountPresenter.AmountTextWatcher) {
        host.removeTextWatcher(watcher)
    }

    override fun setBusy(inputTop: Int, pagerTop: Int, keyboardHeight: Int) {
        super.setBusy(inputTop, pagerTop, keyboardHeight)
        // The presenter is told only after the base class has handled the layout sizes.
        logic.onViewReady()
    }

    override fun applyStepText(text: String?) {
        // The given text is ignored; the presenter's continue handling runs instead.
        logic.onContinueClicked()
    }

    companion object Factory {
        /**
         * Each call returns a new fragment with no arguments.
         */
        fun create(): WizardStepFragment {
            return AbroadTransferAmountFragment()
        }
    }
}
