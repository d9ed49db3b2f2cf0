/*
 * Lets the user choose how many payments a loan will have, then asks the server to simulate that
 * loan. The user can drag a seek bar or type a number. The current choice lives in the
 * activity-scoped LoanWizardViewModel. SeekBarListener writes each progress value to it and
 * recomputes the monthly payment and interest texts. AmountTextWatcher sends typed digits through
 * setAmount, which clamps them to the payment range and moves the seek bar, so the seek bar
 * listener handles the update. The hasError flag is set by showError and cleared by resetView, and
 * while it is set the continue button does nothing. Otherwise proceed sends an
 * EstablishLoanSimulationRequest, and LoanSimulationListener either adds the confirmation step or
 * leaves the step.
 */
package app.loans.dialog

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.attrs.GoogleAnalyticsTracker
import app.databinding.ImmediateLoanMonthlyPaymentBinding
import app.format.FormatUtils
import app.loan.wizard.LoanWizardViewModel
import app.loan.wizard.WizardStep
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.instantLoanWizard.LoanEstablishData
import com.evnovia.discount_business.data.instantLoanWizard.LoanEstablishParams
import com.evnovia.discount_business.network.requests.instantLoanWizard.EstablishLoanSimulationRequest
import com.evnovia.discount_business.ui.wizards.BottomContinueButtonView
import com.evnovia.discount_business.ui.wizards.instant_loan.InstantLoanSimulationErrorHandler
import tracing.ClickTracer
import wizard.WizardStepFragment

class MonthlyPaymentFragment : WizardStepFragment() {

    /**
     * Scoped to the activity, so the loan amount, number of payments and charge day are kept
     * across the wizard's fragments in the same activity.
     */
    private val viewModel: LoanWizardViewModel by activityViewModels()
    private lateinit var binding: ImmediateLoanMonthlyPaymentBinding

    private val tag: String? = MonthlyPaymentFragment::class.java.canonicalName

    private val amountTextWatcher = AmountTextWatcher()
    /**
     * True after an out-of-range typed value. setAmount still stores the clamped value, but
     * continue stays blocked until an in-range entry calls resetView.
     */
    private var hasError = false

    override fun shouldAutoAdvance(): Boolean = false

    override fun createStepContent(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before bindViews reads it. Any earlier use of the lateinit field
        // throws.
        binding = ImmediateLoanMonthlyPaymentBinding.inflate(inflater, container, false)
        bindViews()
        return binding.root
    }

    override fun getStepTitleRes(): Int = R.string.instant_loan_wizard_monthly_payment_step_title

    override fun getKeyboardInputType(): Int = InputType.TYPE_CLASS_NUMBER

    override fun initStep() {}

    override fun canContinue(): Boolean = true

    override fun isStepValid(): Boolean = true

    override fun performContinue() {}

    override fun proceed() {
        viewModel.trackButtonClick(requireContext(), getString(R.string.instant_loan_wizard_monthly_payment_step_continue_btn), true)
        // The watcher is detached before the request so later edits to the host input no longer
        // call setAmount while the simulation is loading.
        host.removeTextWatcher(amountTextWatcher)
        requestLoanSimulation()
    }

    private fun requestLoanSimulation() {
        host.showLoadingText(getString(R.string.loading_loan))
        // The params are rebuilt from the current view model state and the host's account number
        // on each continue. They are stored on the view model and also passed to the listener.
        viewModel.loanParams = viewModel.buildLoanParams(host.accountNumber)
        EstablishLoanSimulationRequest<LoanEstablishData>(LoanSimulationListener(viewModel.loanParams)).also {
            it.setParams(viewModel.loanParams)
            DiscountApplication.networkManager.sendAsync(it)
        }
    }

    private fun bindViews() {
        updateAmountLabels()
        updateInterestTexts()
        setupTermsLink()
        setupSeekBar()
        // The labels show the ends of the payment range: remainingText shows the lowest count and
        // dueDateText shows the highest.
        binding.remainingText.text = viewModel.getPaymentsRange().first.toString()
        binding.dueDateText.text = viewModel.getPaymentsRange().last.toString()
        binding.detailText.setOnClickListener { view ->
            ClickTracer.onClickEnter(view)
            try {
                closeWizard()
            } finally {
                ClickTracer.onClickExit()
            }
        }
        binding.titleText.visibility = View.GONE

        // The marketing message replaces the title only when it is non-empty; otherwise the title
        // stays hidden from the line above.
        if (viewModel.getPaymentMarketingMessage().isNotEmpty()) {
            binding.titleText.text = viewModel.getPaymentMarketingMessage()
            binding.titleText.visibility = View.VISIBLE
        }
    }

    private fun updateAmountLabels() {
        // A missing or non-numeric amount counts as 0.0, and any amount above getMaxAmount is
        // capped to it. toInt then drops the fraction, so 2500.75 is formatted as 2500.
        val amountValue = viewModel.amount?.toDoubleOrNull() ?: 0.0
        val effectiveAmount = if (amountValue > viewModel.getMaxAmount()) viewModel.getMaxAmount() else amountValue
        val formattedAmount = FormatUtils.formatThousandsInteger(effectiveAmount.toInt().toString())
        binding.footerText.text = getString(R.string.instant_loan_wizard_monthly_payment_step_subtitle, formattedAmount)
        binding.amountText.text = viewModel.calculateMonthlyPayment().toString()
    }

    private fun setupSeekBar() {
        // The max is set first so the initial progress is not cut to the default max. The listener
        // is attached before the progress is set, so setting the progress can run
        // onProgressChanged and fill the labels.
        binding.progressBar.max = viewModel.getPaymentsRange().last
        binding.progressBar.setOnSeekBarChangeListener(SeekBarListener())
        binding.progressBar.progress = viewModel.getInitialNumberOfPayments()
    }

    /**
     * Example with a range of 6..60: typing 3 shows the min error and stores 6, typing 75 shows
     * the max error and stores 60, and typing 24 clears the error and stores 24. Setting the seek
     * bar progress then lets SeekBarListener refresh the payment texts.
     */
    fun setAmount(newValue: Int) {
        val paymentRange = viewModel.getPaymentsRange()
        val paymentStart = paymentRange.first
        val paymentEnd = paymentRange.last
        val adjustedValue = when {
            newValue !in paymentStart..paymentEnd && newValue < paymentRange.first -> {
                showError(getString(R.string.instant_loan_wizard_monthly_payment_step_min_error, viewModel.getPaymentsRange().first.toString()))
                paymentStart
            }
            newValue !in paymentStart..paymentEnd -> {
                showError(getString(R.string.instant_loan_wizard_monthly_payment_step_max_error, viewModel.getPaymentsRange().last.toString()))
                paymentEnd
            }
            else -> {
                resetView()
                newValue
            }
        }
        viewModel.numberOfPayments = adjustedValue
        binding.progressBar.progress = adjustedValue
    }

    override fun setBusy(inputTop: Int, pagerTop: Int, keyboardHeight: Int) {
        super.setBusy(inputTop, pagerTop, keyboardHeight)
        setHostTitle(getString(R.string.close))
        // The watcher is attached here when the host input becomes active. The input is then
        // prefilled with the stored number of payments.
        addTextWatcher(amountTextWatcher)
        host.setInputText(viewModel.numberOfPayments.toString())
    }

    override fun resetView() {
        super.resetView()
        hasError = false
    }

    override fun applyStepText(text: String?) {
        host?.clearErrors()
    }

    /**
     * Typing is limited to two digits (0 to 99). Values past the range end are clamped in
     * setAmount.
     */
    override fun createInputFilters(): Array<InputFilter> = arrayOf(InputFilter.LengthFilter(2))

    override fun onPreStepShow() {
        onStepResumed()
        goBack()
    }

    /**
     * Each resume drops the earlier choice and returns to the initial number of payments. The
     * watcher is removed first, so it is detached while the stored count and seek bar are reset.
     */
    override fun onStepResumed() {
        host.removeTextWatcher(amountTextWatcher)
        viewModel.numberOfPayments = viewModel.getInitialNumberOfPayments()
        binding.progressBar.progress = viewModel.getInitialNumberOfPayments()
        super.onStepResumed()
    }

    private fun updateSeekBarValue(seekBar: SeekBar) {
        binding.installmentText.text = seekBar.progress.toString()
        // Moves the count label under the thumb's horizontal center. The thumb bounds are only
        // meaningful after layout.
        binding.installmentText.translationX = seekBar.thumb.bounds.exactCenterX()
    }

    private fun updateInterestTexts() {
        var principalText = getString(R.string.instant_loan_wizard_monthly_payment_step_change_interest)
        var feeTextValue: String? = "${viewModel.getInterestRateForPeriod()}%"
        var interestViewText: String? = null

        // For interest type code "2", the texts switch to the permanent-interest label, the rate
        // is wrapped with the prime sign, and interestText shows the total rate. Otherwise
        // interestText is hidden and the fee shows only the period rate with a percent sign.
        if (viewModel.interestTypeCode == "2") {
            principalText = getString(R.string.instant_loan_wizard_monthly_payment_step_permanent_interest)
            feeTextValue = getString(R.string.loans_prime_fix, viewModel.getPrimeSignText(requireContext()), feeTextValue)
            interestViewText = getString(R.string.loans_prime_change, viewModel.getTotalRate(), getString(R.string.present_symbol))
        }

        binding.principalText.text = principalText
        if (interestViewText != null) {
            binding.interestText.text = interestViewText
            binding.interestText.visibility = View.VISIBLE
        } else {
            binding.interestText.visibility = View.GONE
        }
        binding.feeText.text = feeTextValue
    }

    override fun showError(errorText: String?) {
        super.showError(errorText)
        hasError = true
    }

    private fun setupTermsLink() {
        // Without LinkMovementMethod, the PickerSpan inside the charge-day text would not receive
        // clicks.
        binding.monthlyPaymentText.movementMethod = LinkMovementMethod.getInstance()
        binding.monthlyPaymentText.text = viewModel.buildChargeDayText(requireContext(), PickerSpan())
    }

    override fun loadStepData() {
        // The bottom button is created here with ContinueButtonListener, so continuing goes
        // through the hasError check. The host input is then reset, emptied and given the close
        // text.
        val bottomContinueButtonView = BottomContinueButtonView(requireContext())
        bottomContinueButtonView.setButtonText(getString(R.string.instant_loan_wizard_monthly_payment_step_continue_btn))
        bottomContinueButtonView.setOnClickListener(ContinueButtonListener())
        setBottomButtonView(bottomContinueButtonView)
        host?.apply {
            onStepReset()
            onCancelled()
            setInputText("")
            setContinueButtonText(getString(R.string.close))
            clearErrors()
        }
    }

    private inner class SeekBarListener : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // The SeekBar's minimum is 0, so values below the range start are pushed back to the
            // start. That call re-enters this method with a valid value, which then updates the
            // view model and texts.
            if (progress >= viewModel.getPaymentsRange().first) {
                viewModel.numberOfPayments = progress
                // A width of 0 means the bar has not been laid out yet.
                if (seekBar.width == 0) {
                    // The thumb has no bounds before layout, so the label is positioned a little later
                    Handler(Looper.getMainLooper()).postDelayed({ updateSeekBarValue(seekBar) }, 100)
                } else {
                    updateSeekBarValue(seekBar)
                }
                binding.detailText.text = progress.toString()
                updateInterestTexts()
                binding.amountText.text = viewModel.calculateMonthlyPayment().toString()
            } else {
                seekBar.progress = viewModel.getPaymentsRange().first
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {}
        override fun onStopTrackingTouch(seekBar: SeekBar) {}
    }

    private inner class ContinueButtonListener : WizardStepFragment.ContinueClickListener() {
        override fun onClick(view: View) {
            ClickTracer.onClickEnter(view)
            try {
                if (!hasError) {
                    proceed()
                }
            } finally {
                ClickTracer.onClickExit()
            }
        }
    }

    private inner class WizardActionListener : InstantLoanSimulationErrorHandler.ErrorFallbackListener {
        override fun onFallback() {
            host.clearFocus()
        }
    }

    private inner class AmountTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(editable: Editable) {
            // An empty field is ignored, so clearing the input keeps the last number of payments.
            // Text that does not parse as an Int falls back to the initial number of payments.
            if (editable.isEmpty()) return

            val bindingSnapshot = binding
            val newValue = editable.toString().toIntOrNull() ?: viewModel.getInitialNumberOfPayments()
            setAmount(newValue)
            // detailText shows the stored value after clamping, not the raw typed text.
            bindingSnapshot.detailText.text = viewModel.numberOfPayments.toString()
        }
    }

    private inner class PickerSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            trackContinueAction()
            val newDateSelected = MutableLiveData<Int>()
            // The observer is tied to the view's lifecycle, so it stops when the view is
            // destroyed. Each chosen day is stored as a string and the charge-day text is rebuilt
            // with a new PickerSpan.
            newDateSelected.observe(viewLifecycleOwner, Observer {
                viewModel.selectedChargeDay = it.toString()
                setupTermsLink()
            })
            val datePickerFragment = PayDayDialogFragment(newDateSelected, "15".toInt())
            datePickerFragment.show(requireActivity().supportFragmentManager, "")
        }
    }

    private inner class LoanSimulationListener(private val params: LoanEstablishParams?) :
        EstablishLoanSimulationRequest.EstablishLoanSimulationRequestListener {
        /**
         * The progress is dismissed in both cases. Null data makes the host leave the step.
         * Otherwise the confirmation step is added before host.onStepCompleted is called.
         */
        override fun onEstablishLoanSimulationReceived(data: LoanEstablishData?) {
            dismissProgress()
            viewModel.loanEstablishData = data
            if (data == null) {
                host.onStepLeft()
            } else {
                viewModel.addStep(WizardStep.CONFIRMATION_STEP)
                host.onStepCompleted()
            }
        }

        /**
         * The returned error code is reported through the view model. The error handler is given
         * WizardActionListener, whose fallback clears the host's focus.
         */
        override fun onEstablishLoanSimulationFailed(error: BaseResponseData.DiscountResponseError) {
            dismissProgress()
            viewModel.sendError(requireContext(), error.returnedCode)
            InstantLoanSimulationErrorHandler(requireContext(), error, WizardActionListener()).handleError()
        }
    }

    private fun trackContinueAction() {
        // The analytics button info is the charge-day text currently shown when the picker is
        // opened.
        viewModel.googleAnalyticsData.addParameter(GoogleAnalyticsTracker.AnalyticsParam.BUTTON_INFO.value, binding.monthlyPaymentText.text.toString())
        viewModel.trackAction(requireContext(), getString(R.string.google_analytics_actionProcessButtonDate))
    }
}
