package com.evnovia.discount_business.ui.wizards.standing_order_transfer

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.attrs.GoogleAnalyticsTracker
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.ui.views.wheel_picker_view.WheelPickerView
import com.evnovia.discount_business.ui.wizards.single_transfer.SingleTransferViewModel
import app.databinding.WheelPickerBinding
import wizard.WizardStepFragment

/**
 * Fragment handling the repetition selection step.
 */
class StandingOrderRepetitionsFragment : WizardStepFragment(), LimitSelector.LimitSelectorView {

    /**
     * Both view models are scoped to the activity, so this step shares its state with the other
     * wizard steps rather than owning a copy.
     */
    private val transferViewModel by activityViewModels<SingleTransferViewModel>()
    private val stepViewModel by activityViewModels<StandingOrderTransferViewModel>()

    private lateinit var logic: LimitSelector

    private lateinit var binding: WheelPickerBinding

    /**
     * Provides the step title.
     */
    override fun getStepTitleRes(): Int {
        return R.string.reps
    }

    /**
     * Falls back to index 0 when the fragment has no host attached.
     */
    override fun getSelectedIndex(): Int {
        return host?.getStepId() ?: 0
    }

    /**
     * Sets up the content view and returns the root view.
     */
    override fun createStepContent(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching to the container; the wizard host adds the returned root
        // itself.
        binding = WheelPickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Creates input filters for the step (none required in this fragment).
     */
    override fun createInputFilters(): Array<InputFilter> = arrayOf()

    /**
     * Performs actions specific to the current step.
     */
    override fun performContinue() {
        // no-op
    }

    /**
     * Checks if it is possible to continue from the current step.
     */
    override fun canContinue(): Boolean = true

    /**
     * Handles initialization specific to the current step.
     */
    override fun initStep() {
        // no-op
    }

    /**
     * Provides the layout resource ID for the current step content.
     */
    override fun getKeyboardInputType(): Int = InputType.TYPE_NULL

    /**
     * Checks if the step's content is valid.
     */
    override fun isStepValid(): Boolean = false

    /**
     * Applies step-specific text to the UI.
     */
    override fun applyStepText(getStepText: String?) = Unit

    /**
     * Handles actions when the host index changes.
     */
    override fun onHostIndexChanged(newIndex: Int) {
        // Send Analytics.
        val event = stepViewModel.buildAnalyticsEvent(requireContext(), getString(R.string.google_analytics_transfers_actionProcessButtonContinue), "${newIndex + 1}")

        // Only the continue event carries the button-info parameter; the restore event below is
        // sent without it.
        event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.BUTTON_INFO.value, getString(R.string.continue_button_info))
        DiscountApplication.googleAnalyticsTracker.sendEvent(requireContext(), event)
    }

    /**
     * The reported step number is one-based, so index 0 is sent as "1".
     */
    override fun onStepRestored(newIndex: Int) {
        // Send Analytics.
        val event = stepViewModel.buildAnalyticsEvent(requireContext(), getString(R.string.google_analytics_transfers_actionProcessStep), "${newIndex + 1}")

        DiscountApplication.googleAnalyticsTracker.sendEvent(requireContext(), event)
    }
    /**
     * Proceeds to the next step based on the selected repetition.
     */
    override fun proceed() {
        // Reads the picker's current item at the moment of continuing, so a selection still
        // animating is taken as it stands.
        logic.onLimitSelected(binding.picker.getSelectedItem())
    }

    /**
     * The repetitions are chosen: the wizard goes on to the next step.
     */
    override fun onNext() {
        host.completeStep()
    }

    /**
     * Dismisses the progress indicator.
     */
    override fun dismissProgress() {
        host.dismissProgress()
    }

    override fun loadStepData() {
        // Loading step data hands control to the selector's dismiss path rather than fetching
        // anything here.
        logic.onDismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The selector is built in onViewCreated, so proceed, loadStepData and showItems must not
        // run before the view exists or the lateinit throws. The step argument is null when the
        // fragment was not created through newInstance.
        logic = LimitSelector(
            context,
            this,
            this.stepViewModel,
            this,
            this.transferViewModel,
            arguments?.getInt("step"))
    }

    /**
     * Updates the UI with the list of repetition options.
     */
    override fun showItems(options: ArrayList<String>, selectedPosition: Int) {
        binding.apply {
            // The items are set on the picker after a short delay.
            picker.postDelayed({ picker.setItems(options, selectedPosition) }, 200)
            picker.setSwipeListener(InnerSwipeListener())
        }
    }

    /**
     * Handles swipe gestures for navigating through steps.
     */
    inner class InnerSwipeListener : WheelPickerView.SwipeListener {
        /**
         * Swiping left steps the wizard back, while swiping right is ignored, so there is no forward
         * gesture here.
         */
        override fun onSwipeLeft() {
            host.showPreviousStep()
        }

        override fun onSwipeRight() { /* NOOP */ }
    }

    companion object {

        fun newInstance(step: Int): WizardStepFragment {
            val fragment = StandingOrderRepetitionsFragment()
            val args = Bundle()
            // The "step" key must match the one read in onViewCreated.
            args.putInt("step", step)
            fragment.arguments = args
            return fragment
        }

    }
}
