/*
 * Wizard step for choosing a future transfer date, acting as the DatePickerView whose range,
 * initial date and text are set by DatePickerPresenter. The view model comes from the activity, so
 * it is shared with the other steps of the transfer wizard. The binding is inflated in
 * createStepContent, and the presenter is created in onViewCreated, where it begins observing with
 * this fragment as lifecycle owner. No keyboard input or text filtering is used; tapping the date
 * field reveals the picker. Proceeding queues the Amount step, and entering the step removes it
 * again.
 */
package com.evnovia.discount_business.ui.wizards.single_transfer

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import app.databinding.TransferDateLayoutBinding
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.DiscountApplication
import wizard.WizardStepFragment

class FutureTransferDateFragment : WizardStepFragment(), DatePickerPresenter.DatePickerView {

    private lateinit var binding: TransferDateLayoutBinding
    private lateinit var viewModel: SingleTransferViewModel
    private lateinit var presenter: DatePickerPresenter


    /**
     * Queues the Amount step and moves the wizard on; the step itself never validates and always allows
     * continuing.
     */
    override fun proceed() {
        viewModel.addStep(SingleTransferWizardLogic.WizardStep.Amount)
        host.completeStep()
    }

    override fun loadStepData() {
        host.clearErrors()
        // Undoes what an earlier proceed queued, so the Amount step is added back only when the
        // user proceeds from here again.
        viewModel.removeStep(SingleTransferWizardLogic.WizardStep.Amount)
    }

    override fun createStepContent(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = TransferDateLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun createInputFilters(): Array<InputFilter> = emptyArray()

    override fun isStepValid(): Boolean = false

    override fun initStep() {

    }

    override fun getStepTitleRes(): Int = R.string.future_trans_date

    /**
     * TYPE_NULL requests no text input type for this step.
     */
    override fun getKeyboardInputType(): Int = InputType.TYPE_NULL

    /**
     * Called from the presenter's applyWorkflow; the value is epoch milliseconds.
     */
    override fun setMinDate(timestamp: Long) = binding!!.datePicker.setMinDate(timestamp)

    override fun setMaxDate(timestamp: Long) = binding!!.datePicker.setMaxDate(timestamp)

    protected override fun canContinue(): Boolean = true

    override fun applyStepText(text: String?) {

    }

    override fun performContinue() {
    }

    protected override fun onStepRestored(index: Int) {
        // onStepRestored can arrive before onCreate has set viewModel, and then no event is sent.
        if (!::viewModel.isInitialized) return
        // The step number is reported one-based: index 2 is sent as "3".
        val googleAnalyticsData = viewModel.buildActionProcess("actionProcessStep", (index + 1).toString())
        DiscountApplication.googleAnalyticsTracker.sendEvent(requireContext(), googleAnalyticsData)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to the activity gives every wizard step the same SingleTransferViewModel
        // instance.
        viewModel = ViewModelProviders.of(requireActivity()).get(SingleTransferViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment is passed as both the view and the lifecycle owner for the timestamp
        // observer.
        presenter = DatePickerPresenter(context, this, viewModel, this)

        binding!!.valueText.setOnClickListener { onDateFieldClick(this, it) }
    }

    override fun hideProgress() {
        host.hideProgress()
    }

    override fun dismissProgress() {
        host.dismissProgress()
    }

    override fun initDatePicker(year: Int, month: Int, dayOfMonth: Int, dateChangeListener: DatePickerPresenter.DateChangeListener) {
        binding!!.datePicker.init(year, month, dayOfMonth, dateChangeListener)
    }

    override fun setDate(dateStr: String) {
        binding!!.valueText.setText(dateStr)
    }

    companion object Factory {
        @JvmStatic
        fun create(): WizardStepFragment {
            return FutureTransferDateFragment()
        }

        private fun onDateFieldClick(fragment: FutureTransferDateFragment, view: View?) {
            showDatePicker(fragment, view)
        }

        private fun showDatePicker(fragment: FutureTransferDateFragment, view: View?) {
            // Only makes the picker visible; nothing here hides it again.
            fragment.binding!!.datePicker.visibility = View.VISIBLE
        }
    }
}
