/*
 * Runs the loan wizard step where the user types a loan amount on a numeric keyboard owned by the
 * host. The amount is kept in the activity-scoped LoanWizardViewModel, which also supplies
 * optional minimum and maximum limits as text. AmountTextWatcher copies every edit into the
 * on-screen label and the view model and validates it as the user types. applyStepText checks the
 * final value and, if it passes, detaches the watcher and moves on through proceed. Edits are only
 * tracked once setBusy has attached the watcher.
 */
package app.loan.wizard

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.databinding.ImmediateLoanAmountBinding
import app.format.FormatUtils
import com.ideomobile.DiscountBusiness.R
import wizard.WizardStepFragment

class AmountStepFragment : WizardStepFragment() {
    private lateinit var binding : ImmediateLoanAmountBinding

    private val tag: String? = AmountStepFragment::class.java.canonicalName
    override fun getStepTitleRes(): Int {
        return R.string.instant_loan_wizard_amount_step_title
    }

    /**
     * Scoped to the activity, so the amount and limits are shared by every wizard step hosted in
     * the same activity.
     */
    private val viewModel: LoanWizardViewModel by activityViewModels()

    private fun getLoanViewModel(): LoanWizardViewModel = viewModel


    private val textWatcher = AmountTextWatcher()


    override fun createStepContent(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ImmediateLoanAmountBinding.inflate(inflater, container, false)
        host.setKeyboardListener(KeyboardListener())
        setupViews()
        return binding.root
    }

    override fun getKeyboardInputType(): Int = InputType.TYPE_CLASS_NUMBER

    private fun setupViews() {
        // Set up click listeners for amount and subtitle

        binding.amountText.setOnClickListener { onBackClick(it) }
        binding.subtitleText.setOnClickListener { onNextClick(it) }
        val minAmount = getLoanViewModel().getMinAmountText()
        val maxAmount = getLoanViewModel().getMaxAmountText()


        // The formatted limits and the range text all need both limits to be present; if either
        // one is empty, the description is hidden instead of showing half a range.
        val formattedMin = if (minAmount.isNotEmpty() && maxAmount.isNotEmpty()) {
            "₪" + FormatUtils.formatThousandsInteger(minAmount)
        } else {
            ""
        }

        val formattedMax = if (minAmount.isNotEmpty() && maxAmount.isNotEmpty()) {
            "₪" + FormatUtils.formatThousandsInteger(maxAmount)
        } else {
            ""
        }

        if (minAmount.isNotEmpty() && maxAmount.isNotEmpty()){
            binding.descriptionText.text = getString(R.string.instant_loan_wizard_amount_step_range, formattedMin, formattedMax)
            binding.descriptionText.visibility = View.VISIBLE
        }else{
            binding.descriptionText.visibility = View.GONE
        }

        // Shows any amount entered earlier, so coming back to this step displays it again.
        binding.amountText.text = getLoanViewModel().amount

    }

    /**
     * Returns true when either limit is missing or the value lies within both limits inclusive,
     * and shows or hides the error label as a side effect. For example, with min 1000 and max
     * 50000, 500 shows the minimum error, 60000 shows the maximum error, and 1000 or 50000 pass
     * and hide the error.
     */
    private fun validateAmount(value: String): Boolean {

        val minAmount = getLoanViewModel().getMinAmountText()
        val maxAmount = getLoanViewModel().getMaxAmountText()
        if (minAmount.isNotEmpty() && maxAmount.isNotEmpty()) {

            return when {
                // An empty value counts as below the minimum.
                value.isEmpty() || value.toInt() < minAmount.toInt() -> {
                    showAmountError(getString(R.string.instant_loan_wizard_amount_step_min_error, minAmount))
                    false
                }
                value.toInt() > maxAmount.toInt() -> {
                    showAmountError(getString(R.string.instant_loan_wizard_amount_step_max_error, maxAmount))
                    false
                }
                else -> {
                    hideError()
                    true
                }
            }
        }else{
            // Without both limits nothing is checked, and the error label is left as it is.
            return true
        }
    }

    /**
     * The watcher is attached before the stored amount is written into the input, so a text change
     * raised by that write is also copied and validated.
     */
    override fun setBusy(inputTop: Int, pagerTop: Int, keyboardHeight: Int) {
        super.setBusy(inputTop, pagerTop, keyboardHeight)

        addTextWatcher(textWatcher)
        setInputValue(getLoanViewModel().amount)
    }

    /**
     * titleText serves as this step's error label.
     */
    private fun hideError() {
        binding.titleText.visibility = View.GONE

    }

    private fun showAmountError(message: String) {
        binding.titleText.apply {
            visibility = View.VISIBLE
            text = message
        }
    }

    /**
     * Both click handlers only reopen the host keyboard; the view argument is ignored.
     */
    private fun onNextClick(it: View?) {
        host.requestKeyboard()
    }

    private fun onBackClick(it: View?) {
        host.requestKeyboard()
    }



    override fun getStepSubtitle(): String? {
        return getString(R.string.instant_loan_wizard_amount_step_amount_hint)
    }

    override fun loadStepData() {
        host?.showKeyboard()
        setHostTitle(getString(R.string.continue_action))
    }


    override fun applyStepText(input: String?) {

        // A null input is treated as zero, which fails the minimum check whenever both limits are
        // set and the minimum is positive.
        val value = input ?: "0"
            if (validateAmount(value)) {
                host.clearErrors()
                // Detaching the watcher stops later input changes from overwriting the stored
                // amount after this step is left.
                host.removeTextWatcher(textWatcher)
                proceed()
            }

    }

    override fun performContinue() {}

    /**
     * Both checks always pass; the real gate is validateAmount, called from applyStepText.
     */
    override fun canContinue(): Boolean {
        return true
    }

    override fun isStepValid(): Boolean {
        return true
    }

    override fun createInputFilters(): Array<InputFilter>? {
        // Eight digits cap a typed value at 99,999,999, which still fits in an Int for the toInt
        // calls in validateAmount.
        val maxLengthFilter = InputFilter.LengthFilter(8)
        return arrayOf(maxLengthFilter)
    }

    override fun initStep() {

    }

    /**
     * Records the button click, then adds the purpose step before the base class advances the
     * wizard.
     */
    override fun proceed() {
        val loanViewModel = getLoanViewModel()
        val requireContext = requireContext()
        loanViewModel.trackButtonClick(requireContext)
        getLoanViewModel().addStep(WizardStep.PURPOSE_STEP)
        super.proceed()
    }

    inner class AmountTextWatcher : TextWatcher {
        /**
         * Runs after each edit. An empty field shows the hint instead of the amount and skips
         * validation, while any other value is validated straight away. In every case the text,
         * even when empty, is copied to the amount label and stored in the view model.
         */
        override fun afterTextChanged(s: Editable) {
            if (s.isEmpty()) {
                binding.amountText.visibility = View.GONE
                binding.subtitleText.visibility = View.VISIBLE
            } else {
                binding.amountText.visibility = View.VISIBLE
                binding.subtitleText.visibility = View.GONE
                val value = s.toString()
                validateAmount(value)
            }
            binding.amountText.text = s.toString()
            getLoanViewModel().amount = s.toString()
        }

        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {
        }
    }
}
