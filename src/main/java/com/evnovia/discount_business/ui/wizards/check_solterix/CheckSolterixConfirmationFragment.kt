/*
 * Shows the confirmation step of the check solterix wizard: two localized texts, plus a bottom
 * button whose label is also localized. Pressing the button shows progress and asks the
 * activity-scoped view model to submit, passing in a listener. On success the listener dismisses
 * progress, stores the response and advances. On failure it dismisses progress and closes the
 * wizard. The step accepts no typed input, and generic continuing is switched off.
 */
package com.evnovia.discount_business.ui.wizards.check_solterix

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.network.requests.solterix_returned_check.SolterixReturnedCheckRequest
import app.databinding.CheckSolterixConfirmationBinding
import app.databinding.WizardWhiteBgBottomContinueButtonBinding
import solterix.response.SolterixResponse
import tracing.ClickTracer
import wizard.WizardStepFragment

/**
 * Confirmation step: the user approves the solterix, the request is sent, and on success the
 * result is stored in the shared view model before moving on.
 */
class CheckSolterixConfirmationFragment : WizardStepFragment() {
    private lateinit var binding: CheckSolterixConfirmationBinding
    /**
     * Shared with the activity so the solterix result set here is read there for the exit
     * message, reference and share text.
     */
    private val viewModel by activityViewModels<CheckSolterixViewModel>()

    private val className: String? = CheckSolterixConfirmationFragment::class.java.canonicalName
    override fun getStepTitleRes() = R.string.check_solterix_confirmation_title

    /**
     * TYPE_NULL, the empty input filters and the no-op applyStepText together leave this step with
     * nothing to type or validate.
     */
    override fun getKeyboardInputType() = InputType.TYPE_NULL

    override fun createStepContent(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; the root is returned so the wizard base can
        // place it.
        binding = CheckSolterixConfirmationBinding.inflate(inflater, container, false)
        bindTexts()
        return binding.root
    }

    private fun bindTexts() {
        binding.fourthText.text = viewModel.getLocalizedText("ConditionalApproval.Title")
        binding.thirdText.text = viewModel.getLocalizedText("ConditionalApproval.SubTitle")
    }

    override fun initStep() {

    }

    override fun shouldShowProgress() = false

    override fun proceed() {
        // Goes straight to the host rather than through canContinue, so the listener's success
        // path is the one way forward.
        host.onStepCompleted()
    }

    /**
     * The try/finally pairs every onClickEnter with an onClickExit, even if showing progress or
     * submitting throws.
     */
    inner class ConfirmClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            ClickTracer.onClickEnter(v)
            try {
                // Progress is shown before the request starts, and both listener callbacks dismiss
                // it.
                showProgress()
                viewModel.submitSolterix(SolterixReturnedCheckListener())
            } finally {
                ClickTracer.onClickExit()
            }
        }
    }

    override fun loadStepData() {

        // The button is inflated with the fragment's own inflater and handed to the base through
        // setBottomButtonView, not placed in this step's layout.
        val continueButtonBinding = WizardWhiteBgBottomContinueButtonBinding.inflate(layoutInflater)
        continueButtonBinding.continueButtonText.apply {
            text = viewModel.getLocalizedText("ConditionalApproval.Button")
            setOnClickListener(ConfirmClickListener())
        }
        setBottomButtonView(continueButtonBinding.root)
    }

    override fun isStepValid() = true

    override fun applyStepText(text: String?) {

    }

    /**
     * Default continuing is disabled; the step advances only after a successful solterix.
     */
    override fun canContinue() = false

    override fun performContinue() {
    }

    override fun createInputFilters(): Array<InputFilter> {
        return emptyArray()
    }

    inner class SolterixReturnedCheckListener :
        SolterixReturnedCheckRequest.SolterixReturnedCheckRequestListener {
        override fun onSuccess(result: SolterixResponse) {
            dismissProgress()
            // Stored before proceed, so the following steps can already read the result from the
            // shared view model.
            viewModel.solterixResponse = result
            proceed()
        }

        override fun onFailed(error: BaseResponseData.DiscountResponseError) {
            dismissProgress()
            // Any error ends the whole wizard instead of letting the user retry this step.
            closeWizard()
        }
    }


}
