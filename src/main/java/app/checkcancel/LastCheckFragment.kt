/*
 * Wizard step where the user enters the last check number of a range to cancel. createStepContent
 * builds a CheckRangePresenter over the activity-scoped view model. The step implements the
 * presenter's view contract mostly by forwarding each call to the wizard host. Text the host
 * submits goes to the presenter through applyStepText, and the presenter decides whether to
 * advance. Every override that touches presenter or binding relies on createStepContent having run
 * first.
 */
package app.checkcancel

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import app.base.CheckCancellationStepFragment
import app.databinding.LastCheckBinding
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.ui.wizards.check_cancellation.CheckCancellationWizardActivity.CheckCancellationViewModel
import com.evnovia.discount_business.ui.wizards.check_cancellation.CheckCancellationWizardActivity.CheckCancellationWizardActivity
import wizard.WizardStepFragment

class LastCheckFragment : CheckCancellationStepFragment(), CheckRangePresenter.CheckRangeView {
    companion object FACTORY {
        /**
         * Takes no arguments; the step's data comes from the activity-scoped view model.
         */
        fun create(): LastCheckFragment {
            return LastCheckFragment()
        }
    }

    /**
     * lateinit, so using it before createStepContent throws UninitializedPropertyAccessException.
     */
    private lateinit var presenter: CheckRangePresenter
    private lateinit var viewModel: CheckCancellationViewModel
    private lateinit var binding: LastCheckBinding

    private fun setStatusText(text: String) {
        binding.titleText.setText(text)
    }

    override fun initStep() {
        // Each time the step is initialized, the previous watcher is detached and the input
        // cleared.
        presenter.resetLastCheck()
    }

    override fun getStepTitleRes(): Int {
        return R.string.check_cancellation_last_check_title
    }

    
    /**
     * The keyboard offers digits only.
     */
    override fun getKeyboardInputType(): Int {
        return InputType.TYPE_CLASS_NUMBER
    }

    override fun showStatusText(text: String) {
        // requireActivity throws once the fragment is detached, so updates after detach are
        // dropped.
        if (isAdded) {
            requireActivity().runOnUiThread { setStatusText(text) }
        }
    }

    override fun createInputFilters(): Array<InputFilter?> {
        return presenter.getInputFilters()
    }

    
    override fun setContinueVisibility(visibility: Int) {
        host.setContinueButtonVisibility(visibility)
    }

    override fun getStepSubtitle(): String {
        return getString(R.string.enter_last_check_num_hint)
    }

    
    override fun setLastCheckWatcher(watcher: CheckRangePresenter.CheckNumberWatcher) {
        // Detaches the given watcher from the host input.
        host.removeTextWatcher(watcher)
    }

    override fun isStepValid(): Boolean {
        // Always true; the real check happens in the presenter when applyStepText submits the
        // text.
        return true
    }

    override fun performContinue() {}

    override fun canContinue(): Boolean {
        return true
    }

    override fun getRetryCode(): Int {
        // Example: step id 5 gives retry code 3.
        return host.getStepId() - 2
    }

    override fun applyStepText(text: String?) {
        presenter.onLastCheckEntered(text)
    }

    override fun closeWizard() {
        // The presenter's closeWizard request is carried out by asking the host for the keyboard.
        host.requestKeyboard()
    }

    /**
     * The range has cancellable checks, so the wizard moves on to choosing among them.
     */
    override fun onCancellableChecksFound() {
        host.onStepCompleted()
    }

    override fun setInputText(text: String?) {
        host.setInputText(text)
    }

    override fun dismiss() {}

    /**
     * Continue starts hidden and appears only once the watcher sees text.
     */
    override fun setupContent(watcher: CheckRangePresenter.CheckNumberWatcher) {
        host.addTextWatcher(watcher)
        host.setKeyboardListener(KeyboardListener())
        host.setContinueLabel(requireActivity().resources.getString(R.string.continue_action))
        host.setContinueButtonVisibility(View.INVISIBLE)
    }

    
    override fun clearError() {
        host.resetView()
    }

    override fun clearInput() {
        host.setContinueButtonVisibility(View.INVISIBLE)
        // Clearing hides Continue, signals cancellation to the host, then clears its errors.
        host.onCancelled()
        host.clearErrors()
    }

    override fun getErrorCodes(): Array<String?> {
        return requireContext().getResources()
            .getStringArray(R.array.cancellation_check_wizard_info_array_2)
    }

    override fun getErrorMessage(): String {
        return getString(R.string.cancellation_check_wizard_info_array_2_title)
    }


    override fun loadStepData() {
        // Goes through the presenter back to closeWizard, which requests the keyboard.
        presenter.onInfoTapped()
    }


    override fun showErrorMessage(messageRes: Int) {
        host.showError(getString(messageRes))
    }

    
    override fun setBusy(inputTop: Int, pagerTop: Int, keyboardHeight: Int) {
        // The layout measurements are ignored; each call attaches a new watcher through the
        // presenter.
        presenter.setupWatcher()
    }

    override fun createStepContent(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LastCheckBinding.inflate(inflater, container, false)
        // Scoped to the activity, so all wizard steps share the check numbers and the check lists.
        viewModel = ViewModelProviders.of(requireActivity()).get(
            CheckCancellationViewModel::class.java
        )
        presenter = CheckRangePresenter(
            activity as CheckCancellationWizardActivity,
            viewModel,
            this,
            viewLifecycleOwner
        )
        return binding.getRoot()
    }
}
