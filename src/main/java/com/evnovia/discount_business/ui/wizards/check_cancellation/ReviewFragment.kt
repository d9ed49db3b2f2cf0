package com.evnovia.discount_business.ui.wizards.check_cancellation

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.evnovia.discount_business.ui.wizards.check_cancellation.CheckCancellationWizardActivity.CheckCancellationViewModel
import com.ideomobile.DiscountBusiness.R
import wizard.WizardStepFragment

/**
 * Check-cancellation step that shows the pending mobility request the cancellation will follow,
 * with its mobilized account, for the user to confirm before the cancellation steps.
 */
class ReviewFragment : WizardStepFragment() {

    private lateinit var viewModel: CheckCancellationViewModel

    override fun isStepValid(): Boolean = false

    override fun performContinue() {
        viewModel.confirmed = true
    }

    override fun canContinue(): Boolean = true

    override fun initStep() {}

    override fun getStepTitleRes(): Int = R.string.check_cancellation

    override fun getKeyboardInputType(): Int = InputType.TYPE_NULL

    override fun loadStepData() {}

    override fun createStepContent(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProviders.of(requireActivity()).get(CheckCancellationViewModel::class.java)
        val request = viewModel.selectedMobilityRequest
        val text = TextView(inflater.context)
        val account = request?.MobilizedAccountInfo
        text.text = if (request == null) "" else
            "${request.RequestNumber} ${request.RequestStatusDesc}\n${account?.MobilizedBankName ?: ""} ${account?.MobilizedBranch ?: ""} ${account?.MobilizedAccount ?: ""}"
        return text
    }

    override fun createBottomButtonView(context: android.content.Context, isActionBanner: Boolean): View =
        createBottomButtonWidget(context, true)

    override fun applyStepText(text: String?) {}

    override fun createInputFilters(): Array<InputFilter> = emptyArray()

    object FACTORY {
        fun create(): ReviewFragment = ReviewFragment()
    }
}
