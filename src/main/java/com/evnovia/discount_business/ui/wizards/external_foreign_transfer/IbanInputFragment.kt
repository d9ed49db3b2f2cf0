/*
 * Implements one wizard step where the user types into labelText, which is capped at 21 characters
 * and requests a numeric keyboard, and can tick an owner checkbox. The fragment is the view side
 * of ForeignTransferPresenter. The presenter is built in onViewCreated with the activity-scoped
 * ExternalForeignTransferViewModel and calls back through the view methods here, most of which
 * forward to the wizard host. loadStepData and clearBusy call presenter.attach, setBusy calls
 * detachWatcher, and proceed and onInputChanged both go to presenter.onContinue. The checkbox
 * state lives only in viewModel.myAccountOtherBank.
 */
package com.evnovia.discount_business.ui.wizards.external_foreign_transfer

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.utils.AccessibilityHelper
import app.databinding.CheckBoxLayoutBinding
import app.databinding.IbanStepBinding
import tracing.ClickTracer
import wizard.WizardStepFragment

class IbanInputFragment : WizardStepFragment(), ForeignTransferPresenter.ForeignTransferView {
    /**
     * Assigned in createStepContent. Every method that touches binding, including onViewCreated,
     * depends on that having run first, otherwise the lateinit access throws.
     */
    private lateinit var binding: IbanStepBinding

    /**
     * Scoped to the activity, so myAccountOtherBank outlives this fragment's view and is shared
     * with any fragment of the activity that requests the same view model.
     */
    private val viewModel: ExternalForeignTransferViewModel by activityViewModels()
    private lateinit var presenter: ForeignTransferPresenter

    override fun getStepTitleRes(): Int = R.string.iban_step
    override fun getKeyboardInputType(): Int = InputType.TYPE_CLASS_NUMBER

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val ctx = requireContext()
        // A new presenter is created on each onViewCreated. It must exist before loadStepData,
        // initStep, clearBusy or proceed call into it.
        presenter = ForeignTransferPresenter(
            context = ctx,
            view = this,
            viewModel = viewModel,
            lifecycleOwner = this
        )
        // Joins the prompt and the input hint into one string, so a screen reader announces both
        // when the field gets focus.
        binding.labelText.contentDescription = "${getString(R.string.enter_iban)} ${getString(R.string.accessibility_hint_input_texy)}"
    }

    override fun createStepContent(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with the fragment's own layoutInflater and no parent, so the inflater and
        // container arguments go unused. The returned root is attached by whoever calls this.
        binding = IbanStepBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * A single length filter of 21 characters. For example, a 22nd typed digit is dropped.
     */
    override fun createInputFilters(): Array<InputFilter> = arrayOf(InputFilter.LengthFilter(21))
    override val ibanText: String?
        get() = binding.labelText.text.toString()
    override fun setIbanText(iban: String) = binding.labelText.setText(iban)
    /**
     * A null from the presenter clears the field instead of leaving the old text in place.
     */
    override fun setIban(iban: String?) = setIbanText(iban.orEmpty())

    /**
     * Attaching the watcher also sets the keyboard listener and continue label on the host, so
     * these are only in place while the step is attached.
     */
    override fun addWatcher(watcher: ForeignTransferPresenter.IbanTextWatcher) {
        host.addTextWatcher(watcher)
        host.setKeyboardListener(KeyboardListener())
        host.setContinueButtonText(getString(R.string.continue_action))
    }

    override fun unbindView() {
        // Only the keyboard listener is cleared here. The text watcher is removed separately
        // through removeWatcher.
        host.clearKeyboardListener()
    }

    override fun removeWatcher(watcher: ForeignTransferPresenter.IbanTextWatcher) {
        host.removeTextWatcher(watcher)
    }

    override fun getStepSubtitle(): String = resources.getString(R.string.enter_iban)

    override fun clearErrors() {
        host.clearErrors()
    }

    override fun loadStepData() {
        presenter.attach()
    }

    override fun initStep() {
        presenter.clearSteps()
    }

    override fun applyStepText(text: String?) {
    }

    override fun canContinue(): Boolean = true
    override fun performContinue() {}

    /**
     * canContinue and isStepValid both return true, so any check before moving on is left to
     * presenter.onContinue.
     */
    override fun proceed() {
        presenter.onContinue()
    }

    override fun completeStep() {
        host.completeStep()
    }

    override fun hideProgress() {
        host.hideProgress()
    }

    override fun dismissProgress() {
        host.dismissProgress()
    }

    override fun goToNextStep() {
        // Completion is reported to the host before the progress indicator is hidden.
        host.onStepCompleted()
        host.hideProgress()
    }

    override fun showError(error: String?) {
        host.showError(error)
        // After the host shows the error, focus returns to the field and the keyboard reopens 2000
        // ms later. The runnable is queued on labelText.
        binding.labelText.postDelayed({
            focusInResult(this)
        }, 2000)
    }

    override fun setIbanFont(fontId: Int) {
        binding.labelText.setFont(fontId)
    }

    /**
     * The three arguments are not passed on; the presenter decides the busy state itself.
     */
    override fun setBusy(inputTop: Int, pagerTop: Int, keyboardHeight: Int) {
        presenter.detachWatcher()
    }

    override fun clearBusy() {
        presenter.attach()
    }

    fun onInputChanged(text: String) {
        presenter.onContinue()
    }

    override fun closeWizard() {
        host.requestKeyboard()
    }

    override fun resetView() {
        host.resetView()
    }

    override fun clearIbanError() {
        binding.stepImage.visibility = View.INVISIBLE
        binding.primaryAmountText.visibility = View.INVISIBLE
    }

    override fun updateIbanHint() {
        host.setInputHint(resources.getString(R.string.enter_iban))
    }

    override fun isStepValid(): Boolean = true

    /**
     * Shows the image and message together; clearIbanError uses INVISIBLE, so the layout space is
     * kept between the two states.
     */
    override fun showIbanInfo(message: String) {
        binding.stepImage.visibility = View.VISIBLE
        binding.primaryAmountText.text = message
        binding.primaryAmountText.visibility = View.VISIBLE
    }

    override val customView: View?
        get() = createOwnerCheckView()

    private fun createOwnerCheckView(): View {
        val ownerBinding = CheckBoxLayoutBinding.inflate(layoutInflater)
        ownerBinding.apply {
            titleText.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            iconImage.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
        var des = "${getString(R.string.ext_owner_text)}${getString(R.string.account_owner_check_box_unselected)}"

        // The title becomes clickable only when accessibility is enabled. Otherwise only the icon
        // toggles the flag.
        if (AccessibilityHelper.isAccessibilityEnabled(activity)) ownerBinding.apply {
            titleText.setOnClickListener { dispatchOwnerTextClick(this@IbanInputFragment, this, it) }
        }

        ownerBinding.apply {
            iconImage.setOnClickListener {
                dispatchOwnerIconClick(this@IbanInputFragment, this, it)
            }
        }
        // When the flag is false, the icon stays as inflated and only the unselected description
        // applies.
        if (viewModel.myAccountOtherBank) {
            ownerBinding.iconImage.setImageResource(R.drawable.check_box2)
            des = "${getString(R.string.ext_owner_text)}${getString(R.string.account_owner_check_box_selected)}"
        }
        ownerBinding.containerLayout.contentDescription = des
        return ownerBinding.root
    }

    // Wraps the click so the tracer records its start and end.
    private fun dispatchOwnerTextClick(
        this0: IbanInputFragment,
        ownerBinding: CheckBoxLayoutBinding,
        it: View
    ) {
        ClickTracer.onClickEnter(it)
        try {
            handleOwnerTextClick(
                this0,
                ownerBinding,
                it
            )
        } finally {
            // The finally block runs onClickExit even if the toggle throws, so every onClickEnter
            // is paired with an exit.
            ClickTracer.onClickExit()
        }
    }

    /**
     * Icon counterpart of dispatchOwnerTextClick, with the same paired enter and exit around the
     * handler.
     */
    private fun dispatchOwnerIconClick(
        this0: IbanInputFragment,
        ownerBinding: CheckBoxLayoutBinding,
        it: View
    ) {
        ClickTracer.onClickEnter(it)
        try {
            handleOwnerIconClick(
                this0,
                ownerBinding,
                it
            )
        } finally {
            ClickTracer.onClickExit()
        }
    }

    private fun focusInResult(this0: IbanInputFragment) {
        this0.binding.labelText.apply {
            getFocus()
            this0.host.showKeyboard()
        }
    }

    private fun handleOwnerIconClick(
        this0: IbanInputFragment,
        ownerBinding: CheckBoxLayoutBinding,
        it: View
    ) {
        this0.toggleOwnerCheck(ownerBinding)
    }

    private fun handleOwnerTextClick(
        this0: IbanInputFragment,
        ownerBinding: CheckBoxLayoutBinding,
        it: View
    ) {
        this0.toggleOwnerCheck(ownerBinding)
    }

    private fun toggleOwnerCheck(ownerBinding: CheckBoxLayoutBinding) {
        // Flips the shared flag first, then derives the icon and description from the new value.
        // For example, false becomes true, which gives check_box2 and the selected text; true
        // becomes false, which gives check_box and the unselected text.
        viewModel.myAccountOtherBank = !viewModel.myAccountOtherBank
        var des = "${getString(R.string.ext_owner_text)}${getString(R.string.account_owner_check_box_unselected)}"
        val ic = if (viewModel.myAccountOtherBank) {
            des = "${getString(R.string.ext_owner_text)}${getString(R.string.account_owner_check_box_selected)}"
            R.drawable.check_box2
        } else R.drawable.check_box
        ownerBinding.apply {
            containerLayout.contentDescription = des
            iconImage.setImageResource(ic)
        }
    }

    companion object {
        private const val ERROR_ID = 0
        /**
         * Factory that returns a new instance typed as the WizardStepFragment base.
         */
        fun create(): WizardStepFragment = IbanInputFragment()
    }
}
