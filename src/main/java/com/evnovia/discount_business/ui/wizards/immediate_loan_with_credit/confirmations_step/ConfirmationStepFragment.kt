/*
 * Shows a summary of a loan taken from the activity-scoped LoanWizardViewModel and, on continue,
 * either finishes the step or sends an establish-loan execution request. createStepContent
 * inflates the binding, gets the shared view model and fills the labels. loadStepData installs a
 * bottom button whose listener calls proceed. proceed records analytics and then, when the view
 * model is refreshing, completes at once; otherwise the request goes out and EstablishLoanCallback
 * stores the result, steps back, or reports the error. createBottomButton reads viewModel, so
 * createStepContent must have run first or the lateinit access throws.
 */
package com.evnovia.discount_business.ui.wizards.immediate_loan_with_credit.confirmations_step

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.attrs.GoogleAnalyticsTracker
import app.databinding.FragmentImmediateLoanConfirmationBinding
import app.format.FormatUtils
import app.loan.wizard.LoanWizardViewModel
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.instantLoanWizard.LoanEstablishData
import com.evnovia.discount_business.network.requests.instantLoanWizard.EstablishLoanExecutionRequest
import com.evnovia.discount_business.ui.wizards.BottomContinueButtonView
import com.evnovia.discount_business.ui.wizards.immediate_loan_with_credit.ImmediateLoanWizardActivity
import wizard.LinkTextView
import wizard.WizardStepFragment

class ConfirmationStepFragment : WizardStepFragment() {
    /**
     * Assigned in createStepContent; reading it or viewModel before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding : FragmentImmediateLoanConfirmationBinding
    private lateinit var viewModel: LoanWizardViewModel

    private val TAG = ConfirmationStepFragment::class.java.canonicalName

    private fun bindConfirmationDetails() {
        val binding = this.binding

        // Falls back to lastEstablishData when no current data is set, so a rebuilt view can still
        // show the last loan.
        if (viewModel.loanEstablishData == null) {
            viewModel.loanEstablishData = viewModel.lastEstablishData
        }

        // With no establish data, or below with no authorization info, the labels keep their
        // layout defaults.
        viewModel.loanEstablishData?: return

        if(viewModel.activeAuthorizationInfo == null)
            return

        // The !! reads rely on the null checks above, since the property is read again each time.
        binding.amountText.text = viewModel.loanEstablishData!!.establishLoan.loanAmount.toString()
        // A null purpose or an empty description hides label7, label8 and divider1 together;
        // otherwise only label8 changes.
        if (viewModel.purpose?.description.isNullOrEmpty()){
            binding.label7.visibility = View.GONE
            binding.label8.visibility = View.GONE
            binding.divider1.visibility = View.GONE
        }
        else
            binding.label8.text = viewModel.purpose!!.description
        binding.label4.text = "\u20AA " +  FormatUtils.formatThousandsInteger(viewModel.getAmortizationMonthlyPayment())
        binding.label6.text =  FormatUtils.trimLeadingZeros(viewModel.loanEstablishData!!.establishLoan.loanNumOfPayments)
        binding.label2.text = viewModel.buildInterestSpan(requireContext(), (requireActivity() as ImmediateLoanWizardActivity).InterestClickableSpan())
        // Without LinkMovementMethod, taps on the clickable span inside label2 would not reach it.
        binding.label2.movementMethod= LinkMovementMethod.getInstance()

        val disclaimers = viewModel.getDisclaimers()
        // getDisclaimers returns a pair whose first and second values go to bindLoanData in that
        // order.
        binding.detailsItem.bindLoanData(viewModel.loanEstablishData!!, viewModel.activeAuthorizationInfo!!, (requireActivity() as ImmediateLoanWizardActivity).ConfirmationDetailsListener(), viewModel.currentSolbelioData, disclaimers.first, disclaimers.second)
    }

    private fun submitEstablishLoan() {
        // Both callback paths call dismissProgress, so the spinner is cleared on success, null
        // data and failure.
        showProgress()
        val request = EstablishLoanExecutionRequest<LoanEstablishData>(EstablishLoanCallback())
        val params = viewModel.buildLoanParams(host.accountNumber)

        request.setParams(params)
        DiscountApplication.networkManager.sendAsync(request)
    }

    inner class EstablishLoanCallback : EstablishLoanExecutionRequest.EstablishLoanQueryRequestListener {
        /**
         * Null data sends the host back a step; non-null data is kept as pendingEstablishData
         * before the step completes.
         */
        override fun onEstablishLoanExecutionReceived(data: LoanEstablishData?) {
            dismissProgress()
            if(data == null)
                host.onStepLeft()
            else {
                viewModel.pendingEstablishData = data
                completeStep()
            }
        }

        /**
         * On failure the error code is reported through the view model and the user stays on this
         * step.
         */
        override fun onEstablishLoanExecutionFailed(error: BaseResponseData.DiscountResponseError) {
            dismissProgress()
            viewModel.sendError(requireContext(), error.returnedCode)
            host.clearFocus()
        }
    }

    private fun trackAndContinue() {
        // The DETAILS parameter must be added before trackButtonClick, so the tracked click
        // carries "TRUE" or "FALSE" from refreshing.
        viewModel.googleAnalyticsData.addParameter(GoogleAnalyticsTracker.AnalyticsParam.DETAILS.value,  if (viewModel.refreshing) "TRUE" else "FALSE")

        // When refreshing, the click is tracked with no label; otherwise the continue button's
        // text is passed.
        if(viewModel.refreshing)
            viewModel.trackButtonClick(requireContext())
        else
            viewModel.trackButtonClick(requireContext(), getString(R.string.instant_loan_wizard_confirmation_step_continue_btn))
    }

    /**
     * Used by both bottom-button variants, so either one leads to proceed.
     */
    inner class ContinueClickListener : View.OnClickListener  {
        override fun onClick(v: View) {
            proceed()
        }
    }

    /**
     * The click is tracked before branching. When refreshing, the step is done and no new
     * establish request is sent.
     */
    override fun proceed() {
        trackAndContinue()

        if(viewModel.refreshing)
            completeStep()
        else
            submitEstablishLoan()
    }

    /**
     * When refreshing, a BottomContinueButtonView is used; otherwise a LinkTextView showing the
     * continue text; both get a new ContinueClickListener.
     */
    fun createBottomButton() : View {
        val bottomView: View
        if (viewModel.refreshing) {
            bottomView = BottomContinueButtonView(context, false)
            bottomView.setOnClickListener(ContinueClickListener())
        }
        else {
            bottomView =  LinkTextView(getString(R.string.instant_loan_wizard_confirmation_step_continue_btn), context, ContinueClickListener())
        }

        return bottomView
    }

    override fun loadStepData() {
        // Host errors are cleared before the button is replaced.
        host.clearErrors()
        setBottomButtonView(createBottomButton())
    }

    override fun setBottomButtonView(bottomView: View?) {
        host.setBottomButtonView(bottomView)
    }

    override fun createStepContent(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentImmediateLoanConfirmationBinding.inflate(inflater, container, false)

        // Scoped to the activity, so any other caller using this activity's provider gets the same
        // view model instance.
        viewModel = ViewModelProvider(requireActivity() as ImmediateLoanWizardActivity).get(LoanWizardViewModel::class.java)

        // Runs after binding and viewModel are both assigned, since it reads both.
        bindConfirmationDetails()
        return binding.root
    }

    override fun getStepTitleRes(): Int {
        return R.string.instant_loan_wizard_confirmation_step_title
    }

    override fun initStep() {
    }

    override fun shouldShowProgress(): Boolean {
        return true
    }

    override fun performContinue() {
    }

    override fun isStepValid(): Boolean {
        return false
    }

    override fun applyStepText(stepText: String) {
    }

    override fun canContinue(): Boolean {
        return true
    }

    override fun createInputFilters(): Array<InputFilter> {
        return arrayOf()
    }

    override fun getKeyboardInputType(): Int {
        // TYPE_NULL and the empty filter array mean this step takes no typed input.
        return InputType.TYPE_NULL
    }
}
