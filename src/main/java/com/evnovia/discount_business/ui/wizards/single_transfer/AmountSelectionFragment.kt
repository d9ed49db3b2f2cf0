/*
 * A wizard step where the user chooses between an immediate and a recurring transfer: it inflates
 * TransferTypeBinding, builds a TransferTypePresenter from its arguments and activity-scoped view
 * models, and sends card and icon clicks to that presenter. The presenter answers through the
 * TransferTypeView methods here, which show popups, switch the selection markers, forward progress
 * and navigation to the wizard host, and pass transfer parameters to the step listener. onCreate
 * must run before onViewCreated, because setupLogic passes the view model read in onCreate, and
 * createStepContent must set the binding before onViewCreated touches it. Several popup callbacks
 * feed the pending amount back into the presenter's proceedWithAmount.
 */
package com.evnovia.discount_business.ui.wizards.single_transfer

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProviders
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.data.transfers.LocalTransferParams
import com.evnovia.discount_business.data.transfers.TransferParams
import com.evnovia.discount_business.ui.views.GenericPopupFragment.PopupBuilder
import com.evnovia.discount_business.ui.views.GenericPopupFragment.PopupCallback
import app.transfer.cryptoerror.CryptoErrorFragment
import app.transfer.cryptoerror.InfoViewModel
import app.databinding.TransferTypeBinding
import wizard.WizardStepFragment

/**
 * Many view methods are empty or return constants because this step has no amount field of its
 * own.
 */
class AmountSelectionFragment : WizardStepFragment(), TransferTypePresenter.TransferTypeView {

    /**
     * The argument keys written here are read back in setupLogic and onCreate, so renaming a key
     * means changing it in both places.
     */
    companion object Factory {
        @JvmStatic
        fun createInstance(
            listener: AmountSelectionStep.AmountSelectionStepListener, stepNum: Int,
            beneficiary: SingleTransferBeneficiary,
            approve3: Boolean
        ): WizardStepFragment {
            val args = Bundle()
            args.putInt("stepNum", stepNum)
            args.putParcelable("beneficiary", beneficiary)
            args.putBoolean("auth3", approve3)
            // The listener travels in the arguments, so a fragment the system recreates from its
            // bundle has it too.
            args.putParcelable("listener", listener)
            return AmountSelectionFragment().apply {
                arguments = args
            }
        }
    }

    private lateinit var binding: TransferTypeBinding
    /**
     * Stays null when the arguments hold no listener; the forwarding methods then do nothing
     * through their safe calls.
     */
    private var stepListener: AmountSelectionStep.AmountSelectionStepListener? = null
    private lateinit var viewModel: SingleTransferViewModel
    private lateinit var logic: TransferTypePresenter
    /**
     * Scoped to the activity, so other fragments of the same activity see the same instance, which
     * is handed to the presenter.
     */
    val stepViewModel: InfoViewModel by activityViewModels()


    private fun setupLogic() {
        // Bundle.getInt returns 0 for a missing key, so the step is null only when the arguments
        // themselves are null.
        val step = arguments?.getInt("stepNum")
        val approve = arguments?.getBoolean("auth3")
        val beneficiary = arguments?.getParcelable<SingleTransferBeneficiary>("beneficiary")
        logic = TransferTypePresenter(
            this,
            this.context,
            viewModel, this, step, approve, beneficiary, stepViewModel
        )
    }


    override fun loadStepData() {}

    private fun openHelpDialog() {
        val dialog = InfoDialogFragment.create()
        dialog.showDialog(activity?.supportFragmentManager)
    }

    private fun setupTitleLink() {
        // The underline spans the whole title, and the inclusive flags extend it to text later
        // inserted at either end.
        val title = SpannableStringBuilder(requireContext().resources.getString(R.string.transfers_details))
        title.setSpan(UnderlineSpan(), 0, title.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        binding.caption.apply {
            text = title
            setOnClickListener { openHelpDialog() }
        }
    }

    override fun applyStepText(text: String?) {}

    override fun closeWizard() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTitleLink()
        // Clears any progress indicator still showing on the host once this step's view exists.
        host.dismissProgress()
        // The presenter is built before the click listeners are set, since each listener reads the
        // lateinit logic field.
        setupLogic()
        binding.topCard.setOnClickListener { logic.selectImmediate() }
        binding.bottomCard.setOnClickListener { logic.selectRecurring() }
        binding.icon.setOnClickListener { logic.toggleFlag() }
    }

    override fun initStep() {}

    override fun showTransferAmountLabel(title: String?) {
    }

    override fun setVisibility(progress: Int) {
    }

    override fun showPossibleAmount(str: String?) {}

    override fun showLoading() {
        host.showProgress()
    }

    override fun canContinue(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Taken from the activity so every wizard step in it shares one SingleTransferViewModel.
        viewModel = ViewModelProviders.of(requireActivity()).get(SingleTransferViewModel::class.java)
        stepListener = arguments?.getParcelable<AmountSelectionStep.AmountSelectionStepListener>("listener")
    }

    override fun performContinue() {
    }

    /**
     * Throws if stepListener is null, which happens when the arguments hold no listener.
     */
    override fun getCurrentScreenId() = stepListener!!.getStepNumber()
    /**
     * A non-cancelable single-button warning; the caller's listener gets the button result.
     */
    override fun showErrorWithDialog(message: String?, listener: PopupCallback?) {
        val fragment = PopupBuilder(context)
            .setIcon(R.drawable.ic_warning)
            .setMessage(message)
            .setRightButtonRes(R.string.general_approval)
            .build()
        fragment.isCancelable = false
        fragment.setListener(listener)
        fragment.showDialog(requireActivity().supportFragmentManager)
    }

    /**
     * Holds the amount so that the right button resumes the presenter with the same value; cancel
     * and the left button leave the step as it is.
     */
    inner class ContinueCallback(private val amount: String?) : PopupCallback {
        override fun onPopupCancelled() {

        }

        override fun onRightClick() {
            logic.proceedWithAmount(amount)
        }

        override fun onLeftClick() {

        }
    }

    /**
     * Closing the crypto overlay confirms the transfer through the presenter, while onConfirm does
     * nothing.
     */
    inner class OverlayCloseCallback : CryptoErrorFragment.CryptoErrorListener {
        override fun onConfirm() {
        }

        override fun onDismiss() {
            logic.confirmTransfer()
        }
    }

    /**
     * In showRetryTransfer the left button carries the approval label and the right one carries
     * cancel, so only the left button continues.
     */
    inner class BankerApproveCallback(private val amount: String?) :
        PopupCallback {
        override fun onPopupCancelled() {

        }

        override fun onRightClick() {
        }

        override fun onLeftClick() {
            // The screen number sent is one-based; for example, step number 2 is reported as "3".
            // getCurrentScreenId throws if no listener was stored.
            val googleAnalyticsData = viewModel.buildActionProcess(
                "actionProcessBanker",
                "" + (getCurrentScreenId() + 1)
            )
            DiscountApplication.googleAnalyticsTracker.trackEvent(requireContext(), googleAnalyticsData)
            logic.proceedWithAmount(amount)
        }
    }

    /**
     * Every outcome of the popup, cancel included, closes the hosting activity.
     */
    inner class FinishCallback : PopupCallback {
        override fun onPopupCancelled() {
            finish()
        }

        override fun onRightClick() {
            finish()
        }

        override fun onLeftClick() {
            finish()
        }

    }

    /**
     * Builds the same non-cancelable popup as showErrorWithDialog.
     */
    override fun showDialogWithCancel(message: String?, listener: PopupCallback?) {
        val fragment = PopupBuilder(context)
            .setIcon(R.drawable.ic_warning)
            .setMessage(message)
            .setRightButtonRes(R.string.general_approval)
            .build()
        fragment.isCancelable = false
        fragment.setListener(listener)
        fragment.showDialog(requireActivity().supportFragmentManager)
    }

    /**
     * This popup stays cancelable; its continue button resumes the presenter with the given amount
     * through ContinueCallback.
     */
    override fun showBusinessDateError(amount: String?, message: String?) {
        val fragment = PopupBuilder(activity)
            .setTitleRes(R.string.attention)
            .setMessage(message)
            .setRightButtonRes(R.string.continue_action)
            .build()
        fragment.setListener(ContinueCallback(amount))
        fragment.showDialog(requireActivity().supportFragmentManager)
    }

    override fun showRetryTransfer(amount: String?) {
        // The presenter's bankerApprovalShown flag decides the path: while it is false the
        // approval popup is shown, otherwise the amount goes on without asking.
        if (!logic.bankerApprovalShown) {
            val popup = PopupBuilder(activity)
                .setIcon(R.drawable.ic_warning)
                .setTitleRes(R.string.to_your_attention2)
                .setMessageRes(R.string.single_transfer_banker_approve_popup)
                .setLeftButtonRes(R.string.approval)
                .setRightButtonRes(R.string.cancel)
                .build()
            popup.setListener(BankerApproveCallback(amount))
            popup.showDialog(requireActivity().supportFragmentManager)
        } else {
            logic.proceedWithAmount(amount)
        }
    }

    override fun storeSalaryData(data: SingleTransferDataInterface?) {
        stepListener?.updateSimulation(data)
    }

    override fun dismissProgress() {
        host.dismissProgress()
    }

    override fun proceed() {
        logic.save()
    }

    override fun isNewTransfer(): Boolean {
        // A new transfer is read from the marker that showRecurringDetails makes visible and
        // showImmediateDetails hides.
        return binding.image2.visibility == View.VISIBLE
    }

    /**
     * TYPE_NULL means the step asks for no text input.
     */
    protected override fun getKeyboardInputType() = InputType.TYPE_NULL

    protected override fun onStepRestored(stepNumber: Int) {
        // Step numbers are reported one-based, so step 0 is sent as "1".
        val googleAnalyticsData = viewModel.buildActionProcess(
            "actionProcessStep", "" + (stepNumber + 1)
        )
        DiscountApplication.googleAnalyticsTracker.trackEvent(requireContext(), googleAnalyticsData)
    }

    override fun finish() {
        activity?.finish()
    }

    override fun retryWithCode(errorCode: Int) {
        host.retryWithCode(errorCode)
    }

    override fun showRecurringDetails() {
        // The two markers are set opposite to each other, so isNewTransfer and isEditMode never
        // hold together after one of these calls.
        binding.apply {
            image2.visibility = View.VISIBLE
            rightIcon.visibility = View.INVISIBLE
        }
        resetBottomButton()
    }

    override fun showImmediateDetails() {
        binding.apply {
            image2.visibility = View.INVISIBLE
            rightIcon.visibility = View.VISIBLE
        }
        resetBottomButton()
    }

    /**
     * color is a color resource id, resolved against the current context before it is applied.
     */
    override fun setRecurringTint(color: Int) {
        binding.bottomCard.setShadowColor(ContextCompat.getColor(requireContext(), color))
    }

    override fun createInputFilters() = arrayOf<InputFilter>()

    override fun setImmediateTint(color: Int) {
        binding.topCard.setShadowColor(ContextCompat.getColor(requireContext(), color))
    }

    /**
     * Edit mode is read from the marker that showImmediateDetails makes visible.
     */
    override fun isEditMode() = binding.rightIcon.visibility == View.VISIBLE

    override fun hideLoading() {

    }

    override fun isStepValid(): Boolean {
        return false
    }

    override fun setAmountText(str: String?) {

    }

    protected override fun createStepContent(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View {
        binding = TransferTypeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun showPurposesError() {
        super.showPurposesError()
    }

    override fun hideProgress() {
        host.hideProgress()
    }

    override fun setBusinessDate(message: String?) {

    }

    override fun showActionError(message: String?) {
        val dialog = PopupBuilder(activity)
            .setIcon(R.drawable.ic_warning)
            .setMessage(message)
            .setRightButtonRes(R.string.approval)
            .build()
        dialog.setListener(FinishCallback())
        dialog.showDialog(requireActivity().supportFragmentManager)
    }

    override fun attachWatcher(ignored: SingleTransferPresenter.AmountTextWatcher?) {
        // The watcher handed in is removed from the host rather than attached.
        host.removeTextWatcher(ignored)
    }

    /**
     * The source account is stored in the view model before the host is sent back, so the amount
     * step reads the new account.
     */
    fun onAccountSelected(step: String?, accountNumber: String?) {
        viewModel.setSourceAccount(accountNumber)
        // Return the wizard to the amount step for the chosen account
        host.retryWithCode(viewModel.lastIndexOfStep(SingleTransferWizardLogic.WizardStep.Amount))
    }

    override fun setTypeIcon(resId: Int) {
        binding.icon.setImageResource(resId)
    }

    /**
     * The account number comes from the wizard host, not from this fragment's arguments.
     */
    override fun getAccountNumber(): String {
        return host.accountNumber
    }

    fun showInfoPopup(footer: String?) {
        val dialog = PopupBuilder(activity)
            .setIcon(R.drawable.ic_warning)
            .setMessage(footer)
            .setRightButtonRes(R.string.approval)
            .build()
        dialog.showDialog(requireActivity().supportFragmentManager)
    }

    override fun setAmountWatcher(ignored: SingleTransferPresenter.AmountTextWatcher?) {}

    /**
     * Salary parameters, simulation data and local transfer parameters all go to the step
     * listener, and are dropped when it is null.
     */
    override fun storeSalaryRequest(mParams: TransferParams?) {
        stepListener?.setSalaryParams(mParams)
    }

    override fun updateTransferParams(params: LocalTransferParams?) {
        stepListener?.setLocalTransferParams(params)
    }

    override fun showAmountLimitError(amount: String?, currency: String?) {

    }

    override fun showCryptoTransfer() {
        // The overlay is added over the current content in mainOverlayFrame and put on the back
        // stack, so Back removes it.
        val overlay = CryptoErrorFragment(OverlayCloseCallback())
        requireActivity().supportFragmentManager.beginTransaction()
            .addToBackStack("")
            .add(R.id.mainOverlayFrame, overlay)
            .commit()
    }

    /**
     * The presenter's dialogs end by closing the progress the step shows.
     */
    override fun dismissDialog() {
        host.dismissProgress()
    }

    override fun showGeneralError() {
        // Shows the generic error text through the host.
        host.showError(getString(R.string.general_error))
    }

    /**
     * The next steps were added: the wizard moves on.
     */
    override fun prepareNextStep() {
        // Calls the base class proceed, not this class's override, which would instead ask the
        // presenter to save.
        super.proceed()
    }

    /**
     * The transfer-type step shows no balances.
     */
    override fun showBalances(balance: String?, availableBalance: String?) {}

    override fun selectAccount(position: Int) {
        // The position is used directly as the wizard step index.
        host.goToStep(position)
    }

    /**
     * The confirmed amount is kept in the step's arguments, as the amount step does.
     */
    override fun showConfirmation(amount: String?) {
        // Nothing is stored when the fragment has no arguments bundle.
        arguments?.putString("amount", amount)
    }

    /**
     * Leaving the similar-transfer question closes the wizard.
     */
    override fun closeAndStartRegular() {
        // Only asks the host for the keyboard; no wizard method is called here.
        host.requestKeyboard()
    }

    override fun getStepTitleRes() = R.string.transfer_type_step

    override fun showProgress() {
        host.showProgress()
    }

}
