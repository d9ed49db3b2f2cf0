/*
 * Shows the loan options step: when its content is created it checks the amount stored in the
 * shared view model against the authorized minimum. An amount below the minimum, or zero, brings
 * up an error popup in which every button ends the wizard, and the amount line is hidden.
 * Otherwise the digital notice texts are bound with the amount. Proceeding writes the amount back
 * in normalized form and queues MONTHLY_PAYMENT_STEP before the base class moves on.
 */
package app.loan.wizard

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.databinding.ImmediateLoanOptionsBinding
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.ui.views.GenericPopupFragment
import wizard.WizardStepFragment

class OptionsStepFragment : WizardStepFragment() {

    private val tag = OptionsStepFragment::class.java.canonicalName
    private lateinit var binding: ImmediateLoanOptionsBinding
    /**
     * Shared with the activity, so the amount and the step list come from the earlier steps.
     */
    private val viewModel : LoanWizardViewModel by activityViewModels()

    override fun getKeyboardInputType(): Int {
        return InputType.TYPE_NULL
    }

    override fun getStepTitleRes(): Int {
        return R.string.instant_loan
    }

    override fun createInputFilters(): Array<InputFilter> {
        return arrayOf()
    }

    override fun createStepContent(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View? {
        var showPopup = false
        binding = ImmediateLoanOptionsBinding.inflateLayout(inflater,container,false)

        // an amount below the minimum (or zero) cannot be offered
        if (viewModel.getAmountValue() < viewModel.getMinAmount() || viewModel.getAmountValue() == 0.0) {
            showMinAmountError()
            // Passed on to hide the amount line while the error popup is up.
            showPopup = true
        }

        bindDigitalNotice(showPopup)

        return binding.root
    }

    /**
     * The bullet array must hold at least two entries, since indexes 0 and 1 are read.
     */
    private fun bindDigitalNotice(disableButton : Boolean) {
        binding.footerText.text = getString(R.string.instant_loan_wizard_options_step_digital_notice, viewModel.amount)
        val bulletList = resources.getStringArray(R.array.instant_loan_wizard_options_step_digital_bullets)
        binding.amountText.text = viewModel.getAmountValue().toString()
        binding.amountText.visibility = if (disableButton) View.GONE else View.VISIBLE
        binding.subtitleText.text = bulletList[0]
        binding.labelText.text = bulletList[1]
    }

    override fun initStep() {
    }

    /**
     * Only resets and clears the host's state; nothing is fetched for this step.
     */
    override fun loadStepData() {
        host?.onStepReset()
        host?.clearErrors()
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

    override fun proceed() {
        // Normalizes the stored amount through Double, so "1500" becomes "1500.0", before the next
        // step is queued.
        viewModel.amount = viewModel.getAmountValue().toString()
        viewModel.addStep(WizardStep.MONTHLY_PAYMENT_STEP)
        super.proceed()
    }

    private fun showMinAmountError() {
        val popup = GenericPopupFragment.PopupBuilder(requireContext())
            .setIcon(R.drawable.ic_placeholder_failure)
            .setMessageRes(R.string.instant_loan_wizard_options_step_min_amount_error)
            .setRightButtonRes(R.string.confirm)
            .build()
            popup.setListener(PopupListener())
            popup.showDialog(requireActivity().supportFragmentManager)
    }

    /**
     * Every popup outcome, cancel included, calls finish, so the user cannot continue with an
     * amount that is too small.
     */
    inner class PopupListener : GenericPopupFragment.PopupCallback {

        override fun onLeftClick() {
            finish()
        }

        override fun onRightClick() {
            finish()
        }

        override fun onPopupCancelled() {
            finish()
        }
    }
}
