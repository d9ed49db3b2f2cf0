/*
 * Shows a wizard confirmation step that renders the payment details held in an activity-scoped
 * GovPaymentSummaryViewModel. createStepContent inflates the binding, fetches the view model and
 * starts a TalriRexLogic that is given this fragment as its view. The status string handled in
 * onTransactionStatus then decides whether bindSummary draws the full summary, a reduced
 * error-mode summary, or a dialog first. bindSummary fills TitleValueBinding rows through
 * showField, showCommission and showLegalTerms, then notifies the logic. The bottom button and
 * proceed complete the step, while dialog buttons either redraw the summary or finish the
 * activity.
 */
package app.payments.summary

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.cashflow.GovPaymentSummaryViewModel
import app.databinding.TalriRexSummaryBinding
import app.databinding.TitleValueBinding
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.data.Currency
import com.evnovia.discount_business.ui.views.GenericPopupFragment
import com.evnovia.discount_business.ui.wizards.BottomContinueButtonView
import com.evnovia.discount_business.ui.wizards.single_transfer.SingleTransferFragment
import tracing.ClickTracer
import wizard.WizardStepFragment

class TalriRexSummaryFragment : WizardStepFragment(), TalriRexLogic.TalriRexLogicView {

    private val fragmentClassName: String? = SingleTransferFragment::class.java.getCanonicalName()
    /**
     * Assigned in createStepContent. Every method that reads these must run after that, or the
     * lateinit access throws.
     */
    private lateinit var binding: TalriRexSummaryBinding
    private lateinit var viewModel: GovPaymentSummaryViewModel
    private lateinit var logic: TalriRexLogic

    override fun getKeyboardInputType(): Int {
        // TYPE_NULL: this step takes no typed input.
        return InputType.TYPE_NULL
    }

    override fun getStepTitleRes(): Int {
        return R.string.confirm
    }

    override fun canContinue(): Boolean {
        return true
    }

    override fun isStepValid(): Boolean {
        return false
    }

    override fun performContinue() {

    }

    override fun initStep() {

    }

    override fun loadStepData() {

    }

    override fun onStepAttached() {
        super.onStepAttached()
    }

    override fun createInputFilters(): Array<InputFilter>? {
        return null
    }

    override fun shouldShowProgress(): Boolean {
        return true
    }

    override fun applyStepText(text: String?) {

    }

    override fun onStepShown() {}

    override fun onLoadingFinished(responseCode: Boolean) {
        // Native flow is enabled only on a true result, but showProgress is called either way.
        if (responseCode) {
            host.enableNativeFlow()
        }
        host.showProgress()
    }


    override fun createStepContent(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        // The generated binding type for this layout is TalriRexSummaryBinding. The view model
        // comes from the activity's provider, so this fragment shares the instance that other
        // fragments of the same activity receive.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_gov_elvevo_summary, parent, false)
        viewModel = ViewModelProvider(requireActivity()).get(GovPaymentSummaryViewModel::class.java)
        // start() runs only after binding, viewModel and logic are all assigned, so any callback
        // it triggers can already use them.
        logic = TalriRexLogic(requireContext(), viewModel, this, getViewLifecycleOwner())
        logic.start()
        return binding.root
    }

    override fun onTransactionStatus(transactionStatus: String?) {

        // Status codes are interpreted only when host.getCurrentStep() is 0; on any other step the
        // summary is drawn in error mode. For example, "initTransaction" draws the full summary,
        // and "" draws it with isError true, which hides the commission and the business date. A
        // null or unknown status falls to else and is shown as the popup message.
        if (host.getCurrentStep() == 0) {
            host.clearErrors()
            when (transactionStatus) {
                "" -> bindSummary(true)
                "initTransaction" -> bindSummary(false)
                "rtgsClosed" -> {
                    // Eligible users get a dialog with entry 25 of the error array; others see the
                    // error-mode summary.
                    if (viewModel.isEligible) {
                        showErrorDialog(requireContext().resources.getStringArray(R.array.gov_elvevo_summary_errors)[25])
                    } else {
                        bindSummary(true)
                    }
                }
                "bankerApproval" -> {
                    if (viewModel.isEligible) {
                        // isConfirmed is set before the dialog appears, so it stays true whichever
                        // button is pressed.
                        viewModel.isConfirmed = true
                        showErrorDialog(requireContext().resources.getStringArray(R.array.gov_elvevo_summary_errors)[23])
                    } else {
                        bindSummary(true)
                    }
                }
                "bankerApproval2" -> {
                    if (viewModel.isEligible) {
                        viewModel.isConfirmed = true
                        showErrorDialog(requireContext().resources.getStringArray(R.array.gov_elvevo_summary_errors)[24])
                    } else {
                        bindSummary(true)
                    }
                }
                else -> {
                    // The raw status text becomes the message. This popup uses
                    // ErrorDialogListener, not DialogCallback.
                    GenericPopupFragment.PopupBuilder(activity).setIcon(R.drawable.ic_failed_icon).setMessage(transactionStatus).setRightButtonRes(R.string.confirm).build().let {
                        it.setListener(ErrorDialogListener())
                        it.showDialog(requireActivity().supportFragmentManager)
                    }
                }
            }
        } else {
            bindSummary(true)
        }
    }

    override fun createBottomButtonView(context: Context?, enabled: Boolean): View {
        val onClickListener = ConfirmClickListener()
        val buttonText = context?.getString(R.string.continue_action)
        // Clicking the button completes the step. A null context leaves the button text null.
        val view = BottomContinueButtonView(context, false)
        view.setOnClickListener(onClickListener)
        view.setButtonText(buttonText)
        return view
    }

    override fun bindSummary(isError: Boolean) {

        // With no actionsStatus nothing is drawn, yet logic.onSummaryShown still runs below.
        viewModel.actionsStatus?.let {

            binding.amountText.text = it.getBillAmount()
            binding.titleText.text = logic.getTitle()

            if (!isError) {
                // In error mode the commission row is not touched, so it keeps whatever state the
                // layout or an earlier bind left.
                showCommission(binding.talriRexCommissions, logic.getCommission())
            }

            showField(binding.talriRexAccountNum, getString(R.string.gov_elvevo_summary_step_account_number), it.getAccountNumber(), getString(R.string.paymentDetails))
            showField(binding.talriRexInstituteName, getString(R.string.gov_elvevo_summary_step_institute_name), it.getInstituteName())
            showField(binding.talriRexPaymentName, getString(R.string.gov_elvevo_summary_step_payment_name), it.getPaymentName())
            // This row prefixes the amount with the NIS symbol, while amountText above shows the
            // bare amount.
            showField(binding.talriRexBillAmount, getString(R.string.gov_elvevo_summary_step_bill_amount), Currency.getCurrencySymbol(Currency.NIS) + it.getBillAmount())

            // A payment method of "1" or "2" picks a label. Any other value gives null, which
            // showField hides.
            val type = when (it.getPaymentMethod()) {
                "1" -> getString(R.string.gov_elvevo_summary_step_payment_type1)
                "2" -> getString(R.string.gov_elvevo_summary_step_payment_type2)
                else -> null
            }

            showField(binding.talriRexPaymentType, getString(R.string.gov_elvevo_summary_step_payment_type), type)

            if (!isError) {

                // The business date shows only when all three hold: not error mode, isRtgsOpen()
                // false and isFutureDated false. For example, isError false with isRtgsOpen false
                // and isFutureDated true hides it.
                if (!viewModel.isRtgsOpen()) {
                    if (!viewModel.isFutureDated) {
                        showField(binding.talriRexBusinessDate, getString(R.string.gov_elvevo_summary_step_business_date), logic.getBusinessDate())
                    } else {
                        binding.talriRexBusinessDate.container.visibility = View.GONE
                    }
                } else binding.talriRexBusinessDate.container.visibility = View.GONE

            } else binding.talriRexBusinessDate.container.visibility = View.GONE

            if (viewModel.isFutureDated) {
                // A future-dated payment with a null or empty date hides the future-date row and
                // leaves the header extras as they were.
                if (!it.getFutureDate().isNullOrEmpty()) {
                    binding.keyValueText.visibility = View.VISIBLE
                    binding.keyValueText.setTextViewText(it.getFutureDate())
                    showField(binding.talriRexSummaryStepFutureDate, getString(R.string.gov_elvevo_summary_step_future_date), it.getFutureDate())
                    binding.balanceText.visibility = View.VISIBLE
                    binding.iconImage.visibility = View.VISIBLE
                } else binding.talriRexSummaryStepFutureDate.container.visibility = View.GONE
            } else binding.talriRexSummaryStepFutureDate.container.visibility = View.GONE

            showField(binding.talriRexOrderNum, getString(R.string.gov_elvevo_summary_step_order_number), it.getOrderNum())

            // Legal terms are drawn only when required; otherwise the row keeps its layout state.
            if (logic.isLegalTermsRequired()) {
                showLegalTerms(binding.talriRexLegalTerms, logic.isLegalTermsOpen())
            }
        }
        logic.onSummaryShown()
    }

    /**
     * For title and value, visibility is only ever set to GONE here, so a row hidden by an earlier
     * call stays hidden when a later call supplies a value. An empty string counts as a value and
     * shows as blank text, while an empty subtitle is hidden.
     */
    private fun showField(binding: TitleValueBinding, title: String, value: String?, subTitle: String? = null) {
        if (!subTitle.isNullOrEmpty()) {
            binding.subtitleText.text = subTitle
            binding.subtitleText.visibility = View.VISIBLE
        } else binding.subtitleText.visibility = View.GONE

        if (value != null) {
            binding.titleText.text = title
            binding.valueText.text = value
        } else {
            binding.titleText.visibility = View.GONE
            binding.valueText.visibility = View.GONE
        }
    }

    private fun showCommission(binding: TitleValueBinding, value: String?) {
        // The binding parameter shadows the fragment's field, so this.binding is needed to reach
        // topDivider. The title view is hidden in both cases.
        if (value != null) {
            binding.subtitleText.visibility = View.VISIBLE
            binding.subtitleText.text = getString(R.string.commisionTitle)
            binding.valueText.text = value
            this.binding.topDivider.visibility = View.VISIBLE
        } else binding.valueText.visibility = View.GONE
        binding.titleText.visibility = View.GONE
    }

    /**
     * Open terms get plain text; closed terms get two underlined phrases.
     */
    private fun showLegalTerms(binding: TitleValueBinding, isOpen: Boolean) {
        this.binding.bottomDivider.visibility = View.VISIBLE
        binding.root.visibility = View.VISIBLE
        binding.subtitleText.text = getString(R.string.gov_elvevo_summary_step_legal_terms_title)
        binding.subtitleText.visibility = View.VISIBLE
        binding.valueText.visibility = View.GONE
        binding.titleText.text = if (isOpen) {
            getString(R.string.gov_elvevo_summary_step_legal_terms_masleka_open)
        } else {
            val string = getString(R.string.gov_elvevo_summary_step_legal_terms_masleka_close)
            val spannableString = SpannableStringBuilder(string)

            val subString = getString(R.string.gov_elvevo_summary_step_legal_terms_masleka_close_t1)
            // Only the first occurrence of each phrase is underlined. Both phrases must occur in
            // the closed text, because indexOf otherwise returns -1 and setSpan rejects a negative
            // start. Example: in "Read terms and fees" with the phrase "terms", from is 5 and to
            // is 10.
            var from = string.indexOf(subString)
            var to = from + subString.length
            spannableString.setSpan(UnderlineSpan(), from, to, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            val subString2 = getString(R.string.gov_elvevo_summary_step_legal_terms_masleka_close_t2)
            from = string.indexOf(subString2)
            to = from + subString2.length
            spannableString.setSpan(UnderlineSpan(), from, to, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            spannableString
        }
    }

    private fun showErrorDialog(message: String) {
        // The left button continues by redrawing the summary in error mode. The right button or
        // cancelling closes the activity.
        GenericPopupFragment.PopupBuilder(activity).setMessage(message).setLeftButtonRes(R.string.continue_action).setRightButtonRes(R.string.cancel_button).build().let {
            it.setListener(DialogCallback())
            it.showDialog(requireActivity().supportFragmentManager)
        }
    }

    override fun proceed() {
        // Native flow is enabled before completeStep, in the same order the confirm button uses.
        host.enableNativeFlow()
        host.completeStep()
    }

    override fun onBottomButtonReady(buttonView: BottomContinueButtonView) {
        host.setBottomButtonView(buttonView)
    }

    inner class ConfirmClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            ClickTracer.onClickEnter(v)
            // finally makes onClickExit run even when completeStep throws, so each enter stays
            // paired with an exit.
            try {
                host.enableNativeFlow()
                host.completeStep()
            } finally {
                ClickTracer.onClickExit()
            }
        }
    }

    inner class DialogCallback : GenericPopupFragment.PopupCallback {

        override fun onPopupCancelled() {
            requireActivity().finish()
        }

        override fun onLeftClick() {
            // Redraws in error mode, which hides the business date and skips the commission.
            bindSummary(true)
        }

        override fun onRightClick() {
            requireActivity().finish()
        }
    }

    companion object {
        fun newInstance(): TalriRexSummaryFragment {
            // An empty Bundle is set so that arguments is non-null.
            return TalriRexSummaryFragment().apply { arguments = Bundle() }
        }
    }
}
