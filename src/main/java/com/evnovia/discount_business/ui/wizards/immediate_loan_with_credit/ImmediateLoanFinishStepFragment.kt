/*
 * Final wizard step that shows a summary of the established loan, read from the
 * LoanWizardViewModel it shares with the host activity. When the step content is created, the
 * binding is inflated and then filled from the view model's establish data and authorization info.
 * The nested details item gets the establish data, the authorization bean, the solbelio data and
 * the disclaimers, and its callbacks go to listeners created from ImmediateLoanWizardActivity.
 * This step ignores text input, always allows continuing, and takes no action on continue.
 */
package com.evnovia.discount_business.ui.wizards.immediate_loan_with_credit

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.databinding.ImmediateLoanFinishBinding
import app.format.FormatUtils
import app.loan.wizard.LoanWizardViewModel
import com.ideomobile.DiscountBusiness.R
import wizard.WizardStepFragment

class ImmediateLoanFinishStepFragment : WizardStepFragment() {


    private val TAG = ImmediateLoanFinishStepFragment::class.java.canonicalName

    /**
     * Scoped to the activity, so this step sees the same instance, and the same establish data,
     * that the earlier wizard steps filled in.
     */
    private val viewModel: LoanWizardViewModel by activityViewModels()



    private lateinit var binding: ImmediateLoanFinishBinding

    private fun bindLoanData() {
        val establish = binding

        // Falls back to the last establish data and writes it back into the shared view model, so
        // later reads of loanEstablishData see the same value.
        if (viewModel.loanEstablishData == null) {
            viewModel.loanEstablishData = viewModel.lastEstablishData
        }

        // Both values are required; if either is null, nothing is bound and the layout keeps the
        // defaults it was inflated with.
        if (viewModel.loanEstablishData != null
            && viewModel.activeAuthorizationInfo != null
        ) {

            viewModel.loanEstablishData!!.let {
                establish.amount.setText(it.getEstablishLoan().getLoanAmount().toString())
                val purpose = viewModel.purpose?.description
                // A null or empty purpose description hides the whole fourth row instead of
                // showing a blank value.
                if (purpose.isNullOrEmpty()) {
                    establish.fourthRow.visibility = View.GONE
                } else {
                    establish.fourthRow.setTextViewText(viewModel.purpose!!.description ?: "")
                }
                // Shows the total of the first payment-block line entry, after a currency symbol;
                // an empty entry list makes get(0) throw.
                establish.secondRow.setTextViewText(
                    "\u20AA ${it.getEstablishLoan().getAmortizationSchedule()
                        .getPaymentBlock().getLineEntry().get(0).totalPaymentAmount}"
                )
                establish.thirdRow.setTextViewText(
                    FormatUtils.trimLeadingZeros(
                        it.getEstablishLoan().getLoanNumOfPayments()
                    )
                )
                // These casts assume the host is ImmediateLoanWizardActivity; any other host
                // throws ClassCastException.
                establish.firstRow.setTextViewText(
                    viewModel.buildInterestSpan(
                        requireContext(),
                        (requireActivity() as ImmediateLoanWizardActivity).InterestClickableSpan()
                    )
                )
                // Needed so that the clickable interest span inside the row responds to taps.
                establish.firstRow.enableLinkMovement()

                // The pair's first value is passed as the disclaimer title and the second as the
                // disclaimer text, matching bindLoanData's last two parameters.
                val disclaimers = viewModel.getDisclaimers()
                establish.detailsItem.bindLoanData(
                    it,
                    viewModel.activeAuthorizationInfo!!,
                    (requireActivity() as ImmediateLoanWizardActivity).ConfirmationDetailsListener(),
                    viewModel.getSolbelioData(),
                    disclaimers.first, disclaimers.second
                )
            }
        }
    }

    override fun createStepContent(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ImmediateLoanFinishBinding.inflate(inflater, container, false)
        // The binding must be assigned first, because bindLoanData reads it.
        bindLoanData()
        return binding.root
    }


    override fun getStepTitleRes(): Int {
        return R.string.instant_loan_wizard_finish_step_title

    }
    override fun performContinue() {
    }

    override fun canContinue(): Boolean = true

    override fun createInputFilters(): Array<InputFilter> {
       return emptyArray()
    }

    override fun getKeyboardInputType(): Int {
        return InputType.TYPE_NULL
    }

    override fun initStep() {
    }

    override fun isStepValid(): Boolean = false

    override fun loadStepData() {
    }

    override fun applyStepText(text: String) {
    }

}
