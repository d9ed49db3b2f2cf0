/*
 * Shows the bank-selection step of the check-cancellation wizard. The layout's content area picks
 * the first-bank style and the bank card picks the other-bank style. The choice is kept in the
 * activity-scoped view model, so it is still there after going back. createStepContent inflates
 * the layout, gets the view model and builds a CancellationLogic with this fragment as its
 * Callback before filling the views, so logic exists by the time showMobilityInfo uses it. Taps
 * reach onProceed through logic, which either completes the step or, the first time the other bank
 * is chosen, shows a warning popup whose continue button completes it.
 */
package app.cancellation

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import app.attrs.BankDetails
import app.base.CheckCancellationStepFragment
import app.databinding.CheckCancellationSelectBankBinding
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.ui.views.GenericPopupFragment
import com.evnovia.discount_business.ui.wizards.check_cancellation.CheckCancellationWizardActivity.CheckCancellationViewModel
import com.evnovia.discount_business.ui.wizards.check_cancellation.CheckCancellationWizardActivity.CheckCancellationWizardActivity

/**
 * Implements CancellationLogic.Callback so the logic object can hand proceed requests back to this
 * fragment's onProceed.
 */
class CancellationBankFragment() : CheckCancellationStepFragment(), CancellationLogic.Callback {

    // Kept in the arguments, so the system can build the fragment anew (after a rotation or a
    // process restore) with the no-argument constructor.
    constructor(hasOtherBank: Boolean) : this() {
        arguments = Bundle().apply { putBoolean(HAS_OTHER_BANK, hasOtherBank) }
    }

    /**
     * Reads the flag back from the arguments; false when the fragment was built with the
     * no-argument constructor and so has no arguments.
     */
    private val hasOtherBank: Boolean
        get() = arguments?.getBoolean(HAS_OTHER_BANK) ?: false

    /**
     * These three are set in createStepContent; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: CheckCancellationSelectBankBinding
    private lateinit var viewModel: CheckCancellationViewModel
    private lateinit var logic: CancellationLogic

    /**
     * create only forwards to the secondary constructor, so the flag always ends up in the
     * arguments.
     */
    companion object Factory {
        private const val HAS_OTHER_BANK = "hasOtherBank"

        fun create(hasOtherBank: Boolean): CancellationBankFragment {
            return CancellationBankFragment(hasOtherBank)
        }
    }

    private fun setupViews() {
        // When another bank is involved, the mobility block is shown and filled from the view
        // model's first mobility request.
        if (hasOtherBank) {
            showMobilityInfo()
        }

        // Restore the previously selected bank style
        if (viewModel.isBackClicked) {
            // isOtherBankClicked decides the restored style: true gives the other-bank colours,
            // and false, including when nothing was chosen, gives the first-bank colours.
            if (viewModel.isOtherBankClicked) {
                showOtherBankStyle()
            } else {
                showFirstBankStyle()
            }
            host.onStepReset()
        }

        // Set the bank's Hebrew name
        binding.subtitleText.text = getString(R.string.check_cancellation_discount_bank,
            DiscountApplication.bankDetails.bank.hebrewName)

        // Set account number
        binding.titleText.text = getString(R.string.check_cancellation_account_number,
            DiscountApplication.cacheManager.accountNumber)

        // Set onClick listeners
        binding.contentLayout.setOnClickListener(OtherBankClickListener())
        binding.bankCard.setOnClickListener(FirstBankClickListener())

        // Coming back from a later step resets the step through the host; a first visit asks the
        // host to show the keyboard instead.
        if (viewModel.isBackClicked) {
            host.onStepReset()
        } else {
            host.showKeyboard()
        }
    }

    /**
     * Use style for the current bank
     */
    private fun showFirstBankStyle() {
        // The mirror of showOtherBankStyle: the two icons swap visibility, and the teal and
        // steel-blue shadows swap between the two cards, so the teal one goes on the first card
        // here.
        binding.helpIcon.visibility = View.VISIBLE
        binding.closeIcon.visibility = View.GONE
        binding.firstShadowCard.setShadowColor(resources.getColor(R.color.greenish_teal_55))
        binding.secondShadowCard.setShadowColor(resources.getColor(R.color.steel_blue_15a))
    }

    /**
     * Use style for Other banks
     */
    private fun showOtherBankStyle() {
        binding.helpIcon.visibility = View.GONE
        binding.closeIcon.visibility = View.VISIBLE
        binding.secondShadowCard.setShadowColor(resources.getColor(R.color.greenish_teal_55))
        binding.firstShadowCard.setShadowColor(resources.getColor(R.color.steel_blue_15a))
    }

    /**
     * Show warning for all checks
     */
    private fun showAllChecksWarning() {
        // Setting the flag before showing means the popup appears at most once; a later onProceed
        // goes straight to completeStep.
        clearErrors()
        viewModel.isAllChecksWarningShown = true

        val telebankText: String

        // Mercantile gets its own telebank string; every other bank gets the discount one.
        telebankText = if (DiscountApplication.bankDetails.bank === BankDetails.Bank.Mercantile) {
            getString(R.string.mercantile_telebank)
        } else {
            getString(R.string.discount_telebank)
        }

        val popup = GenericPopupFragment.PopupBuilder(requireContext())
            .setTitleRes(R.string.cancellation_check_wizard_all_checks_warning_title)
            .setMessage(getString(R.string.cancellation_check_wizard_all_checks_warning_text,
                telebankText, DiscountApplication.bankDetails.bank.hebrewName))
            .setRightButtonRes(R.string.button_text_continue)
            .build()

        popup.isCancelable = true
        popup.setListener(WarningDialogListener())
        // Tapping the right button continues via completeStep, while cancelling leaves the user
        // on this step.
        popup.show(requireActivity().supportFragmentManager, "")
    }

    /**
     * Show mobilized account info
     */
    private fun showMobilityInfo() {
        binding.bankListLayout.visibility = View.VISIBLE
        binding.cancelText.text = getString(R.string.check_cancellation_other_bank_specific)
        // Each link in the chain is null-checked, so a missing response, list or account info
        // leaves the three texts as laid out; only the first request is shown.
        val requestsList = viewModel.mobilityRequestsResponse?.MobilityRequestsList?.RequestsList
        requestsList?.get(0)?.MobilizedAccountInfo?.apply {
            // Account and branch are shown without leading zeros, for example "000123" becomes
            // "123".
            binding.bankNameText.text = logic.removeLeadingZeros(MobilizedAccount)
            binding.confirmText.text = MobilizedBankName
            binding.amountText.text = getString(R.string.check_cancellation_branch,
                logic.removeLeadingZeros(MobilizedBranch))
        }
    }

    /**
     * Bound to contentLayout. It sets the first-bank style and flags, then proceeds through logic
     * to onProceed, but only when the user did not arrive by going back.
     */
    inner class OtherBankClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            showFirstBankStyle()
            viewModel.isOtherBankClicked = false
            viewModel.isFirstBankClicked = true
            if (!viewModel.isBackClicked) {
                logic.notifyListener()
            }
        }
    }

    /**
     * Bound to bankCard. It marks the other bank as chosen. After a back navigation it resets the
     * step through the host; otherwise it goes on to onProceed, where the all-checks warning can
     * appear.
     */
    inner class FirstBankClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            showOtherBankStyle()
            viewModel.isOtherBankClicked = true
            viewModel.isFirstBankClicked = false
            if (viewModel.isBackClicked) {
                host.onStepReset()
            } else {
                logic.notifyListener()
            }
        }
    }

    /**
     * Only the right (continue) button is set on the popup, and it completes the step; the left
     * button and cancelling do nothing, so the user stays on this step.
     */
    inner class WarningDialogListener : GenericPopupFragment.PopupCallback {

        override fun onLeftClick() {
        }

        override fun onRightClick() {
            host.completeStep()
        }

        override fun onPopupCancelled() {
        }
    }

    /**
     * TYPE_NULL requests no text input type, since the choice on this step is made by tapping.
     */
    override fun getKeyboardInputType(): Int {
        return InputType.TYPE_NULL
    }

    override fun initStep() {
        // Not in use
    }

    override fun performContinue() {
        // Not in use
    }

    /**
     * Goes through the logic object to onProceed, so this path gets the same warning check as a
     * card tap.
     */
    fun onNextClicked() {
        logic.notifyListener()
    }

    override fun loadStepData() {
        // Not in use
    }

    override fun applyStepText(text: String?) {
        // Not in use
    }

    /**
     * Both the error title and the error-code list come from this step's string resources.
     */
    override fun getErrorMessage(): String {
        return getString(R.string.cancellation_check_wizard_info_array_2_title)
    }

    override fun getErrorCodes(): Array<String> {
        return requireContext().resources.getStringArray(R.array.cancellation_check_wizard_info_array_2)
    }

    override fun isStepValid(): Boolean {
        // Always allow to continue
        return true
    }

    override fun canContinue(): Boolean {
        // Always allow to continue
        return true
    }

    override fun createStepContent(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CheckCancellationSelectBankBinding.inflate(inflater, container, false)
        viewModel = ViewModelProviders.of(requireActivity()).get(CheckCancellationViewModel::class.java)
        logic = CancellationLogic(activity as CheckCancellationWizardActivity, viewModel, this)
        setupViews()
        return binding.root
    }

    override fun getStepTitleRes(): Int {
        return R.string.check_cancellation_select_bank_title
    }

    /**
     * Example: on the first call with the other bank chosen, the popup is shown and
     * isAllChecksWarningShown is set. The next call, or any call with the first bank chosen,
     * completes the step directly.
     */
    override fun onProceed() {
        if (!viewModel.isAllChecksWarningShown && viewModel.isOtherBankClicked) {
            showAllChecksWarning()
        } else {
            host.completeStep()
        }
    }

    override fun createInputFilters(): Array<InputFilter> {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }
}
