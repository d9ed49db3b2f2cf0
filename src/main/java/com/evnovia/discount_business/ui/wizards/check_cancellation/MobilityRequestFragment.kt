package com.evnovia.discount_business.ui.wizards.check_cancellation

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.evnovia.discount_business.data.checkCancellation.MobilityRequestsResponse
import com.evnovia.discount_business.ui.wizards.check_cancellation.CheckCancellationWizardActivity.CheckCancellationViewModel
import com.ideomobile.DiscountBusiness.R
import tracing.ClickTracer
import wizard.WizardStepFragment

/**
 * Check-cancellation step for an account with pending account-mobility requests: it shows the
 * requests (or the single preselected one) and the user picks the one the cancellation belongs to.
 */
class MobilityRequestFragment : WizardStepFragment() {

    private lateinit var viewModel: CheckCancellationViewModel

    override fun isStepValid(): Boolean = false

    override fun performContinue() {}

    override fun canContinue(): Boolean = viewModel.selectedMobilityRequest != null

    override fun initStep() {}

    override fun getStepTitleRes(): Int = R.string.check_cancellation

    override fun getKeyboardInputType(): Int = InputType.TYPE_NULL

    override fun loadStepData() {}

    override fun createStepContent(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProviders.of(requireActivity()).get(CheckCancellationViewModel::class.java)
        val list = LinearLayout(inflater.context)
        list.orientation = LinearLayout.VERTICAL
        val single = arguments?.getBoolean(SINGLE_REQUEST) ?: false
        val requests = if (single && viewModel.selectedMobilityRequest != null) listOf(viewModel.selectedMobilityRequest!!) else viewModel.mobilityRequests
        requests.forEachIndexed { index, request ->
            val row = TextView(inflater.context)
            row.text = describe(request)
            row.setPadding(0, 24, 0, 24)
            row.setOnClickListener(RequestClickListener(index, request))
            list.addView(row)
        }
        return list
    }

    private fun describe(request: MobilityRequestsResponse.MobilityRequestsBody.MobilityRequest): String =
        "${request.RequestNumber} ${request.RequestStatusDesc} ${request.MobilizationDate}"

    override fun applyStepText(text: String?) {}

    override fun createInputFilters(): Array<InputFilter> = emptyArray()

    inner class RequestClickListener(private val index: Int, private val request: MobilityRequestsResponse.MobilityRequestsBody.MobilityRequest) : View.OnClickListener {
        override fun onClick(v: View) {
            ClickTracer.onClickEnter(v)
            try {
                viewModel.selectedIndex = index
                viewModel.selectedMobilityRequest = request
                // The checks are then those of the request's moved account: a lone request goes on to the
                // cancellation's steps, one picked of several is reviewed first.
                viewModel.mobilizedAccountDiffers = true
                viewModel.pendingChange = viewModel.pendingRequestCount != 1
                proceed()
            } finally {
                ClickTracer.onClickExit()
            }
        }
    }

    object FACTORY {
        fun create(singleRequest: Boolean): MobilityRequestFragment {
            val fragment = MobilityRequestFragment()
            fragment.arguments = Bundle().apply { putBoolean(SINGLE_REQUEST, singleRequest) }
            return fragment
        }
    }

    companion object {
        private const val SINGLE_REQUEST = "singleRequest"
    }
}
