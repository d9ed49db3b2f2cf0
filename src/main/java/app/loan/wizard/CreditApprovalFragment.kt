/*
 * Runs the credit-approval step of the loan wizard and shares its state with the other steps
 * through the activity's LoanWizardViewModel. Each time the step loads, it shows progress and
 * requests the UI text module. On success the response is stored as customerSaltData and every
 * text view is filled from it on the main thread; on failure an error is shown instead. Approving
 * sets ratePrimeFlag and asks the hosting activity for a credit inquiry. Rejecting opens a
 * confirmation popup whose confirm button queues OPTIONS_STEP and completes the step. The end date
 * in the terms text is a clickable span that opens a calendar; the chosen date goes into the
 * end-date LiveData, whose observer redraws the text.
 */
package app.loan.wizard

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import app.attrs.GoogleAnalyticsTracker
import app.databinding.ImmediateLoanCreditApprovalBinding
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.network.requests.information.InformationRequest
import com.evnovia.discount_business.ui.views.CalendarDialogFragment
import com.evnovia.discount_business.ui.views.GenericPopupFragment
import com.evnovia.discount_business.ui.wizards.immediate_loan_with_credit.ImmediateLoanWizardActivity
import com.evnovia.discount_business.utils.DateHelper
import app.content.DropalData
import wizard.WizardStepFragment
import java.util.Calendar

class CreditApprovalFragment : WizardStepFragment() {

    /**
     * Set in createStepContent; every later view access relies on that having run first.
     */
    private lateinit var binding : ImmediateLoanCreditApprovalBinding
    private val tag = CreditApprovalFragment::class.java.canonicalName
    /**
     * Scoped to the activity, so the fetched texts, the end date and the step list outlive this
     * fragment and are seen by the other steps.
     */
    private val viewModel : LoanWizardViewModel by activityViewModels()

    override fun getKeyboardInputType(): Int {
        return InputType.TYPE_NULL
    }

    override fun getStepTitleRes(): Int {
        return R.string.instant_loan_wizard_credit_approval_step_title
    }

    override fun createInputFilters(): Array<InputFilter> {
        return arrayOf()
    }

    override fun createStepContent(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View? {
        binding = ImmediateLoanCreditApprovalBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun initStep() {
    }

    /**
     * Runs each time the step's data loads, so the text module is fetched again and the views are
     * rebuilt from the fresh response.
     */
    override fun loadStepData() {
        host?.showKeyboard()
        host?.clearErrors()
        requestApproval()
    }

    /**
     * The text response may arrive off the main thread, so updateViews is posted to the UI thread;
     * if the fragment is detached, activity is null and nothing runs.
     */
    private fun refreshOnUiThread() {
        activity?.runOnUiThread {
            updateViews()
        }
    }

    private fun updateViews() {
        binding.levelLayout.visibility = View.VISIBLE
        try {
            // With no purpose the id is 0, and getDrawable throws for that id; the catch below
            // absorbs it and the icon stays as it was.
            val icon = ContextCompat.getDrawable(requireContext(), viewModel.purpose?.getIconRes() ?: 0)
            binding.infoIcon.setImageDrawable(icon)
        }catch (ex : Exception) {
            // the icon is optional, a failed lookup is ignored
        }

        // These getters read customerSaltData, which is why updateViews only runs after
        // InformationCallback.onSuccess has stored it.
        binding.statusText.text = viewModel.getIntroText(requireContext())
        binding.middleText.text = viewModel.buildCustomerDetails()

        renderTerms(true)

        // getSaltText has no built-in fallback, so these four views stay blank when the key is
        // missing from the response.
        binding.textTwo.text = viewModel.getSaltText(LoanTextKey.LOAN_SUBTITLE2)
        binding.textFive.text = viewModel.getSaltText(LoanTextKey.LOAN_TEXT2)
        binding.textThree.text = viewModel.getSaltText(LoanTextKey.LOAN_SUBTITLE3)
        binding.textSix.text = viewModel.getSaltText(LoanTextKey.LOAN_TEXT3)
        binding.textSeven.text = viewModel.getGettingCopyInfo(requireContext())
        binding.labelText.text = viewModel.getAcceptButtonText(requireContext())
        binding.labelText.setOnClickListener{ onApproveClick(it) }
        binding.leftText.text = viewModel.getRejectButtonText(requireContext())
        binding.leftText.setOnClickListener{ onPopupClick(it) }

        // Bound to the view lifecycle; each new end-date value rebuilds the terms text with the
        // date in it.
        viewModel.getEndDateLiveData().observe(viewLifecycleOwner) {
            onLoanDataChanged(it)
        }
    }

    override fun applyStepText(text: String?) {
    }

    override fun isStepValid(): Boolean {
        return false
    }

    override fun canContinue(): Boolean {
        return true
    }

    override fun performContinue() {
    }


    /**
     * Tracks the click, then sets ratePrimeFlag to true before the activity starts the credit
     * inquiry; the cast requires the host to be ImmediateLoanWizardActivity.
     */
    private fun onApproveClick(view: View) {
        trackApprovalClick()
        viewModel.ratePrimeFlag = true
        (requireActivity() as ImmediateLoanWizardActivity).requestCreditInquiry()
    }

    /**
     * The value is ignored, because renderTerms reads the current LiveData value through
     * buildEndDateText itself.
     */
    private fun onLoanDataChanged(data: String?) {
        renderTerms(true)
    }

    private fun onPopupClick(view: View) {
        showInfoPopup()
    }


    /**
     * The opening of the popup is tracked before the dialog is shown; the button labels come from
     * the same getters the tracking in PopupListener uses.
     */
    private fun showInfoPopup() {
        val event = getString(R.string.google_analytics_actionProcessPopup)
        trackPopupEvent(event,null)

        val dialog = GenericPopupFragment.PopupBuilder(requireActivity())
            .setTitle(viewModel.getRejectionApprovalTitle(requireContext()))
            .setTitleColor(R.color.dark_sea_green)
            .setMessage(viewModel.getRejectionDescription(requireContext()))
            .setLeftButton(viewModel.getRejectionCancelText(requireContext()))
            .setRightButton(viewModel.getRejectionConfirmText(requireContext()))
            .build()
        dialog.setListener(PopupListener())
        dialog.showDialog(requireActivity().supportFragmentManager)
    }

    /**
     * POPUP_INFO is added on every call and BUTTON_INFO only when a label is passed; trackAction
     * removes both after sending, so neither carries into the next event.
     */
    private fun trackPopupEvent(event : String, button : String?) {
        viewModel.googleAnalyticsData.addParameter(GoogleAnalyticsTracker.AnalyticsParam.POPUP_INFO.value,
            getString(R.string.google_analytics_popup_info_exit_credit_approval))
        if (button != null)
            viewModel.googleAnalyticsData.addParameter(GoogleAnalyticsTracker.AnalyticsParam.BUTTON_INFO.value, button)
        viewModel.trackAction(requireContext(), event)
    }

    inner class PopupListener : GenericPopupFragment.PopupCallback {

        override fun onLeftClick() {
            trackPopupEvent(getString(R.string.google_analytics_actionProcessPopupButton), viewModel.getRejectionCancelText(requireContext()))
        }

        /**
         * Confirming the rejection clears ratePrimeFlag and adds OPTIONS_STEP, which addStep
         * ignores if it is already listed, before the step completes.
         */
        override fun onRightClick() {
            trackPopupEvent(getString(R.string.google_analytics_actionProcessPopupButton), viewModel.getRejectionConfirmText(requireContext()))
            viewModel.ratePrimeFlag = false
            viewModel.addStep(WizardStep.OPTIONS_STEP)
            completeStep()
        }

        override fun onPopupCancelled() {
            trackPopupEvent(getString(R.string.google_analytics_actionProcessPopupButton), getString(R.string.google_analytics_popup_close))
        }

    }

    private fun requestApproval() {
        // Progress is shown before the text request, and each callback also dismisses it, so no
        // spinner stays up after a failure.
        showProgress()
        viewModel.loadB2cSmeUiText(requireContext(), InformationCallback())
    }

    inner class InformationCallback: InformationRequest.InformationRequestListener {
        override fun onFail(error: BaseResponseData.DiscountResponseError) {
            dismissProgress()
            showPurposesError()
        }

        override fun onSuccess(response: DropalData) {
            dismissProgress()
            // Must be stored before the refresh, since every text in updateViews is read from it.
            viewModel.customerSaltData = response
            refreshOnUiThread()
        }
    }

    private fun trackApprovalClick() {
        viewModel.googleAnalyticsData.addParameter(GoogleAnalyticsTracker.AnalyticsParam.BUTTON_INFO.value, viewModel.getAcceptButtonText(requireContext()))
        val event = getString(R.string.google_analytics_actionProcessApprovalButton)
        viewModel.trackAction(requireContext(), event)
    }

    /**
     * Rebuilds the whole terms text with a fresh DatePickerSpan; without LinkMovementMethod the
     * span gets no taps, so passing false makes the date unclickable.
     */
    private fun renderTerms(isLink : Boolean) {
        binding.textFour.text = viewModel.buildEndDateText(requireContext(), DatePickerSpan())
        binding.textFour.movementMethod = if (isLink) LinkMovementMethod.getInstance() else null
    }

    inner class DatePickerSpan: ClickableSpan() {
        override fun onClick(widget: View) {
            // Turns the link off while the calendar is open; DatePickerListener.onDismissed turns
            // it back on.
            renderTerms(false)
            // Today's date is the default, used when no date has been picked or a piece fails to
            // parse.
            var initialDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
            var initialMonth = Calendar.getInstance().get(Calendar.MONTH)
            var initialYear = Calendar.getInstance().get(Calendar.YEAR)

            val endDateStr = viewModel.getEndDateLiveData().value
            // start from the chosen end date unless only the empty "__/__/__" mask is shown
            if (endDateStr != null && endDateStr != "__/\u2060__/\u2060__" && endDateStr.length < 11 ) {
                    initialDay = endDateStr.subSequence(0,2).toString().toIntOrNull() ?: initialDay
                    initialMonth =  (endDateStr.subSequence(3,5).toString().toIntOrNull()?.minus(1)) ?: initialMonth //java months counting starts from 0
                    initialYear = endDateStr.subSequence(6,10).toString().toIntOrNull() ?: initialYear
            }
            // The calendar allows dates from the business date up to the validity end date, which
            // the view model computes from the same business date plus an offset.
            val businessDate = viewModel.businessDateLiveData.value?.data?.BusinessDate ?: ""
            val minDate = DateHelper.parseDate(businessDate, "yyyyMMdd")
            val maxDate = DateHelper.parseDate(viewModel.getValidityEndDate(), "dd/MM/yyyy")
            val dialog = CalendarDialogFragment.CalendarDialogBuilder()
                .setDateFields(initialYear, initialMonth, initialDay)
                .setTitle(viewModel.getDatePickerTitle(requireContext()))
                .setMinDate(minDate)
                .setMaxDate(maxDate)
                .setListener(DatePickerListener())
                .build()
            dialog.showDialog(requireActivity().supportFragmentManager)
        }
    }
    inner class DatePickerListener : CalendarDialogFragment.DateSelectionListener {
        override fun onDateSelected(calendar: Calendar) {
            val formattedDate = DateHelper.formatCalendar(calendar, "dd/MM/yyyy")
            // Writing the LiveData triggers the observer set in updateViews, which redraws the
            // terms text with the new date.
            viewModel.getEndDateLiveData().value = formattedDate
        }

        override fun onExtra() {
        }

        /**
         * Restores the link that DatePickerSpan turned off when the calendar opened.
         */
        override fun onDismissed() {
            renderTerms(true)
        }

        override fun onCancel() {
        }

    }

}
