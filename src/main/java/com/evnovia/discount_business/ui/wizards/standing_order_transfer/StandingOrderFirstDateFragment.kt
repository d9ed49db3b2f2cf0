/*
 * Lets the user pick the first date of a standing order on a date picker limited to the range from
 * now to six months ahead. The date is kept as a "dd/MM/yyyy" string in the activity-scoped
 * standing order view model. On view creation a stored date is restored if it has not passed, and
 * cleared if it has. Picker changes and the separator tap write the date back. Loading the step
 * removes four later steps from the shared single transfer view model, and continuing with a
 * stored date adds the Reps step back. Analytics events carry a one-based step number.
 */
package com.evnovia.discount_business.ui.wizards.standing_order_transfer

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.fragment.app.activityViewModels
import app.attrs.GoogleAnalyticsTracker
import app.databinding.TransferDateLayoutBinding
import app.format.FormatUtils
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.ui.wizards.single_transfer.SingleTransferViewModel
import com.evnovia.discount_business.ui.wizards.single_transfer.SingleTransferWizardLogic
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import wizard.WizardStepFragment

class StandingOrderFirstDateFragment : WizardStepFragment() {

    companion object Factory {
        fun create(): WizardStepFragment =
            StandingOrderFirstDateFragment()
    }

    /**
     * Both view models are scoped to the activity, so the stored date and the step list are shared
     * with the other wizard steps.
     */
    private val standingOrderViewModel: StandingOrderTransferViewModel by activityViewModels()
    private val singleTransferViewModel: SingleTransferViewModel by activityViewModels()
    private lateinit var binding: TransferDateLayoutBinding

    override fun getKeyboardInputType(): Int = InputType.TYPE_NULL

    override fun getStepTitleRes(): Int = com.ideomobile.DiscountBusiness.R.string.first_trans

    override fun isStepValid(): Boolean = false

    override fun createInputFilters(): Array<InputFilter> = emptyArray()

    override fun applyStepText(text: String?) {}

    override fun initStep() {}

    override fun canContinue(): Boolean = true

    override fun performContinue() {}

    /**
     * With no stored date nothing happens and the wizard stays on this step.
     */
    override fun proceed() {
        val firstDate = standingOrderViewModel.getDate()
        if (!firstDate.isNullOrEmpty()) {
            singleTransferViewModel.addStep(SingleTransferWizardLogic.WizardStep.Reps)
            host?.completeStep()
        }
    }

    /**
     * Reps, Indexing, Amount and Confirmation are taken out each time this step loads, and proceed
     * adds only Reps back.
     */
    override fun loadStepData() {
        host?.dismissProgress()
        singleTransferViewModel.removeStep(SingleTransferWizardLogic.WizardStep.Reps)
        singleTransferViewModel.removeStep(SingleTransferWizardLogic.WizardStep.Indexing)
        singleTransferViewModel.removeStep(SingleTransferWizardLogic.WizardStep.Amount)
        singleTransferViewModel.removeStep(SingleTransferWizardLogic.WizardStep.Confirmation)
    }

    override fun createStepContent(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TransferDateLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.startLabel.text = resources.getString(R.string.first_date)
        binding.separator.setOnClickListener { onDateButtonClicked(binding, this, it) }
        val calendar = Calendar.getInstance()
        // The minimum is the current moment, so today is the earliest day the picker allows.
        binding.datePicker.minDate = calendar.timeInMillis

        val maxCalendar = Calendar.getInstance()
        // The maximum is the same moment six months later, so the picker's range spans six
        // calendar months from today.
        maxCalendar.add(Calendar.MONTH, 6)
        binding.datePicker.maxDate = maxCalendar.timeInMillis
        var isBeforeNow = false
        // A stored date that has already passed is dropped instead of being restored
        if (FormatUtils.hasText(standingOrderViewModel.getDate())) {
            // The stored date gets 23:59 appended, so a stored date equal to today is compared at
            // the end of the day and still counts as not passed. Text not in dd/MM/yyyy form makes
            // parse throw.
            val oldDateValue =
                SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.US).parse("${standingOrderViewModel.getDate()} 23:59")
            if (oldDateValue.time >= calendar.timeInMillis) calendar.time = oldDateValue
            else isBeforeNow = true
        }

        // At this point the calendar holds either the current time or the restored date at 23:59.
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        binding.datePicker.init(year, month, day, DateChangedListener())
        val selectedDate = formatDate(year, month, day)
        // When the stored date has passed, the picker shows today, but the view model date is set
        // to null and the value text is left as is. Proceed then does nothing until the user
        // changes the picker or taps the separator.
        if (!isBeforeNow) {
            standingOrderViewModel.setDate(selectedDate)
            binding.valueText.text = selectedDate
        } else {
            standingOrderViewModel.setDate(null)
        }
    }

    private fun onDateButtonClicked(
        binding: TransferDateLayoutBinding,
        fragment: StandingOrderFirstDateFragment,
        view: View
    ) {
        // The first tap with no stored date saves whatever the picker currently shows, which is
        // today after a past date was dropped. Later taps only show the picker.
        binding.datePicker.visibility = View.VISIBLE
        val firstDate = fragment.standingOrderViewModel.getDate()
        if (firstDate.isNullOrEmpty()) {
            val currentDate =
                fragment.formatDate(
                    binding.datePicker.year,
                    binding.datePicker.month,
                    binding.datePicker.dayOfMonth
                )
            fragment.standingOrderViewModel.setDate(currentDate)
            binding.valueText.text = currentDate
        }
    }

    inner class DateChangedListener : DatePicker.OnDateChangedListener {
        /**
         * monthOfYear is zero-based, as Calendar.MONTH expects, so it is passed on unchanged.
         */
        override fun onDateChanged(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
            val selectedDate = formatDate(year, monthOfYear, dayOfMonth)
            binding.valueText.text = selectedDate
            standingOrderViewModel.setDate(selectedDate)
        }
    }

    private fun formatDate(year: Int, monthOfYear: Int, dayOfMonth: Int): String {
        // The time of day comes from the current moment, but only the day, month and year are
        // formatted. For example, year 2030, month 0 and day 5 give "05/01/2030".
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, monthOfYear)
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        val format = SimpleDateFormat("dd/MM/yyyy")
        return format.format(calendar.time)
    }

    override fun onHostIndexChanged(index: Int) {
        // The host index is zero-based, so it is sent plus one. Index 0 is reported as "1".
        val event = standingOrderViewModel.buildAnalyticsEvent(
            requireContext(),
            getString(R.string.google_analytics_transfers_actionProcessButtonContinue),
            (index + 1).toString()
        )
        event.addParameter(
            GoogleAnalyticsTracker.AnalyticsParam.BUTTON_INFO.value,
            getString(R.string.continue_button_info)
        )
        DiscountApplication.googleAnalyticsTracker.trackEvent(requireContext(), event)
    }

    /**
     * Sends the step analytics event with the same one-based numbering, but without the button
     * info parameter.
     */
    override fun onStepRestored(index: Int) {
        val event = standingOrderViewModel.buildAnalyticsEvent(
            requireContext(),
            getString(R.string.google_analytics_transfers_actionProcessStep),
            (index + 1).toString()
        )
        DiscountApplication.googleAnalyticsTracker.trackEvent(requireContext(), event)
    }

}
